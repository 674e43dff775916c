/*
 * Shows a blocked screen whose view binding comes from the base class's bindingInflater; once the
 * base view setup has run, the done button closes the screen through dismiss().
 */
package io.lanrerex.android.presentation.ui.swap.us

import android.os.Bundle
import android.view.View
import io.lanrerex.android.databinding.FragmentIpBlockedBinding
import app.ui.hilt.BaseHiltFragment

class IPBlockedFragment : BaseHiltFragment<FragmentIpBlockedBinding>() {

    override val bindingInflater = FragmentIpBlockedBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.doneButton.setOnClickListener { dismiss() }
    }
}
