/*
 * Converts between the user's game entity and the app-info entity in both directions. Each
 * direction copies the shared fields and fills every other position with zero, false or null. So
 * converting one way and back keeps only the fields the two types share.
 */
package com.meta.box.data.model;

import com.meta.box.data.model.game.MetaAppInfoEntity;

public final class MyGameInfoEntityKt {
    /**
     * Throws NullPointerException on a null argument, because getters are called on it directly.
     */
    public static final MetaAppInfoEntity toMetaAppInfo(MyGameInfoEntity myGameInfoEntity) {
        String safePackageName;
        long gameId = myGameInfoEntity.getGameId();
        long appDownCount = myGameInfoEntity.getAppDownCount();
        String briefIntro = myGameInfoEntity.getBriefIntro();
        long fileSize = myGameInfoEntity.getFileSize();
        String name = myGameInfoEntity.getName();
        String name2 = myGameInfoEntity.getName();
        String iconUrl = myGameInfoEntity.getIconUrl();
        String packageName = myGameInfoEntity.getPackageName();
        // A null package name becomes the empty string, so the result's package name is never
        // null.
        if (packageName != null) {
            safePackageName = packageName;
        } else {
            safePackageName = "";
        }
        // The name is passed twice to fill two name fields; the remaining arguments are the
        // constructor's defaults.
        return new MetaAppInfoEntity(gameId, safePackageName, name2, name, iconUrl, null, 0L, fileSize, myGameInfoEntity.getCdnUrl(), 0L, null, null, null, null, null, appDownCount, 0L, 0.0d, briefIntro, null, null, 0, 0L, null, 0L, null, null, false, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Unlike the other direction, the package name is passed as read, with no null check.
     */
    public static final MyGameInfoEntity toMyGameInfo(MetaAppInfoEntity metaAppInfoEntity) {
        // Download status, progress and rating fields are zeroed; the unset arguments are the
        // constructor's defaults.
        return new MyGameInfoEntity(metaAppInfoEntity.getId(), metaAppInfoEntity.getAppDownCount(), metaAppInfoEntity.getBriefIntro(), 0, metaAppInfoEntity.getFileSize(), metaAppInfoEntity.getDisplayName(), metaAppInfoEntity.getIconUrl(), metaAppInfoEntity.getPackageName(), 0, 0, 0, 0.0f, metaAppInfoEntity.getCdnUrl(), 0);
    }
}
