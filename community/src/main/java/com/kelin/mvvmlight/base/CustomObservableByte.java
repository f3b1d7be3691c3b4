package com.kelin.mvvmlight.base;

import android.databinding.ObservableByte;

import java.lang.reflect.Field;

/**
 * Observable byte whose set stores through a reflected handle on the parent's mValue, then
 * notifies listeners on every call, repeated values included.
 */
public class CustomObservableByte extends ObservableByte{

    private Field mValueFiled;

    public CustomObservableByte() {
        initValueFiled();
    }

    private void initValueFiled(){
        try {
            // When mValue is not found, the error is printed and mValueFiled stays null.
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    // 反射写入值，每次 set 都会通知更新
    @Override
    public void set(byte value) {
        // A null handle turns set into a silent no-op.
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
