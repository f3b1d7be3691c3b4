/*
 * Passes each call on to the registered dispatchers in the order they were added. Enqueue and
 * dispatch stop at the first dispatcher that accepts, so earlier dispatchers take priority. Hide,
 * resume and clear reach every dispatcher.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import com.ixnetor.community.entity.biz.UserGiftBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GiftDispatcherGroup implements GiftDispatcher {

    /**
     * CopyOnWriteArrayList lets addDispatcher run while another thread is iterating the list,
     * without a ConcurrentModificationException.
     */
    private List<GiftDispatcher> mDispatchers = new CopyOnWriteArrayList<>();

    public boolean addDispatcher(GiftDispatcher giftDispatcher){
        return mDispatchers.add(giftDispatcher);
    }


    @Override
    public boolean enqueue(UserGiftBean userGiftBean) {
        // A gift goes to at most one dispatcher. This returns false when every dispatcher refuses
        // it, and also when none are registered.
        for(GiftDispatcher dispatcher : mDispatchers) {
            if(dispatcher.enqueue(userGiftBean)){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        for (GiftDispatcher dispatcher : mDispatchers){
            if (!dispatcher.isEmpty())return false;
        }
        return true;
    }

    @Override
    public boolean dispatch() {
        int index = -1;
        boolean dispatch = false;
        // Only one dispatcher hands out a gift per call: the first whose own dispatch returns
        // true.
        for (int i = 0; i < mDispatchers.size();i++){
            if(mDispatchers.get(i).dispatch()){
                dispatch = true;
                index = i;
                break;
            }
        }
        // When the winning dispatcher intercepts, onIntercepted is called on it and on every
        // dispatcher after it. The loop starts at index, so the winner is included.
        if(dispatch && mDispatchers.get(index).intercept()){
            for (int i = index; i < mDispatchers.size(); i++) {
                mDispatchers.get(i).onIntercepted();
            }
        }
        return dispatch;
    }

    @Override
    public boolean intercept() {
        // A group never asks an enclosing group to notify the dispatchers after it.
        return false;
    }

    @Override
    public void onIntercepted() {
    }

    @Override
    public void hide() {
        for (GiftDispatcher dispatcher : mDispatchers){
            dispatcher.hide();
        }
    }

    @Override
    public void resume() {
        for (GiftDispatcher dispatcher : mDispatchers){
            dispatcher.resume();
        }
    }

    @Override
    public void clear() {
        for (GiftDispatcher dispatcher : mDispatchers){
            dispatcher.clear();
        }
    }
}
