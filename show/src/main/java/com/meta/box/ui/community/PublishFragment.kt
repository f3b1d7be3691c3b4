/*
 * Runs a screen for composing a post from a title, body text and up to nine images, then
 * publishing it. The chosen images live in viewModel.images. Its observer rebuilds the adapter
 * list and adds a PublishDefaultEntity "add" tile while fewer than nine images are shown. Taps on
 * grid items come back through adapter.onAction and open the picker, remove an image or open a
 * preview. On publish with images, uploadImages is called and publishResult is observed. With no
 * images, publishContent turns the body and image paths into a JSON block array and sends it with
 * the title.
 */
package com.meta.box.ui.community

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.core.content.PermissionChecker
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.meta.box.data.entity.ArticleContentEntity
import com.meta.box.data.entity.PublishDefaultEntity
import com.meta.box.data.entity.PublishImageEntity
import com.meta.box.data.interactor.CommentService
import com.meta.box.databinding.FragmentPublishBinding
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.core.permission.Permission as PermissionType
import com.meta.box.core.permission.request.PermissionRequest
import base.app.main.ui.picture.GlideEngine as PictureImageEngine
import com.meta.box.util.JsonUtil as GsonUtil
import com.meta.box.util.extension.showKeyboard
import com.meta.box.util.extension.showToast
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PublishFragment : BaseAccountFragment() {
    override val fragmentName: String
        get() = PublishFragment::class.java.name

    override val binding: FragmentPublishBinding by LifecycleViewBindingProperty {
        FragmentPublishBinding.inflate(layoutInflater)
    }
    /**
     * Kept on the fragment, so if initView runs again the header's text watcher, focus and
     * keyboard setup and its insertion into the adapter happen only once. editHeader is lazy and
     * reused, so it is never inflated twice.
     */
    private var hasInitFocus = false

    /**
     * The same cap limits the picker and decides whether the add tile is appended.
     */
    private val maxImageCount: Int = 9

    val editHeader: View by lazy {
        View.inflate(requireContext(), R.layout.item_head_publish, null)
    }

    val adapter: PublishImageAdapter by lazy {
        PublishImageAdapter()
    }

    val viewModel: PublishViewModel by viewModel()

    private val commentService: CommentService by inject()

    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    override fun initView() {
        val ctx = requireContext()
        // Converts 24dp to pixels, rounded. At density 3 this gives 72.5, which becomes 72. It is
        // the fallback when the status bar dimen is missing or the lookup throws.
        val defaultPadding = (ctx.resources.displayMetrics.density * 24f + 0.5f).toInt()
        val statusBarHeight = runCatching {
            val res = ctx.resources
            val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) res.getDimensionPixelSize(resourceId) else defaultPadding
        }.getOrDefault(defaultPadding)
        binding.root.setPadding(0, statusBarHeight, 0, 0)

        if (!hasInitFocus) {
            hasInitFocus = true
            // The !! throws if the header layout lacks this id.
            editHeader.findViewById<EditText>(R.id.edit_publish_title)!!.apply {
                addTextChangedListener(TitleTextWatcher(this@PublishFragment))
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }.also {
                it.showKeyboard()
            }

            // The header sits before the data items, so adapter positions are one higher than data
            // indexes. That is why removal and preview use position - 1.
            adapter.addHeaderView(editHeader, -1, 1)
        }

        binding.rlImage.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
        }
        adapter.onAction = { actionType, position ->
            when (actionType) {
                // add images
                0 -> {
                    val ctx = requireContext()
                    // Every one of the three permissions must already be granted to skip the
                    // request. The request itself asks for EXTERNAL_STORAGE, opens the picker only
                    // on grant and does nothing on denial.
                    val granted = permissions.all {
                        PermissionChecker.checkSelfPermission(ctx, it) ==
                                PermissionChecker.PERMISSION_GRANTED
                    }
                    if (granted) {
                        openPicker()
                    } else {
                        val request = PermissionRequest(requireActivity())
                        request.permissions(PermissionType.EXTERNAL_STORAGE)
                        request.denied { }
                        request.granted { openPicker() }
                        request.enableGoSettingDialog()
                        request.request()
                    }
                }

                // remove an image
                2 -> {
                    // 列表的删除操作有点难处理，需要增加一个默认类，再删除后，检查列表中有没有这个默认类，没有就添加一个新的
                    // 在添加进列表的时候，需要判断当前列表中有没有这个默认类，有的话不添加、没有的话添加
                    adapter.removeAt(position - 1)
                    // With nine images no add tile exists. Removing one leaves eight, so this
                    // check appends the tile again.
                    if (!adapter.data.contains(PublishDefaultEntity())) {
                        adapter.addData(PublishDefaultEntity())
                        adapter.notifyDataSetChanged()
                    }
                }

                // preview the images
                3 -> {
                    // Images come before the add tile in data, so position - 1 is also the index
                    // in this filtered list.
                    val items = adapter.data.filterIsInstance<PublishImageEntity>()
                    val list = items.map { it.locaMedia }
                    val selectionModel = PictureSelector.create(this).themeStyle(R.style.picture_default_style)
                    selectionModel.imageEngine(PictureImageEngine)
                    selectionModel.openExternalPreview(position - 1, list)
                }
            }
        }
        binding.rlImage.adapter = adapter

        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.layoutPublish.setOnClickListener {
            val title = editHeader.findViewById<EditText>(R.id.edit_publish_title)!!.text

            // isBlank already covers the empty case. The null check guards the Editable.
            if (title == null || title.isEmpty() || title.isBlank()) {
                showToast("请填写标题")
                return@setOnClickListener
            }
            // compressPath is used because openPicker turns on compression.
            val list = adapter.data.filterIsInstance<PublishImageEntity>()
                .map { it.locaMedia.compressPath }

            // The button stays disabled while publishing. publishContent re-enables it only when
            // the result is a failure.
            binding.layoutPublish.isEnabled = false

            if (list.isEmpty()) {
                publishContent(list)
            } else {
                val ctx = requireContext()
                viewModel.uploadImages(ctx, list)

                // Clearing earlier observers first stops repeated taps from stacking several
                // observers on publishResult.
                viewModel.publishResult.removeObservers(viewLifecycleOwner)
                viewModel.publishResult.observe(viewLifecycleOwner, PublishResultObserver(this))
            }

        }
        // A null list is treated as empty. For example, four images give five items, the last
        // being the add tile. Nine images give nine items and no tile.
        viewModel.images.observe(viewLifecycleOwner) { mediaList ->
            val data = mutableListOf<Any>()
            if (mediaList != null) {
                data.addAll(mediaList)
            }
            adapter.setList(data)
            if (data.size < maxImageCount && !data.contains(PublishDefaultEntity())) {
                adapter.addData(PublishDefaultEntity())
            }
        }
    }

    override fun initData() {
        // Setting an empty list fires the observer, so the grid starts with only the add tile.
        viewModel.images.value = ArrayList()
    }

    fun publishContent(imageList: List<String>) {
        val text = editHeader.findViewById<EditText>(R.id.edit_publish)!!.text.toString()
        val styles = ArrayList<ArticleContentEntity.InlineStyleEntity>()
        // These same fixed inline styles go on the text block whatever the input is.
        styles.add(ArticleContentEntity.InlineStyleEntity("color", 78, 0, "#f37b1d"))
        styles.add(ArticleContentEntity.InlineStyleEntity("bold", 78, 0))
        val contents = ArrayList<ArticleContentEntity>()
        // The content is one text block followed by one "img" block per path, in selection order.
        // Width and height are passed as -1.
        contents.add(ArticleContentEntity("block_normal_text", text, styles, null, null))
        for (path in imageList) {
            val image = ArticleContentEntity.ImageEntity(path, -1, -1)
            contents.add(ArticleContentEntity("img", "", null, image, null))
        }
        val content = GsonUtil.gson.toJson(contents).toString()
        val title = editHeader.findViewById<EditText>(R.id.edit_publish_title)!!.text.toString()
        // Each call starts a new observation of publishArticle. Success shows a toast and leaves
        // the screen; failure only re-enables the publish button.
        viewModel.publishArticle(title, content).observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                showToast("发布成功")
                findNavController().navigateUp()
            } else {
                binding.layoutPublish.isEnabled = true
            }
        }
    }

    fun openPicker() {
        val animationStyle = PictureWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
        // The current images are passed as preselected. A non-empty result then replaces the whole
        // image list rather than adding to it, and an empty result is ignored.
        val selectionModel = PictureSelectionModel(PictureSelector.create(this), 1)
        val items = adapter.data.filterIsInstance<PublishImageEntity>()
        val list = items.map { it.locaMedia }
        selectionModel.selectionData(list)
        // maximum number of selectable images
        selectionModel.maxSelectNum(maxImageCount)
        selectionModel.imageEngine(PictureImageEngine)
        // This is set on the PictureSelectionConfig class itself, not on this selection model.
        PictureSelectionConfig.windowAnimationStyle = animationStyle
        selectionModel.isCompress(true)
        selectionModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                if (result.isNotEmpty()) {
                    viewModel.images.value = result.map { PublishImageEntity(it) }
                }
            }

            // Cancelling leaves viewModel.images unchanged.
            override fun onCancel() {

            }
        })
    }
}
