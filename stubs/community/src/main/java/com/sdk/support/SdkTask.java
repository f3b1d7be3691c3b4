// Plain stand-in for the support library of the PGSkinPrettifyEngine SDK (com.sdk.support; no registry
// serves it), written from this program's callers: nothing to set up, the task does nothing.
package com.sdk.support;

public class SdkTask {
    public SdkTask(int param) {
    }

    public void execute() {
    }
}
