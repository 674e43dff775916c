package io.lanrerex.android.presentation.ui.confirmations

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import approve.ApproveEstimationRepository
import approve.ApproveTxBuilder

import approveconfirm.ApproveConfirmArgs
import approveconfirm.PassConfirmation

import ui.nonce.NonceViewModelBase

import chains.Chain

import common.AppDispatchers
import app.util4.SingleLiveEvent

import domain.AllowanceChecker
import domain.GasFeeProvider
import domain.TransactionFeeItemFactory

import derivation.ApproveEstimation
import derivation.ApproveType

import fee.TxFeeItem

import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.model.Image

import items.HeaderItem
import items.KeyValueItem
import items.NetworkItem
import items.SkeletonItem
import items.TokenItem

import java.math.BigDecimal
import java.math.BigInteger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

import listitems.ListItemFactory

import messages.ShowcaseMessageFactory

import app.navigation2.ApprovalLauncher

import app.transaction.NonceResolver

import app.settings3.Settings
import app.settings3.AppSettingsRepository

import showcase.ShowInfoMessage

import spacing.SpaceItem

import spender.SpenderRepository

import tokens.GetTokenByAddressUseCase

import transactions.TransactionType

import utils.UNLIMITED_ALLOWANCE
import utils.getColorFromAttr
import utils.getDimensionPx
import utils.getTintedDrawable

import viewmodel.launchJob
import viewmodel.navigate

import wallets.WalletProvider

@OptIn(ExperimentalCoroutinesApi::class)
class ApproveConfirmViewModel(
    nonceRepository: NonceResolver,
    savedStateHandle: SavedStateHandle,
    gasFeeProvider: GasFeeProvider,
    advancedSettingsRepository: Settings,
    router: ApprovalLauncher,
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    private val getTokenByAddressUseCase: GetTokenByAddressUseCase,
    private val presetsQueryHolder: ApproveEstimationRepository,
    private val txBuilder: ApproveTxBuilder,
    private val spenderRepository: SpenderRepository,
    private val transactionSender: TransactionFeeItemFactory,
    private val allowanceChecker: AllowanceChecker,
    private val walletProvider: WalletProvider,
    private val listItemFactory: ListItemFactory,
    private val analytics: AnalyticsTracker,
) : NonceViewModelBase(
    application,
    appSettingsRepository,
    advancedSettingsRepository,
    nonceRepository,
    router,
    "Approve",
    null
) {

    private val _items = ArrayList<Any>()
    private val _itemsLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    val itemsDisplay: MutableLiveData<List<Any>> = _itemsLiveData

    val eventChannel = SingleLiveEvent<ApproveConfirmEvent>()

    /**
     * Built during construction, so a missing or null argument fails the view model before init
     * runs.
     */
    val tokenAddressHolder = ApproveConfirmArgs(getTokenAddressArg(savedStateHandle))

    val currentChain = appSettingsRepository.getCurrentChain()

    /**
     * Repeated equal fees are filtered out, so the fee item is rebuilt only when the fee really
     * changes.
     */
    private val gasFeeFlow: Flow<GasFee> =
        gasFeeProvider.observeGasFee(TransactionType.SWAP).distinctUntilChanged()

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(application, throwable)
    }

    private var selectedToken: TokenModel? = null
    private lateinit var approveEstimation: ApproveEstimation

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * exceptionHandler, gasFeeFlow and tokenAddressHolder, which it reads.
     */
    init {
        launchJob(exceptionHandler = exceptionHandler) {
            selectedToken = getTokenByAddressUseCase(currentChain, tokenAddressHolder.tokenAddress)
            loadItems(isSeaFarer = true)
        }
        // Each nonce emission rebuilds the full list, then transformLatest cancels the previous
        // gas fee collection and starts a new one, so fee updates always use the latest nonce.
        customNonce.onEach {
            loadItems(isSeaFarer = false)
        }.transformLatest<Long?, Unit> {
            gasFeeFlow.collect { gasFee ->
                updateTxFeeItem(gasFee)
            }
        }.launchIn(viewModelScope + AppDispatchers.background)
    }

    fun onApproveClicked() {
        launchJob(exceptionHandler = exceptionHandler) {
            // Reading the lateinit property throws if no fee item has been built yet.
            val approveEstimation = approveEstimation

            // The gas limit is doubled unless the approve is simple
            val allowance =
                if (approveEstimation.type == ApproveType.SIMPLE) approveEstimation.gasLimit else approveEstimation.gasLimit.multiply(
                    BigInteger("2")
                )

            val isEnough = allowanceChecker.check(
                TransactionType.SWAP,
                BigDecimal.ZERO,
                allowance.toString(),
                tokenAddressHolder.tokenAddress
            )

            // A failed check emits CheckFailed and shows an info message instead of asking for
            // confirmation.
            if (!isEnough) {
                eventChannel.k(ApproveConfirmEvent.CheckFailed)
                val message = ShowcaseMessageFactory.create(context)
                navigate(ShowInfoMessage(message))
            } else {
                selectedToken?.run {
                    analytics.track(
                        AnalyticsEvent.TokenApproved(
                            name,
                            Chain.fromId(chainId).networkName,
                            chainId,
                            this@ApproveConfirmViewModel.approveEstimation.gasLimit.longValue(),
                        )
                    )
                }

                navigate(
                    PassConfirmation(
                        context.getString(
                            R.string.title_pass_confirmation,
                        ),
                        context.getString(
                            R.string.action_biometric_confirmation,
                        ),
                    ),
                )
            }
        }
    }

    private suspend fun updateTxFeeItem(gasFee: GasFee) {
        // Does nothing until loadItems has placed a TxFeeItem, so fee ticks before the first full
        // load are dropped.
        val index = _items.indexOfFirst { it is TxFeeItem }
        if (index >= 0) {
            _items[index] = getTxFeeItem(gasFee)
            // Publishes a copy so observers never hold the list that is mutated here.
            _itemsLiveData.k(_items.toList())
        }
    }

    // With isSeaFarer set, skeleton items stand in for the spender, the wallet and the fee
    private suspend fun loadItems(isSeaFarer: Boolean) {
        // Returns without publishing anything while the token is still loading, so a nonce
        // emission that arrives first leaves the list unchanged.
        val currentToken = selectedToken ?: return

        val items = ArrayList<Any>()
        // The spender is required even for the skeleton pass, so a missing spender fails the first
        // load too.
        val spender = spenderRepository.getSpender(currentChain.id)
            ?: throw Exception("cant read spender")

        items.add(
            HeaderItem(
                context.getString(R.string.title_tokens_approve)
            )
        )
        items.add(
            NetworkItem(network = appSettings.getCurrentChain())
        )

        val approveDescription = context.getString(R.string.text_approve_description)

        items.add(
            TokenItem(
                address = currentToken.address,
                fromAddress = currentToken.code,
                icon = Image.ofUrl(url = currentToken.imageUrl),
                name = currentToken.name,
                info = TokenItem.Info(
                    description = approveDescription,
                    textAppearance = R.style.TextAppearance_LanreRex_Body_Regular,
                    infoIcon = context.getTintedDrawable(
                        R.drawable.ic_info_20,
                        context.getColorFromAttr(R.attr.text_icons_main)
                    ),
                    infoAction = "approve"
                ),
            )
        )

        items.add(
            KeyValueItem(
                title = context.getString(R.string.text_approve_approval_limits),
                value = context.getString(R.string.text_approve_unlimited)
            )
        )

        if (isSeaFarer) {
            items.add(SkeletonItem.create(context.getString(R.string.contract_spender)))
        } else {
            items.add(
                listItemFactory.createCopyItem(
                    label = context.getString(R.string.contract_spender),
                    value = spender.address,
                    canCopy = true,
                    networkLogo = true,
                )
            )
        }

        val offset = context.getDimensionPx(R.dimen.space_16)

        items.add(
            SpaceItem(
                topIndent = offset
            )
        )

        if (isSeaFarer) {
            items.add(SkeletonItem.create(context.getString(R.string.confirm_item_wallet)))
        } else {
            walletProvider.getCurrentWallet()?.let {
                items.add(
                    listItemFactory.createCopyItem(
                        label = context.getString(R.string.confirm_item_wallet),
                        value = it.walletAddress,
                        canCopy = true,
                    )
                )
            } ?: kotlin.run {
                throw RuntimeException("no current wallet")
            }
        }

        if (isSeaFarer) {
            items.add(TxFeeItem.placeholder())
        } else {
            // Suspends until the gas fee flow emits at least once.
            val gasFee = gasFeeFlow.first()
            items.add(getTxFeeItem(gasFee))
        }

        items.add(createNonceCell())

        // The new list is built apart and swapped in only at the end, so a throw above (no
        // spender, no wallet) leaves the previous items on screen.
        _items.clear()
        _items.addAll(items)
        _itemsLiveData.k(_items.toList())
    }

    private suspend fun getTxFeeItem(gasFee: GasFee): TxFeeItem {
        // Without a wallet address this returns before approveEstimation is assigned, so
        // onApproveClicked would then throw on the uninitialized property.
        val walletAddress = appSettings.getCurrentWalletAddress() ?: return TxFeeItem.placeholder()

        // Every fee refresh re-estimates and overwrites approveEstimation, so onApproveClicked
        // reads the estimate behind the fee item last built.
        approveEstimation = presetsQueryHolder.estimateApprove(
            currentChain,
            walletAddress,
            tokenAddressHolder.tokenAddress,
        )

        val estimation = approveEstimation
        // Same doubling as in onApproveClicked: a non-SIMPLE estimate with gasLimit 50000 gives
        // 100000, while SIMPLE keeps 50000.
        val allowance =
            if (estimation.type == ApproveType.SIMPLE) estimation.gasLimit else estimation.gasLimit.multiply(BigInteger("2"))

        val txBuilder = this.txBuilder.buildApproveInput(
            tokenToSpendAddress = tokenAddressHolder.tokenAddress,
            chain = currentChain,
            accepted = walletAddress,
            amount = UNLIMITED_ALLOWANCE,
            gasFee = gasFee,
            approveEstimation = approveEstimation,
            nonce = customNonce.value,
        )

        return transactionSender.createTxFeeItem(
            approveAmount = allowance.toBigDecimal(),
            gasFee = gasFeeFlow.first(),
            txBuilder = txBuilder,
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)

        // Only the approve confirmation key sends the transaction; other keys are left to the base
        // class.
        when (requestKey) {
            KEY_APPROVE_CONFIRMATION -> {
                launchJob(exceptionHandler = exceptionHandler) {
                    sendTransaction()
                }
            }
        }
    }

    private fun getTokenAddressArg(savedStateHandle: SavedStateHandle): String {
        // The contains check keeps a missing key apart from a key stored with a null value, each
        // with its own message.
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
