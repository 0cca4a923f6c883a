/*
 * A user id fixed at construction, plus a session key that BuzzAdBenefitCore sets once the server
 * answers.
 */
package com.zenvitec.buzzad.benefit.core.models;

public class UserProfileInternal {
    private final String userId;
    private String sessionKey;

    public UserProfileInternal(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** Null until the server gave this user a session. */
    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Called by BuzzAdBenefitCore on the main thread after createSession succeeds.
     */
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
