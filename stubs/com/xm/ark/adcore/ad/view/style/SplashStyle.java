// Stand-in for the ad SDK's splash render: mounts a plain view in its container, removed on destroy.
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashStyle implements INativeAdRender {
    private final ViewGroup container;
    private final View view;

    public SplashStyle(Context context, ViewGroup container) {
        this.container = container;
        this.view = new View(context);
        container.addView(view);
    }

    public void destroy() {
        container.removeView(view);
    }
}
