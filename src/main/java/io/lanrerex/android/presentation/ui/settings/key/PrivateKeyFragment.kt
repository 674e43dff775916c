package io.lanrerex.android.presentation.ui.settings.key

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import base.DerivationViewModel
import io.lanrerex.android.databinding.FragmentPrivateKeyBinding

/**
 * Displays the private key.
 */
class PrivateKeyFragment : BaseBindingFragment() {

    private val viewModel: DerivationViewModel by viewModels()

    private val topBarEnabled = true

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrivateKeyBinding =
        FragmentPrivateKeyBinding::inflate

    override fun hasBottomNavigation() = false

    override fun hasTopBar() = topBarEnabled

    override fun provideViewModel() = viewModel

    companion object {
        /**
         * Derivation index used when none is given; zero is the first account.
         */
        private const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is cast to this screen's type; the base class returns it untyped.
        val binding = requireBinding() as FragmentPrivateKeyBinding
        binding.privateKeyCopy.setOnClickListener { viewModel.onCopyButtonClicked() }
        // The key text is set whenever the view model emits, and only while the view lifecycle is
        // active.
        viewModel.privateKey.observe(viewLifecycleOwner) {
            (requireBinding() as FragmentPrivateKeyBinding).privateKey.setText(it)
        }
    }
}
