// Stand-in for the ad SDK's ad render type.
package com.xm.ark.adcore.ad.view.style;

public interface INativeAdRender {
}
