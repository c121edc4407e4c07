package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A fragment drawn from a data-binding layout: it inflates layoutId, gives the layout's
 * bindingVariable the view model, and hands the binding to setupBinding once the view exists.
 */
abstract class BaseBindingFragment : Fragment() {

    abstract val bindingVariable: Int

    abstract val layoutId: Int

    abstract val viewModel: ViewModel

    /** The binding of the view; null before the view is first created. */
    var binding: ViewDataBinding? = null
        private set

    abstract fun setupBinding(binding: ViewDataBinding)

    fun binding(): ViewDataBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        created.setVariable(bindingVariable, viewModel)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBinding(binding())
    }
}
