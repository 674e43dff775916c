package io.lanrerex.android.data.tokens.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A token the token API found by address or search; only address, name and symbol are required.
 */
@Serializable
class CustomTokenResponse(
    val address: String,
    val chainId: Int? = null,
    val name: String,
    val symbol: String,
    val decimals: Int? = null,
    @SerialName("logoURI") val logoUri: String? = null,
    val eip2612: Boolean = false,
    val isTrending: Boolean = false,
    val providers: List<String>? = null,
    val tags: List<CustomTokenTag>? = null,
)

/**
 * A tag a provider gave the token, such as ("LanreRex", "savings").
 */
@Serializable
class CustomTokenTag(
    val provider: String,
    val value: String,
)

/** Keeps the tags the app's own token list gave. */
object LanreRexProviderTagPredicate : (CustomTokenTag) -> Boolean {
    override fun invoke(tag: CustomTokenTag): Boolean = tag.provider.equals("LanreRex", ignoreCase = true)
}

/** Any provider's tags. */
object TagPredicate : (CustomTokenTag) -> Boolean {
    override fun invoke(tag: CustomTokenTag): Boolean = true
}

object TagValueExtractor : (CustomTokenTag) -> String {
    override fun invoke(tag: CustomTokenTag): String = tag.value
}
