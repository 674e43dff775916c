/*
 * Builds the PendingRecord that HistoryRepository pages with, from an optional network, a wallet
 * address, a cursor, a page size and a page type. It also attaches the device locale's decimal and
 * grouping separators as strings.
 */
package app.history.flow2

import android.content.Context
import app.navigation2.LocaleSeparators
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import history.PendingRecord

internal class HistoryRequestFactory(
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository,
) {

    /**
     * Builds one page request; the separators are read anew on every call.
     */
    fun createRequest(
        network: NetworkConfig?,
        walletAddress: String,
        nextPageParam: Long?,
        perPageSize: Int,
        requestType: PendingRecord.PageType,
    ): PendingRecord {
        // A null network gives a null chainId, which stands for history aggregated across chains.
        val chainId = network?.chainId
        // The separators are turned into one-character strings before they go into the request.
        val decimalSeparator = LocaleSeparators.decimalSeparator(context).toString()
        val thousandsSeparator = LocaleSeparators.groupingSeparator(context).toString()
        return PendingRecord(
            chainId = chainId,
            address = walletAddress,
            nextPageParam = nextPageParam,
            perPage = perPageSize,
            type = requestType,
            decimalSeparator = decimalSeparator,
            thousandsSeparator = thousandsSeparator,
        )
    }
}
