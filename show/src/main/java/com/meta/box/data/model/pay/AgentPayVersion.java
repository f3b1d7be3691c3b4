/*
 * Names one of two versions, V1 or V2, that code can switch between.
 */
package com.meta.box.data.model.pay;

public enum AgentPayVersion {
    VERSION_V1,
    VERSION_V2
}
