/*
 * Defines the app's Room database as an abstract RoomDatabase subclass. Its abstract accessors
 * each hand out a DAO, data source or syncer for one area, such as tokens, balances, wallets,
 * history, address book or news. Callers need a built database instance to reach any of them.
 */
package io.lanrerex.android.data.database

import addressbook2.AddressBookDao
import addressbook2.AddressBookDataSource
import addressbook2.RecentAddressDao
import androidx.room.RoomDatabase
import app.approval.ApprovalDao
import app.assets.db.AssetDao
import app.assets.db.AssetVisibilityDao
import balances.dao.BalanceDao
import balances.dao.TokenBalanceTopUpDao
import app.sites.BookmarksDao
import data.dao.FeatureToggleDao
import data.dao.FiatMetadataDao
import data.dao.NewsDao
import fusion.db.FusionOrderDao
import fusion.db.WalletDao
import app.pridavo.data.PridaVoDao
import io.lanrerex.android.data.history.impl.HistoryLastTimestampDao
import io.lanrerex.android.data.history.impl.HistoryRepositoryModels
import app.nft.dao.Store
import app.tokens.data.PerformanceLocalSource
import app.tokens.data.TokenDetailsBalanceDao
import app.tokens.data.TokenBalanceSyncer
import app.tokens.data.TransactionSyncer
import app.tokens2.TokenDao
import app.tokens2.TokenFullDao
import app.tokens2.TokenTagDao
import app.tokens.db.TokenDetailsLocalDataSource
import app.data.tokenprovider.TokensDao
import app.alberio.TokenPriceDao
import app.wallet.db.WalletEntityDao

/**
 * The class has no bodies and no fields of its own, so every accessor's result comes from the
 * concrete subclass that is built for it.
 */
abstract class LanreRexAppDatabase : RoomDatabase() {
    abstract fun getFiatMetadataDao(): FiatMetadataDao
    abstract fun getWalletDao(): WalletDao
    abstract fun getFusionOrderDao(): FusionOrderDao
    abstract fun getPridaVoDao(): PridaVoDao
    abstract fun getAssetDao(): AssetDao
    abstract fun getHistoryLastTimestampDao(): HistoryLastTimestampDao
    /**
     * HistoryRepositoryModels is reached the same way as the DAOs, through the database instance.
     */
    abstract fun getHistoryRepositoryModels(): HistoryRepositoryModels
    abstract fun getNewsDao(): NewsDao
    abstract fun getStore(): Store
    abstract fun getPerformanceLocalSource(): PerformanceLocalSource
    abstract fun getTokenDao(): TokenDao
    abstract fun getApprovalDao(): ApprovalDao
    /**
     * BalanceDao and TokenBalanceTopUpDao are separate accessors; callers must pick the one matching
     * their tables.
     */
    abstract fun getBalanceDao2(): TokenBalanceTopUpDao
    abstract fun getTokenDetailsLocalDataSource(): TokenDetailsLocalDataSource
    /**
     * The syncers and local sources are also handed out by the database, so they share its
     * lifetime and its tables with the plain DAOs.
     */
    abstract fun getTokenBalanceSyncer(): TokenBalanceSyncer
    abstract fun getTransactionSyncer(): TransactionSyncer
    abstract fun getTokenPriceDao(): TokenPriceDao
    abstract fun getTokensDao(): TokensDao
    abstract fun getTokenFullDao(): TokenFullDao
    abstract fun getAddressBookDao(): AddressBookDao
    abstract fun getAddressBookDataSource(): AddressBookDataSource
    /**
     * This accessor returns BalanceDao, while getBalanceDao2 returns TokenBalanceTopUpDao. The two
     * differ by return type, and the suffix does not indicate which one to use.
     */
    abstract fun getBalanceDao(): BalanceDao
    abstract fun getBookmarksDao(): BookmarksDao
    abstract fun getTokenTagDao(): TokenTagDao
    abstract fun getWalletEntityDao(): WalletEntityDao
    abstract fun getRecentAddressDao(): RecentAddressDao
    abstract fun getAssetVisibilityDao(): AssetVisibilityDao
    abstract fun getFeatureToggleDao(): FeatureToggleDao
    abstract fun getTokenDetailsBalanceDao(): TokenDetailsBalanceDao
}
