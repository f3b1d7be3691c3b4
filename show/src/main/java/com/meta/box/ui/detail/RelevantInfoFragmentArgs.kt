/*
 * Converts a fragment's navigation arguments between a Bundle and typed fields; fromBundle and
 * toBundle share the keys "version", "developer" and "gameId", so a round trip keeps every value.
 */
package com.meta.box.ui.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class RelevantInfoFragmentArgs(
    val version: String? = null,
    val developer: String? = null,
    val gameId: Long = -1L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RelevantInfoFragmentArgs {
            bundle.setClassLoader(RelevantInfoFragmentArgs::class.java.classLoader)

            val version = if (bundle.containsKey("version")) bundle.getString("version") else null
            val developer = if (bundle.containsKey("developer")) bundle.getString("developer") else null
            // A missing gameId yields -1, matching the constructor default.
            val gameId = if (bundle.containsKey("gameId")) bundle.getLong("gameId") else -1L

            return RelevantInfoFragmentArgs(version, developer, gameId)
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            // A null string is still stored under its key, and fromBundle reads it back as null.
            putString("version", version)
            putString("developer", developer)
            putLong("gameId", gameId)
        }
    }
}
