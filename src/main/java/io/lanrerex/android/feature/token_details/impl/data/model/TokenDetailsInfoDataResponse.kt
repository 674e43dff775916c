/*
 * Decodes a token details payload into two nullable sections: asset metadata, read from the JSON
 * key "assets", and market figures under "details". Every field is nullable, so a JSON null in any
 * position decodes without error instead of failing the whole response.
 */
package io.lanrerex.android.feature.token_details.impl.data.model

import io.lanrerex.android.data.tokens.api.model.TokenDetailsProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenDetailsInfoDataResponse(
    @SerialName("assets")
    val asset: Asset?,
    val details: Details?,
) {
    /**
     * Descriptive text and links for one asset; socialLinks holds a single object with name, url
     * and handle, not a list.
     */
    @Serializable
    data class Asset(
        val id: String?,
        val symbol: String?,
        val name: String?,
        val type: String?,
        val website: String?,
        val sourceCode: String?,
        val description: String?,
        val shortDescription: String?,
        val research: String?,
        val explorer: String?,
        val socialLinks: SocialLinks?,
    ) {
        @Serializable
        data class SocialLinks(
            val name: String?,
            val url: String?,
            val handle: String?,
        )
    }

    /**
     * Market figures; the JSON keys "providerURL" and "vol24" are renamed here, and provider is
     * decoded through TokenDetailsProvider's own serializer.
     */
    @Serializable
    data class Details(
        val provider: TokenDetailsProvider?,
        @SerialName("providerURL")
        val providerUrl: String?,
        @SerialName("vol24")
        val vol24h: Double?,
        val marketCap: Double?,
        val circulatingSupply: Double?,
        val totalSupply: Double?,
    )
}
