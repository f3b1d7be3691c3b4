/*
 * Receives the success flag from a TinyCompressUtils compression.
 */
package com.ixnetor.community.helper.picture;

public interface YzTinyCallback {
    void finish(boolean isSuccess);
}
