/*
 * Counts started activities to tell when the app comes back to the foreground. The resume BI event
 * is tracked only on the step from zero started activities to one.
 */
package com.zenvitec.buzzad.benefit.base.internal.bi_event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tracks an app-resume event each time the app comes to the foreground. */
public class AppResumeBiEventCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities between onActivityStarted and onActivityStopped.
     */
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count. When moving from activity A to B, B starts before
        // A stops, so the count stays above zero and no event fires; only a start after every
        // activity has stopped sends one.
        if (started++ == 0) GeneralEventTracker.INSTANCE.trackEventTypeAppNameResume();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
