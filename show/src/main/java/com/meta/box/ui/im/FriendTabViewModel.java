/*
 * Holds the friend screen's tab setup for observers. configFragments publishes a two-entry creator
 * list, conversation list first and friend list second, and a separate LiveData tracks the
 * selected tab index. The tab list LiveData starts without a value, so its observers get nothing
 * until configFragments runs.
 */
package com.meta.box.ui.im;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class FriendTabViewModel extends ViewModel {

    private final MutableLiveData<ArrayList<Function0<Fragment>>> _friendTabItems;

    /**
     * Starts at 1, which in the order set by configFragments is the friend list tab.
     */
    private final MutableLiveData<Integer> _selectItemLiveData = new MutableLiveData<>(1);

    public FriendTabViewModel() {
        _friendTabItems = new MutableLiveData();
    }

    /**
     * 动态设置Fragment
     */
    public final void configFragments() {
        ArrayList<Function0<Fragment>> list = new ArrayList<>();
        list.add(TabFragmentCreator.conversationListCreator);//会话列表
        list.add(TabFragmentCreator.friendListCreator);//好友列表
        this._friendTabItems.setValue(list);
    }

    public final LiveData<ArrayList<Function0<Fragment>>> getFriendTabItems() {
        return _friendTabItems;
    }

    public final LiveData<Integer> getSelectItemLiveData() {
        return _selectItemLiveData;
    }

    public final void setSelectedItemPosition(int position) {
        Integer selectedItemPosition = _selectItemLiveData.getValue();
        // Only writes on a change, so observers are not notified again when the same tab is
        // re-selected; for example, a stored 1 and a position of 1 leave the value untouched.
        if (selectedItemPosition == null || selectedItemPosition.intValue() != position) {
            _selectItemLiveData.setValue(position);
        }
    }

}
