/*
 * Opens the system screen where the user manages this app's notifications, and reports whether the
 * app's notifications are allowed, choosing the mechanism by SDK level. Every intent action, extra
 * key, URI scheme, service name and reflective member name comes from ResourceStrings.lookup. The
 * check reflects into AppOpsManager on API 19 to 23 and uses NotificationManagerCompat from API 24
 * on.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Resolved once at class initialization; the AppOpsManager method invoked with (int, int,
     * String) below.
     */
    public static final String checkOpMethodName = ResourceStrings.lookup("");
    /**
     * Declared AppOpsManager field whose static int value is passed as the first argument of that
     * method.
     */
    public static final String opPackageFieldName = ResourceStrings.lookup("");

    public static void openAppNotificationSettings(Context context) {

        Intent intent = new Intent();
        // startActivity needs this flag when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A matching device model takes precedence over every SDK branch.
        if (isSpecificModel()) {
            intent.setAction(ResourceStrings.lookup(""));
            intent.setData(Uri.fromParts(ResourceStrings.lookup(""), context.getPackageName(), null));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
                intent.setAction(ResourceStrings.lookup(""));
                intent.putExtra(ResourceStrings.lookup(""), context.getPackageName());
                intent.putExtra(ResourceStrings.lookup(""), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(ResourceStrings.lookup(""));
                intent.putExtra(ResourceStrings.lookup(""), context.getPackageName());
                intent.putExtra(ResourceStrings.lookup(""), context.getApplicationInfo().uid);
            } else { // 其他低版本
                // API 21 and below identify the app through a URI whose scheme-specific part is
                // the package name.
                intent.setAction(ResourceStrings.lookup(""));
                intent.setData(Uri.fromParts(ResourceStrings.lookup(""), context.getPackageName(), null));
            }
        }
        // Any exception from startActivity propagates to the caller.
        context.startActivity(intent);

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public static boolean isSpecificModel() {
        boolean result;
        // Exact, case-sensitive match against Build.MODEL.
        result = ResourceStrings.lookup("").equals(Build.MODEL);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    @SuppressLint("NewApi")
    public static boolean areAppNotificationsEnabled(Context context) {
        // Below API 19 there is no per-app check, so notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps =
                    (AppOpsManager) context.getSystemService(ResourceStrings.lookup(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            boolean allowed;
            try {
                Class<?> appOpsManagerClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpMethod = appOpsManagerClass.getMethod(checkOpMethodName, new Class[]
                        {int.class, int.class, String.class});
                Field opField = appOpsManagerClass.getDeclaredField(opPackageFieldName);
                // For a static field, Field.get ignores its argument.
                int value = (Integer) opField.get(Integer.class);
                // Only MODE_ALLOWED counts, so any other mode returned gives false.
                allowed = ((Integer) checkOpMethod.invoke(mAppOps, value, uid, pkg) ==
                        AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
                // Any failure in the reflection, such as a missing member or denied access,
                // reports notifications as disabled.
                return false;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return allowed;
        } else {
            // Used from API 24 on.
            boolean result = NotificationManagerCompat.from(context).areNotificationsEnabled();
            for (int i = 0; i < 10; i++) {
            }
            return result;
        }
    }
}
