package com.ixtevo.constants;

public class CommonConfig {

    /**
     * Global switch; off unless set at runtime.
     */
    public static boolean DEBUG_MODE = false; //debug 模式 true
}
