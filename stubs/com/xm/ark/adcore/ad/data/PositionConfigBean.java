// Stand-in for the ad SDK's position config model.
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean {
    public static class PositionConfigItem {
    }
}
