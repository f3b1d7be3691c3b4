package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.entity.net.RespRoomActivities;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.RoomActivitiesAdapter;

import io.reactivex.disposables.Disposable;

/**
 * The room's activity banner: a looping pager of activity icons (each opens its web page) with
 * dots below. The list is asked from the server for the room set through {@link #setRoomId}, with
 * the first-charge flag that the room's model keeps.
 */
public class RoomActiveView extends BaseCustomView {

    private ViewPager mViewPager;
    private RoomActIndicator mIndicator;
    private RoomActivitiesAdapter mAdapter;
    private int mRoomId;
    private Disposable mRequest;

    public RoomActiveView(@NonNull Context context) {
        super(context);
    }

    public RoomActiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        int size = DensityUtil.dip2px(getContext(), 70);
        mViewPager = new ViewPager(getContext());
        addView(mViewPager, new LayoutParams(size, size));
        mIndicator = new RoomActIndicator(getContext());
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(mIndicator, indicatorParams);
        mAdapter = new RoomActivitiesAdapter(null, view);
        mAdapter.setViewPager(mViewPager);
        mAdapter.setRoomActIndicator(mIndicator);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(mAdapter);
        setVisibility(GONE);
    }

    public void setRoomId(int roomId) {
        mRoomId = roomId;
    }

    public void requestActivities() {
        releaseDialog();
        mRequest = HttpUtils.requestRoomActivities(mRoomId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomActivities>() {
            @Override
            public void onSuccess(RespRoomActivities result) {
                // The answer also says whether the account may still take the first-charge offer
                // (the gift panel's entry; asked again once the offer is bought).
                model.setFirstCharge(result != null && result.getFirstCharge() == 1);
                boolean hasActivities = result != null && result.activitys != null && !result.activitys.isEmpty();
                mAdapter.setData(hasActivities ? result.activitys : null);
                setVisibility(hasActivities ? VISIBLE : GONE);
            }
        });
    }

    /** Drops a pending request. */
    public void releaseDialog() {
        if (mRequest != null && !mRequest.isDisposed()) {
            mRequest.dispose();
        }
        mRequest = null;
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        releaseDialog();
        mAdapter.clear();
        setVisibility(GONE);
    }
}
