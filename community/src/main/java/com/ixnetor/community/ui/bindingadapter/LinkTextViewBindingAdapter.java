/*
 * Two LinkTextView adapters: one sets text that carries both links and inline expression images,
 * the other forwards a link-click listener.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.LinkTextView;
import com.ixnetor.community.util.ExpressionUtils;

import java.util.List;

public class LinkTextViewBindingAdapter {

    @BindingAdapter(requireAll = false, value = {"linkAndExpression", "expressionWidth"})
    public static void setLinkTextAndExpression(final LinkTextView linkTextView, String oldString, int width) {
        // A null string leaves whatever text the view already shows untouched.
        if (oldString != null) {
            linkTextView.setLinkText(oldString);
            // The expression markers are found in the raw string and then replaced with images at
            // the chosen width, and the result replaces the raw text set just above.
            List<String> expressionList = ExpressionUtils.findExpression(oldString);
            // A width of 0, which is also what an unset expressionWidth attribute delivers, falls
            // back to the expression_width_txt_msg dimension.
            int expressionWidth = (width == 0 ? ResourceUtils.getDimensionPixelSize(R.dimen.expression_width_txt_msg) : width);
            linkTextView.setLinkText(ExpressionUtils.replaceExpressionStub(oldString, expressionList, expressionWidth));
        }
    }

    @BindingAdapter(requireAll = false, value = {"onLinkClick"})
    public static void setOnLinkClickListener(LinkTextView linkTextView, LinkTextView.OnLinkClickListener onLinkClickListener) {
        linkTextView.setOnLinkClickListener(onLinkClickListener);
    }
}
