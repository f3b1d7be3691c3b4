/*
 * Host contract: destroyed state plus host type, activity (1) or fragment (2).
 */
package com.ixnetor.common.base;

public interface IImageHost {
    boolean hasDestroy();

    //type fragment、activity

    int HOST_TYPE_ACTIVITY = 1;
    int HOST_TYPE_FRAGMENT = 2;

    int getHostType();
}
