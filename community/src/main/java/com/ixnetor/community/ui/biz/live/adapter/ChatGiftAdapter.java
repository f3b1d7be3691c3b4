/*
 * Fills a gift grid page from a list of GiftBean, drawing each cell's icon, sub-image, count
 * badge, price and currency, and leaving cells past the list invisible. The inherited focusedId
 * marks one position whose cell shows an opaque background and an animating icon. setFocusedId
 * moves that look directly on the visible children instead of rebinding the grid. Binding is
 * skipped while the parent CustomGridView reports it is measuring, and setData only swaps the list
 * reference without notifying the grid.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.widget.gridviewpager.CustomGridView;
import com.ixnetor.community.ui.widget.gridviewpager.FocusableAdapter;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class ChatGiftAdapter extends FocusableAdapter {
    private Context context;
    private List<GiftBean> data;
    /**
     * Source of the gift panel: value 3 can clear the cell container background, and value 2
     * suppresses the loading overlay in updateUi.
     */
    private int giftFrom;
    /**
     * Used only by setFocusedId to reach the cells currently on screen.
     */
    private GridView gridView;

    public ChatGiftAdapter(final Context context, GridView gridView, int giftFrom) {
        this.context = context;
        this.gridView = gridView;
        this.giftFrom = giftFrom;
    }

    @Override
    public int getCount() {
        try {
            // Short lists are padded to eight cells: with 3 gifts the count is 8 and positions 3
            // to 7 render invisible. Five or more gifts give exactly their size, and a null list
            // gives 0.
            return data == null ? 0 : (data.size() >= 5 ? data.size() : 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 8;
    }

    @Override
    public Object getItem(int position) {
        // Padding positions beyond the list return null rather than throwing.
        return data != null && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setData(List<GiftBean> data) {
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_gift_recharge, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.iconView = convertView.findViewById(R.id.iv_icon);
            GenericDraweeHierarchy hierarchy = viewHolder.iconView.getHierarchy();
            // A zero fade makes a recycled cell swap its image at once instead of fading over the
            // old one.
            hierarchy.setFadeDuration(0);
            viewHolder.gift_root = convertView.findViewById(R.id.gift_root);
            viewHolder.iv_gift_loading = convertView.findViewById(R.id.iv_gift_loading);
            viewHolder.subimgView = convertView.findViewById(R.id.iv_subimg);
            viewHolder.giftNum = convertView.findViewById(R.id.iv_gift_num);
            viewHolder.priceView = convertView.findViewById(R.id.tv_price);
            viewHolder.container = convertView.findViewById(R.id.container);
            viewHolder.ytv_gift_name = convertView.findViewById(R.id.ytv_gift_name);
            // Checked only when a cell is inflated, so the background choice stays fixed for that
            // view even if the caller state changes later.
            if (giftFrom == 3 && !CallHelper.getInstance().getCallerState()) {
                viewHolder.container.setBackground(null);
            }
            viewHolder.ivCurrency = convertView.findViewById(R.id.iv_currency);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // While the grid is measuring, the cell is returned unbound, so a measure pass does not
        // reload images or restart animations.
        if (!(parent instanceof GridView) || !((CustomGridView) parent).isOnMeasure) {//未处于measure过程
            try {
                // Positions at or past the list size are the filler cells counted by getCount.
                if (position < data.size()) {
                    convertView.setVisibility(View.VISIBLE);
                    GiftBean bean = data.get(position);
                    // id
                    viewHolder.resourceID = bean.getResourceId();
                    // icon
                    viewHolder.iconView.setTag(bean.getResource());
                    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                    builder.setUri(UiTool.getSrcPic(bean.getResource()));
                    // Only the focused cell autoplays its animated icon on load; other cells
                    // animate only once focused() starts them.
                    if (focusedId == position) {
                        builder.setAutoPlayAnimations(true);
                    }
                    DraweeController controller = builder.build();
                    viewHolder.iconView.setController(controller);
                    GenericDraweeHierarchy hierarchy = viewHolder.iconView.getHierarchy();
                    hierarchy.setPlaceholderImage(R.mipmap.icon_gift_placehold);

                    // subimg
                    if (!TextUtils.isEmpty(bean.getSubimg())) {
                        viewHolder.subimgView.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(bean.getSubimg()), viewHolder.subimgView, -1);
                    } else {
                        viewHolder.subimgView.setVisibility(View.GONE);
                    }
                    // Runs after the sub-image step, so a count badge for gift type 3 hides a
                    // sub-image that was just made visible.
                    viewHolder.updateUi(bean, bean.gifttype, bean.total, giftFrom);
                    if (bean.getCurrency() == 5) {
                        viewHolder.priceView.setTextColor(ResourceUtils.getColor(R.color.chip_gift_price));
                    }
                    viewHolder.priceView.setText(UnitUtils.formatFloat(bean.getPrice()));
                    viewHolder.ivCurrency.setBackgroundResource(bean.currencyDrawable());
                    focused(convertView, viewHolder, position == focusedId);
                    viewHolder.ytv_gift_name.setText(bean.getName());
                } else {
                    convertView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                // Any binding failure is printed and the cell is returned in whatever state it
                // reached.
                e.printStackTrace();
            }
        }
        return convertView;
    }

    /**
     * Shows focus through the background alpha (255 or 0) and by starting or stopping the icon
     * animation. mutate() gives this view its own drawable state, so the alpha does not spread to
     * other views sharing the drawable. Each step is skipped when the background, controller or
     * animatable is missing.
     */
    private void focused(View view, ViewHolder holder, boolean focused) {
        if (focused) {
            if (null != view.getBackground()) {
                view.getBackground().mutate().setAlpha(255);
            }
            DraweeController controller = holder.iconView.getController();
            if (controller != null) {
                Animatable animatable = controller.getAnimatable();
                if (animatable != null) {
                    animatable.start();
                }
            }
        } else {
            if (null != view.getBackground()) {
                view.getBackground().mutate().setAlpha(0);
            }
            DraweeController controller = holder.iconView.getController();
            if (controller != null) {
                Animatable animatable = controller.getAnimatable();
                if (animatable != null) {
                    animatable.stop();
                }
            }
        }
    }

    @Override
    public void setFocusedId(int focusedId) {
        // With no children laid out there is nothing to redraw, so only the id is stored, and
        // getView applies it on the next bind.
        if (gridView.getChildCount() == 0) {
            this.focusedId = focusedId;
        } else {
            if (this.focusedId != focusedId) {
                if (this.focusedId != -1) {
                    // An adapter position maps to a child index by subtracting the first visible
                    // position: focusedId 9 with first visible 8 uses child 1. -1 means no cell is
                    // focused, so that side is skipped.
                    View focusedView = gridView.getChildAt(this.focusedId - gridView.getFirstVisiblePosition());
                    ViewHolder viewHolder = (ViewHolder) focusedView.getTag();
                    focused(focusedView, viewHolder, false);
                }
                if (focusedId != -1) {
                    View nowFocusedView = gridView.getChildAt(focusedId - gridView.getFirstVisiblePosition());
                    ViewHolder holder = (ViewHolder) nowFocusedView.getTag();
                    focused(nowFocusedView, holder, true);
                }
            }
            this.focusedId = focusedId;
        }
    }

    /**
     * Stores the id without touching any visible cell, unlike setFocusedId.
     */
    public void focusedIdisNull(int focusedId) {
        this.focusedId = focusedId;
    }

    public static class ViewHolder {
        private SimpleDraweeView iconView;
        private TextView priceView;
        private YzTextView giftNum;
        private YzImageView subimgView;
        private View gift_root;
        private ImageView iv_gift_loading;
        private FrameLayout container;
        private YzTextView ytv_gift_name;
        private ImageView ivCurrency;
        public String resourceID;

        /**
         * Shows the loading overlay at 60% opacity for a webp gift whose resource has not finished
         * downloading, unless the gift source is 2; otherwise the cell is fully opaque and the
         * overlay hidden. The loading image is cast to AnimationDrawable in both branches. Gift
         * type 3 with a positive total shows the count badge, e.g. total 12 gives "x12".
         */
        public void updateUi(BaseResourceBean resourceBean, int mGiftType, int mGiftTotal, int mGiftFrom) {
            // webp gift whose resource is not downloaded yet: show the loading animation
            if (!resourceBean.isHasSuccessDownloadResource() && resourceBean.isWebpGift() && mGiftFrom != 2) {
                iv_gift_loading.setVisibility(View.VISIBLE);
                gift_root.setAlpha(0.6f);
                AnimationDrawable animationDrawable = (AnimationDrawable) iv_gift_loading.getDrawable();
                animationDrawable.start();
            } else {
                gift_root.setAlpha(1.0f);
                iv_gift_loading.setVisibility(View.GONE);
                AnimationDrawable animationDrawable = (AnimationDrawable) iv_gift_loading.getDrawable();
                animationDrawable.stop();
            }
            if (mGiftType == 3 && mGiftTotal > 0) {
                subimgView.setVisibility(View.GONE);
                giftNum.setVisibility(View.VISIBLE);
                giftNum.setText("x" + mGiftTotal);
            } else {
                giftNum.setVisibility(View.GONE);
            }
        }
    }
}
