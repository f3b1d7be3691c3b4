/*
 * Stacks a crown image, a round header image and a level icon, and places the header and icon
 * inside the crown's bounds during layout. The constructor inflates the children, reads the XML
 * attributes into the ratio fields, then resets the header to a placeholder. The children must
 * exist before attributes are applied. The seven-argument setmCrownSrc can replace the ratios
 * later and requests a new layout, so onLayout recomputes positions from the crown's laid-out
 * width and height. loadHeader, setLevelIconByLevel and cleanMHeaderIvSrc change only image
 * content.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;

/**
 * 皇冠控件
 * 按皇冠控件的宽、高及自定义比例，计算头像和等级图标的大小与位置
 * 自定义属性：皇冠图片资源id、头像资源id、皇冠是否在最上层、各比例
 */


public class CrownView extends RelativeLayout {
    private YzImageView mHeaderIv;
    private YzImageView mCrownIv;
    private YzImageView yzIvLevelIcon;
    /**
     * Crown resource id taken from the mcrownSrc attribute; 0 means none was given.
     */
    private int mCrownSrcId = 0;
    /**
     * A value of 1 moves the crown in front of the other children when the size changes. Any other
     * value keeps the inflated child order.
     */
    private int mDisplayWay;
    /**
     * 头像控件半径占皇冠宽的比例
     */
    private float mScaleRadius;
    /**
     * 头像控件中心点 x 坐标占皇冠宽的比例（皇冠左边为原点）
     */
    private float mScaleX;

    /**
     * 头像控件中心点 y 坐标占皇冠高的比例（皇冠上边为原点）
     */
    private float mScaleY;
    /**
     * 等级图标半径占皇冠宽的比例
     */
    private float mIconScaleRadius;
    /**
     * 等级图标中心点 x 坐标占皇冠宽的比例（皇冠左边为原点）
     */
    private float mIconScaleX;

    /**
     * 等级图标中心点 y 坐标占皇冠高的比例（皇冠上边为原点）
     */
    private float mIconScaleY;

    public CrownView(Context context) {
        this(context, null);
    }

    public CrownView(Context context, AttributeSet attrs) {
        // Order matters: parseAttrbute writes into the child views that initView finds.
        // cleanMHeaderIvSrc then sets the header placeholder and empties the level icon.
        super(context, attrs);
        initView(context);
        parseAttrbute(context, attrs);
        cleanMHeaderIvSrc();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_crown_view_layout, this, true);
        mCrownIv = view.findViewById(R.id.crown_iv);
        mHeaderIv = view.findViewById(R.id.header_iv);
        yzIvLevelIcon = view.findViewById(R.id.yziv_level_icon);
    }

    public void setmCrownSrc(int resourceId, float scaleRadius, float mScaleX, float mScaleY,float IconScaleRadius, float iconScaleX, float iconScaleY) {
        // A non-positive x or y ratio makes the whole call a no-op, including the crown image
        // swap. The radius and icon ratios are taken without any check.
        if (mScaleX <= 0 || mScaleY <= 0)
            return;
        setmCrownSrc(resourceId);
        this.mScaleX = mScaleX;
        this.mScaleY = mScaleY;
        mScaleRadius = scaleRadius;
        mIconScaleRadius=IconScaleRadius;
        mIconScaleX=iconScaleX;
        mIconScaleY=iconScaleY;
        // The new ratios are read only in onLayout, so a layout pass is requested here.
        requestLayout();
    }

    private void parseAttrbute(Context context, AttributeSet attrs) {
        TypedArray typaArray = context.obtainStyledAttributes(attrs, R.styleable.CrownView);
        // Only attributes present in XML are visited, so any absent ratio stays 0. A 0 radius
        // gives a zero-size box. A 0 center ratio puts the center on the crown's left or top edge.
        int attrCount = typaArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attr = typaArray.getIndex(i);
            switch (attr) {
                case R.styleable.CrownView_mcrownSrc:
                    mCrownSrcId = typaArray.getResourceId(attr, 0);
                    if (mCrownSrcId != 0)
                        mCrownIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), mCrownSrcId));
                    break;
                case R.styleable.CrownView_mheaderSrc:
                    int headerId = typaArray.getResourceId(attr, 0);
                    if (headerId != 0)
                        ImageLoaderHelper.getInstance().showLocalThumb(null, headerId, mHeaderIv, 100, 100);
                    break;
                case R.styleable.CrownView_mdisplayWay:
                    mDisplayWay = typaArray.getInt(attr, 0);
                    break;
                case R.styleable.CrownView_mscaleRadius:
                    mScaleRadius = typaArray.getFloat(attr, 0f);
                    break;
                case R.styleable.CrownView_mscaleX:
                    mScaleX = typaArray.getFloat(attr, 0f);
                    break;
                case R.styleable.CrownView_mscaleY:
                    mScaleY = typaArray.getFloat(attr, 0f);
                    break;
                case R.styleable.CrownView_miconScaleY:
                    mIconScaleY = typaArray.getFloat(attr, 0f);
                    break;
                case R.styleable.CrownView_miconScaleX:
                    mIconScaleX = typaArray.getFloat(attr, 0f);
                    break;
                case R.styleable.CrownView_miconScaleRadius:
                    mIconScaleRadius = typaArray.getFloat(attr, 0f);
                    break;
                default:
                    break;
            }
        }
        // The TypedArray must be recycled once all attributes are read.
        typaArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mDisplayWay == 1) {
            // bringToFront reorders the children so the crown draws above the header and the level
            // icon.
            mCrownIv.bringToFront();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout places the children first. The header and icon boxes are then overridden,
        // so their XML positions are replaced on every layout pass.
        super.onLayout(changed, l, t, r, b);
        RelativeLayout.LayoutParams mHeaderLayoutParams = (LayoutParams) mHeaderIv.getLayoutParams();
        // Sizes scale with the crown's laid-out size. Example: a crown of 200 by 240 with
        // mScaleRadius 0.3, mScaleX 0.5 and mScaleY 0.6 gives headerWidth 60 and center (100,
        // 144). The header is then laid out from (40, 84) to (160, 204), a 120 px square.
        int headerWidth = (int) (mScaleRadius * mCrownIv.getWidth());
        // The LayoutParams get the radius value. The box passed to layout() below spans the radius
        // on each side of the center, which is twice that value.
        mHeaderLayoutParams.height = headerWidth;
        mHeaderLayoutParams.width = headerWidth;

        int headerCenterX = (int) (this.mScaleX * mCrownIv.getWidth());
        int headerCenterY = (int) (this.mScaleY * mCrownIv.getHeight());

        mHeaderIv.layout(headerCenterX - headerWidth, headerCenterY - headerWidth, headerCenterX + headerWidth, headerCenterY + headerWidth);


        // The level icon follows the same radius-around-center rule, using its own three ratios.
        int iconWidth = (int) (mIconScaleRadius * mCrownIv.getWidth());
        int iconCenterX = (int) (mIconScaleX * mCrownIv.getWidth());
        int iconCenterY = (int) (mIconScaleY * mCrownIv.getHeight());
        RelativeLayout.LayoutParams mIconLayoutParams = (LayoutParams) yzIvLevelIcon.getLayoutParams();
        mIconLayoutParams.height = iconWidth;
        mIconLayoutParams.width = iconWidth;
        yzIvLevelIcon.layout(iconCenterX - iconWidth, iconCenterY - iconWidth, iconCenterX + iconWidth, iconCenterY + iconWidth);
    }

    /**
     * 加载头像
     *
     * @param imagUrl
     * @param holder
     */
    public void loadHeader(String imagUrl, final int holder) {
        // An empty url returns early and leaves the current header image in place.
        if (StringUtils.isEmpty(imagUrl))
            return;
        // The url is treated as a path and prefixed with the photo host from HostManager.
        ImageLoaderHelper.getInstance().showSmallImage(HostManager.getInstance().get().getPhoto() + imagUrl, mHeaderIv, holder);
    }

    public void loadHeader(String imagUrl) {
        loadHeader(imagUrl, R.mipmap.default_place_holder_circle);
    }

    public void setLevelIconByLevel(int level) {
        if (yzIvLevelIcon != null) {
            // Clearing first drops the previous level's image before the new one is chosen.
            yzIvLevelIcon.setImageResource(0);
            if (level == 0) {
                // Level 0 shows a transparent drawable; every other level is resolved by
                // LevelHotDataUiUpdateUtils.
                yzIvLevelIcon.setImageResource(R.drawable.transparent_bg);
            } else {
                LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(level, yzIvLevelIcon);
            }
        }
    }

    /**
     * Swaps only the crown image; the ratios stay as they were.
     */
    public void setmCrownSrc(int resourceId) {
        mCrownIv.setImageResource(resourceId);
    }

    public void cleanMHeaderIvSrc() {
        cleanMHeaderIvSrc(R.mipmap.default_place_holder_circle);
    }

    /**
     * Null checks let this run at any point. Resource id 0 empties the level icon.
     */
    public void cleanMHeaderIvSrc(final int holder) {
        if (mHeaderIv != null)
            mHeaderIv.setImageResource(holder);
        if (yzIvLevelIcon != null)
            yzIvLevelIcon.setImageResource(0);
    }

    public YzImageView getmHeaderIv() {
        return mHeaderIv;
    }
}
