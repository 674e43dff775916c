/*
 * Converts between payment text and PaymentRequest in both directions. createPaymentRequest strips
 * an "ethereum:" or web prefix, then reads either a native-coin request or a token transfer. Each
 * form gives a receive address, an optional "@chainId" and query parameters. Only the token path
 * asks TokenQuery for decimals. formatAmount builds the "ethereum:" string for either form.
 */
package app.send.impl

import app.common.ext.parseDecimalScaled
import app.network.EthereumNetwork
import app.network.NetworkConfig
import app.send2.PaymentRequestService
import app.tokenlist.TokenQuery
import io.lanrerex.android.domain.send.api.model.PaymentRequest
import java.math.BigDecimal
import java.text.DecimalFormat

class PaymentQrUseCaseImpl(
    private val getTokenByAddressUseCase: TokenQuery
) : PaymentRequestService {

    override suspend fun createPaymentRequest(text: String): PaymentRequest {
        val url = text
            .removePrefix("ethereum:")
            .removePrefix("https://wallet.example/send/")
        // "transfer" is matched anywhere in the text, not only as a path segment.
        return if (!url.contains("transfer")) {
            val address = url.takeWhile { it != '@' && it != '/' }
            val addrAndChain = url.removePrefix(address)
            // A missing or non-numeric chain id after '@' falls back to Ethereum's
            // chain.
            val chainId = (if (addrAndChain.firstOrNull() == '@') addrAndChain
                .substring(1)
                .takeWhile { it.isDigit() }
                .let { it.toIntOrNull() ?: EthereumNetwork.instance.chainId }
            else
                EthereumNetwork.instance.chainId
                    )
            // For native requests the token address is the chain's native token.
            val coinAddress = NetworkConfig.fromChainId(chainId).nativeToken.address
            val amountPrefix = "value="

            // Without a '?' the query is empty, so no parameter matches and amount becomes "".
            val query = addrAndChain.dropWhile { it != '?' }
            val amountNumber = query
                .drop(1) //trim question mark
                .split("&")
                .firstOrNull { it.contains(amountPrefix) }
                ?.removePrefix(amountPrefix)
                ?.parseDecimalScaled(18)
                ?.toString()
                ?.replace(",", ".")

            PaymentRequest(
                receiveAddress = address,
                amount = amountNumber ?: "",
                chainId = chainId,
                tokenAddress = coinAddress,
            )
        } else {
            val addressPrefix = "address="
            val amountPrefix = "uint256="
            // Token example: "0xtok@1/transfer?address=0xr&uint256=5" gives contractAddress
            // "0xtok", chainId 1 and receiver "0xr".
            val contractAddress = url.takeWhile { it != '@' && it != '/' }
            val addrAndChain = url.removePrefix(contractAddress)
            val chainId =
                if (addrAndChain.firstOrNull() == '@') addrAndChain
                    .substring(1)
                    .takeWhile { it.isDigit() }
                    .let { it.toIntOrNull() ?: EthereumNetwork.instance.chainId }
                else
                    EthereumNetwork.instance.chainId

            val tokenDecimals = getTokenByAddressUseCase.queryTokens(
                tokenAddress = contractAddress,
                network = NetworkConfig.fromChainId(chainId),
            )?.decimals ?:18

            val query = addrAndChain.dropWhile { it != '?' }
            val queryParams = query
                .drop(1) //trim question mark
                .split("&")
            val addrValue = queryParams.firstOrNull { it.contains(addressPrefix) }
                ?.removePrefix(addressPrefix) ?: ""

            val amountNumber = queryParams.firstOrNull { it.contains(amountPrefix) }
                ?.removePrefix(amountPrefix)
                ?.parseDecimalScaled(tokenDecimals)
                ?.toString()
                ?.replace(",", ".")

            PaymentRequest(
                receiveAddress = addrValue,
                amount = amountNumber ?: "",
                chainId = chainId,
                tokenAddress = contractAddress,
            )
        }
    }

    /**
     * A null token gives the native form "address@chain?value=..."; otherwise it gives
     * "token@chain/transfer?address=...". The amount is left out unless it is above zero.
     */
    override fun formatAmount(
        address: String,
        chainId: Int,
        token:  String?,
        amount: BigDecimal
    ): String {
        val builder = StringBuilder("ethereum:")
        if(token == null) {
            builder.append(address)
            builder.append("@$chainId")
            if(amount > BigDecimal.ZERO) {
                // DecimalFormat follows the default locale, so a comma decimal separator can
                // appear and is replaced with a dot.
                val formatted = DecimalFormat("#.##################E00").format(amount)
                builder.append("?value=${formatted.replace(",",".")}")
            }
        } else {
            builder.append(token)
            builder.append("@$chainId")
            builder.append("/transfer")
            builder.append("?address=$address")
            if(amount > BigDecimal.ZERO)
                builder.append("&uint256=${amount.toPlainString().replace(",",".")}")
        }
        return builder.toString()
    }
}
