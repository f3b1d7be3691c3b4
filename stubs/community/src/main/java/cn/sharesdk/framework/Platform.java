package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for a ShareSDK platform. Its client app (WeChat) is not installed on this machine, so
 * the client is never valid, no account is ever authorized, and sharing or asking for the user's
 * profile ends in onError of the listener, as ShareSDK reports a missing client.
 */
public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    protected final Context context;
    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    public boolean isClientValid() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disableSSO) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void share(ShareParams params) {
        clientMissing(ACTION_SHARE);
    }

    public void showUser(String account) {
        clientMissing(ACTION_USER_INFOR);
    }

    private void clientMissing(int action) {
        if (listener != null) {
            listener.onError(this, action, new Throwable(getName() + "ClientNotExistException"));
        }
    }

    /**
     * What to share: its kind (SHARE_TEXT, SHARE_IMAGE, ...), text, title, pictures and links.
     */
    public static class ShareParams {
        private int shareType;
        private String text;
        private String title;
        private String imagePath;
        private String imageUrl;
        private String url;
        private String musicUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }
    }
}
