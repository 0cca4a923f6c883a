/*
 * Broadcast receiver whose onReceive does nothing; PopInteractor looks up this class by name to
 * decide whether pop is integrated.
 */
package com.zenvitec.buzzad.benefit.pop.restart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Enabled by BuzzBenefitInternal while a pop config is set; restarting pop itself is not part of this SDK. */
public class RestartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
