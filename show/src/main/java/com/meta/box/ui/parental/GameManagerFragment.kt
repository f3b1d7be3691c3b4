package com.meta.box.ui.parental

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.meta.box.databinding.FragmentGameManagerBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.extension.click
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The parental game manager (`gameManagerFragment`): the game categories, the recently played
 * games and the game search as tabs, each row locked or unlocked for the child ([GameManagerModel]).
 */
class GameManagerFragment : BaseFragment() {

    private val managerBinding: FragmentGameManagerBinding by LifecycleViewBindingProperty {
        FragmentGameManagerBinding.inflate(viewBindingLayoutInflater())
    }
    private val viewModel: GameManagerModel by viewModel()

    override fun getBinding(): FragmentGameManagerBinding = managerBinding

    override fun getFragmentName(): String = "家长中心-游戏管理页"

    override fun init() {
        managerBinding.tvTitle.setText(R.string.parental_game_manage)
        managerBinding.ibBack.click { findNavController().navigateUp() }
        managerBinding.ibClose.click { findNavController().navigateUp() }
        val titles = intArrayOf(R.string.parental_game_manager_category, R.string.parental_game_manager_recent, R.string.parental_game_manager_search)
        val pager: ViewPager2 = requireNotNull(managerBinding.root.findViewById(R.id.view_pager))
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> GameCategoryListFragment()
                1 -> GameCategoryRecentListFragment()
                else -> GameCategorySearchListFragment()
            }
        }
        TabLayoutMediator(managerBinding.tabLayout, pager) { tab, position -> tab.setText(titles[position]) }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.setCategoryTabSelectedItemPosition(position)
            }
        })
        viewModel.categoryTabSelectItemLiveData.value?.let { pager.setCurrentItem(it, false) }
    }

    override fun loadFirstData() {
    }
}
