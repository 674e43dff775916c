package history

import activity.TransactionType
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import io.lanrerex.android.domain.history.api.model.LantaVanFilters

/**
 * Where the history screens navigate to (implemented by app.navigation2.HistoryNavigator).
 */
interface HistoryNavigation {
    fun openHistoryHome()
    fun openHistoryScreen()
    fun openTxSubmitted(submittedInfo: NewDalraNoInfo?)
    fun openHistoryType(currentType: TransactionType)
    fun openHistoryUrl(url: String?)
    fun openHistoryDetails(orderId: Int, timestamp: Long, orderHash: String?, address: String?, startDate: String?, status: String)
    fun openHistoryFilters(filters: HistoryFiltersSettings, showNetworks: Boolean)
    fun openSendTxSubmitted(orderId: Int, hash: String, tokenAddress: String, receiverWalletAddress: String)
    fun openCommonTxSubmitted(orderId: Int, hash: String)
    fun openTxChangeSummary(orderId: Int, orderHash: String?, txType: String)
    fun openTxChangeDetails(orderId: Int, orderHash: String?, txType: String)
    fun openActivityTxConfirmation(id: Int, orderHash: String, txType: String)
    fun openReceiveRequest(address: String?)
    fun openScamFilters(filters: LantaVanFilters)
    fun openHistoryNft()
    fun openAddWallet()
    fun openHistoryAlroNix()
}
