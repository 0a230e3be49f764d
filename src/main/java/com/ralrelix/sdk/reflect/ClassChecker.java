package com.ralrelix.sdk.reflect;

/**
 * Checks that a class can be set up by reflection: it needs a constructor without parameters.
 */
public class ClassChecker {
    public static void check(Class<?> clazz) {
        try {
            clazz.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(clazz.getName() + " has no constructor without parameters", e);
        }
    }
}
