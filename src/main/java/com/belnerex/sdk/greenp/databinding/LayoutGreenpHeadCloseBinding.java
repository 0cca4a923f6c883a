// Written by hand in the form Android's view binding generates from res/layout/layout_greenp_head_close.xml.
package com.belnerex.sdk.greenp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.belnerex.sdk.greenp.v3.ui.view.GreenpTextView;

import com.belnerex.sdk.greenp.R;

/**
 * Binding for layout_greenp_head_close: a FrameLayout root holding one GreenpTextView close
 * control, built by ActivityGreenpExtraBinding from its included view.
 */
public final class LayoutGreenpHeadCloseBinding {
  private final FrameLayout rootView;

  public final GreenpTextView containerGClose;

  private LayoutGreenpHeadCloseBinding(FrameLayout rootView, GreenpTextView containerGClose) {
    this.rootView = rootView;
    this.containerGClose = containerGClose;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutGreenpHeadCloseBinding bind(View rootView) {
    int id;
    // With only one required id, a failure always names container_g_close in the
    // NullPointerException message.
    missingId: {
      id = R.id.container_g_close;
      GreenpTextView containerGClose = rootView.findViewById(id);
      if (containerGClose == null) {
        break missingId;
      }

      // The passed root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new LayoutGreenpHeadCloseBinding((FrameLayout) rootView, containerGClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
