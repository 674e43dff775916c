package app.confirm

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.f1_2
import androidx.recyclerview.widget.LinearLayoutManager
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import io.lanrerex.android.databinding.FragmentCommonConfirmBinding
import io.lanrerex.android.domain.model.EthSignItem
import io.lanrerex.android.feature.raw_data_full.api.RawDataFullDialogParams
import ui.cells.AddressFullCell
import ui.cells.CellItem
import ui.cells.ChipItem
import ui.cells.ItemWithImage
import ui.cells.RawDataCell
import app.cells.StoryLayer
import ui.cells.TokenValueCell
import app.base.BaseBottomNavigationFragment
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable
import app.common.ext.listenForFragmentResult
import app.common.ext.popBackStack
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener
import app.common.ext.setImage
import app.orders.ui.OrderFillItem
import app.ui.txdetails.TxDecoderAdapter
import app.util4.BrowserLauncher
import app.ui.util.RoundedOutlineProvider
import app.util4.ScrollAttachment
import app.diff.FeeItem
import app.scan.result.ScanResult2
import app.scan.result.TokenStatus
import app.scan.result.TelviDorReport
import app.swap.confirmation.RabbitHoleInfoFactory
import app.style.setStyle
import domain.swap.model.SignMessageType
import insets.SystemInsets
import runnables.DispatchRunnable

abstract class CommonConfirmFragment<VM : CommonConfirmViewModel> : BaseBottomNavigationFragment<FragmentCommonConfirmBinding, VM>() {

	/**
	 * The confirm sheet cannot be dragged closed, so the user must confirm or reject explicitly.
	 */
	override val isDraggable get() = false
	override val viewId get() = binding.buttonsLayout.id
	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonConfirmBinding =
		FragmentCommonConfirmBinding::inflate

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
    // Results are registered in onCreate, not onViewCreated, so they are delivered once per
    // fragment instance rather than per view.
    listenForFragmentResult(this, viewModel.requestKey, viewModel)
    listenForFragmentResult(this, "edit_nonce", viewModel)
    listenForFragmentResult(this, "scam_report", viewModel)
    listenForFragmentResult(this, "approve_info_request", viewModel)
	}

	override fun onDestroy() {
    // Results registered for requestKey and "edit_nonce" are cleared here; "scam_report" and
    // "approve_info_request" are not.
    popBackStack(this, viewModel.requestKey)
    popBackStack(this, "edit_nonce")
		super.onDestroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
    ScrollAttachment(this, 2).attach(binding.recyclerView, f1_2.c(binding.headerLayout))
		binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
		binding.recyclerView.adapter = listAdapter
		binding.confirmButton.setClickListener(viewModel::onConfirmClicked)
		binding.rejectButton.visibility = if (viewModel.isRejectVisible) View.VISIBLE else View.GONE
		binding.rejectButton.setClickListener(viewModel::onRejectClicked)
		viewModel.listItemsLiveData.observe(viewLifecycleOwner) {
			listAdapter.setItems(it)
			// The adapter's differ applies lists asynchronously, so a size mismatch right after
			// setItems means the new list is not applied yet and the follow-up runs on the next
			// frame.
			if (listAdapter.differ.items.size != it.size) {
				binding.recyclerView.post(DispatchRunnable(4, this))
			}
		}
		viewModel.errorMessageLiveData.observe(viewLifecycleOwner, ::setErrorMessage)
		viewModel.isEstimatingLiveData.observe(viewLifecycleOwner, ::setLoading)
		viewModel.buttonStateLiveData.observe(viewLifecycleOwner, ::setConfirmButtonState)
		viewModel.threatInfoLiveData.observe(viewLifecycleOwner, ::setHeader)
		viewModel.warningMessageLiveData.observe(viewLifecycleOwner) {
			// The warning message is stored as the list's tag for item views to read rather than
			// being shown directly.
			with(binding.recyclerView) {
				tag = it
			}
		}
		binding.holdProceed.setOnProceedCallback(viewModel::onConfirmClicked)
	}

	private fun setErrorMessage(error: String?) {
		val isVisible = !error.isNullOrEmpty()
		// An error hides the list and the loading view and keeps the buttons laid out but
		// invisible, so the sheet height does not jump.
		binding.recyclerView.visibility = if (!isVisible) View.VISIBLE else View.GONE
		binding.buttonsLayout.visibility = if (!isVisible) View.VISIBLE else View.INVISIBLE
		binding.loadingView.visibility = if (!isVisible) View.VISIBLE else View.GONE
		binding.errorTextView.text = error
		binding.errorTextView.visibility = if (!isVisible) View.GONE else View.VISIBLE
	}

	private fun setLoading(isLoading: Boolean) {
		binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
		binding.recyclerView.visibility = if (!isLoading) View.VISIBLE else View.GONE
		// INVISIBLE rather than GONE keeps the buttons' space while loading, matching the error
		// state.
		binding.buttonsLayout.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
	}

	private fun setConfirmButtonState(state: ConfirmButtonData) {
		binding.confirmButton.setState(state.loadingState)
		binding.confirmButton.text = requireContext().getString(state.titleRes)
    // Reset both controls first because only ordinal 7 swaps the tap button for the
    // hold-to-proceed control.
    binding.confirmButton.visibility = View.VISIBLE
    binding.holdProceed.visibility = View.GONE
    val rejectStyle = if (state.type == ConfirmButtonType.MALICIOUS) {
			R.style.Widget_LanreRex_Button_BrandPrimary
		} else {
			R.style.Widget_LanreRex_Button_TextButton
		}
    binding.rejectButton.setStyle(rejectStyle)
		// Dispatch is on enum ordinal, so reordering ConfirmButtonType changes which branch runs;
		// other ordinals keep the default visible confirm button.
		when (state.type.ordinal) {
			2 -> {
				binding.rejectButton.setText(R.string.action_wallet_readonly)
			}
      7 -> {
        binding.confirmButton.visibility = View.GONE
        binding.holdProceed.visibility = View.VISIBLE
      }
		}
	}

	private fun setHeader(info: CommonConfirmHeaderState) {
		val threatInfo = info.header
		val chain = threatInfo.network
		binding.networkDot.visibility = View.VISIBLE
		binding.titleText.visibility = View.VISIBLE
		binding.peerNameText.visibility = View.VISIBLE
		binding.networkNameText.visibility = View.VISIBLE
		binding.peerLogoImage.visibility = View.VISIBLE
		binding.peerLogoImage.outlineProvider = RoundedOutlineProvider(getDimension2(requireContext(), R.dimen.space_12), true)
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
    // Dispatch is on TokenStatus ordinal; ordinal 0 restores the main background, while 1 and 2
    // tint the root and switch to dark-content bars off.
    when (contractInfo.status.ordinal) {
      1 -> {
        binding.underWarning.visibility = View.VISIBLE
        binding.underWarning.text = requireContext().getString(R.string.text_common_confirm_malicious)
        binding.root.setBackgroundColor(requireContext().resolveThemeColor(R.attr.text_icons_error))
        // Light bars are turned off over the coloured background; the ordinal 0 branch does not
        // turn them back on.
        barsDelegate.setLightBars(false)
      }

      2 -> {
        binding.underWarning.visibility = View.VISIBLE
        binding.underWarning.text = requireContext().getString(R.string.text_common_confirm_warning)
        binding.root.setBackgroundColor(requireContext().resolveThemeColor(R.attr.text_icons_warning))
        barsDelegate.setLightBars(false)
      }

      0 -> {
        binding.underWarning.visibility = View.GONE
        binding.root.setBackgroundColor(requireContext().resolveThemeColor(R.attr.bg_main))
      }
    }
	}

	override fun onApplyWindowInsets(v: View, insets: SystemInsets): SystemInsets {
		// Type mask 2 is taken from the insets; its bottom is added to a 16dp base so buttons sit
		// above the system bar.
		val navigationBarBottom = insets.impl.getInsets(2).bottom
		val endPadding = getDimension2(requireContext(), R.dimen.space_16).toInt() + navigationBarBottom
		binding.buttonsLayout.setPadding(
			binding.buttonsLayout.paddingLeft,
			binding.buttonsLayout.paddingTop,
			binding.buttonsLayout.paddingRight,
			endPadding
		)
		return super.onApplyWindowInsets(v, insets)
	}

  private val listAdapter = TxDecoderAdapter(object : TxDecoderAdapter.ClickListener {
    override val trackedFlow: () -> Boolean = isActiveProvider

    override fun isTracked(): Boolean {
      return trackedFlow.invoke()
    }

    override fun onAddressClicked(cell: AddressFullCell) {
      val currentViewModel = viewModel
      BrowserLauncher.openAddressUrl(currentViewModel.appContext, currentViewModel.chain, cell.address)
    }

    override fun onRabbitHoleToggled(isChecked: Boolean) {
      viewModel.rabbitHoleEnabled.value = isChecked
    }

    override fun onWarningClicked(level: Int) {
      val currentViewModel = viewModel
      when (level) {
        // Level 1 merges the latest and previous threat results and shows reasons only when the
        // merged report has a non-empty reason list.
        1 -> {
          (ScanResult2.ScanResultMerger.merge(
            currentViewModel.latestThreatResult,
            currentViewModel.previousThreatResult
          ) as? TelviDorReport)?.takeIf { it.reason.isNotEmpty() }?.let {
            currentViewModel.txCacheRepository.showScamReasons(
              it.status == TokenStatus.MALICIOUS,
              it.reason
            )
          }
        }

        2 -> {
          // Only an EthSignItem with a non-typed sign type counts as untyped; any other
          // transaction item, or a null sign type, is treated as typed.
          val isTyped = (currentViewModel.txItem as? EthSignItem)?.signType?.let {
            it == SignMessageType.TYPED_MESSAGE
          } ?: true
          currentViewModel.txCacheRepository.showSignInfo(isTyped)
        }
      }
    }

    override fun onKeyValueCellBound(position: Int, keyValueCellBinding: CellKeyValueBinding) {
      val currentViewModel = viewModel
    }

    override fun onInfoClicked(type: String?) {
      val currentViewModel = viewModel
      when (type) {
        "approve" -> {
          val message = KeyCellClickHandler.create(currentViewModel.appContext)
          currentViewModel.biometricPrompt.showInfoMessage(message)
        }
      }
    }

    override fun onRabbitHoleInfoClicked() {
      val currentViewModel = viewModel
      val message = RabbitHoleInfoFactory.create(currentViewModel.appContext)
      currentViewModel.biometricPrompt.showInfoMessage(message)
    }

    override fun onChipClicked(cell: ChipItem): Boolean {
      val currentViewModel = viewModel
      return false
    }

    override fun onSecurityTabSelected(type: Int) {
      // The chip list is the security report minus the nonce chip and fee items; the !! throws if
      // securityReport is null when a tab is selected.
      val currentViewModel = viewModel
      val securityReportRiFLinks =
        currentViewModel.securityReport!!.items.filterNot {
          (it as? ChipItem)?.label == currentViewModel.nonceLabel || it is FeeItem
        }
      (currentViewModel.latestThreatResult as? TelviDorReport)?.let { securityReport ->
        val oldItems = currentViewModel.items
        // Insertion point is just after the first StoryLayer; when none exists indexOfFirst gives
        // -1, so the +1 inserts at the top of the list.
        val nonceIndex = currentViewModel.items.indexOfFirst { it is StoryLayer } + 1
        // Both item sets are removed before one is re-added, so switching tabs repeatedly never
        // leaves duplicates of either set in the list.
        oldItems.removeAll(securityReportRiFLinks.toSet())
        oldItems.removeAll(securityReport.items.toSet())
        when (type) {
          // Tab type 1 shows the filtered chips; every other value shows the full report items.
          1 -> oldItems.addAll(nonceIndex, securityReportRiFLinks)
          else -> oldItems.addAll(nonceIndex, securityReport.items)
        }
        currentViewModel.updateListItems()
      }
    }

    override fun onNetworkClicked() {
      val currentViewModel = viewModel
      // Network info is suppressed while rabbit hole mode is enabled.
      if (!currentViewModel.rabbitHoleEnabled.value) {
        val chainId = currentViewModel.chain.id
        currentViewModel.biometricPrompt.showNetworkInfo(chainId)
      }
    }

    override fun onCellActionClicked(cell: CellItem) {
      val currentViewModel = viewModel
      when (cell.cellId) {
        "add_contact_wallet_cell" -> {
          currentViewModel.biometricPrompt.addContact(cell.address)
        }
      }
    }

    override fun onOrderFillClicked(cell: OrderFillItem) {
      // Ignored
    }

    override fun onCellClicked(cell: CellItem) {
      val context = requireContext()
      val currentViewModel = viewModel
      BrowserLauncher.openAddressUrl(context, currentViewModel.chain, cell.address)
    }

    override fun onImageItemClicked(cell: ItemWithImage) {
      val currentViewModel = viewModel
    }

    override fun onRawDataClicked(cell: RawDataCell) {
      val currentViewModel = viewModel
      val params = RawDataFullDialogParams(
        cell.category,
        cell.content
      )
      currentViewModel.biometricPrompt.showRawData(params)
    }

    override fun onTokenValueClicked(cell: TokenValueCell) {
      val currentViewModel = viewModel
      val spenderAddress = currentViewModel.currentAddressProvider.getAddress()
      // The presets query is launched only when a current address exists; a null address makes the
      // click a no-op.
      if (spenderAddress != null) {
        currentViewModel.launchJob(
          block = PresetsQueryHolder(currentViewModel, spenderAddress, cell, null)
        )
      }
    }
  })
}
