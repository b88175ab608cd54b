// Stand-in for the ad network's full-screen video ad: shown, it plays through to its listener
// (start, end, dismiss); there is no video.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoPlayError(int code, int extra);
    }

    public int ecpm;
    public boolean adEnable = true;
    public final Map<String, Object> mediaExtraInfo = new HashMap<>();
    public FullScreenVideoAdInteractionListener listener;
    public KsVideoPlayConfig playConfig;

    public boolean isAdEnable() {
        return adEnable;
    }

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back at once, never with clicks, skips or errors; the real SDK reports these as its
     * player runs.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        playConfig = config;
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        }
    }
}
