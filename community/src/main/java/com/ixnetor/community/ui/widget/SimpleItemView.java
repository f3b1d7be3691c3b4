/*
 * Builds a general list row from an inflated layout: a title, a sub-title, a tips text, a right
 * arrow and a divider line, each styled from XML attributes. The constructor inflates and caches
 * the child views first. It then walks only the attributes present in XML and applies each to its
 * view in the order the TypedArray reports them. Divider changes keep their LayoutParams in
 * mLineParams so that height and margin attributes build on one another, and the public setters
 * later change the sub-title, its color and the tips text.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 类名称：SimpleItemView
 * 类描述：自定义 普通item布局 样式
 */
public class SimpleItemView extends RelativeLayout{
    private final  int LEFT=0;
    private final int RIGHT=1;
    private TextView mTitle;
    private ImageView mArrow;
    private View mLine;
    private TextView mChildTitle;
    private ConstraintLayout mRootView;
    private LayoutParams mLineParams;
    private TextView tvTips;
    /**
     * Holds the last value passed to setTips; null until a tips attribute or a setTips call sets
     * it.
     */
    private String tips;
    public SimpleItemView(Context context) {
        this(context, null);
    }
    public SimpleItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }
    public SimpleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // init must run before the loop, because every case writes to views it looks up.
        init(context);

        TypedArray typeArray=context.obtainStyledAttributes(attrs, R.styleable.SimpleItemView);
        // getIndexCount and getIndex yield only attributes set in the XML, so an absent attribute
        // never reaches its case and its view keeps the layout's setting.
        int count=typeArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index=typeArray.getIndex(i);
            // The case numbers are styleable indices and must match the attribute positions in
            // R.styleable.SimpleItemView.
            switch (index){
                case 0: // 标题
                    String title=typeArray.getString(index);
                    // A null string becomes "", so the title is cleared rather than given null.
                    mTitle.setText(title==null?"":title);
                    break;
                case 1: // 标题颜色
                    int titleColor=typeArray.getColor(index,getResources().getColor(R.color.gray_8e));
                    mTitle.setTextColor(titleColor);
                    break;
                case 2: // 标题字号
                    float titleSize=typeArray.getDimension(index,14);
                    // getDimension already returns pixels, so the size is applied in pixels and
                    // the fallback 14 means 14 px.
                    mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleSize);
                    break;
                case 3: // 副标题
                    String childTitle=typeArray.getString(index);
                    mChildTitle.setText(childTitle==null?"":childTitle);
                    break;
                case 4: // 提示
                    tips=typeArray.getString(index);
                    // Going through setTips also hides the tips view when the attribute resolves
                    // to an empty string.
                    setTips(tips);
                    break;
                case 5: // 副标题颜色
                    int childColor=typeArray.getColor(index,getResources().getColor(R.color.gray19_color));
                    mChildTitle.setTextColor(childColor);
                    break;

                case 6: // 副标题字号
                    float childTitleSize=typeArray.getDimension(index,14);
                    mChildTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,childTitleSize);
                    break;
                case 7: // 副标题左内边距
                    int paddingLeft=(int)typeArray.getDimension(index,0);
                    mChildTitle.setPadding(paddingLeft,0,0,0);
                    break;
                case 8: // 副标题右内边距
                    int paddingRight=(int)typeArray.getDimension(index,0);
                    mChildTitle.setPadding(0,0,paddingRight,0);
                    break;
                case 9: // 副标题对齐方式
                    int gravity=typeArray.getInt(index,0);
                    int gravityChile=getChildGravity(gravity);
                    // New WRAP_CONTENT params replace the sub-title's layout params, dropping its
                    // rules and margins from the layout; LEFT places it right of the title, RIGHT
                    // left of the arrow, and both center it vertically.
                    RelativeLayout.LayoutParams rootParams=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if(gravityChile==Gravity.LEFT){
                        rootParams.addRule(RelativeLayout.RIGHT_OF,mTitle.getId());
                    }else if(gravityChile== Gravity.RIGHT){
                        rootParams.addRule(RelativeLayout.LEFT_OF,mArrow.getId());
                    }
                    rootParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    mChildTitle.setLayoutParams(rootParams);
                    break;
                case 10: // 是否显示分割线
                    boolean isLine=typeArray.getBoolean(index,true);
                    // INVISIBLE keeps the line's space in the layout, unlike GONE.
                    mLine.setVisibility(isLine?View.VISIBLE:View.INVISIBLE);
                    break;
                case 11: // 分割线颜色
                    int lineColor=typeArray.getColor(index,getResources().getColor(R.color.theme_background_color));
                    mLine.setBackgroundColor(lineColor);
                    break;
                case 12: // 分割线高度
                    float heightLine=typeArray.getDimension(index,1);
                    // Margin cases reuse mLineParams, so the height attribute should be processed
                    // first; otherwise these new params drop earlier margins.
                    mLineParams=new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) heightLine);
                    mLine.setLayoutParams(mLineParams);
                    break;
                case 13: // 分割线左边距
                    // LayoutParams here is RelativeLayout.LayoutParams, so when no height case
                    // came first the line's existing params must be of that type.
                    if(mLineParams==null) mLineParams=(LayoutParams) mLine.getLayoutParams();
                    mLineParams.setMargins((int) typeArray.getDimension(index,24),0,0,0);
                    mLine.setLayoutParams(mLineParams);
                    break;
                case 14: // 分割线右边距
                    if(mLineParams==null) mLineParams=(LayoutParams) mLine.getLayoutParams();
                    mLineParams.setMargins(0,0,(int) typeArray.getDimension(index,24),0);
                    mLine.setLayoutParams(mLineParams);
                    break;
                case 15: // 背景颜色
                    mRootView.setBackgroundColor(typeArray.getColor(index,getResources().getColor(R.color.theme_item_color)));
                    break;
                case 16: // 是否显示右箭头
                    boolean isShow=typeArray.getBoolean(index,false);
                    // Defaults to false and hides with INVISIBLE, so the arrow keeps its place and
                    // the RIGHT sub-title alignment still has an anchor.
                    mArrow.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
                    break;
                    default:
                        break;
            }

        }
        // Recycled after the loop; no typeArray reads may follow.
        typeArray.recycle();
    }
    private void init(Context context) {
        View root= View.inflate(context, R.layout.view_simple_item,this);
        mRootView=root.findViewById(R.id.rootView);
        mTitle=root.findViewById(R.id.title);
        mArrow=root.findViewById(R.id.iv_right_arrow);
        mChildTitle=root.findViewById(R.id.child_title);
        mLine=root.findViewById(R.id.line);
        tvTips=root.findViewById(R.id.tv_tips);
        // tips is still null here, so this call hides the tips view until an attribute or setTips
        // gives it text.
        setTips(tips);
    }
    private int getChildGravity(int gravity) {
        // Gravity 1 returns Gravity.RIGHT; 0, 2 or any other value keep the initial Gravity.LEFT.
        int i=Gravity.LEFT;
        switch (gravity){
            case 0:
                break;
            case 1:
                i=Gravity.RIGHT;
                break;
        }
        return i;
    }


    public final void setChildTitle(String title) {
        // isEmpty covers null, so setChildTitle(null) shows an empty sub-title.
        mChildTitle.setText(TextUtils.isEmpty(title)?"":title);
    }
    public final String getChildTitle() {
        // Returns the displayed text, so after setChildTitle(null) it returns "".
        return mChildTitle.getText().toString();
    }
    public void setChildTitleColor(int color) {
        mChildTitle.setTextColor(color);
    }

    public void setTips(String tips) {
        this.tips=tips;
        // Null or empty tips hide the view and clear its text; any other text is shown.
        if (TextUtils.isEmpty(tips)){
            tvTips.setVisibility(GONE);
            tvTips.setText("");
        }else {
            tvTips.setVisibility(VISIBLE);
            tvTips.setText(tips);
        }

     }
}
