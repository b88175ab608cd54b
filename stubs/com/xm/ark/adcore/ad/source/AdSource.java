// Stand-in for the ad SDK's ad source model.
package com.xm.ark.adcore.ad.source;

public class AdSource {
}
