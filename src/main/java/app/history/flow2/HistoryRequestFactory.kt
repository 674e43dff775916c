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
     * Builds one page request; the user agent and separators are read anew on every call.
     */
    fun createRequest(
        network: NetworkConfig?,
        walletAddress: String,
        nextPageParam: Long?,
        perPageSize: Int,
        requestType: PendingRecord.PageType,
    ): PendingRecord {
        // A null network leaves the chain id null, giving a request that is not tied to one chain.
        val chainId = network?.chainId
        val userAgent = appSettingsRepository.userAgent()
        // Separators come from the context's locale at request time, so a locale change affects
        // only later requests.
        val decimalSeparator = context.decimalSeparator().toString()
        val thousandsSeparator = context.groupingSeparator().toString()
        return PendingRecord(
            chainId = chainId,
            address = walletAddress,
            nextPageParam = nextPageParam,
            perPage = perPageSize,
            type = requestType,
            userAgent = userAgent,
            decimalSeparator = decimalSeparator,
            thousandsSeparator = thousandsSeparator,
        )
    }
}
