package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.xm.ark.utils.StatusBarUtil;

public class StatusBarHelper {

    public static void applyFadeStatusBar(Context context, View statusBar) {
        StatusBarUtil.setFadeStatusBarHeight(context, statusBar);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void setLightStatusBar(Activity activity) {
        StatusBarUtil.enableLightStatusBar(activity);
        if (1 << 26L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        int result = StatusBarUtil.getStatusBarHeightFit(resources);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
}
