/*
 * Event type with no fields; receivers can respond only to the fact that an instance arrived.
 */
package com.meta.box.data.model.event;

public final class RecommendToggleEvent {
    public RecommendToggleEvent() {
    }
}
