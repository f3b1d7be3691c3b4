package com.ixnetor.common.base;

/**
 * Model of a screen that has no data side of its own.
 */
public class NullModel implements BaseModel {
}
