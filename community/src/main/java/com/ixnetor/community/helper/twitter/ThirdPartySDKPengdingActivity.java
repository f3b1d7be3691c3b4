/*
 * Runs Twitter login and tweet sharing inside a short-lived activity, because the SDK's authorize
 * call, the tweet composer and their results all need an activity. The static starters store one
 * caller callback, then launch this activity with an action. onCreate sends that action to either
 * the login flow or the share flow. Results come back through onActivityResult, the SDK callbacks
 * or a result receiver. Every path reports once to the stored callback and then finishes, and
 * onDestroy clears the callback so the next request can start.
 */
package com.ixnetor.community.helper.twitter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.twitter.sdk.android.tweetcomposer.TweetUploadService;
import com.ixnetor.community.R;
import com.ixnetor.community.broadcast.MyResultReceiver;
import com.ixnetor.community.helper.twitter.ThirdPartyWrapper.ThirdPartyCallback;
import com.ixnetor.community.helper.twitter.ThirdPartyWrapper.TwitterWrapper;
import com.ixnetor.community.util.CheckExistUtils;
import com.ixnetor.community.util.CustomDialogUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class ThirdPartySDKPengdingActivity extends Activity {
    /**
     * Shared by the static starters and the running instance; a non-null value marks a request in
     * progress, and onDestroy resets it to null.
     */
    private static ThirdPartyCallback callback;

    private static String ACTION_TWITTER_LOGIN = "ACTION_TWITTER_LOGIN";
    private static String ACTION_TWITTER_SHARE = "ACTION_TWITTER_SHARE";

    private static String EXTRA_TWTTTER_SHARE_IMAGE_PATH = "EXTRA_TWTTTER_SHARE_IMAGE_PATH";
    private static String EXTRA_TWTTTER_SHARE_CONTENT = "EXTRA_TWTTTER_SHARE_CONTENT";
    private static String EXTRA_TWTTTER_SHARE_CLICK_URL = "EXTRA_TWTTTER_SHARE_CLICK_URL";
    private static String EXTRA_STYPE = "EXTRA_STYPE";
    /**
     * Created lazily by getTwitterAuthClient so that authorize and onActivityResult use the same
     * client instance.
     */
    private volatile TwitterAuthClient authClient;

    //推特ThirdPartyCallback回调 登录授权
    public static void startTwitterLogin(Context context, ThirdPartyCallback callback) {
        // While an earlier request is still pending, the call is ignored silently and the new
        // callback is never invoked.
        if (ThirdPartySDKPengdingActivity.callback == null) {
            ThirdPartySDKPengdingActivity.callback = callback;
            Intent intent = new Intent(context, ThirdPartySDKPengdingActivity.class);
            intent.setAction(ACTION_TWITTER_LOGIN);
            context.startActivity(intent);
        }

    }

    //要分享的文字 图片 以及点击量参数 回调函数 是否分享推特成功
    public static void startTwitterShare(Context context, String content, String imagePath, String clickUrl, boolean stype, ThirdPartyCallback callback) {
        if (ThirdPartySDKPengdingActivity.callback == null) {
            ThirdPartySDKPengdingActivity.callback = callback;
            Intent intent = new Intent(context, ThirdPartySDKPengdingActivity.class);
            // Without this flag, a context that is not an Activity cannot start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TWTTTER_SHARE_CONTENT, content);
            intent.putExtra(EXTRA_TWTTTER_SHARE_IMAGE_PATH, imagePath);
            intent.putExtra(EXTRA_TWTTTER_SHARE_CLICK_URL, clickUrl);
            intent.putExtra(EXTRA_STYPE, stype);
            intent.setAction(ACTION_TWITTER_SHARE);
            context.startActivity(intent);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers run, but each compares the intent action, so only the matching flow starts.
        String action = getIntent().getAction();
        //登录授权
        actionTwitterLogin(action);
        //转发
        actionTwitterShare(getIntent());

        // The loading dialog stays up until a result arrives in onActivityResult or the activity
        // is destroyed.
        dialog = CustomDialogUtils.showCommonLoadingDialog(this);
        dialog.show();

    }

    private Dialog dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static callback here lets startTwitterLogin or startTwitterShare launch
        // again.
        callback = null;
        dialog.dismiss();
    }

    private void actionTwitterLogin(String action) {
        if (action.equals(ACTION_TWITTER_LOGIN)) {
            twitterLogin(this);
        }
    }

    //twitter分享 未安装客户端时先授权再后台发推
    private void actionTwitterShare(Intent intent) {
        String action = intent.getAction();
        if (ACTION_TWITTER_SHARE.equals(action)) {
            String content = intent.getStringExtra(EXTRA_TWTTTER_SHARE_CONTENT);
            String path = intent.getStringExtra(EXTRA_TWTTTER_SHARE_IMAGE_PATH);
            String clickUrl = intent.getStringExtra(EXTRA_TWTTTER_SHARE_CLICK_URL);
            // With the Twitter app installed the share goes through the composer screen; otherwise
            // the tweet is posted by the background upload service.
            if (!CheckExistUtils.isExistTwitter(this)) {
                TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                // Without an active session, the code authorizes first and verifies the
                // credentials, and only then posts the tweet.
                if (session == null) { //未授权则先授权
                    getTwitterAuthClient().authorize(this, new Callback<TwitterSession>() {
                        @Override
                        public void success(Result<TwitterSession> result) {
                            TwitterWrapper twitterWrapper = new TwitterWrapper();
                            twitterWrapper.twitterSession = result.data;

                            TwitterApiClient twitterApiClient = new TwitterApiClient(result.data);
                            twitterApiClient.getAccountService().verifyCredentials(true, false, false).enqueue(new Callback<User>() {
                                @Override
                                public void success(Result<User> result) {
                                    twitterShare2(content, path, clickUrl);
                                }

                                @Override
                                public void failure(TwitterException exception) {
                                    callback.onTwitterShare(false);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void failure(TwitterException exception) {
                            callback.onTwitterShare(false);
                            finish();
                        }
                    });
                } else {
                    // An existing session is reused, so the tweet is posted without prompting
                    // again.
                    twitterShare2(content, path, clickUrl);
                }
            } else {
                twitterShare(content, path, clickUrl);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handlerActivityResult(requestCode, resultCode, data);
        // The auth client sees the result first, then the share handler checks the composer's
        // request codes.
        handlerTwitterShareResult(requestCode, resultCode, data);
        dialog.dismiss();
    }

    private void handlerTwitterShareResult(int requestCode, int resultCode, Intent data) {
        // 17 is the request code that twitterShare passes to startActivityForResult; RESULT_OK
        // counts as a successful share and any other code as a failure.
        if (requestCode == 17) {
            if (resultCode == RESULT_OK) {//分享成功
                callback.onTwitterShare(true);
            } else {
                callback.onTwitterShare(false);
            }
            finish();
        } else if (requestCode == 140 && resultCode == RESULT_CANCELED) {//取消
            callback.onTwitterShare(false);
            finish();
        }

    }


    private void handlerActivityResult(int requestCode, int resultCode, Intent data) {
        // authorize only delivers its success or failure callback after its own request code is
        // forwarded to the client's onActivityResult.
        if (requestCode == getTwitterAuthClient().getRequestCode()) {
            getTwitterAuthClient().onActivityResult(requestCode, resultCode, data);
        }
    }


    //执行twitter分享
    private void twitterShare(String text, String imagePath, String clickUrl) {
        TweetComposer.Builder builder = new TweetComposer.Builder(this);
        // If the text is empty but an image is given, a stock "image only" string is used; if
        // neither is given, no text is set.
        if (!TextUtils.isEmpty(text)) { //分享文字和图片
            builder.text(text);
        } else {
            if (imagePath != null)
                builder.text(getString(R.string.share_image_only));
        }
        if (imagePath != null) {
            builder.image(Uri.parse(imagePath));
        }
        // A malformed URL is only logged, and the composer opens without a link.
        if (clickUrl != null){
            try {
                builder.url(new URL(clickUrl));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        Intent intent = builder.createIntent();
        // The request code must stay 17 to match handlerTwitterShareResult.
        startActivityForResult(intent, 17);
    }

    //Twitter后台分享推文
    private void twitterShare2(String text, String imagePath, String clickUrl) {

        // The listener is registered before the service starts, so the upload's success or failure
        // reaches the callback and closes this activity.
        MyResultReceiver.initMyReceiver(new MyResultReceiver.TwitterShareListener() {
            @Override
            public void onSuccess() {
                callback.onTwitterShare(true);
                finish();
            }

            @Override
            public void onFail() {
                callback.onTwitterShare(false);
                finish();
            }
        });

        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        Intent intent = new Intent(this, TweetUploadService.class);

        // The upload service reads these extras and authenticates with the active session's token.
        intent.putExtra("EXTRA_USER_TOKEN", session.getAuthToken());
        String tweetText = TextUtils.isEmpty(text) ? "" : text;
        if (!TextUtils.isEmpty(clickUrl)) {
            // Example: text "Hi" and clickUrl "u" give "Hi u?item=" followed by the current epoch
            // milliseconds; empty text gives "u?item=…" with no leading space.
            tweetText += (tweetText.isEmpty() ? "" : " ") + clickUrl + "?item=" + System.currentTimeMillis();
        }
        intent.putExtra("EXTRA_TWEET_TEXT", tweetText);
        intent.putExtra("EXTRA_IMAGE_URI", imagePath);

        startService(intent);
    }

    //执行twitter登录
    public void twitterLogin(Activity activity) {

        // Without a callback the result could not be reported, so login does not start.
        if (null == callback) {
            return;
        }

        getTwitterAuthClient().authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                final TwitterWrapper twitterWrapper = new TwitterWrapper();
                twitterWrapper.twitterSession = result.data;

                TwitterApiClient twitterApiClient = new TwitterApiClient(result.data);
                twitterApiClient.getAccountService().verifyCredentials(true, false, false).enqueue(new Callback<User>() {
                    @Override
                    public void success(Result<User> result) {
                        // Only a 200 verification response counts as success, and only then is the
                        // profile stored in the wrapper that goes to the callback.
                        if (null != result && result.response.code() == 200) {//验证twitter是否授权成功 后续拉取用户信息 头像 用户名字等
                            twitterWrapper.user = result.data;
                            callback.onTwitterLogin(twitterWrapper, true);
                        } else {//授权失败
                            callback.onTwitterLogin(null, false);

                        }

                        finish();
                    }

                    @Override
                    public void failure(TwitterException exception) { //验证失败

                        callback.onTwitterLogin(null, false);
                        finish();
                    }
                });
            }

            @Override
            public void failure(TwitterException exception) {//授权失败
                callback.onTwitterLogin(null, false);
                finish();
            }
        });

    }

    /**
     * Double-checked creation: the volatile field lets a thread that sees it non-null skip the
     * lock, and the lock on TwitterLoginButton.class stops two clients from being built at once.
     */
    private TwitterAuthClient getTwitterAuthClient() {

        if (authClient == null) {
            synchronized (TwitterLoginButton.class) {
                if (authClient == null) {
                    authClient = new TwitterAuthClient();
                }
            }
        }
        return authClient;
    }

    private final String EXTRA_USER_TOKEN = "EXTRA_USER_TOKEN";
    private final String EXTRA_TWEET_TEXT = "EXTRA_TWEET_TEXT";
    private final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
}
