// Stand-in for the ad SDK's AppUtils: the current process's name.
package com.xm.ark.base.utils.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class AppUtils {
    public static String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
