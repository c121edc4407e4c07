/*
 * Collects the views of an inflated layout_sidebar_more: login and logout containers, the
 * main-menu container and its menu item texts, a home entry, titles, and a nested profile block.
 * bind resolves fifteen ids in a fixed order and hands the profile view to
 * SidebarProfileBinding.bind so it gets its own typed binding. It builds the result only after
 * every lookup succeeds, and the first absent id aborts with an exception naming it. All fields
 * are final, and callers reach the root through getRoot.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The sidebar: its main menu, and the "More" panel that replaces it. Layout layout_sidebar_more. */
public final class LayoutSidebarMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clLogin;

  @NonNull
  public final LinearLayout clLogout;

  @NonNull
  public final LinearLayout clMainMenu;

  @NonNull
  public final TextView requestLogout;

  @NonNull
  public final LinearLayout sbHome;

  /**
   * A nested binding rather than a view, so the profile block's children are reached through its
   * fields.
   */
  @NonNull
  public final SidebarProfileBinding sbProfile;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMenuHelp;

  @NonNull
  public final TextView tvMenuMore;

  @NonNull
  public final TextView tvMenuPurchases;

  @NonNull
  public final TextView tvMenuRate;

  @NonNull
  public final TextView tvMenuReminder;

  @NonNull
  public final TextView tvMenuShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the nested profile binding already built by bind, not the raw view found for
   * sbProfile.
   */
  private LayoutSidebarMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clLogin, @NonNull LinearLayout clLogout, @NonNull LinearLayout clMainMenu, @NonNull TextView requestLogout, @NonNull LinearLayout sbHome, @NonNull SidebarProfileBinding sbProfile, @NonNull TextView tvHomeTitle, @NonNull TextView tvLogout, @NonNull TextView tvMenuHelp, @NonNull TextView tvMenuMore, @NonNull TextView tvMenuPurchases, @NonNull TextView tvMenuRate, @NonNull TextView tvMenuReminder, @NonNull TextView tvMenuShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLogin = clLogin;
    this.clLogout = clLogout;
    this.clMainMenu = clMainMenu;
    this.requestLogout = requestLogout;
    this.sbHome = sbHome;
    this.sbProfile = sbProfile;
    this.tvHomeTitle = tvHomeTitle;
    this.tvLogout = tvLogout;
    this.tvMenuHelp = tvMenuHelp;
    this.tvMenuMore = tvMenuMore;
    this.tvMenuPurchases = tvMenuPurchases;
    this.tvMenuRate = tvMenuRate;
    this.tvMenuReminder = tvMenuReminder;
    this.tvMenuShare = tvMenuShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated layout_sidebar_more; throws naming the first view it lacks. */
  @NonNull
  public static LayoutSidebarMoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after the block names the one that failed.
    int id;
    missingId: {
      // Order decides the error. With clLogin present but clLogout and tvTitle missing, the
      // exception names clLogout, because the block stops at the first null.
      id = R.id.clLogin;
      LinearLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.clLogout;
      LinearLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.clMainMenu;
      LinearLayout clMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMainMenu == null) {
        break missingId;
      }

      id = R.id.requestLogout;
      TextView requestLogout = ViewBindings.findChildViewById(rootView, id);
      if (requestLogout == null) {
        break missingId;
      }

      id = R.id.sbHome;
      LinearLayout sbHome = ViewBindings.findChildViewById(rootView, id);
      if (sbHome == null) {
        break missingId;
      }

      id = R.id.sbProfile;
      // Found as a plain View, since its own binding class does the typed lookups of its contents.
      View sbProfile = ViewBindings.findChildViewById(rootView, id);
      if (sbProfile == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything SidebarProfileBinding.bind throws
      // propagates from here before tvHomeTitle and the later ids are checked.
      SidebarProfileBinding binding_sbProfile = SidebarProfileBinding.bind(sbProfile);

      id = R.id.tvHomeTitle;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMenuHelp;
      TextView tvMenuHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHelp == null) {
        break missingId;
      }

      id = R.id.tvMenuMore;
      TextView tvMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMore == null) {
        break missingId;
      }

      id = R.id.tvMenuPurchases;
      TextView tvMenuPurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPurchases == null) {
        break missingId;
      }

      id = R.id.tvMenuRate;
      TextView tvMenuRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRate == null) {
        break missingId;
      }

      id = R.id.tvMenuReminder;
      TextView tvMenuReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuReminder == null) {
        break missingId;
      }

      id = R.id.tvMenuShare;
      TextView tvMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast throws
      // ClassCastException if the view is not a LinearLayout.
      return new LayoutSidebarMoreBinding((LinearLayout) rootView, clLogin, clLogout, clMainMenu, requestLogout, sbHome, binding_sbProfile, tvHomeTitle, tvLogout, tvMenuHelp, tvMenuMore, tvMenuPurchases, tvMenuRate, tvMenuReminder, tvMenuShare, tvTitle);
    }
    // Converts the failing id into its resource name, ending for example in id/tvMenuShare, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so each looked-up view in any returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
