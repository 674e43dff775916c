/*
 * Turns each HistoryNavigation request into a navigation direction object and passes it to the
 * injected NavEventSink; the class holds no state beyond that sink. Several methods take nullable
 * identifiers and use an elvis return, so a null value makes the call finish without navigating
 * and without telling the caller. The transaction-change screens share
 * BaseHistoryTxChangeArguments tagged with the Activity analytics screen. The
 * submitted-transaction screens wrap a NewDalraNoInfo variant.
 */
package app.navigation2

import history.HistoryNavigation
import history3.ToFiltersDirections
import history3.ToPeriodPickerDirections
import history3.ToScamFiltersDirections
import history3.ToTypePickerAction
import androidx.navigation.ActionOnlyNavDirections
import app.navigation3.CancelOrderAction
import app.navigation3.DeleteWalletDirection
import app.navigation3.Directions
import app.navigation3.HistoryDetailsAction
import app.navigation3.ToReceive
import app.navigation3.ToTokensPickerDirections
import app.navigation3.ToTransactionCancellation
import app.navigation3.ToTransactionSpeedUp
import app.navigation3.ToDalraNo
import app.nav2.NavEventSink
import activity.TransactionType
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import io.lanrerex.android.domain.history.api.model.LantaVanFilters
import io.lanrerex.android.feature.history.impl.confirmation.BaseHistoryTxChangeArguments
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsArguments
import io.lanrerex.android.feature.picker.tokens.AlroNixParams
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments

internal class HistoryNavigator(
    private val router: NavEventSink,
) : HistoryNavigation {

    /**
     * Builds its target from Directions.toBuyCryptoList, not from a history-specific direction.
     */
    override fun openHistoryHome() {
        val direction = Directions.toBuyCryptoList()
        router.navigate(direction)
    }

    /**
     * Opens the period picker and passes the Activity analytics screen to it.
     */
    override fun openHistoryScreen() {
        val direction = ToPeriodPickerDirections(AnalyticsEvent.Screen.Activity)
        router.navigate(direction)
    }

    /**
     * A null submittedInfo returns before any direction is built, so nothing is navigated.
     */
    override fun openTxSubmitted(submittedInfo: NewDalraNoInfo?) {
        val direction = ToDalraNo(submittedInfo ?: return)
        router.navigate(direction)
    }

    /**
     * Passes the enum ordinal rather than the constant, so reordering TransactionType constants
     * changes the value the picker receives.
     */
    override fun openHistoryType(currentType: TransactionType) {
        val direction = ToTypePickerAction(currentType.ordinal)
        router.navigate(direction)
    }

    /**
     * A null url returns without navigating; otherwise the url is the only argument of
     * DeleteWalletDirection.
     */
    override fun openHistoryUrl(url: String?) {
        val direction = DeleteWalletDirection(url ?: return)
        router.navigate(direction)
    }

    override fun openHistoryDetails(
        orderId: Int,
        timestamp: Long,
        orderHash: String?,
        address: String?,
        startDate: String?,
        status: String
    ) {
        // The arguments are positional and timestamp moves from second parameter to last argument.
        // A null orderHash returns from the whole method inside this expression, before navigate
        // runs.
        val direction = HistoryDetailsAction(
            HistoryDetailsArguments(
                orderId,
                orderHash ?: return,
                address,
                startDate,
                status,
                timestamp
            )
        )
        router.navigate(direction)
    }

    override fun openHistoryFilters(
        filters: HistoryFiltersSettings,
        showNetworks: Boolean
    ) {
        val direction = ToFiltersDirections(filters, showNetworks)
        router.navigate(direction)
    }

    /**
     * Maps orderId to chainId and always sends tokenAmount as "0", whatever was actually sent.
     */
    override fun openSendTxSubmitted(
        orderId: Int, hash: String, tokenAddress: String, receiverWalletAddress: String
    ) {
        val direction = ToDalraNo(
            NewDalraNoInfo.Send(
                chainId = orderId,
                trxHash = hash,
                tokenAddress = tokenAddress,
                tokenAmount = "0",
                receiverWalletAddress = receiverWalletAddress
            )
        )
        router.navigate(direction)
    }

    /**
     * Carries only the chain id, taken from orderId, and the hash, with no token or receiver
     * details.
     */
    override fun openCommonTxSubmitted(orderId: Int, hash: String) {
        val direction = ToDalraNo(
            NewDalraNoInfo.Common(
                chainId = orderId,
                trxHash = hash
            )
        )
        router.navigate(direction)
    }

    /**
     * Same arguments as openTxChangeDetails but routed to the cancellation screen; a null
     * orderHash returns without navigating.
     */
    override fun openTxChangeSummary(
        orderId: Int,
        orderHash: String?,
        txType: String
    ) {
        val direction = ToTransactionCancellation(
            BaseHistoryTxChangeArguments(
                orderId,
                orderHash ?: return,
                AnalyticsEvent.Screen.Activity,
                txType
            )
        )
        router.navigate(direction)
    }

    /**
     * Routed to the speed-up screen; a null orderHash returns without navigating.
     */
    override fun openTxChangeDetails(orderId: Int, orderHash: String?, txType: String) {
        val direction = ToTransactionSpeedUp(
            BaseHistoryTxChangeArguments(
                orderId,
                orderHash ?: return,
                AnalyticsEvent.Screen.Activity,
                txType
            )
        )
        router.navigate(direction)
    }

    /**
     * orderHash is non-null here, so unlike the two methods above this one always navigates.
     */
    override fun openActivityTxConfirmation(id: Int, orderHash: String, txType: String) {
        val direction = CancelOrderAction(
            BaseHistoryTxChangeArguments(
                id,
                orderHash,
                AnalyticsEvent.Screen.Activity,
                txType
            )
        )
        router.navigate(direction)
    }

    override fun openReceiveRequest(address: String?) {
        val direction = ToReceive(ReceiveRequestArguments(address))
        router.navigate(direction)
    }

    override fun openScamFilters(filters: LantaVanFilters) {
        val direction = ToScamFiltersDirections(filters)
        router.navigate(direction)
    }

    /**
     * ActionOnlyNavDirections carries just the action id and no arguments.
     */
    override fun openHistoryNft() {
        val request = ActionOnlyNavDirections(R.id.toHistoryNft)
        router.navigate(request)
    }

    override fun openAddWallet() {
        val request = ActionOnlyNavDirections(R.id.toAddWalletEntryPoint)
        router.navigate(request)
    }

    /**
     * resultKey "historyToken" differs from the "token" key used by the receive and send pickers.
     * The network mode is passed positionally after named arguments, so it must stay in the fourth
     * position.
     */
    override fun openHistoryAlroNix() {
        val direction = ToTokensPickerDirections(
            AlroNixParams(
                id = "history",
                screen = AnalyticsEvent.Screen.HistoryTokenSelector,
                resultKey = "historyToken",
                AlroNixParams.NetworkMode.MAIN_NETWORK
            )
        )
        router.navigate(direction)
    }
}
