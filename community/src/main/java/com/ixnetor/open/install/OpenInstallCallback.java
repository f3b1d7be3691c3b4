package com.ixnetor.open.install;

/**
 * Receives the install attribution (channel and the parameters the download page passed).
 */
public interface OpenInstallCallback {
    void onResult(InstallData installData);
}
