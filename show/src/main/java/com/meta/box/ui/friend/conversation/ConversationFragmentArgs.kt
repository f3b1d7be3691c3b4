/*
 * Carries the conversation screen's two optional navigation arguments, otherUid and title, and
 * converts them to and from a Bundle under those same keys.
 */
package com.meta.box.ui.friend.conversation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConversationFragmentArgs(
  val otherUid: String? = null,
  val title: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("otherUid", this.otherUid)
    result.putString("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = ConversationFragmentArgs::class.java.classLoader
      val __otherUid : String?
      if (bundle.containsKey("otherUid")) {
        __otherUid = bundle.getString("otherUid")
      } else {
        __otherUid = null
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      return ConversationFragmentArgs(__otherUid, __title)
    }
  }
}
