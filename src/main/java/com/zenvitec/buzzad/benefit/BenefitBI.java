/*
 * Static sender of BI events. init stores the app id and component and builds a BenefitApi from
 * the given Retrofit. track then builds a string map and posts it on the io scheduler. Only api is
 * checked, so it serves as the ready flag; it is volatile and written last in init, so a thread
 * that sees it set also sees appId and component.
 */
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzad.benefit.core.network.BenefitApi;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent;
import com.zenvitec.lib.BuzzLog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/** BuzzInsight: sends BI events to the reward server once init has set it up; drops them before. */
public final class BenefitBI {
    private static volatile BenefitApi api;
    private static String appId;
    private static BuzzAdBenefitBaseComponent component;

    private BenefitBI() {
    }

    public static void init(Context context, String appId, BuzzAdBenefitBaseComponent component, Retrofit retrofit) {
        BenefitBI.appId = appId;
        BenefitBI.component = component;
        api = retrofit.create(BenefitApi.class);
    }

    public static void track(String type, String name) {
        if (api == null) return;
        Map<String, String> event = new HashMap<>();
        event.put("app_id", appId);
        event.put("type", type);
        event.put("name", name);
        // user_id is added only when the core already holds a profile, so events tracked before
        // any profile is set are sent without it.
        UserProfileInternal profile = component.getCore().getUserProfile();
        if (profile != null) event.put("user_id", profile.getUserId());
        api.sendEvent(event)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> BuzzLog.d("BenefitBI", name + " sent"), e -> BuzzLog.e("BenefitBI", String.valueOf(e.getMessage())));
    }
}
