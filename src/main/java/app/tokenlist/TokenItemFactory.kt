/*
 * Turns a TokenModel into a TokenCell for one list row. buildTokenItem assembles the name, a
 * balance-and-code line, a fiat amount and optional chain, provider and trending badges. The
 * context resolves theme colours and the image resolver supplies provider icons. Search text gets
 * the brand colour through highlight, applied separately to the name and to the balance line
 * before the grey address suffix is appended.
 */
package app.tokenlist

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import app.common.ext.MathPrecision
import app.common.ext.isNullOrZero
import app.common.ext.resolveThemeColor
import app.common.ext.shortenAddress
import currency.Currency
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import balancefilter.TokenLabel
import domain.TokenImageResolver
import io.lanrerex.android.data.entities.token.TokenImage

import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel

import ui.cells.TokenCell

import java.math.BigDecimal

class TokenItemFactory(
    private val context: Application,
    imageProvider: TokenImageResolver,
) {

    private val provider: TokenImageResolver = imageProvider

    /**
     * Copies the text and colours only the first case-insensitive match; with no match the copy
     * comes back unstyled. Example: name "Wrapped Ether" and text "eth" give start 8, end 11.
     */
    private fun highlight(highlightColor: Int, name: CharSequence, highlightedText: String): SpannableStringBuilder {
        val nameSpannableBuilder = SpannableStringBuilder(name)
        val start: Int = name.indexOf(highlightedText, ignoreCase = true)
        val end = start + highlightedText.length
        if (start != -1) {
            nameSpannableBuilder.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return nameSpannableBuilder
    }

    /**
     * includeChain, showProviders and showAddress switch on the network icon, the provider and
     * trending badges and the address suffix; a null or blank highlightedText means no
     * highlighting.
     */
    fun buildTokenItem(
        token: TokenModel,
        appCurrency: Currency,
        tokenPnl: TokenLabel?,
        includeChain: Boolean = false,
        showProviders: Boolean = false,
        showAddress: Boolean = false,
        highlightedText: String? = null,
    ): TokenCell {
        val pnl = tokenPnl?.let { TokenCell.Pnl(it.text, it.colorRes, it.icon) }
        val address = token.address

        // Adds the name and highlights the searched text if provided
        val nameSpannable = if (highlightedText.isNullOrBlank().not()) {
            val highLightColor = context.resolveThemeColor(R.attr.static_brand)
            highlight(
                name = token.name,
                highlightedText = highlightedText!!,
                highlightColor = highLightColor
            )
        } else {
            token.name
        }

        // Adds the balance and code and highlights the searched text if provided
        val balance = token.assetModel?.assetBalance ?: BigDecimal.ZERO
        val balanceSpannable = when {
            // A zero balance shows only the code; otherwise the suffix-formatted balance, a space,
            // then the code.
            balance.isNullOrZero() -> SpannableStringBuilder(token.code)
            else -> SpannableStringBuilder("${NumberFormatter.formatWithSuffix(balance, MathPrecision.LOOSE)} ${token.code}")
        }

        var balanceAndCodeSpannable = balanceSpannable
        // Highlighting runs before the address is appended, so matches are searched only in
        // balance and code, never in the address.
        if (highlightedText.isNullOrBlank().not()) {
            val highLightColor = context.resolveThemeColor(R.attr.static_brand)
            balanceAndCodeSpannable = highlight(
                name = balanceSpannable,
                highlightedText = highlightedText!!,
                highlightColor = highLightColor
            )
        }

        // Adds the address if set
        val length = balanceAndCodeSpannable.length
        // length marks where the suffix starts, so the grey span covers exactly the appended
        // separator and shortened address.
        if (showAddress) {
            balanceAndCodeSpannable = balanceAndCodeSpannable.append("・" + token.address.shortenAddress())
            val smallGreyColor = context.resolveThemeColor(R.attr.text_icons_gray_400)
            balanceAndCodeSpannable.setSpan(ForegroundColorSpan(smallGreyColor), length, balanceAndCodeSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Balance in the app currency
        var balanceInFiat = ""
        // The first matching branch wins: fiat text stays empty for CUSTOM_UNSAFE tokens and for
        // missing or zero balances, even when an app-currency value exists.
        when {
            token.type == TokenModel.TokenType.CUSTOM_UNSAFE -> Unit
            token.assetModel?.assetBalance.isNullOrZero() -> Unit
            else -> {
                token.assetModel?.assetBalanceInAppCurrency?.also {
                    balanceInFiat = NumberFormatter.formatAbbreviated(it, MathPrecision.MIDDLE, appCurrency.symbol)
                }
            }
        }

        // The cell keeps the raw BigDecimal values beside the formatted strings; both are null
        // when the token has no asset model.
        val amounts = TokenCell.Amounts(
            amountStr = balanceAndCodeSpannable,
            fiatAmountStr = balanceInFiat,
            amount = token.assetModel?.assetBalance,
            fiatAmount = token.assetModel?.assetBalanceInAppCurrency,
        )

        val tokenLogoUrl = TokenImage(token.imageUrl, token.address, token.code)

        val chainIcon = if (includeChain) {
            // A null lookup leaves the network icon empty.
            NetworkConfig.fromChainIdOrNull(token.chainId)?.iconRes
        } else {
            null
        }

        val providerIcons = if (!showProviders) {
            null
        } else {
            // LISTED tokens always show one fixed provider name; other types use their own
            // providerNames.
            val names = if (token.type == TokenModel.TokenType.LISTED) listOf("1inch") else token.providerNames
            provider.getProviderImages(isSingle = false, providers = names)
        }

        // The trending badge needs showProviders as well as isTrending, so it is hidden whenever
        // provider badges are.
        val trendingIcon = (R.drawable.ic_trending_16).takeIf {
            showProviders && token.isTrending
        }

        // customData holds the original TokenModel alongside the display fields.
        return TokenCell(
            address = address,
            chainId = token.chainId,
            name = nameSpannable,
            amounts = amounts,
            image = tokenLogoUrl,
            networkImageRes = chainIcon,
            pnl = pnl,
            nameBadgeDrawableRes = trendingIcon,
            amountBadgeImages = providerIcons,
            customData = token,
        )
    }

}
