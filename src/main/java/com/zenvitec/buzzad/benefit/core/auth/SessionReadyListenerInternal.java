/*
 * Callback for updateUserProfileAndSession: receives the session key on success, or the error from
 * the request.
 */
package com.zenvitec.buzzad.benefit.core.auth;

public interface SessionReadyListenerInternal {
    void onSessionReady(String sessionKey);

    void onError(Throwable error);
}
