/*
 * Drives a WheelView that picks a height from a fixed list and keeps the last chosen value in
 * curHeight. init must run before setHeightValue or any scrolling so that the list and adapter
 * exist.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.ui.biz.zone.adapter.HeightWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class HeightChooserController implements OnWheelChangedListener {

    private Context mContext;
    private  int curHeight;
    private WheelView heightView;
    private HeightWheelAdapter heightAdapter;
    private List<Integer> heightList;

    private HeightChooserController( Context context, WheelView wheelView) {
        this.mContext = context;
        this.heightView = wheelView;
    }

    public static HeightChooserController newInstance(Context context, WheelView wheelView) {
        return new HeightChooserController(context, wheelView);
    }

    public void init() {
        heightList = new ArrayList<>();
        // Fills 140 to 200 inclusive (61 entries, indices 0 to 60), then appends 2000 as a final
        // entry at index 61.
        for (int i = 140; i <= 200; i++) {
            heightList.add(i);
        }
        heightList.add(2000);
        heightAdapter = new HeightWheelAdapter(mContext, heightList);
        heightView.setViewAdapter(heightAdapter);
        heightView.addChangingListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's current index rather than newValue; e.g. index 30 gives 170.
        curHeight = heightList.get(heightView.getCurrentItem());
    }

    public void setHeightValue( int height) {
        curHeight = height;
        // curHeight is already set above, so getHeightValue returns the passed value even when
        // indexOf gives -1 for a height outside the list, such as 139.
        int idx = heightList.indexOf(height);
        heightView.setCurrentItem(idx);
    }
    
    public int getHeightValue() {
        return curHeight;
    }
}
