/*
 * Builds a custom confirmation dialog with a fluent interface. Construct it, call builder() to
 * inflate the layout and hide every optional part, chain setters that fill views and raise flags,
 * then call show(). show() uses setLayout to turn the flags into visibility and button styles.
 * builder() must run before any setter, because the setters use the views and the Dialog it
 * creates. Each button listener added by a setter runs the caller's callback and then dismisses.
 */
package com.ixnetor.community.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

/**
 * Title:选择友们分享弹出对话框
 */
public class ChooseZhaiyouDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView recevier_name;
    private TextView tv_friend_name;
    private YzImageView img_recevier_face_icon;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private Display display;
    /**
     * These flags record which setters were called. setLayout reads them to decide what becomes
     * visible.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private boolean showFaceIcon = false;
    private boolean showName = false;
    private String mUid;

    public ChooseZhaiyouDialog(Context context, String uid) {
        this.context = context;
        this.mUid = uid;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display is captured here so builder() can size the dialog to the screen width.
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates without a parent and hides every optional view, so only the parts enabled by the
     * setters appear. Each call creates a new Dialog and new views.
     */
    public ChooseZhaiyouDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_title.setVisibility(View.GONE);
        recevier_name = view.findViewById(R.id.tv_recevier_name);
        img_recevier_face_icon = (YzImageView) view
                .findViewById(R.id.recevier_face_icon);
        img_recevier_face_icon.setVisibility(View.GONE);

        recevier_name.setVisibility(View.GONE);
        tv_friend_name = (TextView) view
                .findViewById(R.id.tv_friend_name);
        tv_friend_name.setVisibility(View.GONE);


        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The background container is set to 85% of the display width with wrapped height.
        // Example: a 1080 px wide display gives (int) 918.0 = 918 px.
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public ChooseZhaiyouDialog setTitle(String title) {
        showTitle = true;
        // An empty title is replaced by the literal "dialog". Any other value, including null, is
        // passed through unchanged.
        if ("".equals(title)) {
            //针对空字符串进行处理
            txt_title.setText("dialog");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public ChooseZhaiyouDialog setRecevierName(String msg) {
        showMsg = true;
        // An empty name gets the placeholder "Massage". The flag is set either way.
        if ("".equals(msg)) {
            //针对空字符串进行处理
            recevier_name.setText("Massage");
        } else {
            recevier_name.setText(msg);
        }
        return this;
    }

    public ChooseZhaiyouDialog setFriendname(String msg) {
        showName = true;
        if ("".equals(msg)) {
            //针对空字符串进行处理
            tv_friend_name.setText("Massage");
        } else {
            // A non-empty name gets a bracketed string-resource prefix, giving "[<card
            // text>]name".
            tv_friend_name.setText("[" + ResourceUtils.getString(R.string.item_card_text) + "]" + msg);
        }
        return this;
    }

    public ChooseZhaiyouDialog setImageIcon(String imageUrl) {
        showFaceIcon = true;
        // A null or empty URL loads nothing, but showFaceIcon is still set, so the icon view
        // becomes visible anyway.
        if (imageUrl != null && !"".equals(imageUrl)) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(imageUrl), img_recevier_face_icon);

        }
        return this;
    }

    public ChooseZhaiyouDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ChooseZhaiyouDialog setPositiveButton(String text,
                                                 final View.OnClickListener listener) {
        showPosBtn = true;
        // Empty text falls back to R.string.confirm. The listener must be non-null, because the
        // wrapper calls it before dismissing.
        if ("".equals(text)) {
            //针对空字符串进行处理
            btn_pos.setText(R.string.confirm);
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public ChooseZhaiyouDialog setNegativeButton(String text,
                                                 final View.OnClickListener listener) {
        showNegBtn = true;
        // Empty text falls back to R.string.cancel. As with the positive button, the callback runs
        // before dismiss.
        if ("".equals(text)) {
            //针对空字符串进行处理
            btn_neg.setText(R.string.cancel);
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * This only ever makes views visible and never hides them. With neither title nor message set,
     * the title is shown with the empty string resource. The button flags pick one of four
     * layouts. With no button set, a single positive button labelled R.string.no is shown and only
     * dismisses. With both set, they get left/right backgrounds and a divider. With one set, that
     * button gets the single-button background.
     */
    private void setLayout() {
        if (!showTitle && !showMsg) {
            txt_title.setText(R.string.empty);
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            recevier_name.setVisibility(View.VISIBLE);
        }
        if (showName) {
            tv_friend_name.setVisibility(View.VISIBLE);
        }
        if (showFaceIcon) {
            img_recevier_face_icon.setVisibility(View.VISIBLE);
        }
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText(R.string.no);
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        // setLayout must run before showing so the visibility matches the flags set so far.
        // Calling show again reapplies it.
        setLayout();
        dialog.show();
    }
}
