/*
 * Holds a fixed set of 17 feature names in a static HashSet. The set is built once when the class
 * loads and returned by getFeatureList.
 */
package com.meta.biz.mgs.ipc.consts;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import java.util.HashSet;


@Keep
public final class CpFeatureConst {
    public static final CpFeatureConst INSTANCE = new CpFeatureConst();
    private static final HashSet<String> featureList;

    static {
        // A duplicate name here would collapse in the set, leaving the set smaller than the array.
        String[] featureNames = {"joinRoom", "quickJoinRoom", "leaveRoom", "login", "showUserProfile", "isFriendShip", "queryPlayerAction", "showFloatingLayer", "reportLogInfo", "closeFloatingLayer", "getCpRoomIdByRoomShowNum", "showExitGameDialog", "addFriend", "joinTeam", "leaveTeam", "getMgsVersionCode", "pay"};
        Intrinsics.checkNotNullParameter(featureNames, "elements");
        // initial capacity sized for the 17 feature names
        HashSet<String> set = new HashSet<>(MapsKt.mapCapacity(17));
        ArraysKt.toCollection(featureNames, set);
        featureList = set;
    }

    private CpFeatureConst() {
    }

    /**
     * Returns the shared set itself, not a copy, so any change made through it is seen by every
     * caller.
     */
    public final HashSet<String> getFeatureList() {
        return featureList;
    }
}
