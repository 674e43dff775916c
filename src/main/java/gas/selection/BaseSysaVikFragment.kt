/*
 * Shows a dialog that lists gas fee options vertically and passes the one the user taps to the
 * view model as a GasFee. The subclass supplies the view model, whose fees LiveData replaces the
 * adapter's items on each change. A tap's id is turned back into a legacy speed or an EIP-1559
 * priority by indexing the matching enum's values(), and that fee goes to onFeeSelected. An info
 * button opens a gas documentation page in the browser.
 */
package gas.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.base.BaseViewModelDialogFragment
import app.common.ext.getDimension2
import app.common.ext.setClickListener
import app.ui.adapter.DelegatingAdapter
import app.ui.adapter.SpacingItemDecoration
import app.util4.BrowserLauncher
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.feature.gas.impl.databinding.DialogSysaVikBinding
import io.lanrerex.android.R

internal abstract class BaseSysaVikFragment<VM : BaseSysaVikViewModel>(

) :
    BaseViewModelDialogFragment<DialogSysaVikBinding, VM>() {

    abstract val viewModel: VM

    override fun createViewModel(): BaseViewModel = viewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSysaVikBinding =
        DialogSysaVikBinding::inflate

    /**
     * The adapter is built when the fragment is constructed. The click lambda reads viewModel only
     * when a tap happens, so the abstract property is not touched during construction.
     */
    private val adapter: DelegatingAdapter =
        DelegatingAdapter(
            ChannelFactory.create(
                rawType = true,
                itemClickListener = { id, _ ->
                    // Ids from 100 up are legacy speeds, lower ones are EIP-1559 priorities.
                    viewModel.onFeeSelected(
                        when {
                            id >= 100 -> {
                                // Id 102 gives GasFeeSpeed.values()[2], the third speed. An id
                                // below 100 takes the priority branch instead.
                                GasFee.fromSpeed(GasFee.GasFeeSpeed.values()[id - 100])
                            }

                            else -> {
                                GasFee.fromPriority(GasFee.GasFeePriority.values()[id])
                            }
                        }
                    )
                })
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            infoButton.setClickListener {
                BrowserLauncher.openUrl(
                    context = viewModel.application,
                    url = "https://ethereum.org/en/developers/docs/gas/"
                )
            }
            recyclerView.adapter = adapter
            // Both dimensions are truncated to whole pixels before they go to
            // SpacingItemDecoration.
            val separator = requireContext().getDimension2(R.dimen.space_8).toInt()
            val separatorDouble = requireContext().getDimension2(R.dimen.space_32).toInt()

            recyclerView.addItemDecoration(
                SpacingItemDecoration(separator, separatorDouble)
            )

            // With no item animator, rows update without change animations each time the observer
            // below replaces the list.
            recyclerView.itemAnimator = null


            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed. A
        // recreated view gets the latest list straight away.
        viewModel.fees.observe(
            viewLifecycleOwner
        ) {
            adapter.setItems(it)
        }
    }
}
