/*
 * A final class with no fields or methods; instances carry only their type.
 */
package com.meta.box.data.model.video;

public final class LikeStatePayload {

}
