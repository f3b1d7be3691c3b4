/*
 * Builds the player screen's view binding: it inflates the layout with the host's inflater, checks
 * that the player view is present, then binds it.
 */
package com.meta.box.ui.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.databinding.FragmentPlayerBinding;
import com.meta.box.util.binding.ViewBindingHost;
import com.telriro.show.R;


/**
 * 播放页面视图factory
 */
public final class PlayerBindingFactory extends Lambda implements Function0 {

    public final ViewBindingHost host;

    public PlayerBindingFactory(ViewBindingHost hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override
    public Object invoke() {
        View root = this.host.viewBindingLayoutInflater().inflate(R.layout.fragment_player, null, false);
        // findViewById searches the root and its descendants. When the player view is missing, the
        // NullPointerException names that ID's resource name instead of failing later inside bind.
        StyledPlayerView playerView = root.findViewById(R.id.playerView);
        if (playerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.playerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return FragmentPlayerBinding.bind(root);
    }
}
