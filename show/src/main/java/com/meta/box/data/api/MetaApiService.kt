package com.meta.box.data.api

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** The metaverse engine's resource server: the engine versions it offers (a JSON file at [url]). */
class MetaApiService(private val client: OkHttpClient) {

    class MetaVerseVersions(val versions: List<String> = emptyList())

    suspend fun getMetaVerseVersions(url: String): MetaVerseVersions = withContext(Dispatchers.IO) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code()}" }
            Gson().fromJson(response.body()!!.string(), MetaVerseVersions::class.java)
        }
    }
}
