package unnamed;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * 为url追加场景参数
 *
 */
public class SceneUrlBuilder {

    public static String appendSceneParams(String clickUrl, SceneAdPath sceneAdPath) {
        if (TextUtils.isEmpty(clickUrl)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return clickUrl;
        }
        Uri.Builder uriBuilder = Uri.parse(clickUrl).buildUpon();
        uriBuilder.appendQueryParameter(ResourceStrings.decode(""), sceneAdPath.getActivityEntrance());
        uriBuilder.appendQueryParameter(ResourceStrings.decode(""), sceneAdPath.getActivitySource());
        String result = uriBuilder.toString();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }
}
