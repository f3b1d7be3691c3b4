/*
 * Two management modes: MANAGE_CHARGE and MANAGE_TIME.
 */
package com.meta.box.ui.parental;

public enum GameManageStatus {
    MANAGE_CHARGE,
    MANAGE_TIME
}
