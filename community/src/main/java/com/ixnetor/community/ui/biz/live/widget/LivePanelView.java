package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.live.room.AnchorModeHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftAnimationHelper2;
import com.ixnetor.community.ui.widget.BaseViewPagerAdapter;
import com.ixnetor.community.ui.widget.FrescoImageView;
import com.ixnetor.community.util.UiTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The whole panel over the live picture. For viewers a two-page pager holds the cleared page and
 * the content page (swipe right to clear the screen, page 1 is the content); the anchor has only
 * the content page and swipes sideways to switch to his big mode through {@link AnchorModeHelper}.
 * Over it lie the gift effects, the mount entry effect, the anchor's layer, the time stamp, the
 * close button and the volume bar.
 */
public class LivePanelView extends BaseCustomView implements AnchorModeHelper.AnchorModeSwitchListener {

    public ViewPager view_pager;
    private LivePanelClearView livePanelClearView;
    private LivePanelContentView livePanelContentView;
    private LivePanelAnchorView livePanelAnchorView;
    private LiveWaitView liveWaitView;
    private GiftAnimationHelper2 giftAnimationHelper;
    private FrescoImageView motoringFrescoView;
    private TextView bigMotoringTipsView;
    private TextView liveTimeUi;
    private TextView timeStampLogo;
    private ImageView closeView;
    private ProgressBar volumeBar;
    private AnchorModeHelper anchorModeHelper;
    private int anchorMode = 1;
    private final Runnable hideVolumeBar = () -> volumeBar.setVisibility(GONE);

    public LivePanelView(@NonNull Context context) {
        super(context);
    }

    public LivePanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void ready(BaseLiveContract.BaseLiveView liveViewHost, BaseLiveContract.BaseLivePresent livePresent, BaseLiveContract.BaseLiveModel liveModel) {
        super.ready(liveViewHost, livePresent, liveModel);
    }

    @Override
    protected void initView() {
        Context context = getContext();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        liveWaitView = new LiveWaitView(context);
        addView(liveWaitView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        liveWaitView.setVisibility(GONE);

        view_pager = new ViewPager(context);
        livePanelClearView = new LivePanelClearView(context);
        livePanelContentView = new LivePanelContentView(context);
        // viewers swipe the content away to a cleared page; the anchor swipes to his big mode instead
        List<View> pages = new ArrayList<>();
        if (!isAnchor()) {
            pages.add(livePanelClearView);
        }
        pages.add(livePanelContentView);
        addView(view_pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // gift effects: full screen effect plus three banners on the left
        FrameLayout giftLayer = new FrameLayout(context);
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        giftLayer.addView(lottieAnimationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GiftFrescoAnimationView frescoAnimationView = new GiftFrescoAnimationView(context);
        giftLayer.addView(frescoAnimationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout popups = new LinearLayout(context);
        popups.setOrientation(LinearLayout.VERTICAL);
        GiftPopupView[] popupViews = new GiftPopupView[3];
        for (int i = 0; i < popupViews.length; i++) {
            popupViews[i] = new GiftPopupView(context);
            popupViews[i].setVisibility(GONE);
            popups.addView(popupViews[i]);
        }
        LayoutParams popupParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        giftLayer.addView(popups, popupParams);
        addView(giftLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        giftAnimationHelper = new GiftAnimationHelper2(giftLayer, popupViews, lottieAnimationView, frescoAnimationView, present);

        // mount entry effect with its tips line
        motoringFrescoView = new FrescoImageView(context);
        motoringFrescoView.setVisibility(GONE);
        addView(motoringFrescoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        FrameLayout tipsContainer = new FrameLayout(context);
        bigMotoringTipsView = createText(context, 14);
        tipsContainer.addView(bigMotoringTipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams tipsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        tipsParams.topMargin = DensityUtil.dip2px(context, 80);
        addView(tipsContainer, tipsParams);

        if (isAnchor()) {
            livePanelAnchorView = new LivePanelAnchorView(context);
            addView(livePanelAnchorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        timeStampLogo = createText(context, 10);
        timeStampLogo.setVisibility(GONE);
        LayoutParams stampParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        stampParams.bottomMargin = DensityUtil.dip2px(context, 60);
        stampParams.rightMargin = DensityUtil.dip2px(context, 10);
        addView(timeStampLogo, stampParams);

        closeView = new ImageView(context);
        closeView.setImageResource(R.mipmap.viewer_list_close);
        int padding = DensityUtil.dip2px(context, 8);
        closeView.setPadding(padding, padding, padding, padding);
        closeView.setOnClickListener(v -> view.close());
        closeView.setVisibility(isAnchor() ? GONE : VISIBLE);
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        closeParams.topMargin = DensityUtil.dip2px(context, 10);
        closeParams.rightMargin = DensityUtil.dip2px(context, 10);
        addView(closeView, closeParams);

        volumeBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        volumeBar.setVisibility(GONE);
        LayoutParams volumeParams = new LayoutParams(DensityUtil.dip2px(context, 160), DensityUtil.dip2px(context, 6), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        volumeParams.topMargin = DensityUtil.dip2px(context, 40);
        addView(volumeBar, volumeParams);

        // the sub views register with the host; the content page creates top, center and bottom
        readyView(liveWaitView);
        readyView(livePanelClearView);
        readyView(livePanelContentView);
        readyView(livePanelAnchorView);
        view_pager.setAdapter(new BaseViewPagerAdapter(pages));
        view_pager.setCurrentItem(pages.size() - 1);
        anchorModeHelper = new AnchorModeHelper(this);
    }

    private static TextView createText(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setShadowLayer(2, 1, 1, 0x80000000);
        return tv;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // only the anchor swipes between the normal and the big mode
        if (anchorModeHelper != null && model != null && isAnchor()) {
            anchorModeHelper.handleTouchEvent(ev, this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void switchAnchorMode(int animationMode) {
        anchorMode = animationMode;
        livePanelContentView.switchAnchorMode(animationMode);
    }

    @Override
    public View getAnimationView() {
        return livePanelContentView;
    }

    public int getAnchorMode() {
        return anchorMode;
    }

    public SimpleDraweeView getMotoringFrescoView() {
        return motoringFrescoView;
    }

    public TextView getBigMotoringTipsView() {
        return bigMotoringTipsView;
    }

    /** The anchor's live time; viewers have no anchor layer and get a detached text. */
    public TextView getLiveTimeUi() {
        if (livePanelAnchorView != null) {
            return livePanelAnchorView.getLiveTimeUi();
        }
        if (liveTimeUi == null) {
            liveTimeUi = new TextView(getContext());
        }
        return liveTimeUi;
    }

    public void someOneSendGift(PushSendGift gift) {
        if (gift.giftInfo == null) {
            return;
        }
        PushSendGift.UserEntity from = gift.fromuser;
        PushSendGift.UserEntity to = gift.touser;
        UserGiftBean userGiftBean = new UserGiftBean.GiftBeanBuilder()
                .fromUid(from != null ? from.uid : null)
                .fromNickname(from != null ? from.nickname : null)
                .face(from != null ? UiTool.getSrcPic(from.face) : null)
                .vipLevel(from != null ? from.level : 0)
                .isNewer(from != null && from.isnew == 1)
                .fromPrivilege(from != null ? from.privilege : null)
                .toUid(to != null ? to.uid : String.valueOf(getRoomId()))
                .toNickname(to != null ? to.nickname : null)
                .toPrivilege(to != null ? to.privilege : null)
                .giftNum(gift.num)
                .lottery(gift.lottery)
                .sendType(gift.sendType)
                .giftBean(gift.giftInfo)
                .build();
        giftAnimationHelper.show(userGiftBean);
    }

    public boolean isGiftAnimationPlaying() {
        return giftAnimationHelper.isEffectiveAnimPlaying();
    }

    /** Gift effects pause while the room is hidden and go on when it shows again. */
    public void showWorldSurfaceViewAnimation(boolean isShow) {
        if (isShow) {
            giftAnimationHelper.resume();
        } else {
            giftAnimationHelper.hide();
        }
    }

    public void setTimeStampLogoVisibility(int visibility) {
        timeStampLogo.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date())
                + "  ID:" + getRoomId());
        timeStampLogo.setVisibility(visibility);
    }

    public void setCloseViewVisibility(int visibility) {
        closeView.setVisibility(visibility);
    }

    /** Shows the new music volume for two seconds. */
    public void onSystemMusicVolumeChange(int volume, int maxVolume) {
        volumeBar.setMax(maxVolume);
        volumeBar.setProgress(volume);
        volumeBar.setVisibility(VISIBLE);
        removeCallbacks(hideVolumeBar);
        postDelayed(hideVolumeBar, 2000);
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        super.joinRoomSuccess(respJoinRoom);
        view_pager.setCurrentItem(view_pager.getAdapter().getCount() - 1);
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        giftAnimationHelper.clear();
    }

    @Override
    public void reset() {
        super.reset();
        giftAnimationHelper.clear();
        view_pager.setCurrentItem(view_pager.getAdapter().getCount() - 1);
        volumeBar.setVisibility(GONE);
        closeView.setVisibility(isAnchor() ? GONE : VISIBLE);
    }
}
