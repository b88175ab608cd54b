/*
 * Appends two scene query parameters to a click URL.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * 为url追加场景参数
 *
 */
public class SceneUrlBuilder {

    /**
     * A null or empty URL is returned unchanged; otherwise the existing query is kept and both
     * parameters are appended after it.
     */
    public static String appendSceneParams(String clickUrl, SceneAdPath sceneAdPath) {
        if (TextUtils.isEmpty(clickUrl)) {
            return clickUrl;
        }
        Uri.Builder uriBuilder = Uri.parse(clickUrl).buildUpon();
        uriBuilder.appendQueryParameter(ResourceStrings.decode(""), sceneAdPath.getActivityEntrance());
        uriBuilder.appendQueryParameter(ResourceStrings.decode(""), sceneAdPath.getActivitySource());
        return uriBuilder.toString();
    }
}
