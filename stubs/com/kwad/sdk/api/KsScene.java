// Stand-in for the ad network's load request.
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        public KsScene build() {
            return new KsScene();
        }
    }
}
