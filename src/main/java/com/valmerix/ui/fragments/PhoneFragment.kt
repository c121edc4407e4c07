/*
 * Checks the phone number through the country picker and passes the full number to the hosting
 * LoginOtpActivity.
 */
package com.valmerix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.inputmethod.ViewListener
import androidx.fragment.app.Fragment
import com.valmerix.R
import com.valmerix.activity.MultiListener
import com.valmerix.databinding.FragmentPhoneBinding
import com.valmerix.signin_signup.ui.LoginOtpActivity

/** The phone number to sign in with: country code and number; continue asks for an OTP. */
class PhoneFragment : Fragment() {

    var binding: FragmentPhoneBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPhoneBinding.inflate(inflater, container, false)
        this.binding = binding
        // Links the field to the picker, so isValidFullNumber and fullNumberWithPlus reflect the
        // typed number under the chosen country code.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput)
        binding.countryCodePicker.setOnCountryChangeListener(ViewListener(this, 0))
        binding.countryCodePicker.setPhoneNumberValidityChangeListener(MultiListener(this, 0))
        // The listener captures the local binding rather than the field, so it always has a
        // non-null one. The cast below assumes LoginOtpActivity hosts this fragment, and any other
        // host throws.
        binding.btnContinue.setOnClickListener {
            if (!binding.countryCodePicker.isValidFullNumber) {
                binding.phoneInput.error = getString(R.string.invalid_phone)
                return@setOnClickListener
            }
            (requireActivity() as LoginOtpActivity).requestOtp(binding.countryCodePicker.fullNumberWithPlus)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view; the field stays null until the
        // next onCreateView.
        binding = null
    }
}
