/*
 * Keeps the ordered audience list of a live room and binds each viewer to a FaceView. Viewers
 * enter through viewerAdd, either one at a time at a sorted position or in batches sorted once
 * room data is known, and leave through viewerOut. backupMember indexes the same viewers by uid,
 * to reject duplicates and to supply the item count. Ordering needs the room data from
 * setRespJoinRoom: the monthly guard first, then higher level, higher isnew, then later enterTime.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.entity.Privilege;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.ui.biz.live.widget.FaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 观众列表适配器
 * 
 */
public class ViewerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/** 备份成员 */
	private SparseArray<RoomUser> backupMember = new SparseArray<>();
	/** 观众列表 */
	public List<RoomUser> users;
	private ItemOnClickListener listener;
	private RecyclerView recyclerView;
	/**
	 * Passed to every FaceView on bind. setAnchorMode replaces it and redraws all rows.
	 */
	private int anchorMode = 1;
	/**
	 * Uid that viewerAdd skips; null means no uid is skipped.
	 */
	private Integer mRoomId;
	/**
	 * Without room data every pair compares equal, so sorting keeps the current order. Example:
	 * with lhs at level 3 and rhs at level 5, levelOff = 5 - 3 = 2, so the level-5 user sorts
	 * ahead.
	 */
	private Comparator<RoomUser> comparator = new Comparator<RoomUser>() {
		@Override
		public int compare(RoomUser lhs, RoomUser rhs) {
			if (isRespJoinRoomNull() || lhs == null || rhs == null) {
				return 0;
			}
			if (lhs.uid == respJoinRoom.room.monGuard) {
				return -1;
			} else if (rhs.uid == respJoinRoom.room.monGuard) {
				return 1;
			} else {
				int rhsLevel = rhs.level;
				int lhsLevel = lhs.level;
				int levelOff = rhsLevel - lhsLevel;
				if (levelOff == 0) {
					int rhsNew = rhs.isnew;
					int lhsNew = lhs.isnew;
					int vNewOff = rhsNew - lhsNew;
					if (vNewOff == 0) {
						return (int) (rhs.enterTime - lhs.enterTime);
					} else {
						return vNewOff;
					}
				} else {
					return levelOff;
				}
			}
		}
	};
	private RespJoinRoom respJoinRoom;
	private Context context;

	/**
	 * 构造函数初始化
	 * 
	 * @param context
	 * @param recyclerView
	 */
	public ViewerAdapter(Context context, RecyclerView recyclerView) {
		// Synchronized so that single list calls are thread-safe. The add and remove methods also
		// lock the adapter.
		users = Collections.synchronizedList(new ArrayList<RoomUser>());
		this.recyclerView = recyclerView;
		this.context = context;
	}

	private class MyViewHolder extends RecyclerView.ViewHolder {
		public MyViewHolder(View itemView) {
			super(itemView);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_viewer, parent, false);
		return new MyViewHolder(view);
	}

	/**
	 * If viewers already exist, it re-sorts them, because the comparator only orders once room
	 * data is present.
	 */
	public void setRespJoinRoom(RespJoinRoom result) {
		this.respJoinRoom = result;
		LogUtils.debug("devuser, viewer -> setRespJoinRoom");
		if (users.size() > 0) {
			order();
			notifyDataSetChange();
		}
	}

	/**
	 * 新入观众
	 *
	 * @param usersEntity
	 */
	public synchronized void viewerAdd(final RoomUser usersEntity) {
		int vUid = usersEntity.uid;
		if (mRoomId != null && vUid == mRoomId) {
			return;//主播
		}
		// backupMember is the duplicate check: a uid already present is ignored.
		if (backupMember.get(usersEntity.uid) != null) {
			return;//已经添加，不用重复添加
		}
		backupMember.put(usersEntity.uid, usersEntity);
		int index = 0;
		if (!users.isEmpty() ) {
			// The insertion index comes from CollectionsUtils.binaryInsert over the whole list. An
			// empty list just takes index 0.
			index = CollectionsUtils.binaryInsert(users, usersEntity,0, users.size() - 1, comparator);
		}
		users.add(index, usersEntity);
		notifyItemInserted(index);
		// Rows after the new one shift down, and their crown and click position depend on
		// position, so they are rebound. Example: inserting at index 1 into 3 viewers gives size 4
		// and rebinds 2 rows (4 - 1 - 1), positions 2 and 3.
		if (index != users.size() - 1) {
			notifyItemRangeChanged(index + 1, users.size() - index - 1);
		}
		if (index == 0) {
			recyclerView.scrollToPosition(0);
		}
	}

	/**
	 * 批量添加观众到观众列表
	 *
	 * @param usersEntities
	 */
	public synchronized void viewerAdd(List<RoomUser> usersEntities) {
		LogUtils.debug("devuser, viewer -> viewerAdd []");
		for (int i = 0; i < usersEntities.size(); i++) {
			RoomUser usersEntity = usersEntities.get(i);
			if (mRoomId != null && usersEntity.uid == (int) mRoomId) {
				continue;
			}
			boolean willInsert = backupMember.get(usersEntity.uid) == null;
			if (willInsert) {
				backupMember.put(usersEntity.uid, usersEntity);
				users.add(usersEntity);
			}
		}
		// Without room data the batch is appended unsorted and nothing is notified.
		// setRespJoinRoom later sorts and redraws it.
		if (respJoinRoom != null) {
			order();
			notifyDataSetChange();
		}
	}

	private boolean isRespJoinRoomNull() {
		return respJoinRoom == null || respJoinRoom.room == null;
	}

	/**
	 * 清理所有观众
	 */
	public void cleanAll() {
		users.clear();
		backupMember.clear();
		respJoinRoom = null;
		mRoomId = null;
		notifyDataSetChange();
	}

	/**
	 * 本地重新排序现有列表
	 */
	private void order() {
		Collections.sort(users, comparator);
	}

	/**
	 * 更新用户守护时，处理列表守护人位置，暂用于月度守护
	 * @param guarduid
	 * @param guardRank
     */
	public void guardChange(int guarduid, int guardRank) {
		// Rank 1 makes guarduid the monthly guard; other ranks leave it unchanged. Either way, the
		// user with that uid is moved to the front. Nothing moves if the uid is not listed.
		if (isRespJoinRoomNull() || users == null || users.isEmpty()) {
			return;
		}
		RoomUser usersEntity = null;
		int vIndex = -1;
		int vAddTo = 0;
		switch (guardRank) {
		case 1:
			respJoinRoom.room.monGuard = guarduid;
			break;
		default:
			break;
		}
		for (int i = 0; i < users.size(); i++) {
			RoomUser vUser = users.get(i);
			if (Integer.valueOf(vUser.uid).intValue() == guarduid) {
				usersEntity = vUser;
				vIndex = i;
				break;
			}
		}
		guardChangeDataActs(usersEntity, vIndex, vAddTo);
	}

	/**
	 * Moves the user to vAddTo, then lifts out the viewer just behind it and reinserts it by
	 * binary search. The search covers only the first three slots if that viewer is the guard,
	 * otherwise the whole list. Example: [A, B, C] with C as the new guard becomes [C, A, B]; A is
	 * then removed and reinserted into [C, B].
	 */
	private void guardChangeDataActs(RoomUser usersEntity, int vIndex, int vAddTo) {
		if (vIndex != -1 && usersEntity != null) {
			users.remove(vIndex);
			users.add(vAddTo, usersEntity);
			int vNexLevel;
			if (vAddTo + 1 < users.size()) {
				RoomUser vNextUser = users.get(vAddTo + 1);
				users.remove(vAddTo + 1);
				if (vNextUser.uid == respJoinRoom.room.monGuard) {
					vNexLevel = CollectionsUtils.binaryInsert(users, vNextUser, 0, getSafeTop3Count(),comparator);
				} else {
					vNexLevel = CollectionsUtils.binaryInsert(users, vNextUser, 0, users.size() - 1, comparator);
				}
				users.add(vNexLevel, vNextUser);
			}
			notifyDataSetChange();
		}
	}

	private int getSafeTop3Count() {
		return users.size() < 3 ? users.size() : 3;
	}

	/**
	 * Clears the recycled view pool before the full refresh, so rows are bound on newly created
	 * holders instead of pooled ones.
	 */
	private void notifyDataSetChange() {
		LogUtils.i("ViewerAdapter notifyDataSetChange");
		RecyclerView.RecycledViewPool viewPool = recyclerView.getRecycledViewPool();
		viewPool.clear();
		notifyDataSetChanged();
	}

	private void notifyItemRemove(int vRemoveIndex) {
		LogUtils.i("ViewerAdapter notifyItemRemove");
		RecyclerView.RecycledViewPool viewPool = recyclerView.getRecycledViewPool();
		viewPool.clear();
		notifyItemRemoved(vRemoveIndex);
	}

	/**
	 * 观众列表单个移除
	 *
	 * @param userId
	 */
	public synchronized void viewerOut(int userId) {
		// Removal is skipped entirely until room data is set.
		if (isRespJoinRoomNull()) {
			return;
		}
		for (int i = 0; i < users.size(); i++) {
			RoomUser usersEntity = users.get(i);
			if (usersEntity.uid == userId) {
				users.remove(i);
				backupMember.remove(usersEntity.uid);
				notifyItemRemove(i);
				if (i != users.size() - 1) {
					// Example: with 5 viewers and the uid found at i = 1, the size drops to 4 and
					// positions 1 to 3 are rebound.
					notifyItemRangeChanged(i, users.size() - i);
				}
				break;

			}
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		RoomUser usersEntity = users.get(position);
		FaceView faceview = holder.itemView.findViewById(R.id.faceview);
		if (respJoinRoom != null) {
			// Only the first three positions can show a crown, and only the guard gets level 1.
			// Crowns are left as they are when room data is null.
			if (position <= 2) {
				faceview.setViewerCrown(getGuirenLevel(usersEntity));
			} else {
				faceview.setViewerCrown(0);
			}
		}
		if (position == 0 || position == 1) {
			LogUtils.debug("devuser, ViewerAdapter onBindViewHolder -> " + position);
		}
		faceview.setData(usersEntity);
		if (respJoinRoom != null && respJoinRoom.room != null && respJoinRoom.room.monGuard == usersEntity.uid) {
			faceview.playMonGuardTop1Animation();
		} else {
			faceview.goneMonGuardTop1View();
		}
		faceview.setAnchorMode(anchorMode);
		// The user is looked up by the holder's current layout position, while the bound position
		// is passed as it was. Any exception from the lookup or the listener is caught and
		// printed.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null && users != null) {
					try {
						listener.itemOnClick(users.get(holder.getLayoutPosition()), position);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	private int getGuirenLevel(RoomUser usersEntity) {
		int vLev = 0;
		if (respJoinRoom != null && respJoinRoom.room != null) {
			if (usersEntity.uid == respJoinRoom.room.monGuard) {
				vLev = 1;
			}
		}
		return vLev;
	}

	@Override
	public int getItemCount() {
		// The count comes from backupMember. Every add and remove path in this class updates it
		// together with users.
		return backupMember.size();
	}

	/**
	 * item 点击回调
	 */
	public interface ItemOnClickListener {
		void itemOnClick(RoomUser user, int position);
	}

	/**
	 * 设置item 点击回调
	 *
	 * @param listener
	 */
	public void setItemOnClickListener(ItemOnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 更新用户权限
	 *
	 */
	public void updateUserLevel(int uid, int level, Privilege privilege) {
		// The privilege is stored even when the level does not change. The level only goes up, and
		// only with a positive richPower: level 3 to 5 with richPower 2 applies and redraws, but 5
		// to 3 does not. The redraw does not re-sort.
		RoomUser roomUser = backupMember.get(uid);
		if (roomUser == null) {
			return;
		}
		LogUtils.debug("devuser, levelupdate -> " + roomUser.level + "-" + level + "-" + (privilege == null ? "null" : privilege.richPower));
		roomUser.privilege = privilege;
		if (roomUser.level >= level) {
			return;
		}
		if (roomUser.privilege == null || roomUser.privilege.richPower <= 0) {
			return;
		}
		roomUser.level = level;
		LogUtils.debug("devuser, levelupdate -> notifyDataSetChange");
		notifyDataSetChange();
	}

	public void setRoomId(int roomId) {
		mRoomId = roomId;
	}

	/**
	 * 设置直播模式
	 * 
	 * @param anchorMode
	 */
	public void setAnchorMode(int anchorMode) {
		this.anchorMode = anchorMode;
		notifyDataSetChange();
	}
}
