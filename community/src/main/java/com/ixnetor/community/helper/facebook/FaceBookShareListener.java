/*
 * Receives the outcome of a Facebook share: success, or failure with a message.
 */
package com.ixnetor.community.helper.facebook;

public interface FaceBookShareListener {
    void success();

    void fail(String msg);
}
