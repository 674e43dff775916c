/*
 * Builds the item list for an approve-confirmation screen and runs the approve flow. On start it
 * looks up the token from the saved-state address and posts a skeleton list. Then, on each nonce
 * emission, it rebuilds the full list and keeps the fee row current from the gas fee flow.
 * Computing the fee row also stores approveEstimation, which onApproveClicked reads to check that
 * gas is enough before opening either a not-enough-gas info screen or a PIN prompt. The PIN result
 * comes back through onFragmentResult under KEY_APPROVE_CONFIRMATION and starts the approve
 * request, and errors in these jobs are posted as text events.
 */
package io.lanrerex.android.presentation.ui.confirmations

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.common.ext.MAX_UINT256
import app.confirmations.ApproveConfirmFragmentArgs
import app.network.NetworkConfig
import app.util4.ErrorMessages
import app.diff.FeeItem
import app.di2.SwapScreenFactory
import app.gas.GasScope
import app.gas3.GasEstimatorImpl
import app.swap.GetApproveLimitUseCase
import app.swap.RequestApproveUseCaseImpl
import fusion.confirmation.NotEnoughGasMessages
import app.swap.confirmation.ToPinAction
import app.tokenlist.TokenQuery
import app.transaction2.CheckGasEnoughUseCase
import app.transaction2.GasFeeSource
import backup.api.SpenderRepository

import ui.cells.AddressFullCell
import ui.cells.ChipItem
import ui.cells.H3TextCell
import ui.cells.NetworkDotItem
import ui.cells.SpacerDecoration
import ui.cells.TokenValueCell
import ui.nonce.NonceViewModelBase

import app.util4.SingleLiveEvent

import derivation.ApproveEstimation
import derivation.ApproveType

import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.model.Image

import java.math.BigDecimal
import java.math.BigInteger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

import app.navigation2.ApprovalLauncher

import app.transaction.NonceResolver

import app.settings3.Settings
import app.settings3.AppSettingsRepository

import wallets.WalletsRepository

@OptIn(ExperimentalCoroutinesApi::class)
class ApproveConfirmViewModel(
    nonceRepository: NonceResolver,
    savedStateHandle: SavedStateHandle,
    gasFeeProvider: GasFeeSource,
    advancedSettingsRepository: Settings,
    router: ApprovalLauncher,
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    private val getTokenByAddressUseCase: TokenQuery,
    private val presetsQueryHolder: GetApproveLimitUseCase,
    val txBuilder: RequestApproveUseCaseImpl,
    private val spenderRepository: SpenderRepository,
    private val transactionSender: GasEstimatorImpl,
    private val allowanceChecker: CheckGasEnoughUseCase,
    private val walletProvider: WalletsRepository,
    val analytics: AnalyticsTracker,
    private val navigationDirections: SwapScreenFactory,
) : NonceViewModelBase(
    application,
    appSettingsRepository,
    advancedSettingsRepository,
    nonceRepository,
    router,
    "Approve",
    null
) {

    /**
     * Working copy that updateTxFeeItem patches in place; each post sends a toList() snapshot, so
     * observers get a copy rather than the list that is later patched.
     */
    private val _items = ArrayList<Any>()
    private val _itemsLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * Same LiveData object as _itemsLiveData, exposed under a public name.
     */
    val itemsDisplay: MutableLiveData<List<Any>> = _itemsLiveData

    /**
     * One-shot events for the screen: error text from the handler and the gas-check failure.
     */
    val eventChannel = SingleLiveEvent<ApproveConfirmEvent>()

    /**
     * Reading the argument here means a missing or null tokenAddress throws while the view model
     * is being constructed.
     */
    val tokenAddressHolder = ApproveConfirmFragmentArgs(getTokenAddressArg(savedStateHandle))

    /**
     * Read once at construction and used for every token, spender, estimate and fee query on this
     * screen.
     */
    val currentChain = appSettingsRepository.getNetworkConfig()

    /**
     * distinctUntilChanged skips a fee equal to the previous one, so the fee row is not recomputed
     * for a repeated value.
     */
    val gasFeeFlow: Flow<GasFee> =
        gasFeeProvider.getGasFee(GasScope.SWAP).filterNotNull().distinctUntilChanged()

    /**
     * Ends the failing job and shows its message; postValue is used because these jobs may run off
     * the main thread.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        eventChannel.postValue(ApproveConfirmEvent.Text(ErrorMessages.getErrorMessage(application, throwable)))
    }

    private var selectedToken: TokenModel? = null
    /**
     * Assigned only in getTxFeeItem, so reading it before the first fee row is computed throws,
     * and that error is shown through the handler.
     */
    lateinit var approveEstimation: ApproveEstimation

    init {
        launchJob(handler = exceptionHandler) {
            // If this is null, both loadItems calls return early and no list is ever posted.
            selectedToken = getTokenByAddressUseCase.queryTokens(currentChain, tokenAddressHolder.tokenAddress)
            loadItems(isSeaFarer = true)
            // Started once the token is loaded: a nonce emission before it would leave the skeleton.
            // On each nonce emission transformLatest cancels the previous gas fee collection, then
            // rebuilds the full list and starts a new one, so fee updates always use the latest nonce.
            nonce.transformLatest<Long?, Unit> {
                loadItems(isSeaFarer = false)
                gasFeeFlow.collect { gasFee ->
                    updateTxFeeItem(gasFee)
                }
            }.launchIn(viewModelScope + Dispatchers.IO)
        }
    }

    fun onApproveClicked() {
        launchJob(handler = exceptionHandler) {
            // Reading the lateinit field here fails if no fee row has been computed yet.
            val approveEstimation = approveEstimation

            // The gas limit is doubled unless the approve is simple
            val allowance =
                if (approveEstimation.type == ApproveType.SIMPLE) approveEstimation.value else approveEstimation.value.multiply(
                    BigInteger("2")
                )

            // Called with a zero amount and the adjusted estimate as a string; for example, a
            // non-simple estimate of 60000 is sent as "120000".
            val isEnough = allowanceChecker(
                GasScope.SWAP,
                BigDecimal.ZERO,
                allowance.toString(),
                tokenAddressHolder.tokenAddress
            )

            if (!isEnough) {
                eventChannel.postValue(ApproveConfirmEvent.CheckFailed.INSTANCE)
                navigate(navigationDirections.createShowcaseInfo(NotEnoughGasMessages.buildNotEnoughGasMessage(app = application)))
            } else {
                // With no token the analytics event is skipped, but the PIN navigation below still
                // runs; the event reports the raw estimate, not the doubled one.
                selectedToken?.run {
                    analytics.track(
                        AnalyticsEvent.TokenApproved(
                            name,
                            NetworkConfig.fromChainId(chainId).name,
                            chainId,
                            this@ApproveConfirmViewModel.approveEstimation.value.toLong(),
                        )
                    )
                }

                // The PIN screen's result comes back under KEY_APPROVE_CONFIRMATION, where
                // onFragmentResult picks it up.
                navigate(
                    ToPinAction(
                        KEY_APPROVE_CONFIRMATION,
                        application.getString(
                            R.string.title_pass_confirmation,
                        ),
                        application.getString(
                            R.string.action_biometric_confirmation,
                        ),
                    ),
                )
            }
        }
    }

    private suspend fun updateTxFeeItem(gasFee: GasFee) {
        // Only the first FeeItem is replaced; if the list has none yet, the new fee is dropped and
        // approveEstimation is not refreshed.
        val index = _items.indexOfFirst { it is FeeItem }
        if (index >= 0) {
            _items[index] = getTxFeeItem(gasFee)
            _itemsLiveData.postValue(_items.toList())
        }
    }

    // With isSeaFarer set, skeleton items stand in for the spender, the wallet and the fee
    private suspend fun loadItems(isSeaFarer: Boolean) {
        // Without a token, nothing is built or posted.
        val currentToken = selectedToken ?: return

        val items = ArrayList<Any>()
        // Takes the first emission of the spender flow; an empty flow or a null first value
        // throws, and the whole load fails through the handler.
        val spender = spenderRepository.exportCustomTokens(currentChain).firstOrNull()
            ?: throw Exception("cant read spender")

        items.add(
            H3TextCell(
                application.getString(R.string.title_tokens_approve)
            )
        )
        items.add(
            NetworkDotItem(currentChain)
        )

        items.add(
            TokenValueCell(
                currentToken.address,
                currentToken.code,
                image = Image.ofUrls(currentToken.imageUrl, null),
                name = currentToken.name,
            )
        )

        // The limit chip always shows the unlimited text, whatever the estimate is.
        items.add(
            ChipItem(
                keyText = application.getString(R.string.text_approve_approval_limits),
                valueText = application.getString(R.string.text_approve_unlimited)
            )
        )

        val spenderTitle = application.getString(R.string.contract_spender)
        items.add(AddressFullCell(title = spenderTitle, name = null, address = spender, shimmer = isSeaFarer))

        items.add(
            SpacerDecoration(
                height = application.resources.getDimensionPixelSize(R.dimen.space_16)
            )
        )

        val walletTitle = application.getString(R.string.confirm_item_wallet)
        if (isSeaFarer) {
            items.add(AddressFullCell(title = walletTitle, name = null, address = "", shimmer = true))
        } else {
            // items.add returns a non-null Boolean, so the throw runs only when there is no wallet
            // address or no wallet for it.
            appSettingsRepository.walletAddress()?.let { walletProvider.getWallet(it) }?.let {
                items.add(AddressFullCell(title = walletTitle, name = it.name, address = it.walletAddress))
            } ?: kotlin.run {
                throw RuntimeException("no current wallet")
            }
        }

        if (isSeaFarer) {
            items.add(FeeItem(showSkeleton = true))
        } else {
            // Suspends until the first non-null fee arrives.
            val gasFee = gasFeeFlow.first()
            items.add(getTxFeeItem(gasFee))
        }

        // The nonce row comes last in both modes.
        items.add(createNonceCell())

        // The contents are swapped only after every row is built, so a failure partway through
        // leaves the previous list on screen.
        _items.clear()
        _items.addAll(items)
        _itemsLiveData.postValue(_items.toList())
    }

    private suspend fun getTxFeeItem(gasFee: GasFee): FeeItem {
        // With no wallet address, an empty FeeItem is returned and approveEstimation keeps its
        // previous value.
        val walletAddress = appSettingsRepository.walletAddress() ?: return FeeItem()

        // Recomputed on every fee update, so onApproveClicked sees the estimate behind the latest
        // fee row.
        approveEstimation = presetsQueryHolder.getApproveLimit(
            currentChain,
            walletAddress,
            tokenAddressHolder.tokenAddress,
        ) ?: throw Exception("cant estimate approve")

        val estimation = approveEstimation
        // Same rule as in onApproveClicked; for example, a non-simple estimate of 50000 becomes
        // 100000 before it is passed to estimateWithDefaults.
        val allowance =
            if (estimation.type == ApproveType.SIMPLE) estimation.value else estimation.value.multiply(BigInteger("2"))

        this.txBuilder.getApproveTx(
            tokenAddressHolder.tokenAddress,
            currentChain,
            walletAddress,
            MAX_UINT256,
            gasFee,
            approveEstimation,
            nonce.value,
        )

        // The adjusted estimate as a BigDecimal, together with the fee and chain, gives the
        // FeeItem shown in the list.
        return transactionSender.estimateWithDefaults(allowance.toBigDecimal(), gasFee, currentChain)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)

        when (requestKey) {
            KEY_APPROVE_CONFIRMATION -> {
                // Results under other keys are handled only by the base class call above.
                launchJob(handler = exceptionHandler) {
                    approveRequestCoroutine()
                }
            }
        }
    }

    /**
     * The two checks separate an absent key from a key stored with a null value.
     */
    private fun getTokenAddressArg(savedStateHandle: SavedStateHandle): String {
        if (!savedStateHandle.contains("tokenAddress")) {
            throw IllegalArgumentException("Required argument \"tokenAddress\" is missing and does not have an android:defaultValue")
        }
        return savedStateHandle.get<String>("tokenAddress")
            ?: throw IllegalArgumentException("Argument \"tokenAddress\" is marked as non-null but was passed a null value")
    }

    private companion object Keys {
        const val KEY_APPROVE_CONFIRMATION = "approve_confirm"
    }
}
