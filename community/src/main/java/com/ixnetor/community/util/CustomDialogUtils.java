/*
 * Builds the app's modal dialogs as CustomDialog instances. Each builder ultimately hands a layout
 * resource and a setup callback to createDialog, and that callback looks up views by id to fill
 * texts, toggle visibility, apply colors and attach click handlers. Shortcut overloads only supply
 * defaults and forward to a fuller overload. Most builders return the dialog unshown for the
 * caller to show, while showAlertDialog, showEditPhotoDialog, showVerticalTextThreeDialog and the
 * two-button path with autoShow call show() themselves. Two static fields are shared by every
 * dialog built here: progressBg holds the latest loading animation drawable, and isJump records
 * that the diamond dialog's right button started the gem purchase page.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.fragmentstack.RootActivity;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.WithdrawFireflyEntity;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.ui.biz.pay.adapter.FireflyWithdrawDialogAdapter;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;

import java.util.List;

/**
 * Every member is static, so the two static fields below are shared by all dialogs this class
 * builds and by every caller.
 */
public class CustomDialogUtils {
    /**
     * Overwritten with the progress view's background each time a common loading dialog's views
     * are set up, so it refers only to the most recently built loading dialog.
     */
    public static Drawable progressBg;

    /**
     * Central factory that every builder funnels through with its layout resource and a setup
     * callback. The callback, not this method, fills the views, so this method touches no view and
     * the returned dialog is not yet shown.
     */
    private static CustomDialog createDialog(Context context, CustomDialog.OnViewCreatedListener onViewCreatedListener
            , int layout) {
        CustomDialog dialog = new CustomDialog(layout, context);
        dialog.setOnViewCreatedListener(onViewCreatedListener);
        return dialog;
    }

    /**
     * Builds a vertical title-plus-two-buttons dialog from a BaseView's context. Null texts and
     * listeners leave the layout's own values, and a color of -1 leaves the layout's color.
     * Because -1 is also the int value of opaque white (0xFFFFFFFF), white cannot be applied
     * through these color parameters. The dialog is returned unshown.
     */
    public static CustomDialog showVerticalTextTowButtonDialog(BaseView baseView, final String titleText,
                                                               final String firstBtnText, final String secondBtnText,
                                                               final int firstBtnTextColor, final int secondBtnTextColor,
                                                               final View.OnClickListener firstBtnOnClickListener,
                                                               final View.OnClickListener secondBtnOnClickListener) {
        CustomDialog dialog = createDialog(baseView.getContext(), dialog1 -> {
            // The title is only overwritten when given; a null title keeps whatever text the
            // layout declares rather than clearing it.
            if (titleText != null) {
                YzTextView tvTitle = dialog1.findViewById(R.id.yztv_title);
                tvTitle.setText(titleText);
            }
            YzTextView tvFirstBtn = dialog1.findViewById(R.id.yztv_first_btn);
            if (firstBtnText != null) {
                tvFirstBtn.setText(firstBtnText);
            }
            if (firstBtnTextColor != -1) {
                tvFirstBtn.setTextColor(firstBtnTextColor);
            }
            YzTextView tvSecondBtn = dialog1.findViewById(R.id.yztv_second_btn);
            // The second button is switched to VISIBLE only when it has text, so a null
            // secondBtnText leaves it at the layout's own visibility while its color and listener
            // are still applied.
            if (secondBtnText != null) {
                tvSecondBtn.setVisibility(View.VISIBLE);
                tvSecondBtn.setText(secondBtnText);
            }
            if (secondBtnTextColor != -1) {
                tvSecondBtn.setTextColor(secondBtnTextColor);
            }
            if (firstBtnOnClickListener != null) {
                tvFirstBtn.setOnClickListener(firstBtnOnClickListener);
            }
            if (secondBtnOnClickListener != null) {
                tvSecondBtn.setOnClickListener(secondBtnOnClickListener);
            }
        }, R.layout.dialog_vertical_text_button);

        // Outside touches are disabled, so the dialog is closed through the buttons' listeners or
        // by the caller.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialog;
    }

    /**
     * Single-message dialog with one button. The content and button text are set unconditionally
     * and both colors come from fixed resources, so only the wording and the click handler vary.
     * No dismiss handler is added here, so the caller's listener must close the dialog if it
     * should close.
     */
    public static CustomDialog showCallNotOpenDialog(final FragmentActivity activity, final String content, final String btnContent, final View.OnClickListener listener) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {


                YzTextView cancelBtn = dialog.findViewById(R.id.tv_confirm);
                YzTextView contentTv = dialog.findViewById(R.id.tv_content);
                contentTv.setText(content);
                cancelBtn.setText(btnContent);
                contentTv.setTextColor(activity.getResources().getColor(R.color.black));
                cancelBtn.setTextColor(activity.getResources().getColor(R.color.blue_text_color));
                cancelBtn.setOnClickListener(listener);

            }
        }, R.layout.dialog_call_not_set_up_in_checking);
        return dialog;
    }

    /**
     * Titled list dialog: each string in items becomes one row through an ArrayAdapter using the
     * item layout, and onItemClickListener receives the row position, which indexes into items
     * (position 0 is items[0]). Unlike most builders here, it is shown before returning.
     */
    public static CustomDialog showAlertDialog(final Context activity, final String title, final String[] items, final AdapterView.OnItemClickListener onItemClickListener) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {


                TextView textView = dialog.findViewById(R.id.tv_title);
                ListView listView = dialog.findViewById(R.id.list_view);
                textView.setText(title);
                listView.setAdapter(new ArrayAdapter<>(activity, R.layout.dialog_alert_list_item1, items));
                listView.setOnItemClickListener(onItemClickListener);

            }
        }, R.layout.dialog_alert_layout1);
        if (dialog != null) {
            // Width is 90% of the screen width truncated to int; for example 1080 px gives 972 and
            // 720 px gives 648. The width is set before show() is called.
            dialog.setWidth((int) (ScreenUtils.getScreenWidth(activity) * 0.9));
            dialog.show();
        }
        return dialog;
    }

    /**
     * Shortcut for the eight-argument version with the confirm string, blue button text, natural
     * content height and a non-cancelable dialog.
     */
    public static CustomDialog showTextSingleButtonDialog(final Context activity, final CharSequence title, final CharSequence content, final View.OnClickListener listener) {
        return showTextSingleButtonDialog(activity, title, content, activity.getString(R.string.confirm), activity.getResources().getColor(R.color.blue_text_color), false, listener, false);
    }

    /**
     * Main single-button builder. A null title or content is hidden with GONE, while a non-null
     * but empty one stays visible. The button color is skipped only when textColor is 0 (the int
     * value of fully transparent), which differs from the -1 convention used by the two-button
     * builders. isSetCancelable is applied after construction and the dialog is returned unshown.
     */
    public static CustomDialog showTextSingleButtonDialog(final Context activity, final CharSequence title, final CharSequence content, final String buttonText, final int textColor, final boolean isFixHeight, final View.OnClickListener listener, final boolean isSetCancelable) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onViewCreated(CustomDialog dialog) {
                // Texts are set before visibility is decided, so a null title or content still
                // goes through CustomDialog.setText with null before its view is hidden.
                dialog.setText(R.id.tv_confirm, buttonText);
                dialog.setText(R.id.tv_content, content);
                dialog.setText(R.id.tv_title, title);
                TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
                RelativeLayout contentLayout = dialog.findViewById(R.id.content_layout);
                // The existing layout params object is edited in place, fixing the content area at
                // 120 dp converted to pixels by DensityUtil instead of the layout's height.
                if (isFixHeight) {
                    android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                    params.height = DensityUtil.dip2px(activity, 120.0F);
                }
                // Title visibility is set both ways, while content is only ever hidden; a non-null
                // content keeps the layout's own visibility.
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }
                if (textColor != 0)
                tv_confirm.setTextColor(textColor);
                // With a null listener the button gets no click handler here and does not close
                // the dialog, so callers passing null must dismiss it some other way.
                if (listener != null) {
                    tv_confirm.setOnClickListener(listener);
                }
            }
        }, R.layout.dialog_text_single_button);
        // Every shortcut overload passes false here, so their dialogs are not cancelable.
        dialog.setCancelable(isSetCancelable);
        return dialog;
    }

    /**
     * Same defaults as the three-argument shortcut but with a caller-chosen button label.
     */
    public static CustomDialog showTextSingleButtonDialog(final Context activity, final CharSequence title, final CharSequence content, final String buttonText, final View.OnClickListener listener) {
        return showTextSingleButtonDialog(activity, title, content, buttonText, activity.getResources().getColor(R.color.blue_text_color), false, listener, false);
    }

    /**
     * Same defaults as the three-argument shortcut but lets the caller fix the content area's
     * height.
     */
    public static CustomDialog showTextSingleButtonDialog(final Context activity, final CharSequence title, final CharSequence content, final boolean isFixedHeight, final View.OnClickListener listener) {
        return showTextSingleButtonDialog(activity, title, content, activity.getString(R.string.confirm), activity.getResources().getColor(R.color.blue_text_color), isFixedHeight, listener, false);
    }

    /**
     * Long-text shortcut with the confirm label and blue button text; it forwards to the
     * six-argument overload, which fills in the remaining sizes and colors.
     */
    public static CustomDialog showLongTextSingleButtonDialog(final FragmentActivity activity, final CharSequence title, final CharSequence content, final View.OnClickListener listener) {
        return showLongTextSingleButtonDialog(activity, title, content, activity.getString(R.string.confirm), activity.getResources().getColor(R.color.blue_text_color), listener);
    }

    public static CustomDialog showLongTextSingleButtonDialog(final FragmentActivity activity, final CharSequence title, final CharSequence content, final String buttonText, final int textColor, final View.OnClickListener listener) {
        // Passes 0 for both text sizes, which goes unchanged to CustomDialog.setText, and -1 for
        // content gravity and content color, which the ten-argument overload treats as
        // leave-unchanged.
        return showLongTextSingleButtonDialog(activity, title, content, 0, 0, -1, buttonText, textColor, -1, listener);
    }

    /**
     * Fully configurable long-text dialog on its own layout. A -1 in contentGravity, textColor or
     * contentColor leaves the layout's value, and a null title or content is hidden. It accepts a
     * plain Context, unlike its FragmentActivity shortcuts, and is returned unshown without
     * changing cancel behavior.
     */
    public static CustomDialog showLongTextSingleButtonDialog(final Context activity, final CharSequence title, final CharSequence content, final int titleSize, final int contentSize, final int contentGravity, final String buttonText, final int textColor,
                                                              final int contentColor, final View.OnClickListener listener) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                dialog.setText(R.id.tv_confirm, buttonText);
                dialog.setText(R.id.tv_content, content, contentSize);
                // Both sizes are logged on every setup, including the 0 values supplied by the
                // shortcut overloads.
                LogUtils.i("ContentSize:" + contentSize);
                LogUtils.i("titleSize:" + titleSize);
                dialog.setText(R.id.tv_title, title, titleSize);
                TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
                TextView tv_content = dialog.findViewById(R.id.tv_content);
                // Gravity takes android.view.Gravity flags such as Gravity.CENTER; -1 keeps the
                // layout's gravity.
                if (contentGravity != -1) {
                    tv_content.setGravity(contentGravity);
                }
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }
                if (textColor != -1) {
                    tv_confirm.setTextColor(textColor);
                }
                if (contentColor != -1) {
                    tv_content.setTextColor(contentColor);
                }
                if (listener != null) {
                    tv_confirm.setOnClickListener(listener);
                }
            }
        }, R.layout.dialog_long_text_single_button);
        return dialog;
    }

    public static CustomDialog showLongTextSingleButtonDialog(final FragmentActivity activity, final CharSequence title, final CharSequence content, final String buttonText, final View.OnClickListener listener) {
        return showLongTextSingleButtonDialog(activity, title, content, buttonText, activity.getResources().getColor(R.color.blue_text_color), listener);
    }

    /**
     * Two-button confirm dialog with a bold right button. activity must be a FragmentActivity,
     * because the cast throws ClassCastException otherwise. It goes through the ten-argument
     * showTextTwoButtonDialog, which shows the dialog before returning, and only after that looks
     * up the right button and sets its typeface.
     */
    public static CustomDialog showTextBoldDialog(Context activity, CharSequence content, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // No title (null hides it), cancel and confirm labels, both buttons in the same color
        // resource and -1 for no image; a null listener makes its button only dismiss.
        CustomDialog dialog = showTextTwoButtonDialog((FragmentActivity) activity, null, content, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), cancelListener, confirmListener, ResourceUtils.getColor(R.color.dialog_back_ok), activity.getResources().getColor(R.color.dialog_back_ok), -1);

        TextView rightTextView = dialog.findViewById(R.id.tv_right_button);
        rightTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return dialog;
    }

    /**
     * Same as the eleven-argument overload with autoShow set to true, so the dialog is shown
     * before it is returned.
     */
    public static CustomDialog showTextTwoButtonDialog(final Context activity, final CharSequence title, final CharSequence content, final String leftButton, final String rightButton, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final int leftColor, final int rightColor, final int res) {
        return showTextTwoButtonDialog(true, activity, title, content, leftButton, rightButton, leftListener, rightListener, leftColor, rightColor, res);
    }

    /**
     * Two-button builder behind most confirm dialogs, with autoShow deciding whether show() is
     * called here. A null listener becomes a handler that only dismisses, so each button closes
     * the dialog at least; a caller's listener replaces that handler and must dismiss on its own
     * if needed. A res of -1 skips the image and -1 in either color keeps the layout's color.
     */
    public static CustomDialog showTextTwoButtonDialog(boolean autoShow, final Context activity, final CharSequence title, final CharSequence content, final String leftButton, final String rightButton, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final int leftColor, final int rightColor, final int res) {
        CustomDialog dialog = createDialog(activity, dialog1 -> {
            // Any res value other than -1, including 0, is passed to the image view.
            if (res != -1) {
                dialog1.setImageResrouce(R.id.iv_expression, res);
            }
            dialog1.setText(R.id.tv_content, content);
            dialog1.setText(R.id.tv_title, title);

            if (title == null) {
                dialog1.findViewById(R.id.tv_title).setVisibility(View.GONE);
            } else {
                dialog1.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            }

            if (content == null) {
                dialog1.findViewById(R.id.tv_content).setVisibility(View.GONE);
            }

            TextView leftTextView = dialog1.findViewById(R.id.tv_left_button);
            TextView rightTextView = dialog1.findViewById(R.id.tv_right_button);

            if (leftListener != null) {
                leftTextView.setOnClickListener(leftListener);
            } else {
                // The fallback closes over dialog1, the dialog being set up, so a click dismisses
                // exactly this dialog.
                leftTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
            }

            if (rightListener != null) {
                rightTextView.setOnClickListener(rightListener);
            } else {
                rightTextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
            }
            leftTextView.setText(leftButton);
            rightTextView.setText(rightButton);

            if (leftColor != -1) {
                leftTextView.setTextColor(leftColor);
            }

            if (rightColor != -1) {
                rightTextView.setTextColor(rightColor);
            }
        }, R.layout.dialog_text_two_button);
        // When autoShow is false the caller must call show() on the returned dialog.
        if (autoShow && dialog != null) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Same wiring as showTextTwoButtonDialog, including dismissing fallbacks for null listeners
     * and -1 sentinels, but on a layout for multi-row content and without ever calling show().
     */
    public static CustomDialog showMoreRowTextTwoButtonDialog(final FragmentActivity activity, final CharSequence title, final CharSequence content, final String leftButton, final String rightButton, final OnClickListener leftListener, final OnClickListener rightListener, final int leftTextColor, final int rightTextColor, final int res) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                if (res != -1) {
                    dialog.setImageResrouce(R.id.iv_expression, res);
                }
                dialog.setText(R.id.tv_content, content);
                dialog.setText(R.id.tv_title, title);

                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }

                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }

                TextView leftTextView = dialog.findViewById(R.id.tv_left_button);
                TextView rightTextView = dialog.findViewById(R.id.tv_right_button);

                if (leftListener != null) {
                    leftTextView.setOnClickListener(leftListener);
                } else {
                    leftTextView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }

                if (rightListener != null) {
                    rightTextView.setOnClickListener(rightListener);
                } else {
                    rightTextView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
                leftTextView.setText(leftButton);
                rightTextView.setText(rightButton);

                if (leftTextColor != -1) {
                    leftTextView.setTextColor(leftTextColor);
                }

                if (rightTextColor != -1) {
                    rightTextView.setTextColor(rightTextColor);
                }
            }
        }, R.layout.dialog_more_raw_text_two_button);
        return dialog;
    }

    /**
     * Cancel/confirm shortcut without a title. Like showTextBoldDialog, it casts to
     * FragmentActivity and throws ClassCastException for any other Context, and the dialog is
     * shown before it is returned. The left color is read through ResourceUtils and the right
     * through the activity, both from dialog_back_ok.
     */
    public static CustomDialog showTextTwoButtonDialog(Context activity, CharSequence content, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        return showTextTwoButtonDialog((FragmentActivity) activity, null, content, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), cancelListener, confirmListener, ResourceUtils.getColor(R.color.dialog_back_ok), activity.getResources().getColor(R.color.dialog_back_ok), -1);
    }

    /**
     * Three-button dialog with an image and two content lines, built from a BaseView's context.
     * Unlike the two-button builders, res has no -1 check and is always passed to the image view,
     * and a null listener leaves that button with no handler rather than a dismissing one. A -1
     * color keeps the layout color, and the dialog is returned unshown.
     */
    public static CustomDialog showTextThreeButtonDialog(BaseView activity, final CharSequence title, final CharSequence topContent, final CharSequence bottomContent, final String firstButton, final String secondButton, final String lastButton, final View.OnClickListener firstListener, final View.OnClickListener secondListener, final View.OnClickListener lastListener, final int firstColor, final int secondColor, final int lastColor, final int res) {
        CustomDialog dialog = createDialog(activity.getContext(), new CustomDialog.OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                dialog.setImageResrouce(R.id.yiv_currency, res);
                dialog.setText(R.id.tv_content_top, topContent);
                dialog.setText(R.id.tv_content_bottom, bottomContent);
                dialog.setText(R.id.tv_title, title);
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }

                // Each content line is hidden on its own when null, so either line can appear
                // alone.
                if (topContent == null) {
                    dialog.findViewById(R.id.tv_content_top).setVisibility(View.GONE);
                }
                if (bottomContent == null) {
                    dialog.findViewById(R.id.tv_content_bottom).setVisibility(View.GONE);
                }

                TextView firstButtonView = dialog.findViewById(R.id.tv_left_button);
                TextView secondButtonView = dialog.findViewById(R.id.tv_center_button);
                TextView lastButtonView = dialog.findViewById(R.id.tv_right_button);

                if (firstListener != null) {
                    firstButtonView.setOnClickListener(firstListener);
                }

                if (secondListener != null) {
                    secondButtonView.setOnClickListener(secondListener);
                }
                if (lastListener != null) {
                    lastButtonView.setOnClickListener(lastListener);
                }
                firstButtonView.setText(firstButton);
                secondButtonView.setText(secondButton);
                lastButtonView.setText(lastButton);

                if (firstColor != -1) {
                    firstButtonView.setTextColor(firstColor);
                }
                if (secondColor != -1) {
                    secondButtonView.setTextColor(secondColor);
                }
                if (lastColor != -1) {
                    lastButtonView.setTextColor(lastColor);
                }
            }
        }, R.layout.dialog_text_three_button);
        return dialog;
    }

    /**
     * Sheet with a title and two tappable rows. Each text is hidden when null, and only non-null
     * listeners are attached, so a row without a listener does nothing on tap. The dialog is shown
     * before it is returned.
     */
    public static CustomDialog showEditPhotoDialog(final FragmentActivity activity, final CharSequence title, final CharSequence topContent, final CharSequence bottomContent, final OnClickListener topContentListener, final OnClickListener bottomContentListener) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                dialog.setText(R.id.tv_title, title);
                // The title is only ever hidden, never set back to VISIBLE, so otherwise its
                // visibility follows the layout.
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                }
                dialog.setText(R.id.tv_content_top, topContent);
                if (topContent == null) {
                    dialog.findViewById(R.id.tv_content_top).setVisibility(View.GONE);
                }
                dialog.setText(R.id.tv_content_bottom, bottomContent);
                if (bottomContent == null) {
                    dialog.findViewById(R.id.tv_content_bottom).setVisibility(View.GONE);
                }

                TextView topTextView = dialog.findViewById(R.id.tv_content_top);
                TextView bottomTextView = dialog.findViewById(R.id.tv_content_bottom);
                if (topContentListener != null) {
                    topTextView.setOnClickListener(topContentListener);
                }
                if (bottomContentListener != null) {
                    bottomTextView.setOnClickListener(bottomContentListener);
                }
            }
        }, R.layout.dialog_edit_photo);
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Bottom-aligned picker with two actions and a cancel row. Titles and listeners are set
     * without null checks, so a null listener leaves its row inert, while the cancel row always
     * dismisses. The dialog is returned unshown.
     */
    public static CustomDialog addPhotoAndVideoDialog(final Context activity, final String firstTitle, final String secondTitle, final OnClickListener takePhotoListener, final OnClickListener choosePhotoListener) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                ((TextView) dialog.findViewById(R.id.tabke_photo)).setText(firstTitle);
                ((TextView) dialog.findViewById(R.id.choose_photo_album)).setText(secondTitle);

                dialog.findViewById(R.id.tabke_photo).setOnClickListener(takePhotoListener);
                dialog.findViewById(R.id.choose_photo_album).setOnClickListener(choosePhotoListener);
                dialog.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
                    if (dialog != null)
                        dialog.dismiss();
                });
            }
        }, R.layout.dialog_add_photo_layout);

        // The window is read right after construction, so it must already exist at this point.
        // Copying the current attributes first keeps every other window attribute and changes only
        // gravity, anchoring the dialog to the bottom of the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        return dialog;
    }


    /**
     * Sheet where the title and two rows are all tappable. Each null text hides its view and only
     * non-null listeners are attached. The dialog is shown before it is returned.
     */
    public static CustomDialog showVerticalTextThreeDialog(final FragmentActivity activity, final CharSequence title, final CharSequence topContent, final CharSequence bottomContent, final OnClickListener titleContentListener,
                                                           final OnClickListener topContentListener, final OnClickListener bottomContentListener) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                dialog.setText(R.id.tv_title, title);
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                    // The divider under the title becomes INVISIBLE rather than GONE, so it keeps
                    // its space while the title itself collapses.
                    dialog.findViewById(R.id.line_first).setVisibility(View.INVISIBLE);
                }
                dialog.setText(R.id.tv_content_top, topContent);
                if (topContent == null) {
                    dialog.findViewById(R.id.tv_content_top).setVisibility(View.GONE);
                }
                dialog.setText(R.id.tv_content_bottom, bottomContent);
                if (bottomContent == null) {
                    dialog.findViewById(R.id.tv_content_bottom).setVisibility(View.GONE);
                }

                TextView titleTextView = dialog.findViewById(R.id.tv_title);
                TextView topTextView = dialog.findViewById(R.id.tv_content_top);
                TextView bottomTextView = dialog.findViewById(R.id.tv_content_bottom);
                if (titleContentListener != null) {
                    titleTextView.setOnClickListener(titleContentListener);
                }
                if (topContentListener != null) {
                    topTextView.setOnClickListener(topContentListener);
                }
                if (bottomContentListener != null) {
                    bottomTextView.setOnClickListener(bottomContentListener);
                }
            }
        }, R.layout.dialog_more_operate);
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * Uses the default loading text, read from the application context rather than the Context
     * passed in.
     */
    public static CustomDialog showCommonLoadingDialog(final Context activity) {
        return showCommonLoadingDialog(activity, YzApplication.context.getString(R.string.loading));
    }

    /**
     * Loading dialog whose two view backgrounds are frame animations started during view setup. A
     * null tip keeps the layout text. Both backgrounds must be AnimationDrawable: the dot
     * background is cast directly and progressBg is cast when started, so any other drawable type
     * throws ClassCastException, while a null background is skipped. The dialog is returned
     * unshown.
     */
    public static CustomDialog showCommonLoadingDialog(final Context activity, final String loadingTip) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                if (loadingTip != null) {
                    dialog.setText(R.id.tv_loading_tip, loadingTip);
                }

                // Stores into the shared static field, replacing the drawable of any earlier
                // loading dialog.
                progressBg = dialog.findViewById(R.id.iv_Progress).getBackground();
                AnimationDrawable dotProgress = (AnimationDrawable) dialog.findViewById(R.id.dot_progress).getBackground();

                if (progressBg != null) {
                    ((AnimationDrawable) progressBg).start();
                }
                if (dotProgress != null) {
                    dotProgress.start();
                }
            }
        }, R.layout.dialog_common_loading);
        // Only outside touches are disabled; setCancelable is not called, so back-key cancel stays
        // as CustomDialog leaves it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * Shortcut for the seven-argument diamond dialog with the title hidden, the left label kept
     * from the layout and a custom right label; the right button still runs the gem purchase
     * navigation.
     */
    public static CustomDialog showZhaiQuanNotEnoughDialog(BaseView baseview, View.OnClickListener leftListener, View.OnClickListener rightListener, String content, String rightButton) {
        return showDiamondNotEnoughDialog(baseview, false, leftListener, rightListener, content, null, rightButton);
    }

    /**
     * Set to true when the diamond dialog's right button starts the gem purchase page from a
     * RootActivity. Nothing in this class sets it back, so it stays true until setIsJump(false) is
     * called.
     */
    public static boolean isJump = false;

    /**
     * Dialog for too-few-diamonds cases, built from the BaseView's base activity. isShowTitle only
     * toggles title visibility, and the title text comes from the layout. Null button labels keep
     * the layout labels. The right button always gets a wrapper handler, even when rightListener
     * is null, and the dialog is returned unshown.
     */
    public static CustomDialog showDiamondNotEnoughDialog(BaseView baseview, boolean isShowTitle, final View.OnClickListener leftListener, final View.OnClickListener rightListener, String content, String leftButton, String rightButton) {
        CustomDialog dialog = createDialog(baseview.getBaseActivity(), new CustomDialog.OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {

                TextView tvContent = dialog.findViewById(R.id.tv_content);
                if (isShowTitle) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                }
                tvContent.setText(content);
                TextView tvLeftButton = dialog.findViewById(R.id.tv_left_button);
                TextView tvrightButton = dialog.findViewById(R.id.tv_right_button);
                if (leftButton != null) {
                    tvLeftButton.setText(leftButton);
                }
                if (rightButton != null) {
                    tvrightButton.setText(rightButton);
                }
                if (leftListener != null) {
                    tvLeftButton.setOnClickListener(leftListener);
                }

                // The wrapper runs the caller's rightListener first and then navigates. Only when
                // the host activity is a RootActivity does it set isJump and start
                // BuyGemStoneFragment. It does not dismiss the dialog itself.
                tvrightButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (rightListener != null) {
                            rightListener.onClick(view);
                        }
                        // getBaseActivity() is read at click time, not at build time, so the check
                        // reflects the activity the BaseView holds when the button is tapped.
                        if (baseview.getBaseActivity() instanceof RootActivity) {
                            isJump = true;
                            if (baseview != null) {
                                BuyGemStoneFragment.start(baseview);
                            }
                        }
                    }
                });

            }
        }, R.layout.dialog_diamond_not_enough);
        return dialog;
    }

    /**
     * Title hidden and layout labels kept; otherwise identical to showDiamondNotEnoughDialog,
     * including the navigation on the right button.
     */
    public static CustomDialog showDiamondNotEnoughDialogWithoutTitle(BaseView baseView, View.OnClickListener leftListener, View.OnClickListener rightListener, String content) {
        return showDiamondNotEnoughDialog(baseView, false, leftListener, rightListener, content, null, null);
    }

    /**
     * Title shown and layout labels kept; the right button still navigates as in the
     * seven-argument overload.
     */
    public static CustomDialog showDiamondNotEnoughDialog(BaseView baseView, View.OnClickListener leftListener, View.OnClickListener rightListener, String content) {
        return showDiamondNotEnoughDialog(baseView, true, leftListener, rightListener, content, null, null);
    }

    /**
     * In-room dialog for a shortage of the other currency. The top text is built by
     * StringUtils.processColor from the no_enough_yinbi string, the firefly text color and the
     * no_enough string. The left button always just dismisses, and the right button gets
     * diamondExchageListener with no dismiss added here. The dialog is returned unshown.
     */
    public static CustomDialog showYinbiNotEnoughDialogInRoom(final Context activity, final View.OnClickListener diamondExchageListener) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {

                dialog.setText(R.id.tv_content_top, StringUtils.processColor(YzApplication.context.getString(R.string.no_enough_yinbi), activity.getResources().getColor(R.color.firefly_text_color), new String[]{YzApplication.context.getString(R.string.no_enough)}));

                TextView firstButtonView = dialog.findViewById(R.id.tv_left_button);
                TextView lastButtonView = dialog.findViewById(R.id.tv_right_button);
                firstButtonView.setText(YzApplication.context.getString(R.string.cancel));
                lastButtonView.setText(R.string.orange_diamond_exchange);
                firstButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                lastButtonView.setOnClickListener(diamondExchageListener);
            }
        }, R.layout.dialog_yinbi_not_enough);
        return dialog;
    }

    /**
     * Warning dialog on its own layout; content and title are passed to CustomDialog.setText with
     * sizes 16 and 18. Unlike the other builders it tests with TextUtils.isEmpty, so both null and
     * "" hide a view, and every view's visibility is set both ways.
     */
    public static CustomDialog showLiveWarningDialog(final Context activity, final CharSequence title, final CharSequence content, final String buttonText, final View.OnClickListener listener) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                dialog.setText(R.id.tv_confirm, buttonText);
                dialog.setText(R.id.tv_content, content, 16);
                dialog.setText(R.id.tv_title, title, 18);
                TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
                TextView view = dialog.findViewById(R.id.tv_content);
                if (TextUtils.isEmpty(title)) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(content)) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.VISIBLE);
                }
                // An empty button text hides the button and leaves outside-touch dismissal
                // unchanged; when a button is present, outside touches are disabled, so the button
                // becomes the way to close it.
                if (TextUtils.isEmpty(buttonText)) {
                    dialog.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
                } else {
                    dialog.setCanceledOnTouchOutside(false);//点击空白处弹框不消失
                    dialog.findViewById(R.id.tv_confirm).setVisibility(View.VISIBLE);
                }
                // The listener is attached even when the button is hidden, where it cannot be
                // clicked.
                if (listener != null) {
                    tv_confirm.setOnClickListener(listener);
                }
            }
        }, R.layout.dialog_live_waring);
        return dialog;
    }

    /**
     * Two-button dialog on the shared two-button layout, with content from
     * tipsMsg.getColorfulString. The title is a constant null and so always hidden. isAnchor
     * selects between a one-button and a two-button form, and the dialog is returned unshown.
     */
    public static CustomDialog showCannotSendHongbaoDialog(final Context activity, boolean isAnchor, final TipsMsg tipsMsg, final OnClickListener leftListener, final OnClickListener rightListener) {
        final String title = null;
        CustomDialog dialog = createDialog(activity, dialog1 -> {

            TextView contentTextView = dialog1.findViewById(R.id.tv_content);
            // The content view is passed into getColorfulString before the result is set on that
            // same view.
            dialog1.setText(R.id.tv_content, tipsMsg.getColorfulString(contentTextView, true, null));

            dialog1.setText(R.id.tv_title, title);

            if (title == null) {
                dialog1.findViewById(R.id.tv_title).setVisibility(View.GONE);
            } else {
                dialog1.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            }


            TextView leftTextView = dialog1.findViewById(R.id.tv_left_button);
            TextView rightTextView = dialog1.findViewById(R.id.tv_right_button);

            if (leftListener != null) {
                leftTextView.setOnClickListener(leftListener);
            } else {
                leftTextView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
            }

            // For an anchor the right button is not wired at all, since it is hidden below.
            if (!isAnchor) {
                if (rightListener != null) {
                    rightTextView.setOnClickListener(rightListener);
                } else {
                    rightTextView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });
                }
            }


            // The left label is first set to cancel and, for an anchor, overwritten with confirm,
            // so an anchor sees a single confirm button with the divider kept in place as
            // INVISIBLE.
            leftTextView.setText(R.string.cancel);
            if (!isAnchor) {
                rightTextView.setText(R.string.send_gift_upgrade);
            } else {
                leftTextView.setText(R.string.confirm);
                rightTextView.setVisibility(View.GONE);
                dialog1.findViewById(R.id.button_divider).setVisibility(View.INVISIBLE);
            }

            // Fixed opaque colors: left RGB (0x07, 0x91, 0xff), right (0xff, 0x66, 0x00); the
            // right color is set even when that button is hidden.
            leftTextView.setTextColor(Color.argb(0xff, 0x07, 0x91, 0xff));
            rightTextView.setTextColor(Color.argb(0xff, 0xff, 0x66, 0x00));

        }, R.layout.dialog_text_two_button);
        return dialog;
    }

    /**
     * Uses the shared two-button layout with no title, the caller's content, cancel and go_look
     * labels and the same fixed colors as the send-failure dialog. Null listeners fall back to
     * dismissing, and the dialog is returned unshown.
     */
    public static CustomDialog showGoToOtherRoomDialog(final Context activity, final CharSequence content, final OnClickListener leftListener, final OnClickListener rightListener) {
        final String title = null;
        CustomDialog dialog = createDialog(activity, dialog1 -> {

            TextView view = dialog1.findViewById(R.id.tv_content);
            dialog1.setText(R.id.tv_content, content);

            dialog1.setText(R.id.tv_title, title);

            if (title == null) {
                dialog1.findViewById(R.id.tv_title).setVisibility(View.GONE);
            } else {
                dialog1.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            }


            TextView leftTextView = dialog1.findViewById(R.id.tv_left_button);
            TextView rightTextView = dialog1.findViewById(R.id.tv_right_button);

            if (leftListener != null) {
                leftTextView.setOnClickListener(leftListener);
            } else {
                leftTextView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
            }

            if (rightListener != null) {
                rightTextView.setOnClickListener(rightListener);
            } else {
                rightTextView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
            }

            leftTextView.setText(R.string.cancel);
            rightTextView.setText(R.string.go_look);

            leftTextView.setTextColor(Color.argb(0xff, 0x07, 0x91, 0xff));
            rightTextView.setTextColor(Color.argb(0xff, 0xff, 0x66, 0x00));

        }, R.layout.dialog_text_two_button);
        return dialog;
    }

    /**
     * Single-button variant with explicit content gravity, which is always applied because there
     * is no -1 skip here. A btnTextColor of 0 keeps the layout color. Non-cancelable is fixed
     * rather than a parameter.
     */
    public static CustomDialog showTextSingleButtonDialog(final Context activity, final CharSequence title, final CharSequence content, final int contentGravity, final String buttonText, final int btnTextColor, final View.OnClickListener listener) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                dialog.setText(R.id.tv_confirm, buttonText);
                dialog.setText(R.id.tv_content, content);
                dialog.setText(R.id.tv_title, title);

                TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
                TextView tv_content = dialog.findViewById(R.id.tv_content);
                tv_content.setGravity(contentGravity);
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
                if (btnTextColor != 0)
                    tv_confirm.setTextColor(btnTextColor);
                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }
                if (listener != null) {
                    tv_confirm.setOnClickListener(listener);
                }
            }
        }, R.layout.dialog_text_single_button);

        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Reads the shared flag set by the diamond dialog's right button.
     */
    public static boolean isJump() {
        return isJump;
    }

    /**
     * The parameter shadows the field, so the assignment is qualified with the class name.
     */
    public static void setIsJump(boolean isJump) {
        CustomDialogUtils.isJump = isJump;
    }

    /**
     * @param isShowTitle 标题头是否显示
     * @param title       当前标题名称
     * @param content     内容信息
     * @param leftButton  左侧btn名称
     * @param rightButton 右侧btn名称
     * @return 具体所需要的对话框
     */
    public static CustomDialog showTitleVisibleTwoBtnDialog(final Context context, final boolean isShowTitle
            , final String title, final String content, final String leftButton, final String rightButton, final View.OnClickListener onClickListener) {
        // With isShowTitle true, title must be non-null because title.length() is called on it,
        // and an empty title leaves the tv_name text from the layout. The left button always
        // dismisses and the right button gets onClickListener as is. Outside touches are disabled
        // and the dialog is returned unshown.
        CustomDialog dialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                TextView tvContent = dialog.findViewById(R.id.tv_content);
                TextView tvTitle = dialog.findViewById(R.id.tv_name);

                if (isShowTitle) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                    if (title.length() > 0) {
                        tvTitle.setText(title);
                    }
                } else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                }
                tvContent.setText(content);

                TextView tvLeftButton = dialog.findViewById(R.id.tv_left_button);
                TextView tvrightButton = dialog.findViewById(R.id.tv_right_button);

                if (leftButton != null) {
                    tvLeftButton.setText(leftButton);
                }
                if (rightButton != null) {
                    tvrightButton.setText(rightButton);
                }

                tvLeftButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }

                });

                // A null onClickListener leaves the right button with no handler.
                tvrightButton.setOnClickListener(onClickListener);
            }
        }, R.layout.dialog_single_call_end);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * @param content     内容
     * @param leftButton  左侧取消
     * @param rightButton 右侧确定
     * @param res         图片
     * @return 对话框
     */
    public static CustomDialog sureAndCancleCommonDialog(final Context activity, final CharSequence content, final String leftButton, final String rightButton, final OnClickListener rightListener, final int res) {
        // Forwards a null left listener, so the left button falls back to dismissing.
        return sureAndCancleCommonDialog(activity, content, leftButton, rightButton, null, rightListener, res);
    }

    /**
     * 左右两边都可以定制点击事件
     */
    public static CustomDialog sureAndCancleCommonDialog(final Context activity, final CharSequence content, final String leftButton, final String rightButton, final OnClickListener LeftListener, final OnClickListener rightListener, final int res) {
        // Only the image, content and buttons are touched. A res of -1 skips the image, a null
        // content is hidden, null listeners fall back to dismissing, and labels go to setText
        // without null checks. The dialog is returned unshown.
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {

                if (res != -1) {
                    dialog.setImageResrouce(R.id.iv_expression, res);
                }
                dialog.setText(R.id.tv_content, content);

                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }

                TextView leftTextView = dialog.findViewById(R.id.tv_left_button);
                TextView rightTextView = dialog.findViewById(R.id.tv_right_button);

                if (LeftListener != null) {
                    leftTextView.setOnClickListener(LeftListener);
                } else {
                    leftTextView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }

                    });
                }

                if (rightListener != null) {
                    rightTextView.setOnClickListener(rightListener);
                } else {
                    rightTextView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }

                    });
                }
                leftTextView.setText(leftButton);
                rightTextView.setText(rightButton);


            }
        }, R.layout.dialog_buy_vip);
        return dialog;
    }

    /**
     * @param content  提示内容
     * @param listener 确认按钮的点击事件
     */
    public static CustomDialog fireflyTipsDialog(final Context activity, final String content
            , final View.OnClickListener listener) {
        // Only the content view and the right button are wired. The listener is attached without a
        // null check and nothing here dismisses the dialog, which is returned unshown.
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                TextView tvContent = dialog.findViewById(R.id.tv_content);
                TextView tvConfirm = dialog.findViewById(R.id.tv_right_button);
                tvContent.setText(content);
                tvConfirm.setOnClickListener(listener);
            }
        }, R.layout.dialog_vip_tips);
        return dialog;
    }

    /**
     * description ：选择提现界面
     */
    public static CustomDialog selectCurrencyTypeDialog(final Context context,
                                                        final List<WithdrawFireflyEntity.CurrercyInfoBean> currencyInfo,
                                                        final String currencyType, final BaseRecyclerAdapter.OnItemClickListener listener) {
        // Shows the currency types in a vertically laid out RecyclerView. currencyType is passed
        // to the adapter together with the list in refreshData, and item clicks go to the caller's
        // listener. The dialog is returned unshown.
        CustomDialog dialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                FireflyWithdrawDialogAdapter adapter = new FireflyWithdrawDialogAdapter(context);
                adapter.refreshData(currencyInfo, currencyType);
                adapter.setOnItemClickListener(listener);
                recyclerView.setAdapter(adapter);
            }
        }, R.layout.dialog_select_currency_typy);
        return dialog;
    }

    /**
     * Reuses the diamond dialog layout with the title always hidden, but wires the buttons
     * directly: there is no purchase navigation and no change to isJump. Null labels keep the
     * layout text and null listeners leave a button with no handler. The dialog is returned
     * unshown.
     */
    public static CustomDialog showWithOutTitleTwoBtnDialog(final FragmentActivity activity, final View.OnClickListener leftListener, final View.OnClickListener rightListener, String content, String leftButton, String rightButton) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                TextView tvContent = dialog.findViewById(R.id.tv_content);
                dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                tvContent.setText(content);
                TextView tvLeftButton = dialog.findViewById(R.id.tv_left_button);
                TextView tvrightButton = dialog.findViewById(R.id.tv_right_button);
                if (leftButton != null) {
                    tvLeftButton.setText(leftButton);
                }
                if (rightButton != null) {
                    tvrightButton.setText(rightButton);
                }
                if (leftListener != null) {
                    tvLeftButton.setOnClickListener(leftListener);
                }
                if (rightListener != null) {
                    tvrightButton.setOnClickListener(rightListener);
                }
            }
        }, R.layout.dialog_diamond_not_enough);
        return dialog;
    }
}
