package com.meta.box.core.router

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telriro.show.R

/** Opens the game search screen. */
object SearchRouter {
    fun toSearch(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.search)
    }
}
