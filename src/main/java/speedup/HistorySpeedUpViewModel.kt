/*
 * Builds the item list for the screen that speeds up a pending history transaction, and submits
 * the speed-up when the user confirms. The base view model calls buildProtocolItems, which picks
 * one of four builders from the transaction type; each builder turns token lookups, amounts and
 * addresses into display cells. The transaction item, network, wallet address, signing input and
 * fee that both paths read are inherited state. On confirmation the speed-up use case runs in a
 * launched job, and its new hash is packed into a result bundle sent under
 * REQUEST_SPEED_UP_TX_SUBMITTED before the signing flow is closed.
 */
package speedup

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import ui.address.CellImage
import ui.cells.AddressFullCell
import ui.cells.ChipItem
import ui.cells.InfoStatusMessageCell
import ui.cells.RabbitHoleItem
import ui.cells.SpacerDecoration
import ui.cells.TokenValueCell
import app.common.ext.MathPrecision
import app.common.ext.divideSafely
import app.common.ext.getDimensionPixelSize
import app.common.ext.getTintedDrawableNonNull
import app.common.ext.resolveThemeColor
import app.common.ext.toBigDecimalScaled
import app.gas3.GasEstimatorImpl
import app.gas3.GetGasFeeFromTxUseCase
import app.history.HistoryRepository
import app.history.flow2.GetHistoryAddressItemUseCaseImpl
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.model.Image
import java.math.MathContext
import app.orders.ui.DividerItem
import app.navigation2.SigningSenderImpl
import app.numberformat.NumberFormatter
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery
import app.history.txchange.BaseHistoryTxChangeViewModel
import txspeedup.SpeedUpTxUseCase
import app.history.flow2.GetHistoryAddressItemUseCase as WalletItemFactory

/**
 * Most constructor dependencies go straight to the base class; only the token query and the
 * speed-up use case are kept as properties here.
 */
class HistorySpeedUpViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    savedStateHandle: SavedStateHandle,
    historyRepository: HistoryRepository,
    getGasFeeFromTxUseCase: GetGasFeeFromTxUseCase,
    gasFeeRepository: GasEstimatorImpl,
    navigationDispatcher: SigningSenderImpl,
    private val getTokenByAddressUseCase: TokenQuery,
    walletItemFactory: GetHistoryAddressItemUseCaseImpl,
    private val speedUpTxUseCase: SpeedUpTxUseCase
) : BaseHistoryTxChangeViewModel(
    application, appSettingsRepository, savedStateHandle,
    historyRepository, getGasFeeFromTxUseCase, gasFeeRepository, navigationDispatcher
) {

    /**
     * Holds the implementation passed to the constructor under the interface alias, so the address
     * cells below are built through the interface type.
     */
    private val walletItemFactory: WalletItemFactory = walletItemFactory

    //region Protocol items
    override suspend fun buildProtocolItems(item: HistoryListItem): List<Any> = when (val type = item.txType) {
        is TxHistoryItemType.Approve -> getApproveItems(type)
        is TxHistoryItemType.Send -> getSendItems(type)
        is TxHistoryItemType.Swap -> getSwapItems(type)
        else -> getOtherItems()
    }
    //endregion

    //region Tx Change
    override fun formatLabel(label: String): String = application.getString(R.string.title_speed_up_transaction)

    /**
     * Returns without a loading state or error message if the fee, the signing input or the
     * transaction type is missing.
     */
    override fun onTxChangeConfirmed() {
        val fee = fallbackGasFeeFlow.value ?: return
        val signingInput = signingInput ?: return
        val itemType = txItem?.txType ?: return
        // Loading is switched on before the job starts and switched off in the finally block, on
        // both success and failure.
        setLoading(true)
        launchJob {
            try {
                // If the sending params are null, the transaction counts as not using the rabbit
                // hole path.
                val isRabbitHole = txItem?.sendingParams?.useRabitHole == true
                val result = speedUpTxUseCase.execute(
                    SpeedUpTxUseCase.Params(
                        network = network,
                        walletAddress = walletAddress,
                        signingInput = signingInput,
                        fee = fee,
                        itemType = itemType,
                        isRabbitHole = isRabbitHole
                    )
                )
                // Only the hash comes from the use case result; the other fields of the new info
                // are taken from the stored transaction type.
                val createdInfo = createSubmittedInfo(result.hash)
                // The chainId and hash from the screen arguments identify the original
                // transaction, and newTxInfo describes its replacement; the receiver has to read
                // these exact keys.
                val data = Bundle().apply {
                    putInt("chainId", arguments.chainId)
                    putString("hash", arguments.hash)
                    putParcelable("newTxInfo", createdInfo)
                }
                sendResult(REQUEST_SPEED_UP_TX_SUBMITTED, data)
                // Reached only when no exception was thrown, so on failure the screen stays open
                // with the error shown.
                signingSender.close()
            } catch (e: Exception) {
                // Any Exception from the use case or from building the result goes here.
                showError(e)
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Re-reads the transaction type and maps Send and Swap to their own variants, keeping token
     * addresses and amounts; every other type becomes Common. The third argument is null in all
     * three cases. The chain id comes from the current network, while the bundle uses the chain id
     * from the arguments.
     */
    private fun createSubmittedInfo(hash: String): NewDalraNoInfo {
        val itemType = txItem?.txType
        return when {
            itemType is TxHistoryItemType.Send ->
                NewDalraNoInfo.Send(network.chainId, hash, null, itemType.tokenAddress, itemType.amount, itemType.toAddress)
            itemType is TxHistoryItemType.Swap ->
                NewDalraNoInfo.Swap(network.chainId, hash, null, itemType.fromToken.address, itemType.toToken.address, itemType.fromAmount, itemType.toAmount)
            else ->
                NewDalraNoInfo.Common(network.chainId, hash, null)
        }
    }
    //endregion

    //region Items
    private suspend fun getApproveItems(type: TxHistoryItemType.Approve): List<Any> {
        // If the approved contract does not resolve to a token, the approve screen shows no items
        // at all.
        val token = getTokenByAddressUseCase.queryTokens(network = network, tokenAddress = type.contract)
            ?: return emptyList()
        // The theme color tints the arrow icon on the clickable spender cell.
        val linkColor = application.resolveThemeColor(R.attr.text_icons_main)
        return arrayListOf(
            TokenValueCell(
                address = token.address,
                code = token.code,
                codeEndDrawableRes = R.drawable.ic_chevron_right_16,
                image = Image.ofUrl(token.imageUrl.orEmpty()),
                title = TokenValueCell.Title(application.getString(R.string.title_tokens_approve))
            ),
            AddressFullCell(
                title = application.getString(R.string.contract_spender),
                address = type.spender,
                name = application.getString(R.string.text_contract),
                image = CellImage(
                    image = Image.ofDrawable(
                        application.getTintedDrawableNonNull(R.drawable.ic_arrow_details_link_24, linkColor)
                    )
                ),
                isClickable = true
            )
        )
    }

    /**
     * Transaction types without their own builder show only the wallet address cell.
     */
    private suspend fun getOtherItems(): List<Any> = mutableListOf<Any>().apply {
        val walletAddressTitle = application.getString(R.string.confirm_item_wallet)
        add(walletItemFactory.getAddressCell(walletAddressTitle, walletAddress, true))
    }

    private suspend fun getSendItems(send: TxHistoryItemType.Send): List<Any> = mutableListOf<Any>().apply {
        // The currency code is used as the prefix of the fiat strings.
        val fiatSymbol = appSettings.currency.code

        // The return inside apply returns from getSendItems itself, so an unknown token gives an
        // empty list rather than a partial one.
        val tokenModel = getTokenByAddressUseCase.queryTokens(network = network, tokenAddress = send.tokenAddress)
            ?: return emptyList()

        // Scales the stored raw amount by the token's decimals so it can be multiplied by a
        // per-token price.
        val amount = send.amount.toBigDecimalScaled(tokenModel.decimals)
        // Fiat value is amount times price, for example 1.5 tokens at a price of 2 gives 3.
        val tokenFiat = amount.multiply(tokenModel.priceInAppCurrency)

        // No suffix is passed because the token code is shown separately in the same cell.
        val sendSymbol = NumberFormatter.formatWithSuffix(
            value = amount,
            unit = MathPrecision.PRECISE,
            suffix = null
        )

        val sendFiat = NumberFormatter.formatAbbreviated(
            value = tokenFiat,
            unit = MathPrecision.PRECISE,
            prefix = fiatSymbol
        )

        add(
            TokenValueCell(
                amounts = TokenValueCell.ReadOnlyAmounts(
                    amountStr = sendSymbol,
                    fiatAmountStr = sendFiat
                ),
                address = tokenModel.address,
                code = tokenModel.code,
                codeEndDrawableRes = R.drawable.ic_chevron_right_16,
                image = Image.ofUrl(tokenModel.imageUrl.orEmpty())
            )
        )

        // The speed-up notice sits between the token cell and the address cells.
        add(InfoStatusMessageCell(application.getString(R.string.text_history_speedup_message), null))

        add(
            walletItemFactory.getAddressCell(
                application.getString(R.string.title_send_from_address), walletAddress, true
            )
        )

        // The divider separates the from address and the to address.
        add(DividerItem(space = application.getDimensionPixelSize(R.dimen.space_16)))

        add(
            walletItemFactory.getAddressCell(
                application.getString(R.string.title_send_to_address), send.toAddress, true
            )
        )
    }

    private suspend fun getSwapItems(swap: TxHistoryItemType.Swap): List<Any> = mutableListOf<Any>().apply {
        val fiatSymbol = appSettings.currency.code

        // Both lookups run before any check; a null result for either token only removes the parts
        // that need both tokens.
        val tokenFrom = getTokenByAddressUseCase.queryTokens(network = network, tokenAddress = swap.fromToken.address)
        val tokenTo = getTokenByAddressUseCase.queryTokens(network = network, tokenAddress = swap.toToken.address)
        // Amounts are scaled with decimals from the swap record, not from the looked-up tokens.
        val fromAmount = swap.fromAmount.toBigDecimalScaled(swap.fromToken.decimals)
        val toAmount = swap.toAmount.toBigDecimalScaled(swap.toToken.decimals)

        // When either token is unknown, the swap card and the rate chips are skipped, but the
        // notice and the wallet cell are still added.
        if (tokenFrom != null && tokenTo != null) {
            val valueFromFiat = tokenFrom.priceInAppCurrency.multiply(fromAmount)

            val fromFiat = NumberFormatter.formatAbbreviated(
                value = valueFromFiat,
                unit = MathPrecision.PRECISE,
                prefix = fiatSymbol
            )

            val valueFromSymbol = NumberFormatter.formatWithSuffix(
                value = fromAmount,
                unit = MathPrecision.PRECISE,
                suffix = null
            )

            // The from side of the swap: its code and image come from the swap record, and only
            // its name comes from the token lookup.
            val cellIncome = TokenValueCell(
                address = swap.fromToken.address,
                name = tokenFrom.name,
                code = swap.fromToken.symbol,
                codeEndDrawableRes = R.drawable.ic_chevron_right_16,
                image = Image.ofUrl(swap.fromToken.logoURI),
                amounts = TokenValueCell.ReadOnlyAmounts(
                    amountStr = valueFromSymbol,
                    fiatAmountStr = fromFiat
                ),
            )

            val valueToFiat = tokenTo.priceInAppCurrency.multiply(toAmount)

            val toFiat = NumberFormatter.formatAbbreviated(
                value = valueToFiat,
                unit = MathPrecision.PRECISE,
                prefix = fiatSymbol
            )

            val valueToSymbol = NumberFormatter.formatWithSuffix(
                value = toAmount,
                unit = MathPrecision.PRECISE,
                suffix = null
            )

            // The to side, built like the from side except that its image is created with
            // Image.ofUrls.
            val cellOutcome = TokenValueCell(
                address = swap.toToken.address,
                name = tokenTo.name,
                code = swap.toToken.symbol,
                codeEndDrawableRes = R.drawable.ic_chevron_right_16,
                image = Image.ofUrls(swap.toToken.logoURI, null),
                amounts = TokenValueCell.ReadOnlyAmounts(
                    amountStr = valueToSymbol,
                    fiatAmountStr = toFiat
                ),
            )
            // Both token cells are wrapped in a single item, which is added before the notice.
            add(RabbitHoleItem("", cellIncome, cellOutcome, R.attr.bg_2ry))
        }

        add(InfoStatusMessageCell(application.getString(R.string.text_history_speedup_message), null))

        add(
            walletItemFactory.getAddressCell(
                application.getString(R.string.confirm_item_wallet), walletAddress, true
            )
        )
        // The spacer separates the wallet cell from the exchange-rate chips that may follow.
        add(SpacerDecoration())

        // Exchange rate in both directions
        if (tokenFrom != null && tokenTo != null) {
            // Price of one from-token in to-tokens, computed as toAmount divided by fromAmount at
            // 34-digit precision. For example, 2 swapped for 3000 gives 1500.
            val fromQuoted = toAmount.divideSafely(
                fromAmount, MathContext.DECIMAL128
            )

            // The chip labels use codes from the token lookup, whereas the swap cells use symbols
            // from the swap record.
            add(
                ChipItem(
                    keyText = "1 ${tokenFrom.code}",
                    valueText = NumberFormatter.formatWithSuffix(
                        value = fromQuoted,
                        unit = MathPrecision.PRECISE,
                        suffix = tokenTo.code
                    )
                )
            )

            // The inverse rate, fromAmount divided by toAmount. For the same example, 2 divided by
            // 3000 is about 0.000667.
            val toQuoted = fromAmount.divideSafely(
                toAmount, MathContext.DECIMAL128
            )

            add(
                ChipItem(
                    keyText = "1 ${tokenTo.code}",
                    valueText = NumberFormatter.formatWithSuffix(
                        value = toQuoted,
                        unit = MathPrecision.PRECISE,
                        suffix = tokenFrom.code
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Key under which the result bundle is sent; the receiving side must listen for the same
         * string.
         */
        const val REQUEST_SPEED_UP_TX_SUBMITTED = "speedUpTxSubmitted"
    }
    //endregion
}
