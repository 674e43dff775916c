/*
 * Builds the fee amount and the request models for a transaction confirmation screen. Every helper
 * sits in the companion object and takes a TransactionSignerImpl, so it can use that instance's
 * private dependencies. prepareSignRequest works out a gas limit and a gas fee, then asks
 * SigningFeeCalculator for the total. The two create functions turn either raw sign data or a
 * decoded history response into a SignRequest with a title, a subtitle, items and rows.
 */
package confirmation

import android.app.Application

import kotlinx.serialization.json.Json

import io.lanrerex.android.R
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse
import io.lanrerex.android.data.web3.api.model.EthTxItem

import app.decoder.DecoderJsonUseCase
import app.confirmation.ConfirmationItemsMapper
import gas.GasEstimator
import gas.GasRepository
import gas.SelectedGasPriceUseCase
import app.gas3.SigningFeeCalculator
import app.log2.AppLogger
import app.network.NetworkConfig
import app.network.OptimismNetwork
import app.signing2.SendSignTxUseCaseImpl
import app.common.ext.hexToBigInteger
import ext.toPrettyJson
import domain.swap.model.Amount
import app.gas.GasScope
import items.ItemGroup
import items.Row
import ui.cells.RawDataCell

import kotlinx.coroutines.ExperimentalCoroutinesApi

import java.math.BigDecimal

@ExperimentalCoroutinesApi
class TransactionSignerImpl(
    private val context: Application,
    private val json: Json,
    private val signer: SigningFeeCalculator,
    private val gasRepository: GasRepository,
    private val gasEstimator: GasEstimator,
    private val feeStore: SelectedGasPriceUseCase,
    private val messageSigner: SendSignTxUseCaseImpl,
    private val historyMapper: DecoderJsonUseCase,
    private val dataSigner: ConfirmationItemsMapper,
) : TransactionSigner {

    /**
     * items is untyped, and rows defaults to an empty list when the caller gives none.
     */
    class SignRequest(
        val title: String?,
        val subtitle: String,
        val items: List<*>,
        val rows: List<Row> = emptyList()
    )

    companion object {

        @Suppress("LongParameterList")
        suspend fun prepareSignRequest(
            network: NetworkConfig,
            txItem: EthTxItem,
            signerImpl: TransactionSignerImpl,
            address: String?
        ): Amount? {
            // The gas field wins over gasLimit when both are present, and the chosen value is read
            // as hex, so "0x5208" gives 21000.
            val gas = txItem.gas ?: txItem.gasLimit
            val gasLimit = if (gas != null) {
                BigDecimal(
                    gas.hexToBigInteger()
                )
            } else {
                // The elvis return exits prepareSignRequest itself, so a failed estimate gives a
                // null Amount and no fee is calculated.
                BigDecimal(
                    signerImpl.gasEstimator.estimateGasLimit(
                        txItem,
                        network
                    ) ?: return null
                )
            }
            // A fee carried on the transaction is handed to selectGas under the TEMP scope and
            // then used as it is. Without one, the fee stored for the TEMP scope on this network
            // is read instead.
            val gasFee = txItem.gasFee?.also { signerImpl.feeStore.selectGas(GasScope.TEMP, network, it) }
                ?: signerImpl.feeStore.getGasFee(GasScope.TEMP, network)
            // On Optimism the fee is calculated together with the built signing input
            return if (network == OptimismNetwork.instance) {
                signerImpl.signer.calculateFee(
                    gasLimit,
                    gasFee,
                    network,
                    signerImpl.messageSigner.buildSigningInput(
                        GasScope.TEMP, txItem,
                        address, network
                    )
                )
            } else {
                // On every other network, no signing input is built and null is passed in its
                // place.
                signerImpl.signer.calculateFee(gasLimit, gasFee, network, null)
            }
        }

        fun createRawDataRequest(
            signerImpl: TransactionSignerImpl,
            data: String,
            isTimeout: Boolean
        ): SignRequest {
            // The title is a fixed tag that isTimeout chooses, not a localized string.
            return SignRequest(
                title = if (isTimeout) {
                    "RawDataTimeout"
                } else {
                    "RawDataException"
                },
                subtitle = signerImpl.context.getString(R.string.web3_confirm_transaction),
                items = listOf(
                    RawDataCell(
                        title = signerImpl.context.getString(R.string.title_data_to_sign),
                        hex = try {
                            // If pretty-printing throws any exception, the error is logged and the
                            // raw data string is shown unchanged.
                            data.toPrettyJson()
                        } catch (e: Exception) {
                            AppLogger.logError("pretty exception getting error", e)
                            data
                        },
                        isDarkBackground = true
                    )
                ),
                rows = emptyList()
            )
        }

        fun createDetailsRequest(
            signerImpl: TransactionSignerImpl,
            response: HistoryDetailsResponse,
            itemGroup: ItemGroup
        ): SignRequest {
            return SignRequest(
                title = response.txType,
                subtitle = response.header.keyItem?.takeIf {
                    // Only a key item of type "confirmation-header" whose value has a non-null
                    // title gives the subtitle. In every other case the localized
                    // confirm-transaction string is used.
                    it.type == "confirmation-header"
                }?.let {
                    it.value?.title
                } ?: signerImpl.context.getString(R.string.web3_confirm_transaction),
                items = itemGroup.items,
                rows = itemGroup.groups ?: emptyList()
            )
        }
    }
}
