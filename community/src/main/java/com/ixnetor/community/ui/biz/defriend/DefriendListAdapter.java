/*
 * Turns a list of Friend entries into rows that show a display name and a 52dp avatar, and hides
 * the divider under the last row. setData only stores the reference and sends no change
 * notification, so the caller must attach or refresh the adapter itself afterwards.
 */
package com.ixnetor.community.ui.biz.defriend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class DefriendListAdapter extends BaseAdapter {

    private List<Friend> friendList;
    private Context context;

    public DefriendListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Friend> friendList) {
        this.friendList = friendList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as 0, so no rows are drawn before setData.
        return friendList != null && friendList.size() != 0 ? friendList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null list; a position out of range throws from the list itself.
        return friendList == null ? null : friendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated only when no recycled one is given, and its children are cached in a
        // ViewHolder tag, so findViewById runs once per new row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_defriend_list, null);
            viewHolder = new ViewHolder();
            viewHolder.tvNickName = convertView.findViewById(R.id.tv_title);
            viewHolder.yivHead = convertView.findViewById(R.id.yiv_head_view);
            viewHolder.vLine = convertView.findViewById(R.id.v_short_line);
            viewHolder.circle_tv_user_grade = convertView.findViewById(R.id.circle_tv_user_grade);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Friend user = (Friend) getItem(position);
        viewHolder.tvNickName.setText(user.getDisplayName());
        // Width and height are both 52dp converted to pixels for the device, and the circular
        // placeholder shows until the image loads.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(user.face), viewHolder.yivHead, DensityUtil.dip2px(context, 52), DensityUtil.dip2px(context, 52), R.mipmap.default_place_holder_circle);
        // A recycled view may come from the last row, so visibility is set in both branches. With
        // 3 friends, position 2 hides the divider and positions 0 and 1 show it.
        if( position == friendList.size() - 1 ){
            viewHolder.vLine.setVisibility(View.GONE);
        } else {
            viewHolder.vLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    class ViewHolder {
        TextView tvNickName;
        YzImageView yivHead;
        View vLine;
        CircleTextView circle_tv_user_grade;
    }
}
