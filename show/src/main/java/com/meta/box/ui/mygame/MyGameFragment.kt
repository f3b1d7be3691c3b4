/*
 * Hosts a two-tab screen of played games, where each tab is a page fragment in a ViewPager2 and
 * the TabLayout shows custom TextView labels. In edit mode the user can select played games and
 * delete them through a confirm dialog. The fragment keeps editMode and the current tab in its own
 * fields and mirrors them into MyGameViewModel. LiveData observers on selection, edit mode, played
 * games and deletions redraw the edit, delete and select-all buttons. The tab and edit mode are
 * written to the saved state and read back when the view is recreated.
 */
package com.meta.box.ui.mygame

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meta.analytics.Analytics
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.data.base.LoadResult
import com.meta.box.data.model.MyGameItem
import com.meta.box.databinding.FragmentMyGameBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.util.extension.clickWithTrigger
import com.meta.box.util.extension.toast
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MyGameFragment : BaseFragment() {
    override fun getFragmentName() = "我的游戏"

    override fun hasChildFragment() = true

    companion object {
        /**
         * Bundle keys under which onSaveInstanceState stores the tab and edit mode, and which
         * onViewCreated reads back.
         */
        private const val KEY_CURRENT_SELECTED_TAB_POSITION = "KEY_CURRENT_SELECTED_TAB_POSITION"
        private const val KEY_CURRENT_EDIT_MODE = "KEY_CURRENT_EDIT_MODE"
    }

    private val myGameBinding: FragmentMyGameBinding by LifecycleViewBindingProperty {
        FragmentMyGameBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentMyGameBinding = myGameBinding

    val viewModel: MyGameViewModel by viewModel()

    /**
     * Kept in step with the view model by toggleEditMode; its value is restored from saved state
     * and is reapplied when the view is set up.
     */
    var editMode: Boolean = false

    /**
     * Position of the selected tab. Only position 0 allows the edit button and the edit-mode back
     * handling.
     */
    private var currentSelectTabPosition = 0

    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Updates the tab position before computing the edit button's visibility, because that check
     * reads the new position. It then reapplies the current edit mode so the bottom bar, pager
     * swiping and click blocker match it on the new tab.
     */
    private val onTabSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            setTabTextSelected(tab.customView as? TextView, true)
            Timber.d("onTabSelected")
            currentSelectTabPosition = tab.position
            toggleEditMode(editMode)
            binding.tvEdit.isVisible =
                currentSelectTabPosition == 0 && !viewModel.playedGameLiveData.value?.data.isNullOrEmpty()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabTextSelected(tab.customView as? TextView, false)
            Timber.d("onTabUnselected")
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    }

    /**
     * The selected label is drawn at full size and bold, the others at 0.875 scale. For example,
     * an 18sp label shrinks to about 15.75sp. postInvalidate asks the view to redraw with the new
     * paint setting.
     */
    private fun setTabTextSelected(tabText: TextView?, selected: Boolean) {
        if (selected) {
            tabText?.scaleX = 1f
            tabText?.scaleY = 1f
            tabText?.paint?.isFakeBoldText = true
        } else {
            tabText?.scaleX = 0.875f
            tabText?.scaleY = 0.875f
            tabText?.paint?.isFakeBoldText = false
        }
        tabText?.postInvalidate()
    }

    /**
     * The delete button's selected state doubles as the flag that its click handler checks before
     * deleting anything.
     */
    private fun toggleDeleteBtn(deletable: Boolean) {
        binding.tvDelete.isSelected = deletable
    }

    /**
     * Edit mode turns on the bottom action bar and the overlay that swallows clicks, and it stops
     * swiping between pages. checkState is false when the change came from the view model, so the
     * value is not pushed back to it.
     */
    private fun toggleEditMode(editMode: Boolean, checkState: Boolean = true) {
        this.editMode = editMode
        if (editMode) {
            binding.tvEdit.text = "完成"
            binding.clBottomHandle.isVisible = true
            binding.viewPager.isUserInputEnabled = false
            binding.viewClickIntercept.isVisible = true
        } else {
            binding.tvEdit.text = "编辑"
            binding.clBottomHandle.isVisible = false
            binding.viewPager.isUserInputEnabled = true
            binding.viewClickIntercept.isVisible = false
        }
        if (checkState) {
            viewModel.setEditMode(editMode)
        }
    }

    private fun toggleSelectAllBtn() {
        // Checked only when the list is not empty and every played game is selected
        val playedGames = viewModel.playedGameLiveData.value?.data
        binding.tvSelectAll.isSelected =
            !playedGames.isNullOrEmpty() && playedGames.indexOfFirst { !it.selected } < 0
    }

    /**
     * Called by the mediator for each tab. Position 0 and every other position get different fixed
     * labels, and the style starts from whether that position is the stored selected tab.
     */
    private fun configureTab(tab: TabLayout.Tab, currentPosition: Int) {
        val tabText = TextView(requireContext()).apply {
            text = if (currentPosition == 0) "我的游戏" else "历史玩过"
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.color_my_game_tab_text_selector
                )
            )
            textSize = 18f
            setTabTextSelected(this, currentPosition == currentSelectTabPosition)
        }
        tab.customView = tabText
    }

    /**
     * The delete button is enabled when at least one game is selected, and the select-all state is
     * recomputed from the played list. For example, 0 selected disables delete, and 3 of 3
     * selected checks select-all.
     */
    private fun onSelectedListChanged(selectedGames: ArrayList<MyGameItem>?) {
        toggleDeleteBtn(!selectedGames.isNullOrEmpty())
        toggleSelectAllBtn()
        binding.tvEdit.isVisible =
            currentSelectTabPosition == 0 && !viewModel.playedGameLiveData.value?.data.isNullOrEmpty()
    }

    private fun onEditModeChanged(flag: Boolean) {
        toggleEditMode(flag, false)
    }

    /**
     * The edit button shows only on the first tab and only when the loaded played list has items.
     */
    private fun onPlayedGamesChanged(playedGame: LoadResult<MyGameItem>) {
        binding.tvEdit.isVisible = currentSelectTabPosition == 0 && playedGame.data.isNotEmpty()
    }

    private fun onDeleteGamesChanged(deleteGames: List<MyGameItem>?) {
        binding.tvEdit.isVisible =
            currentSelectTabPosition == 0 && !viewModel.playedGameLiveData.value?.data.isNullOrEmpty()
    }

    /**
     * On the first tab, back and the back arrow leave edit mode first. Otherwise they pop the
     * navigation stack.
     */
    fun goBack() {
        if (editMode && currentSelectTabPosition == 0) {
            toggleEditMode(false)
        } else {
            findNavController().popBackStack()
        }
    }

    override fun init() {
        // Tied to the view lifecycle, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            goBack()
        }
        binding.viewClickIntercept.setOnClickListener {
            // Consumes clicks so the pages underneath can't be touched in edit mode
        }
        binding.ibBack.clickWithTrigger {
            goBack()
        }
        // Does nothing when there are no played games. The analytics event fires only when
        // entering edit mode, not when leaving it.
        binding.tvEdit.clickWithTrigger {
            if (viewModel.playedGameLiveData.value?.data.isNullOrEmpty()) {
                return@clickWithTrigger
            }
            toggleEditMode(!editMode)
            if (editMode) {
                Analytics.send(
                    AnalyticsEvents.EVENT_MY_GAME_EDIT_CLICK,
                    "fromedittype" to 1
                )
            }
        }
        binding.tvDelete.clickWithTrigger {
            val selectedGames = viewModel.selectedList.value
            // Requires both the button's selected flag and a non-empty selection in the view
            // model. Otherwise it shows a toast and stops.
            if (!it.isSelected || selectedGames.isNullOrEmpty()) {
                toast("请选择需要删除的游戏")
                return@clickWithTrigger
            } else {
                val selectedCount = selectedGames.size
                Analytics.send(
                    AnalyticsEvents.EVENT_MY_GAME_DELETE_CLICK,
                    "selectedcount" to selectedCount
                )
            }
            SimpleDialogFragment.Builder(this).apply {
                setTitle("要删除这些游戏吗？", true)
                setContent("如果该游戏是单机游戏删除后无法找回数据，若进行了充值其充值数据也无法找回。", true)
                setLeftButton("取消", true, false)
                setRightButton("确认删除", true, true)
                // Deletes the list captured when the button was clicked.
                setOnRightClick {
                    viewModel.deleteGames(selectedGames)
                }
                setOnLeftClick { }
            }.show(null)
            Analytics.send(AnalyticsEvents.EVENT_MY_GAME_DELETE_DIALOG_SHOW)
        }
        binding.tvSelectAll.clickWithTrigger { view ->
            view.isSelected = !view.isSelected
            viewModel.selectAllGame(view.isSelected)
            if (view.isSelected) Analytics.send(AnalyticsEvents.EVENT_MY_GAME_SELECT_ALL)
        }
        // Two fixed pages. Positions 0 and 1 create page fragments with arguments 1 and 2, and any
        // other position throws.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> MyGamePageFragment.newInstance(1)
                    1 -> MyGamePageFragment.newInstance(2)
                    else -> throw IllegalStateException("no support type")
                }
            }
        }
        // The two true flags make the tabs refresh when the adapter changes and make tab clicks
        // scroll the pager smoothly.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, position ->
            configureTab(tab, position)
        }
        tabLayoutMediator.attach()
        binding.tabLayout.addOnTabSelectedListener(onTabSelectListener)
        // Applies the edit mode and button states that already exist, for example those restored
        // from saved state, to the new views.
        toggleEditMode(editMode)
        toggleDeleteBtn(!viewModel.selectedList.value.isNullOrEmpty())
        toggleSelectAllBtn()
    }

    override fun loadFirstData() {
        viewModel.initDownloadGameProgress(this)
        // These observers use the fragment itself as lifecycle owner, and their callbacks redraw
        // the edit, delete and select-all buttons.
        viewModel.selectedList.observe(this, ::onSelectedListChanged)
        viewModel.editModeLiveData.observe(this, ::onEditModeChanged)
        viewModel.playedGameLiveData.observe(this, ::onPlayedGamesChanged)
        viewModel.deleteGameLiveData.observe(this, ::onDeleteGamesChanged)
    }

    override fun onDestroyView() {
        // Detaches the mediator and listener before super, while the binding's views are still
        // reachable.
        tabLayoutMediator.detach()
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectListener)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("onSaveInstanceState")
        outState.putInt(KEY_CURRENT_SELECTED_TAB_POSITION, currentSelectTabPosition)
        outState.putBoolean(KEY_CURRENT_EDIT_MODE, editMode)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the saved values before the super call, so any view setup it triggers sees the
        // restored tab and edit mode.
        savedInstanceState?.also {
            currentSelectTabPosition =
                it.getInt(KEY_CURRENT_SELECTED_TAB_POSITION, currentSelectTabPosition)
            editMode = it.getBoolean(KEY_CURRENT_EDIT_MODE, editMode)
        }
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
    }
}
