/*
 * Static wrappers that pass each call unchanged to the matching StatusBarUtil method and add no
 * logic, so their results and errors are StatusBarUtil's.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.xm.ark.utils.StatusBarUtil;

public class StatusBarHelper {

    public static void applyFadeStatusBar(Context context, View statusBar) {
        StatusBarUtil.setFadeStatusBarHeight(context, statusBar);
    }

    public static void setLightStatusBar(Activity activity) {
        StatusBarUtil.enableLightStatusBar(activity);
    }

    public static int getStatusBarHeight(Resources resources) {
        return StatusBarUtil.getStatusBarHeightFit(resources);
    }
}
