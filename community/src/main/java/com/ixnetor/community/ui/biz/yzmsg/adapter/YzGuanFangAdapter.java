/*
 * Shows official push messages in four layouts chosen by each entry's type field: multi-line with
 * name/value rows, single line, picture with caption, and an update notice. getItemViewType
 * returns that type, and onCreateView builds the matching custom view in code. onBindViewHolder
 * casts the holder's view back to that class and fills it through one bind method per type. The
 * cast holds because the same type value picks both the view class and the bind method.
 */
package com.ixnetor.community.ui.biz.yzmsg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgMultiLineView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgSingleLineView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgUpdateView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgWithPicView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorSysMsgItemView;
import com.ixnetor.community.util.ColorUtils;

public class YzGuanFangAdapter extends BaseRecyclerAdapter<YzGfMessage.PushInfoEntity> {

    public YzGuanFangAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The raw type field is the view type, so only values 0 to 3 are built and bound below; a
        // null list reports 0.
        return mData == null ? 0 : mData.get(position).type;
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0: //多行 同时存在 消息标题及消息内容
                view = new IxneTorMsgMultiLineView(mContext);
                break;
            case 1://单行 只存在消息标题
                view = new IxneTorMsgSingleLineView(mContext);
                break;
            case 2://有图片, 最下面一个文本
                view = new IxneTorMsgWithPicView(mContext);
                break;
            case 3: //一行为消息标题, 一行为 立即更新提示
                view = new IxneTorMsgUpdateView(mContext);
                break;
        }
        // Full width and wrapped height, with a small side margin on each side.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ResourceUtils.getDimensionPixelSize(R.dimen.margin_smaller);
        lp.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.margin_smaller);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, YzGfMessage.PushInfoEntity item, int position) {
        // Read again rather than taken from the holder, so it matches the type used to create this
        // holder's view.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                bindMultiLineMsg((IxneTorMsgMultiLineView) holder.itemView, item, position);
                break;
            case 1:
                bindSingleLineMsg((IxneTorMsgSingleLineView) holder.itemView, item, position);
                break;
            case 2:
                bindPicMsg((IxneTorMsgWithPicView) holder.itemView, item, position);
                break;
            case 3:
                bindUpdateMsg((IxneTorMsgUpdateView) holder.itemView, item, position);
                break;
        }
    }

    /**
     * Fills the title, content and time, then rebuilds the bottom list of name/value rows from
     * data.getItems().
     */
    private void bindMultiLineMsg(IxneTorMsgMultiLineView view, YzGfMessage.PushInfoEntity data, int position) {
        view.ixnetorMsgTime.setText(DateUtils.formatDateTime(data.MsgTime));
        view.mTopMsgTitle.setText(data.title);
        view.mTopMsgContent.setText(data.content);
        // One params object with a top margin is used for every row after the first, so rows are
        // spaced apart but the first sits flush at the top.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, ResourceUtils.getDimensionPixelSize(R.dimen.margin_smaller), 0, 0);
        // Cleared because the view may be recycled from another message; without this, old rows
        // would stay above the new ones.
        view.mBottomMsgContentLayout.removeAllViews();
        int itemCount = data.getItems().size();
        for (int i = 0; i < itemCount; i++) {
            YzGfMessage.PushInfoEntity.ItemsEntity item = data.getItems().get(i);
            IxneTorSysMsgItemView itemView = new IxneTorSysMsgItemView(mContext);
            itemView.settitle(item.name);
            itemView.setTitleTextColor(ResourceUtils.getColor(R.color.gray4_color));
            itemView.setContent(item.cont);
            // Only values that ColorUtils accepts are parsed, with "#" added in front. For
            // example, " ff6600 " is trimmed and parsed as "#ff6600". Any other value falls back
            // to the gray resource color.
            if (ColorUtils.isColor(item.color)) {
                itemView.setContentTextColor(Color.parseColor("#" + item.color.trim()));
            } else {
                itemView.setContentTextColor(ResourceUtils.getColor(R.color.gray40_color));
            }
            if (i == 0) {
                view.mBottomMsgContentLayout.addView(itemView);
            } else {
                view.mBottomMsgContentLayout.addView(itemView, lp);
            }
        }
    }

    private void bindSingleLineMsg(IxneTorMsgSingleLineView view, YzGfMessage.PushInfoEntity data, int position) {
        view.ixnetorMsgTime.setText(DateUtils.formatDateTime(data.MsgTime));
        view.mSingleMsgContentTv.setText(data.content);
    }

    private void bindPicMsg(IxneTorMsgWithPicView view, YzGfMessage.PushInfoEntity data, int position) {
        view.ixnetorMsgTime.setText(DateUtils.formatDateTime(data.MsgTime));
        ImageLoaderHelper.getInstance().showMiddleImage(data.img, view.mMsgPic, R.mipmap.icon_default_gf_pic);
        view.mPicDesc.setText(data.title);
        view.mBottomMsgContent.setText(data.content);
    }

    /**
     * Only the first item's cont is shown under the title. With an empty item list the bottom text
     * is not set and keeps whatever the view held.
     */
    private void bindUpdateMsg(IxneTorMsgUpdateView view, YzGfMessage.PushInfoEntity data, int position) {
        view.ixnetorMsgTime.setText(DateUtils.formatDateTime(data.MsgTime));
        view.mTopMsgTitle.setText(data.title);
        if (data.getItems().size() > 0) {
            view.mBottomMsgContent.setText(data.getItems().get(0).cont);
        }
    }

}
