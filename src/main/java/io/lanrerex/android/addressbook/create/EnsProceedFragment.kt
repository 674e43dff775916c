/*
 * Shows a confirmation dialog for an address resolved from an ENS domain. It reads its
 * EnsProceedParams from the "args" entry of its arguments. Proceeding is handled by
 * EnsProceedClickListener, and cancelling dismisses the dialog.
 */
package io.lanrerex.android.addressbook.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addressbook.create.HiltEnsProceedFragmentBase
import addressbook.create.EnsProceedClickListener
import app.common.ext.colorizeAddress
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentEnsProceedBinding
import app.util4.BrowserLauncher

class EnsProceedFragment : HiltEnsProceedFragmentBase<FragmentEnsProceedBinding>() {

    override val bindingInflater = EnsProceedBindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If either the bundle or its "args" entry is missing, the method returns early and leaves
        // the views empty with no click listeners attached.
        val arguments = arguments ?: return
        val args = arguments.getParcelable<EnsProceedParams>("args") ?: return
        val address = args.address
        // The address is coloured with the theme's main text colour before it is shown.
        val colorizeAddress = address.colorizeAddress(
            requireContext().resolveThemeColor(R.attr.text_icons_main)
        )
        binding.address.text = colorizeAddress

        with(binding) {
            ens.text = args.domain

            // The listener is given the fragment, the parsed params and the raw bundle, so it can
            // read values that EnsProceedParams does not carry.
            proceed.setOnClickListener(
                EnsProceedClickListener(
                    this@EnsProceedFragment,
                    args,
                    arguments
                )
            )

            // The ENS area opens the domain's check page, when there is one.
            cancel.setOnClickListener { dismiss() }
            ensArea.setOnClickListener { args.checkUrl?.let { BrowserLauncher.openUrl(requireContext(), it) } }
        }
    }

    object EnsProceedBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnsProceedBinding by FragmentEnsProceedBinding::inflate
}
