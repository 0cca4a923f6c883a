// Written by hand in the form Android's view binding generates from res/layout/activity_greenp_extra.xml.
package com.belnerex.sdk.greenp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belnerex.sdk.greenp.R;

/**
 * Typed references into the activity_greenp_extra layout: its LinearLayout root, the FrameLayout
 * content container, and child bindings for the included close and title headers.
 */
public final class ActivityGreenpExtraBinding {
  private final LinearLayout rootView;

  public final FrameLayout gExtraContainer;

  public final LayoutGreenpHeadCloseBinding includeHeadClose;

  public final LayoutGreenpHeadTitleBinding includeHeadTitle;

  private ActivityGreenpExtraBinding(LinearLayout rootView, FrameLayout gExtraContainer,
      LayoutGreenpHeadCloseBinding includeHeadClose, LayoutGreenpHeadTitleBinding includeHeadTitle) {
    this.rootView = rootView;
    this.gExtraContainer = gExtraContainer;
    this.includeHeadClose = includeHeadClose;
    this.includeHeadTitle = includeHeadTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot() itself,
   * for instance as the activity's content view.
   */
  public static ActivityGreenpExtraBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_greenp_extra, null, false));
  }

  public static ActivityGreenpExtraBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of missingId leaves id
    // naming the first absent view, which the lines after the block turn into a resource name for
    // the exception.
    missingId: {
      id = R.id.g_extra_container;
      FrameLayout gExtraContainer = rootView.findViewById(id);
      if (gExtraContainer == null) {
        break missingId;
      }

      id = R.id.include_head_close;
      // Included layouts are found as plain views and then bound, so a missing inner view throws
      // from the nested bind with that inner id.
      View includeHeadClose = rootView.findViewById(id);
      if (includeHeadClose == null) {
        break missingId;
      }
      LayoutGreenpHeadCloseBinding binding_includeHeadClose = LayoutGreenpHeadCloseBinding.bind(includeHeadClose);

      id = R.id.include_head_title;
      View includeHeadTitle = rootView.findViewById(id);
      if (includeHeadTitle == null) {
        break missingId;
      }
      LayoutGreenpHeadTitleBinding binding_includeHeadTitle = LayoutGreenpHeadTitleBinding.bind(includeHeadTitle);

      return new ActivityGreenpExtraBinding((LinearLayout) rootView, gExtraContainer, binding_includeHeadClose,
          binding_includeHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
