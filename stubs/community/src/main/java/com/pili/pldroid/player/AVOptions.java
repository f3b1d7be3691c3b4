// Plain stand-in for the Qiniu PLDroidPlayer SDK (com.pili.pldroid.player; no registry serves it), written
// from this program's callers. There is no decoder or stream client on this host: a data source is
// kept, but nothing is ever prepared or played, so no listener is called.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** Player options by name, kept as given. */
public class AVOptions {
    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String key, int value) {
        integers.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer value = integers.get(key);
        return value == null ? defaultValue : value;
    }
}
