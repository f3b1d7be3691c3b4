/*
 * Empty event type with no fields; an instance carries meaning only through its class.
 */
package com.meta.box.data.model.event;

public final class DeepLinkNewIntentEvent {
}
