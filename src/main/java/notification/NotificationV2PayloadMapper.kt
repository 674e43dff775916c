/*
 * Turns a push notification's string map into TransactionPushData, or null when a required field
 * is missing or malformed. mapFromPayload checks the fields and parses the JSON "data" field into
 * string values. It then fills the %key% tokens in the title and message, showing wallet values as
 * saved wallet names.
 */
package notification

import app.common.ext.shortenAddress
import app.network.NetworkConfig
import app.util4.CrashReporter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import wallets.WalletsRepository

class NotificationV2PayloadMapper(
    private val walletsRepository: WalletsRepository,
    private val json: Json,
) {

    suspend fun mapFromPayload(payload: Map<String, String>): TransactionPushData? {
        val hash = payload["tx_hash"] ?: return null
        val type = payload["type"] ?: return null
        val title = payload["title"] ?: ""
        val actionLink = payload["action_link"]
        val message = payload["message"] ?: return null
        // A non-numeric chain id, or one NetworkConfig returns no config for, drops the push. The
        // lookup result itself isn't kept.
        val chainId = payload["chain_id"]?.toIntOrNull() ?: return null
        NetworkConfig.getByChainId(chainId) ?: return null
        val data = payload["data"] ?: return null
        val subscribedAddress = payload["subscribed_address"]
        // If data isn't a JSON object, or any of its values isn't a primitive, parsing fails and
        // the push is dropped after logging.
        val pushData: Map<String, String> = runCatching {
            val rawPushData = json.parseToJsonElement(data).jsonObject.toMap()
            rawPushData.mapValues { (_, json) -> json.jsonPrimitive.content }
        }
            .onFailure { CrashReporter.logError("Unable to parse push data: $data") }
            .getOrNull() ?: return null
        val networkCode: String = payload["chain"] ?: ""
        val parsedTitle: String = replacePlaceholders(title, pushData)
        val parsedMessageText: String = replacePlaceholders(message, pushData)

        return TransactionPushData(
            txHash = hash,
            type = type,
            title = parsedTitle,
            message = parsedMessageText,
            networkCode = networkCode,
            subscribedAddress = subscribedAddress,
            actionLink = actionLink,
        )
    }

    suspend fun replacePlaceholders(
        text: String,
        pushData: Map<String, String>,
    ): String {
        var textUpdated = text
        // With no push data there is nothing to replace, so the wallet list isn't loaded.
        // Otherwise it loads once per call, so a push with data loads it twice.
        if (pushData.isNotEmpty()) {
            val wallets = walletsRepository.getWallets()
            // Addresses are lowercased for a case-insensitive match; if two wallets share an
            // address, the later one wins.
            val walletMap = wallets.associateBy({ it.walletAddress.lowercase() }, { it.name })
            pushData.forEach { (key, value) ->
                // Only values under a wallet key are looked up as wallet addresses; others are inserted as is.
                textUpdated = if (key.contains("wallet", ignoreCase = true)) {
                    replacePlaceholder(textUpdated, key, value, walletMap)
                } else {
                    textUpdated.replace("${'%'}$key${'%'}", value, ignoreCase = false)
                }
            }
        }
        return textUpdated
    }

    fun replacePlaceholder(
        text: String,
        key: String,
        value: String,
        walletMap: Map<String, String?>,
    ): String {
        // Example: a value "0xAbC…" that matches a wallet named Main turns "%to_wallet%" into
        // Main. With no match, or a null name, the shortened address is used instead. The token
        // match itself is case-sensitive.
        val walletName = walletMap[value.lowercase()] ?: value.shortenAddress()
        return text.replace("${'%'}$key${'%'}", walletName, ignoreCase = false)
    }
}
