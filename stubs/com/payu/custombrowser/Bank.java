// Stand-in for PayU's custom-browser Bank fragment (shrunk PayU SDK internals); compile-only.
package com.payu.custombrowser;

import androidx.fragment.app.Fragment;

public class Bank extends Fragment {
  public static void Y(Bank bank) {
  }

  public static void C(Bank bank, android.view.View view) {
  }

  public static void b0(Bank bank, String reason) {
  }
}
