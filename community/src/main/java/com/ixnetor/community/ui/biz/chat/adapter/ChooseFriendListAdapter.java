/*
 * Backs a ListView of friends to choose from, grouped alphabetically. Each row is a map holding a
 * Friend under "friend" and a Boolean under "isSelect". getView reads both, shows a selection
 * toggle only when more than one friend may be chosen, and shows a letter header on the first row
 * of each group. A group is the upper-cased first character of the friend's sort key:
 * getSectionForPosition computes it, and getPositionForSection finds the first row that has it by
 * a linear scan. The list must therefore already be ordered by sort key for each letter to get
 * exactly one header.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.util.UiTool;

import java.util.List;
import java.util.Map;

public class ChooseFriendListAdapter extends BaseAdapter
        implements SectionIndexer {

    private List<Map<String, Object>> mList = null;
    private Context mContext;

    /**
     * Upper bound on selections; here it only decides whether the toggle icon is shown, which
     * happens when it is above 1.
     */
    private int maxCount;

    public ChooseFriendListAdapter(Context mContext,
                                   List<Map<String, Object>> list, int maxCount) {
        this.mContext = mContext;
        this.mList = list;
        this.maxCount = maxCount;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<Map<String, Object>> list) {
        // The given list reference replaces the old one, so later changes to that same list appear
        // on the next redraw.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final Map<String, Object> map_friend = mList.get(position);
        final Friend friend = (Friend) map_friend.get("friend");
        // Unboxed directly, so every row map needs a non-null Boolean under "isSelect".
        boolean isSelect = (Boolean) map_friend.get("isSelect");

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_choose_zhaiyou, null);
            viewHolder = new ViewHolder();
            viewHolder.rl_title = convertView.findViewById(R.id.rl_title);
            viewHolder.group_title = convertView.findViewById(R.id.group_title);
            viewHolder.friend_name = convertView.findViewById(R.id.tv_user_name);
            viewHolder.friend_face = convertView.findViewById(R.id.iv_user_icon);
            viewHolder.friend_to_select = convertView.findViewById(R.id.iv_toggle_friend);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // With maxCount of 1 or less the toggle's visibility is not set here, so it keeps whatever
        // the inflated layout gives it.
        if (maxCount > 1){
            viewHolder.friend_to_select.setVisibility(View.VISIBLE);
            viewHolder.friend_to_select.setSelected(isSelect);
        }

        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.rl_title.setVisibility(View.VISIBLE);
            // The header shows the raw sort key, while grouping compares only its upper-cased
            // first character.
            viewHolder.group_title.setText(friend.getSortKey());
        } else {
            viewHolder.rl_title.setVisibility(View.GONE);
        }

        viewHolder.friend_name.setText(friend.nickname);

        if (friend.face != null) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(friend.face), viewHolder.friend_face);
        }
        return convertView;
    }

    public static class ViewHolder {
        public RelativeLayout rl_title;
        public TextView group_title;
        public YzImageView friend_face;
        public TextView friend_name;
        public ImageView friend_to_select;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        Friend friend = (Friend) mList.get(position).get("friend");
        // Returns a char code as the section. For example, sort keys "amy", "Al" and "bo" give 'A'
        // (65), 'A' and 'B' (66). An empty sort key would throw here.
        return friend.getSortKey().toUpperCase().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top on each call, so getView costs O(n) per row. With the keys above,
        // section 65 returns 0, so only row 0 gets the "A" header, and section 66 returns 2.
        for (int i = 0; i < getCount(); i++) {
            Friend friend = (Friend) mList.get(i).get("friend");

            String sortStr = friend.getSortKey();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // No row's sort key starts with that character.
        return -1;
    }

}
