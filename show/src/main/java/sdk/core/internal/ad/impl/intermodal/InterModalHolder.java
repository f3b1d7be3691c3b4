package sdk.core.internal.ad.impl.intermodal;

import android.app.Activity;

import com.meta.android.jerry.JerryApi;
import com.meta.android.jerry.manager.IInterModalManager;
import com.meta.android.jerry.protocol.ContextExtra;
import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.IVideoAd;

import java.util.List;

/**
 * The in-game ads ("插模") behind {@link com.meta.android.jerry.InterModalApi}: the games' video and
 * banner ads, asked of the aggregator's managers ({@link JerryApi}). A position id is the ad
 * position's number.
 */
public final class InterModalHolder implements IInterModalManager {

    public static final class InterModalRef {
        public static final IInterModalManager INSTANCE = new InterModalHolder();
    }

    private InterModalHolder() {
    }

    private static LoadConfig config(String posId) {
        int pos;
        try {
            pos = Integer.parseInt(posId);
        } catch (NumberFormatException e) {
            pos = 0;
        }
        return new LoadConfig.Builder().setPos(pos).build();
    }

    @Override
    public void showVideoAd(Activity activity, String posId, int direction, IVideoAd.VideoAdListener adListener) {
        JerryApi.get().getVideoAdManger().load(config(posId), new IVideoAd.IVideoAdLoadListener() {
            @Override
            public void onAdReceived(List<IVideoAd> ads) {
                ads.get(0).showAd(activity, adListener, new ContextExtra.Builder().setPos(config(posId).pos).build());
            }

            @Override
            public void onAdLoadFailed(String error) {
                adListener.onShowError(error);
            }
        });
    }

    /** No game's ad data is signed for this build: nothing verifies. */
    @Override
    public boolean verify(String appId, String data) {
        return false;
    }

    @Override
    public boolean isVideoAdReady(String posId) {
        return !JerryApi.get().getVideoAdManger().fetch(config(posId)).isEmpty();
    }

    @Override
    public void prepareAppAd(String posId) {
        JerryApi.get().getVideoAdManger().preload(config(posId));
    }

    @Override
    public void prepareBannerAd(String gamePkg) {
        JerryApi.get().getBannerAdManager().preload(new LoadConfig.Builder().setAppUid(gamePkg).build());
    }
}
