/*
 * Shows a live room viewer's avatar with an optional animated crown, a level number and a frame
 * animation for the top guard. setData or setFaceData loads the avatar and restarts the crown
 * animation through the helper. setData also remembers the user and level, which setAnchorMode
 * later reads to resize the child views and to place and color the level number. The helper is
 * released before each new animation and when the view leaves the window, and the guard animation
 * is started and stopped by its own pair of calls.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.VIPRichAnimPlayHelper;
import com.ixnetor.common.ui.widget.StrokeTextView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.util.UiTool;

/**
 * 
 * @Description ==========================直播间头像Item布局
 *
 */
public class FaceView extends FrameLayout {
    private YzImageView iv_face;
    private SimpleDraweeView iv_crown;
    private YzImageView iv_monGuard_top1;
    /**
     * Loaded once in init from a drawable resource and reused by every play and hide call; the
     * cast there assumes the resource is an AnimationDrawable.
     */
    private AnimationDrawable monGuardTop1Animation;
    private VIPRichAnimPlayHelper vipRichAnimPlayHelper;
    private ImageView iv_level_icon;// 等级图片view（图片）
    private StrokeTextView tv_viewer_level;// 等级数字view（stroke Text View）
    private RelativeLayout rl_level_container;
    private int mPaddingDP;
    /**
     * Copied from the last user passed to setData; both stay 0 until then.
     */
    private int mUid, mLevel;
    private RoomUser roomUser;

    public FaceView(Context context) {
        super(context);
        init();
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflates with this view as parent, so the lookups below find children of the inflated
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_faceview, this);
        iv_face = findViewById(R.id.iv_face);
        iv_crown = findViewById(R.id.iv_crown);
        iv_monGuard_top1 = findViewById(R.id.iv_monGuard_top1);
        iv_level_icon = findViewById(R.id.iv_level_icon);
        tv_viewer_level = findViewById(R.id.tv_viewer_level);
        rl_level_container = findViewById(R.id.rl_level_container);
        mPaddingDP = DensityUtil.dip2px(getContext(), 1f);
        // The helper is bound to the crown view and plays the level animation there.
        vipRichAnimPlayHelper = new VIPRichAnimPlayHelper(iv_crown);
        monGuardTop1Animation = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_mon_guard_top1);
    }


    /** 播放守护第一动画 */
    public void playMonGuardTop1Animation() {
        // Skips the call while the animation is running, so repeated calls do not restart it from
        // its first frame.
        if (monGuardTop1Animation != null && !monGuardTop1Animation.isRunning()) {
            iv_monGuard_top1.setVisibility(VISIBLE);
            iv_monGuard_top1.clearAnimation();
            iv_monGuard_top1.setImageDrawable(monGuardTop1Animation);
            monGuardTop1Animation.start();
        }
    }

    /** 播放守护第一不显示 */
    public void goneMonGuardTop1View() {
        // Acts only while the guard view is visible, so hiding twice does nothing more. It stops
        // the animation, clears the image with resource 0 and sets GONE so the view takes no
        // space.
        if (monGuardTop1Animation != null && iv_monGuard_top1.getVisibility() == VISIBLE) {
            monGuardTop1Animation.stop();
            iv_monGuard_top1.clearAnimation();
            iv_monGuard_top1.setImageResource(0);
            iv_monGuard_top1.setVisibility(GONE);
        }
    }

    public void setFaceData(int level, String face, boolean isVIP) {
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(face), iv_face, R.mipmap.default_place_holder_circle);
        // Releases the current crown animation first, so a new level or a non-VIP user never keeps
        // the previous one.
        vipRichAnimPlayHelper.release();
        // The crown needs VIP status and a level above 15; level 15 or below leaves it INVISIBLE,
        // which still keeps its space in the layout.
        if (isVIP && level > 15) {
            iv_crown.setVisibility(VISIBLE);
            vipRichAnimPlayHelper.playAnim(level);
        } else {
            iv_crown.setVisibility(INVISIBLE);
        }
    }

    public void setData(RoomUser user) {
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(user.face), iv_face, R.mipmap.live_room_viewer_avatar_placeholder,
                R.mipmap.live_room_viewer_avatar_placeholder);
        LogUtils.debug("tracer, levelupdate1 -> " + user.level + "-" + user.uid);
        // Logged before the fields are updated, so this line shows the previously bound user.
        LogUtils.debug("tracer, levelupdate2 -> " + mLevel + "-" + mUid);
        vipRichAnimPlayHelper.release();
        // Unlike setFaceData, the crown here depends on a privilege with positive richPower and a
        // level above 10.
        if (user.privilege != null && user.privilege.richPower > 0 && user.level > 10) {
            iv_crown.setVisibility(VISIBLE);
            vipRichAnimPlayHelper.playAnim(user.level);
        } else {
            iv_crown.setVisibility(INVISIBLE);
        }
        mUid = user.uid;
        mLevel = user.level;
        // Stored for setAnchorModeLevelPosition, which checks this user's privilege again when a
        // mode is applied.
        roomUser = user;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the crown animation when the view leaves the window.
        vipRichAnimPlayHelper.release();
    }

    public void setViewerCrown(int level) {
    }

    /**
     * 主播模式
     * 
     * @param anchorMode
     */
    public void setAnchorMode(int anchorMode) {
        // 0 leaves the layout as it is, -1 and 1 apply the two size sets, and any other value is
        // ignored.
        switch (anchorMode) {
            case 0:
                break;
            case -1:
                anchorModeUi();
                break;
            case 1:
                anchorModeNormalUi();
                break;
        }
    }

    /** 普通观众 */
    private void anchorModeNormalUi() {
        // The sizes apply only when the guard view has FrameLayout params. The crown cast below is
        // not checked and throws ClassCastException if the crown's params are not RelativeLayout
        // params.
        if (iv_monGuard_top1.getLayoutParams() instanceof LayoutParams) {
            LayoutParams monTop1Params = (LayoutParams) iv_monGuard_top1.getLayoutParams();
            monTop1Params.width = DensityUtil.dip2px(getContext(), 31.5f);
            monTop1Params.height = DensityUtil.dip2px(getContext(), 21.5f);
            monTop1Params.topMargin = DensityUtil.dip2px(getContext(), -1f);

            LayoutParams faParams = (LayoutParams) iv_face.getLayoutParams();
            faParams.width = DensityUtil.dip2px(getContext(), 35f);
            faParams.height = DensityUtil.dip2px(getContext(), 35f);

            RelativeLayout.LayoutParams crParams = (RelativeLayout.LayoutParams) iv_crown.getLayoutParams();
            crParams.width = DensityUtil.dip2px(getContext(), 60f);
            crParams.height = DensityUtil.dip2px(getContext(), 60f);

            LayoutParams levParams = (LayoutParams) rl_level_container.getLayoutParams();
            levParams.topMargin = DensityUtil.dip2px(getContext(), 1f);
            // Unlike anchorModeUi, this variant does not call requestLayout, so the changed params
            // take effect at the next layout pass.
            setAnchorModeLevelPosition(mLevel);
        }
    }

    /**
     * 主播模式
     */
    private void anchorModeUi() {
        if (iv_monGuard_top1.getLayoutParams() instanceof LayoutParams) {
            LayoutParams monTop1Params = (LayoutParams) iv_monGuard_top1.getLayoutParams();
            monTop1Params.width = DensityUtil.dip2px(getContext(), 31.5f);
            monTop1Params.height = DensityUtil.dip2px(getContext(), 21.5f);
            monTop1Params.topMargin = DensityUtil.dip2px(getContext(), -1f);

            LayoutParams faParams = (LayoutParams) iv_face.getLayoutParams();
            faParams.width = DensityUtil.dip2px(getContext(), 35f);
            faParams.height = DensityUtil.dip2px(getContext(), 35f);

            RelativeLayout.LayoutParams crParams = (RelativeLayout.LayoutParams) iv_crown.getLayoutParams();
            crParams.width = DensityUtil.dip2px(getContext(), 60f);
            crParams.height = DensityUtil.dip2px(getContext(), 60f);

            LayoutParams levParams = (LayoutParams) rl_level_container.getLayoutParams();
            levParams.topMargin = DensityUtil.dip2px(getContext(), 1f);
            setAnchorModeLevelPosition(mLevel);
            // Needed because editing LayoutParams fields in place does not start a new layout by
            // itself.
            requestLayout();
        }
    }

    /**
     * 等级角标位置控制
     * 
     * @param level
     */
    private void setAnchorModeLevelPosition(int level) {
        // setTextSize(float) takes scaled pixels, so this is 7sp.
        tv_viewer_level.setTextSize(7);
        RelativeLayout.LayoutParams levelParams = (RelativeLayout.LayoutParams) tv_viewer_level.getLayoutParams();// 等级数字
        // Visibility depends on the stored user's own level and privilege. The position and colors
        // below use the level argument, which both callers pass as the same stored level.
        if (roomUser != null && roomUser.privilege != null && roomUser.privilege.richPower > 0 && roomUser.level > 10) {
            tv_viewer_level.setVisibility(VISIBLE);
            tv_viewer_level.setText("" + level);
            tv_viewer_level.setStrokeWidth(DensityUtil.dip2px(1f));
        } else {
            tv_viewer_level.setVisibility(GONE);
        }

        // A hidden number keeps its earlier margin and colors. The bands are checked in order:
        // level 35 fails the first two tests and takes the 31 to 40 band with a 40.8dp top margin.
        // Level 51 has its own colors, and anything above 51 uses the vip_52 colors.
        if (level > 10 && tv_viewer_level.getVisibility() != GONE) {
            if (level > 10 && level <= 20) {
                levelParams.topMargin = DensityUtil.dip2px(getContext(), 41.3f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_11_20_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_11_20));
            } else if (level <= 30) {
                levelParams.topMargin = DensityUtil.dip2px(getContext(), 41.3f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_21_30_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_21_30));
            } else if (level <= 40) {
                levelParams.topMargin = DensityUtil.dip2px(getContext(), 40.8f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_31_40_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_31_40));
            } else if (level <= 45) {
                levelParams.topMargin = DensityUtil.dip2px(getContext(), 40.7f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_41_45_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_41_45));
            } else if (level <= 50) {
                levelParams.topMargin = DensityUtil.dip2px(getContext(), 39.21f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_46_50_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_46_50));
            } else if (level == 51) {
                levelParams.topMargin = DensityUtil.dip2px(getContext(), 42.9f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_51_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_51));
            } else {
                levelParams.topMargin = DensityUtil.dip2px(getContext(), 42.0f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_52_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_52));
            }

        }
    }

}
