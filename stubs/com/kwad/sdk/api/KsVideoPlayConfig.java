// Stand-in for the ad network's play config: keeps its settings; videoSoundEnable null keeps the ad's default.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public boolean showLandscape;
    public Boolean videoSoundEnable;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
