package com.meta.box.ui.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meta.box.data.interactor.DownloadInteractor;
import com.meta.box.data.local.AppDatabase;
import com.meta.box.data.model.MyGameInfoEntity;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.ui.developer.viewmodel.BuildConfigViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

/**
 * The developer build-config screen's local apk list: an apk in its folder becomes one of the
 * user's games, downloaded, with an id below every game's (so none is a server game's); loading it
 * again keeps that game.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildConfigViewModelTest {

    @Test
    public void localApkBecomesADownloadedGameBelowEveryId() throws Exception {
        AppDatabase db = (AppDatabase) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        DownloadInteractor downloads = (DownloadInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DownloadInteractor.class), null, null);
        // a server game and an apk loaded earlier are among the user's games
        for (long id : new long[]{1001L, -1L}) {
            MyGameInfoEntity game = new MyGameInfoEntity(id, 0L, null, 0L, 0L, "game " + id, null, "com.example.g" + (id + 2), 0L, 0L, 0L, 1F, "", 0L);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.metaMyGameDao().insert(game, cont));
        }
        BuildConfigViewModel model = new BuildConfigViewModel(db);
        // an apk put in the folder (the program's own, as the build packs it)
        Properties config = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        File apk = new File(model.localApkDir(), "a.apk");
        apk.getParentFile().mkdirs();
        Files.copy(new File(config.getProperty("android_resource_apk")).toPath(), apk.toPath());

        model.loadLocalApk();
        // the game is kept among the user's games last
        long deadline = System.currentTimeMillis() + 10000;
        while (!(Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.metaMyGameDao().isGameExist(-2L, cont))) {
            assertTrue("the apk was not loaded", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        MetaAppInfoEntity loaded = (MetaAppInfoEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> db.appDao().findByPackageAndType("com.telriro.show", "VIRTUAL", cont));
        assertEquals(-2L, loaded.getId());
        assertEquals(apk.length(), downloads.getDownloadFile("com.telriro.show").length());

        MetaAppInfoEntity again = (MetaAppInfoEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.loadApk(apk, downloads, cont));
        assertEquals(-2L, again.getId());
        assertEquals(3, (int) (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.metaMyGameDao().countAll(cont)));
    }
}
