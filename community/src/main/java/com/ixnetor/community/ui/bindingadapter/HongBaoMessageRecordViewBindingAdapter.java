/*
 * Pushes a red-packet record's sender side, message text and grab state into a
 * HongBaoMessageRecordView, mapping the bound type onto the view's own type codes.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.community.ui.widget.HongBaoMessageRecordView;

public class HongBaoMessageRecordViewBindingAdapter {
    @BindingAdapter(requireAll = false, value = {"type", "message", "grabState", "isFromMe"})
    public static void setMessage(HongBaoMessageRecordView view, int type, String message, int grabState, boolean isFromMe) {
        view.setFrom(isFromMe);
        // A bound type of 1 becomes view type 0; every other value, including 0 when the attribute
        // is unset, becomes 1.
        if (type == 1) {
            view.setType(0);
        } else {
            view.setType(1);
        }
        view.setMessage(message);
        view.setGrabState(grabState);
    }
}
