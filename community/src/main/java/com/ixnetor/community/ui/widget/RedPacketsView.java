/*
 * Builds a red-packet card in code: a vertical LinearLayout with a background image, sized from
 * the screen width. It holds an avatar at the top and an inflated bottom section that takes the
 * remaining height. Both constructors run init, which creates every child view, so the setters can
 * be called right after construction. setUser, setChengzuanCount and setMsg fill the avatar and
 * texts, while setState and setDetailVisible switch which texts are visible.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

public class RedPacketsView extends FrameLayout {
    private LinearLayout parentLayout;
    private YzImageView imageView;
    private int height;
    private int width;
    private TextView tv_chengzuan;
    private TextView tv_count;
    private TextView tv_from;
    private TextView tv_see_detail;
    private TextView tv_no_red_packets;
    private View bottomView;
    private TextView tv_tips;
    /**
     * Read once during init by setBottomView: 1 hides the detail link and tips, and 2 shows them.
     * The XML constructor leaves it at 0, which keeps the bottom layout's own visibilities.
     */
    private int type;

    public void setDetailVisible(boolean isDetailVisible) {
        this.tv_see_detail.setVisibility(isDetailVisible ? VISIBLE : GONE);
    }

    public RedPacketsView(Context context,int type) {
        super(context);
        // Must be assigned before init, because setBottomView reads it.
        this.type = type;
        init();
    }

    public RedPacketsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        parentLayout = new LinearLayout(getContext());
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLayout.setBackgroundResource(R.mipmap.icon_red_packets_bg);
        // Adding without params lets the FrameLayout create default layout params, which the next
        // lines then modify in place.
        addView(parentLayout);
        width = ScreenUtils.getScreenWidth(getContext()) *3/4;
        // Height keeps a 651:503 ratio to the width. Example: a 1080px screen gives width 810 and
        // height (int)(810 * 651 / 503) = 1048.
        height = (int) (width * 651.0f/503.0f);
        parentLayout.getLayoutParams().width = width;
        parentLayout.getLayoutParams().height = height;
        //顶部头像
        setFaceImageView();
        //底部布局
        setBottomView();
        // The params were changed in place after addView, so a new layout pass is requested.
        requestLayout();
    }

    private int getHeightPx(int hPercent) {
        // Converts a percentage of the card height to pixels, truncating. Example: height 1048 and
        // 18 give 10.48 * 18 = 188.64, so 188.
        return (int) (height / 100f * hPercent);
    }

    private void setFaceImageView() {
        View imageLayout = LayoutInflater.from(getContext()).inflate(R.layout.yz_imageview,null);
        imageView = imageLayout.findViewById(R.id.image);
        // The avatar is a square 18% of the card height, placed 18% of the height below the top.
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(getHeightPx(18), getHeightPx(18));
        blp.gravity=Gravity.CENTER_HORIZONTAL;
        blp.topMargin = getHeightPx(18);
        imageView.setLayoutParams(blp);
        parentLayout.addView(imageLayout);
    }

    public void setUser(String headIcon, String nickName, int sex){
        String srcImage = UiTool.getSrcPic(headIcon);
        ImageLoaderHelper.getInstance().showSmallImage(srcImage, imageView);
        // The sender line is the localized prefix followed directly by the nickname.
        tv_from.setText(ResourceUtils.getString(R.string.from) + nickName);
    }

    /**
     * 0 shows the amount, 1 shows the waiting text, 2 the expired text, and 3 the no-packet view
     * with whatever text it already has. For 1 and 2 the detail link becomes INVISIBLE and keeps
     * its space. Case 0 leaves the detail link as it was, and other values change nothing.
     */
    public void setState(int state){
        switch (state){
            case 0:
                tv_no_red_packets.setVisibility(GONE);
                tv_chengzuan.setVisibility(VISIBLE);
                tv_count.setVisibility(VISIBLE);
                break;
            case 1:
                tv_chengzuan.setVisibility(GONE);
                tv_count.setVisibility(GONE);
                tv_no_red_packets.setVisibility(VISIBLE);
                tv_no_red_packets.setText(R.string.waiting_for_received);
                tv_see_detail.setVisibility(INVISIBLE);
                break;
            case 2:
                tv_chengzuan.setVisibility(GONE);
                tv_count.setVisibility(GONE);
                tv_no_red_packets.setVisibility(VISIBLE);
                tv_no_red_packets.setText(R.string.hongbao_expire);
                tv_see_detail.setVisibility(INVISIBLE);
                break;
            case 3:
                tv_chengzuan.setVisibility(GONE);
                tv_count.setVisibility(GONE);
                tv_no_red_packets.setVisibility(VISIBLE);
                break;
        }
    }

    public void setChengzuanCount(float count,String title) {
        tv_chengzuan.setText(title);
        // The title and the formatted amount go into two separate views, both hidden by setState
        // for states 1 to 3.
        tv_count.setText(UnitUtils.formatFloat(count));
    }

    public void setMsg(String msg) {
        tv_tips.setText(msg);
    }

    private void setBottomView(){
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.view_getting_red_packets_bottom, null);
        tv_chengzuan = bottomView.findViewById(R.id.tv_chengzuan);
        tv_count = bottomView.findViewById(R.id.tv_count);
        tv_from = bottomView.findViewById(R.id.tv_from);
        tv_see_detail = bottomView.findViewById(R.id.tv_see_detail);
        tv_tips = bottomView.findViewById(R.id.tv_tips);
        if (type== 1) {
            tv_see_detail.setVisibility(GONE);
            tv_tips.setVisibility(GONE);
        }else if(type==2){
            tv_see_detail.setVisibility(VISIBLE);
            tv_tips.setVisibility(VISIBLE);
        }
        tv_no_red_packets = bottomView.findViewById(R.id.tv_no_red_packets);
        // Zero height with weight 1 makes the bottom section fill all vertical space left after
        // the avatar, minus 5% margins above and below.
        LinearLayout.LayoutParams bottomLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
        bottomLp.topMargin = getHeightPx(5);
        bottomLp.weight = 1;
        bottomLp.bottomMargin = getHeightPx(5);
        bottomView.setLayoutParams(bottomLp);
        parentLayout.addView(bottomView);
    }
    public void setSeeDetailClick(OnClickListener onClickListener){
        // Only the detail view gets the listener; it is hidden when type is 1 or setState received
        // 1 or 2.
        tv_see_detail.setOnClickListener(onClickListener);
    }
}
