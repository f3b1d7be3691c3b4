package com.kelin.mvvmlight.base;

import android.databinding.ObservableLong;

import java.lang.reflect.Field;

/**
 * Observable long that overrides set to store through a reflected handle on mValue and then notify
 * unconditionally.
 */
public class CustomObservableLong extends ObservableLong {

    private Field mValueFiled;

    public CustomObservableLong() {
        initValueFiled();
    }

    private void initValueFiled(){
        try {
            // A missing field is only printed, so later set calls find mValueFiled null.
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    // 反射写入值，每次 set 都会通知更新
    @Override
    public void set(long value) {
        // Without the handle, the value is lost and no notification is sent.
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
