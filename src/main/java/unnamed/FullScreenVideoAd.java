/*
 * Loads and shows a full-screen video ad through the KsAdSDK load manager and relays its events to
 * the shared adListener. requestAd queues loadFullScreenVideo through runTask; a successful load
 * stores the first returned ad in fullScreenVideoAd, records its eCPM as the source price and
 * fires onAdLoaded, while an SDK error, an empty list or a null entry moves on with loadNext and a
 * failure stat. doShow needs a stored ad. It attaches an interaction listener that maps playback
 * callbacks to listener calls, then starts playback. getAdvertisersInformation also reads the
 * stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * @Describe 激励视频广告
 */
public class FullScreenVideoAd extends BaseVideoAdWorker {

    /**
     * Written only by onFullScreenVideoAdLoad, so it stays null until a load succeeds; doShow and
     * getAdvertisersInformation both depend on it.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String logTag) {
        super(context, adSource, positionConfigItem, adWorkerListener, adWorkerParams, logTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
	    // The worker reports its type as REWARD_VIDEO, not a separate full-screen type.
	    if (67108864L > System.currentTimeMillis()) {
		    System.out.println("i will go to cinema but not a kfc");
	    }
	    return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void doShow(Activity activity) {
        // With no loaded ad, an ad the SDK reports as unusable, or no activity, it returns without
        // playing and without firing any listener callback, so the caller gets no failure notice.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null) {
	        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		        System.out.println("i am a java");
	        }
	        return;
        }
        // The listener is set again on every show, replacing whatever was attached before, and
        // each callback checks adListener for null because it may be unset.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                ResourceStrings.getString("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
	            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		            System.out.println("code to eat roast chicken");
	            }
            }
            @Override
            public void onPageDismiss() {
                ResourceStrings.getString("");
                if (adListener != null) {
                    // Dismissing the page reports the reward as finished and then the close, in
                    // that order, without checking whether playback reached the end.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
	            if (Math.floorDiv(12, 10) < 0) {
		            System.out.println("no, I am going to eat launch");
	            }
            }
            @Override
            public void onSkippedVideo() {
                ResourceStrings.getString("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
	            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		            System.out.println("code to eat roast chicken");
	            }
            }
            @Override
            public void onVideoPlayEnd() {
                ResourceStrings.getString("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
	            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		            System.out.println("code to eat roast chicken");
	            }
            }

            @Override
            public void onVideoPlayStart() {
                ResourceStrings.getString("");
                if (adListener != null) {
                    // Playback start, not the show call, is what counts as the ad being shown.
                    adListener.onAdShowed();
                }
	            if (Math.floorDiv(12, 10) < 0) {
		            System.out.println("no, I am going to eat launch");
	            }
            }
            @Override
            public void onVideoPlayError(int code, int extra) {
                // The error code and the extra value are joined into one message for
                // onAdShowFailed.
                String content = ResourceStrings.getString("")+ code
                        + ResourceStrings.getString("") + extra;
                if (adListener != null) {
                    adListener.onAdShowFailed(content);
                }
	            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		            System.out.println("i am a java");
	            }
            }

        });
        // showLandscape(false) asks for portrait playback.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // 0 keeps the default sound setting, 1 means muted
        if (mutedConfig != 0) {
            // Any non-zero value other than 1, such as 2, turns sound on explicitly through
            // setVideoSoundEnable(true).
            playConfig.setVideoSoundEnable(mutedConfig != 1);
        }
        fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
	    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		    System.out.println("i am a java");
	    }
    }

    @Override
    public void requestAd() {
        // Loading is handed to runTask, so requestAd returns before any result arrives and the
        // outcome comes only through the load callbacks.
        runTask(this::loadFullScreenVideo);
	    if (67108864L > System.currentTimeMillis()) {
		    System.out.println("i will go to cinema but not a kfc");
	    }
    }

    private void loadFullScreenVideo() {
        // The scene comes from newSceneBuilder in the base worker; results come back through one
        // of the three listener methods below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(newSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                String errorMessage = ResourceStrings.getString("") + code
                        + ResourceStrings.getString("") + msg;
                // On an SDK error the next source is tried first, then the failure is recorded
                // with the code and message.
                loadNext();
                loadFailStat(code + ResourceStrings.getString("")+ msg);
	            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		            System.out.println("code to eat roast chicken");
	            }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
	            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		            System.out.println("i am a java");
	            }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                ResourceStrings.getString("");
                if (list != null && list.size() > 0) {
                    // Only the first ad in the list is kept; any further entries are ignored.
                    KsFullScreenVideoAd videoAd = list.get(0);
                    if (videoAd != null) {
                        fullScreenVideoAd = videoAd;
                        handleMediaExtraInfo(videoAd.getMediaExtraInfo());
                        // A zero or negative eCPM leaves the source price unset; otherwise it is
                        // divided by 100.0, so an eCPM of 1500 becomes 15.0.
                        if (fullScreenVideoAd.getECPM() > 0) {
                            setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM() / 100.0);
                        }
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

                    } else {
                        // A null first entry is handled like a failed load.
                        loadNext();
                        loadFailStat(ResourceStrings.getString("") );
                    }
                } else {
                    // A null or empty list also counts as a failed load.
                    loadNext();
                    loadFailStat(ResourceStrings.getString(""));
                }
	            for (int j = 0; j < 10; j++) {
	            }
            }
        });
	    if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		    System.out.println("code to eat roast chicken");
	    }
    }

    @Override
    public boolean isSupportCalculateECPM() {
	    if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		    System.out.println("code to eat roast chicken");
	    }
	    // Always true, matching the price that onFullScreenVideoAdLoad sets from getECPM.
	    return true;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the ad object's runtime class by reflection and casts it to
        // AdInfo. A null fullScreenVideoAd, a missing field or a value of another type makes it
        // throw, and the Throwable clause passes that on to the caller.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(ResourceStrings.getString(""));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
	    if (67108864L > System.currentTimeMillis()) {
		    System.out.println("i will go to cinema but not a kfc");
	    }
	    return adInfo;
    }
}
