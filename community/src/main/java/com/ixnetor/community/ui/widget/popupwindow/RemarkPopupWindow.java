/*
 * Offers a full-screen editor for a friend remark, built on a data-bound layout hosted in a
 * separate PopupWindow from PopupWindowUtils. Although the class extends PopupWindow, its
 * overridden show methods and dismiss forward to that inner window. Callers set the uid and the
 * remark, show the editor, and receive the edited text through RemarkEventListener.onSave when the
 * title bar's save button is tapped. Saving does not dismiss the editor.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.PopupRemarkBinding;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.PopupWindowUtils;
import com.ixnetor.community.util.UiTool;

public class RemarkPopupWindow extends PopupWindow {
    private String mUid;
    private String mRemark;
    private PopupWindow mPopupImpl;
    private RemarkEventListener mListener;
    private PopupRemarkBinding binding;

    public RemarkPopupWindow(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_remark, null, false);
        // Tapping the empty area around the editor closes the inner window.
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.empty_view:
                    mPopupImpl.dismiss();
                    break;
            }
        };
        YZTitleBar.OnTitlebarClickListener titlebarClickListener = (view, clickId) -> {
            switch (clickId) {
                // right (save) button
                case 3:
                    if (mListener != null) {
                        // Sends the stored uid with the field's current text; mUid is null if
                        // setUid was never called.
                        mListener.onSave(mUid, binding.edtRemark.getText().toString());
                    }
                    break;
            }
        };
        binding.emptyView.setOnClickListener(onClickListener);
        binding.yzTitleBar.setOnTitlebarClickListener(titlebarClickListener);
        binding.yzTitleBar.setOnBackClickListener(() -> {
            dismiss();
            return true;
        });
        // Caps the remark at the length_friend_remark integer, with length measured by
        // StringUtils.getStringLength rather than by String.length.
        binding.edtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String limitString = StringUtils.getLimitSubString(s.toString(), ResourceUtils.getInteger(R.integer.length_friend_remark));
                if (StringUtils.getStringLength(s.toString()) > ResourceUtils.getInteger(R.integer.length_friend_remark)) {
                    // Replacing the text fires this watcher again for the shortened string.
                    // setText also moves the cursor, so the selection is put back at the end of
                    // the truncated text.
                    binding.edtRemark.setText(limitString);
                    binding.edtRemark.setSelection(limitString.length());
                }
            }
        });
        mPopupImpl = PopupWindowUtils.getPopupWindow(context, true, binding.getRoot(), null);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupImpl.showAtLocation(parent, gravity, x, y);
        // The keyboard is requested 400 ms after showing, so the window is on screen before the
        // field takes focus. The showAsDropDown variants do not open the keyboard.
        new Handler().postDelayed(() -> UiTool.showKeyboard(binding.edtRemark), 400L);
    }

    @Override
    public void showAsDropDown(View anchor) {
        mPopupImpl.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mPopupImpl.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * mRemark keeps the value passed in, while the field holds the editable copy that onSave
     * reads.
     */
    public void setRemark(String remark) {
        mRemark = remark;
        binding.edtRemark.setText(remark);
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    /**
     * Places the cursor after the last character and gives the field focus.
     */
    public void setRemarkSelection() {
        binding.edtRemark.setSelection(binding.edtRemark.getText().length());
        binding.edtRemark.requestFocus();
    }

    @Override
    public void dismiss() {
        mPopupImpl.dismiss();
    }

    public void setRemarkEventListener(RemarkEventListener listener) {
        mListener = listener;
    }

    public interface RemarkEventListener {
        void onSave(String uid, String newRemark);
    }
}
