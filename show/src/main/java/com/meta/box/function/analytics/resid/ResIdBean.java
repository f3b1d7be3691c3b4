package com.meta.box.function.analytics.resid;

import java.io.Serializable;

public final class ResIdBean implements Serializable {
    public String id;
    public int channel;
    public String extra = "";
    public String reqId;
    public int resType;
    public int position;
    /**
     * Defaults: iconId -1 means no icon was set, and status starts at 1.
     */
    public int iconId = -1;
    public int isSpec;
    public String type;
    public int status = 1;
}
