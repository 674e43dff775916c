/*
 * Shows the list of languages in a RecyclerView and passes row taps back to the view model. The
 * adapter gets its items once in onCreate, and a tap sends the row position to
 * viewModel.selectItem. Each index emitted by selectedIndexState redraws only that row. When
 * singleEventState fires, the fragment sets IntentUtils.initialized, recreates the activity and
 * posts LanguageRestartTask to run 400 ms later.
 */
package io.lanrerex.android.presentation.ui.settings.language

import app.adapters.selectItemDelegate
import app.language.HiltLanguageFragment
import app.ui.adapter.DelegatingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.lanrerex.android.databinding.FragmentLanguageBinding
import language.LanguageRestartTask
import app.language.LanguageViewModel
import app.util4.IntentUtils
import app.util4.ScrollAttachment

@AndroidEntryPoint
class LanguageFragment : HiltLanguageFragment() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLanguageBinding =
        FragmentLanguageBinding::inflate
    override val viewModel: LanguageViewModel by viewModels()

    /**
     * The lambda only reads viewModel when a row is tapped, so the adapter can be built while the
     * fragment is being constructed, before the lazy view model is first used.
     */
    private val adapter = DelegatingAdapter(
        selectItemDelegate { position: Int -> viewModel.selectItem(position) }
    )

    private val scrollAttachment = ScrollAttachment(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is a fragment field, so items set here stay in place when the view is
        // destroyed and rebuilt.
        adapter.items = viewModel.languageItems
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            scrollAttachment.attach(languageRecyclerView, listOf(languageToolbar))
            languageRecyclerView.adapter = adapter
            languageRecyclerView.isNestedScrollingEnabled = false
            // With no item animator, notifyItemChanged rebinds the row without a change animation.
            languageRecyclerView.itemAnimator = null
            languageRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            languageRecyclerView.setHasFixedSize(true)
        }
        // Each emitted value is used as an adapter position, so only that one row is rebound.
        viewModel.selectedIndexState.observe(viewLifecycleOwner) {
            adapter.notifyItemChanged(it)
        }
        viewModel.singleEventState.observe(viewLifecycleOwner) {
            IntentUtils.initialized = true
            // Recreate the activity so the newly selected language is applied
            ActivityCompat.recreate(requireActivity())
            requireView().postDelayed(LanguageRestartTask(), 400)
        }
    }

    override fun hasBackButton(): Boolean = false

}
