// Stand-in for the ad network's load manager: answers each load with one full-screen video ad,
// unless a test's own call set what the next load answers.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    private Integer errorCode;
    private String errorMsg;
    private List<KsFullScreenVideoAd> nextAds;

    /** For tests only: the next load fails with this code and message. */
    public void failNextLoad(int code, String msg) {
        errorCode = code;
        errorMsg = msg;
    }

    /** For tests only: the next load answers with these ads. */
    public void answerNextLoad(List<KsFullScreenVideoAd> ads) {
        nextAds = ads;
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (errorCode != null) {
            int code = errorCode;
            errorCode = null;
            listener.onError(code, errorMsg);
            return;
        }
        List<KsFullScreenVideoAd> ads = nextAds != null ? nextAds : Collections.singletonList(new KsFullScreenVideoAd());
        nextAds = null;
        listener.onFullScreenVideoResult(ads);
        listener.onFullScreenVideoAdLoad(ads);
    }
}
