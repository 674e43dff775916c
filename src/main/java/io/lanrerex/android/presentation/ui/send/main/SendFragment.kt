/*
 * Drives the send screen by wiring the amount editor, percent input, receiver row, toolbar and
 * send button to SendViewModel callbacks, then redrawing those views from the view model's
 * observable streams. User input goes from views to the view model through listeners registered in
 * onViewCreated. Results from child screens reach the view model through result listeners
 * registered in onCreate. The amount field's decimal filter depends on both maxAmountFlow and
 * assetFlow, so either observer may replace it. Window insets and the percent input's visibility
 * decide the send button's bottom margin and the content's bottom padding.
 */
package io.lanrerex.android.presentation.ui.send.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.ext.getDimension2 as getDimension
import app.common.ext.listenForFragmentResult
import app.common.ext.loadAddressImageFromInfo
import app.common.ext.loadImage
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener
import app.common.ext.setCompoundDrawableAtGravity
import app.common.ext.setMarginsWithDefaults
import app.drawable.TextDrawable
import app.filter.DecimalDigitsInputFilter
import app.common.ext.shortenAddress
import app.ui.gas.AmountInputPercentFocusListener
import app.util4.FontWeight
import app.util4.RoundedOutlineProvider
import app.send.flow.LeftIconListener
import app.send.flow.RightIconListener
import app.send.flow.SendFragmentBase
import app.send.flow.SendReceiverState
import app.analytics3.ToolbarState
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentSendBinding
import io.lanrerex.android.design.LoadingPrimaryButton.State as ButtonState
import io.lanrerex.android.presentation.ui.send.main.SendViewModel.SendButtonState

/**
 * Supplies SendFragmentBase with a view model scoped to this fragment and the inflater for its
 * binding; all behaviour below is rendering and listener wiring.
 */
class SendFragment : SendFragmentBase<FragmentSendBinding, SendViewModel>() {

    override val viewModel: SendViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSendBinding
        get() = FragmentSendBinding::inflate

    val isEdgeToEdge: Boolean
        get() = true

    val isBottomNavigationVisible: Boolean
        get() = false

    /**
     * Lazy because requireContext throws before the fragment is attached; it resolves once, on
     * first use from the insets callback.
     */
    private val contentSpacing by lazy { requireContext().getDimension(R.dimen.space_16).toInt() }

    /**
     * Built once on first use, so it keeps the currency symbol read at that moment even if
     * viewModel.currency changes later.
     */
    private val amountHintStyle by lazy {
        TextDrawable(
            requireContext(),
            viewModel.currency.symbol,
            requireContext().getDimension(R.dimen.text_h2_24),
            R.attr.text_icons_gray_500,
            FontWeight.MEDIUM
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same EditText is given to percentInput, gets the percent focus listener, and is the
        // target of amountFlow text and the decimal filters set below.
        val amountEditText = binding.fromAlroNix.findViewById<EditText>(R.id.amount_edit_text)
        binding.percentInput.percentClickListener = { viewModel.onPercentClicked(it) }
        binding.percentInput.amountEditText = amountEditText
        amountEditText.onFocusChangeListener = AmountInputPercentFocusListener(binding.percentInput)
        binding.toolbar.setActionButtonImageRes(R.drawable.ic_arrow_back_24)
        binding.toolbar.setActionButtonClickListener { viewModel.onBackPressed() }
        binding.send.setClickListener(viewModel::onSendClicked)
        binding.txFeeView.setClickListener(viewModel::onGasClicked)
        binding.toItem.setClickListener(viewModel::onReceiverClicked)
        binding.clearText.setClickListener(viewModel::onClearClicked)
        binding.pasteButton.setClickListener(viewModel::onPasteClicked)
        binding.toolbar.setNetworkClickListener { viewModel.onNetworkClicked() }
        binding.toolbar.setWalletClickListener { viewModel.onWalletClicked() }
        binding.toSecondText.setClickListener(viewModel::onReceiverExplorerClicked)
        binding.fromAlroNix.setTokenClickListener { viewModel.onTokenClicked() }
        binding.fromAlroNix.setTitleActionClickListener { viewModel.onTitleActionClicked() }
        binding.fromAlroNix.setSubAmountClickListener { viewModel.onSubAmountClicked() }
        binding.fromAlroNix.setOnAmountChangedListener(viewModel::onAmountChanged)

        viewModel.amountFlow.observe(viewLifecycleOwner) {
            amountEditText.setText(it)
        }
        // A null fee hides the fee row entirely; any non-null value shows the row and passes the
        // value to it.
        viewModel.feeFlow.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.txFeeView.isVisible = false
            } else {
                binding.txFeeView.isVisible = true
                binding.txFeeView.setTxFee(it)
            }
        }
        viewModel.receiverStateFlow.observe(viewLifecycleOwner) { setReceiverState(it) }
        viewModel.sendButtonStateFlow.observe(viewLifecycleOwner) { setButtonState(it) }
        viewModel.networkWalletFlow.observe(viewLifecycleOwner) {
            // The subtitle shows the wallet address shortened.
            binding.toolbar.setState(ToolbarState(networkName = it.first.name, networkIconRes = it.first.iconRes,
                shortAddress = it.second.walletAddress.shortenAddress(),
                cover = it.second.cover))
        }
        // The currency symbol is drawn at the end of the amount and the input is limited to two decimals
        viewModel.maxAmountFlow.observe(viewLifecycleOwner) {
            // When true, the currency symbol is drawn at the end and two decimals are allowed;
            // otherwise the symbol is removed and the asset's decimals apply. With no asset yet,
            // this falls back to 0, for example DecimalDigitsInputFilter(0).
            if (it) {
                amountEditText.setCompoundDrawableAtGravity(Gravity.END, amountHintStyle)
                amountEditText.filters = arrayOf(DecimalDigitsInputFilter(2))
            } else {
                amountEditText.setCompoundDrawableAtGravity(Gravity.END, null)
                amountEditText.filters =
                    arrayOf(DecimalDigitsInputFilter(viewModel.assetFlow.value?.decimals ?: 0))
            }
        }
        viewModel.assetFlow.observe(viewLifecycleOwner) {
            // Comparing with false skips the update both when max mode is on and when
            // maxAmountFlow has not emitted yet, since null is not false.
            if (viewModel.maxAmountFlow.value == false) {
                amountEditText.filters = arrayOf(DecimalDigitsInputFilter(it.decimals))
            }
        }

        viewModel.tokenValueFlow.observe(viewLifecycleOwner) {
            binding.fromAlroNix.bind(it, false)
        }
    }

    /**
     * A null state means no receiver is chosen. isInvisible keeps the clear and paste buttons'
     * layout space, so exactly one of them shows without shifting the row.
     */
    private fun setReceiverState(value: SendReceiverState?) {
        binding.clearText.isInvisible = value == null
        binding.pasteButton.isInvisible = value != null
        binding.toAvatar.clipToOutline = true
        val radius = requireActivity().getDimension(R.dimen.space_8)
        binding.toAvatar.outlineProvider = RoundedOutlineProvider(radius, true)

        // The title is formatted with the address name, or an empty string when there is no state
        // or no name.
        binding.toTitle.text =
            requireActivity().getString(R.string.text_send_to, value?.addressName ?: "")

        if (value == null) {
            binding.toMainText.setText(R.string.text_send_address_or_domain)
        } else {
            // Without an address name, the ENS value is shown if present, else the short address;
            // with a name, the short address is shown because the name already appears in the
            // title.
            binding.toMainText.text =
                if (value.addressName == null) value.ens ?: value.shortAddress else value.shortAddress
            binding.toAvatar.loadAddressImageFromInfo(value.address, value.walletCover)
        }

        // A hint is set only when isHintVisible is true; any other case, including a null state,
        // clears it to null.
        binding.toMainText.hint =
            getString(R.string.text_send_address_or_domain).takeIf { value?.isHintVisible == true }

        // Comparing with true makes a null state hide both the avatar and the shimmer.
        binding.toAvatar.isVisible = value?.isToAvatarVisible == true
        binding.toShimmer.root.isVisible = value?.isToShimmerVisible == true
        binding.toMainText.setTextColor(requireContext().resolveThemeColor(R.attr.text_icons_main))
        // Falls back to the theme's gray when the state gives no color or is null.
        binding.toSecondText.setTextColor(
            value?.toSecondTextColor ?: requireContext().resolveThemeColor(R.attr.text_icons_gray_500)
        )
        binding.toSecondText.loadImage(value?.toSecondImageStart, null, null, LeftIconListener(this))
        binding.toSecondText.loadImage(value?.toSecondImageEnd, null, null, RightIconListener(this))

        binding.toSecondText.text = value?.toSecondText ?: ""
    }

    /**
     * LOADING is shown the same as DEFAULT, so the button stays enabled with the send label.
     * DISABLED shows the insufficient-balance text. Any state not listed falls to a disabled
     * button with the send label.
     */
    private fun setButtonState(state: SendButtonState) {
        val stringId = when (state) {
            SendButtonState.DEFAULT, SendButtonState.LOADING -> {
                binding.send.setState(ButtonState.DEFAULT)
                R.string.action_tokens_send
            }
            SendButtonState.DISABLED -> {
                binding.send.setState(ButtonState.DISABLED)
                R.string.swa_btn_insufficient_balance
            }
            SendButtonState.WATCH_ONLY -> {
                binding.send.setState(ButtonState.WATCH_ONLY)
                R.string.action_wallet_readonly
            }
            else -> {
                binding.send.setState(ButtonState.DISABLED)
                R.string.action_tokens_send
            }
        }
        binding.send.setText(requireContext().getString(stringId))
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        binding.percentInput.applyInsets(insets)

        // If percentInput is hidden, the button sits above the navigation bar; otherwise it sits
        // above the percent input's measured height. Either way contentSpacing is added.
        val bottomMargin = when (!binding.percentInput.isVisible) {
            true -> insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + contentSpacing
            false -> binding.percentInput.measuredHeight + contentSpacing
        }
        binding.send.setMarginsWithDefaults(
            bottomMargin = bottomMargin
        )
        // For example, a 48 px navigation bar and 16 px spacing give a 64 px margin. A 56 px
        // button brings that to 120 px, and the extra spacing gives 136 px of bottom padding.
        // height is 0 until the button has been laid out.
        val sendButtonHeightWithMargins = bottomMargin + binding.send.height
        val sendButtonBottom = sendButtonHeightWithMargins + contentSpacing

        binding.constraint.setPadding(
            binding.constraint.paddingLeft,
            binding.constraint.paddingTop,
            binding.constraint.paddingRight,
            sendButtonBottom
        )

        // The base class still receives the insets after the local margins and padding are set.
        return super.onApplyWindowInsets(v, insets)
    }

    /**
     * Listens under the four result keys used by child screens and hands those results to the view
     * model. This is done once per fragment instance here, not each time the view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenForFragmentResult("token", viewModel)
        listenForFragmentResult("receiver", viewModel)
        listenForFragmentResult("send_scan_request", viewModel)
        listenForFragmentResult("warning_message", viewModel)
    }
}
