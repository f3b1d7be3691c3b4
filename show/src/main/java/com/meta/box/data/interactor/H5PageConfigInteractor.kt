package com.meta.box.data.interactor

import com.meta.box.data.model.H5PageConfigItem

/**
 * The H5 pages the server configures, by page code (H5PageConfigItem lists the codes: 9 is the
 * community tab, 27 the user agreement, ...). The config is loaded from the server's page-config
 * call, which this build does not hold yet (no MetaRepository), so no page is configured and
 * [getConfig] answers an empty url.
 */
class H5PageConfigInteractor {

    private val urls = mutableMapOf<Long, String>()

    /** The url of page [code]; empty while the page is not configured. */
    fun getConfig(code: Long): String = urls[code] ?: ""

    /** Page [code] with its url (empty while not configured); no title is configured. */
    fun getPageConfig(code: Long): H5PageConfigItem = H5PageConfigItem(code, "", getConfig(code))
}
