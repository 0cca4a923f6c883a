/*
 * Retrofit interface for the reward server with RxJava return types. createSession and sendEvent
 * post string maps, and the three GETs send the session key in the X-Session-Key header and get
 * string maps back.
 */
package com.zenvitec.buzzad.benefit.core.network;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The reward server's API; calls after the session carry its key. */
public interface BenefitApi {
    String SESSION = "X-Session-Key";

    @POST("benefit/sessions")
    Single<Map<String, String>> createSession(@Body Map<String, String> appAndUser);

    @GET("benefit/remote-configs")
    Single<Map<String, String>> getRemoteConfigs(@Header(SESSION) String sessionKey);

    @GET("benefit/web-theme-mode")
    Single<Map<String, String>> getWebThemeMode(@Header(SESSION) String sessionKey);

    @GET("benefit/web-theme-color")
    Single<Map<String, String>> getWebThemeColor(@Header(SESSION) String sessionKey);

    /**
     * Returns a Completable, so the caller learns only whether the post succeeded or failed.
     */
    @POST("benefit/events")
    Completable sendEvent(@Body Map<String, String> event);
}
