package com.meta.box.data.interactor

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.meta.box.data.MetaRepository
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.IOException

/**
 * Uploads the files a screen attaches (the feedback's pictures) to the game-centre server, which
 * answers each with the address it keeps the file at.
 */
class UploadFileInteractor(private val metaRepository: MetaRepository) {

    /**
     * The server's addresses of the files at [paths] (file paths or content:// addresses), in their
     * order; null for no list. Blocks the calling (background) thread; throws when a file cannot be
     * read or the server refuses one. [onUploaded] is told the count sent so far.
     */
    fun upload(context: Context, paths: List<String?>?, onUploaded: ((Int) -> Unit)?): List<String>? {
        if (paths == null) return null
        return paths.filterNotNull().mapIndexed { index, path ->
            val bytes = if (PictureMimeType.isContent(path)) {
                context.contentResolver.openInputStream(Uri.parse(path))?.use { it.readBytes() }
                    ?: throw IOException("cannot read $path")
            } else {
                File(path).readBytes()
            }
            val result = runBlocking { metaRepository.uploadFile(Uri.parse(path).lastPathSegment ?: "file", bytes) }
            val url = result.data
            if (!result.isSuccess || url == null) throw IOException(result.message ?: "upload failed")
            onUploaded?.invoke(index + 1)
            url
        }
    }
}
