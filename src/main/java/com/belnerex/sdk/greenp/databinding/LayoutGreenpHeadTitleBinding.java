// Written by hand in the form Android's view binding generates from res/layout/layout_greenp_head_title.xml.
package com.belnerex.sdk.greenp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.belnerex.sdk.greenp.v3.ui.view.GreenpTextView;

import com.belnerex.sdk.greenp.R;

/**
 * Binding for layout_greenp_head_title: a LinearLayout root holding the offerwall icon and the
 * title text, built by ActivityGreenpExtraBinding from its included view.
 */
public final class LayoutGreenpHeadTitleBinding {
  private final LinearLayout rootView;

  public final ImageView iconGOfferwall;

  public final GreenpTextView tvGTitle;

  private LayoutGreenpHeadTitleBinding(LinearLayout rootView, ImageView iconGOfferwall,
      GreenpTextView tvGTitle) {
    this.rootView = rootView;
    this.iconGOfferwall = iconGOfferwall;
    this.tvGTitle = tvGTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutGreenpHeadTitleBinding bind(View rootView) {
    int id;
    // Views are checked icon first, then title, so when both are absent the exception names
    // icon_g_offerwall and the title is never looked up.
    missingId: {
      id = R.id.icon_g_offerwall;
      ImageView iconGOfferwall = rootView.findViewById(id);
      if (iconGOfferwall == null) {
        break missingId;
      }

      id = R.id.tv_g_title;
      GreenpTextView tvGTitle = rootView.findViewById(id);
      if (tvGTitle == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutGreenpHeadTitleBinding((LinearLayout) rootView, iconGOfferwall, tvGTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
