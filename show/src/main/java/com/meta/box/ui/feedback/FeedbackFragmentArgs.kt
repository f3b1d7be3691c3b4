/*
 * Navigation arguments for the feedback screen; fromBundle reads them from a Bundle and toBundle
 * writes them, under the keys source, gameId and gameName.
 */
package com.meta.box.ui.feedback

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedbackFragmentArgs(
    val source: String? = "1",
    val gameId: String? = null,
    val gameName: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
            bundle.classLoader = FeedbackFragmentArgs::class.java.classLoader
            return FeedbackFragmentArgs(
                if (bundle.containsKey("source")) {
                    bundle.getString("source")
                } else {
                    "1"
                },
                if (bundle.containsKey("gameId")) {
                    bundle.getString("gameId")
                } else {
                    null
                },
                if (bundle.containsKey("gameName")) {
                    bundle.getString("gameName")
                } else {
                    null
                }
            )
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Every key is written, nulls included, so a null source comes back from fromBundle as
        // null rather than "1".
        bundle.putString("source", source)
        bundle.putString("gameId", gameId)
        bundle.putString("gameName", gameName)
        return bundle
    }
}
