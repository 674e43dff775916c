/*
 * Shows a dialog that lists contact options from the support view model. The adapter is built once
 * for each dialog instance and gets its items in onCreate, before any view exists. onViewCreated
 * then attaches that adapter to the inflated list. A tap on a row goes back to the view model
 * together with the hosting activity.
 */
package io.lanrerex.android.presentation.ui.settings.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.DelegatingAdapter
import app.base.BaseViewModel
import ui.delegates.ActivityActionBinder
import ui.delegates.CellSettingBindingInflater
import ui.delegates.SettingItemMatcher
import app.common.ext.ViewGroupInflater
import app.common.ext.dpToPxInt
import io.lanrerex.android.databinding.DialogContactUsBinding
import app.ui.adapter.SpacingItemDecoration
import support.SupportBaseDialog
import app.support.SupportViewModel
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class ContactUsDialog : SupportBaseDialog() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogContactUsBinding
        get() = DialogContactUsBinding::inflate

    override val baseViewModel: BaseViewModel
        get() = viewModel

    val viewModel: SupportViewModel by viewModels()

    /**
     * This adapter has a single delegate: rows accepted by SettingItemMatcher are inflated through
     * CellSettingBindingInflater.
     */
    private val adapter = DelegatingAdapter(
        adapterDelegateViewBinding(
            CellSettingBindingInflater,
            SettingItemMatcher(),
            block = ActivityActionBinder {
                // requireActivity() runs at click time, so it throws if the dialog is no longer
                // attached by then.
                viewModel.onContactItemClick(requireActivity(), it)
            },
            layoutInflater = ViewGroupInflater
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The items are assigned once per fragment instance, so the adapter keeps them when the
        // view is recreated.
        adapter.items = viewModel.items
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding<DialogContactUsBinding>().apply {
            recyclerView.let {
                it.adapter = adapter
                it.addItemDecoration(
                    SpacingItemDecoration(startSpacing = requireContext().dpToPxInt(16))
                )
                // With nested scrolling off, an enclosing scroll container drives the scrolling
                // instead of the list.
                it.isNestedScrollingEnabled = false
                it.layoutManager = LinearLayoutManager(requireContext())
                it.setHasFixedSize(true)
            }
        }
    }
}
