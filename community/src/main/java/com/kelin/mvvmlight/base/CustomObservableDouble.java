package com.kelin.mvvmlight.base;

import android.databinding.ObservableDouble;

import java.lang.reflect.Field;

/**
 * Observable double that overrides set to store through a reflected handle on mValue and then
 * notify every time, whether or not the value changed.
 */
public class CustomObservableDouble extends ObservableDouble {

    private Field mValueFiled;

    public CustomObservableDouble() {
        initValueFiled();
    }

    private void initValueFiled(){
        try {
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            // Needed because mValue is private in the parent; this handle is what makes the write
            // possible.
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    // 反射写入值，每次 set 都会通知更新
    @Override
    public void set(double value) {
        // Skips both the write and the notification when the handle could not be found.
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
