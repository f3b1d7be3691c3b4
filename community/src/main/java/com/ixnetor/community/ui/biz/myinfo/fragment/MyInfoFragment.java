/*
 * Drives the current user's info screen: a header view and a content view are stacked in the
 * container, and MyInfoPresenter fills them through the MyInfoContract.View callbacks. Page data
 * is requested at start, on pull-to-refresh, when the fragment is shown again, when its task
 * resumes and on some bus events, while zone photos and the fans/follow unread count are requested
 * only in initView. Each successful page load also writes diamond, chip and face into the cached
 * current user and saves it.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentMyInfoLayoutBinding;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter;
import com.ixnetor.community.ui.biz.myinfo.contract.MyInfoContract;
import com.ixnetor.community.ui.biz.myinfo.model.MyInfoModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.MyInfoPresenter;
import com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView;
import com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

public class MyInfoFragment extends YzBaseFragment<FragmentMyInfoLayoutBinding, MyInfoModel, MyInfoPresenter>
        implements View.OnClickListener, MyInfoItemAdapter.ItemClickCallBack, MyInfoContract.View {

    /**
     * Both views are built in initView with this fragment passed in, and every data callback
     * writes into them, so callbacks must not arrive before initView.
     */
    private MyInfoContentView mMyInfoContentView;
    private MyInfoHeaderView mMyInfoHeaderView;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Registration is what lets the @Subscribe onEvent handler below receive EditInfoEvent
        // posts.
        registerEventBus();
        refreshLayout = binding.refreshLayout;
        mMyInfoHeaderView = new MyInfoHeaderView(getContext(), this);
        mMyInfoContentView = new MyInfoContentView(getContext(), this);
        binding.container.addView(mMyInfoHeaderView);
        binding.container.addView(mMyInfoContentView);
        // The lambda parameter shadows the field; a pull reloads page data only, not photos or the
        // unread count.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.getMyInfoData());
        presenter.getMyInfoData();
        presenter.getOtherInfoData(AccountInfoUtils.getCurrentUid());
        presenter.getFansFollowUnReadNum();
        binding.yzTitleBar.getRightView().setOnClickListener(v -> {
            startFragment(SettingFragment.class);
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage");
        });
        // Cast to YzImageView and held as final so the image loader's callback can set the blurred
        // bitmap on it.
        final YzImageView imageView = (YzImageView) binding.pullZoneView;

        // 用当前头像生成模糊背景
        ImageLoaderHelper.getInstance().getBitmapWithoutImageView(getContext(), UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face),
                100,
                100,
                false,
                -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
                    @Override
                    public void getOriginalBitmap(Bitmap bitmap) {
                        super.getOriginalBitmap(bitmap);
                        imageView.setImageBitmap(ImageUtil.getBlurBitmap(bitmap));
                    }
                });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload; hiding does nothing.
        if (!hidden) {
            presenter.getMyInfoData();
        }
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void getDataSuc(MyZoneHomePageDataEntity result) {
        // Header and content are updated before the null check, so they receive the result even
        // when getData is null.
        mMyInfoHeaderView.initUI(result);
        mMyInfoContentView.setmZoneDataEntity(result.getData(), result.getZoneInfo());
        if (result.getData() != null) {
            // The title is made visible but fully transparent, so the nickname is in place without
            // showing yet.
            binding.yzTitleBar.setTitleText(result.getZoneInfo().getNickname());
            binding.yzTitleBar.getTitleView().setVisibility(View.VISIBLE);
            binding.yzTitleBar.getTitleView().setAlpha(0f);
            // Diamond and chip come from getData while face comes from getZoneInfo; saveChange
            // persists the edited cached user.
            RespSyncMe.UserEntity user = AccountInfoUtils.getCurrentUser();
            user.diamond = result.getData().getDiamond();
            user.face = result.getZoneInfo().getFace();
            user.chip = result.getData().getChip();
            AccountInfoUtils.saveChange();
        }
    }

    @Override
    public void getDataFail(String result) {
        // A null or empty message falls back to the generic net_error string.
        YzToastUtils.show(TextUtils.isEmpty(result) ? ResourceUtils.getString(R.string.net_error) : result);
    }

    @Override
    public void setFansFollowUnReadNum(String unRead) {
        mMyInfoHeaderView.setFansFollowUnReadNum(unRead);
    }

    @Override
    public void getOtherDataSuc(RespZonePersonalInfoEntityV1 respZonePersonalInfoEntityV1) {
        // A null response or null photo list leaves the photos already shown in place.
        if (respZonePersonalInfoEntityV1 != null && respZonePersonalInfoEntityV1.getPhotos() != null) {
            mMyInfoContentView.setmPhotoList(respZonePersonalInfoEntityV1.getPhotos());
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void itemClick(MyInfoItemAdapter.ItemType type) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_info_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(EditInfoEvent event) {
        // Types not listed are ignored; 14, 16 and 19 all lead to the same page reload.
        switch (event.type) {
            case 14:
            case 16:
                presenter.getMyInfoData();
                break;
            case 15:
                mMyInfoContentView.resetDiamond();
                break;
            case 19:
                presenter.getMyInfoData();
                break;
            case 30:
                // Here the integer goes through the presenter, while type 47 sets it directly on
                // the header.
                presenter.setFansFollowUnReadNum(event.integerValue);
                break;
            case 47:
                mMyInfoHeaderView.setChangeFansFollowNum(event.integerValue);
                break;
        }
    }

    @Override
    public void onResumeInMyTask() {
        super.onResumeInMyTask();
        // The null check skips the reload when this hook runs with no presenter attached.
        if (presenter != null) {
            presenter.getMyInfoData();
        }
    }

}
