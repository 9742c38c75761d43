package com.obvavo.core.tool;

import java.util.List;
import java.util.Random;

public class Enhance {
    private static final Random RANDOM = new Random();

    /**
     * Logs and swallows any Exception; Errors still propagate.
     */
    public static void tryCatchRun(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            LogTool.e(Enhance.class.getSimpleName(), "tryCatchRun error , " + e);
        }
    }

    /**
     * 随机取一个元素，列表为空时返回null
     */
    public static <T> T random(List<T> list) {
        // A null list also gives null; each index is equally likely.
        return list == null || list.isEmpty() ? null : list.get(RANDOM.nextInt(list.size()));
    }
}
