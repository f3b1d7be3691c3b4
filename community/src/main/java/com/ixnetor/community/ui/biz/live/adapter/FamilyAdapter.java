/*
 * Lists room family members as FamilyMemberView rows, hands each row the room join response, and
 * forwards row clicks to one optional listener. The member list is created once and is only
 * cleared and refilled, never replaced.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnetor.community.entity.net.RoomFamilyMemberEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.ui.biz.live.widget.FamilyMemberView;

import java.util.ArrayList;
import java.util.List;

public class FamilyAdapter extends BaseAdapter {
    private List<RoomFamilyMemberEntity.UserEntity> familyMembers = new ArrayList<>();
    private RespJoinRoom enterRoomResult;
    private Context context;
    private ItemOnClickListener listener;

    public FamilyAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return familyMembers == null ? 0 : familyMembers.size();
    }

    @Override
    public Object getItem(int position) {
        return familyMembers == null ? null : familyMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FamilyMemberView familyMemberView = null;
        if (convertView == null) {
            familyMemberView = new FamilyMemberView(context);
            convertView = familyMemberView;
        } else {
            // Recycled rows are cast back to FamilyMemberView, which holds because this adapter
            // creates every row.
            familyMemberView = (FamilyMemberView) convertView;
        }
        RoomFamilyMemberEntity.UserEntity member = familyMembers.get(position);
        familyMemberView.setFaceImageViewTag(familyMembers.get(position).face);
        familyMemberView.setData(member, false, enterRoomResult);
        // A new listener is set on every bind, and it reads the field at click time, so a listener
        // set later still gets clicks from rows already shown.
        familyMemberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemOnClick(v);
                }
            }
        });
        return convertView;
    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to dataList are not seen.
     * The raw List type means its elements must be UserEntity, or the cast fails when a row is
     * bound.
     */
    public void setDataList(List dataList, RespJoinRoom enterRoomResult) {
        this.enterRoomResult = enterRoomResult;
        familyMembers.clear();
        familyMembers.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the rows but keeps the last join response until the next setDataList replaces it.
     */
    public void reset() {
        familyMembers.clear();
        notifyDataSetChanged();
    }

    public interface ItemOnClickListener {
        void itemOnClick(View v);
    }
}
