package com.meta.box.ui.videofeed

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.box.databinding.FragmentBridgedVideoBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.extension.setOnThrottledClickListener
import com.meta.box.util.property.LifecycleViewBindingProperty

/**
 * The video feed opened from a video card of the home tab (`bridged_video_fragment`): the feed
 * ([VideoFeedFragment]) in its container, starting with the card's video and then the server's
 * feed, with a back button over it.
 */
class BridgedVideoFragment : BaseFragment() {

    private val args: BridgedVideoFragmentArgs by navArgs()

    @get:JvmName("bridgedBinding")
    val binding: FragmentBridgedVideoBinding by LifecycleViewBindingProperty {
        FragmentBridgedVideoBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentBridgedVideoBinding = binding

    override fun getFragmentName(): String = "视频流中转页"

    override fun init() {
        binding.ivBack.setOnThrottledClickListener { findNavController().navigateUp() }
        if (childFragmentManager.findFragmentById(binding.flVideoFragmentContainer.id) == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    binding.flVideoFragmentContainer.id,
                    VideoFeedFragment().apply {
                        arguments = VideoFeedFragmentArgs(args.videoItems, args.resIdBean).toBundle()
                    }
                )
                .commit()
        }
    }

    override fun loadFirstData() {
    }
}
