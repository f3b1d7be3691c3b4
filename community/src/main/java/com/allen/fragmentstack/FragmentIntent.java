package com.allen.fragmentstack;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Names the fragment to open on the stack of a {@link RootActivity}, with its arguments and the
 * launch flag that says how the stack treats an instance already there.
 */
public class FragmentIntent implements Parcelable {

    /** A new instance on top, whatever the stack holds. */
    public static final int FLAG_STANDARD = 1;
    /** If the top fragment is of this class it gets the arguments through onNewIntent. */
    public static final int FLAG_SINGLE_TOP = 2;
    /** If an instance is in the stack, the fragments above it close and it gets onNewIntent. */
    public static final int FLAG_SINGLE_TASK = 4;
    /** Every other fragment in the stack closes. */
    public static final int FLAG_CLEAR_STACK = 8;
    /** Opens as a new instance above the current screens (a room, a call). */
    public static final int FLAG_NEW_TASK = 16;
    /** Opens without a transition. */
    public static final int FLAG_NO_ANIMATION = 32;

    public Class<? extends RootFragment> cls;
    private Bundle arguments = new Bundle();
    private int launchFlag = FLAG_STANDARD;
    int requestCode = -1;
    private String action;

    public FragmentIntent(Class<? extends RootFragment> cls) {
        this.cls = cls;
    }

    public FragmentIntent(Class<? extends RootFragment> cls, int launchFlag) {
        this.cls = cls;
        this.launchFlag = launchFlag;
    }

    @SuppressWarnings("unchecked")
    protected FragmentIntent(Parcel in) {
        String name = in.readString();
        try {
            cls = name == null ? null : (Class<? extends RootFragment>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        arguments = in.readBundle(getClass().getClassLoader());
        if (arguments == null) {
            arguments = new Bundle();
        }
        launchFlag = in.readInt();
        requestCode = in.readInt();
        action = in.readString();
    }

    public static final Creator<FragmentIntent> CREATOR = new Creator<FragmentIntent>() {
        @Override
        public FragmentIntent createFromParcel(Parcel in) {
            return new FragmentIntent(in);
        }

        @Override
        public FragmentIntent[] newArray(int size) {
            return new FragmentIntent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cls == null ? null : cls.getName());
        dest.writeBundle(arguments);
        dest.writeInt(launchFlag);
        dest.writeInt(requestCode);
        dest.writeString(action);
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments == null ? new Bundle() : arguments;
    }

    /** What the receiving fragment is asked to do (its onNewIntent switches on it), or null. */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getLaunchFlag() {
        return launchFlag;
    }

    public void setLaunchFlag(int launchFlag) {
        this.launchFlag = launchFlag;
    }

    public void putExtras(Bundle extras) {
        arguments.putAll(extras);
    }

    public void putString(String key, String value) {
        arguments.putString(key, value);
    }

    public String getString(String key) {
        return arguments.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return arguments.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        arguments.putInt(key, value);
    }

    public int getInt(String key) {
        return arguments.getInt(key);
    }

    public int getInt(String key, int defaultValue) {
        return arguments.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        arguments.putLong(key, value);
    }

    public long getLong(String key) {
        return arguments.getLong(key);
    }

    public long getLong(String key, long defaultValue) {
        return arguments.getLong(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        arguments.putBoolean(key, value);
    }

    public boolean getBoolean(String key) {
        return arguments.getBoolean(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return arguments.getBoolean(key, defaultValue);
    }

    public void putParcelable(String key, Parcelable value) {
        arguments.putParcelable(key, value);
    }

    public <T extends Parcelable> T getParcelable(String key) {
        return arguments.getParcelable(key);
    }

    public void putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        arguments.putParcelableArrayList(key, value);
    }

    public <T extends Parcelable> ArrayList<T> getParcelableArrayList(String key) {
        return arguments.getParcelableArrayList(key);
    }

    public void putSerializable(String key, Serializable value) {
        arguments.putSerializable(key, value);
    }

    public Serializable getSerializable(String key) {
        return arguments.getSerializable(key);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        arguments.putStringArrayList(key, value);
    }

    public ArrayList<String> getStringArrayList(String key) {
        return arguments.getStringArrayList(key);
    }

    public void putBundle(String key, Bundle value) {
        arguments.putBundle(key, value);
    }

    public Bundle getBundle(String key) {
        return arguments.getBundle(key);
    }
}
