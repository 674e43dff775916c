/*
 * Shows a list of fiat currencies and returns the one the user taps to whoever asked for it. The
 * view model's selection data feeds the list adapter, and a tap on a row goes back to the view
 * model as a result before navigating away. The adapter is built lazily on first use in
 * onViewCreated, once the view model can be reached.
 */
package io.lanrerex.android.presentation.ui.brileria.token.fiat_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.soldemex.FiatCurrencyAdapter
import app.soldemex.FiatCurrencyComparator
import app.soldemex.FiatCurrencyLayoutInflater
import app.soldemex.FiatCurrencyRenderer
import app.soldemex.FiatPickDelegate
import app.soldemex.SoldeMexCloseListener
import app.soldemex.SoldeMexViewModel
import app.soldemex.HiltSoldeMexFragment
import app.soldemex.ViewTypeId
import app.util4.ScrollAttachment
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity
import io.lanrerex.android.feature.fiat.impl.databinding.FragmentSoldeMexBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class SoldeMexFragment : HiltSoldeMexFragment<FragmentSoldeMexBinding, SoldeMexViewModel>() {

    /**
     * A reference to the generated binding's three-argument inflate, matching the Function3 type.
     */
    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSoldeMexBinding> =
        FragmentSoldeMexBinding::inflate
    override val viewModel: SoldeMexViewModel by viewModels()

    /**
     * Lazy, so the adapter and its click handler are built only when the list is first wired up.
     */
    private val adapter: FiatCurrencyAdapter by lazy {
        // A tap puts the entity in a bundle under "fiat_currency" with request key
        // "request_fiat_pick", and only then navigates back.
        val onFiatClick: (FiatCurrencyMetadataEntity) -> Unit = {
            viewModel.sendResult(
                "request_fiat_pick", bundleOf("fiat_currency" to it)
            )
            viewModel.navigateBack()
        }
        val fiatAdapter = FiatCurrencyAdapter(FiatCurrencyComparator())
        // The row delegate gets both the click handler and this same adapter instance.
        fiatAdapter.delegates.addDelegate(
            adapterDelegateViewBinding(
                FiatCurrencyRenderer,
                ViewTypeId(),
                layoutInflater = FiatCurrencyLayoutInflater,
                block = FiatPickDelegate(onFiatClick, fiatAdapter)
            )
        )
        fiatAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScrollAttachment(this, 2).attach(
            binding.fiatList,
            listOf(binding.appbar)
        )
        binding.fiatList.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission unpacks into the selected metadata and the item list.
        viewModel.selection.observe(viewLifecycleOwner) { (selected, items) ->
            adapter.metadata = selected
            adapter.items = items
        }

        // The close button gets its own listener, which is handed this fragment.
        binding.close.setOnClickListener(SoldeMexCloseListener(this))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
