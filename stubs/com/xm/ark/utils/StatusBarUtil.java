// Stand-in for the ad SDK's StatusBarUtil, doing its work: the status bar height, a view set to it,
// and the light status bar flag.
package com.xm.ark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtil {
    public static int getStatusBarHeightFit(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void setFadeStatusBarHeight(Context context, View statusBar) {
        int height = getStatusBarHeightFit(context.getResources());
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        statusBar.setLayoutParams(params);
    }

    @SuppressWarnings("deprecation")
    public static void enableLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
