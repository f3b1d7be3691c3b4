package com.meta.box.data.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meta.box.data.kv.MetaKV;
import com.meta.box.data.model.MetaUserInfo;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AccountInteractorTest {

    @Test
    public void guestIsLoggedInButNotReallyAndAccountSurvivesRestartUntilCleared() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AccountInteractor interactor = new AccountInteractor(new MetaKV());
        assertFalse(interactor.isLogin());

        MetaUserInfo guest = new MetaUserInfo();
        guest.setUuid("u-1");
        guest.setGuest(true);
        interactor.saveUserInfo(guest);
        ShadowLooper.idleMainLooper();
        assertTrue(interactor.isLogin());
        assertFalse(interactor.isRealLogin());

        AccountInteractor restarted = new AccountInteractor(new MetaKV());
        assertEquals("u-1", restarted.getUserId());
        restarted.clearLocalUserInfo();
        ShadowLooper.idleMainLooper();
        assertNull(restarted.userInfo.getValue());
        assertFalse(new AccountInteractor(new MetaKV()).isLogin());
    }
}
