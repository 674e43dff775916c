/*
 * Describes a backup payload as a tree of serializable records: the root holds accounts, and each
 * account groups its wallets, browser bookmarks, custom tokens, per-chain favorite assets and
 * address-book contacts. Encoding or decoding the root covers the whole tree, since every nested
 * type is itself serializable.
 */
package io.lanrerex.android.domain.backup.impl.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * # BackupRestoreData v2
 *
 * Serializable data model used for backup and restore operations.
 */
@Serializable
data class BackupRestoreData2(
    val accounts: List<Account>?,
) {

    /**
     * Address-book entry whose addresses list is non-null, so an entry with no addresses carries
     * an empty list.
     */
    @Serializable
    data class ABContact(
        val id: String,
        val name: String,
        val notes: String?,
        val avatar: DomainAvatar?,
        val addresses: List<ABContactAddress>,
    )

    @Serializable
    data class ABContactAddress(
        val id: String,
        val name: String?,
        val address: String,
        val favorite: Boolean,
    )

    @Serializable
    data class Account(
        val wallets: List<Wallet>,
        val bookmarks: List<Web3BrowserBookmark>?,
        val customTokens: List<CustomToken>?,
        val favoriteAssets: List<ChainAssets>?,
        val contacts: List<ABContact>?,
    )

    /**
     * Groups favorite asset addresses under a single chain id.
     */
    @Serializable
    data class ChainAssets(
        val chainId: Int,
        val assetAddresses: List<String>?,
    )

    @Serializable
    data class CustomToken(
        val chainId: Int,
        val address: String,
        val name: String,
        val symbol: String,
        val decimals: Int,
        val providers: List<String>?,
        val logoUrl: String?,
    )

    @Serializable
    data class DomainAvatar(
        val type: Int,
        val address: String?,
        val protocol: String?,
    )

    @Serializable
    data class Wallet(
        val format: Format,
        val id: String?,
        val name: String,
        val skin: Skin,
        val deletionDate: Long,
        @Required val isHidden: Boolean = false,
        val isTxPushEnabled: Boolean,
        val isSeedPhraseSaved: Boolean,
        val isRestricted: Boolean? = null,
    ) {
        /**
         * The last three fields default to null, so they may be absent from the encoded data.
         */
        @Serializable
        data class Format(
            val base: Int,
            val data: String,
            val bip32Lang: Int? = null,
            val bip32Path: String? = null,
            val deviceUuid: String? = null,
        )

        @Serializable
        data class Skin(
            val background: Int,
            val overlay: Int?,
        )
    }

    @Serializable
    data class Web3BrowserBookmark(
        val url: String,
        val title: String,
    )
}
