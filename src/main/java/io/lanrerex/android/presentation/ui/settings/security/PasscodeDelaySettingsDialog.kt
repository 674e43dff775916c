/*
 * Shows the passcode delay options as a list. In onViewCreated the view model supplies the
 * options, and the adapter draws one fixed-height row per option, with a check shown on the
 * enabled one. Each row's click listener writes the choice back through this dialog's view model
 * and then closes the dialog.
 */
package io.lanrerex.android.presentation.ui.settings.security

import app.ui.adapter.SpacingItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.common.ext.dpToPxInt
import io.lanrerex.android.databinding.DialogPasscodeDelayBinding
import io.lanrerex.android.databinding.ItemSelectBinding
import app.passcode.HiltPasscodeDelayFragment
import app.passcode.PasscodeDelaySettingsViewModel
import app.passcode.SettingsItem
import app.passcode.ItemSelectBindingInflater
import app.passcode.ItemSelectionMatcher
import app.passcode.ParentViewBindingFactory

class PasscodeDelaySettingsDialog :
    HiltPasscodeDelayFragment<DialogPasscodeDelayBinding>() {

    companion object {
        const val requestCode = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPasscodeDelayBinding =
        DialogPasscodeDelayBinding::inflate

    val viewModel by viewModels<PasscodeDelaySettingsViewModel>()

    // One row per delay option; the selected one shows the check image
    val adapter = ListDelegationAdapter<List<SettingsItem>>(
        adapterDelegateViewBinding<SettingsItem, SettingsItem, ItemSelectBinding>(
            ItemSelectBindingInflater.INFLATOR,
            ItemSelectionMatcher(),
            ParentViewBindingFactory.FACTORY,
        ) {
            // One listener is made per view holder, not per bind, and it reaches the view model
            // and navigator through this dialog.
            val clickListener = PasscodeDelayClickListener(this, this@PasscodeDelaySettingsDialog)
            itemView.setOnClickListener(clickListener)
            itemView.layoutParams.height = context.dpToPxInt(72)
            // The leading image is hidden once here and bind never shows it again, so every row
            // shows only the title and the check.
            binding.image.visibility = View.GONE
            bind {
                binding.title.text = item.title
                binding.checkImage.visibility =
                    if (item.enabled) View.VISIBLE else View.GONE
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recycler.adapter = adapter
            recycler.addItemDecoration(SpacingItemDecoration(requireActivity().dpToPxInt(3)))
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.setHasFixedSize(true)

            adapter.items = viewModel.delayOptions
            // Assigning items does not refresh the RecyclerView by itself, so this full notify is
            // what makes the rows appear.
            adapter.notifyDataSetChanged()
        }
    }
}
