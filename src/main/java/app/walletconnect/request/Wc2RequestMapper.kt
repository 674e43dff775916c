/*
 * Turns wallet-client requests into the argument Bundle for the confirm screen, or null when there
 * is nothing to confirm. mapSignSendRequest picks a builder by method name, producing a
 * transaction wrapper or a sign item, then wraps it with the dApp's metadata and a chain id.
 * mapAuthSignRequest formats the auth payload into a message through AuthClient and wraps it as a
 * personal-message sign item. Both pass through confirmArguments and add "wc2_topic" and
 * "is_wc2_auth", which tell the receiver which topic to answer and which flow it is in.
 */
package app.walletconnect.request

import android.os.Bundle
import android.os.Parcelable
import com.walletconnect.auth.client.Auth
import com.walletconnect.auth.client.AuthClient
import com.walletconnect.web3.wallet.client.Wallet
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.web3.api.model.EthTxItem
import io.lanrerex.android.data.web3.api.model.Web3Method
import io.lanrerex.android.data.web3.browser.EthTxItemWrapper
import io.lanrerex.android.domain.model.EthSignItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import androidx.core.os.bundleOf
import io.lanrerex.android.presentation.ui.confirm.common.CommonConfirmArguments
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.util4.CrashReporter
import domain.swap.model.SignMessageType

class Wc2RequestMapper(
    private val json: Json,
    private val appSettingsRepository: AppSettingsRepository
) : WalletConnectSignSendUseCase {

    override fun mapSignSendRequest(sessionRequest: Wallet.Model.SessionRequest): Bundle? {
        val requestJson = sessionRequest.request
        // valueOf matches Web3Method constant names exactly, case included, and throws on anything
        // else; runCatching turns that into null, so such methods fall to the else branch.
        val method = runCatching { Web3Method.valueOf(requestJson.method) }.getOrNull()
        val item: Parcelable? = when (method) {
            Web3Method.TRANSACTION -> buildEthTxItem(sessionRequest, isSend = true)
            Web3Method.SIGN_TRANSACTION -> buildEthTxItem(sessionRequest, isSend = false)
            Web3Method.SIGN_MESSAGE -> buildEthSignItem(sessionRequest, SignMessageType.MESSAGE)
            Web3Method.SIGN_PERSONAL_MESSAGE -> buildEthSignItem(
                sessionRequest,
                SignMessageType.PERSONAL_MESSAGE
            )

            // Both typed-data variants produce the same TYPED_MESSAGE item.
            Web3Method.SIGN_TYPED_DATA_V4,
            Web3Method.SIGN_TYPED_DATA -> buildEthSignItem(sessionRequest, SignMessageType.TYPED_MESSAGE)

            else -> {
                // A null item makes the whole method return null, so no confirm screen is opened.
                CrashReporter.logError("unknown or unsupported wc2 method: ${requestJson.method}")
                null
            }
        }
        // The item's own id and the request id both come from requestJson.id, so the confirm screen
        // and the reply refer to one request.
        return item?.let {
            val id = requestJson.id
            val metadata = sessionRequest.peerMetaData

            val dappIconUrl = metadata?.icons?.firstOrNull()
            val dappImage: Image = Image.ofUrl(dappIconUrl)
            val dappName = metadata?.name
            val dappUrl = metadata?.url

            // The CAIP-2 reference is used only when it is numeric and a known network:
            // "eip155:56" gives 56 if ChainLookup2 finds it. A missing, malformed or unknown id
            // falls back to the currently selected network.
            val chainId = sessionRequest.chainId
                ?.split(":")
                ?.getOrNull(1)
                ?.toIntOrNull()
                ?.takeIf { NetworkConfig.ChainLookup2.find(it) != null }
                ?: appSettingsRepository.network.chainId

            // This return sits inside an inline let, so it returns from mapSignSendRequest itself.
            return confirmArguments(
                it,
                id,
                dappImage,
                dappName,
                dappUrl,
                chainId
            ).apply {
                putString("wc2_topic", sessionRequest.topic)
                putBoolean("is_wc2_auth", false)
            }
        }

    }

    override fun mapAuthSignRequest(sessionRequest: Wallet.Model.AuthRequest): Bundle? {
        // Without a current wallet address there is no account to sign with, so the request is
        // dropped as null.
        val walletAddress = appSettingsRepository.currentWalletAddressFlow.value ?: return null
        val chainId = appSettingsRepository.network.chainId
        // For chain 1 and address 0xabc this gives "did:pkh:eip155:1:0xabc"; it uses the app's
        // selected network, not payloadParams.chainId.
        val accountId =
            "did:pkh:eip155:${chainId}:$walletAddress"
        val payloadParams = sessionRequest.payloadParams
        // The payload fields are copied positionally, so their order must match the PayloadParams
        // constructor.
        val params = Auth.Params.FormatMessage(
            Auth.Model.PayloadParams(
                payloadParams.type,
                payloadParams.chainId,
                payloadParams.domain,
                payloadParams.aud,
                payloadParams.version,
                payloadParams.nonce,
                payloadParams.iat,
                payloadParams.nbf,
                payloadParams.exp,
                payloadParams.statement,
                payloadParams.requestId,
                payloadParams.resources,
            ),
            accountId
        )
        // A null result throws IllegalStateException instead of returning null.
        val message = AuthClient.formatMessage(params)
            ?: error("Failed to format message from $payloadParams")
        val item = EthSignItem(
            id = sessionRequest.id,
            data = message,
            walletAddress = walletAddress,
            signType = SignMessageType.PERSONAL_MESSAGE
        )

        // The statement fills the description slot and aud fills the URL slot; auth requests carry
        // no dApp image.
        return confirmArguments(
            item,
            sessionRequest.id,
            null,
            payloadParams.statement,
            payloadParams.aud,
            appSettingsRepository.network.chainId
        ).apply {
            // Auth replies are keyed by the pairing topic rather than a session topic.
            putString("wc2_topic", sessionRequest.pairingTopic)
            putBoolean("is_wc2_auth", true)
        }
    }

    /**
     * The confirm screen's arguments as CommonConfirmViewModel.createArguments builds them: the
     * fourth value is the dApp's description, the fifth its URL.
     */
    private fun confirmArguments(
        ethItem: Parcelable,
        requestId: Long,
        peerImage: Image?,
        peerDescription: String?,
        fullUrl: String?,
        chainId: Int,
    ): Bundle = bundleOf(
        "args" to CommonConfirmArguments(chainId, ethItem, false, requestId, fullUrl, "", peerDescription, peerImage, true)
    )

    private fun buildEthSignItem(sessionRequest: Wallet.Model.SessionRequest, type: SignMessageType): EthSignItem {
        val method = sessionRequest.request
        val parameters = method.params
        // params must be a JSON array with at least two elements; otherwise jsonArray or the
        // indexing below throws.
        val parsedParams = json.parseToJsonElement(parameters).jsonArray

        // Parameter order differs by type. For MESSAGE, ["0xabc", "hello"] gives message "hello"
        // and address "0xabc"; PERSONAL_MESSAGE has them swapped. Typed data keeps element 1 as
        // raw JSON text via toString, since jsonPrimitive would throw on an object.
        val (message, walletAddress) = when (type) {
            SignMessageType.MESSAGE -> {
                parsedParams[1].jsonPrimitive.content to parsedParams[0].jsonPrimitive.content
            }

            SignMessageType.PERSONAL_MESSAGE -> {
                parsedParams[0].jsonPrimitive.content to parsedParams[1].jsonPrimitive.content
            }

            SignMessageType.TYPED_MESSAGE -> {
                parsedParams[1].toString() to parsedParams[0].jsonPrimitive.content
            }
        }
        return EthSignItem(
            id = sessionRequest.request.id,
            data = message,
            walletAddress = walletAddress,
            signType = type,
        )
    }


    private fun buildEthTxItem(
        sessionRequest: Wallet.Model.SessionRequest,
        isSend: Boolean
    ): EthTxItemWrapper {
        val method = sessionRequest.request
        val parameters = method.params

        // Params arrive as a one-element JSON array; strip the enclosing brackets
        val ethTxJson = try {
            // "[{...}]" becomes "{...}". A string shorter than two characters makes substring
            // throw, which is rewrapped; "[]" yields an empty string, which reaches the decoder.
            parameters.substring(1..<parameters.lastIndex)
        } catch (e: Exception) {
            throw WalletConnectException("Wc2 changed something again?", e)
        }
        // Decoding errors propagate as they are, without the WalletConnectException wrapper.
        val item = json.decodeFromString(EthTxItem.serializer(), ethTxJson)

        // isSend tells the confirm flow whether to broadcast the transaction or only sign it.
        return EthTxItemWrapper(item, isSend)
    }

}
