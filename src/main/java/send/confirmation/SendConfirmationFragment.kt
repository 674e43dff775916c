/*
 * Renders a send-confirmation bottom sheet driven by a SendConfirmationViewModel subclass. Taps on
 * confirm, cancel and rows, and completion of the hold-to-proceed control, call the view model's
 * handlers. Its items, enabled, risk and loading LiveData drive the rows, button states, danger
 * layout and loaders. The unlock fragment result is registered in onCreate and handed to the view
 * model.
 */
package send.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomNavigationFragment
import app.common.ext.getDimension2
import app.common.ext.listenForFragmentResult
import app.common.ext.setClickListener
import app.common.ext.setThrottledClickListener
import io.lanrerex.android.R
import io.lanrerex.android.feature.send.impl.databinding.FragmentSendConfirmationBinding
import app.ui.adapter.SpacingItemDecoration
import app.confirm.ConfirmRowsAdapter
import warning.WarningType
import styles.setButtonStyle

abstract class SendConfirmationFragment<T: SendConfirmationViewModel> : BaseBottomNavigationFragment<FragmentSendConfirmationBinding, T>() {

    final override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentSendConfirmationBinding
        get() = FragmentSendConfirmationBinding::inflate

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Built once per fragment instance, so the row click reads viewModel lazily at click time
     * rather than at construction.
     */
    private val adapter = ConfirmRowsAdapter { item ->
        viewModel.onKeyValueClicked(viewModel.items.value.orEmpty().indexOf(item))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same key literal is matched in SendConfirmationViewModel.onFragmentResult, which
        // calls onConfirmationUnlocked, so both strings must change together.
        listenForFragmentResult("base_send_confirmation_unlock", viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // UI
        binding.sendConfirmationConfirmButton.setThrottledClickListener(viewModel::onConfirmClicked)
        binding.cancelButton.setClickListener(viewModel::onClose)
        binding.sendConfirmationRecyclerView.apply {
            // Row clicks map back to a position with indexOf on the current items list: the first
            // equal item wins, and a missing item or an unset list gives -1.
            adapter = this@SendConfirmationFragment.adapter
            setNestedScrollingEnabled(false)
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            val space = requireContext().getDimension2(R.dimen.space_8).toInt()
            addItemDecoration(SpacingItemDecoration(space))
        }
        // Completing the hold gesture reaches the same onConfirmClicked as tapping the confirm
        // button.
        binding.holdProceed.onProceedCallback = viewModel::onConfirmClicked

        // VM
        viewModel.items.observe(viewLifecycleOwner, adapter::setItems)
        // Both this observer and the loading observer write cancelButton.isEnabled, and setLoading
        // posts them as inverses so they agree.
        viewModel.enabled.observe(viewLifecycleOwner) { enabled ->
            binding.sendConfirmationConfirmButton.isEnabled = enabled
            binding.sendConfirmationConfirmLayout.isEnabled = enabled
            binding.cancelButton.isEnabled = enabled
        }
        viewModel.risk.observe(viewLifecycleOwner) { risk ->
            val showDangerButton = risk == WarningType.MALICIOUS
            binding.sendConfirmationConfirmLayout.isVisible = showDangerButton.not()
            binding.dangerSendConfirmationConfirmLayout.isVisible = showDangerButton
            val background = when (risk) {
                WarningType.SAFE -> R.drawable.btn_bkg_primary
                WarningType.POSSIBLE -> null
                WarningType.MALICIOUS -> null
                WarningType.CHANGES -> null
                else -> R.drawable.btn_bkg_primary
            }
            // A null background leaves the previous one in place, so after SAFE sets
            // btn_bkg_primary, a later POSSIBLE keeps that background.
            if (background != null) {
                binding.sendConfirmationConfirmButton.setBackgroundResource(background)
            }
            val confirmButtonStyle = when (risk) {
                WarningType.POSSIBLE -> R.style.Widget_LanreRex_Button_BrandPrimary
                else -> R.style.Widget_LanreRex_Button_TextButton
            }
            // POSSIBLE gives the cancel button the BrandPrimary style, and any other risk gives it
            // the text-button style.
            binding.cancelButton.setButtonStyle(confirmButtonStyle)
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // isInvisible hides the confirm button and hold control but keeps their space, so
                // the layout's size stays the same while loading.
                binding.sendConfirmationConfirmButton.isInvisible = true
                binding.sendConfirmationLoadingView.isVisible = true
                binding.holdProceed.isInvisible = true
                binding.dangerConfirmationLoadingView.isVisible = true
            } else {
                binding.sendConfirmationConfirmButton.isVisible = true
                binding.sendConfirmationLoadingView.isVisible = false
                binding.holdProceed.isVisible = true
                binding.dangerConfirmationLoadingView.isVisible = false
            }
            binding.cancelButton.isEnabled = !isLoading
        }
    }
}
