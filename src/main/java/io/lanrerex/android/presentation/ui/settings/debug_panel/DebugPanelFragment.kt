package io.lanrerex.android.presentation.ui.settings.debug_panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import debugpanel.BaseBindingFragment
import debugpanel.DebugPanelViewModel
import io.lanrerex.android.databinding.FragmentDebugPanelBinding
import app.base.BaseViewModel

/**
 * Hosts the debug panel screen, pairing its view model with the generated binding inflater the
 * base class asks for.
 */
class DebugPanelFragment : BaseBindingFragment() {

    private val viewModel: DebugPanelViewModel by viewModels()
    private val binding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDebugPanelBinding =
        FragmentDebugPanelBinding::inflate

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDebugPanelBinding = binding

    /**
     * The binding inflater supplies the layout; the base class (a plain Fragment) inflates none.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout inflated by the binding inflater is returned
        return bindingInflater()(inflater, container, false).root
    }
}
