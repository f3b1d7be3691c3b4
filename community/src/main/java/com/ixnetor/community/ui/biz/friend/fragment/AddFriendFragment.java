/*
 * Shows the current user's id, a grid of share targets and a fake search box. Tapping the box
 * slides the page up by the box's recorded offset, then swaps the page for a popup search view and
 * opens the keyboard; dismissing the popup slides the page back. Searches go through the
 * presenter, whose results return via onDoSearchResult to the inner handler registered on the
 * popup view. The offset is read once by a pre-draw listener, so the slide depends on the first
 * layout having happened, and the handler is unregistered in onDestroy.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.FragmentAddFriendBinding;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.ShareItem;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.friend.adapter.ShareAdapter;
import com.ixnetor.community.ui.biz.friend.contract.AddFriendContract;
import com.ixnetor.community.ui.biz.friend.model.AddFriendModel;
import com.ixnetor.community.ui.biz.friend.presenter.AddFriendPresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.widget.ContactSearchView;
import com.ixnetor.community.util.UiTool;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class AddFriendFragment extends YzBaseFragment<FragmentAddFriendBinding, AddFriendModel, AddFriendPresenter>
        implements AddFriendContract.View {

    private ShareAdapter mAdapter;
    /**
     * Created in initSearchHandler and registered with the popup view; search results reach the
     * popup side through it.
     */
    private ContactSearchView.ContactSearchHandler mSearchHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_friend;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        binding.tvIxnetorId.setText(ResourceUtils.getString(R.string.yabo_id_str)
                + AccountInfoUtils.getCurrentUid());

        //初始化分享view的adapter
        mAdapter = new ShareAdapter(activity);
        binding.gvShareView.setAdapter(mAdapter);

        //分享view的点击事件
        binding.gvShareView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareItem item = (ShareItem) mAdapter.getItem(position);
                presenter.share(item.platform);
            }
        });

        //伪输入框的点击事件，弹出搜索页面
        binding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactSearchView();
            }
        });

        // The position listener is attached here, before the first frame, so etSearchPos is filled
        // by the time the box can be tapped.
        initEditPos();
        initSearchHandler();
        //分享框初始数据
        presenter.initShare();
        // ADJUST_PAN pans the window instead of resizing it when the keyboard appears.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initEditPos() {
        binding.searchView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first so the position is read only once, from the first laid-out
                // frame.
                binding.searchView.getViewTreeObserver().removeOnPreDrawListener(this);
                binding.searchView.getLocationInWindow(etSearchPos);
                // Subtracts the status bar height from the window y. For example, a box at y=300
                // in the window with a 75px status bar gives 225, the distance the page later
                // slides up.
                etSearchPos[1] -= SystemTool.getStatusBarHeight(YzApplication.context);
                return true;
            }
        });
    }

    /**
     * Index 0 holds x and index 1 holds y; only y is used, as the slide distance in both
     * directions.
     */
    private int[] etSearchPos = new int[2];

    //初始化搜索框handler
    private void initSearchHandler() {
        mSearchHandler = new ConcurrentContactSearchHandler();
        // Registering links the handler to the popup view; onDestroy registers null to drop that
        // link.
        mSearchHandler.register(binding.popupSearchView);
        binding.popupSearchView.setBaseView(this);
        binding.popupSearchView.setContactSearchHandler(mSearchHandler);
    }

    @Override
    public void onInitShareResult(List<ShareItem> data) {
        // A null or empty list leaves the adapter's current data and display unchanged.
        if (CollectionUtils.isNotEmpty(data)) {
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDoSearchResult(SearchFriendListBean bean, int currentPage, boolean isCorrectStr) {
        // Hands the result to the search handler instead of touching views here; currentPage tells
        // it which page this result belongs to.
        mSearchHandler.notifyUpdate(bean, currentPage, isCorrectStr);
    }

    @Override
    public void showGetDataFail() {
        binding.popupSearchView.showGetDataFail();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume adds a one-shot listener that moves focus to the root layout just before the
        // next draw.
        binding.rlParent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.rlParent.getViewTreeObserver().removeOnPreDrawListener(this);
                binding.rlParent.requestFocus();
                return true;
            }
        });
    }

    private void showContactSearchView() {
        // Slides the page from 0 up to minus the recorded offset, so the fake box rises by its
        // distance from the top of the content area.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rlParent, "translationY", 0, -etSearchPos[1]);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The popup's input is found by id from the root and focused only after the slide
                // ends. The page is then hidden and the popup shown.
                View et_search = binding.getRoot().findViewById(R.id.et_search);
                et_search.requestFocus();
                KeyboardUtil.showKeyboard(et_search);

                binding.rlParent.setVisibility(View.GONE);
                binding.popupSearchView.setVisibility(View.VISIBLE);
            }
        });

        animator.start();
    }

    private class ConcurrentContactSearchHandler extends ContactSearchView.ContactSearchHandler{

        @Override
        public void onViewDismiss() {

            // The page is made visible before it animates back from the raised offset to 0. The
            // popup is hidden only when that slide ends, so both are visible during the animation.
            binding.rlParent.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rlParent,"translationY", -etSearchPos[1], 0);

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.popupSearchView.setVisibility(View.GONE);
                }
            });
            animator.start();

            UiTool.hideKeyboard(activity);
        }

        @Override
        public void doSearch(String keyword) {
            LogUtils.debug("开始请求 精确搜索联系人");
            TalkingDataHelper.getINSTANCE().onEvent(getContext(),"message_friend_more_addfriend_search");

            // A fresh search resets the presenter's page to 0, while doSearchMore leaves it as is
            // so the presenter continues from its current page.
            presenter.currentPage = 0;
            presenter.doSearch(keyword);
        }

        @Override
        public void onNoDataToHotClick() {
            // Switches MainFragment to index 0 through the switch action with single-task launch,
            // then closes this fragment.
            FragmentIntent intent = new FragmentIntent(MainFragment.class);
            intent.setAction("com.ixnetor.community.ACTION_SWITCH_FRAGMENT");
            intent.putInt("extra_fragment_index", 0);
            intent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TASK);
            startFragment(intent);
            finish();
        }

        @Override
        public void doSearchMore(String keyword) {
            presenter.doSearch(keyword);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the registration made in initSearchHandler.
        mSearchHandler.register(null);
    }

}
