/*
 * Maps list names, ignoring case, onto fixed analytics names. For example, "NFT" becomes "NFTs",
 * "all" becomes "Global", "tokens" becomes "AllTokens" and "Favorites" becomes "Favourites". A
 * name that matches nothing comes back exactly as given, with its original case.
 */
package io.lanrerex.android.analytics

import java.util.Locale

object ListNameMapper {
    fun normalizeListName(name: String): String {
        var normalizedName = name
        val enLocale = Locale.ROOT
        // Locale.ROOT keeps the comparison the same whatever the device language is.
        val lowerCase = normalizedName.lowercase(enLocale)
        if (lowerCase == "Tokens".lowercase(enLocale)) {
            normalizedName = "AllTokens"
        } else if (lowerCase == "Collectibles".lowercase(enLocale)) {
            normalizedName = "Collectibles"
        } else if (lowerCase == "Custom".lowercase(enLocale)) {
            normalizedName = "Custom"
        } else if (lowerCase == "Favorites".lowercase(enLocale)) {
            normalizedName = "Favourites"
        } else if (lowerCase == "Nft".lowercase(enLocale)) {
            normalizedName = "NFTs"
        } else if (lowerCase == "NonListed".lowercase(enLocale)) {
            normalizedName = "NonListed"
        } else if (lowerCase == "Pools".lowercase(enLocale)) {
            normalizedName = "Pools"
        } else if (lowerCase == "Savings".lowercase(enLocale)) {
            normalizedName = "Savings"
        } else if (lowerCase == "Staking".lowercase(enLocale)) {
            normalizedName = "Staking"
        } else if (lowerCase == "All".lowercase(enLocale)) {
            normalizedName = "Global"
        }
        // Matched names come back in canonical case, so "STAKING" returns "Staking". An unmatched
        // name such as "Foo" returns "Foo".
        return normalizedName
    }
}
