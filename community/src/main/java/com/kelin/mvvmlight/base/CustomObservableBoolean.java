package com.kelin.mvvmlight.base;

import android.databinding.ObservableBoolean;

import java.lang.reflect.Field;

/**
 * Observable boolean whose set writes the parent's private mValue by reflection and then calls
 * notifyChange, so listeners fire even when the new value equals the old one.
 */
public class CustomObservableBoolean extends ObservableBoolean{

    private Field mValueFiled;

    public CustomObservableBoolean() {
        initValueFiled();
    }

    public CustomObservableBoolean(boolean value) {
        super(value);
        initValueFiled();
    }

    private void initValueFiled(){
        try {
            // Resolves against the immediate superclass of the runtime class, which is
            // ObservableBoolean only when the object is exactly this class.
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }


    // 反射写入值，每次 set 都会通知更新
    @Override
    public void set(boolean value) {
        // If the lookup failed, set does nothing: no value is stored and no notification is sent.
        if (mValueFiled != null){
            try {
                mValueFiled.set(this,value);
                notifyChange();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
