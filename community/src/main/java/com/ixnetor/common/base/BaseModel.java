package com.ixnetor.common.base;

/**
 * Marker for the data side of a screen; each contract's Model extends it.
 */
public interface BaseModel {
}
