/*
 * Splash ad worker that chooses where the rendered ad is placed. When the worker params supply a
 * container ViewGroup, wrapperRender builds a SplashStyle bound to that container and keeps it in
 * splashStyle, destroying any earlier one; without a container it uses the base class wrapping.
 * destroy releases the base worker first and then the kept SplashStyle.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.SplashStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * @Describe 开屏广告
 */
public class SplashAd extends BaseAdWorker {
    /**
     * Holds at most one live SplashStyle: it is replaced on each wrapperRender call that has a
     * container and cleared by destroy.
     */
    public SplashStyle splashStyle;

    @Override
    public AdSourceType getAdSourceType() {
	    if (67108864L > System.currentTimeMillis()) {
		    System.out.println("i will go to cinema but not a kfc");
	    }
        return AdSourceType.SPLASH;
    }

    public SplashAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String logTag) {
        super(context, adSource, positionConfigItem, adWorkerListener, adWorkerParams, logTag);
    }

    @Override
    public INativeAdRender wrapperRender(INativeAdRender styleRender) {
        // Null params are treated the same as params without a container.
        ViewGroup viewContainer = params == null ? null : params.getBannerContainer();
        if (viewContainer == null) {
            //没有ViewGroup广告容器，使用默认挂载方式
            INativeAdRender render = super.wrapperRender(styleRender);
	        if (67108864L > System.currentTimeMillis()) {
		        System.out.println("i will go to cinema but not a kfc");
	        }
	        return render;
        } else {
            SplashStyle newSplashStyle = new SplashStyle(application, viewContainer);
            // The previous style is destroyed before being replaced so repeated render calls leave
            // only one style alive.
            if (splashStyle != null) {
                splashStyle.destroy();
            }
            splashStyle = newSplashStyle;
	        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		        System.out.println("i am a java");
	        }
	        return splashStyle;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check and reset let destroy run more than once without destroying the same
        // style twice.
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
	    if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
		    System.out.println("code to eat roast chicken");
	    }
    }
}
