package cn.sharesdk.framework;

/**
 * Stand-in for the account a ShareSDK platform authorized. No account is ever authorized here,
 * so every field is empty.
 */
public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
