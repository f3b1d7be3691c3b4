package com.meta.android.bobtail.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.ads.api.AdVideoPlayParam;
import com.meta.android.bobtail.ads.api.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.IAdInteractionListener;
import com.meta.android.bobtail.component.report.event.AdReporter;
import com.meta.android.bobtail.manager.bean.BaseAdBean;
import com.meta.android.bobtail.manager.core.video.VideoManager;

import java.io.IOException;

/**
 * The video-ad page: plays the ad's downloaded video with the page's top bar (from
 * {@link #createTopView()}) above it and its title and intro below. When the video has played to
 * its end the page tells {@link #onVideoFinish()} and shows its close button; leaving before that
 * (back) closes the page without it.
 */
public abstract class BaseVideoActivity extends Activity {

    public static final String EXTRA_VIDEO_ID = "bobtail_video_id";
    public static final String EXTRA_MUTE = "bobtail_mute";

    private static final long PROGRESS_INTERVAL = 500;

    /** The player's sound and length, for the page's controls. */
    public interface SoundListener {
        void setMuted(boolean muted);

        int getDuration();
    }

    public boolean isMuted;
    public SoundListener soundListener;
    public boolean soundOffReported;
    public boolean soundOnReported;
    /** Where the video is, ms. */
    public int playPosition;
    public BaseAdBean adBean;

    private final AdReporter.ReportInfo reportInfo = new AdReporter.ReportInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private long videoId;
    private boolean prepared;
    private boolean shown;
    private boolean finished;
    private boolean closed;
    private TextView closeView;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null || !prepared || finished) return;
            playPosition = player.getCurrentPosition();
            updateCountDown(playPosition, player.getDuration());
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /** Opens the page of the video ad kept under key. */
    public static void start(Activity activity, Class<? extends BaseVideoActivity> page, long key, AdVideoPlayParam param) {
        Intent intent = new Intent(activity, page);
        intent.putExtra(EXTRA_VIDEO_ID, key);
        intent.putExtra(EXTRA_MUTE, param != null && param.isMute());
        activity.startActivity(intent);
    }

    public abstract View createTopView();

    public abstract void updateCountDown(int position, int duration);

    public abstract void bindVideo(long videoId);

    public abstract void hideCountDown();

    public abstract ApkDownloadListener getApkDownloadListener();

    public abstract IAdInteractionListener.IVideoAdInteractionListener getVideoInteractionListener();

    /** The video has played to its end. */
    public abstract void onVideoFinish();

    public abstract void clearListeners();

    public AdReporter.ReportInfo getReportInfo() {
        return reportInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoId = getIntent().getLongExtra(EXTRA_VIDEO_ID, -1);
        isMuted = getIntent().getBooleanExtra(EXTRA_MUTE, false);
        bindVideo(videoId);
        adBean = VideoManager.getInstance().getCurrentVideo(videoId);
        if (adBean == null || adBean.getLocalFile() == null) {
            finish();
            return;
        }
        setContentView(R.layout.bobtail_activity_video);
        ((ViewGroup) findViewById(R.id.bobtailTopContainer)).addView(createTopView());
        ((TextView) findViewById(R.id.bobtailTitleTv)).setText(adBean.getTitle());
        ((TextView) findViewById(R.id.bobtailIntroTv)).setText(adBean.getIntro());
        closeView = findViewById(R.id.bobtailCloseTv);
        closeView.setOnClickListener(v -> closePage());
        TextureView videoView = findViewById(R.id.bobtailVideoView);
        videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (player != null) player.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (player != null) player.setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        play();
    }

    private void play() {
        player = new MediaPlayer();
        soundListener = new SoundListener() {
            @Override
            public void setMuted(boolean muted) {
                float volume = muted ? 0f : 1f;
                player.setVolume(volume, volume);
            }

            @Override
            public int getDuration() {
                return prepared ? player.getDuration() : 0;
            }
        };
        player.setOnPreparedListener(mp -> {
            prepared = true;
            soundListener.setMuted(isMuted);
            mp.start();
            if (!shown) {
                shown = true;
                IAdInteractionListener listener = getVideoInteractionListener();
                if (listener != null) listener.onAdShow();
            }
            handler.post(progress);
        });
        player.setOnCompletionListener(mp -> onPlayedToEnd());
        player.setOnErrorListener((mp, what, extra) -> {
            IAdInteractionListener listener = getVideoInteractionListener();
            if (listener != null) listener.onAdShowError(what, "video play error " + extra);
            closePage();
            return true;
        });
        try {
            player.setDataSource(adBean.getLocalFile().getPath());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            IAdInteractionListener listener = getVideoInteractionListener();
            if (listener != null) listener.onAdShowError(1004, "video unreadable");
            closePage();
        }
    }

    private void onPlayedToEnd() {
        if (finished) return;
        finished = true;
        handler.removeCallbacks(progress);
        playPosition = player.getDuration();
        hideCountDown();
        IAdInteractionListener.IVideoAdInteractionListener listener = getVideoInteractionListener();
        if (listener != null) listener.onAdComplete();
        onVideoFinish();
        closeView.setVisibility(View.VISIBLE);
    }

    /**
     * Plays the video again, from where it is (fromPosition) or from its start; afterEnding: the
     * video had played to its end, so the page goes back to playing.
     */
    public void reloadVideo(boolean fromPosition, boolean afterEnding) {
        if (player == null || !prepared) return;
        if (afterEnding) {
            finished = false;
            closeView.setVisibility(View.GONE);
        }
        if (finished) return;
        player.seekTo(fromPosition ? playPosition : 0);
        player.start();
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    /** Leaves the page: the ad is closed, and its video is given up. */
    public void closePage() {
        if (closed) return;
        closed = true;
        handler.removeCallbacks(progress);
        IAdInteractionListener listener = getVideoInteractionListener();
        if (listener != null) listener.onAdClose();
        clearListeners();
        if (player != null) {
            player.release();
            player = null;
        }
        VideoManager.getInstance().resetRewardVideo(videoId);
        finish();
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && prepared && !finished && player.isPlaying()) player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null && prepared && !finished && !player.isPlaying()) {
            player.start();
            handler.removeCallbacks(progress);
            handler.post(progress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
