/*
 * Shows a bottom-sheet that lets the user pick a voice or a video live session with another user,
 * each button labelled with a price. Callers set the prices and the listener, then call
 * showPopupWindow. Any button tap closes the sheet; for voice or video it also notifies
 * SingleLiveChooseLisenter if one is set.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class OtherZoneSingleLivePopupWindow implements View.OnClickListener {
    private View view;
    private PopupWindowHelper popupWindowHelper;
    private YzTextView voiceLiveBtn, videoLiveBtn, cancelBtn;

    public OtherZoneSingleLivePopupWindow(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_other_zone_singlelive_popupwindow, null, false);
        voiceLiveBtn = ((YzTextView) view.findViewById(R.id.voice_live_btn));
        videoLiveBtn = ((YzTextView) view.findViewById(R.id.video_live_btn));
        cancelBtn = ((YzTextView) view.findViewById(R.id.cancel_btn));
        popupWindowHelper = new PopupWindowHelper(context, view);
        voiceLiveBtn.setOnClickListener(this);
        videoLiveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    public void setVoiceLivePrice(int price) {
        // The price is inserted by replacing every occurrence of the text 5 in the string
        // resource, so a price of 8 turns each 5 into 8. Where the number lands therefore depends
        // on the resource text.
        String content = voiceLiveBtn.getContext().getString(R.string.voice_live_price_zone).replace("5", "" + price);
        voiceLiveBtn.setText(content);
    }

    public void setVideoLivePrice(int price) {
        // Same substitution using the text 10. The resource is looked up through voiceLiveBtn's
        // context, the same context the whole layout, video button included, was inflated with.
        String content = voiceLiveBtn.getContext().getString(R.string.video_live_price_zone).replace("10", "" + price);
        videoLiveBtn.setText(content);
    }

    SingleLiveChooseLisenter singleLiveChooseLisenter;

    public void setSingleLiveChooseLisenter(SingleLiveChooseLisenter singleLiveChooseLisenter) {
        this.singleLiveChooseLisenter = singleLiveChooseLisenter;
    }

    @Override
    public void onClick(View v) {
        dismissPopupWindow();
        switch (v.getId()) {
            case R.id.voice_live_btn:
                if (singleLiveChooseLisenter != null) {
                    singleLiveChooseLisenter.chooseVoiceLive();
                }
                break;
            case R.id.video_live_btn:
                if (singleLiveChooseLisenter != null) {
                    singleLiveChooseLisenter.chooseVideoLive();
                }
                break;
            default:
                break;
        }
    }

    public void showPopupWindow() {
        popupWindowHelper.showFromBottom(view);
    }

    public void dismissPopupWindow() {
        // Guarded against a null helper, though the constructor assigns one unconditionally.
        if (popupWindowHelper != null) {
            popupWindowHelper.dismiss();
        }
    }

    public interface SingleLiveChooseLisenter {
        void chooseVoiceLive();

        void chooseVideoLive();
    }
}
