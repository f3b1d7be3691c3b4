package com.ixnetor.community.ui.biz.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZhaiRelatedMainBinding;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendFragment;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaixinFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouFragment;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.biz.main.contract.ZhaiRelatedMainContract;
import com.ixnetor.community.ui.biz.main.model.ZhaiRelatedMainModel;
import com.ixnetor.community.ui.biz.main.presenter.ZhaiRelatedMainPresenter;
import com.ixnetor.community.ui.widget.TabArrowIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 3 of the home shell, the messages tab: recent chats and friends as two pages under the
 * tab row, with search and add-friend buttons in the title bar.
 */
public class ZhaiRelatedMainFragment extends YzBaseFragment<FragmentZhaiRelatedMainBinding, ZhaiRelatedMainModel,
        ZhaiRelatedMainPresenter> implements ZhaiRelatedMainContract.View, TabArrowIndicatorView.OnTabClickListener,
        View.OnClickListener {

    private final List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhai_related_main;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        mFragmentList.add(new ZhaixinFragment());
        mFragmentList.add(new ZhaiyouFragment());
        // Page titles are the tab row's labels, "-" separated like the row's own attribute.
        String[] titles = ResourceUtils.getString(R.string.zhaixin_arr).split("-");
        binding.fragmentVp.setAdapter(new FragmentVpAdapter(fragmentManager, mFragmentList, titles));
        binding.fragmentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabArrowView.selectIndicator(position);
            }
        });
        binding.tabArrowView.setOnTabClickListener(this);
        binding.ibHomeSearchFriend.setOnClickListener(this);
        binding.imbtnMore.setOnClickListener(this);
        binding.imgZhaiTitleFriend.setOnClickListener(this);
    }

    @Override
    public void onTabClick(int i) {
        binding.fragmentVp.setCurrentItem(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_home_search_friend:
                startFragment(SearchFriendFragment.class);
                break;
            case R.id.imbtn_more:
                startFragment(AddFriendFragment.class);
                break;
            case R.id.img_zhai_title_friend:
                binding.fragmentVp.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
