package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the handle of the legacy WeChat SDK (libammsdk), which no registry serves. The
 * program only keeps a handle while a WeChat payment runs; its WeChat Pay channel is not built
 * (see the README), so no handle is ever made here.
 */
public interface IWXAPI {
}
