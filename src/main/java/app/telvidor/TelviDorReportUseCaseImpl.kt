/*
 * Sends user reports about a dApp or a transaction to TelviDorApi, each authenticated with the API
 * key from settings. Both methods print and swallow failures and return nothing, so a caller
 * cannot tell whether a report was delivered. reportTransaction builds the same single-object
 * eth_signTransaction params array as the transaction simulation, but wraps it in a
 * ReportTxRequest that carries no wallet or chain id.
 */
package app.telvidor

import app.scan.result.ScanOutcome
import app.scan.result.TokenStatus
import app.settings3.AppSettingsRepository
import io.lanrerex.android.data.scam_protection.api.TelviDorApi
import io.lanrerex.android.data.scam_protection.api.request.ParamsItem
import io.lanrerex.android.data.scam_protection.api.request.ReportDAppRequest
import io.lanrerex.android.data.scam_protection.api.request.ReportTxRequest
import io.lanrerex.android.data.scam_protection.api.request.TransactionData
import io.lanrerex.android.data.web3.api.model.EthTxItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray

class TelviDorReportUseCaseImpl(
    private val api: TelviDorApi,
    private val appSettingsRepository: AppSettingsRepository,
    private val json: Json,
) : ScanOutcome {

    suspend fun reportDApp(url: String, status: TokenStatus) {
        // The report carries the opposite of the status the dApp was given
        val statusFix = if (status == TokenStatus.BENIGN) TokenStatus.MALICIOUS else TokenStatus.BENIGN
        runCatching {
            // Only two classifications can result, in title case: BENIGN input gives MALICIOUS,
            // lower-cased to "malicious" and sent as "Malicious", while every other status is sent
            // as "Benign".
            val request = ReportDAppRequest(
                url = url,
                classification = statusFix.name.lowercase().replaceFirstChar { it.uppercase() }
            )
            api.reportDApp(
                token = appSettingsRepository.apiKey(),
                report = request
            )
        }.onFailure { it.printStackTrace() }
    }

    /**
     * A null url makes url!! throw inside runCatching, so no report is sent and only a stack trace
     * is printed.
     */
    suspend fun reportTransaction(url: String?, item: EthTxItem) {
        runCatching {
            val params = buildJsonArray {
                add(
                    json.encodeToJsonElement(
                        ParamsItem.serializer(),
                        ParamsItem(
                            data = item.callDataOrDefault(),
                            gas = item.gas,
                            from = item.from,
                            to = item.to,
                            value = item.value,
                            gasPrice = item.gasPrice,
                            maxPriorityFeePerGas = item.maxPriorityFeePerGas,
                            maxFeePerGas = item.maxFeePerGas
                        )
                    )
                )
            }
            val request = ReportTxRequest(
                data = TransactionData(
                    id = item.transactionRequestId,
                    method = "eth_signTransaction",
                    params = params
                ),
                url = url!!
            )
            // Any error from the call, such as a network error, is caught by the same runCatching,
            // so this method never reports failure to its caller.
            api.reportTx(
                token = appSettingsRepository.apiKey(),
                report = request
            )
        }.onFailure { it.printStackTrace() }
    }
}
