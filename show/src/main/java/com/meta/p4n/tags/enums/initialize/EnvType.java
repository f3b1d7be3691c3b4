package com.meta.p4n.tags.enums.initialize;

public enum EnvType {
    /**
     * As default, local as none
     */
    NONE,

    /**
     * Init within host
     */
    HOST,

    /**
     * Init within plugin
     */
    PLUGIN,

    /**
     * Init within host and plugin
     */
    MIX
}
