/*
 * Assigns a token to one display group and turns a group tag into a title. getGroupTag derives a
 * tag from the token's type, native flag and tags. getGroupTitle then resolves that tag, or any
 * other, to a string resource through getGroupTitleResId, and falls back to the tag itself.
 * Neither method holds state, so calls can come in any order.
 */
package io.lanrerex.android.data.entities.token

import android.content.Context
import androidx.annotation.StringRes
import io.lanrerex.android.R

object TokenGroupUtils {

    /**
     * Earlier branches win: a native CUSTOM_WARNED token is "nonlisted", and tags ["staking",
     * "pools"] give "pools". When the tags hold none of the known names, the first tag is used;
     * null or empty tags give null.
     */
    fun getGroupTag(type: TokenModel.TokenType, native: Boolean, tags: Collection<String>?): String? {
        return when {
            type == TokenModel.TokenType.CUSTOM_UNSAFE ||
                type == TokenModel.TokenType.CUSTOM_WARNED -> "nonlisted"
            native                                         -> "native"
            tags?.contains("collectibles") == true         -> "collectibles"
            tags?.contains("pools") == true                -> "pools"
            tags?.contains("savings") == true              -> "savings"
            tags?.contains("staking") == true              -> "staking"
            tags?.contains("tokens") == true               -> "tokens"
            else                                           -> tags?.firstOrNull()
        }
    }

    @StringRes
    private fun getGroupTitleResId(tag: String): Int? {
        return when (tag) {
            "collectibles" -> R.string.title_group_adapter_item_collectible
            "nft"          -> R.string.title_group_adapter_item_nfts
            "favorites"    -> R.string.title_group_adapter_item_favorites
            "pools"        -> R.string.title_group_adapter_item_pools
            "tokens"       -> R.string.title_group_adapter_item_tokens
            "savings"      -> R.string.title_group_adapter_item_savings
            "staking"      -> R.string.title_group_adapter_item_staking
            "all"          -> R.string.title_group_adapter_item_all_tokens
            "nonlisted"    -> R.string.title_group_adapter_item_non_listed
            "native"       -> null
            else           -> null
        }
    }

    fun getGroupTitle(context: Context, tag: String): String? {
        // The native token group has no title
        if (tag == "native") return null
        // A tag with no resource, say "DeFi", becomes "Defi": it is lowercased, then its first
        // letter is upper-cased.
        val groupTitleResId = getGroupTitleResId(tag)
        return groupTitleResId?.let { context.getString(it) }
            ?: tag.lowercase().replaceFirstChar { it.uppercase() }
    }

}
