// Plain stand-in for the Qiniu PLDroidPlayer SDK (com.pili.pldroid.player; no registry serves it), written
// from this program's callers. There is no decoder or stream client on this host: a data source is
// kept, but nothing is ever prepared or played, so no listener is called.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
