/*
 * Holds one card's fixed id, name and type code, plus a list of ChoiceGameInfo entries that is
 * attached afterwards through setGameList.
 */
package com.meta.box.data.model.choice;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * cardName and cardType are checked at construction and never null afterwards. gameList starts
 * null until setGameList is called.
 */
public final class ChoiceCardInfo {
    private final int cardId;

    private final String cardName;

    /**
     * Kept as text, while ChoiceCardType.isSupportCardType takes an int, so checking this value
     * against it needs a conversion first.
     */
    private final String cardType;

    private List<ChoiceGameInfo> gameList;

    public ChoiceCardInfo(int cardId, String cardName, String cardType) {
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        this.cardId = cardId;
        this.cardName = cardName;
        this.cardType = cardType;
    }

    public final int getCardId() {
        return this.cardId;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final List<ChoiceGameInfo> getGameList() {
        return this.gameList;
    }

    /**
     * Stores the reference as passed and accepts null, so a caller that later changes its list
     * changes this card's games too.
     */
    public final void setGameList(List<ChoiceGameInfo> gameList) {
        this.gameList = gameList;
    }
}
