/*
 * Carries the video feed screen's navigation arguments and converts them to and from a Bundle
 * under the keys "preloadVideos" and "source". The source is stored as Parcelable or Serializable,
 * depending on which interface ResIdBean implements at runtime, and reading applies the same check
 * before casting back.
 */
package com.meta.box.ui.videofeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.video.VideoItem
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.Serializable

data class VideoFeedFragmentArgs(
    val preloadVideos: Array<VideoItem>? = null,
    val source: ResIdBean? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("preloadVideos", preloadVideos)
        // Parcelable is tried first, so a ResIdBean that implements both goes in as Parcelable; if
        // it implements neither, source is left out of the bundle without any error.
        if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putParcelable("source", this.source as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putSerializable("source", this.source as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoFeedFragmentArgs {
            // The class loader lets the bundle unparcel VideoItem and ResIdBean through this
            // class's loader.
            bundle.classLoader = VideoFeedFragmentArgs::class.java.classLoader
            var preloadVideos: Array<VideoItem>? = null
            if (bundle.containsKey("preloadVideos")) {
                val preloadArray = bundle.getParcelableArray("preloadVideos")
                preloadVideos = preloadArray?.run {
                    // Each element is cast to VideoItem, and an element of another type throws
                    // ClassCastException.
                    map { it as VideoItem }.toTypedArray()
                }
            }
            var source: ResIdBean? = null
            if (bundle.containsKey("source")) {
                // Unlike toBundle, which skips an unsupported type, reading a present source key
                // for such a type throws.
                if (!Parcelable::class.java.isAssignableFrom(ResIdBean::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
                    throw UnsupportedOperationException(ResIdBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that maps to null reads back as null, so a null source written by toBundle
                // round-trips.
                source = bundle.get("source") as ResIdBean?
            }
            return VideoFeedFragmentArgs(preloadVideos, source)
        }
    }
}
