/*
 * Runs the swap screen: it wires the toolbar, the two token pickers, the percent input, the swap
 * button and the info list to three view models and the settings repositories. Every source
 * (LiveData, flows, settings) only emits a Unit signal into inputFlow and carries no data. A 100
 * ms debounced pipeline then calls buildUiState, which re-reads every source's current value into
 * one NewSwapUiState, and applyUiState binds that state to the views. The cached isFusionMode flag
 * and inputFlow are the state shared across rebuilds. The controller must be built once the
 * fragment has a view, because its init block uses viewLifecycleOwner and requireContext.
 */
package app.swap2

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.token.PegType
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.feature.swap.impl.SwapFragment
import io.lanrerex.android.feature.swap.impl.databinding.FragmentSwapBinding
import app.swap.ButtonState
import app.swap.ButtonStateZeroAmount
import app.swap.ErrorMessageState
import app.swap.LoadingState
import app.swap.QuoteStatus
import app.quote.FusionQuoteItem
import app.swap.isError
import app.swap.preview
import app.swap.tokenPeg
import app.ui.adapter.PayloadDiffCallback
import ui.cells.ChipItem
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.analytics3.AllNetworksWalletToolbarViewModel
import app.analytics3.ConnectWalletAction
import app.analytics3.NetworkSwitchAction
import app.analytics3.ToolbarStateObserver
import app.analytics3.ToolbarStateSetter
import app.util4.ScrollAttachment
import app.common.ext.getDimensionPixelSize
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.input.DecimalInputFilter
import app.ui.gas.AmountInputPercentFocusListener
import app.swap2.BalanceRefresher
import app.amount.AmountListenerBinder
import app.numberformat.NumberFormatter
import ui.cells.TokenValueCell
import ui.cells.WalletItem
import ui.cells.ExpandableSwapDelegate
import ui.cells.TxFeeDelegate
import cells.generateKeyValueDelegate
import app.diff.FeeItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellExpandableSwapOnlyBinding
import io.lanrerex.android.core.ui.databinding.CellTxFeeBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Holds the screen's views and view models and does all wiring in init, so constructing it is
 * enough to start the screen; the toolbar view model and appearance repository are only used there
 * and are not kept as properties.
 */
internal class SwapController(
    val fragment: SwapFragment,
    val binding: FragmentSwapBinding,
    val quotesViewModel: IxtaTorViewModel,
    internal val presetsViewModel: PresetsQueryViewModel,
    val swapViewModel: SwapViewModel,
    toolbarViewModel: AllNetworksWalletToolbarViewModel,
    val appSettingsRepository: AppSettingsRepository,
    appearanceSettingsRepository: AppearanceSettingsRepository,
) {
    /**
     * requireContext throws if the fragment is not attached, so the context is taken once at
     * construction and reused for colors and strings.
     */
    val context = fragment.requireContext()
    /**
     * Cached mode used by buildUiState when quoteResults is null, so the list keeps its last mode
     * until a new result decides it; each rebuild overwrites it.
     */
    var isFusionMode: Boolean = false

    /**
     * Lazy, but forced in init when it is set on the list, so applyUiState always fills the same
     * adapter instance.
     */
    val tokenListAdapter = lazy {
        FallbackAdapter(PayloadDiffCallback<Any>()).apply {
            // The screen's rows: the quote cell (a tap opens or closes its details), key-value rows
            // and the quote's gas row.
            delegates.addDelegate(
                adapterDelegateViewBinding<WalletItem, Any, CellExpandableSwapOnlyBinding>(
                    { inflater, parent -> CellExpandableSwapOnlyBinding.inflate(inflater, parent, false) },
                    block = ExpandableSwapDelegate { quotesViewModel.detailsExpanded.value = !quotesViewModel.detailsExpanded.value },
                )
            )
            // A row's clickableId picks the tap's target: 2 the slippage options, 3 the Fusion info.
            delegates.addDelegate(generateKeyValueDelegate(0, FusionInfoAction(this@SwapController)))
            // The network fee row from the quote, with a no-op tap handler.
            delegates.addDelegate(
                adapterDelegateViewBinding<FeeItem, Any, CellTxFeeBinding>(
                    { inflater, parent -> CellTxFeeBinding.inflate(inflater, parent, false) },
                    block = TxFeeDelegate {},
                )
            )
        }
    }
    /**
     * A pure "recompute" signal: with one extra slot and DROP_OLDEST, tryEmit always succeeds
     * without suspending, and a burst of signals collapses to one pending signal.
     */
    val inputFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        binding.toolbar.apply {
            // Both toolbar click handlers share the toolbar view model and tag their events with
            // the Swap screen.
            setNetworkClickListener(
                ConnectWalletAction(
                    toolbar = this,
                    viewModel = toolbarViewModel,
                    screen = AnalyticsEvent.Screen.Swap,
                )
            )
            setWalletClickListener(
                NetworkSwitchAction(
                    toolbar = this,
                    viewModel = toolbarViewModel,
                    screen = AnalyticsEvent.Screen.Swap
                )
            )
            // The toolbar's screen state is pushed into the toolbar through ToolbarStateSetter.
            toolbarViewModel.getScreenState().observe(
                fragment,
                ToolbarStateObserver(ToolbarStateSetter(this))
            )
            // Links scrolling of the token list to the toolbar.
            ScrollAttachment(fragment, 2).attach(binding.list, listOf(this))

            setActionButtonImageRes(io.lanrerex.android.R.drawable.ic_arrow_back_24)
            // The action button's tap goes to BalanceRefresher with the swap view model.
            setActionButtonClickListener(BalanceRefresher(swapViewModel))
        }
        // Setting the adapter here forces the lazy value before any observer can reach
        // applyUiState.
        binding.list.adapter = tokenListAdapter.value
        binding.list.itemAnimator = HolderItemAnimator()

        // Token From Picker
        binding.fromAlroNix.setTitleActionClickListener(PresetsMaxClickHandler(this))
        // The from picker's title action goes to PresetsMaxClickHandler, and its token tap opens
        // the from-side selection.
        binding.fromAlroNix.setTokenClickListener(FromTokenSelectedHandler(this))

        // Token To Picker
        binding.toAlroNix.setTokenClickListener(ToTokenSelectedHandler(this))
        // One AmountTextUpdater is bound for the view's lifetime and receives every picker event
        // from the presets view model.
        presetsViewModel.alroNixEvents.observe(fragment.viewLifecycleOwner, AmountTextUpdater(this)::invoke)

        binding.changeTokensBtn.setOnClickListener {
            // Passes the current to-token's address as the new from token; with no to token, an
            // empty address is passed.
            presetsViewModel.updateFromToken(presetsViewModel.toTokenInput.value?.address ?: "")
        }

        // The IME action on the amount field is handled by ClearFocusOnDoneListener.
        binding.fromAlroNix.editText.setOnEditorActionListener(ClearFocusOnDoneListener(this))

        // Each query built from the picked tokens and the typed amount asks for quotes.
        presetsViewModel.quoteQueryFlow.onEach(QuoteQueryHandler(this)).launchIn(fragment.viewLifecycleOwner.lifecycleScope)

        // The amount listener is posted so that it is set after the root view's current layout pass.
        binding.rootView.post(AmountListenerBinder(this))

        // The swap button's tap is handled by listeners.ViewClickListener with this controller.
        binding.swapButton.setOnClickListener(listeners.ViewClickListener(2, this))

        binding.percentInput.apply {
            // Percent taps go straight to the presets view model, and the amount field is handed
            // over for the percent input to work with; its focus changes are reported to that
            // input.
            percentClickListener = PercentClickFunctionAdapter(presetsViewModel)
            amountEditText = binding.fromAlroNix.editText
            binding.fromAlroNix.editText
                .setOnFocusChangeListener(AmountInputPercentFocusListener(this))
        }

        // Every observed value triggers a rebuild of the screen state
        observeLiveData(this, presetsViewModel.toTokenSelectionLive)

        observeLiveData(this, presetsViewModel.fromTokenSelectionLive)

        observeLiveData(this, presetsViewModel.balanceState)

        observeLiveData(this, quotesViewModel.buttonState)

        observeLiveData(this, quotesViewModel.slippageStatus)

        observeLiveData(this, quotesViewModel.slippage)

        // detailsExpanded is a flow rather than LiveData, so it is collected here and forwarded as
        // a plain trigger. It runs in the view lifecycle's scope.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            quotesViewModel.detailsExpanded.collect { inputFlow.emit(Unit) }
        }

        observeLiveData(this, swapViewModel.uiState)

        // The hide-balances flow is turned into LiveData so it is observed with the same view
        // lifecycle as the other sources.
        observeLiveData(this, appearanceSettingsRepository.hideBalancesFlow.asLiveData())

        // Milliseconds of quiet needed before a rebuild, shared by both pipelines below.
        val debouncePeriod: Long = 100

        // onStart emits one signal so the screen is built even if no source fires; debounce keeps
        // only the last signal of each burst; distinctUntilChanged skips applyUiState when the
        // rebuilt state equals the previous one. For example, three signals 30 ms apart give one
        // rebuild 100 ms after the last.
        inputFlow
            .onStart { emit(Unit) }
            .debounce(debouncePeriod)
            .map { buildUiState(this) }
            .distinctUntilChanged()
            .onEach { applyUiState(this, it) }
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

        // A one-shot extra rebuild: the first settled burst is dropped, and after the second
        // settled burst one more signal is emitted, then this pipeline completes. The onStart
        // signal above belongs only to that collector and is not counted here. Example: initial
        // LiveData deliveries settle at 100 ms and are dropped; the next burst settles, triggers
        // one extra signal, and the pipeline ends.
        inputFlow
            .debounce(debouncePeriod)
            .drop(1)
            .take(1)
            .onEach { inputFlow.tryEmit(Unit) }
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

        // Amount input, search query and quote result changes only signal a rebuild; buildUiState
        // reads their values itself.
        presetsViewModel.amountInputState
            .observe(fragment.viewLifecycleOwner) { inputFlow.tryEmit(Unit) }

        presetsViewModel.searchQuery.asLiveData()
            .observe(fragment.viewLifecycleOwner) { inputFlow.tryEmit(Unit) }

        quotesViewModel.quoteResults
            .asLiveData()
            .observe(fragment.viewLifecycleOwner) { inputFlow.tryEmit(Unit) }
    }

    /**
     * Shared enabled look used by several button states; it clears any progress icon left by the
     * Loading state.
     */
    fun enableButton() {
        binding.apply {
            swapButton.apply {
                isEnabled = true
                setTextColor(context.getColor(R.color.btn_text_color))
                setBackgroundResource(R.drawable.btn_bkg_main_gradient)
                setIcon(null)
            }
        }
    }

    /**
     * Shared disabled look; like enableButton it also clears the icon.
     */
    fun disableButton() {
        binding.apply {
            swapButton.apply {
                isEnabled = false
                setTextColor(context.resolveThemeColor(R.attr.text_icons_gray_400))
                setBackgroundResource(R.drawable.btn_bkg_warning)
                setIcon(null)
            }
        }
    }

    companion object {

        /**
         * Builds the whole screen state synchronously from the current values of the view models
         * and settings, ignoring whatever value triggered the rebuild. buttonState must hold a
         * ButtonState, since the cast throws on null or any other type.
         */
        fun buildUiState(controller: SwapController): NewSwapUiState {
            // Retrieve the current state from the ViewModel
            val quoteState = controller.quotesViewModel.buttonState.value as ButtonState
            val fromValue = controller.presetsViewModel.fromTokenSelectionLive.value

            // Determine the appropriate currency for the UI based on settings
            val currencyType = controller.appSettingsRepository.currencyFlow.value
            val currencyValue = currencyType.symbol

            // searchQuery's current value becomes the from side's amount.
            val estimatedAmountToSwap = controller.presetsViewModel.searchQuery.value

            val isLoading = quoteState is LoadingState
            val quoteMetadata = quoteState.preview

            // Calculate the 'from' side value based on quote state and currency
            val parsedValue = if (isLoading || quoteState is ErrorMessageState) {
                ""
            } else {
                if (quoteMetadata.fromFiatAmountFormatted.isBlank()) {
                    currencyValue + "0"
                } else if (quoteMetadata.fromFiatAmountFormatted != "0") {
                    NumberFormatter.withTildePrefix(quoteMetadata.fromFiatAmountFormatted)
                } else {
                    currencyValue + "0"
                }
            }

            // With no from token selected, this falls back to empty strings, a "0.0" balance, 0
            // decimals and NotPegged.
            val fromContentState = SelectedToken(
                fromValue?.address ?: "",
                fromValue?.code ?: "",
                fromValue?.name ?: "",
                fromValue?.getTokenImage(),
                fromValue?.assetModel?.formattedBalance ?: "0.0",
                estimatedAmountToSwap,
                parsedValue,
                fromValue?.decimals ?: 0,
                fromValue?.tokenPeg ?: PegType.NotPegged.INSTANCE
            )

            val toValue = controller.presetsViewModel.toTokenSelectionLive.value

            // The 'to' amounts are shown only when the quote has no error
            val isMissingTokenError = !quoteState.isError()
            val toAvailableBalance = if (!isMissingTokenError) {
                ""
            } else {
                quoteMetadata.toAmount
            }
            val toTokenValue: CharSequence = if (!isMissingTokenError) {
                ""
            } else {
                quoteMetadata.toFiatAmountFormatted
            }

            // The to side uses the same defaults as the from side, but takes its amount and fiat
            // text from the quote.
            val toContentState = SelectedToken(
                toValue?.address ?: "",
                toValue?.code ?: "",
                toValue?.name ?: "",
                toValue?.getTokenImage(),
                toValue?.assetModel?.formattedBalance ?: "0.0",
                toAvailableBalance,
                toTokenValue,
                toValue?.decimals ?: 0,
                toValue?.tokenPeg ?: PegType.NotPegged.INSTANCE
            )

            // Retrieve list items
            val itemsInMode = controller.quotesViewModel.quoteResults.value
            // A non-null result decides the mode by its type. A null result keeps the cached mode,
            // so an earlier FusionQuoteItem followed by null stays in Fusion mode.
            val isHybridFusionMode =
                if (itemsInMode != null) itemsInMode is FusionQuoteItem else controller.isFusionMode
            val listItems: List<Any>

            // Update and cache the current fusion mode state
            if (isHybridFusionMode) {
                // Cached here so later rebuilds with a null result keep Fusion mode.
                controller.isFusionMode = true
                val quoteSourceName = controller.quotesViewModel.slippage.value
                // isFeeFree carries the details-expanded flag; when it is true, the detail rows
                // are listed and the cell's bottom text is dropped.
                val isFeeFree = controller.quotesViewModel.detailsExpanded.value
                val currentFusionStatus =
                    controller.quotesViewModel.slippageStatus.value ?: QuoteStatus.NORMAL

                // A zero-amount state shows no rows at all.
                listItems = if (quoteState !is ButtonStateZeroAmount) {
                    // The wrapped-pair check picks the text layout and which side the price row
                    // names.
                    val isWrappedNative = SwapTextFormatter.isWrappedPair(
                        toContentState,
                        fromContentState
                    )
                    val fromCellTitle = SwapTextFormatter.buildFromSideText(
                        quoteState,
                        toContentState,
                        fromContentState,
                        isWrappedNative
                    )

                    // When collapsed, the quote cell shows the Fusion free text under its title.
                    val bottomText =
                        if (!isFeeFree) SwapTextFormatter.context.getString(R.string.text_fusion_free)
                        else null

                    // The Fusion icon is passed with a null tint, unlike the gas icon in the other
                    // branch.
                    val bottomIcon = SwapTextFormatter.context.getTintedDrawable(
                        R.drawable.ic_swap_mode_fusion_16,
                        null
                    )

                    val errorMessage = quoteState.isError()

                    val tokenValueItem =
                        WalletItem(fromCellTitle, bottomText, isFeeFree, bottomIcon, errorMessage)

                    // Expanded gives four rows in the order quote cell, slippage, network fee,
                    // price; collapsed gives only the quote cell.
                    if (isFeeFree) {
                        val toCellTitle = SwapTextFormatter.buildSideText(
                            quoteState,
                            toContentState,
                            fromContentState,
                            isWrappedNative
                        )
                        val priceSide = if (isWrappedNative) fromContentState else toContentState

                        val ctx = SwapTextFormatter.context
                        // API 24+ reads the first locale of the list; older versions use the
                        // single deprecated locale field.
                        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ctx.resources.configuration.locales[0]
                        } else {
                            ctx.resources.configuration.locale
                        }
                        // Formats the unit label, for example ticker ETH gives "1 ETH".
                        val priceText = java.lang.String.format(text, "1 %s", priceSide.tokenTicker)
                        val extractPadding = SwapTextFormatter.context
                            .getDimensionPixelSize(io.lanrerex.android.R.dimen.space_4)
                        // The price value is hidden while loading, so only the key is shown.
                        val priceItem = ChipItem(
                            keyText = priceText,
                            valueText = if (isLoading) null else toCellTitle,
                            bkgAttrColor = R.attr.bg_2ry,
                            additionalPaddingBottom = extractPadding
                        )

                        val chipSubTitle =
                            if (isLoading) null else quoteSourceName

                        // Picks the icon by enum position, so reordering QuoteStatus changes which
                        // status gets the dot (1) or the warning sign (2); any other position
                        // shows no icon.
                        val heightPixels = when (currentFusionStatus.ordinal) {
                            1 -> Image.ofDrawableResAndTint(
                                R.drawable.ic_dot,
                                SwapTextFormatter.context.resolveThemeColor(R.attr.bg_warning)
                            )
                            2 -> Image.ofDrawableResAndTint(
                                R.drawable.ic_warning_sign_16,
                                SwapTextFormatter.context.resolveThemeColor(R.attr.bg_warning)
                            )
                            else -> null
                        }

                        // The clickableId ties this row's tap to the slippage target of the
                        // key-value delegate set up in the adapter.
                        val chipItem = ChipItem(
                            keyText = SwapTextFormatter.context.getText(R.string.text_slippage_key),
                            valueText = chipSubTitle,
                            valueColorAttr = R.attr.static_brand,
                            valueImageStart = heightPixels,
                            clickableId = 2,
                            bkgAttrColor = R.attr.bg_2ry
                        )

                        // In Fusion mode the network fee row is fixed text and an icon, not taken
                        // from the quote, and its clickableId 3 opens the Fusion info.
                        val gasTitle = SwapTextFormatter.context.getString(R.string.title_network_fee)
                        val gasValue = SwapTextFormatter.context.getString(R.string.text_fusion_free)
                        val gasImage = Image.ofDrawableRes(R.drawable.ic_swap_mode_fusion_16)

                        val gasItem = ChipItem(
                            keyText = gasTitle,
                            valueText = gasValue,
                            valueImageStart = gasImage,
                            clickableId = 3,
                            bkgAttrColor = R.attr.bg_2ry
                        )


                        listOf(tokenValueItem, chipItem, gasItem, priceItem)
                    } else {
                        listOf(tokenValueItem)
                    }
                } else {
                    listOf()
                }
            } else {
                // Leaving Fusion mode is cached so a later null result stays in this mode.
                controller.isFusionMode = false
                val isFeeFree = controller.quotesViewModel.detailsExpanded.value
                val quoteSourceName = controller.quotesViewModel.slippage.value
                val currentFusionStatus =
                    controller.quotesViewModel.slippageStatus.value ?: QuoteStatus.NORMAL

                listItems = if (quoteState !is ButtonStateZeroAmount) {
                    val isWrappedNative = SwapTextFormatter.isWrappedPair(
                        toContentState,
                        fromContentState
                    )
                    val fromCellTitle = SwapTextFormatter.buildFromSideText(
                        quoteState,
                        toContentState,
                        fromContentState,
                        isWrappedNative
                    )
                    val toCellTitle = SwapTextFormatter.buildSideText(
                        quoteState,
                        toContentState,
                        fromContentState,
                        isWrappedNative
                    )

                    // The collapsed cell shows the quote's fee text; with no quote it shows none.
                    val bottomText =
                        if (!isFeeFree) quoteMetadata.quote?.fee1Text else null

                    // The gas icon is tinted with the main text color.
                    val bottomIcon = SwapTextFormatter.context.getTintedDrawable(
                        R.drawable.ic_gas_16,
                        SwapTextFormatter.context.resolveThemeColor(
                            R.attr.text_icons_main
                        )
                    )

                    val errorMessage = quoteState.isError()

                    val tokenValueItem =
                        WalletItem(fromCellTitle, bottomText, isFeeFree, bottomIcon, errorMessage)

                    // Same expanded layout as the Fusion branch, except the fee row comes from the
                    // quote.
                    if (isFeeFree) {
                        val priceSide = if (isWrappedNative) fromContentState else toContentState

                        val ctx = SwapTextFormatter.context
                        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ctx.resources.configuration.locales[0]
                        } else {
                            ctx.resources.configuration.locale
                        }
                        val priceText = java.lang.String.format(text, "1 %s", priceSide.tokenTicker)
                        val extractPadding = SwapTextFormatter.context
                            .getDimensionPixelSize(io.lanrerex.android.R.dimen.space_4)
                        val priceItem = ChipItem(
                            keyText = priceText,
                            valueText = if (isLoading) null else toCellTitle,
                            bkgAttrColor = R.attr.bg_2ry,
                            additionalPaddingBottom = extractPadding
                        )

                        val chipSubTitle =
                            if (isLoading) null else quoteSourceName

                        val heightPixels = when (currentFusionStatus.ordinal) {
                            1 -> Image.ofDrawableResAndTint(
                                R.drawable.ic_dot,
                                SwapTextFormatter.context.resolveThemeColor(R.attr.bg_warning)
                            )
                            2 -> Image.ofDrawableResAndTint(
                                R.drawable.ic_warning_sign_16,
                                SwapTextFormatter.context.resolveThemeColor(R.attr.bg_warning)
                            )
                            else -> null
                        }

                        val chipItem = ChipItem(
                            keyText = SwapTextFormatter.context.getText(R.string.text_slippage_key),
                            valueText = chipSubTitle,
                            valueColorAttr = R.attr.static_brand,
                            valueImageStart = heightPixels,
                            clickableId = 2,
                            bkgAttrColor = R.attr.bg_2ry
                        )

                        // The quote's own gas row joins the group with the group's background.
                        val gasItem = quoteMetadata.quote?.copy(
                            backgroundColor = SwapTextFormatter.context.resolveThemeColor(
                                R.attr.bg_2ry
                            )
                        )

                        // Without a quote, the fee row is left out and three rows remain.
                        if (gasItem == null) {
                            listOf(tokenValueItem, chipItem, priceItem)
                        } else {
                            listOf(tokenValueItem, chipItem, gasItem, priceItem)
                        }
                    } else {
                        listOf(tokenValueItem)
                    }
                } else {
                    listOf()
                }
            }

            // Build action button state
            val actionButtonState =
                SwapTextFormatter.toButtonState(quoteState, controller.swapViewModel.uiState.value)

            val finalStateToReturn = NewSwapUiState(
                fromToken = fromContentState,
                toToken = toContentState,
                infoEntries = listItems,
                buttonState = actionButtonState
            )

            // Only a SpannableString to-fiat text is processed. Old PriceImpactSpans are removed
            // first so repeated rebuilds of the same text do not stack them. A new one then covers
            // from 0 to the end of the last color span; for example, a last color span ending at
            // 12 gives a PriceImpactSpan over 0 to 12. Text with no color span gets none.
            if (toTokenValue is SpannableString) {
                toTokenValue.getSpans(0, toTokenValue.length, PriceImpactSpan::class.java)
                    .forEach { toTokenValue.removeSpan(it) }
                toTokenValue.getSpans(
                    0,
                    toTokenValue.length,
                    ForegroundColorSpan::class.java
                ).let { colorSpans ->
                    val colorSpan = colorSpans.lastOrNull() ?: return@let
                    // Despite its name, this is the end offset of the last color span.
                    val spanStart = toTokenValue.getSpanEnd(colorSpan)
                    toTokenValue.setSpan(
                        PriceImpactSpan(controller, colorSpan), 0, spanStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return finalStateToReturn
        }

        /**
         * Pushes one state into the views; it runs in the view lifecycle scope, on the main
         * thread. The Fusion flag here comes from the fragment, not from the controller's cached
         * isFusionMode.
         */
        fun applyUiState(controller: SwapController, state: NewSwapUiState) {
            val isButtonLoading = state.buttonState is SwapButtonState.Hidden
            val isFusionMode = controller.fragment.isFusionEnabled.invoke()

            // The from side is bound as editable input, and the to side gets the loading flag
            // taken from the Hidden button state.
            controller.binding.fromAlroNix.bind(
                item = SwapTextFormatter.toSwapItem(state.fromToken, true, false, isFusionMode),
                blurred = false
            )
            controller.binding.toAlroNix.bind(
                item = SwapTextFormatter.toSwapItem(state.toToken, false, isButtonLoading, isFusionMode),
                blurred = false
            )

            // Apply token limit according to tokens decimal
            val editTextFilters = controller.binding.fromAlroNix.editText.filters
            val lengthFilter = editTextFilters.firstOrNull() as? DecimalInputFilter
            if (lengthFilter == null ||
                lengthFilter.decimals != state.fromToken.decimals
            ) {
                controller.binding.fromAlroNix.editText.filters = arrayOf(DecimalInputFilter(state.fromToken.decimals))
            }

            // Set actions buttons state
            controller.binding.changeTokensBtn.isEnabled = state.buttonState !is SwapButtonState.Hidden
            controller.binding.loadingButt.isInvisible = state.buttonState !is SwapButtonState.Hidden
            controller.binding.swapButton.isInvisible = state.buttonState is SwapButtonState.Hidden
            when (state.buttonState) {
                SwapButtonState.NoWallet -> {
                    controller.enableButton()
                    controller.binding.swapButton.setText(R.string.action_add_wallet)
                }

                SwapButtonState.NoBalance -> {
                    controller.enableButton()
                    controller.binding.swapButton.text = controller.context.getString(
                        R.string.swap_unlock_btn,
                        state.fromToken.tokenTicker
                    )
                }

                SwapButtonState.WarningHidden -> {
                    controller.enableButton()
                    controller.binding.swapButton.setText(R.string.actions_tokens_swap_permit)
                }

                // The progress icon is set with no tint so the drawable keeps its own colors. If
                // the drawable is not an AnimatedVectorDrawable, the cast gives null, so no icon
                // is shown and nothing is started.
                SwapButtonState.Loading -> {
                    controller.binding.swapButton.isEnabled = false
                    controller.binding.swapButton.setText(R.string.swap_approving)
                    controller.binding.swapButton.setTextColor(
                        controller.context.resolveThemeColor(R.attr.text_icons_gray_400)
                    )
                    controller.binding.swapButton.setBackgroundResource(R.drawable.btn_bkg_warning)
                    val progressDrawable = ContextCompat.getDrawable(
                        controller.context,
                        R.drawable.ic_progress_bar_animated
                    ) as? AnimatedVectorDrawable
                    controller.binding.swapButton.setIconTint(null)
                    controller.binding.swapButton.setIcon(progressDrawable)
                    progressDrawable?.start()
                }

                // The button text is left as it was, since the button is invisible in this state.
                SwapButtonState.Hidden -> {
                    controller.binding.swapButton.isEnabled = false
                    controller.binding.swapButton.setIcon(null)
                }

                SwapButtonState.Ready -> {
                    controller.disableButton()
                    controller.binding.swapButton.setText(R.string.swa_btn_insufficient_balance)
                }

                SwapButtonState.WarningVisible -> {
                    controller.enableButton()
                    controller.binding.swapButton.setText(R.string.action_tokens_swap)
                }

                SwapButtonState.Unavailable -> {
                    controller.disableButton()
                    controller.binding.swapButton.setText(R.string.action_tokens_swap)
                }

                // Stays clickable, but with brand-colored text on a text-style background.
                SwapButtonState.Disabled -> {
                    controller.binding.swapButton.isEnabled = true
                    controller.binding.swapButton.setTextColor(
                        controller.context.resolveThemeColor(R.attr.static_brand)
                    )
                    controller.binding.swapButton.setBackgroundResource(R.drawable.btn_bkg_text_primary)
                    controller.binding.swapButton.setIcon(null)
                    controller.binding.swapButton.setText(R.string.action_wallet_readonly)
                }

                is SwapButtonState.Error -> {
                    controller.binding.swapButton.isEnabled = true
                    controller.binding.swapButton.setTextColor(
                        controller.context.resolveThemeColor(R.attr.text_icons_gray_400)
                    )
                    controller.binding.swapButton.setBackgroundResource(R.drawable.btn_bkg_disabled)
                    controller.binding.swapButton.setIcon(null)
                    controller.binding.swapButton.text = state.buttonState.message
                }
            }

            // The list rows are set last, after the pickers and button are bound.
            controller.tokenListAdapter.value.items = state.infoEntries
        }

        /**
         * Each value delivered, including the one delivered when the observer becomes active, only
         * signals a rebuild; the value itself is ignored because buildUiState re-reads it.
         */
        fun observeLiveData(output: SwapController, liveData: LiveData<*>) = liveData.observe(
            output.fragment.viewLifecycleOwner,
        ) { output.inputFlow.tryEmit(Unit) }
    }
}
