// Stand-in for the ad SDK's ad source types.
package com.xm.ark.adcore.global;

public enum AdSourceType {
    SPLASH,
    REWARD_VIDEO
}
