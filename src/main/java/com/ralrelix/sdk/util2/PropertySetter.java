/*
 * Sets properties on instances of one class by name through reflection. findSetter turns a
 * property name into a setter name and searches a cached list of set-prefixed methods from the
 * class and its superclasses for a one-argument match. setProperty calls it with the argument's
 * class and retries boxed values with primitive types. When no setter fits or the call fails, it
 * logs instead of throwing.
 */
package com.ralrelix.sdk.util2;

import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.reflect.ClassChecker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;


public class PropertySetter<T> {

    public static final Logger2 logger = new Logger2(PropertySetter.class.getName());

    public final Class<T> targetClass;
    public List<Method> setterMethods;

    public PropertySetter(Class<T> targetClass) {
        this.targetClass = targetClass;
        ClassChecker.check(targetClass);
    }

    public Method findSetter(String name, Class<?> parameterClass) {
        // Only the first letter is upper-cased, e.g. maxRetries becomes setMaxRetries. An empty
        // name yields set, and a null name yields setnull.
        String applied = "set" + ((name == null || name.length() == 0) ? name : (Character.toUpperCase(name.charAt(0)) + name.substring(1)));
        Class<?> currentTargetClass = targetClass;
        List<Method> currentSetterMethods;
        synchronized (this) {
            // The cache is filled once under this object's lock, then scanned outside it. The
            // target class's own methods precede its superclasses', so a subclass setter is found
            // first.
            if (setterMethods == null) {
                setterMethods = new ArrayList<Method>();

                while (currentTargetClass != Object.class) {
                    Method[] methods = currentTargetClass.getDeclaredMethods();
                    for (Method m : methods) {
                        if (m.getName().startsWith("set")) {
                            setterMethods.add(m);
                        }
                    }
                    currentTargetClass = currentTargetClass.getSuperclass();
                }
            }
            currentSetterMethods = setterMethods;
        }

        for (Method method : currentSetterMethods) {
            String methodName = method.getName();

            // The declared parameter type must accept parameterClass, so a setter taking Object
            // matches any argument, but a primitive parameter does not match a boxed class.
            if (method.getParameterTypes().length == 1 &&
                    applied.equals(methodName) &&
                    method.getParameterTypes()[0].isAssignableFrom(parameterClass)) {
                // setAccessible lets private and protected setters be invoked as well.
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    public void setProperty(T instance, String name, Object arg) {
        // A null argument is ignored without logging, so it never clears a property.
        if (arg == null) {
            return;
        }

        Method method = findSetter(name, arg.getClass());

        if (method == null) {
            Class<?> primitiveValue = null;

            Class<?> aClass = arg.getClass();
            // Boxed Integer, Long, Boolean, Double or Float arguments are retried with the
            // matching primitive class. For example, Integer 5 for retries misses setRetries(int)
            // at first, matches on the retry, and invoke unboxes it.
            if (aClass == Integer.class) {
                primitiveValue = int.class;
            } else if (aClass == int.class) {
                primitiveValue = Integer.class;
            } else if (aClass == Long.class) {
                primitiveValue = long.class;
            } else if (aClass == long.class) {
                primitiveValue = Long.class;
            } else if (aClass == Boolean.class) {
                primitiveValue = boolean.class;
            } else if (aClass == boolean.class) {
                primitiveValue = Boolean.class;
            } else if (aClass == Double.class) {
                primitiveValue = double.class;
            } else if (aClass == double.class) {
                primitiveValue = Double.class;
            } else if (aClass == Float.class) {
                primitiveValue = float.class;
            } else if (aClass == float.class) {
                primitiveValue = Float.class;
            }

            if (primitiveValue != null) {
                method = findSetter(name, primitiveValue);
            }
        }

        if (method != null) {
            try {
                method.invoke(instance, arg);
            } catch (Exception e) {
                logger.logger.error("Failed to set {} on {}", new Object[]{name, instance});
            }
        } else {
            logger.logger.warn("No setter for {} for arg type {} on class {}", new Object[]{name, arg.getClass().getSimpleName(), targetClass.getName()});
        }
    }
}
