/*
 * Provides a single INSTANCE that checks card type codes against a fixed list of the two supported
 * values, BIG (1) and SMALL (2).
 */
package com.meta.box.data.model.choice;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChoiceCardType {

    public static final ChoiceCardType INSTANCE;

    public static final int BIG = 1;

    public static final int SMALL = 2;

    private static final List<Integer> supportCardTypes;

    static {
        ChoiceCardType choiceCardType = new ChoiceCardType();
        INSTANCE = choiceCardType;
        supportCardTypes = CollectionsKt.listOf(new Integer[] { Integer.valueOf(1), Integer.valueOf(2) });
    }

    private ChoiceCardType() {
    }

    /**
     * The int is boxed before the lookup, so only 1 or 2 return true; 0 or 3, for example, return
     * false.
     */
    public final boolean isSupportCardType(int cardType) {
        return supportCardTypes.contains(cardType);
    }
}
