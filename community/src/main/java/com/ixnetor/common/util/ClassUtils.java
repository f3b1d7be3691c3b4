/*
 * Creates an instance of one of the type arguments that an object's class passes to its generic
 * superclass: for class A extends B<X, Y>, get(a, 1) builds a Y. Any failure, such as a
 * non-parameterized superclass, a bad index or a missing constructor, is printed and yields null.
 */
package com.ixnetor.common.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtils {

    public static <T> T get(Object o, int index, Class<?> parameterClasses, Object param) {
        T mInstance = null;
        try {
            @SuppressWarnings("unchecked")
            Class<T> entityClass = (Class<T>) getType(o.getClass()).getActualTypeArguments()[index];
            if (parameterClasses == null) {
                mInstance = entityClass.newInstance();
            } else {
                // Looks up a public constructor that takes exactly parameterClasses and passes
                // param as its single argument.
                Constructor<T> constructor = entityClass.getConstructor(parameterClasses);
                mInstance = constructor.newInstance(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInstance;
    }

    public static <T> T get(Object o, int index) {
        T mInstance = null;
        try {
            @SuppressWarnings("unchecked")
            Class<T> entityClass = (Class<T>) getType(o.getClass()).getActualTypeArguments()[index];
            mInstance = entityClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInstance;
    }


    /**
     * 获取父类的范型
     */
    private static ParameterizedType getType(final Class clz) {
        Type type = clz.getGenericSuperclass();
        ParameterizedType mType = null;
        // mType ends as the last ParameterizedType seen, and it is null when the direct superclass
        // of clz is not parameterized.
        while (type != null && type instanceof ParameterizedType) {
            mType = (ParameterizedType) type;
            type = type.getClass().getGenericSuperclass();
        }

        return mType;
    }
}
