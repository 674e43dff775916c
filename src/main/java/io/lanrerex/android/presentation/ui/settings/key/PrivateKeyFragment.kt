/*
 * Shows a private key in a text field and passes copy button taps to the view model. Layout
 * inflation and the binding come from BasePrivateKeyFragment through bindingInflater.
 * PrivateKeyViewModel supplies the key as observable data.
 */
package io.lanrerex.android.presentation.ui.settings.key

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.wallet.ui.BasePrivateKeyFragment
import io.lanrerex.android.databinding.FragmentPrivateKeyBinding

/**
 * Displays the private key.
 */
class PrivateKeyFragment : BasePrivateKeyFragment<FragmentPrivateKeyBinding, PrivateKeyViewModel>() {

    /**
     * viewModels() ties this view model to the fragment, so it survives configuration changes.
     */
    override val viewModel: PrivateKeyViewModel by viewModels()

    private val topBarEnabled = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrivateKeyBinding =
        FragmentPrivateKeyBinding::inflate

    fun hasBottomNavigation() = false

    /**
     * Returns topBarEnabled, which is a constant true.
     */
    fun hasTopBar() = topBarEnabled

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.privateKeyCopy.setOnClickListener { viewModel.onCopyButtonClicked() }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never written after that point.
        viewModel.privateKey.observe(viewLifecycleOwner) {
            binding.privateKey.setText(it)
        }
    }
}
