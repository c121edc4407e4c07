/*
 * Wraps the phone-entry layout: inflate builds the view tree and hands it to bind, which casts the
 * root to LinearLayout and fetches a CountryCodePicker, an EditText and a Button by ID into public
 * final fields.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.valmerix.R;

/** The views of R.layout.fragment_phone, PhoneFragment's number entry. */
public final class FragmentPhoneBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Button btnContinue;

  private FragmentPhoneBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker countryCodePicker,
      @NonNull EditText phoneInput, @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.phoneInput = phoneInput;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // All lookups are left to bind, so both entry points wire the fields the same way; parent,
    // when non-null, supplies the root's layout params.
    return bind(inflater.inflate(R.layout.fragment_phone, parent, attachToParent));
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // findViewById searches the root and everything under it; each result goes straight into the
    // constructor, and the cast requires the layout root to be a LinearLayout.
    return new FragmentPhoneBinding((LinearLayout) rootView, rootView.findViewById(R.id.countryCodePicker),
        rootView.findViewById(R.id.phoneInput), rootView.findViewById(R.id.btnContinue));
  }
}
