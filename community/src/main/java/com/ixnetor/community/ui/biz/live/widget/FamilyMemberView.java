/*
 * Shows one family member in a live room list: avatar, a name colored by level, a level number, a
 * level icon, and a boss or live logo. getLayoutId names the layout whose views init looks up. The
 * three-argument setData binds a member entity, and getRoomEntity, isLiving and getFaceDrawable
 * then read from that member or from the avatar view. changeLiveState edits the bound member in
 * place without redrawing the logos.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomFamilyMemberEntity;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;
import com.ixnetor.community.util.UiTool;

/**
 * 
 * @Description ==========================家族成员Item布局
 *
 */
public class FamilyMemberView extends BaseCommonItemView {
    /**
     * Null until setData receives a non-null object; getRoomEntity and isLiving read it without a
     * null check.
     */
    private RoomFamilyMemberEntity.UserEntity member;
    private BaseLiveContract.BaseLivePresent presenter;
    private YzImageView yiv_family_boss_logo, yiv_family_live_logo;
    private YzImageView yiv_family_member_face;
    private YzTextView ytv_family_member_name;
    private CircleTextView ctv_family_member_level;
    private RespJoinRoom enterRoomResult;
    private int uid;
    private boolean recommendAnchor;
    private Bitmap faceDrawable;
    private RichBgWithIconView rich_bg_with_icon;
    /**
     * Screen width, and screen height minus the status bar, both computed in init.
     */
    private int widthRange;
    private int heightRange;
    private int getScaledTouchSlop;

    public FamilyMemberView(Context context) {
        super(context);
    }

    public FamilyMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPresenter(BaseLiveContract.BaseLivePresent presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_family_member;
    }

    public void setFaceImageViewTag(String memberFaceUrl) {
        yiv_family_member_face.setTag(memberFaceUrl);
    }

    @Override
    public void init() {
        yiv_family_boss_logo = findViewById(R.id.yiv_family_boss_logo);
        yiv_family_live_logo = findViewById(R.id.yiv_family_live_logo);
        yiv_family_member_face = findViewById(R.id.yiv_family_member_face);
        ytv_family_member_name = findViewById(R.id.ytv_family_member_name);
        ctv_family_member_level = findViewById(R.id.ytv_family_member_level);
        rich_bg_with_icon = findViewById(R.id.rich_bg_with_icon);
        widthRange = ScreenUtils.getScreenWidth(getContext());// 屏幕宽度
        heightRange = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext());// 屏幕高度
        getScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();// 最小移动距离有效值
    }

    /**
     * The two-argument setData is left empty; binding goes through the three-argument overload.
     */
    @Override
    public void setData(Object data, int position) {}

    /** 获取RoomEntity */
    public RoomLiveEntity getRoomEntity() {
        // Builds a room entity that uses the member uid as the room id.
        return new RoomLiveEntity.Builder().roomId(member.uid).nickname(member.nickname).face(member.face).level(member.level).build();
    }

    public void setData(Object object, boolean recommendAnchor, RespJoinRoom enterRoomResult) {
        // A null object leaves every field and view unchanged.
        if (object != null) {
            this.recommendAnchor = recommendAnchor;
            this.enterRoomResult = enterRoomResult;
            // Any other object type fails here with ClassCastException.
            this.member = (RoomFamilyMemberEntity.UserEntity) object;
            this.uid = member.uid;
            rich_bg_with_icon.setLevelIconByLevel(member.level);
            // Enables the drawing cache so getFaceDrawable can later read the loaded avatar as a
            // bitmap.
            yiv_family_member_face.setDrawingCacheEnabled(true);
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(member.face), yiv_family_member_face, -1);
            ytv_family_member_name.setVisibility(VISIBLE);
            ytv_family_member_name.setText(member.nickname);
            ytv_family_member_name.setTextColor(getResColor(LevelHotDataUiUpdateUtils.getInstance().getColorByLevel(member.level, false)));
            ctv_family_member_level.setVisibility(VISIBLE);
            ctv_family_member_level.setTextContent("" + member.lev);
            // In recommend mode the logos stay as the previous binding left them.
            if (!recommendAnchor) {
                // Boss comes first: a boss who is live still gets only the boss logo.
                if (member.boss == 1) {
                    displayLogo(INVISIBLE, VISIBLE);
                } else if (member.live == 1) {
                    displayLogo(VISIBLE, INVISIBLE);
                    AnimationDrawable drawable = (AnimationDrawable) yiv_family_live_logo.getBackground();
                    // mutate gives this view's drawable its own state, so starting it does not
                    // affect others loaded from the same resource. The isRunning check avoids
                    // restarting it when the view is bound again.
                    drawable.mutate();
                    if (!drawable.isRunning())
                        drawable.start();
                } else {
                    displayLogo(INVISIBLE, INVISIBLE);
                }
            }
        }

    }

    /** 根据标志显示对应Logo */
    private void displayLogo(int live, int boss) {
        // The first argument sets the live logo and the second the boss logo, so
        // displayLogo(INVISIBLE, VISIBLE) shows only the boss.
        yiv_family_live_logo.setVisibility(live);
        yiv_family_boss_logo.setVisibility(boss);
    }

    @Override
    public void onClick(View v) {}

    public void setEnterRoomResult(RespJoinRoom enterRoomResult) {
        this.enterRoomResult = enterRoomResult;
    }

    /** 改变设置根据直播状态 */
    public void changeLiveState(int liveState, String streamUrl) {
        // Only updates the member's fields; the logos change at the next setData, and with no
        // member bound the call does nothing.
        if (member != null) {
            member.live = liveState;
            member.streamUrl = streamUrl;
        }

    }

    public int getUid() {
        return uid;
    }

    /**
     * Replaces the uid copied from the member without touching the member itself.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }


    public Bitmap getFaceDrawable() {
        // getDrawingCache can return null when no cache can be built. The result of passing it to
        // ImageUtil.zoomBitmap with 100 and 100 is also kept in faceDrawable.
        faceDrawable = yiv_family_member_face.getDrawingCache();
        faceDrawable = ImageUtil.zoomBitmap(faceDrawable, 100, 100);
        return faceDrawable;
    }

    public boolean isLiving() {
        // A live value of 1 means living, the same test setData uses for the live logo.
        return member.live == 1;
    }
}
