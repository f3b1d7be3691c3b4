package com.kelin.mvvmlight.base;

import android.databinding.ObservableChar;

import java.lang.reflect.Field;

/**
 * Observable char whose set writes the parent's private mValue by reflection and calls
 * notifyChange on every call, even when the char is unchanged.
 */
public class CustomObservableChar extends ObservableChar {
    private Field mValueFiled;

    public CustomObservableChar() {
        initValueFiled();
    }

    private void initValueFiled(){
        try {
            // Looked up once per instance; a NoSuchFieldException leaves mValueFiled null.
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    // 反射写入值，每次 set 都会通知更新
    @Override
    public void set(char value) {
        // With no handle, the value is dropped and listeners are not told.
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
