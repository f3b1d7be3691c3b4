/*
 * Carries a video item and its list position as navigation arguments, and converts them to and
 * from a Bundle. toBundle stores the item under "videoItem" and the position under "position".
 * fromBundle reads the same two keys back. The item is required, and the position falls back to 0
 * when it is absent, so both methods must keep the same key names.
 */
package com.meta.box.ui.videofeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.video.VideoItem
import java.io.Serializable

data class VideoFragmentArgs(
    val videoItem: VideoItem,
    val position: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a VideoItem that implements both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VideoItem::class.java)) {
            result.putParcelable("videoItem", this.videoItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoItem::class.java)) {
            result.putSerializable("videoItem", this.videoItem as Serializable)
        } else {
            throw UnsupportedOperationException(VideoItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("position", this.position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoFragmentArgs {
            // The bundle's class loader is set so that a parcelled VideoItem can be rebuilt when
            // it is read.
            bundle.classLoader = VideoFragmentArgs::class.java.classLoader
            val __videoItem : VideoItem?
            if (bundle.containsKey("videoItem")) {
                if (Parcelable::class.java.isAssignableFrom(VideoItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(VideoItem::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, so one cast
                    // covers both the Parcelable and the Serializable branch.
                    __videoItem = bundle.get("videoItem") as VideoItem?
                } else {
                    throw UnsupportedOperationException(VideoItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__videoItem == null) {
                    throw IllegalArgumentException("Argument \"videoItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoItem\" is missing and does not have an android:defaultValue")
            }
            val __position : Int
            // A missing key gives 0, which matches the constructor's default.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = 0
            }
            return VideoFragmentArgs(__videoItem, __position)
        }
    }
}
