package com.meta.box.data.interactor

import com.meta.box.data.MetaRepository
import com.meta.box.data.model.H5PageConfigItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The H5 pages the server configures, by page code (H5PageConfigItem lists the codes: 9 is the
 * community tab, 27 the user agreement, ...), loaded from the server's page-config call when the
 * main screen starts ([load]). A page the server does not configure has an empty url.
 */
class H5PageConfigInteractor {

    private val pages = mutableMapOf<Long, H5PageConfigItem>()

    /** Asks the server for its page configs; the last answer wins, a failed call keeps what is known. */
    fun load() {
        val repository: MetaRepository = GlobalContext.get().get()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val result = repository.getH5PageConfig()
            val list = result.data
            if (result.isSuccess && list != null) {
                synchronized(pages) {
                    list.forEach { pages[it.code] = it }
                }
            }
        }
    }

    /** The url of page [code]; empty while the page is not configured. */
    fun getConfig(code: Long): String = synchronized(pages) { pages[code]?.url } ?: ""

    /** Page [code] with its title and url (empty while not configured). */
    fun getPageConfig(code: Long): H5PageConfigItem = synchronized(pages) { pages[code] } ?: H5PageConfigItem(code, "", "")
}
