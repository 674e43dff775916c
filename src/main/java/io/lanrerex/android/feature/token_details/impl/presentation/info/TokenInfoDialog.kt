/*
 * Shows token info as a vertical list in a RecyclerView, fed by a DelegatingAdapter built from
 * several cell delegates. The view model's links LiveData supplies the rows, and each new value
 * replaces the adapter's items. Clicks on the safety cell, link cells and key-value cells go back
 * to the view model.
 */
package io.lanrerex.android.feature.token_details.impl.presentation.info

import about.generateAboutDelegate
import app.ui.adapter.DelegatingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import cells.generateKeyValueDelegate
import cells.generateTokenSafetyDelegate
import io.lanrerex.android.feature.token_details.impl.databinding.DialogTokenInfoBinding
import links.generateLinksDelegate
import settings.generateSettingsDelegate
import app.base.fragment.BaseHiltFragment
import tokeninfo.TokenInfoViewModel

class TokenInfoDialog : BaseHiltFragment<DialogTokenInfoBinding, TokenInfoViewModel>() {
    /**
     * This fragment-scoped instance is also returned from createViewModel, so the base class and
     * the click lambdas share one view model.
     */
    private val viewModel: TokenInfoViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTokenInfoBinding =
        DialogTokenInfoBinding::inflate

    /**
     * The click lambdas only read viewModel when they run, so the lazy viewModels() lookup happens
     * at click time, after the fragment is attached, not at construction.
     */
    private val adapter = DelegatingAdapter(
        generateAboutDelegate(),
        generateSettingsDelegate(),
        generateTokenSafetyDelegate { viewModel.onSafetyClick() },
        generateLinksDelegate { viewModel.onItemClick(it) },
        generateKeyValueDelegate(6) { position, _ -> viewModel.onItemClick(position) },
    )

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and a
        // recreated view registers a fresh one.
        viewModel.links.observe(viewLifecycleOwner) {
            adapter.items = it
        }
    }
}
