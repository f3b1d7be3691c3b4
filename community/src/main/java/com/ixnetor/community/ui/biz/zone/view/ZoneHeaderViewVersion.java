/*
 * Shows the top part of a zone page: the avatar, the follow and fan counts, a live status
 * indicator and up to three income avatars that open a rank page. The constructors inflate a
 * data-binding layout and collect the three income image views in order. initUI binds a
 * ZoneHomeDataEntity and, only when the entity is complete, sets the click listeners that onClick
 * relies on. Taps on the status indicator go to a UserStateListener unless setGoRoomClickListener
 * replaces the handler.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewZonePageHeaderVersionBinding;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneYingHuoRankFragment;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪萤主播页顶部付费流萤收入相关布局
 */
public class ZoneHeaderViewVersion extends LinearLayout implements View.OnClickListener {

    /**
     * Created in initView during construction, so every public method can use it once the view
     * exists.
     */
    ViewZonePageHeaderVersionBinding    mBinding;
    private BaseFragment mBaseView;
    private UserStateListener    userStateListener;
    private TextView tvInfoStatus;

    /**
     * Callbacks for a tap on the live status view, depending on whether the user is in a room or
     * in a call.
     */
    public interface UserStateListener {
        void goToLiveRoom();

        void goToSingleCall();
    }

    public ZoneHeaderViewVersion(Context context) {
        this(context,null);
    }

    public ZoneHeaderViewVersion(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ZoneHeaderViewVersion(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the three-argument constructor, which the other two constructors reach through
     * this(...).
     */
    private void initView(){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_zone_page_header_version,
                                           this, true);
        mBinding.firstLayout.setIconRes(R.mipmap.zone_firefly_corner_mark_first);
        mBinding.secondLayout.setIconRes(R.mipmap.zone_firefly_corner_mark_sencond);
        mBinding.thirdLayout.setIconRes(R.mipmap.zone_firefly_corner_mark_third);
        // Adding in first, second, third order makes list index i show the i-th charm user in
        // initUI.
        mFireFlyIncomeHeaders.add(mBinding.fireflyIncomeFirst);
        mFireFlyIncomeHeaders.add(mBinding.fireflyIncomeSecond);
        mFireFlyIncomeHeaders.add(mBinding.fireflyIncomeThird);
    }

    private ZoneDataEntityV1    mZoneDataEntity;
    private ZoneInfoEntityV1    mZoneInfoEntity;
    /**
     * The field initializer runs right after super(...) and before the constructor calls initView,
     * so the list exists when initView adds to it.
     */
    private List<YzImageView>   mFireFlyIncomeHeaders = new ArrayList<>();
    /**
     * Only the top three income avatars are shown, one per header image.
     */
    private final int MAX_FIREFLY_INCOME_COUNT = 3;


    /**
     * The same listener is used for both the follow and fans areas, so it has to tell them apart
     * by the view it receives.
     */
    public void setFansAndCareAboutClick(OnClickListener clickListener) {
        mBinding.careaboutLayout.setOnClickListener(clickListener);
        mBinding.fansLayout.setOnClickListener(clickListener);
    }

    /**
     * Nothing is bound unless the entity, its data and its zone info are all present; the fragment
     * is kept for the rank page navigation either way.
     */
    public void initUI(ZoneHomeDataEntity entity, BaseFragment baseFragment) {
        // Stored before the null check, so a later rank page tap uses this fragment even if the
        // data was incomplete.
        mBaseView = baseFragment;
        if (entity != null && entity.getData() != null && entity.getZoneInfo() != null) {
            mZoneInfoEntity = entity.getZoneInfo();
            setFace(mZoneInfoEntity.getFace());
            mZoneDataEntity = entity.getData();
            mBinding.careaboutCount.setText("" + mZoneDataEntity.getMyfollow());
            mBinding.fansCount.setText("" + mZoneDataEntity.getFollowme());
            //主播脸部往右下角， 点击进入直播 。
            if (!("" + mZoneInfoEntity.getUid()).equals(AccountInfoUtils.getCurrentUid())) {
                // Reached only when the zone's uid, turned into a string, differs from the current
                // account's uid; the viewer's own zone hides the indicator.
                setViewPositionAndShowUserStatus(mZoneDataEntity.getLiveState(), mZoneDataEntity.getVideoState(),
                                                 mZoneDataEntity.getChatWith().getVideoSwitch());
            } else {
                mBinding.liveAnimView.setVisibility(View.GONE);
            }
            // For example, 5 charm users leave index at 3 and only the first three avatars are
            // loaded, while exactly 3 users also give 3.
            int index = MAX_FIREFLY_INCOME_COUNT;
            // With fewer than three charm users only that many avatars are loaded and the rest
            // keep their previous images.
            if (mZoneDataEntity.getCharmUsers().size() <= 3) {
                index = mZoneDataEntity.getCharmUsers().size();
            }
            for (int i = 0; i < index; i++) {
                ZoneDataEntityV1.ZoneUserVo userVo = mZoneDataEntity.getCharmUsers().get(i);
                // The face value is passed through UiTool.getSrcPic before loading, and index i
                // always stays below 3, the size of mFireFlyIncomeHeaders.
                ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(userVo.getFace()), mFireFlyIncomeHeaders.get(i));
            }
            // These listeners are set only after a successful bind, so onClick can use
            // mZoneInfoEntity.
            mBinding.firstThreeFireflyIncomeHeaderLayout.setOnClickListener(this);
            mBinding.liveAnimView.setOnClickListener(this);
            // This is the only assignment, so getInfoStatus returns null until initUI has bound
            // complete data.
            tvInfoStatus = mBinding.tvInfoStatus;
        }
    }

    public void setFace(String url) {
        // The placeholder image is shown while the avatar loads.
        ImageLoaderHelper.getInstance().showBigImage(UiTool.getSrcPic(url), mBinding.zoneAvatar, R.mipmap.square_header_avatar_placeholder_small);
    }

    public void refreshFansCount(int fansCount) {
        // Only the text changes; the fan count stored in mZoneDataEntity keeps its old value.
        mBinding.fansCount.setText(fansCount + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_three_firefly_income_header_layout:
                // The zone owner's uid is passed as a string along with the fragment stored by
                // initUI.
                ZoneYingHuoRankFragment.go2ZoneYingHuoRankFragment(mBaseView, mZoneInfoEntity.getUid() + "");
                break;
            case R.id.live_anim_view:
                // Status 0 opens the live room and 1 the call; any other status does nothing.
                switch (mBinding.liveAnimView.getUserStatus()) {
                    case 0://在直播间
                        if (userStateListener != null) {
                            userStateListener.goToLiveRoom();
                        }
                        break;
                    case 1://通话中
                        if (userStateListener != null) {
                            userStateListener.goToSingleCall();
                        }
                        break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * This replaces the view itself as the click listener, so onClick no longer handles
     * live_anim_view taps.
     */
    public void setGoRoomClickListener(OnClickListener clickListener) {
        if (mBinding.liveAnimView != null) {
            mBinding.liveAnimView.setOnClickListener(clickListener);
        }
    }

    /**
     * A null listener is allowed, because onClick checks it before each call.
     */
    public void setUserStateListener(UserStateListener userStateListener) {
        this.userStateListener = userStateListener;
    }

    /**获取info信息显示的view，使能够操作相关内容*/
    public TextView getInfoStatus() {
        return tvInfoStatus;
    }

    /**
     * Picks the animation state and the indicator's bottom margin from the combined state that
     * UserStateHelper computes from the three flags.
     */
    private void setViewPositionAndShowUserStatus(int liveState, int videoState, int videoSwitch) {
        // The bottom margin is changed on the existing params object; state 3 and unknown states
        // keep the previous margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.liveAnimView.getLayoutParams();
        // States 0 and 2 set an 11dp margin and state 1 sets none; DensityUtil converts the dp
        // value to pixels for the current screen.
        switch (UserStateHelper.instance().getUserState(liveState, videoState, videoSwitch)) {
            case 0:
                mBinding.liveAnimView.setAnimState(0);
                params.bottomMargin = DensityUtil.dip2px(getContext(), 11);
                break;
            case 1:
                mBinding.liveAnimView.setAnimState(1);
                params.bottomMargin = DensityUtil.dip2px(getContext(), 0);
                break;
            case 2:
                mBinding.liveAnimView.setAnimState(2);
                params.bottomMargin = DensityUtil.dip2px(getContext(), 11);
                break;
            case 3:
                mBinding.liveAnimView.setAnimState(3);
                break;
            default:
                mBinding.liveAnimView.setAnimState(3);
                break;
        }
    }
}
