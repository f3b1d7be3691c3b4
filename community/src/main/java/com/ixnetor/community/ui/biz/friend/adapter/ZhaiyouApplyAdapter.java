/*
 * Feeds a HFRecyclerView with friend-application rows, each inflated from a layout holding a
 * FriendApplyListItemView and a delete label that the list can slide into view. Binding wires
 * every row to one shared inner add-friend listener, which forwards successes to whatever outer
 * listener is set. It also tags the delete label with its position so one shared click listener
 * can report it. The first bind copies the delete label's layout width into the list as its
 * right-view width. setData and addData change the list without notifying; deleteItem removes the
 * entry and refreshes the whole list.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.ui.widget.FriendApplyListItemView;

import java.util.ArrayList;
import java.util.List;

public class ZhaiyouApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private HFRecyclerView hfRecyclerView;
    private FriendApplyListItemView.OnAddFriendsListener mListener;
    private OnDeleteItemClickListener onDeleteItemClickListener;
    private List<RespFriendApplyList.DataEntity> mData = new ArrayList<>();
    /**
     * Stays attached to every item view, so an outer listener set or replaced after binding still
     * receives the position and id; with no outer listener the event is dropped.
     */
    private FriendApplyListItemView.OnAddFriendsListener mInnerListener = new FriendApplyListItemView.OnAddFriendsListener() {
        @Override
        public void onAddFriendSucess( int position ,int fid) {
            if( mListener!=null )
                mListener.onAddFriendSucess( position,fid );
        }
    };

    public ZhaiyouApplyAdapter( HFRecyclerView hfRecyclerView) {
        this.hfRecyclerView = hfRecyclerView;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        LinearLayout friendApplyLayout = (LinearLayout) LayoutInflater.from( hfRecyclerView.getContext() ).inflate( R.layout.view_friend_apply_slide_list, parent, false );
         return new RecyclerView.ViewHolder( friendApplyLayout ) {
         };

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        TextView tvDel;
        FriendApplyListItemView view;
        LinearLayout friendApplyLayout = (LinearLayout) holder.itemView;
        view = friendApplyLayout.findViewById( R.id.friend_apply_list_item );
        tvDel = friendApplyLayout.findViewById( R.id.tv_del );
        tvDel.setTag( position );
        view.setOnAddFriendsListener( mInnerListener );
        // Zero means the width is not yet known, so only the first bound row sets it; the value
        // comes from the label's layout params, not from a measured width.
        if (hfRecyclerView.getRightViewWidth() == 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvDel.getLayoutParams();
            hfRecyclerView.setRightViewWidth(params.width);
        }
        tvDel.setOnClickListener(deleteItemViewOnClickListener);

        view.setData( mData.get( position ),position);
        view.setLineVisible( View.VISIBLE );
        // The divider line is shown on every row except the last; it is set visible first because
        // a recycled holder may still carry GONE from an earlier last row.
        if( position == mData.size() - 1 ) {
            view.setLineVisible( View.GONE );
        }
    }

    public void setOnAddFriendListener( FriendApplyListItemView.OnAddFriendsListener listener ) {
        mListener = listener;
    }

    public interface OnDeleteItemClickListener {

        void onDeleteItemClick(View variantView, int position);
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener listener) {

        onDeleteItemClickListener = listener;
    }

    View.OnClickListener deleteItemViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick( View v) {
            // Reads back the adapter position stored on the label during binding.
            int position = (Integer) v.getTag();
            onDeleteItemClickListener.onDeleteItemClick(v, position);
        }
    };
    public void setData( List<RespFriendApplyList.DataEntity> data ) {
        mData.clear();
        mData.addAll( data );
    }

    public void addData( List<RespFriendApplyList.DataEntity> data ) {
        mData.addAll( data );
    }

    public RespFriendApplyList.DataEntity getItemData( int position ) {
        // Out-of-range positions, including negatives, yield a new empty entity rather than null
        // or an exception.
        return position >= 0 && mData.size() > position ? mData.get( position ) : new RespFriendApplyList.DataEntity();
    }

    public void deleteItem(int position) {

        if (position >= 0 && mData.size() > position) {

            mData.remove(position);
            notifyDataSetChanged();
        }

    }

}
