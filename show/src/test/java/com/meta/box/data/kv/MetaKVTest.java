package com.meta.box.data.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.meta.box.data.interactor.CommentService;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetaKVTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void keepsEachGamesEntryAndSettingsAcrossInstances() {
        MetaKV kv = new MetaKV();
        kv.gameIdStore().saveResIdBean("com.game.a", new ResIdBean().setCategoryID(5700).setGameId("42"));
        kv.accountKV().setQrCodeUrl("https://qr.example/1");
        kv.deepLinkKV().setSuperGameId(7L);

        MetaKV again = new MetaKV();
        ResIdBean bean = again.gameIdStore().getResIdBean("com.game.a");
        assertEquals(5700, bean.categoryId);
        assertEquals("42", bean.gameId);
        assertNull(again.gameIdStore().getResIdBean("com.game.b"));
        assertTrue(again.gameIdStore().isFirstPlay("com.game.a"));
        assertEquals("https://qr.example/1", again.accountKV().getQrCodeUrl());
        assertEquals(7L, again.deepLinkKV().getSuperGameId());
    }

    @Test
    public void newDayIsReportedOnceAndFirstSplashUntilCleared() {
        CommentService service = new CommentService();
        assertTrue(service.getCommonKV().isNewDay());
        assertFalse(service.getCommonKV().isNewDay());

        assertTrue(service.getTtAdKV().isFirstSplash());
        service.getTtAdKV().kv.putBoolean("key_splash_times", false);
        assertFalse(new CommentService().getTtAdKV().isFirstSplash());
    }
}
