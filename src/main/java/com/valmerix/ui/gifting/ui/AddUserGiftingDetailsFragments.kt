package com.valmerix.ui.gifting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valmerix.databinding.GiftingDetailsBinding
import com.valmerix.ui.gifting.GiftingViewModel

/**
 * The gift recipient's name, email and phone. "Proceed" (activity.ActionClickListener past kind 8)
 * checks them in that order, keeps them in mViewModel and moves on
 * to SelectPlanFragment.
 */
class AddUserGiftingDetailsFragments : Fragment() {
    var binding: GiftingDetailsBinding? = null
    var mViewModel: GiftingViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewModel = ViewModelProvider(requireActivity()).get(GiftingViewModel::class.java)
        binding = GiftingDetailsBinding.inflate(inflater, container, false)
        binding!!.tvProceed.setOnClickListener(com.valmerix.activity.ActionClickListener(this, 9))
        return binding!!.root
    }
}
