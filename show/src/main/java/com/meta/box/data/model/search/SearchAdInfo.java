/*
 * Immutable search ad entry: a game id and non-null shade tips text, with Kotlin-style default
 * arguments.
 */
package com.meta.box.data.model.search;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAdInfo implements Serializable {
    private final long gameId;
    private final String shadeTips;

    public SearchAdInfo() {
        // Mask 3 sets both bits, giving gameId 0 and shadeTips as an empty string.
        this(0L, null, 3, null);
    }

    public SearchAdInfo(long gameId, String shadeTips) {
        Intrinsics.checkNotNullParameter(shadeTips, "shadeTips");
        this.gameId = gameId;
        this.shadeTips = shadeTips;
    }

    public final long getGameId() {
        return this.gameId;
    }

    public final String getShadeTips() {
        return this.shadeTips;
    }

    // each set bit in mask replaces the matching argument with its default
    public SearchAdInfo(long gameId, String shadeTips, int mask, DefaultConstructorMarker marker) {
        // Mask 2 keeps gameId and swaps shadeTips for an empty string, so a null passed there
        // still gets past the check.
        this((mask & 1) != 0 ? 0L : gameId, (mask & 2) != 0 ? "" : shadeTips);
    }
}
