/*
 * Sends a wallet's pending transaction or typed-data signing request to the TelviDorApi check
 * endpoint and turns the answer into a scan result for display. simulateSign and
 * simulateSignTypeData each pack their inputs into a JSON-RPC-style params array inside a
 * CheckTxRequest, then hand it to makeRequest. makeRequest calls api.checkTx with the API key from
 * settings, maps the status and reasons, and passes any simulation data through fusionProcessor to
 * get TX_DECODER adapter items. Both simulate methods print any exception and return
 * ErrorTxResult.INSTANCE instead of throwing.
 */
package app.telvidor

import app.scan.result.ErrorTxResult
import app.scan.result.TelviDorReport
import app.scan.result.ScanMarker
import app.scan.result.SecurityScanResult
import app.scan.result.TokenStatus
import app.settings3.AppSettingsRepository
import fusion.FusionProcessor
import io.lanrerex.android.data.scam_protection.api.TelviDorApi
import io.lanrerex.android.data.scam_protection.api.request.CheckTxRequest
import io.lanrerex.android.data.scam_protection.api.request.ParamsItem
import io.lanrerex.android.data.scam_protection.api.request.TransactionData
import io.lanrerex.android.data.web3.api.model.EthTxItem
import io.lanrerex.android.domain.scam_protection.api.ReasonItem
import items.FusionScreenType
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray

class SimulateTransactionUseCaseImpl(
    private val api: TelviDorApi,
    private val json: Json,
    private val fusionProcessor: FusionProcessor,
    private val appSettingsRepository: AppSettingsRepository,
) : ScanMarker {

    /**
     * Catches nothing itself, so a network failure or an unknown status string reaches a direct
     * caller; the two simulate methods wrap it in runCatching for that reason.
     */
    suspend fun makeRequest(request: CheckTxRequest): SecurityScanResult {
        val response = api.checkTx(
            token = appSettingsRepository.apiKey(),
            request = request
        )
        // The response text is upper-cased to match an enum constant, so "benign" becomes BENIGN;
        // a value with no matching constant makes valueOf throw IllegalArgumentException.
        val status = TokenStatus.valueOf(response.result.uppercase())
        val reasons = response.reasons.map { reasonItem ->
            ReasonItem(
                title = reasonItem.title,
                subtitle = reasonItem.subtitle
            )
        }
        // A response without a simulation block yields an empty list, so the processor still runs
        // and the report simply carries no decoded items.
        val simulationItems = response.simulation?.data ?: emptyList()
        val items = fusionProcessor.getAdapterItems(
            itemGroups = simulationItems,
            buttons = emptyList(),
            isReview = false,
            screenType = FusionScreenType.TX_DECODER
        )
        // Only the items list of the processor's result goes into the report.
        return TelviDorReport(status, reasons, items.items)
    }

    suspend fun simulateSign(
        chainId: Int,
        sender: String,
        origin: String?,
        item: EthTxItem,
    ): SecurityScanResult {
        return runCatching {
            // The params array holds exactly one object with the transaction fields, matching the
            // single-argument shape of eth_signTransaction.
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
            // origin!! throws when no origin was passed; runCatching turns that into
            // ErrorTxResult, so a check is only sent when the origin is known.
            val request = CheckTxRequest(
                wallet = sender,
                data = TransactionData(
                    id = item.transactionRequestId,
                    method = "eth_signTransaction",
                    params = params
                ),
                chainId = chainId,
                url = origin!!
            )
            makeRequest(request)
        }.getOrElse {
            it.printStackTrace()
            // Building, network and parsing failures all collapse into this one shared result,
            // with no detail kept beyond the printed stack trace.
            ErrorTxResult.INSTANCE
        }
    }

    suspend fun simulateSignTypeData(
        id: Long,
        chainId: Int,
        sender: String,
        origin: String?,
        message: String,
    ): SecurityScanResult {
        return runCatching {
            // Checked before any JSON is built, so a missing origin goes straight to
            // ErrorTxResult.
            val dApp = origin!!
            // Params follow eth_signTypedData order, signer address first and then the message,
            // each encoded as a JSON string; the message is sent as the text it arrived as and is
            // not parsed.
            val params = buildJsonArray {
                add(json.encodeToJsonElement(String.serializer(), sender))
                add(json.encodeToJsonElement(String.serializer(), message))
            }
            // The id comes from the caller here, whereas simulateSign takes it from the
            // transaction item.
            val request = CheckTxRequest(
                wallet = sender,
                data = TransactionData(
                    id = id,
                    method = "eth_signTypedData",
                    params = params
                ),
                chainId = chainId,
                url = dApp
            )
            makeRequest(request)
        }.getOrElse {
            it.printStackTrace()
            ErrorTxResult.INSTANCE
        }
    }
}
