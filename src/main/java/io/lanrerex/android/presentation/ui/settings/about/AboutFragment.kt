/*
 * Supplies the about screen's fragment-scoped view model and resource-based title to the base
 * fragment, then after the base view setup reacts to each event from publicEvents with a device
 * vibration.
 */
package io.lanrerex.android.presentation.ui.settings.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.common.ext.vibrate
import io.lanrerex.android.R
import app.about.AboutViewModel
import app.about.HiltAboutFragment

class AboutFragment : HiltAboutFragment() {

    override val viewModel: AboutViewModel by viewModels()

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * requireContext throws when the fragment is not attached, so this title can only be asked for
     * while attached.
     */
    override fun provideTitle(): String = requireContext().getString(R.string.text_about)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.publicEvents.observe(viewLifecycleOwner) {
            requireActivity().vibrate(100)
        }
    }

}
