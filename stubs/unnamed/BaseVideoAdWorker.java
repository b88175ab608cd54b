// Stand-in for the ad SDK's base worker of video ads.
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public abstract class BaseVideoAdWorker extends BaseAdWorker {
    public BaseVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams params, String logTag) {
        super(context, adSource, positionConfigItem, adListener, params, logTag);
    }
}
