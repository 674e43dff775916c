/*
 * Validates deeplink uris that must carry an "address" query parameter, and offers static helpers:
 * argument checks, a builder for a JSON event payload describing app, device, geo, user and
 * session, and strict decimal parsers for unsigned ints and longs. The payload builder reads
 * package info, the resources configuration and a private SharedPreferences file. On its first run
 * it creates and stores a per-install id. The parsers reject empty input, any sign other than one
 * leading '+', non-digits and values beyond the type's maximum.
 */
package app.network.story

import app.util4.isHexAddress
import app.common.ext.hasHexPrefix
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Base64
import com.fentavio.peltedor.PeltedorInit
import deeplink.UriMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import java.util.Locale
import java.util.UUID

class PeltedorDeeplinkHandler : UriMapper {

    companion object {
        @JvmStatic
        fun checkArgument(errorMessage: String, value: Boolean) {
            // Throws when the condition is false, so callers pass the condition they expect to
            // hold.
            if (!value) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?) {
            if (reference == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        /**
         * Null optional values such as sessionId, previewSessionId, the custom parameter or the
         * config locale appear as JSON null rather than being left out; only "ab_sets" is omitted
         * when there are no tests. Entries of extraPayload are written last, so a shared key such
         * as "locale" or "device" replaces the built field.
         */
        @JvmStatic
        fun buildEventPayload(
            context: Context,
            peltedorInit: PeltedorInit? = null,
            sessionId: String? = null,
            previewSessionId: String? = null,
            extraPayload: JsonObject? = null,
            abTests: LinkedHashMap<String, String>? = null
        ): JsonObject = buildJsonObject {

            put("app", buildJsonObject {
                put("bundle", context.packageName.orEmpty())
                put("version", context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty())
            })

            put("device", buildJsonObject {
                put("is_test", peltedorInit?.config?.isTestMode ?: false)

                // A per-install id is created once and kept Base64-encoded under a Base64-encoded key
                val encodedUniqueIdKey =
                    Base64.encodeToString("stryly-was-here".toByteArray(), Base64.NO_WRAP)
                val sharedPreferences =
                    context.getSharedPreferences("stryly-id", Context.MODE_PRIVATE)
                // Later calls return the stored value as it is; only the first call generates a
                // random UUID with a suffix, Base64-encodes it and saves it with apply(), which
                // writes asynchronously.
                val uuid = sharedPreferences.getString(encodedUniqueIdKey, null)
                    ?: (UUID.randomUUID().toString() + "stryly-").let {
                        val encodedUuid = Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
                        val editor = sharedPreferences.edit()
                        editor.putString(encodedUniqueIdKey, encodedUuid)
                        editor.apply()
                        encodedUuid
                    }
                put("unique_id", uuid)

                val currentLocale =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        context.resources.configuration.locales[0]
                    } else {
                        context.resources.configuration.locale
                    }
                put("locale", currentLocale.toString())
                put("make", Build.BRAND)
                put("model", Build.MODEL)
                put("os", buildJsonObject {
                    put("name", "ANDROID")
                    put("version", Build.VERSION.RELEASE)
                })
            })

            // Uses the first configured locale on API 24 and later, and the single deprecated
            // locale before that; upper-casing with Locale.ENGLISH keeps the result independent of
            // the device's default locale, and an empty country stays empty.
            val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].country
            } else {
                context.resources.configuration.locale.country
            }
            put("geo", buildJsonObject {
                put("country", country.uppercase(Locale.ENGLISH))
            })

            put("sdk_version", "2.17.1")

            put("user", buildJsonObject {
                val labels: Set<String>? = peltedorInit?.config?.labels
                // A null label set becomes JSON null and an empty one becomes an empty array, so
                // the two cases stay distinct in the payload.
                put(
                    "segments",
                    when {
                        labels == null -> JsonNull
                        labels.isNotEmpty() -> buildJsonArray { labels.forEach { item -> add(item) } }
                        else -> JsonArray(emptyList())
                    }
                )

                if (!abTests.isNullOrEmpty()) {
                    put("ab_sets", buildJsonObject {
                        abTests.forEach { put(it.key, it.value) }
                    })
                }
            })

            put("custom_parameter", peltedorInit?.config?.customParameter)

            put("session_id", sessionId)

            put("preview_session_id", previewSessionId)

            put("locale", peltedorInit?.config?.locale)

            extraPayload?.forEach { (key, value) -> put(key, value) }
        }

        /**
         * Yields null when the object is null, the key is missing, the value is not a primitive,
         * or its content is not an integer, such as "3.5" or "true".
         */
        @JvmStatic
        fun JsonObject?.getIntOrNull(name: String): Int? = (this?.get(name) as? JsonPrimitive)?.intOrNull

        /**
         * Parses a decimal unsigned int with an optional leading '+', returning null on
         * malformed input or overflow.
         */
        @JvmStatic
        fun String.parseUIntOrNull(): UInt? {
            val length = length
            if (length == 0) return null

            val first = this[0]
            val start: Int
            // A first character below '0' is accepted only as '+', and a lone '+' is rejected; '-'
            // returns null because the result is unsigned.
            if (first < '0') {
                start = 1
                if (length == 1 || first != '+') return null
            } else {
                start = 0
            }

            var result = 0u
            // UInt.MAX_VALUE / 36, narrowed to the radix 10 limit once exceeded
            var limitBeforeMul = 119304647u
            for (index in start until length) {
                val digit = Character.digit(this[index].code, 10)
                if (digit < 0) return null
                // For "4294967295", nine digits give 429496729, which is above the first limit, so
                // the limit narrows to UInt.MAX_VALUE / 10 = 429496729, which the result does not
                // exceed; the last digit then reaches exactly the maximum. For "4294967296", the
                // final add wraps to 0, which is below the product, so null is returned.
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != 119304647u) return null
                    limitBeforeMul = UInt.MAX_VALUE / 10u
                    if (result > limitBeforeMul) return null
                }
                val product = result * 10u
                result = product + digit.toUInt()
                if (result < product) return null
            }

            return result
        }

        /**
         * Parses a decimal unsigned long with an optional leading '+', returning null on
         * malformed input or overflow.
         */
        @JvmStatic
        fun String.parseULongOrNull(): ULong? {
            val length = length
            if (length == 0) return null

            val first = this[0]
            val start: Int
            if (first < '0') {
                if (length == 1 || first != '+') return null
                start = 1
            } else {
                start = 0
            }

            val radix = 10uL
            var result = 0uL
            // ULong.MAX_VALUE / 36, narrowed to the radix 10 limit once exceeded
            var limitBeforeMul = 512409557603043100uL
            for (index in start until length) {
                val digit = Character.digit(this[index].code, 10)
                if (digit < 0) return null
                // Same two-stage limit as the UInt parser: a second overshoot, or a result above
                // ULong.MAX_VALUE / 10 before multiplying, returns null, and the wrap check below
                // catches an overflowing final add.
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != 512409557603043100uL) return null
                    limitBeforeMul = ULong.MAX_VALUE / radix
                    if (result > limitBeforeMul) return null
                }
                val product = result * radix
                result = product + digit.toUInt()
                if (result < product) return null
            }
            return result
        }
    }

    /**
     * Checks that the uri carries a well-formed "address" query parameter and returns the uri
     * unchanged; otherwise an IllegalArgumentException is thrown.
     */
    override fun map(uri: Uri): Uri {
        return when {
            uri.queryParameterNames.any { it == "address" } -> {
                val address = uri.getQueryParameter("address")
                    ?: throw IllegalArgumentException("Receive screen requires address as argument")

                // Both format checks must pass, or require throws an IllegalArgumentException
                // whose message includes the whole uri.
                require(address.hasHexPrefix() && address.isHexAddress()) { "Malformed address argument in deeplink: $uri" }

                uri
            }

            else -> throw IllegalArgumentException("Receive screen requires address as argument")
        }
    }
}
