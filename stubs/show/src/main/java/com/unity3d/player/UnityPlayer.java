// Plain stand-in for the Unity engine's player view (the engine is not rebuilt here): an empty
// view that the host activity keeps, with the lifecycle calls a host makes doing nothing.
package com.unity3d.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }

    public void resume() { }

    public void pause() { }

    public void quit() { }
}
