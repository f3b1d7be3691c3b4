/*
 * Login landing screen that plays a muted, looping background video from assets on a SurfaceView
 * and turns taps on the Google, Twitter, Facebook, phone and ID buttons into a LoginInter client
 * passed to presenter.login. The player is created when the surface is created and released when
 * it is destroyed. Between those, both the platform and the in-task pause and resume callbacks
 * pause and restart it. Activity results go to the Facebook helper for every request, and to the
 * Google and LINE helpers by request code. Login taps also record analytics events tagged with the
 * provider name.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentUserGuideBinding;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.IdLoginHelper;
import com.ixnetor.community.helper.InviteCodeDownCountHelper;
import com.ixnetor.community.helper.PhoneLoginHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.facebook.FaceBookLoginHelper;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.helper.line.LineLoginHelper;
import com.ixnetor.community.helper.live.room.LiveChatLinkHelper;
import com.ixnetor.community.helper.thirdlogin.LoginInter;
import com.ixnetor.community.helper.twitter.Twitter;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.login.contract.UserGuideContract;
import com.ixnetor.community.ui.biz.login.model.UserGuideModel;
import com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserGuideFragment extends
    YzBaseFragment<FragmentUserGuideBinding,UserGuideModel,UserGuidePresenter> implements SurfaceHolder.Callback, View.OnClickListener,UserGuideContract.View{
	/**
	 * Null before the surface exists and after release; initPlayer and releaseVideo use null as
	 * the created-or-not flag.
	 */
	private MediaPlayer mediaPlayer;

	@Override
	protected void initPresenter() {
		// Gives the layout binding the presenter, so the layout can reference it.
		binding.setPresenter(presenter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user_guide;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.surfaceView.getHolder().addCallback(this);
        binding.ivGoogle.setOnClickListener(this);
        binding.ivTwitter.setOnClickListener(this);
        binding.ivFacebook.setOnClickListener(this);
        binding.rlPhone.setOnClickListener(this);
        binding.ivId.setOnClickListener(this);
        binding.yztvAgreement.setOnClickListener(this);
        binding.yztvAgreement.setText(Html.fromHtml("<u>" + ResourceUtils.getString(R.string.user_register_login_agreement) + "</u>"));
        // In debug mode a long press on the phone button opens the "/test/service_settings" route
        // and consumes the event. It logs when that route resolves to nothing. Outside debug it
        // returns false, so the press is not consumed.
        binding.rlPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (CommonConfig.DEBUG_MODE) {
                    Object service = ARouter.getInstance().build("/test/service_settings").navigation();
                    if (service == null) {
                        LogUtils.e("测试服务没有装载");
                    }
                    return true;
                }
                return false;
            }
        });
	}

	@Override
	public void onDestroyInMyTask() {
		super.onDestroyInMyTask();
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
	}

	@Override
	public void onPauseInMyTask() {
		super.onPauseInMyTask();
		pauseVideo();
	}

	@Override
	public void onResumeInMyTask() {
		super.onResumeInMyTask();
		continueVideo();
		// Clears the shared UserConfigHelper.config each time this screen resumes within its task.
		UserConfigHelper.config = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		pauseVideo();
	}

	private void pauseVideo() {
		// Pausing is done only on a playing player, so an unprepared or already paused player is
		// left alone.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	private void continueVideo() {
		if (mediaPlayer != null) {
			// Called from both onResume and onResumeInMyTask whenever a player exists.
			mediaPlayer.start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume resets the live chat link helper and destroys the invite-code countdown
		// helper.
		LiveChatLinkHelper.instance().reset();
		InviteCodeDownCountHelper.instance().destroy();
		continueVideo();
	}

	private void releaseVideo() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void initPlayer() throws IOException {
		// Does nothing if a player already exists, so a repeated surfaceCreated does not create a
		// second one.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();

			mediaPlayer.setLooping(true);
			mediaPlayer.setVolume(0, 0);

			// The asset offset and length are passed because the descriptor opened by openFd
			// points into the packaged APK, not at a standalone video file.
			AssetFileDescriptor fileDescriptor = getContext().getAssets().openFd("video/login_bg.mp4");
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			mediaPlayer.setDisplay(binding.surfaceView.getHolder());

			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mediaPlayer.start();
				}
			});

			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					LogUtils.i("mediaPlayer error:" + what + "extr - > :" + extra);
					// Returns false, so the error counts as unhandled; no completion listener is
					// set, and the video simply stops showing.
					return false;
				}
			});

			// Preparation runs asynchronously; playback begins in onPrepared once it completes.
			mediaPlayer.prepareAsync();
		}
	}

	@Override
	public void onClick(View v) {
		// loginName stays "unknown" for ID login and the agreement link. The Firebase event is
		// then skipped, but an ID login still sends the TalkingData event with "unknown".
		String loginName = "unknown";
		LoginInter login_client = null;
		switch (v.getId()) {
		case R.id.iv_google:
			loginName = "google";
			// Without Play services the helper shows its notice and login_client stays null. No
			// login or TalkingData event follows, but the "google" Firebase event is still logged.
			if(GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(getBaseActivity())){
                login_client = GoogleSignInHelper.INSTANCE;
            }else{
				GoogleSignInHelper.INSTANCE.notSupportGoogleServices(getBaseActivity());
			}
			break;
		case R.id.iv_twitter:
		    loginName = "twitter";
			login_client = new Twitter();
			break;
		case R.id.iv_facebook:
		    loginName = "facebook";
		    login_client = FaceBookLoginHelper.getInstances();
			break;
		case R.id.rl_phone:
		    loginName = "phone";
		    login_client = new PhoneLoginHelper();
			break;
		case R.id.iv_id:
			login_client = new IdLoginHelper();
			break;
		case R.id.yztv_agreement:
			// The agreement link opens a web page and starts no login.
			GoWebHelper.getInstance().goWebShare(this, WebUrlHelper.getInstance().getUrl(WebUrl.URL_USER_AGGREMENT), false, false);
            break;
		}
		if (login_client != null) {
		    presenter.login(login_client,this);
		    Map<String, String> map = new HashMap<>();
            map.put("login_name", loginName);
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "loing", map);
        }
		if (!loginName.equals("unknown")) {
            FALogEvenHelper.logClickSignUpTypeEvent(getContext(),loginName);
        }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Facebook helper receives every result before the request-code checks below.
		FaceBookLoginHelper.getInstances().onActivityResult(requestCode, resultCode, data);
		// Google 登录请求码
		if (requestCode == 9001) {
			try {
				GoogleSignInHelper.INSTANCE.handleAuthResult(getBaseActivity(),data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// LINE 登录请求码
		if (requestCode == 9002){
			LineLoginHelper lineLoginHelper = LineLoginHelper.getInstance();
			lineLoginHelper.handleActivityResult(requestCode,resultCode,data);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Any failure while building the player is only printed, so the screen stays up without
		// the background video.
		try {
			initPlayer();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stopping and releasing here and clearing the field lets the next surfaceCreated build a
		// fresh player.
		releaseVideo();
	}
}
