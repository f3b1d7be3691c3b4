package com.meta.box.ui.community

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.DataResult
import com.meta.box.data.entity.PublishEntity
import com.meta.box.data.entity.PublishImageEntity
import com.meta.box.data.interactor.UploadFileInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** PublishFragment's state: the picked images, their upload, and the post sent to the server. */
class PublishViewModel(
    private val uploadFileInteractor: UploadFileInteractor,
    private val repository: MetaRepository
) : ViewModel() {

    /** The images picked for the post, in the grid's order. */
    val images = MutableLiveData<List<PublishImageEntity>>()

    private val _publishResult = MutableLiveData<DataResult<List<String>>>()

    /** The server's addresses of the uploaded images, or the error that stopped the upload. */
    val publishResult: LiveData<DataResult<List<String>>> = _publishResult

    /** Uploads the images at [paths] (on a background thread) and posts their addresses to [publishResult]. */
    fun uploadImages(context: Context, paths: List<String?>) = viewModelScope.launch {
        _publishResult.value = try {
            val urls = withContext(Dispatchers.IO) { uploadFileInteractor.upload(context, paths, null) }
            DataResult.Companion.createSuccess(urls.orEmpty())
        } catch (e: Exception) {
            DataResult.Companion.createError(e.message ?: e.toString(), null, null)
        }
    }

    /** Sends the post; the returned data holds the server's answer. */
    fun publishArticle(title: String, content: String): LiveData<DataResult<PublishEntity>> {
        val result = MutableLiveData<DataResult<PublishEntity>>()
        viewModelScope.launch { result.value = repository.publishArticle(title, content) }
        return result
    }
}
