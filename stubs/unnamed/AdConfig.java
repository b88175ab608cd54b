// Stand-in for the ad SDK's config: keeps every value its builder is given.
package unnamed;

public class AdConfig {
    public String mainAdId;
    public boolean testMode;
    public int orientation;
    public String splashAdId;
    public String feedAdId;
    public String backTipsAdId;
    public String homeRewardAdId;
    public String downloadInterstitialAdId;
    public String downloadRewardAdId;
    public String exitInterstitialKey;
    public String exitInterstitialAdId;
    public String exitFeedAdId;
    public int appIcon;
    public String rewardVideoAdId;
    public String bonusVideoAdId;
    public String interstitialVideoAdId;
    public String fullScreenVideoAdId;
    public String bannerAdId;
    public String twistVideoAdId;
    public Class<?> startActivityClass;
    public Class<?> adContainerActivityClass;
    public String nativeAdId;
    public String floatAdId;
    public boolean defaultChannel;
    public boolean landscapeVideo;
    public String rewardBackupAdId;
    public String feedBackupAdId;
    public String downloadBackupAdId;

    public static class Builder {
        private final AdConfig config = new AdConfig();

        public Builder mainAdId(String value) { config.mainAdId = value; return this; }
        public Builder testMode(boolean value) { config.testMode = value; return this; }
        public Builder orientation(int value) { config.orientation = value; return this; }
        public Builder splashAdId(String value) { config.splashAdId = value; return this; }
        public Builder feedAdId(String value) { config.feedAdId = value; return this; }
        public Builder backTipsAdId(String value) { config.backTipsAdId = value; return this; }
        public Builder homeRewardAdId(String value) { config.homeRewardAdId = value; return this; }
        public Builder downloadInterstitialAdId(String value) { config.downloadInterstitialAdId = value; return this; }
        public Builder downloadRewardAdId(String value) { config.downloadRewardAdId = value; return this; }
        public Builder exitInterstitialKey(String value) { config.exitInterstitialKey = value; return this; }
        public Builder exitInterstitialAdId(String value) { config.exitInterstitialAdId = value; return this; }
        public Builder exitFeedAdId(String value) { config.exitFeedAdId = value; return this; }
        public Builder appIcon(int value) { config.appIcon = value; return this; }
        public Builder rewardVideoAdId(String value) { config.rewardVideoAdId = value; return this; }
        public Builder bonusVideoAdId(String value) { config.bonusVideoAdId = value; return this; }
        public Builder interstitialVideoAdId(String value) { config.interstitialVideoAdId = value; return this; }
        public Builder fullScreenVideoAdId(String value) { config.fullScreenVideoAdId = value; return this; }
        public Builder bannerAdId(String value) { config.bannerAdId = value; return this; }
        public Builder twistVideoAdId(String value) { config.twistVideoAdId = value; return this; }
        public Builder startActivityClass(Class<?> value) { config.startActivityClass = value; return this; }
        public Builder adContainerActivityClass(Class<?> value) { config.adContainerActivityClass = value; return this; }
        public Builder nativeAdId(String value) { config.nativeAdId = value; return this; }
        public Builder floatAdId(String value) { config.floatAdId = value; return this; }
        public Builder defaultChannel(boolean value) { config.defaultChannel = value; return this; }
        public Builder landscapeVideo(boolean value) { config.landscapeVideo = value; return this; }
        public Builder rewardBackupAdId(String value) { config.rewardBackupAdId = value; return this; }
        public Builder feedBackupAdId(String value) { config.feedBackupAdId = value; return this; }
        public Builder downloadBackupAdId(String value) { config.downloadBackupAdId = value; return this; }

        public AdConfig build() {
            return config;
        }
    }
}
