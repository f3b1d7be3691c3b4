package com.meta.box.ui.videofeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.video.VideoItem
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.Serializable

/** Arguments of the bridged video feed: the videos it starts with and where it was opened from. */
data class BridgedVideoFragmentArgs(
    val videoItems: Array<VideoItem>,
    val resIdBean: ResIdBean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("videoItems", this.videoItems)
        if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putParcelable("resIdBean", this.resIdBean as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putSerializable("resIdBean", this.resIdBean as Serializable)
        } else {
            throw UnsupportedOperationException(ResIdBean::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is BridgedVideoFragmentArgs && videoItems.contentEquals(other.videoItems) && resIdBean == other.resIdBean

    override fun hashCode(): Int = 31 * videoItems.contentHashCode() + resIdBean.hashCode()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BridgedVideoFragmentArgs {
            bundle.classLoader = BridgedVideoFragmentArgs::class.java.classLoader
            val items = bundle.getParcelableArray("videoItems")
                ?: throw IllegalArgumentException("Required argument \"videoItems\" is missing and does not have an android:defaultValue")
            val resIdBean = bundle.get("resIdBean") as ResIdBean?
                ?: throw IllegalArgumentException("Required argument \"resIdBean\" is missing and does not have an android:defaultValue")
            return BridgedVideoFragmentArgs(items.map { it as VideoItem }.toTypedArray(), resIdBean)
        }
    }
}
