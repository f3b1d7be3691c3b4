/*
 * A row with a title, a left text that may carry a left icon, and a right arrow, inflated through
 * data binding. The constructor inflates first and then applies the XML attributes, because
 * parseAttrs writes into the bound views. After that, setLeftContent and setRightArrowVisiable
 * change the left text and the arrow at run time.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewZoneContentItemLayoutBinding;
import com.ixnetor.community.util.ViewUtils;

public class ZoneContentItemViewVersion2 extends RelativeLayout {

    private ViewZoneContentItemLayoutBinding    mBinding;

    public ZoneContentItemViewVersion2(Context context) {
        this(context, null);
    }

    public ZoneContentItemViewVersion2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflation and attribute parsing happen once per
     * instance.
     */
    public ZoneContentItemViewVersion2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        parseAttrs(context,attrs);
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_zone_content_item_layout,
                                          this, true);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZoneContentItemViewVersion2);
        // Loops only over attributes present in the XML, so anything not declared keeps the value
        // from the layout file.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.ZoneContentItemViewVersion2_content_title:
                    String title = typedArray.getString(attr);
                    // Empty strings are skipped so the layout's default text stays.
                    if (StringUtils.isNotEmpty(title)) {
                        mBinding.titleText.setText(title);
                    }
                    break;
                case R.styleable.ZoneContentItemViewVersion2_content_title_color:
                    int titleTextColor = typedArray.getColor(attr, 0);
                    // A color of 0 counts as not set, so a fully transparent color given in XML is
                    // ignored and the layout color stays.
                    if (titleTextColor != 0) {
                        mBinding.titleText.setTextColor(titleTextColor);
                    }
                    break;
                case R.styleable.ZoneContentItemViewVersion2_left_content_text:
                    String content = typedArray.getString(attr);
                    if (StringUtils.isNotEmpty(content)) {
                        mBinding.leftTextContent.setText(content);
                    }
                    break;
                case R.styleable.ZoneContentItemViewVersion2_left_content_text_color:
                    int color = typedArray.getColor(attr, 0);
                    if (color!=0) {
                        mBinding.leftTextContent.setTextColor(color);
                    }
                    break;
                case R.styleable.ZoneContentItemViewVersion2_left_content_text_icon:
                    int resId = typedArray.getResourceId(attr, 0);
                    // 0 is the default when no resource is given, so no icon is set in that case.
                    if (resId != 0) {
                        ViewUtils.setDrawableLeft(mBinding.leftTextContent,resId);
                    }
                    break;
                case R.styleable.ZoneContentItemViewVersion2_arrow_visibility:
                    // Unlike the other cases, this one applies both outcomes: true shows the
                    // arrow, and false removes it from layout with GONE.
                    boolean flag = typedArray.getBoolean(attr, false);
                    if (flag) {
                        mBinding.rightArrow.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.rightArrow.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // Recycled after the loop; the TypedArray must not be read after this.
        typedArray.recycle();
    }

    public void setLeftContent(String leftContent){
        // Empty text is ignored, so the previous left text stays rather than being cleared.
        if (mBinding.leftTextContent != null && StringUtils.isNotEmpty(leftContent)) {
            mBinding.leftTextContent.setText(leftContent);
        }
    }

    public void setRightArrowVisiable(boolean visiable){
        if (visiable) {
            mBinding.rightArrow.setVisibility(View.VISIBLE);
        }else{
            mBinding.rightArrow.setVisibility(View.GONE);
        }
    }
}
