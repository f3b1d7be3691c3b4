/*
 * Comment input bar for a live room that switches between ordinary comments and barrage messages.
 * Typing enables the send button, and pressing it passes the text and a barrage flag to the
 * SendCallback, then clears the field. The toggle swaps the length limit between 100 and 40
 * characters and saves or restores the ordinary draft. It also asks the callback whether barrage
 * sending is allowed, which picks the hint and the EditText tag. setCallback must be called before
 * the user can press send or the toggle, because both paths call the callback without a null
 * check.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.SimpleTextWatcher;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.util.ViewUtils;

public class SenderEditView extends FrameLayout implements View.OnClickListener {

    private ImageView iv_toggle;
    private LinearLayout bg_toggle;
    public EditText edt_content;
    private YzTextView tv_send;
    private SendCallback callback;
    /**
     * Length-limiting watcher returned by ViewUtils.setTextLength, kept so the toggle can detach
     * it before installing the other limit.
     */
    private TextWatcher watcher;
   /**
    * Ordinary-mode draft, saved when barrage mode is switched on and put back when it is switched
    * off with an empty field.
    */
   private String lastEdit;
    /**
     * Picks the analytics event names: stream_* when true, room_* otherwise.
     */
    boolean isAnchor;

    public SenderEditView(Context context) {
        super(context);
        init();
    }

    public SenderEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void reset() {
        edt_content.setText("");
        edt_content.setHint(ResourceUtils.getString(R.string.room_edittext_hint_tv));
        iv_toggle.setSelected(false);
        bg_toggle.setSelected(false);
    }

    public void setCallback(SendCallback callback) {
        this.callback = callback;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_send_edit, this);
        tv_send = findViewById(R.id.tv_send);
        tv_send.setEnabled(false);
        iv_toggle = findViewById(R.id.iv_toggle);
        edt_content = findViewById(R.id.edt_content);
        bg_toggle = findViewById(R.id.bg_toggle);
        iv_toggle.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        iv_toggle.setSelected(false);
        bg_toggle.setSelected(false);
        watcher = ViewUtils.setTextLength(edt_content, 100);
        // setTextDirection exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edt_content.setTextDirection(TEXT_DIRECTION_LTR);
        }
        edt_content
                .addTextChangedListener(new SimpleTextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs after every edit, including programmatic setText calls, so clearing
                        // the field anywhere also disables and greys the send button.
                        if (StringUtils.isEmpty(edt_content.getText())) {
                            tv_send.setEnabled(false);
                            tv_send.setTextColor(ResourceUtils.getColor(R.color.room_send_btn_gray));
                        } else {
                            tv_send.setEnabled(true);
                            tv_send.setTextColor(ResourceUtils.getColor(R.color.hot_color_pink));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), isAnchor ? "stream_comment_send" : "room_comment_send");
                // The second argument is 1 while the barrage toggle is selected and 0 otherwise;
                // e.g. typing "hi" with the toggle on calls send("hi", 1).
                callback.send(edt_content.getText().toString(), iv_toggle.isSelected() ? 1 : 0);
                edt_content.setText("");
                break;
            case R.id.iv_toggle:
                // Detach the current limit, because each branch below installs a new one.
                edt_content.removeTextChangedListener(watcher);
                boolean isSelected = iv_toggle.isSelected();
                iv_toggle.setSelected(!isSelected);
                bg_toggle.setSelected(!isSelected);
                if (iv_toggle.isSelected()) {
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), isAnchor ? "stream_comment_bulletscreen" : "room_comment_bulletscreen");
                    lastEdit=edt_content.getText().toString();
                    edt_content.setText("");
                    tv_send.setEnabled(false);
                    // When barrage sending is not allowed, the tag becomes false and the hint
                    // shows the styled tip from TipsMsg; otherwise the tag is true and a plain
                    // barrage hint is shown.
                    if(!callback.canSendBarrage()) {
                        edt_content.setTag(Boolean.valueOf(false));
                        edt_content.setHint(TipsMsg.getBarrageSendTips().getColorfulString(edt_content, true, null));
                    } else {
                        edt_content.setTag(Boolean.valueOf(true));
                        edt_content.setHint(getResources().getString(R.string.send_barrage_tips));
                    }
                    edt_content.setHintTextColor(ResourceUtils.getColor(R.color.gray25_color));
                    watcher=ViewUtils.setTextLength(edt_content, 40);
                } else {
                    edt_content.setHint(ResourceUtils.getString(R.string.room_edittext_hint_tv));
                   edt_content.setTag(Boolean.valueOf(true));
                    // The draft comes back only if nothing was typed in barrage mode, with the
                    // caret at its end. lastEdit is always set here, because only this handler
                    // selects the toggle, reset deselects it, and the selecting click stores the
                    // draft.
                    if(StringUtils.isEmpty(edt_content.getText().toString())){
                        edt_content.setText(lastEdit);
                        edt_content.setSelection(lastEdit.length());
                    }
                    watcher=ViewUtils.setTextLength(edt_content, 100);
                }

            default:
                break;
        }
    }
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Refreshes the barrage hint when this bar itself becomes visible in barrage mode, since
        // canSendBarrage may have changed while it was hidden. The null checks cover calls that
        // arrive before init or setCallback have run.
        if(changedView==this&&visibility==VISIBLE&&null!=edt_content&&tv_send!=null&&callback!=null&&iv_toggle.isSelected()){
            String tempStr=edt_content.getText().toString();
            // Only an empty field shows a hint, so typed text is left alone.
            if(TextUtils.isEmpty(tempStr)){
                if(!callback.canSendBarrage()) {
                    edt_content.setTag(Boolean.valueOf(false));
                    edt_content.setHint(TipsMsg.getBarrageSendTips().getColorfulString(edt_content, true, null));
                } else {
                    edt_content.setTag(Boolean.valueOf(true));
                    edt_content.setHint(getResources().getString(R.string.send_barrage_tips));
                }
                edt_content.setHintTextColor(ResourceUtils.getColor(R.color.gray25_color));
            }

        }
    }
    /**
     * send receives the text and 1 for a barrage or 0 for an ordinary comment; canSendBarrage
     * decides the hint and the tag whenever barrage mode is shown.
     */
    public interface SendCallback {
        void send(String content, int isBarrage);
        boolean canSendBarrage();
    }

}
