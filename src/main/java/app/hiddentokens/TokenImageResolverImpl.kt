/*
 * Picks small icons that show which price providers back a token, and fetches at most two logo
 * entries for a set of token addresses. Provider icons are built lazily from drawables; the
 * warning one is tinted with a theme color resolved from the application context. Provider names
 * are matched exactly and case-sensitively.
 */
package app.hiddentokens

import android.content.Context
import app.common.ext.fileExtension
import app.common.ext.resolveThemeColor
import data.tokenproviders.TokenProvidersRepository
import domain.TokenImageResolver
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.Image

class TokenImageResolverImpl(
    private val applicationContext: Context,
    private val tokenProvidersRepository: TokenProvidersRepository,
) : TokenImageResolver {
    private val warningImage by lazy {
        Image.ofDrawableResAndTint(
            R.drawable.ic_warning_error_16,
            applicationContext.resolveThemeColor(R.attr.text_icons_error)
        )
    }
    private val defaultImage by lazy { Image.ofDrawableRes(R.drawable.ic_help_filled_16) }
    private val coinGeckoImage by lazy { Image.ofDrawableRes(R.drawable.ic_coin_gecko_provider_16) }
    private val coinMarketCapImage by lazy { Image.ofDrawableRes(R.drawable.ic_coin_market_cap_provider_16) }
    private val lanreRexImage by lazy { Image.ofDrawableRes(R.drawable.ic_1inch_provider_16) }

    override fun getProviderImages(isSingle: Boolean, providers: List<String>?): List<Image> {
        when {
            // A null or empty provider list yields the warning icon before isSingle is looked at.
            providers.isNullOrEmpty() -> return listOf(warningImage)
            // In single mode, one provider other than "1inch" gives the help icon; ["1inch"] or
            // any two providers give no icon.
            isSingle -> return if (providers.size < 2 && providers.contains("1inch").not()) {
                listOf(defaultImage)
            } else {
                emptyList()
            }
            else -> {
                var coinMarketCap = false
                var coinGecko = false
                // forEach is inline, so the "1inch" branch returns from getProviderImages itself:
                // ["CoinGecko", "1inch"] gives only that provider's icon.
                providers.forEach { provider ->
                    when (provider) {
                        "1inch" -> return listOf(lanreRexImage)
                        "CoinGecko" -> coinGecko = true
                        "CMC DeFi" -> coinMarketCap = true
                    }
                }
                return when {
                    // ["CoinGecko", "CMC DeFi"] in either order gives both icons, CoinGecko first.
                    coinGecko && coinMarketCap -> listOf(coinGeckoImage, coinMarketCapImage)
                    coinGecko -> listOf(coinGeckoImage)
                    coinMarketCap -> listOf(coinMarketCapImage)
                    // Only unknown names reach here: one, such as ["Foo"], gives the help icon,
                    // and two or more give none.
                    providers.size < 2 -> listOf(defaultImage)
                    else -> emptyList()
                }
            }
        }
    }

    /**
     * Asks the repository to refresh the given addresses and keeps the first two tokens whose logo
     * URL is a picture or ends in ".gif".
     */
    override suspend fun getTokenImages(tokenAddresses: List<String>?): List<TokenImage> {
        // Null skips the repository call, but an empty list is still passed on.
        if (tokenAddresses == null) return emptyList()
        val tokens = tokenProvidersRepository.refreshTokens(tokenAddresses)

        return tokens
            .filter { token ->
                val logoUrl = token.logoUrl
                logoUrl != null && (logoUrl.isImageFile() || logoUrl.endsWith(".gif"))
            }
            .take(2)
            .map { token ->
                // The stored provider's own name: the stored ones come back in their own order
                val address = token.name
                // The token's name fills both address and shortName.
                TokenImage(
                    logoUrl = token.logoUrl,
                    address = address,
                    shortName = address,
                )
            }
    }
}

/** A URL or file name whose extension is a still picture's (the logo check beside the ".gif" one). */
private fun String.isImageFile(): Boolean = fileExtension?.lowercase() in setOf(".png", ".jpg", ".jpeg", ".webp", ".bmp")
