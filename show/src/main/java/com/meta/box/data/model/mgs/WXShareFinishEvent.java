/*
 * A final class with no fields or methods; each instance carries only its type.
 */
package com.meta.box.data.model.mgs;

public final class WXShareFinishEvent {

}
