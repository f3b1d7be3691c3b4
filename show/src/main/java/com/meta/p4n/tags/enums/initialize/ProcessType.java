/*
 * Five process values; Initialize.process defaults to A.
 */
package com.meta.p4n.tags.enums.initialize;

public enum ProcessType {
    H,
    X,
    P,
    O,
    A
}
