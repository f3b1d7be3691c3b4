package com.meta.box.function.permission;

/** The permissions PermissionDialogFragment asks the system for (its "permissions" argument). */
public final class PermissionRequest {
    public final String[] permissions;

    public PermissionRequest(String[] permissions) {
        this.permissions = permissions;
    }
}
