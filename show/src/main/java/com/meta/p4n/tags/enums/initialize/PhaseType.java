package com.meta.p4n.tags.enums.initialize;

public enum PhaseType {
    /**
     * Early launch phase from Application.attachBaseContext(Context)
     */
    APP_ON_ATTACH_BASE_CONTEXT_EARLY,

    /**
     * Late launch phase from Application.attachBaseContext(Context)
     */
    APP_ON_ATTACH_BASE_CONTEXT_LATE,

    /**
     * Launch phase from Application.onCreate
     */
    APP_ON_CREATE,
}
