/*
 * Turns transaction detail actions into navigation requests and sends each one to the NavEventSink
 * at once. Every method builds an argument object from its inputs, in most cases adding a fixed
 * analytics screen, and returns nothing. openLink is the only method that skips the dispatcher; it
 * uses the context to share the link as text. The class holds no state beyond the context and the
 * dispatcher, so calls can come in any order.
 */
package app.navigation2

import android.content.Context
import app.nav2.NavEventSink
import app.navigation3.CancelFusionAction
import app.navigation3.CancelOrderAction
import app.navigation3.CreateContactDirection
import app.navigation3.HistoryDetailsAction
import app.navigation3.RawDataFullDialogAction
import app.navigation3.SendDirection
import app.navigation3.ToTokenDetailsAction
import app.navigation3.ToTransactionCancellation
import app.navigation3.ToTransactionSpeedUp
import app.util4.IntentUtils
import history.api.HistoryNavigator
import history.details.jobs.ToFillsAction
import history.details.jobs.ToTransactionStalledAction
import io.lanrerex.android.addressbook.address_contact.NewAddressToContactParams
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.history.impl.confirmation.BaseHistoryTxChangeArguments
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsArguments
import io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsArguments
import io.lanrerex.android.feature.history.impl.details.stalled.TransactionStalledArguments
import io.lanrerex.android.feature.raw_data_full.api.RawDataFullDialogParams
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments
import io.lanrerex.android.presentation.ui.send.main.SendFragmentParams
import java.math.BigInteger

class HistoryTxNavigator(
    private val context: Context,
    private val dispatcher: NavEventSink
) : HistoryNavigator {
    /**
     * openOrderChange, openTxChange and openTxChangeByHash share BaseHistoryTxChangeArguments with
     * screen TxDetails and differ only in the action they wrap. Here the hash is an order hash and
     * can't be null.
     */
    override fun openOrderChange(chainId: Int, orderHash: String, token: String?) {
        dispatcher.navigate(
            CancelOrderAction(
                BaseHistoryTxChangeArguments(
                    chainId = chainId,
                    hash = orderHash,
                    screen = AnalyticsEvent.Screen.TxDetails,
                    token = token
                )
            )
        )
    }

    /**
     * The hash may be null here and is passed on as is, unlike in the two sibling methods.
     */
    override fun openTxChange(chainId: Int, hash: String?, token: String?) {
        dispatcher.navigate(
            ToTransactionSpeedUp(
                BaseHistoryTxChangeArguments(
                    chainId = chainId,
                    hash = hash,
                    screen = AnalyticsEvent.Screen.TxDetails,
                    token = token
                )
            )
        )
    }

    override fun openTxChangeByHash(chainId: Int, txHash: String, token: String?) {
        dispatcher.navigate(
            ToTransactionCancellation(
                BaseHistoryTxChangeArguments(
                    chainId = chainId,
                    hash = txHash,
                    screen = AnalyticsEvent.Screen.TxDetails,
                    token = token
                )
            )
        )
    }

    /**
     * The result request code is always null here, and the screen is fixed to TxDetails.
     */
    override fun openContactFromAddress(address: String) {
        dispatcher.navigate(
            CreateContactDirection(
                NewAddressToContactParams(
                    walletAddress = address,
                    resultRequestCode = null,
                    screen = AnalyticsEvent.Screen.TxDetails,
                )
            )
        )
    }

    /**
     * Title and raw data go through unchanged; no trimming or length limit is applied here.
     */
    override fun showRawData(title: String, fullRawData: String) {
        dispatcher.navigate(
            RawDataFullDialogAction(
                RawDataFullDialogParams(
                    title = title,
                    rawData = fullRawData
                )
            )
        )
    }

    /**
     * txHash may be null and is forwarded without a check.
     */
    override fun openStalledTransaction(chainId: Int, txHash: String?) {
        dispatcher.navigate(
            ToTransactionStalledAction(
                TransactionStalledArguments(
                    chainId = chainId,
                    txHash = txHash
                )
            )
        )
    }

    /**
     * Unlike the other methods, CancelFusionAction takes chain id, hash and type directly, with no
     * argument wrapper. Hash and type may both be null.
     */
    override fun openTxStatus(chainId: Int, txHash: String?, type: String?) {
        dispatcher.navigate(
            CancelFusionAction(
                chainId = chainId,
                hash = txHash,
                type = type,
            )
        )
    }

    override fun openHistoryDetails(chainId: Int, txHash: String?) {
        dispatcher.navigate(
            HistoryDetailsAction(
                HistoryDetailsArguments(
                    chainId = chainId,
                    txHash = txHash
                )
            )
        )
    }

    /**
     * tokenAmount may be null and is forwarded as is, while the receiver and token addresses are
     * required.
     */
    override fun openSend(
        chainId: Int,
        receiverAddress: String,
        tokenAddress: String,
        tokenAmount: BigInteger?
    ) {
        dispatcher.navigate(
            SendDirection(
                SendFragmentParams(
                    chainId = chainId,
                    address = receiverAddress,
                    token = tokenAddress,
                    tokenAmount = tokenAmount,
                )
            )
        )
    }

    /**
     * The screen recorded here is Activity, not TxDetails, and showOnlyEarnTabs is passed under
     * the name showOnlyActiveEarnTabs.
     */
    override fun openTokenDetails(
        chainId: Int,
        tokenAddress: String,
        showOnlyEarnTabs: Boolean
    ) {
        dispatcher.navigate(
            ToTokenDetailsAction(
                TokenDetailsArguments(
                    chainId = chainId,
                    tokenAddress = tokenAddress,
                    showOnlyActiveEarnTabs = showOnlyEarnTabs,
                    screen = AnalyticsEvent.Screen.Activity
                )
            )
        )
    }

    /**
     * Shares the link as plain text through IntentUtils with the stored context, instead of
     * dispatching a navigation request.
     */
    override fun openLink(link: String) {
        IntentUtils.shareTextDefault(context, link)
    }

    /**
     * Fills are addressed by chain id and event id rather than by transaction hash.
     */
    override fun openLimitOrderFills(chainId: Int, eventId: String) {
        dispatcher.navigate(
            ToFillsAction(
                HistoryLimitOrderFillsArguments(
                    chainId = chainId,
                    eventId = eventId
                )
            )
        )
    }
}
