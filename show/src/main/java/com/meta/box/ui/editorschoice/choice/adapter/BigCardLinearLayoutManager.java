/*
 * Horizontal layout manager tied to one card, which turns off horizontal scrolling when that card
 * holds exactly one game and otherwise leaves the decision to LinearLayoutManager.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;

import java.util.List;

public final class BigCardLinearLayoutManager extends LinearLayoutManager {
    /**
     * The card is read on every scroll check, so the decision follows the card's current game
     * list.
     */
    public final ChoiceCardInfo item;

    public BigCardLinearLayoutManager(ChoiceCardInfo choiceCardInfo, Context context) {
        // false keeps items in left-to-right order.
        super(context, LinearLayoutManager.HORIZONTAL, false);
        this.item = choiceCardInfo;
    }

    // A card holding exactly one game does not scroll horizontally.
    @Override
    public boolean canScrollHorizontally() {
        List<ChoiceGameInfo> gameList = this.item.getGameList();
        // A null list counts as zero games, so 0 or 3 games defer to super and only a size of 1
        // yields false.
        return (gameList == null ? 0 : gameList.size()) != 1 ? super.canScrollHorizontally() : false;
    }
}
