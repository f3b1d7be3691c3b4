package com.meta.box.core.permission

import android.Manifest

/** A runtime permission a screen asks for, by its Android name. */
enum class Permission(val permission: String) {
    COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    CAMERA(Manifest.permission.CAMERA),
    EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
}
