package ads.unity;

import android.content.Context;
import android.widget.RelativeLayout;

import admodel.AdLoadListener;
import admodel.AdRequestInfo;

import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import scarads.ScarBannerAd;
import scarads.ScarInterstitialAd;
import scarads.ScarRewardedAd;

import scarconfig.ScarConfig;

import scarrequest.AdRequestFactory;

import signals.SignalsCollector;

/**
 * Represents a Scar adapter. This class contains all the logic to request/load an ad.
 */
public class UnityScarAdapter extends k_2 implements f_2 {

    /**
     * Shared by the signals collector and every ad created by this adapter.
     */
    private AdRequestFactory config;

    public UnityScarAdapter(d scarAdapterHandler, String scarRewardedGameId) {
        super(scarAdapterHandler);

        ScarConfig gmaConfig = new ScarConfig(scarRewardedGameId);
        config = new AdRequestFactory(gmaConfig);

        // Signals are collected with the same request factory that later builds ad requests.
        a = new SignalsCollector(config);
    }

    @Override
    public void d(Context adView, RelativeLayout parentLayout, final AdRequestInfo request, int width, int height, g_2 listener) {
        final ScarBannerAd banner =
                new ScarBannerAd(adView, parentLayout, config, request, width, height, d, listener);

        l_2.a(new Runnable() {
            @Override
            public void run() {
                banner.loadAd(null);
            }
        });
    }

    @Override
    public void e(Context context, final AdRequestInfo request, final h_2 listener) {

        // The interstitial is created right away, while loading is handed to l_2.a.
        final ScarInterstitialAd interstitial =
                new ScarInterstitialAd(context, config, request, d, listener);

        l_2.a(new Runnable() {
            @Override
            public void run() {
                interstitial.loadAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // keep the loaded ad under the request's key
                        UnityScarAdapter.this.b.put(request.getAdKey(), interstitial);
                    }
                });
            }
        });

    }

    @Override
    public void f(Context context, final AdRequestInfo request, final i_2 listener) {
        // Same flow as the interstitial: construct now, load via l_2.a, store under the ad key
        // only on success.
        final ScarRewardedAd rewarded = new ScarRewardedAd(context, config, request, d, listener);

        l_2.a(new Runnable() {
            @Override
            public void run() {
                rewarded.loadAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // keep the loaded ad under the request's key
                        UnityScarAdapter.this.b.put(request.getAdKey(), rewarded);
                    }
                });
            }
        });
    }

}
