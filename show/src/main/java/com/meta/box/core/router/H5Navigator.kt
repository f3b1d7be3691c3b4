package com.meta.box.core.router

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meta.box.data.model.H5PageConfigItem
import com.meta.box.ui.web.WebFragmentArgs
import com.telriro.show.R

/** Opens an H5 page in the app's web screen. */
object H5Navigator {
    fun toWeb(
        fragment: Fragment,
        url: String,
        title: String? = null,
        showTitle: Boolean = true,
        statusBarColor: String? = null,
    ) {
        fragment.findNavController().navigate(
            R.id.web,
            WebFragmentArgs(title = title, url = url, showTitle = showTitle, statusBarColor = statusBarColor).toBundle()
        )
    }

    /** Opens a page the server configures (its title and url). */
    fun openPage(fragment: Fragment, page: H5PageConfigItem) {
        toWeb(fragment, page.url, page.title)
    }
}
