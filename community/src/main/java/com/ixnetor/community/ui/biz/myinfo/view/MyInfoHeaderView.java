/*
 * Shows the signed-in user's profile header (avatar, nickname, uid, sex and age, level badge, and
 * friend, follow and fan counts) and turns taps into navigation for that account. initUI fills
 * every field from a home-page entity and stores the fan count, which setChangeFansFollowNum later
 * changes by deltas. onClick handles the avatar, edit, copy, friend, follow and fan views, and
 * initUI registers it on the copy button. The invite text uses its own RxView click stream.
 * Navigation goes through the BaseView given to the first constructor.
 */
package com.ixnetor.community.ui.biz.myinfo.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewMyinfoHeaderLayoutBinding;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.myinfo.fragment.FriendFragment;
import com.ixnetor.community.ui.biz.zone.fragment.TakeCareContainerFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneFenSiListFragment;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

/***
 * 个人信息顶部布局
 */

public class MyInfoHeaderView extends RelativeLayout implements View.OnClickListener {

    private ViewMyinfoHeaderLayoutBinding mBinding;
    private BaseView mBaseView;
    private YzImageView ivUserLevelIcon;

    public MyInfoHeaderView(Context context, BaseView baseView) {
        super(context);
        initView();
        // Assigning this after initView still works for the invite handler, because the lambda
        // reads mBaseView only when a click arrives.
        mBaseView = baseView;
    }

    public MyInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_myinfo_header_layout, this, true);
        // Binds this view so the layout's click handlers route to
        // onClick; executePendingBindings applies it at once.
        mBinding.setVariable(BR.myInfoHeaderView, this);
        mBinding.executePendingBindings();
        ivUserLevelIcon = mBinding.ivUserLevelIcon;

        // 邀请赚现金
        RxView.clicks(mBinding.tvInvite)
                .subscribe(aVoid -> {
                    // Each click logs an analytics event, then opens the invite web page whose
                    // address is built from the relative path.
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_invitationbonus");
                    GoWebHelper.getInstance().goWebDefault(mBaseView, WebUrlHelper.getInstance().getUrl("/cherry/newShare/index.html"), true);
                });
    }

    public void setFace(String url) {
        // The url is passed through UiTool.getSrcPic before it is loaded as a small image into the
        // avatar.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(url), mBinding.headerAvatar);
    }


    /**
     * The badge shows the given text and stays visible until the fan list is opened in onClick.
     */
    public void setFansFollowUnReadNum(String unReadNum) {
        mBinding.yzFansFollowUnreadNum.setText(unReadNum);
        mBinding.yzFansFollowUnreadNum.setVisibility(View.VISIBLE);
    }

    /**
     * Fan count is set from server data in initUI and then changed locally by
     * setChangeFansFollowNum.
     */
    private int fansCount;

    /**
     * Takes a delta, not an absolute value, and clamps at zero: 2 fans with a change of -5 shows
     * 0, and 3 fans with +1 shows 4.
     */
    public void setChangeFansFollowNum(int changeFansNum) {
        fansCount += changeFansNum;
        if (fansCount < 0) {
            fansCount = 0;
        }
        mBinding.fansCount.setText(fansCount + "");
    }

    public void setName(String name) {
        mBinding.nickNameTv.setText(name);
    }

    public void initUI(MyZoneHomePageDataEntity bean) {
        // Returns early and leaves whatever values are already on screen when the entity or its
        // data section is null.
        if (bean == null || bean.getData() == null) {
            return;
        }

        // 显示用户信息
        setFace(bean.getZoneInfo().getFace());
        setName(bean.getZoneInfo().getNickname());

        mBinding.firflyNumberTv.setText(bean.getZoneInfo().getUid() + "");
        mBinding.friendCount.setText(bean.getData().getMyfriends() + "");
        mBinding.careCount.setText(bean.getData().getMyfollow() + "");
        // The server value is stored so that later deltas build on it.
        fansCount = bean.getData().getFollowme();
        mBinding.fansCount.setText("" + fansCount);
        mBinding.firflyNumberTvCopy.setOnClickListener(this);
        mBinding.sexInfo.setSex(bean.getZoneInfo().getSex(), bean.getZoneInfo().getAge());

        // A level of 0 or below hides the badge. A positive level is mapped to an icon by
        // LevelHotDataUiUpdateUtils.
        if (bean.getZoneInfo().getLevel() > 0) {
            ivUserLevelIcon.setVisibility(VISIBLE);
            LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(bean.getZoneInfo().getLevel(), ivUserLevelIcon);
        } else {
            ivUserLevelIcon.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.header_avatar:
            case R.id.iv_goto_editor:
                // Both views open the zone page of the current account, using the uid from
                // AccountInfoUtils rather than the uid text shown in the header.
                BusinessHelper.getInstance().goZonePage(mBaseView, AccountInfoUtils.getCurrentUid());
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_headpic_userhomepage");//用户点击了个人主页
                break;

            case R.id.firfly_number_tv_copy:
                // Copies only when the uid text is non-empty, so a tap before initUI has filled it
                // shows no toast.
                if (!StringUtils.isEmpty(mBinding.firflyNumberTv.getText().toString())) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.copy_success));
                    SystemTool.copyToClipboard(getContext(), mBinding.firflyNumberTv.getText().toString());
                }
                break;

            case R.id.friend_layout:
                mBaseView.startFragment(FriendFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_friends");
                break;

            case R.id.care_layout:// 关注用户列表
                FragmentIntent intent = new FragmentIntent(TakeCareContainerFragment.class);
                // The follow list opens for the current account, with its uid passed as a string
                // under the fragment's USER_ID key.
                intent.putString(TakeCareContainerFragment.USER_ID, "" + AccountInfoUtils.getCurrentUid());
                mBaseView.startFragment(intent);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_follow");
                break;

            case R.id.fans_layout://个人中心粉丝列表，
                FragmentIntent fansIntent = new FragmentIntent(ZoneFenSiListFragment.class);
                fansIntent.putString("user_id", "" + AccountInfoUtils.getCurrentUid());
                mBaseView.startFragment(fansIntent);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_fans");
                // Opening the fan list hides the unread badge that setFansFollowUnReadNum showed.
                mBinding.yzFansFollowUnreadNum.setVisibility(View.GONE);
                break;
        }
    }

}
