package com.meta.android.bobtail.util;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static void checkState(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }
}
