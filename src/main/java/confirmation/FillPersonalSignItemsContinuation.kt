/*
 * Builds the confirmation screen content for a personal-sign or typed-data message. An async job
 * asks the history mapper to decode the message, turns the decoded data into adapter items and
 * wraps them as a details request. invoke then waits for that job and copies its title, subtitle,
 * items and rows into a ConfirmResult, along with the chain, address and image given at
 * construction.
 */
package confirmation

import app.network.NetworkConfig
import app.log2.AppLogger
import confirm.ConfirmResult
import domain.swap.model.SignMessageType
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.domain.model.EthSignItem
import items.FusionScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID

class FillPersonalSignItemsContinuation(
    private val chain: NetworkConfig,
    private val address: String,
    private val image: Image?,
    private val signItem: EthSignItem,
    private val builder: CommonConfirmUiBuilderUseCaseImpl,
    private val message: String,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): ConfirmResult {
        // A new random id is made on each call and passed to the decoding request.
        val id = UUID.randomUUID().toString()
        val result = coroutineScope.async<CommonConfirmUiBuilderUseCaseImpl.Request> {
            // Falls back to the raw data when decoding fails or times out
            try {
                val isEip712 = signItem.signType == SignMessageType.TYPED_MESSAGE
                // If decoding takes longer than 10 seconds, this block yields null and the raw
                // data is shown expanded instead.
                val result = withTimeoutOrNull(10000L) {
                    val request = builder.historyMapper.getConfirmationOperation2(
                        id, chain.chainId, message, signItem.data, isEip712
                    )
                    // A missing expandable flag from the mapper is treated as collapsed.
                    val expandable = request.expandable ?: false
                    val result = builder.dataSigner.getAdapterItems(
                        request.data,
                        request.buttons ?: emptyList(),
                        expandable,
                        FusionScreenType.TX_DECODER,
                    )
                    builder.createDetailsRequest(request, result)
                }
                result ?: builder.createRawDataRequest(signItem.data, expandable = true)

            } catch (throwable: Exception) {
                AppLogger.d(throwable)
                // Any exception from decoding or item building is logged, and the raw data is
                // shown collapsed, unlike the expanded timeout fallback.
                builder.createRawDataRequest(signItem.data, expandable = false)
            }
        }
        awaitAll(result)
        // getCompleted is valid here only because awaitAll has already suspended until the
        // deferred finished.
        return result.getCompleted().let { r ->
            ConfirmResult(
                title = r.title,
                header = ConfirmResult.Header(
                    subtitle = r.subtitle,
                    chain = chain,
                    address = address,
                    image = image
                ),
                items = r.items,
                rows = r.rows
            )
        }
    }
}
