/*
 * Tells the left menu view to load its data when a user is logged in, both on request and again
 * after each successful login event arrives on the event bus.
 */
package com.ixnetor.community.ui.biz.main.presenter;

import android.os.Bundle;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.eventbus.LoginEvent;
import com.ixnetor.community.ui.biz.main.contract.MenuContract;

public class MainLeftMenuPresenter extends MenuContract.Presenter
{
    @Override
    public void onCreate(Bundle args, Bundle savedInstance)
    {
        super.onCreate(args, savedInstance);
        // Registering here and unregistering in onDestroy bounds the period in which onEvent can
        // be called.
        registerEvent();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        unregisterEvent();
    }

    public void loadData()
    {
        // With no current user the view gets no callback at all, not a failure result.
        if (null != AccountInfoUtils.getCurrentUser())
            view.onLoadDataResult(true, null);
    }

    /**
     * Failed logins are ignored, so the menu only refreshes after a login succeeds.
     */
    @Subscribe
    public void onEvent(LoginEvent event)
    {
        if (event.success)
        {
            loadData();
        }
    }
}
