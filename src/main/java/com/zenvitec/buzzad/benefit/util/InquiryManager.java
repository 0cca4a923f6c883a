/*
 * Builds the inquiry URL from the config's base URL plus benefit/inquiry and an email query, then
 * opens it with ACTION_VIEW.
 */
package com.zenvitec.buzzad.benefit.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;

public final class InquiryManager {
    private InquiryManager() {
    }

    /** Opens the reward server's inquiry page in the browser, with the user's email filled in. */
    public static void showInquiryPage(Context context, String email) {
        // appendEncodedPath adds the path exactly as given, while appendQueryParameter encodes the
        // email.
        Uri page = Uri.parse(BuzzBenefitInternal.getInstance().getConfig().getBaseUrl()).buildUpon()
                .appendEncodedPath("benefit/inquiry").appendQueryParameter("email", email).build();
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start the activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
