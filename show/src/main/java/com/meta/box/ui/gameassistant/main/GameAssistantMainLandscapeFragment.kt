package com.meta.box.ui.gameassistant.main

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import com.meta.box.databinding.FloatingBallGameAssistantPanelMainLandscapeBinding
import com.meta.box.databinding.ItemGameAssistantMenuLandscapeBinding
import com.meta.box.databinding.LayoutGameAssistantMenuMoreBinding
import com.meta.box.ui.base.BaseDifferAdapter

/**
 * The game assistant's main page for a game in landscape (the graph's game_assistant_main_land):
 * the menu as a column on the left (with its "more" footer), the chosen page on the right.
 */
class GameAssistantMainLandscapeFragment : BaseMenuMainFragment<ItemGameAssistantMenuLandscapeBinding>() {

    private val args by navArgs<GameAssistantMainLandscapeFragmentArgs>()

    private val landscapeBinding: FloatingBallGameAssistantPanelMainLandscapeBinding by lazy {
        FloatingBallGameAssistantPanelMainLandscapeBinding.inflate(layoutInflater)
    }

    override fun getBinding(): FloatingBallGameAssistantPanelMainLandscapeBinding = landscapeBinding

    private val mAdapter by lazy { GameAssistantMenuLandscapeAdapter() }

    override fun getFragmentName() = "悬浮球游戏助手主页面横屏"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mGameId = args.gId
        mGamePackageName = args.packageName
    }

    override val menuRecyclerView: RecyclerView get() = landscapeBinding.recyclerView
    override val frameLayoutContainer: FrameLayout get() = landscapeBinding.flContainer
    override val rvAdapter: BaseDifferAdapter<FloatingMenuInfo, ItemGameAssistantMenuLandscapeBinding> get() = mAdapter
    override val layoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    override val headImageView: ShapeableImageView get() = landscapeBinding.llParentUserInfo.ivUserAvatar
    override val userNameTextView: TextView get() = landscapeBinding.llParentUserInfo.tvUserName
    override val realNameStatusTextView: TextView get() = landscapeBinding.llParentUserInfo.tvRealNameStatus
    override val realNameAuthTextView: TextView get() = landscapeBinding.llParentUserInfo.tvRealNameAuth
    override val exitBtnLayout: View get() = landscapeBinding.rlParentExit.rlParentExit
    override val backToGameTextView: TextView get() = landscapeBinding.tvBackToGame
    override val footView: View
        get() = LayoutGameAssistantMenuMoreBinding.inflate(layoutInflater).root
}
