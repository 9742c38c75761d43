package com.obvavo.core.tool;

import java.util.Map;

/**
 * 广告位配置
 */
public class MapWrapper {
    private final Map<String, Object> map ;

    public MapWrapper(Map<String, Object> map) {
        this.map = map ;
    }

    /**
     * 取值，类型与默认值不同时返回默认值
     */
    @SuppressWarnings("unchecked")
    public <T> T opt(String key, T defaultValue) {
        // A null map acts as empty.
        Object value = map != null ? map.get(key) : null ;
        // The check uses the default's runtime class, so defaultValue must not be null; a Long
        // under an Integer default gives the default.
        return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue ;
    }
}
