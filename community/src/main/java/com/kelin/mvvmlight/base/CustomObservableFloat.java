package com.kelin.mvvmlight.base;

import android.databinding.ObservableFloat;

import java.lang.reflect.Field;

/**
 * Observable float whose set writes mValue by reflection and always notifies, so a repeated value
 * still reaches listeners.
 */
public class CustomObservableFloat extends ObservableFloat {

    private Field mValueFiled;

    public CustomObservableFloat() {
        initValueFiled();
    }

    private void initValueFiled(){
        try {
            // setAccessible is required because mValue is private in ObservableFloat; failure
            // leaves mValueFiled null.
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    // 反射写入值，每次 set 都会通知更新
    @Override
    public void set(float value) {
        // With a null handle nothing is written and nothing is notified.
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
