/*
 * Declares two floating menu types, each holding a string code equal to its name, plus a companion
 * check for whether a string names one of them.
 */
package com.meta.box.data.model.gameassistant;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum FloatingMenuType {
    GAME_LIST("GAME_LIST"),
    H5("H5");

    public static final Companion Companion = new Companion(null);
    private final String type;

    FloatingMenuType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Copies the codes of the first two values into a list and tests it with equals, so
         * matching is exact: "H5" gives true, "h5" gives false.
         */
        public final boolean isSupportMenuType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            FloatingMenuType[] values = FloatingMenuType.values();
            ArrayList types = new ArrayList(2);
            for (int i = 0; i < 2; i++) {
                types.add(values[i].getType());
            }
            return types.contains(type);
        }
    }
}
