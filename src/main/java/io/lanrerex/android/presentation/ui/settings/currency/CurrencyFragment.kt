/*
 * Lets the user search for a currency and pick one from a list. Each text change sends the query
 * to CurrencyViewModel. The view model's results LiveData fills the adapter and toggles an empty
 * placeholder. A row click maps the row id back to a Currency constant and then either reports the
 * selection or navigates back.
 */
package io.lanrerex.android.presentation.ui.settings.currency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.adapters.selectItemDelegate
import currency.Currency
import currency.CurrencyBaseFragment
import settings.currency.CurrencyViewModel
import io.lanrerex.android.databinding.FragmentCurrencyBinding
import app.ui.adapter.DelegatingAdapter
import app.util4.ScrollAttachment

class CurrencyFragment : CurrencyBaseFragment() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCurrencyBinding
        get() = FragmentCurrencyBinding::inflate

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override val showsNavigation: Boolean
        get() = false

    override val viewModel: CurrencyViewModel by viewModels()

    private val adapter = DelegatingAdapter(selectItemDelegate { itemId: Int ->
        val list = viewModel.results.value
        if (list != null) {
            // The clicked row is matched to a currency by the hash of its code
            val currency = Currency.values().find { instance ->
                itemId == instance.code.hashCode()
            }
            // Ids are compared with code.hashCode(), so if two codes share a hash, the constant
            // declared first wins. An id that matches no constant closes the screen instead.
            if (currency == null) {
                viewModel.navigateBack()
            } else {
                viewModel.onItemSelected(currency)
            }
        }
    })

    private val scrollAttachment = ScrollAttachment(this, 2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding<FragmentCurrencyBinding>().apply {
            scrollAttachment.attach(
                currenciesRecycler,
                listOf(appbar)
            )
            currenciesRecycler.let {
                it.adapter = adapter
                it.layoutManager = LinearLayoutManager(requireContext())
                it.setHasFixedSize(true)
            }
            // Each change sends the whole current text as the query.
            searchEditText.addOnTextChangedListener { text ->
                viewModel.onSearchQueryChanged(text.toString())
            }
            // The observer is bound to viewLifecycleOwner, so updates stop when the view is
            // destroyed. A query with no matches gives an empty list, which shows the placeholder.
            viewModel.results.observe(viewLifecycleOwner) {
                binding<FragmentCurrencyBinding>().emptyPlaceholder.isVisible = it.isEmpty()
                adapter.items = it
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
