package shared.app.main.ui.share;

import com.meta.box.data.model.realname.IdentifyParentHelp;

/**
 * Listener of the real-name share panel (ShareView): the taps on its buttons, the share card the
 * server made for the chosen channel ("QQ" or "WX"), and the end of its dismiss animation.
 */
public interface ShareListener {
    void onQQClick();

    void onWeChatClick();

    void onCloseClick();

    void onBackClick();

    void onShare(String shareChannel, IdentifyParentHelp data);

    void onDismissed();
}
