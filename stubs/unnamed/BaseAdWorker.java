// Stand-in for the ad SDK's base ad worker: keeps what the SDK hands a worker; what the SDK itself does
// (loading the next source, statistics, eCPM bookkeeping) is left undone.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.Map;

public abstract class BaseAdWorker {
    public Context application;
    public IAdListener adListener;
    public AdWorkerParams params;
    /** 0 keeps the ad's own sound setting, 1 mutes it, any other value plays the sound. */
    public int mutedConfig;

    public BaseAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams params, String logTag) {
        this.application = context.getApplicationContext();
        this.adListener = adListener;
        this.params = params;
    }

    public abstract AdSourceType getAdSourceType();

    public INativeAdRender wrapperRender(INativeAdRender styleRender) {
        return styleRender;
    }

    public void destroy() {
    }

    public void requestAd() {
    }

    public void doShow(Activity activity) {
    }

    public void runTask(Runnable task) {
        task.run();
    }

    public void loadNext() {
    }

    public void loadFailStat(String message) {
    }

    public void handleMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
    }

    public void setCurADSourceEcpmPrice(double price) {
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    public KsScene.Builder newSceneBuilder() {
        return new KsScene.Builder();
    }
}
