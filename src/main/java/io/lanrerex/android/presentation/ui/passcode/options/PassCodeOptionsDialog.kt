/*
 * Shows the PIN length choices in a list and returns the tapped one to the calling screen. The
 * adapter reads its items from the view model's options. A tap updates their selected flags and
 * selectedIndex, and the selectedIndex observer redraws the changed rows. The tap then posts the
 * chosen mode as a fragment result and closes the dialog.
 */
package io.lanrerex.android.presentation.ui.passcode.options

import adapters.DelegationAdapter
import app.adapters.selectItemDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.lanrerex.android.databinding.FragmentPasscodeOptionsBinding
import app.ui.passcode.PassCodeOptionsInjectedDialog
import app.security.PinLength
import app.ui.passcode.PasscodeOptionsViewModel

class PassCodeOptionsDialog : PassCodeOptionsInjectedDialog<FragmentPasscodeOptionsBinding, PasscodeOptionsViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPasscodeOptionsBinding =
        FragmentPasscodeOptionsBinding::inflate
    private val viewModel: PasscodeOptionsViewModel by viewModels()

    override fun createViewModel() = viewModel

    /**
     * Selection state lives in the view model as selectedPosition and options. A selectedPosition
     * below 0 means no row has been chosen yet, so there is nothing to clear.
     */
    private val adapter = DelegationAdapter(selectItemDelegate { position ->
        viewModel.run {
            val activity = requireActivity()
            if (selectedPosition >= 0) {
                options[selectedPosition].selected = false
                // The old row is pushed through selectedIndex first, so its observer redraws it
                // unchecked before the new row is pushed below.
                selectedIndex.value = selectedPosition
            }
            options[position].selected = true
            selectedIndex.value = position
            selectedPosition = position

            // Hand the chosen mode back as a fragment result
            val mode = PinLength.values()[options[position].itemId]
            val result = Bundle()
            result.putInt("resultMode", mode.ordinal)
            // Set on the activity's fragment manager under the key passCodeMode, which the setup
            // screen listens for.
            activity.supportFragmentManager.setFragmentResult("passCodeMode", result)
            navigateBack()
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items are attached in onCreate, so the list is filled before onViewCreated binds the
        // adapter to the RecyclerView.
        adapter.items = viewModel.options
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            passCodeOptionsRecyclerView.apply {
                adapter = this@PassCodeOptionsDialog.adapter
                isNestedScrollingEnabled = false
                // With no item animator, notifyItemChanged redraws the check state without a
                // change animation.
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
            }

            viewModel.selectedIndex.observe(viewLifecycleOwner) {
                adapter.notifyItemChanged(it)
            }
        }
    }
}
