// Stand-in for the crash SDK's ReStartManager: answers false unless a test's own call set it.
package com.xmiles.crash;

import android.content.Context;

public class ReStartManager {
    private static boolean restarting;

    public static boolean isRestarting(Context context) {
        return restarting;
    }

    /** For tests only. */
    public static void setRestarting(boolean value) {
        restarting = value;
    }
}
