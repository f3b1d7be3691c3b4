/*
 * Drives a StickyExpandableListView of friend groups: each SetFriend is a group row showing its
 * name and friend count, and its friends become the child rows. setSetFriends copies the groups
 * and rebuilds mChildren through syncChildren, removing duplicate friends, so the two lists stay
 * index-aligned. Each child row has swipe buttons and a hidden action strip of change-group
 * buttons, whose clicks reach the OnChildClickListener through onClick or ChangeFriendSetListener.
 * At most one child is focused at a time, identified by its packed child id in mFocusedId, and
 * only that row shows its action strip; selecting it again or scrolling over it closes it.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.os.Looper;
import android.os.MessageQueue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.CommonDecoratorView;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.SexStarAgeView;
import com.ixnetor.community.ui.widget.StickyExpandableListView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;
import com.ixnetor.community.util.WordReplaceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ZhaiyouExpandableListAdapter extends StickyExpandableListView.StickyHeaderAdapter implements View.OnClickListener {
    /**
     * Caps how many change-group buttons a row's action strip shows; groups beyond the first four
     * get no button.
     */
    private int CHANGE_GROUP_BTN_MAX_NUMBER = 4;
    private int bottomOffset;
    private List<List<Friend>> mChildren;
    private LayoutInflater mInflater;
    private YzBaseFragment mFragment;
    private OnChildClickListener onChildClickListener;
    private StickyExpandableListView mListView;
    /**
     * -1 means no child is focused; any other value is one produced by getChildId.
     */
    private long mFocusedId = -1; // 获取焦点的item

    private List<SetFriend> mSetFriends;

    public ZhaiyouExpandableListAdapter(YzBaseFragment fragment, StickyExpandableListView listView) {
        mFragment = fragment;
        mInflater = LayoutInflater.from(fragment.getContext());
        mListView = listView;
    }

    @Override
    public void configureHeadView(View header, int groupPosition, int childPosition, int alpha) {

    }

    @Override
    public void onHeadViewClick(int groupPosition) {

    }

    @Override
    public int getGroupCount() {
        return mSetFriends ==null ? 0: mSetFriends.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Relies on mChildren being index-aligned with mSetFriends, which syncChildren maintains.
        return mChildren == null ? 0 : mChildren.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mSetFriends.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildren.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The group position sits in the high 32 bits and the child position in the low 32 bits,
        // so every child gets its own id.
        return ((long) groupPosition << 32) | childPosition;//由组位置和子位置组合而成
    }

    @Override
    public boolean hasStableIds() {
        // Ids are derived from positions, so they change whenever groups or children move.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {//新创建的view
            convertView = mInflater.inflate(R.layout.item_friends_list_group, null);
            holder = new GroupViewHolder();
            convertView.setTag(holder);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.restView = convertView.findViewById(R.id.rest_view);
            holder.countView = convertView.findViewById(R.id.count_view);

            holder.ivIndicator = convertView.findViewById(R.id.iv_indicator);
            holder.ivIndicatorHeader = convertView.findViewById(R.id.iv_indicator_header);
            holder.leftView = convertView.findViewById(R.id.left_view);
            holder.rightView = convertView.findViewById(R.id.right_view);
            holder.btSwipe = convertView.findViewById(R.id.bt_group_swipe);
            holder.itemRootView = convertView.findViewById(R.id.item_root_view);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The indicator arrow points down for an expanded group and right for a collapsed one.
        if (isExpanded) {
            holder.ivIndicator.setImageResource(R.mipmap.indicator_down_1);
        } else {
            holder.ivIndicator.setImageResource(R.mipmap.indicator_right_1);
        }
        updateGroupView(holder, mSetFriends.get(groupPosition), groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView( int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_friend_list_child, null);
            holder = new ChildViewHolder();
            convertView.setTag(holder);
            holder.leftView = (RelativeLayout) convertView.findViewById(R.id.left_view);
            holder.headView = convertView.findViewById(R.id.head_view);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.mSexStarAgeView = convertView.findViewById(R.id.view_sex_star_age);
            holder.tvSubtitle = convertView.findViewById(R.id.tv_subtitle);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.rightView = (LinearLayout) convertView.findViewById(R.id.right_view);
            holder.btWipeLeft = convertView.findViewById(R.id.bt_child_swipe_left);
            holder.btSwipeCentre = convertView.findViewById(R.id.bt_child_swipe_centre);
            holder.btSwipeRight = convertView.findViewById(R.id.bt_child_swipe_right);
            holder.layoutAction = convertView.findViewById(R.id.layout_action);
            holder.mCheckbox = convertView.findViewById(R.id.checkbox);
            holder.richBgWithIconView = convertView.findViewById(R.id.friend_item_richbg_with_iconview);
            holder.circle_tv_user_grade = convertView.findViewById(R.id.circle_tv_user_grade);
            holder.itemRootView = convertView.findViewById(R.id.item_root_view);
            holder.tvTime.setVisibility(View.GONE);
            View view = convertView;
            // The idle handler runs once the message queue empties, by which time the new row has
            // been laid out and rightView has a real width; returning false removes it so later
            // idle periods do not repeat the resize.
            Looper.myQueue().addIdleHandler( new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    improveRightView(view, holder.rightView);
                    return false;
                }
            } );
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        updateChildView(holder, mChildren.get(groupPosition).get(childPosition), groupPosition, childPosition);
        // Because the focused id packs the group and child positions, only the exact child that
        // was focused opens its action strip; every other recycled row is closed again.
        if (mFocusedId == getChildId(groupPosition, childPosition)) {
            holder.layoutAction.setVisibility(View.VISIBLE);// 打开更多操作act View
            actionViewOnBottomAutoScroll( convertView,holder.layoutAction );
        } else {
            holder.layoutAction.setVisibility(View.GONE);// 关闭更多操作act View
        }
        // Tags and listeners are rebound on every call because a recycled view may now show a
        // different friend.
        setChildViewClickListener(holder, groupPosition, childPosition);
        return convertView;
    }

    //Under the ItemView visible area, ListView to the actual distance of the slide
    public void actionViewOnBottomAutoScroll( View convertView, View actionView) {
        bottomOffset = DensityUtil.dip2px(convertView.getContext(),100);
        // Waits for the pre-draw pass so positions and heights are final, then compares screen
        // bottoms. For example, a row at y 1800 with height 200 ends at 2000 and a parent at y 200
        // with height 1700 ends at 1900. Since 2000 >= 1900, the list is scrolled down by the
        // action strip's height so the opened strip is not left below the visible edge.
        ViewUtils.whenViewPredrawCallBack( convertView,()->{
            int locationItem[] = new int[2];
            convertView.getLocationOnScreen( locationItem );

            int locationListView[] = new int[2];
            // The list's parent, not the list itself, defines the visible bottom edge used in the
            // comparison.
            View parent = (View)mListView.getParent();
            parent.getLocationOnScreen( locationListView );

            int viewBottom = locationItem[1] + convertView.getHeight();//底部的距离
            int mListViewBottom = locationListView[1] + parent.getHeight();//底部的距离

            LogUtils.i( "viewBottom:"+viewBottom );
            LogUtils.i( "mListViewBottom:"+mListViewBottom );

            if (viewBottom >= mListViewBottom) {
                mListView.scrollTo( mListView.getScrollX(),mListView.getScrollY()+actionView.getHeight() );
            }
        } );
    }

    private void updateGroupView(GroupViewHolder holder, SetFriend setFriend, int position, boolean isExpand) {
        holder.tvTitle.setText(WordReplaceHelper.replaceFireflyFriends(setFriend.setName));
        // The count shown comes from the set's own friends list, with null counted as zero.
        int size = setFriend.friends == null ? 0 : setFriend.friends.size();
        holder.countView.setText("#",String.valueOf(size));
    }

    private void updateChildView(ChildViewHolder holder, Friend friend, int groupPosition, int childPosition) {
        ImageLoaderHelper.getInstance().showSmallImage( mFragment, UiTool.getMiddleSizePic( friend.face ), holder.headView, R.mipmap.icon_placeholder_face );
        holder.tvTitle.setText(friend.getDisplayName());
        // 等级
        holder.circle_tv_user_grade.setTextContent(""+friend.lev);

    }

    /**
     * 设置获取焦点的Id
     * @param focusedId
     */
    public void setFocusedId(long focusedId) {
        // Toggles focus: passing the current id closes it and passing a different id moves focus
        // there, so 5 then 5 gives -1 and 5 then 7 gives 7. When nothing is focused and -1 is
        // passed, nothing changes and no refresh is made.
        if (mFocusedId == focusedId && focusedId == -1) {
            return;
        }
        if (mFocusedId == focusedId) {
            mFocusedId = -1;
        } else {
            mFocusedId = focusedId;
        }
        // Refreshes all rows so the previously focused row hides its strip and the new one shows
        // it.
        notifyDataSetChanged();
    }

    /**
     * 将获取到焦点的item还原, 此方法用于滚动时用
     */
    public void resetFocusedId(int groupPosition, int childPosition) {
        if (mFocusedId != -1) {
            // Only a scroll reported at the focused child closes it, by feeding the same id back
            // into the toggle in setFocusedId.
            if (mFocusedId == getChildId(groupPosition, childPosition)) {
                setFocusedId(mFocusedId);
            }
        }
    }

    @Override
    public void onScroll(int groupPosition,int childPosition) {
        resetFocusedId(groupPosition, childPosition);
    }

    private class GroupViewHolder {
        TextView tvTitle;
        CommonDecoratorView restView;
        CommonDecoratorView countView;
        ImageView ivIndicator;
        ImageView ivIndicatorHeader;
        Button btSwipe;
        View leftView;
        View rightView;
        View itemRootView;
    }

    //重新布局item后需要放大或者缩小右侧侧滑视图的宽度，用原xml没有这个效果
    public void improveRightView( View view, View rightView) {
        // Made visible first so the strip takes part in layout; the first measured width is stored
        // on the list and reused for all later rows, keeping every child's swipe area the same
        // width.
        rightView.setVisibility( View.VISIBLE );
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rightView.getLayoutParams();
        int width = rightView.getWidth();
        if (mListView.getChildRightViewWidth() == 0) {
            mListView.setChildRightViewWidth(width);
        }else{
            width = mListView.getChildRightViewWidth();
        }
        // The strip matches the row's height, and a negative right margin equal to its width
        // places it just past the right edge, to the right of left_view.
        lp.height = view.getHeight();
        lp.width = width;
        lp.rightMargin = -lp.width;
        lp.addRule( RelativeLayout.RIGHT_OF,R.id.left_view );
        rightView.setLayoutParams(lp);
    }

    private class ChildViewHolder {

        public RelativeLayout leftView;
        public FaceImageView headView;
        public SexStarAgeView mSexStarAgeView;
        public TextView tvTitle;
        public TextView tvSubtitle;
        public TextView tvTime;
        public YzTextView btWipeLeft;
        public YzTextView btSwipeCentre;
        public YzTextView btSwipeRight;
        public LinearLayout rightView;
        public LinearLayout layoutAction;
        public CheckBox mCheckbox; // 为了管理联系人而显示
        public RichBgWithIconView richBgWithIconView;
        public CircleTextView circle_tv_user_grade;
        public View itemRootView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setSetFriends( List<SetFriend> setFriends ){

        // Reuses the same list instance rather than replacing it; a null argument leaves no
        // groups.
        if( mSetFriends == null ) {
            mSetFriends = new ArrayList<>(  );
        }else{
            mSetFriends.clear();
        }

        if( setFriends !=null ) {
            mSetFriends.addAll( setFriends );
            // Children are rebuilt here, so mChildren reflects the groups just copied.
            syncChildren();
        }
    }
    protected void setChildViewClickListener(ChildViewHolder holder, int groupPosition, int childPosition) {
        // The swipe-left and swipe-right buttons carry the Friend, while the centre button carries
        // the packed child id, which onClick passes on as a Long.
        Friend bean = (Friend) getChild(groupPosition, childPosition);
        holder.btWipeLeft.setTag(bean);
        holder.btWipeLeft.setOnClickListener(this);
        holder.btSwipeCentre.setTag(getChildId(groupPosition, childPosition));
        holder.btSwipeRight.setTag(bean);
        holder.btSwipeRight.setOnClickListener(this);
        holder.btSwipeCentre.setOnClickListener(this);

        initChangeGroupBtn(holder, bean);
    }

    /**
     * 添加转组按钮
     *
     * @param holder
     * @param bean
     */
    private void initChangeGroupBtn(ChildViewHolder holder, Friend bean) {
        // Old buttons are removed first because a recycled row would otherwise accumulate them.
        holder.layoutAction.removeAllViews();
        int btnSize = mSetFriends.size();
        if (btnSize > CHANGE_GROUP_BTN_MAX_NUMBER) {
            btnSize = CHANGE_GROUP_BTN_MAX_NUMBER;
        }
        int paddingTop = holder.layoutAction.getPaddingTop();
        int paddingBottom = holder.layoutAction.getPaddingBottom();
        int paddingLeft = DensityUtil.dip2px(mFragment.getContext(), 10);
        int paddingRight = DensityUtil.dip2px(mFragment.getContext(), 10);
        // 如果是按钮个数是2个和3个时候，布局内边距要调整
        switch (btnSize) {
            case 2:
                paddingLeft = DensityUtil.dip2px(mFragment.getContext(), 60);
                paddingRight = DensityUtil.dip2px(mFragment.getContext(), 60);
                break;
            case 3:
                paddingLeft = DensityUtil.dip2px(mFragment.getContext(), 20);
                paddingRight = DensityUtil.dip2px(mFragment.getContext(), 20);
                break;
            default:
                break;
        }
        holder.layoutAction.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        for (int i = 0; i < btnSize; i++) {
            SetFriend setFriend = mSetFriends.get(i);
            LinearLayout.LayoutParams lp = null;
            // Several buttons share the width equally through weight 1, with a 1dp left gap
            // between them; a single button gets a fixed 100dp width instead.
            if(btnSize > 1){
                lp = new LinearLayout.LayoutParams(0,
                        DensityUtil.dip2px(mFragment.getContext(), 40));
                lp.weight = 1;//按钮平分
                lp.leftMargin = DensityUtil.dip2px( 1);
            }else{
                lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(mFragment.getContext(), 100),
                        DensityUtil.dip2px(mFragment.getContext(), 40));
            }
            YzTextView yztv = new YzTextView(mFragment.getContext());
            yztv.setGravity(Gravity.CENTER);
            yztv.setTextColor(ResourceUtils.getColor(R.color.white_text_color));
            yztv.setText(WordReplaceHelper.replaceFireflyFriends(setFriend.setName));
            yztv.setTextSize(12);
            // Backgrounds follow position, so four buttons get left, centre, centre and right
            // shapes, while a lone button gets its own single-item shape.
            if(btnSize == 1){
                yztv.setBackgroundResource(R.drawable.shape_zhai_you_change_group_single_item_bg);
            }else{
                if(i == 0){
                    yztv.setBackgroundResource(R.drawable.shape_zhai_you_change_group_left_bg);
                }else if(i == btnSize -1){
                    yztv.setBackgroundResource(R.drawable.shape_zhai_you_change_group_right_bg);
                }else{
                    yztv.setBackgroundResource(R.drawable.shape_zhai_you_change_group_center_bg);
                }
            }
            yztv.setTag(bean);
            // Each button's listener captures its target group id, while the Friend is read from
            // the tag at click time.
            yztv.setOnClickListener(new ChangeFriendSetListener(setFriend.setId));
            yztv.setLayoutParams(lp);
            holder.layoutAction.addView(yztv);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when no listener is set; the clicked view's id picks which callback
        // runs.
        if (onChildClickListener != null) {
            switch (v.getId()) {
                case R.id.bt_child_swipe_left:
                    onChildClickListener.onSwipeLeftClick((Friend) v.getTag());
                    break;
                case R.id.bt_child_swipe_centre:
                    onChildClickListener.onSwipeCentreClick((Long)v.getTag());
                    break;
                case R.id.bt_child_swipe_right:
                    onChildClickListener.onSwipeRightClick((Friend) v.getTag());
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnChildClickListener {
        void onSwipeLeftClick( Friend friend);

        void onSwipeCentreClick(Long focusedId);

        void onSwipeRightClick( Friend friend);

        void onLayoutActionClick(String setId, Friend friend);

    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }
    /**
     * 改变组
     *
     */
    class ChangeFriendSetListener implements View.OnClickListener {
        private String setId = "-1";

        public ChangeFriendSetListener(String setId) {
            this.setId = setId;
        }

        @Override
        public void onClick(View v) {
            // Reports the captured target group together with the Friend tagged on the clicked
            // button.
            onChildClickListener.onLayoutActionClick(setId, (Friend) v.getTag());
        }
    }

    private void syncChildren() {
        if (mChildren == null) {
            mChildren = new ArrayList<List<Friend>>();
        } else {
            mChildren.clear();
        }
        // Builds one child list per group in the same order, so index i of both lists refers to
        // the same group.
        for (SetFriend setFriend : mSetFriends ) {
            if( CollectionUtils.isEmpty( setFriend.friends ) ) {
                // An empty or null friends list maps to an immutable empty list, so the group
                // shows no children.
                mChildren.add( Collections.emptyList() );
            }else{
                // Passing the list through a HashSet drops friends that are equal under Friend's
                // equals and hashCode. The resulting order is the set's iteration order rather
                // than the order received.
                mChildren.add( new ArrayList<Friend>(new HashSet<Friend>(setFriend.friends)));
            }

        }
    }
}
