/*
 * Enum of two compatibility levels, V1 then V2, carrying no data.
 */
package com.meta.box.biz.friend.model;

public enum CompatibleLevel {
    V1,
    V2
}
