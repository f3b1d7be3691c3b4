/*
 * Carries a position and a game name; build() copies both from the Builder, so later Builder
 * changes do not reach an instance that was already built.
 */
package com.meta.android.jerry.protocol;

public class ContextExtra {

    public int pos;
    public String game;

    private ContextExtra(Builder builder) {
        this.pos = builder.pos;
        this.game = builder.game;
    }

    public String getGame() {
        return game;
    }

    public int getPos() {
        return pos;
    }

    /**
     * Unset fields build as pos 0 and game null.
     */
    public static class Builder {
        public int pos;
        public String game;

        public ContextExtra build() {
            return new ContextExtra(this);
        }

        public Builder setGame(String game) {
            this.game = game;
            return this;
        }

        public Builder setPos(int pos) {
            this.pos = pos;
            return this;
        }
    }
}
