/*
 * Describes a cover image that is serializable and parcelable, exposing its URL, width and height,
 * and deriving its orientation from that size.
 */
package com.meta.box.data.model.game;

import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public interface GameCoverInfo extends Serializable, Parcelable {
    public int getHeight();

    public String getUrl();

    public int getWidth();
    
    public boolean isHor();

    public final class DefaultImpls {
        /**
         * Counts a square as horizontal: 100×100 and 160×90 give true, while 90×160 gives false.
         */
        public static boolean isHor(GameCoverInfo gameCoverInfo) {
            Intrinsics.checkNotNullParameter(gameCoverInfo, "this");
            return gameCoverInfo.getWidth() >= gameCoverInfo.getHeight();
        }
    }
}
