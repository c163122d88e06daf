package com.jalrafen.bifrost.commons.utils;

import org.ehcache.sizeof.SizeOf;
import org.ehcache.sizeof.impl.ReflectionSizeOf;

public class SizeUtils {

    /**
     * Estimates deep object size by walking fields through reflection, using one shared instance
     * for all calls. Fields of JDK classes that java.base does not open to the caller, such as an
     * ArrayList's backing array, are not walked.
     */
    private static final SizeOf SIZE_OF = new ReflectionSizeOf();

    private SizeUtils() {
    }

    public static <T> long getSizeOf(T t) {
        return SIZE_OF.deepSizeOf(t);
    }
}
