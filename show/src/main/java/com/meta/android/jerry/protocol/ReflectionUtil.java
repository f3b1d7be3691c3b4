/*
 * Caches reflective lookups of classes, constructors, methods and fields in four static HashMaps,
 * so repeated requests skip the reflection call. Each getter checks its map first, does the lookup
 * only on a miss and stores the result; a failed lookup throws and leaves the map unchanged.
 */
package com.meta.android.jerry.protocol;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 反射工具类
 */
public final class ReflectionUtil {

    /**
     * 类的缓存
     */
    public static final Map<String, Class<?>> sClasses = new HashMap<>();

    /**
     * 类构造函数的缓存
     */
    public static final Map<String, Constructor<?>> sConstructors = new HashMap<>();

    /**
     * 类方法的缓存
     */
    public static final Map<String, Method> sMethods = new HashMap<>();


    /**
     * 类成员的缓存
     */
    public static final Map<String, Field> sFields = new HashMap<>();


    /**
     * Returns null for a null object; otherwise records the runtime class under its canonical
     * name, which is null for anonymous and local classes, so such classes land under a null key.
     */
    public static Class<?> getClass(Object o) {
        Class<?> aClass = null;
        if (o != null) {
            aClass = o.getClass();
            sClasses.put(aClass.getCanonicalName(), aClass);
        }
        return aClass;
    }


    /**
     * Looks up by the exact name passed in; on a miss Class.forName loads the class or throws
     * ClassNotFoundException, and only a success is cached.
     */
    public static Class<?> getClass(String name)
            throws ClassNotFoundException {
        Class<?> clazz = sClasses.get(name);
        if (clazz == null) {
            clazz = Class.forName(name);
            sClasses.put(name, clazz);
        }
        return clazz;
    }


    /**
     * The key joins the class name and the parameter types, e.g. com.x.Foo with (String, int)
     * gives "com.x.Foo#[class java.lang.String, int]"; getDeclaredConstructor reads and fills the
     * same map with the same key.
     */
    public static Constructor<?> getConstructor(Class<?> clazz,
                                                Class<?>... parameterTypes) throws NoSuchMethodException {
        String methodKey = clazz.getName() + "#"
                + Arrays.deepToString(parameterTypes);
        Constructor<?> mMethod = sConstructors.get(methodKey);
        if (mMethod == null) {
            mMethod = clazz.getConstructor(parameterTypes);
            sConstructors.put(methodKey, mMethod);
        }
        return mMethod;
    }


    /**
     * Can find non-public constructors, but the cache key is shared with getConstructor, so
     * whichever of the two fills an entry first is what both return for it.
     */
    public static Constructor<?> getDeclaredConstructor(Class<?> clazz,
                                                        Class<?>... parameterTypes) throws NoSuchMethodException {
        String methodKey = clazz.getName() + "#"
                + Arrays.deepToString(parameterTypes);
        Constructor<?> mMethod = sConstructors.get(methodKey);
        if (mMethod == null) {
            mMethod = clazz.getDeclaredConstructor(parameterTypes);
            sConstructors.put(methodKey, mMethod);
        }
        return mMethod;
    }


    public static Field getDeclaredField(Class<?> clazz, String fieldKey)
            throws NoSuchFieldException {
        Field mField = sFields.get(fieldKey);
        if (mField == null) {
            mField = clazz.getDeclaredField(fieldKey);
            sFields.put(clazz.getCanonicalName() + fieldKey, mField);
        }
        return mField;
    }


    /**
     * Keys by class name, method name and parameter types, e.g. "com.x.Foo#run#[]" for a run
     * method with no arguments; getMethod shares this map and key format.
     */
    public static Method getDeclaredMethod(Class<?> clazz, String methodName,
                                           Class<?>... parameterTypes) throws NoSuchMethodException {
        String methodKey = clazz.getName() + "#" + methodName + "#"
                + Arrays.deepToString(parameterTypes);
        Method mMethod = sMethods.get(methodKey);
        if (mMethod == null) {
            mMethod = clazz.getDeclaredMethod(methodName,
                    parameterTypes);
            sMethods.put(methodKey, mMethod);
        }
        return mMethod;
    }

    /**
     * Class.getField resolves only public fields, inherited ones included, and throws
     * NoSuchFieldException when none matches.
     */
    public static Field getField(Class<?> clazz, String name)
            throws NoSuchFieldException {
        Field mField = sFields.get(name);
        if (mField == null) {
            mField = clazz.getField(name);
            sFields.put(clazz.getCanonicalName() + name, mField);
        }
        return mField;
    }

    public static Method getMethod(Class<?> clazz, String methodName,
                                   Class<?>... parameterTypes) throws NoSuchMethodException {
        String methodKey = clazz.getName() + "#" + methodName + "#"
                + Arrays.deepToString(parameterTypes);
        Method mMethod = sMethods.get(methodKey);
        if (mMethod == null) {
            mMethod = clazz.getMethod(methodName, parameterTypes);
            sMethods.put(methodKey, mMethod);
        }
        return mMethod;
    }

}
