/*
 * An abstract bottom-sheet confirmation screen that shows a request as a list of rows with confirm
 * and reject actions, a header with peer and network details, and a threat banner, all driven by a
 * view model. onCreate passes the view model as the receiver for fragment results, and onDestroy
 * pops the back stack by two of those keys. onViewCreated wires the adapter and buttons, then
 * observes the view model's live data, with most streams routed to a private setter. The error and
 * loading setters both write the visibility of the list and the buttons layout, so whichever
 * stream emits last decides what is shown.
 */
package app.confirm

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentCommonConfirmBinding
import app.base.BaseBottomNavigationFragment
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable
import app.common.ext.listenForFragmentResult
import app.common.ext.popBackStack
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener
import app.common.ext.setImage
import app.scan.result.TokenStatus

abstract class CommonConfirmFragment<VM : CommonConfirmViewModel> : BaseBottomNavigationFragment<FragmentCommonConfirmBinding, VM>() {

	override val isDraggable get() = false
	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonConfirmBinding =
		FragmentCommonConfirmBinding::inflate

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
    // The view model receives results under its own request key and under three fixed keys, and
    // registration happens in onCreate, before any view exists.
    listenForFragmentResult(viewModel.getRequestKey(), viewModel)
    listenForFragmentResult("edit_nonce", viewModel)
    listenForFragmentResult("scam_report", viewModel)
    listenForFragmentResult("approve_info_request", viewModel)
	}

	override fun onDestroy() {
    popBackStack(viewModel.getRequestKey())
    popBackStack("edit_nonce")
		super.onDestroy()
	}

	/** Back rejects the request. */
	override fun navigateBack(): Boolean = viewModel.onBackPressed()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
		binding.recyclerView.adapter = listAdapter
		binding.confirmButton.setClickListener(viewModel::onConfirmClicked)
		// Reject visibility is read once when the view is created, so later changes to
		// isRejectVisible do not reach the button.
		binding.rejectButton.visibility = if (viewModel.isRejectVisible) View.VISIBLE else View.GONE
		binding.rejectButton.setClickListener(viewModel::onRejectClicked)
		viewModel.listItemsLiveData.observe(viewLifecycleOwner) {
			listAdapter.setItems(it)
		}
		viewModel.errorMessageLiveData.observe(viewLifecycleOwner, ::setErrorMessage)
		viewModel.isEstimatingLiveData.observe(viewLifecycleOwner, ::setLoading)
		viewModel.buttonStateLiveData.observe(viewLifecycleOwner, ::setConfirmButtonState)
		viewModel.threatInfoLiveData.observe(viewLifecycleOwner, ::setHeader)
		// The warning message is not rendered here; it is only stored as the list's view tag.
		viewModel.warningMessageLiveData.observe(viewLifecycleOwner) {
			with(binding.recyclerView) {
				tag = it
			}
		}
		// The hold-to-proceed button calls the same confirm handler as the normal button;
		// setConfirmButtonState decides which of the two is visible.
		binding.holdProceedButton.onProceedCallback = viewModel::onConfirmClicked
	}

	private fun setErrorMessage(error: String?) {
		// Null and empty both count as no error: for "" the list is shown, the buttons are visible
		// and the error text is gone. The loading view is hidden in every case.
		val isVisible = !error.isNullOrEmpty()
		binding.recyclerView.visibility = if (!isVisible) View.VISIBLE else View.GONE
		// INVISIBLE rather than GONE keeps the buttons' space in the layout while an error is
		// shown.
		binding.buttonsLayout.visibility = if (!isVisible) View.VISIBLE else View.INVISIBLE
		binding.loadingView.visibility = View.GONE
		binding.errorText.text = error
		binding.errorText.visibility = if (!isVisible) View.GONE else View.VISIBLE
	}

	private fun setLoading(isLoading: Boolean) {
		binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
		binding.recyclerView.visibility = if (!isLoading) View.VISIBLE else View.GONE
		binding.buttonsLayout.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
	}

	private fun setConfirmButtonState(state: ConfirmButtonData) {
		binding.confirmButton.setState(state.loadingState)
		binding.confirmButton.text = requireContext().getString(state.titleRes)
    binding.confirmButton.visibility = View.VISIBLE
    binding.holdProceedButton.visibility = View.GONE
		// Every call first resets to the normal confirm button, so only ordinal 7 swaps in the
		// hold button. The reject text set for ordinal 2 is not reset by later states.
		when (state.type.ordinal) {
			2 -> {
				binding.rejectButton.setText(R.string.action_wallet_readonly)
			}
      7 -> {
        binding.confirmButton.visibility = View.GONE
        binding.holdProceedButton.visibility = View.VISIBLE
      }
		}
	}

	/**
	 * Each call makes every header view visible. The peer name turns the error colour only when
	 * the threat status is MALICIOUS.
	 */
	private fun setHeader(info: CommonConfirmHeaderState) {
		val threatInfo = info.header
		val chain = threatInfo.network
		binding.networkDot.visibility = View.VISIBLE
		binding.titleText.visibility = View.VISIBLE
		binding.peerNameText.visibility = View.VISIBLE
		binding.networkNameText.visibility = View.VISIBLE
		binding.peerLogoImage.visibility = View.VISIBLE
		binding.titleText.text = threatInfo.title
		binding.peerNameText.text = threatInfo.peerName
		val contractInfo = info.threat
		val peerNameColor = if (contractInfo.status == TokenStatus.MALICIOUS) {
			requireContext().resolveThemeColor(R.attr.text_icons_error)
		} else {
			requireContext().resolveThemeColor(R.attr.text_icons_main)
		}
		binding.peerNameText.setTextColor(peerNameColor)
		binding.peerLogoImage.setImage(
			threatInfo.peerLogo,
			requireContext().getTintedDrawable(R.drawable.ic_browser_fill_48, null)
		)
		binding.networkNameText.text = chain.name
		binding.networkDot.imageTintList = ColorStateList.valueOf(requireContext().getColor(chain.colorRes))
    // Ordinals 2 and 1 paint the root in the error or warning colour and show the banner text.
    // Ordinal 0 hides the banner and restores the main background. Any other ordinal leaves the
    // previous background and banner in place.
    when (contractInfo.status.ordinal) {
      2 -> {
        binding.underWarningText.visibility = View.VISIBLE
        binding.underWarningText.text = requireContext().getString(R.string.text_common_confirm_malicious)
        binding.root.setBackgroundColor(requireContext().resolveThemeColor(R.attr.text_icons_error))
        // Light bars are turned off over the coloured background; the ordinal 0 branch turns
        // them back on.
        barsDelegate.setLightBars(false)
      }

      1 -> {
        binding.underWarningText.visibility = View.VISIBLE
        binding.underWarningText.text = requireContext().getString(R.string.text_common_confirm_warning)
        binding.root.setBackgroundColor(requireContext().resolveThemeColor(R.attr.text_icons_warning))
        barsDelegate.setLightBars(false)
      }

      0 -> {
        binding.underWarningText.visibility = View.GONE
        binding.root.setBackgroundColor(requireContext().resolveThemeColor(R.attr.bg_main))
        barsDelegate.isInvertedForDefaultBarsTheme = false
      }
    }
	}

	override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		// The navigation bar's bottom is added to a 16dp base so buttons sit above the system bar.
		val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
		// For example, 16dp at density 2 is 32px, and with a 48px navigation bar the bottom
		// padding becomes 80px. Left, top and right padding are kept as they are.
		val endPadding = requireContext().getDimension2(R.dimen.space_16).toInt() + navigationBarBottom
		binding.buttonsLayout.setPadding(
			binding.buttonsLayout.paddingLeft,
			binding.buttonsLayout.paddingTop,
			binding.buttonsLayout.paddingRight,
			endPadding
		)
		return super.onApplyWindowInsets(v, insets)
	}

  /**
   * The adapter is created with the fragment, before onViewCreated attaches it. The click lambda
   * reads viewModel only when a row is clicked.
   */
  private val listAdapter = ConfirmRowsAdapter { viewModel.onRowClicked(it) }
}
