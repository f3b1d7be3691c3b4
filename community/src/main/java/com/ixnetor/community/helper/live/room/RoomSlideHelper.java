/*
 * Keeps one lazily created, shared tracker that maps the view pager's current page to a room in
 * the model's room list. init must run first: it takes the model's list and index and the starting
 * page. Each onPageSelected moves the list index by one page step, wrapping at both ends, and
 * passes the chosen room back through mModel.reset. deleteEndLiveAnchor and addRoom edit the list
 * in place. A flag tells the next page change whether a removal has already shifted the next room
 * into the current slot.
 */
package com.ixnetor.community.helper.live.room;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;

import java.util.List;

public class RoomSlideHelper {

    private static RoomSlideHelper sInstance;

    private ViewerContract.ViewerModel mModel;

    private List<RoomLiveEntity> mRoomList;

    /**
     * Index in mRoomList of the room shown; -1 until init or listChange sets it.
     */
    private int mListPosition = -1;

    private int mPagerPosition = -1;

    /**
     * Set only by deleteEndLiveAnchor, and cleared by the next onPageSelected or by listChange.
     */
    private boolean mDeleteHappened = false;

    public static RoomSlideHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RoomSlideHelper();
        }

        return sInstance;
    }

    public void init(ViewerContract.ViewerModel model, int position) {
        this.mModel = model;
        mRoomList = mModel.getRoomList();
        mListPosition = mModel.getLivePositionInList();
        this.mPagerPosition = position;
    }

    public void listChange() {
        mRoomList = mModel.getRoomList();
        mListPosition = mModel.getLivePositionInList();
        mDeleteHappened = false;
    }

    public void deleteEndLiveAnchor() {
        // Removal shifts the following room down into mListPosition, so a forward swipe must not
        // advance the index again.
        mRoomList.remove(mListPosition);

        mDeleteHappened = true;
    }

    public void addRoom(RoomLiveEntity roomEntity) {
        int findpos = -1;
        for (int i = 0; i < mRoomList.size(); i++) {
            if (roomEntity.getRoomId() == mRoomList.get(i).getRoomId()) {
                findpos = i;
                break;
            }
        }

        if (findpos != -1) {
            roomEntity = mRoomList.get(findpos);

            // Example: list [A,B,C] at index 2, adding B found at 1: index drops to 1 and B is
            // removed, giving [A,C]; the index then rises to 2 and B is inserted, giving [A,C,B]
            // with B current.
            if (findpos <= mListPosition) {
                mListPosition--;
            }

            mRoomList.remove(findpos);
        }

        mListPosition++;

        mRoomList.add(mListPosition, roomEntity);

        mModel.reset(mModel.getmLiveType(), roomEntity, null, null, mRoomList, mListPosition);

        logList();
    }

    private void logList() {
        if (CommonConfig.DEBUG_MODE) {
            for (int i = 0; i < mRoomList.size(); i++) {
                LogUtils.debug("devuser, RoomSlideHelper  roomList -> [" + i + "]:" + mRoomList.get(i).getRoomId());
            }
        }
    }


    public void onPageSelected(int position) {
        LogUtils.debug("devuser, RoomSlideHelper  onPageSelected -> " + position + " - " + mPagerPosition);
        // Only a step of exactly +1 or -1 from the last page is handled.
        int sub = position - mPagerPosition;

        mPagerPosition = position;

        if (sub == 1) {
            // after a delete the next room already sits at the current index
            if (mDeleteHappened) {
                mDeleteHappened = false;
            } else {
                mListPosition++;
            }

            // Wraps forward, e.g. size 3, index 2 goes to 3 and then to 0.
            if (mListPosition == mRoomList.size()) {
                mListPosition = 0;
            }
        } else if (sub == -1) {
            if (mDeleteHappened) {
                mDeleteHappened = false;
            }

            mListPosition--;
            if (mListPosition == -1) {
                // Wraps backward from the first room to the last.
                mListPosition = mRoomList.size() - 1;
            }

        } else {
            LogUtils.e("两次滑动选择的相差不是为1，什么鬼！！！");
            // Returns before reset, so the model keeps its current room.
            return;
        }

        LogUtils.debug("devuser, RoomSlideHelper  onPageSelected -> mListPosition : " + mListPosition);

        mModel.reset(mModel.getmLiveType(), mRoomList.get(mListPosition), null, null, mRoomList, mListPosition);
    }

}
