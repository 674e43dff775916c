package io.lanrerex.android.presentation.ui.send.main

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.common.ext.MathPrecision
import app.common.ext.readClipboardText
import app.common.ext.resolveThemeColor
import app.common.ext.shortenAddress
import app.diff.FeeItem
import app.gas.GasScope
import app.gas.storage.PridaVoRepositoryImpl
import app.gas3.SelectedGasPriceUseCaseImpl
import app.navigation2.SendNavigator
import app.navigation3.Directions
import app.navigation3.ToAddressBookPickerDirections
import app.navigation3.ToQuabeMexDirections
import app.navigation3.ToTokensPickerDirections
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.send.Asset
import app.send.NFTSendModel
import app.send.TokenSendModel
import app.send.flow.OnClearClickedHandler
import app.send.flow.OnMaxClickedHandler
import app.send.flow.SendReceiverState
import app.send.flow.ToConfirmDirections
import app.send.flow.TokenItemFlow
import app.send.flow.onPercentClickedCoroutine
import app.send2.AddressSendService
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery
import app.util4.isHexAddress
import app.wallet.dao.WalletRecordDao
import app.wallet.usecase.BalanceSync
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.design.customViews.AmountInputPercentView.PercentOption
import io.lanrerex.android.domain.send.api.model.AddressSendModel
import io.lanrerex.android.domain.send.api.model.PaymentRequest
import io.lanrerex.android.feature.picker.tokens.AlroNixParams
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments
import io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationData
import java.math.BigDecimal
import java.math.MathContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import nft.mapper.NftAssetMapper
import ui.cells.TokenValueCell
import warning.WarningType

/**
 * The send screen: the selected wallet and network, the token, the receiver (pasted, picked,
 * scanned or from the link that opened the screen), the amount and the network fee; a valid form
 * goes on to the confirmation screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SendViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
    private val appSettings: AppSettingsRepository,
    private val walletsRepository: wallets.WalletsRepository,
    val tokenQuery: TokenQuery,
    val pridaVo: PridaVoRepositoryImpl,
    private val selectedGas: SelectedGasPriceUseCaseImpl,
    val addressSendService: AddressSendService,
    private val balanceSync: BalanceSync,
    val analytics: AnalyticsTracker,
    private val nftRepository: WalletRecordDao,
) : BaseViewModel() {

    enum class SendButtonState { DEFAULT, LOADING, DISABLED, WATCH_ONLY, INACTIVE }

    private val args: SendFragmentParams? = savedStateHandle["send_args"]

    val context: Context get() = application
    val currency get() = appSettings.currencyFlow.value

    private val network = appSettings.networkFlow

    /** The selected wallet, re-read when another one is picked. */
    val walletFlow = appSettings.currentWalletAddressFlow.filterNotNull()
        .map { walletsRepository.getWalletOrNullAsync(it) }.filterNotNull()

    /** Token address per chain, chosen in the token picker or given by the link. */
    private val tokenAddress = MutableStateFlow<String?>(args?.assetAddress)

    /** The stored id of the NFT picked in the token picker or given by the link: sent instead of a token. */
    private val nftId = MutableStateFlow(args?.nftId)

    val selectedAsset = MutableStateFlow<Asset?>(null)
    val assetFlow: LiveData<Asset> = selectedAsset.filterNotNull().asLiveData()

    val addressFlow = MutableStateFlow<AddressSendModel?>(null)

    /** The amount as typed, in the token, or in the app currency while [isFiatMode] is on. */
    private val amountState = MutableStateFlow<BigDecimal?>(null)

    /** The amount field's text, so the token cell never rewrites what is being typed. */
    private val typedText = MutableStateFlow("")

    /** Text put into the amount field from outside the keyboard (max, percent, link). */
    private val amountText = androidx.lifecycle.MutableLiveData<String>()
    val amountFlow: LiveData<String> = amountText

    val isFiatMode = MutableStateFlow(false)
    val maxAmountFlow: LiveData<Boolean> = isFiatMode.asLiveData()

    private val fee = MutableStateFlow<GasFee?>(null)

    val networkWalletFlow: LiveData<Pair<NetworkConfig, WalletData>> =
        combine(network, walletFlow) { n, w -> n to w }.asLiveData()

    val receiverStateFlow: LiveData<SendReceiverState?> = addressFlow.map { it?.toState() }.asLiveData()

    val feeFlow: LiveData<FeeItem?> = combine(fee, network) { f, n -> f?.let { feeItem(it, n) } }.asLiveData()

    val tokenValueFlow: LiveData<TokenValueCell> =
        combine(selectedAsset.filterNotNull(), amountState, typedText, isFiatMode) { asset, amount, text, fiat ->
            tokenCell(asset, amount, text, fiat)
        }.asLiveData()

    val sendButtonStateFlow: LiveData<SendButtonState> =
        combine(selectedAsset, amountState, addressFlow, walletFlow, fee) { asset, _, receiver, wallet, _ ->
            buttonState(asset, receiver, wallet)
        }.asLiveData()

    init {
        // The arguments' amount waits for the token, which the flow below loads, so it runs apart.
        launchJob { initFromArgs() }
        launchJob {
            combine(network, walletFlow, combine(tokenAddress, nftId, ::Pair)) { n, w, pick -> Triple(n, w, pick) }
                .flatMapLatest { (n, w, pick) ->
                    val (t, nft) = pick
                    flow {
                        if (nft != null) {
                            val item = nftRepository.getNftItem(w.walletAddress, nft) ?: return@flow
                            // The NFT's own network carries the transfer.
                            if (item.chainId != n.chainId) appSettings.network = NetworkConfig.fromChainId(item.chainId)
                            emit(NFTSendModel(NftAssetMapper.toDetailsUiItem(item)))
                            return@flow
                        }
                        // The balance shown is the node's, fetched when the screen or its wallet or network changes.
                        runCatching { balanceSync.sync(n, w.walletAddress) }
                        emitAll(TokenItemFlow(tokenQuery.observeTokens(n, t ?: n.nativeToken.address, w.walletAddress, false)))
                    }
                }
                .onEach { selectedAsset.value = it }
                .collect {}
        }
        // The fee is the one selected for sends on the network (the fee settings set it; else the
        // network's default), following the node's prices.
        launchJob {
            network.collectLatest { n ->
                runCatching { pridaVo.refresh(n) }
                selectedGas.getSelectedPridaVoFlow(GasScope.SEND, n).catch { }.collect { fee.value = it }
            }
        }
    }

    private suspend fun initFromArgs() {
        val args = args ?: return
        args.paymentRequest?.let { onPaymentRequested(it); return }
        args.chainId?.let { selectNetwork(NetworkConfig.fromChainId(it), args.assetAddress) }
        args.receiverAddress?.let { checkReceiveAddress(it) }
        // An NFT is sent whole.
        args.nftId?.let { setAmount(BigDecimal.ONE) }
        args.amountWei?.let { wei ->
            val decimals = selectedAsset.filterNotNull().first().decimals
            setAmount(BigDecimal(wei).movePointLeft(decimals))
        }
    }

    private suspend fun onPaymentRequested(request: PaymentRequest) {
        selectNetwork(NetworkConfig.fromChainId(request.chainId), request.tokenAddress)
        checkReceiveAddress(request.receiveAddress)
        // As with amountWei: the amount waits for the token, whose decimals the field's filter takes
        // (before it, the field takes whole numbers only and would drop "0.25").
        request.amount.toBigDecimalOrNull()?.let { selectedAsset.filterNotNull().first(); setAmount(it) }
    }

    fun selectNetwork(chain: NetworkConfig, tokenAddress: String?) {
        appSettings.network = chain
        this.tokenAddress.value = tokenAddress
    }

    /**
     * Resolves what was pasted, scanned or linked: an address (own wallet, contact or plain), a
     * domain name, or a contact's name; anything else is shown as invalid.
     */
    suspend fun checkReceiveAddress(input: String) {
        val text = input.trim()
        if (text.isEmpty()) return
        addressFlow.value = AddressSendModel("", null, null, "", null, WarningType.LOADING, "", null, false)
        val model = runCatching {
            if (text.isHexAddress()) addressSendService.resolveAddress(text, null)
            else addressSendService.validateAddress(text) ?: addressSendService.findAddressByName(text)
        }.getOrNull()
        applyAddressModel(model ?: AddressSendModel("", null, null, text, null, WarningType.INVALID, "", null, false))
    }

    fun applyAddressModel(model: AddressSendModel?) {
        addressFlow.value = model
    }

    fun onAmountChanged(editable: Editable?) {
        typedText.value = editable?.toString().orEmpty()
        amountState.value = editable?.toString()?.toBigDecimalOrNull()
    }

    fun getCurrentAmount(): BigDecimal? = amountState.value

    fun setAmount(amount: BigDecimal) {
        val text = amount.stripTrailingZeros().toPlainString()
        amountState.value = amount
        typedText.value = text
        amountText.postValue(text)
    }

    fun applyAmount(amount: BigDecimal?) {
        amount?.let { setAmount(it) }
    }

    /** The token amount the form stands for: the typed amount, or the fiat amount divided by the price. */
    private fun tokenAmount(asset: Asset, amount: BigDecimal?): BigDecimal? = when {
        amount == null -> null
        !isFiatMode.value -> amount
        asset.rate.signum() == 0 -> BigDecimal.ZERO
        else -> amount.divide(asset.rate, MathContext.DECIMAL64)
    }

    /**
     * The whole balance; for the network's own coin the fee is kept back.
     */
    suspend fun getMaxAmount(): BigDecimal {
        val asset = selectedAsset.filterNotNull().first()
        val n = network.value
        val feeCost = fee.value?.takeIf { asset.address.equals(n.nativeToken.address, true) }
            ?.let { cost(it, n) } ?: BigDecimal.ZERO
        val max = (asset.balance - feeCost).max(BigDecimal.ZERO)
        return if (isFiatMode.value) max.multiply(asset.rate) else max
    }

    fun onPercentClicked(percent: PercentOption) {
        launchJob { onPercentClickedCoroutine(this@SendViewModel, percent) }
    }

    fun onTitleActionClicked() {
        launchJob { OnMaxClickedHandler(this@SendViewModel).run() }
    }

    /** Switches the amount between the token and the app currency, keeping the typed number. */
    fun onSubAmountClicked() {
        isFiatMode.value = !isFiatMode.value
        applyAmount(amountState.value)
    }

    fun onClearClicked() {
        launchJob { OnClearClickedHandler(this@SendViewModel).run() }
    }

    fun onPasteClicked() {
        val text = context.readClipboardText(false)?.toString() ?: return
        launchJob { checkReceiveAddress(text) }
    }

    fun onReceiverClicked() = navigate(ToAddressBookPickerDirections())

    fun onReceiverExplorerClicked() {
        val address = addressFlow.value?.address?.takeIf { it.isNotEmpty() } ?: return
        navigate(Directions.toWebView("${network.value.explorerUrl}/address/$address"))
    }

    fun onTokenClicked() = navigate(
        ToTokensPickerDirections(AlroNixParams("send", AnalyticsEvent.Screen.Send, "token"))
    )

    fun onNetworkClicked() = navigate(Directions.createFromScreen(AnalyticsEvent.Screen.Send))

    fun onWalletClicked() = navigate(ToQuabeMexDirections(QuabeMexArguments(AnalyticsEvent.Screen.Send)))

    /** The fee opens the fee settings, whose pick becomes the send fee. */
    fun onGasClicked() = navigate(SendNavigator().openSendSettings())

    fun onBackPressed() = navigateBack()

    /**
     * Goes to the confirmation with the sender, the receiver, the token amount and the token.
     */
    fun onSendClicked() {
        launchJob {
            val asset = selectedAsset.value ?: return@launchJob
            val receiver = addressFlow.value ?: return@launchJob
            val wallet = walletFlow.first()
            if (buttonState(asset, receiver, wallet) != SendButtonState.DEFAULT) return@launchJob
            val amount = tokenAmount(asset, amountState.value) ?: return@launchJob
            navigate(ToConfirmDirections(SendConfirmationData(wallet, receiver, amount, asset)))
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "token" -> {
                nftId.value = if (result.containsKey("nft_id")) result.getLong("nft_id") else null
                if (nftId.value != null) return setAmount(BigDecimal.ONE)
                val chainId = result.getInt("chainId")
                if (chainId != 0 && chainId != network.value.chainId) appSettings.network = NetworkConfig.fromChainId(chainId)
                tokenAddress.value = result.getString("address")
            }
            "receiver" -> (result.getParcelable<AddressSendModel>("receiver")?.address ?: result.getString("address"))
                ?.let { launchJob { checkReceiveAddress(it) } }
            "send_scan_request" -> result.getString("result")?.let { launchJob { checkReceiveAddress(it) } }
        }
    }

    private fun buttonState(asset: Asset?, receiver: AddressSendModel?, wallet: WalletData?): SendButtonState {
        if (wallet?.isPublicOnly == true) return SendButtonState.WATCH_ONLY
        if (receiver?.receiverType == WarningType.LOADING) return SendButtonState.LOADING
        asset ?: return SendButtonState.INACTIVE
        val amount = tokenAmount(asset, amountState.value)
        if (amount != null && amount > asset.balance) return SendButtonState.DISABLED
        val ready = amount != null && amount.signum() > 0 && fee.value != null &&
            receiver != null && receiver.receiverType != WarningType.INVALID
        return if (ready) SendButtonState.DEFAULT else SendButtonState.INACTIVE
    }

    /** The fee in the network's coin: the gas price (or EIP-1559 max fee) times a transfer's gas. */
    private fun cost(fee: GasFee, n: NetworkConfig): BigDecimal {
        val price = when (fee) {
            is GasFee.Legacy -> fee.value
            is GasFee.Eip1559 -> fee.maxFee
        }
        val gas = if (selectedAsset.value?.address?.equals(n.nativeToken.address, true) != false) 21000 else 65000
        return price.multiply(BigDecimal(gas)).movePointLeft(18)
    }

    private fun feeItem(fee: GasFee, n: NetworkConfig): FeeItem = FeeItem(
        fee1Text = NumberFormatter.formatWithSuffix(cost(fee, n), MathPrecision.PRECISE, n.nativeToken.symbol),
        fee1FiatRight = "",
        title1 = context.getString(R.string.title_network_fee),
    )

    private fun tokenCell(asset: Asset, amount: BigDecimal?, text: String, fiat: Boolean): TokenValueCell {
        val tokens = tokenAmount(asset, amount) ?: BigDecimal.ZERO
        val other = if (fiat) NumberFormatter.formatWithSuffix(tokens, MathPrecision.PRECISE, asset.symbol)
        else NumberFormatter.formatAbbreviated(tokens.multiply(asset.rate), MathPrecision.PRECISE, currency.code)
        val max = NumberFormatter.formatWithSuffix(asset.balance, MathPrecision.PRECISE)
        return TokenValueCell(
            address = asset.address,
            code = asset.symbol,
            codeEndDrawableRes = R.drawable.ic_chevron_down_16,
            image = (asset as? TokenSendModel)?.tokenModel?.imageUrl?.let(io.lanrerex.android.data.model.Image::ofUrl),
            amounts = TokenValueCell.EditableAmounts(amountStr = text, fiatAmountStr = other),
            name = asset.name,
            title = TokenValueCell.Title(
                text = context.getString(R.string.title_tokens_send),
                actionId = "max_button_clicked",
                titleEndActionText = context.getString(R.string.action_max, max),
            ),
        )
    }

    private fun AddressSendModel.toState(): SendReceiverState {
        val loading = receiverType == WarningType.LOADING
        val invalid = receiverType == WarningType.INVALID
        return SendReceiverState(
            address = address,
            addressName = addressName,
            contactName = contactName,
            ens = ens,
            walletCover = walletCover,
            toSecondText = when {
                invalid -> context.getString(R.string.error_import_wallet_no_private_or_seed)
                loading -> ""
                else -> address.shortenAddress()
            },
            toSecondImageStart = null,
            toSecondImageEnd = null,
            toSecondTextColor = context.resolveThemeColor(
                if (invalid) R.attr.text_icons_error else R.attr.static_brand,
            ),
            isToShimmerVisible = loading,
            isToAvatarVisible = !loading && !invalid,
            isHintVisible = !loading && !invalid,
        )
    }
}
