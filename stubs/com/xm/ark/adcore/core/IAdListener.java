// Stand-in for the ad SDK's ad listener.
package com.xm.ark.adcore.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdShowed();

    void onAdClicked();

    void onSkippedVideo();

    void onVideoFinish();

    void onRewardFinish();

    void onAdClosed();

    void onAdShowFailed(String message);
}
