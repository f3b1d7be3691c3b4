package com.meta.box.page.feedback

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import base.app.main.ui.picture.GlideEngine
import com.meta.box.core.router.CustomerServiceRouter
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.kefu.CustomerServiceSource
import com.meta.box.data.model.feedback.FeedbackAttachment
import com.meta.box.data.model.feedback.FeedbackTypeItem
import com.meta.box.databinding.FragmentFeedbackBinding
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.ui.feedback.FeedbackAttachmentListAdapter
import com.meta.box.ui.feedback.FeedbackFragment
import com.meta.box.ui.feedback.FeedbackViewModel
import com.meta.box.util.extension.toast
import com.telriro.show.R

// The feedback screen's list listeners and its observers (FeedbackFragment wires them up).

/** The screen's views (its binding, as the fragment's getBinding gives it). */
internal val FeedbackFragment.views: FragmentFeedbackBinding
    get() = (this as BaseAccountFragment).binding as FragmentFeedbackBinding

/** A tap on a feedback type checks that type alone. */
class TypeItemClickListener(private val fragment: FeedbackFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.getViewModel().selectItem(fragment.getTypeAdapter().getItem(position))
    }
}

/** The "add" tile opens the picture picker; the pictures picked join the attachments. */
class ImageItemClickListener(private val fragment: FeedbackFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter.getItemViewType(position) != FeedbackAttachmentListAdapter.ITEM_TYPE_ADD) return
        val viewModel = fragment.getViewModel()
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.MULTIPLE)
            .isCompress(true)
            .imageEngine(GlideEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    val picked = result.orEmpty().map { FeedbackAttachment(it) }
                    viewModel.onAttachmentSelected(viewModel.attachments.value.orEmpty() + picked)
                }

                override fun onCancel() {
                }
            })
    }
}

/** An attachment's delete button removes it. */
class AttachmentChangeListener(private val viewModel: FeedbackViewModel) : (FeedbackAttachment) -> Unit {
    override fun invoke(attachment: FeedbackAttachment) {
        viewModel.deleteAttachment(attachment)
    }
}

/** Shows the feedback types. */
class TypeListObserver<T : List<FeedbackTypeItem>?>(private val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.getTypeAdapter().setList(value)
    }
}

/** Shows the attachments, then the "add" tile. */
class AttachmentListObserver<T : List<FeedbackAttachment>?>(private val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.getImageAdapter().setList(value.orEmpty() + FeedbackAttachmentListAdapter.Add)
    }
}

/** The checked type decides whether the description, pictures and contact are asked for. */
class FeedbackStateObserver<T : FeedbackTypeItem?>(private val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.views.feedbackDetailGroup.visibility = if (value?.showFeedbackDetail != false) View.VISIBLE else View.GONE
    }
}

/**
 * While the feedback is sent the loading view shows. Once the server took it the screen closes (a
 * type that wants the customer service opens it instead); a refusal is shown as a toast.
 */
class SubmitStateObserver<T : DataResult<Any>?>(private val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val loading = fragment.views.vLoading
        when (value?.status) {
            DataResult.Status.LOADING -> loading.showLoading(true)
            DataResult.Status.SUCCESS -> {
                loading.hide()
                fragment.toast(R.string.feedback_submit_success)
                if (fragment.getViewModel().selectedFeedbackTypeItem.value?.toCustomerServiceWhenCommitted == true) {
                    CustomerServiceRouter.open(fragment.requireActivity(), CustomerServiceSource.Feedback, "")
                }
                fragment.findNavController().popBackStack()
            }
            DataResult.Status.ERROR -> {
                loading.hide()
                fragment.toast(value.message)
            }
            null -> {}
        }
    }
}
