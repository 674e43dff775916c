package io.lanrerex.android.addressbook.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import clicks.CancelClickHandler
import addressbook.create.HiltEnsProceedFragmentBase
import addressbook.create.EnsProceedClickListener
import app.common.ext.colorizeAddress
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentEnsProceedBinding
import app.ui.ClickHandler

class EnsProceedFragment : HiltEnsProceedFragmentBase<FragmentEnsProceedBinding>() {

    override val bindingInflater = EnsProceedBindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments or no "args" parcel, the method returns early and leaves every view
        // unbound, including the click listeners.
        val arguments = arguments ?: return
        val args = arguments.getParcelable<EnsProceedParams>("args") ?: return
        val address = args.address
        // The address is colorized against the theme's main text color before it is shown.
        val colorizeAddress = colorizeAddress(
            requireContext().resolveThemeColor(R.attr.text_icons_main),
            address
        )
        binding.address.text = colorizeAddress

        with(binding) {
            ens.text = args.domain

            // The full arguments bundle is passed on along with the parsed params, so the click
            // listener can read fields beyond those params.
            proceed.setOnClickListener(
                EnsProceedClickListener(
                    this@EnsProceedFragment,
                    args,
                    arguments
                )
            )

            // Cancel and the ENS area both use the same code 1; the ENS area also gets the parsed
            // params.
            cancel.setOnClickListener(CancelClickHandler(1, this@EnsProceedFragment))
            ensArea.setOnClickListener(ClickHandler(1, args, this@EnsProceedFragment))
        }
    }

    object EnsProceedBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnsProceedBinding by FragmentEnsProceedBinding::inflate
}
