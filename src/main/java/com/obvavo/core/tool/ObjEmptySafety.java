package com.obvavo.core.tool;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * 可空对象的容器，调用可链式进行
 */
public class ObjEmptySafety<T> {
    /**
     * Mutable: set replaces the value in place for every holder of this object.
     */
    private T value ;

    public static <T> ObjEmptySafety<T> createEmpty() {
        return new ObjEmptySafety<>();
    }

    public static <T> ObjEmptySafety<T> ofNullable(T value) {
        return new ObjEmptySafety<T>().set(value);
    }

    public ObjEmptySafety<T> set(T value) {
        this.value = value ;
        return this ;
    }

    public boolean isPresent() {
        return value != null ;
    }

    public T get() {
        return value ;
    }

    public T orElse(T other) {
        return value != null ? value : other ;
    }

    /**
     * Returns this, so ifPresent(...).ifNotPresent(...) covers both branches in one chain.
     */
    public ObjEmptySafety<T> ifPresent(Consumer<? super T> consumer) {
        if (value != null) consumer.accept(value);
        return this ;
    }

    public ObjEmptySafety<T> ifNotPresent(Runnable runnable) {
        if (value == null) runnable.run();
        return this ;
    }

    public <R> ObjEmptySafety<R> map(Function<? super T, ? extends R> function) {
        // The function is never called when empty; a function returning null also gives an empty
        // holder.
        return ofNullable(value != null ? function.apply(value) : null);
    }
}
