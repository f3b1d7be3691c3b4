/*
 * Abstract base whose only state is a game package name, with final accessors that subclasses
 * cannot override.
 */
package com.meta.box.data.model.pay;

public abstract class BasePayParams {

    private String gamePackageName;

    public final String getGamePackageName() {
        return this.gamePackageName;
    }

    public final void setGamePackageName(String gamePackageName) {
        this.gamePackageName = gamePackageName;
    }
}
