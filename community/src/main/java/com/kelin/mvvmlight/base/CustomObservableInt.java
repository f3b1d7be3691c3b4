package com.kelin.mvvmlight.base;

import android.databinding.ObservableInt;

import java.lang.reflect.Field;

/**
 * Observable int whose set writes the parent's private mValue by reflection and notifies on every
 * call, so setting 5 twice fires listeners twice.
 */
public class CustomObservableInt extends ObservableInt{

    private Field mValueFiled;

    public CustomObservableInt() {
        initValueFiled();
    }

    /**
     * The parent stores the initial value directly; the reflected handle is prepared only
     * afterwards.
     */
    public CustomObservableInt(int value) {
        super(value);
        initValueFiled();
    }

    private void initValueFiled(){
        try {
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    // 反射写入值，每次 set 都会通知更新
    @Override
    public void set(int value) {
        // If the field lookup failed, the call has no effect and sends no notification.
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
