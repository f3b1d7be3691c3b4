/*
 * Two origins a DecodeResult can record: Library or Camera.
 */
package com.meta.box.data.model.qrcode;

public enum Source {
    Library,
    Camera
}
