/*
 * Generic observable whose set replaces the parent's private mValue by reflection and then calls
 * notifyChange unconditionally, so listeners hear about every call, including setting the same
 * reference or null again. Both constructors look the field up once per instance after the parent
 * has stored any initial value.
 */
package com.kelin.mvvmlight.base;

import android.databinding.ObservableField;

import java.lang.reflect.Field;

/**
 * Description: ObservableField 自定义无法通知更新解决方案
 */
public class CustomObservableField<T> extends ObservableField<T> {

    private Field mValueFiled;

    public CustomObservableField() {
        super();
        initValueFiled();
    }

    public CustomObservableField(T value) {
        super(value);
        initValueFiled();
    }

    private void initValueFiled(){
        try {
            // Searches only the immediate superclass of the runtime class, so it finds
            // ObservableField's mValue only for an object of exactly this class.
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用反射的方式强制设置值，并通知更新
     */
    @Override
    public void set(T value) {
        // If the field was not found, the value is discarded and no notification goes out.
        if (mValueFiled != null) {
            try {
                mValueFiled.set(this, value);
                notifyChange();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
