// Stand-in for Stripe 3DS2's InformationZoneView (internal to the Stripe SDK, not served here):
// the expandable information rows of a challenge screen; compile-only.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class InformationZoneView extends FrameLayout {
  public TextView a, e_3;
  public View b, d_3, f, h;

  public InformationZoneView(Context context) {
    super(context);
  }

  /** Opens or closes the details under a label. */
  public void a(View arrow, TextView label, View details) {
    details.setVisibility(details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }
}
