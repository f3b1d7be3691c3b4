/*
 * Shows a non-cancelable dialog while a button stands in as a loading indicator. show(View)
 * records the button and its slot in the parent, and initDialog wraps the button in a FrameLayout
 * at that same child index, blanks its text or image and overlays a centered animated spinner. The
 * dialog is its own dismiss listener, so onDismiss unwraps the button, returns it to the recorded
 * index with the saved params and restores its text. Call show(View) rather than plain show(),
 * because initDialog and onDismiss both read the fields it sets.
 */
package com.ixnetor.common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.R;

/**
 * <p>
 * 网络请求的时候等待加载框
 * </p>
 */
public class ButtonLoadingDialog extends Dialog implements DialogInterface.OnDismissListener {
    /**
     * The button being replaced. It must already be laid out and attached to a ViewGroup, since
     * its size and parent are read.
     */
    protected View orighinalView;
    protected ViewGroup group;
    protected String text;
    protected FrameLayout progressContainer;
    /**
     * The button's index among its parent's children, so the wrapper and the restored button both
     * take the same slot.
     */
    protected int viewChildIndex;
    protected ViewGroup.LayoutParams textViewLayoutParams;
    public ButtonLoadingDialog(Context context) {
        super(context, R.style.button_dialog);
    }

    protected void initDialog() {
        /** 不可点击关闭 **/
        setCancelable(false);
        /** 设置高度 **/
        orighinalView.getLayoutParams().height = orighinalView.getHeight();
        orighinalView.getLayoutParams().width = orighinalView.getWidth();

        if (orighinalView instanceof TextView) {
            text = ((TextView) orighinalView).getText().toString();
        }
        group = (ViewGroup) orighinalView.getParent();
        viewChildIndex = group.indexOfChild(orighinalView); //获取按钮在父窗口中的位置。

        /** 把要转换的视图放入到progressContainer中 **/
        group.removeView(orighinalView);
        progressContainer = new FrameLayout(getContext());
        // The wrapper takes the button's own params, so the parent places it where the button was,
        // and the button then fills the wrapper.
        progressContainer.setLayoutParams(orighinalView.getLayoutParams());
        group.addView(progressContainer, viewChildIndex);
        FrameLayout.LayoutParams orighinalViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressContainer.addView(orighinalView, orighinalViewParams);
        if (orighinalView instanceof TextView) {
            ((TextView) orighinalView).setText("");
        } else if (orighinalView instanceof ImageView) {
            ((ImageView) orighinalView).setImageResource(0);
        }
        /** 添加进度圈 **/
        ImageView imageView = new ImageView(getContext());
        progressContainer.addView(imageView);
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.gravity=Gravity.CENTER;                       //对齐方式
        // The spinner's side is the height divided by 2.5 and truncated: a 100 px button gets a
        // 40x40 spinner.
        layoutParams.width= (int) (orighinalView.getHeight()/2.5); //进度条宽度
        layoutParams.height= (int) (orighinalView.getHeight()/2.5);//进度条的高度

        imageView.setImageResource(R.drawable.button_load_white);
        // The cast needs button_load_white to be an animation-list drawable, and start() runs its
        // frames.
        AnimationDrawable viewable = (AnimationDrawable) imageView.getDrawable();
        viewable.start();
    }
    public void show(View replaceView) {
        this.textViewLayoutParams = replaceView.getLayoutParams(); //获取按钮的属性
        this.orighinalView = replaceView;                          //获取按钮
        setOnDismissListener(this);                                //设置关闭监听
        initDialog();
        show();
    }
    /**
     * Marked deprecated to steer callers to show(View); calling it alone leaves the fields
     * onDismiss needs unset.
     */
    @Override
    @Deprecated
    public void show() {
        super.show();
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        /** 清除 **/
        group.removeView(progressContainer);
        progressContainer.removeView(orighinalView);
        /** 设置原来的距离 **/
        orighinalView.setLayoutParams(textViewLayoutParams);
        /** 添加到父容器中 **/
        ViewParent parent = orighinalView.getParent();
        // Detaching any leftover parent first avoids the exception addView throws for a view that
        // already has one.
        if (parent != null) {
            ((ViewGroup) parent).removeView(orighinalView);
        }
        group.addView(orighinalView, viewChildIndex);
        if (orighinalView instanceof TextView) {
            ((TextView) orighinalView).setText(text);
        } else if (orighinalView instanceof ImageView) {
            ((ImageView) orighinalView).setImageResource(R.mipmap.icon_refresh);
        }
    }


}
