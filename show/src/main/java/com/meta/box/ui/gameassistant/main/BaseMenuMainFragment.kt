/*
 * Runs a game-assistant screen that pairs a menu list with a content pane; subclasses supply the
 * views and the adapter, and this class wires them together. Every emission of viewModel.menuList
 * is copied into a list with one selected item, submitted to the adapter, and the matching child
 * page is shown. Child pages are created on first use for each menu index, cached in
 * mFragmentList, and switched with hide/show in one transaction, so pages opened earlier keep
 * their state. mMenuIndex records the current selection. loadFirstData requests menus for whatever
 * mGameId holds at that moment.
 */
package com.meta.box.ui.gameassistant.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.core.main.ui.realname.ProcessController
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.session.GameSessionHelper
import com.bumptech.glide.Glide
import com.meta.box.util.extension.onClick
import com.meta.box.util.extension.setVisible
import com.google.android.material.imageview.ShapeableImageView
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import com.meta.box.data.model.gameassistant.FloatingMenuType
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.gameassistant.recommend.RecommendGameFragment
import com.meta.box.ui.main.ShowMainActivity
import com.meta.box.ui.realname.RealNameFragmentArgs
import com.meta.box.ui.web.WebFragment
import com.telriro.show.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

abstract class BaseMenuMainFragment<VB : ViewBinding> : BaseFragment()  {

    abstract val menuRecyclerView: RecyclerView

    abstract val frameLayoutContainer: FrameLayout

    /**
     * Receives the selection-marked copies built by generateDiffSelectedData through submitData in
     * updateRecyclerViewData.
     */
    abstract val rvAdapter: BaseDifferAdapter<FloatingMenuInfo, VB>

    /**
     * Assigned to menuRecyclerView in initCommonView, so a null value leaves the list without a
     * layout manager.
     */
    abstract val layoutManager: RecyclerView.LayoutManager?

    abstract val headImageView: ShapeableImageView

    abstract val userNameTextView: TextView

    abstract val realNameStatusTextView: TextView

    abstract val realNameAuthTextView: TextView

    abstract val exitBtnLayout: View

    abstract val backToGameTextView: TextView

    /**
     * Added as the adapter footer after a submission, and only when the adapter has no footer yet;
     * null means no footer.
     */
    abstract val footView: View?

    var mGameId: Long = 0L

    /**
     * Resolved from the global Koin container on first access rather than at construction.
     */
    val accountInteractor: AccountInteractor by lazy { GlobalContext.get().get<AccountInteractor>() }

    val viewModel by viewModel<GameAssistantFloatingBallViewModel>()

    var mGamePackageName: String = ""

    /**
     * Keyed by menu position, so a page is bound to an index and not to a menu item; if the list
     * order changes, the page cached at that index is reused.
     */
    private val mFragmentList = SparseArray<Fragment>()

    /**
     * -1 means nothing has been shown yet, which makes init pick index 0 for the first emission.
     */
    private var mMenuIndex = -1

    /**
     * GAME_LIST items get the recommend page; every other type, including unknown ones, gets a
     * WebFragment whose url goes through fillOrientationInfo.
     */
    private fun createFragment(info: FloatingMenuInfo) : Fragment {
        val gamePackName = mGamePackageName
        val shelfId = info.shelfId
        val gameId = mGameId
        return if (FloatingMenuType.GAME_LIST.type == info.type) {
            RecommendGameFragment.getInstance(gamePackName,shelfId,gameId)
        } else {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString("url", fillOrientationInfo(info.url))
                    putString("statusBarColor", "#FFFFFF")
                    putBoolean("showTitle", false)
                    putBoolean("showStatusBar", false)
                    putBoolean("isCommunity", true)
                    putString("gamePackageName", gamePackName)
                }
            }
        }
    }

    // Pages opened from the landscape menu are told to use the horizontal layout
    private fun fillOrientationInfo(url: String?) : String? {
        // For example "page" becomes "page?showModel=horizontal" and "page?a=1" becomes
        // "page?a=1&showModel=horizontal"; a null or empty url is returned unchanged, as is every
        // url in the portrait subclass.
        var result = url
        if (!TextUtils.isEmpty(result)) {
            if (this !is GameAssistantMainPortraitFragment) {
                val sb = StringBuilder(result ?: "")
                sb.append(if (result?.contains("?") == true) "&" else "?")
                sb.append("showModel=horizontal")
                result = sb.toString()
            }
        }
        return result
    }

    /**
     * Each item is copied, so the previously submitted items are not mutated. Only the item at
     * position is marked selected, a null list yields an empty list, and an out-of-range position
     * leaves nothing selected.
     */
    private fun generateDiffSelectedData(list: List<FloatingMenuInfo>?, position: Int): List<FloatingMenuInfo> {
        val selectedData = mutableListOf<FloatingMenuInfo>()
        list?.forEachIndexed { index, floatingMenuInfo ->
            selectedData.add(floatingMenuInfo.copy().apply {
                isSelected = index == position
            })
        }
        return  selectedData
    }

    /**
     * Null here means no page exists yet for the index, which makes showContentFragment create
     * one.
     */
    private fun getRightShowFragment(index: Int) :Fragment? {
        val list = mFragmentList
        return list[index]
    }

    private fun initCommonView() {
        accountInteractor.userInfo.observe(viewLifecycleOwner) { userInfo ->
            userInfo ?: return@observe
            // UI writes wait until the view is resumed, so an emission that arrives while paused
            // is applied on return.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                userNameTextView.text = userInfo.nickname
                realNameStatusTextView.text = if (userInfo.bindIdCard) "已实名" else "未实名"
                realNameAuthTextView.setVisible(!userInfo.bindIdCard)
                setImageAvatar(userInfo.avatar)
            }
        }
        realNameAuthTextView.onClick {
            val gameId = mapOf("gameid" to mGameId)
            AnalyticsEvents.track(AnalyticsEvents.g_assistant_real_name_click, gameId)
            findNavController().navigate(R.id.realName, RealNameFragmentArgs(null, 7, -1, false).toBundle(), null)
        }
        // The activity is finished first; the main activity is then brought forward with
        // CLEAR_TOP, with NEW_TASK added only when the context is not an Activity, and finally the
        // process and game-session teardown runs.
        exitBtnLayout.onClick {
            activity?.finish()
            AnalyticsEvents.track(AnalyticsEvents.g_assistant_close_game_click, mapOf("gameid" to mGameId))
            val context = requireContext()
            val intent = Intent(context, ShowMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            ProcessController.killAll()
            ProcessController.resetState()
            GameSessionHelper.destroySession()
        }
        backToGameTextView.onClick {
            AnalyticsEvents.track(AnalyticsEvents.g_assistant_back_to_game_click, mapOf("gameid" to mGameId))
            activity?.finish()
        }
        menuRecyclerView.layoutManager = layoutManager
        menuRecyclerView.adapter = rvAdapter
        // Tapping the row that is already selected does nothing; any other tap redraws the
        // highlight and switches the content page.
        rvAdapter.setOnItemClickListener { _, _, position ->
            if (position == mMenuIndex) {
                return@setOnItemClickListener
            }
            refreshMenuState(position)
            showContentFragment(position, false)
        }
    }

    private fun refreshMenuState(position: Int) {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Reads the current menu value; if it is null, an empty list is submitted.
            val list = generateDiffSelectedData(viewModel.menuList.value, position)
            updateRecyclerViewData(list)
        }
    }

    private fun setImageAvatar(avatar: String?) {
        // A null avatar leaves the image as it is; the current drawable serves as the placeholder,
        // so the old picture stays visible while the new one loads.
        avatar?.run {
            Glide.with(this@BaseMenuMainFragment).asBitmap().load(this).placeholder(headImageView.drawable)
                .into(headImageView)
        }
    }

    private fun showContentFragment(index: Int = 0, isInit: Boolean = false) {
        // The index must lie in 0 until the menu size; for example, with three menus an index of 3
        // or -1 returns without changes.
        if (index >= (viewModel.menuList.value?.size ?: 0) || index < 0) {
            return
        }
        // isInit skips this check, so a fresh menu emission re-shows the current page, or creates
        // it if missing.
        if (!isInit && index == mMenuIndex) {
            return
        }
        trackAnalytics(index)
        mMenuIndex = index
        val transaction = childFragmentManager.beginTransaction()
        // Only cached pages at indexes below the current menu size are hidden.
        for (i in 0 until (viewModel.menuList.value?.size ?: 0)) {
            mFragmentList[i]?.let {transaction.hide(it)}
        }
        getRightShowFragment(index)?.let { transaction.show(it) } ?: createFragment(viewModel.menuList.value?.get(index) ?: FloatingMenuInfo()).also { fragment ->
            mFragmentList.put(index, fragment)
            transaction.add(R.id.flContainer, fragment)
        }
        // Allowing state loss lets the switch go through even after the state has been saved; the
        // switch may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Reached only after the range check in showContentFragment. Only GAME_LIST and H5 items
     * produce events, and the H5 event also carries the menu title.
     */
    private fun trackAnalytics(options: Int) {
        viewModel.menuList.value?.get(options)?.apply {
            if (FloatingMenuType.GAME_LIST.type == type) {
                AnalyticsEvents.track(AnalyticsEvents.g_assistant_menu_game_switch, mapOf("gameid" to mGameId))
            } else if (FloatingMenuType.H5.type == type) {
                AnalyticsEvents.track(AnalyticsEvents.g_assistant_menu_link, mapOf("gameid" to mGameId,"menu_title" to title))
            }
        }
    }

    override fun hasChildFragment(): Boolean {
        return true
    }

    private fun updateRecyclerViewData(list: List<FloatingMenuInfo>) {
        // The footer check runs in the completion callback, so repeated submissions attach the
        // footer once.
        rvAdapter.submitData(viewLifecycleOwner.lifecycle, list.toMutableList(), false) {
            if (!rvAdapter.hasFooterLayout()) {
                footView?.let{ rvAdapter.addFooterView(it) }
            }
        }
    }

    override fun init() {
        initCommonView()
        viewModel.menuList.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // The current selection is kept across emissions; only the first emission falls
                // back to index 0.
                val showPosition = if (mMenuIndex >= 0) mMenuIndex else 0
                val generateList = generateDiffSelectedData(it, showPosition)
                updateRecyclerViewData(generateList)
                showContentFragment(if (mMenuIndex >= 0) mMenuIndex else 0, true)
            }

        }
    }

    override fun loadFirstData() {
        // The result arrives through viewModel.menuList, which the observer in init handles.
        viewModel.loadData(mGameId)
    }

}
