/*
 * Draws a red packet chat message as a background image, with a key icon and two-line text laid
 * over it and a title near the bottom. setFrom chooses the background images and side margins for
 * the message direction. setType chooses the plain or command look, and setGrabState switches to
 * the grabbed look. setType reads the background ids that setFrom fills in and are 0 before that,
 * so setFrom has to come first. setType ends by reapplying the stored grab state, so after setFrom
 * the other two setters can be called in either order.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

public class HongBaoMessageRecordView extends RelativeLayout {
    /**
     * Values for setType.
     */
    public static final int COMMON_HONG_BAO = 0;
    public static final int COMMAND_HONG_BAO = 1;
    /**
     * Values for setGrabState; STATE_NORMAL and STATE_GRABBED_BY_OTHER are handled the same way.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_GRABBED_BY_ME = 1;
    public static final int STATE_GRABBED_BY_OTHER = 2;

    private static final float CENTER_RATIO = 0.52678573f;
    private static final float BOTTOM_TITLE_VIEW_TOP_RATIO = 0.74285716f;
    private static final float MSG_VIEW_TOP_RATIO = 0.5714286f;
    private static final int ROW_COUNT = 2;

    /**
     * Raw pixel margins, not converted from dp, that setFrom places on the left or right of
     * msgLayout depending on the direction.
     */
    private static final int MSG_MARGIN_BIGGER = 36;
    private static final int MSG_MARGIN_SMALLER = 20;

    private ImageView backgroundView;
    private ImageView keyView;
    private TextView msgView, bottomTitleView;
    /**
     * Stays -1 until setType is called; in the grabbed state, any value other than COMMON_HONG_BAO
     * shows the command background.
     */
    private int type = -1;
    private RelativeLayout rlContent;
    private RelativeLayout msgLayout;
    private int grabState = STATE_NORMAL;

    /**
     * Drawable ids set by setFrom and read by setType and setGrabState.
     */
    private int commonHongBaoBg;
    private int commandHongBaoBg;
    private int commonHongBaoGrabbedBg;

    public HongBaoMessageRecordView(Context context) {
        this(context, null);
    }

    public HongBaoMessageRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HongBaoMessageRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initView has to run first, because it creates the views styled below; setTextSize(12)
        // uses scaled pixels.
        initView(context);
        msgView.setTextSize(12);
        msgView.setTextColor(context.getResources().getColor(R.color.hong_bao_orange_text));

        bottomTitleView.setTextSize(12);
        bottomTitleView.setTextColor(Color.WHITE);

        keyView.setImageResource(R.mipmap.icon_room_command_hong_bao_key);
    }

    private void initView(Context context) {
        backgroundView = new ImageView(context);

        rlContent = new RelativeLayout(context);

        // The id lets bottomTitleView align to the bottom of the background.
        backgroundView.setId(R.id.background);
        addView(backgroundView);

        msgLayout = new RelativeLayout(context);
        msgLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        msgLayout.setId(R.id.image_view);

        keyView = new ImageView(context);
        keyView.setId(R.id.head_view);
        msgLayout.addView(keyView);

        msgView = new TextView(context);
        // Fixing the text at two lines keeps the message block the same height whatever the text
        // length.
        msgView.setLines(ROW_COUNT);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.RIGHT_OF, keyView.getId());
        msgLayout.addView(msgView, lp);

        LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        // The message block is centered vertically over the background, and the 20 dp top padding
        // moves its content down from that center.
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);

        int paddingTop = DensityUtil.dip2px(context, 20);
        msgLayout.setPadding(0, paddingTop, 0, 0);

        addView(msgLayout, lp1);

        bottomTitleView = new TextView(context);

        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        // The title is aligned to the bottom edge of the background and raised from it by 10 dp.
        lp2.addRule(RelativeLayout.ALIGN_BOTTOM, backgroundView.getId());
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp2.bottomMargin = DensityUtil.dip2px(context, 10);

        addView(bottomTitleView, lp2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children are measured first, then the view's own size is set to the background's
        // measured size, so the message is exactly as large as its image.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = backgroundView.getMeasuredWidth();
        setMeasuredDimension(width, backgroundView.getMeasuredHeight());
    }

    public void setFrom(boolean from) {
        // msgLayout already has RelativeLayout params from initView, and setting them again makes
        // the new margins take effect.
        LayoutParams lp = (LayoutParams) msgLayout.getLayoutParams();
        if (from) {
            commonHongBaoBg = R.mipmap.icon_hongbao_message_from;
            commandHongBaoBg = R.mipmap.icon_command_hongbao_message_from;
            commonHongBaoGrabbedBg = R.mipmap.icon_hongbao_message_from_grabbed;
            lp.leftMargin = MSG_MARGIN_SMALLER;
            lp.rightMargin = MSG_MARGIN_BIGGER;
        } else {
            commonHongBaoBg = R.mipmap.icon_hongbao_message_to;
            commandHongBaoBg = R.mipmap.icon_command_hongbao_message_to;
            commonHongBaoGrabbedBg = R.mipmap.icon_hongbao_message_to_grabbed;
            lp.leftMargin = MSG_MARGIN_BIGGER;
            lp.rightMargin = MSG_MARGIN_SMALLER;
        }
        msgLayout.setLayoutParams(lp);
    }

    public void setType(int type) {
        this.type = type;
        // An unknown type changes no view, but it is still stored and the grab state is still
        // reapplied.
        if (type == COMMON_HONG_BAO) {
            keyView.setVisibility(View.GONE);
            bottomTitleView.setVisibility(View.GONE);
            backgroundView.setImageResource(commonHongBaoBg);
        } else if (type == COMMAND_HONG_BAO) {
            keyView.setVisibility(View.VISIBLE);
            bottomTitleView.setVisibility(View.VISIBLE);
            backgroundView.setImageResource(commandHongBaoBg);
        }
        // Reapplies the stored grab state so the background and title fit the new type.
        setGrabState(grabState);
    }

    public int getType() {
        return type;
    }

    public void setGrabState(int grabState) {
        this.grabState = grabState;
        // Here the background is not changed, so after a grabbed-by-me state only setType sets the
        // normal background again.
        if (grabState == STATE_NORMAL || grabState == STATE_GRABBED_BY_OTHER) {
            bottomTitleView.setTextColor(Color.WHITE);
            bottomTitleView.setVisibility(View.GONE);

        } else {
            // Grabbed by me: a plain packet gets its grabbed image and every other type gets the
            // command background, and the title shows the has_got text in orange.
            if (type == COMMON_HONG_BAO) {
                backgroundView.setImageResource(commonHongBaoGrabbedBg);
            } else {
                backgroundView.setImageResource(commandHongBaoBg);
            }
            bottomTitleView.setVisibility(View.VISIBLE);
            bottomTitleView.setText(R.string.has_got);
            bottomTitleView.setTextColor(getResources().getColor(R.color.hong_bao_orange_text));
        }
        // The background image may have changed, and onMeasure takes the view's size from it, so a
        // new layout pass is requested.
        requestLayout();
    }

    public int getGrabState() {
        return grabState;
    }

    public void setMessage(String msg) {
        msgView.setText(msg);
    }
}
