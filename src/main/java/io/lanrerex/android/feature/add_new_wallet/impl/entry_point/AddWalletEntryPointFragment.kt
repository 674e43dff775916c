package io.lanrerex.android.feature.add_new_wallet.impl.entry_point

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import io.lanrerex.android.feature.add_new_wallet.impl.databinding.FragmentAddWalletEntryPointBinding
import app.common.ext.setClickListener
import app.base.BaseViewModel
import app.addwallet.ui.AddWalletAnimationListener
import app.addwallet.ui.AddWalletEntryPointFragmentBase
import app.addwallet.ui.AddWalletEntryViewModel

class AddWalletEntryPointFragment :
    AddWalletEntryPointFragmentBase<FragmentAddWalletEntryPointBinding>() {

    /**
     * Scoped to this fragment, so the view model survives configuration changes but not removal of
     * the fragment.
     */
    private val viewModel by viewModels<AddWalletEntryViewModel>()
    override val bindingInflater = FragmentAddWalletEntryPointBinding::inflate
    override fun getViewModel(): BaseViewModel = viewModel
    private var horseAnimatorListener: AddWalletAnimationListener? = null

    override fun onResume() {
        super.onResume()
        // The animation is restarted on every resume, so it plays again whenever the user returns
        // to this screen, with a new listener replacing the previous one each time.
        horseAnimatorListener?.let { binding.horseLottie.removeAnimatorListener(it) }
        val horseAnimatorListener = AddWalletAnimationListener(this)
        this.horseAnimatorListener = horseAnimatorListener
        binding.horseLottie.addAnimatorListener(horseAnimatorListener)
        binding.horseLottie.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Buttons only forward clicks; the view model decides what happens next.
            addExistingButton.setClickListener(viewModel::onAddExistingClicked)
            newWalletButton.setClickListener(viewModel::onNewWalletClicked)
        }

        // Closes the whole task when the view model asks to finish
        viewModel.dismissEvents.observe(viewLifecycleOwner) { requireActivity().finishAndRemoveTask() }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
