package com.meta.box.ui.community

import androidx.lifecycle.Observer
import com.meta.box.data.base.DataResult
import com.meta.box.util.extension.toast

/** Once the images are uploaded, the post is sent with their addresses; a failed upload is told. */
class PublishResultObserver(private val fragment: PublishFragment) : Observer<DataResult<List<String>>> {
    override fun onChanged(value: DataResult<List<String>>?) {
        val urls = value?.data
        if (value != null && value.isSuccess && urls != null) {
            fragment.publishContent(urls)
        } else {
            fragment.toast(value?.message ?: "图片上传失败")
            fragment.binding.layoutPublish.isEnabled = true
        }
    }
}
