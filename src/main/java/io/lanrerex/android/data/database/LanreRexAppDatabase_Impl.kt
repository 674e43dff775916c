/*
 * Supplies the concrete Room database behind LanreRexAppDatabase: it creates the schema at version
 * 42, lists the step migrations Room chains to reach that version, checks every table against an
 * expected description after migrating, and hands out one DAO instance per accessor. Each DAO is
 * built on first use by a Kotlin lazy delegate that is given this database, so all DAOs share its
 * open helper, transactions and invalidation tracker. createOpenHelper wires a RoomOpenHelper
 * delegate whose hooks run in Room's order: createAllTables then onCreate for a new file,
 * onPreMigrate, the migrations, onValidateSchema and onPostMigrate for an older file, and onOpen
 * on every open. The same 35 table names appear in createAllTables, dropAllTables, clearAllTables,
 * createInvalidationTracker and onValidateSchema, so adding or renaming a table means changing all
 * five places together.
 */
package io.lanrerex.android.data.database

import addressbook2.AddressBookDao
import addressbook2.AddressBookDataSource
import addressbook2.ContactDaoImpl
import addressbook2.EnsAvatarDaoImpl
import addressbook2.RecentAddressDao
import addressbook2.RecentAddressDaoImpl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import data.dao.FeatureToggleDao
import data.dao.FeatureToggleDaoImpl
import data.dao.FiatMetadataDao
import appdata.FiatMetadataDaoImpl
import data.dao.NewsDao
import appdata.NewsDaoImpl
import app.approval.ApprovalDao
import app.approval.SpenderDao
import app.assets.db.AssetDao
import app.assets.db.AssetDaoImpl
import app.assets.db.AssetVisibilityDao
import assets.AssetVisibilityDaoImpl
import balances.dao.BalanceDao
import balances.dao.TokenBalanceTopUpDao
import balances.dao.BalanceDaoImpl
import balances.dao.TopUpDaoImpl
import tx.converters.HistoryChangesParser
import tx.converters.TxHistoryItemTypeParser
import tx.converters.TxSendingParamsParser
import fusion.db.FusionFillDao_Impl
import fusion.db.FusionFillWalletDao
import fusion.db.FusionOrderDao
import fusion.db.FusionOrderDao_Impl
import fusion.db.WalletDao as FusionWalletDao
import app.pridavo.data.PridaVoDao
import app.pridavo.data.PridaVoDaoImpl
import io.lanrerex.android.data.history.impl.HistoryDao
import io.lanrerex.android.data.history.impl.HistoryLastTimestampDao
import io.lanrerex.android.data.history.impl.HistoryLastTimestampDaoImpl
import io.lanrerex.android.data.history.impl.HistoryRepositoryModels
import app.migrations.AddFusionNativeCurrencyMigration
import app.migrations.AddWalletEntityColumnsMigration
import app.migrations.AddWalletIdColumnMigration
import app.migrations.AssetsGroupCollapsedMigration
import app.migrations.BookmarksContactsMigration
import app.migrations.CreateFiatMetadataMigration
import app.migrations.CreateNftTablesMigration
import app.migrations.CreateSynthetixEntityMigration
import app.migrations.CreateTokenDetailsMigration
import app.migrations.CreateTokenTagsMigration
import app.migrations.FavoriteAssetsMigration
import app.migrations.Migration34To35
import app.migrations.FusionOrdersColumnsMigration
import app.migrations.FusionOrdersMigration
import app.migrations.FusionOrdersPointsMigration
import app.migrations.FusionTablesMigration
import app.migrations.HwFingerprintMigration
import app.migrations.Migration23To24
import app.migrations.Migration24To25
import app.migrations.Migration28To29
import app.migrations.Migration31To32
import app.migrations.Migration33To34
import app.migrations.Migration38To39
import app.migrations.Migration40To41
import app.migrations.NewsMigration
import app.migrations.NftProviderMigration
import app.migrations.PhraseBackupMigration
import app.migrations.PnlMigration
import app.migrations.PopularSwapTokensMigration
import app.migrations.RebuildTokensAndTagsMigration
import app.migrations.RebuildWalletEntityMigration
import app.migrations.ReplaceAppCurrencyPricesMigration
import app.migrations.RestrictedWalletMigration
import app.migrations.SmallBalancesHiddenMigration
import app.migrations.TokenBalanceTopUpMigration
import app.migrations.TokensEip2612Migration
import app.migrations.Web3BookmarksApiMigration
import app.migrations.Web3BookmarksMigration
import app.nft.dao.NftDaoImpl
import app.nft.dao.Store
import app.sites.BookmarksDao
import app.sites.BookmarksDaoImpl
import app.tokens.data.PerformanceLocalSource
import app.tokens.data.TokenBalanceSyncer
import tokendata.TokenBalanceSyncerImpl
import app.tokens.data.TokenDetailsBalanceDao
import app.tokens.data.TokenDetailsBalanceDaoImpl
import app.tokens.data.TokenPerformanceDaoImpl
import app.tokens.data.TransactionSyncer
import tokendata.TransactionSyncerImpl
import app.tokens.db.TokenDetailsDaoImpl
import app.tokens.db.TokenDetailsLocalDataSource
import app.alberio.TokenPriceDao
import app.alberio.TokenPriceDaoImpl
import app.data.tokenprovider.TokenProviderDaoImpl
import app.data.tokenprovider.TokensDao
import app.tokens2.TokenDao
import app.tokens2.TokenDaoImpl
import app.tokens2.TokenFullDaoImpl
import app.tokens2.TokenFullDao
import app.tokens2.TokenTagDao
import app.tokens2.TokenTagDaoImpl
import app.wallet.db.WalletDao
import app.wallet.db.WalletEntityDao
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Room's builder creates an instance of this class by its _Impl name. Everything here reaches the
 * open helper, transactions, callbacks and the main-thread check through the RoomDatabase base
 * that LanreRexAppDatabase extends.
 */
class LanreRexAppDatabase_Impl : LanreRexAppDatabase() {
  /**
   * Every DAO field below follows one pattern. The default Kotlin lazy delegate is synchronized,
   * so the constructor runs once on the first .value read, even when several threads race for it,
   * and every later read returns that same instance. A DAO that is never requested is never built.
   * Each constructor receives this database object.
   */
  private val _addressBookDao: Lazy<ContactDaoImpl> = lazy {
    ContactDaoImpl(this)
  }

  private val _recentAddressDao: Lazy<RecentAddressDaoImpl> = lazy {
    RecentAddressDaoImpl(this)
  }

  /**
   * _tokenDao is served by getTokenDao. It is a separate object from the DAOs behind
   * getTokenFullDao and getTokenTagDao, although all three are built from the same database.
   */
  private val _tokenDao: Lazy<TokenDaoImpl> = lazy {
    TokenDaoImpl(this)
  }

  private val _assetDao: Lazy<AssetDaoImpl> = lazy {
    AssetDaoImpl(this)
  }

  private val _fiatMetadataDao: Lazy<FiatMetadataDaoImpl> = lazy {
    FiatMetadataDaoImpl(this)
  }

  /**
   * _balanceDao holds the BalanceDaoImpl served by getBalanceDao. It is distinct from
   * _balanceDao_1 further down, which holds a different DAO class.
   */
  private val _balanceDao: Lazy<BalanceDaoImpl> = lazy {
    BalanceDaoImpl(this)
  }

  /**
   * FusionOrderDao_Impl is served by getFusionOrderDao as FusionOrderDao. _fusionFillDao is built
   * from FusionFillDao_Impl in the same way, but no accessor in this class returns it.
   */
  private val _fusionOrderDao: Lazy<FusionOrderDao_Impl> = lazy {
    FusionOrderDao_Impl(this)
  }

  private val _tokenPerformanceDao: Lazy<TokenPerformanceDaoImpl> = lazy {
    TokenPerformanceDaoImpl(this)
  }

  /**
   * _historyDao holds a HistoryDao that getHistoryRepositoryModels returns typed as
   * HistoryRepositoryModels. getRequiredTypeConverters gives that interface three converter
   * classes, so those converters must be registered before this DAO can be used.
   */
  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao(this)
  }

  /**
   * The two syncers, TokenBalanceSyncerImpl here and TransactionSyncerImpl below, are created like
   * the DAOs. They take this database and are served through getTokenBalanceSyncer and
   * getTransactionSyncer.
   */
  private val _tokenBalanceSyncer: Lazy<TokenBalanceSyncerImpl> = lazy {
    TokenBalanceSyncerImpl(this)
  }

  /**
   * _ensAvatarDao is served by getAddressBookDataSource, not by an accessor named after it.
   * ContactDaoImpl and RecentAddressDaoImpl back getAddressBookDao and getRecentAddressDao.
   */
  private val _ensAvatarDao: Lazy<EnsAvatarDaoImpl> = lazy {
    EnsAvatarDaoImpl(this)
  }

  private val _fusionFillDao: Lazy<FusionFillDao_Impl> = lazy {
    FusionFillDao_Impl(this)
  }

  /**
   * The field's element type is FusionFillWalletDao. getWalletDao returns it as
   * fusion.db.WalletDao, which is imported under the alias FusionWalletDao so that it does not
   * clash with app.wallet.db.WalletDao, the type held by _walletEntityDao.
   */
  private val _fusionWalletDao: Lazy<FusionFillWalletDao> = lazy {
    FusionFillWalletDao(this)
  }

  private val _tokenDetailsBalanceDao: Lazy<TokenDetailsBalanceDaoImpl> = lazy {
    TokenDetailsBalanceDaoImpl(this)
  }

  /**
   * _approvalDao constructs a SpenderDao and hands it out through getApprovalDao as ApprovalDao.
   */
  private val _approvalDao: Lazy<SpenderDao> = lazy {
    SpenderDao(this)
  }

  private val _pridaVoDao: Lazy<PridaVoDaoImpl> = lazy {
    PridaVoDaoImpl(this)
  }

  private val _tokenPriceDao: Lazy<TokenPriceDaoImpl> = lazy {
    TokenPriceDaoImpl(this)
  }

  /**
   * _balanceDao_1 holds the TopUpDaoImpl returned by getBalanceDao2 as TokenBalanceTopUpDao.
   * Despite the similar name, it shares nothing with _balanceDao except the database it is given.
   */
  private val _balanceDao_1: Lazy<TopUpDaoImpl> = lazy {
    TopUpDaoImpl(this)
  }

  /**
   * _tokensDao builds a TokenProviderDaoImpl, served by getTokensDao as TokensDao.
   */
  private val _tokensDao: Lazy<TokenProviderDaoImpl> = lazy {
    TokenProviderDaoImpl(this)
  }

  private val _tokenTagDao: Lazy<TokenTagDaoImpl> = lazy {
    TokenTagDaoImpl(this)
  }

  private val _bookmarkDao: Lazy<BookmarksDaoImpl> = lazy {
    BookmarksDaoImpl(this)
  }

  private val _transactionSyncer: Lazy<TransactionSyncerImpl> = lazy {
    TransactionSyncerImpl(this)
  }

  private val _tokenFullDao: Lazy<TokenFullDaoImpl> = lazy {
    TokenFullDaoImpl(this)
  }

  private val _newsDao: Lazy<NewsDaoImpl> = lazy {
    NewsDaoImpl(this)
  }

  /**
   * _walletEntityDao holds app.wallet.db.WalletDao, exposed as WalletEntityDao by
   * getWalletEntityDao. It is not the same class as the WalletDao behind getWalletDao.
   */
  private val _walletEntityDao: Lazy<WalletDao> = lazy {
    WalletDao(this)
  }

  private val _assetVisibilityDao: Lazy<AssetVisibilityDaoImpl> = lazy {
    AssetVisibilityDaoImpl(this)
  }

  /**
   * _tokenDetailsDao backs getTokenDetailsLocalDataSource, and _tokenPerformanceDao above backs
   * getPerformanceLocalSource.
   */
  private val _tokenDetailsDao: Lazy<TokenDetailsDaoImpl> = lazy {
    TokenDetailsDaoImpl(this)
  }

  private val _featureToggleDao: Lazy<FeatureToggleDaoImpl> = lazy {
    FeatureToggleDaoImpl(this)
  }

  /**
   * _nftDao is served by getStore typed as Store, so callers never see the NftDaoImpl type.
   */
  private val _nftDao: Lazy<NftDaoImpl> = lazy {
    NftDaoImpl(this)
  }

  private val _historyLastTimeStampDao: Lazy<HistoryLastTimestampDaoImpl> = lazy {
    HistoryLastTimestampDaoImpl(this)
  }

  /**
   * Room chains these migrations by their start and end versions to bring an older file up to 42.
   * A stored version with no complete chain to 42 cannot be upgraded through this list. The steps
   * 26 -> 27 and 35 -> 37 are the builder's (DatabaseProvider).
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // The whole list goes to Room, which indexes each entry by its own versions. The order the
    // entries are added in therefore does not decide what runs. Example: a file stored at version
    // 16 runs FusionOrdersPointsMigration (16 -> 17), FusionOrdersColumnsMigration (17 -> 18),
    // AddFusionNativeCurrencyMigration (18 -> 19) and CreateFiatMetadataMigration (19 -> 20), then
    // continues with whichever entry starts at 20. The autoMigrationSpecs argument is never read
    // while the list is built.
    val dbMigrations = ArrayList<Migration>()
    dbMigrations.add(CreateSynthetixEntityMigration(1, 2)) // 1 -> 2
    dbMigrations.add(Web3BookmarksMigration(2, 3)) // 2 -> 3
    dbMigrations.add(Web3BookmarksApiMigration(3, 4)) // 3 -> 4
    dbMigrations.add(PhraseBackupMigration(4, 5)) // 4 -> 5
    dbMigrations.add(CreateTokenDetailsMigration(5, 6)) // 5 -> 6
    dbMigrations.add(CreateTokenTagsMigration(6, 7)) // 6 -> 7
    dbMigrations.add(CreateNftTablesMigration(7, 8)) // 7 -> 8
    dbMigrations.add(AddWalletEntityColumnsMigration(8, 9)) // 8 -> 9
    dbMigrations.add(AddWalletIdColumnMigration(9, 10)) // 9 -> 10
    dbMigrations.add(RestrictedWalletMigration(10, 11)) // 10 -> 11
    dbMigrations.add(AssetsGroupCollapsedMigration(11, 12)) // 11 -> 12
    dbMigrations.add(FavoriteAssetsMigration(12, 13)) // 12 -> 13
    dbMigrations.add(SmallBalancesHiddenMigration(13, 14)) // 13 -> 14
    dbMigrations.add(FusionTablesMigration(14, 15)) // 14 -> 15
    dbMigrations.add(TokensEip2612Migration(15, 16)) // 15 -> 16
    dbMigrations.add(FusionOrdersPointsMigration(16, 17)) // 16 -> 17
    dbMigrations.add(FusionOrdersColumnsMigration(17, 18)) // 17 -> 18
    dbMigrations.add(AddFusionNativeCurrencyMigration(18, 19)) // 18 -> 19
    dbMigrations.add(CreateFiatMetadataMigration(19, 20)) // 19 -> 20
    // The five entries from here to Migration24To25 are built without version arguments, so their
    // start and end versions are set inside those classes. The numbered entries jump from 19 -> 20
    // to 25 -> 26, so in this list these five are the only candidates for steps between 20 and 25.
    dbMigrations.add(RebuildTokensAndTagsMigration())
    dbMigrations.add(RebuildWalletEntityMigration())
    dbMigrations.add(ReplaceAppCurrencyPricesMigration())
    dbMigrations.add(Migration23To24())
    dbMigrations.add(Migration24To25())
    dbMigrations.add(NewsMigration(25, 26)) // 25 -> 26
    dbMigrations.add(NftProviderMigration(27, 28)) // 27 -> 28
    // Migration28To29, Migration31To32, Migration33To34, Migration34To35, Migration38To39 and
    // Migration40To41 also take no arguments. The chain through those steps rests on the versions
    // defined in each class, not on anything written here.
    dbMigrations.add(Migration28To29())
    dbMigrations.add(PnlMigration(29, 30)) // 29 -> 30
    dbMigrations.add(BookmarksContactsMigration(30, 31)) // 30 -> 31
    dbMigrations.add(Migration31To32())
    dbMigrations.add(TokenBalanceTopUpMigration(32, 33)) // 32 -> 33
    dbMigrations.add(Migration33To34())
    dbMigrations.add(Migration34To35())
    dbMigrations.add(HwFingerprintMigration(37, 38)) // 37 -> 38
    dbMigrations.add(Migration38To39())
    dbMigrations.add(FusionOrdersMigration(39, 40)) // 39 -> 40
    dbMigrations.add(Migration40To41())
    // This entry ends at 42, the version passed to RoomOpenHelper.Delegate in createOpenHelper. A
    // newer schema needs an entry starting at 42 here, the Delegate number raised, and
    // createAllTables and onValidateSchema changed to match.
    dbMigrations.add(PopularSwapTokensMigration(41, 42)) // 41 -> 42
    return dbMigrations
  }

  /**
   * Empties all 35 tables but does not drop them, so the schema and the row in room_master_table
   * stay as they are. Because hasForeignKeys is false, enforcement stays as onOpen set it. When
   * WalletEntity is cleared, ON DELETE CASCADE therefore already removes the referencing rows in
   * the eight tables that point to it, before their own DELETE reaches them. NewsItem is emptied
   * before NewsCategory, so no cascade is needed there.
   */
  override fun clearAllTables() {
    performClear(false, "EnsAvatarEntity", "ContactEntity", "RecentAddressEntity",
        "ContactAddressEntity", "WalletEntity", "Tokens", "TokenTags", "Spenders", "PridaVo",
        "AlbeRio", "BalancesAllowances", "TokenBalanceTopUp", "TokenProvider", "TokenDetails",
        "PopularSwapTokens", "TokenValue", "FeatureTogglesUnleash", "FiatMetadata", "BelneTia",
        "NftAsset", "FavoriteAssets", "HiddenAssets", "CustomAssets", "FusionOrders", "FusionFills",
        "AssetsViewSettings", "NewsItem", "NewsCategory", "Bookmarks", "PnlByPortfolio",
        "PnlByToken", "TokenDetailsPerformance", "TokenDetailsBalance", "History",
        "HistoryLastTimestamp")
  }

  /**
   * Empties the named tables in one transaction, with foreign key checks turned off first when the
   * schema has foreign keys; afterwards the WAL is checkpointed and the file vacuumed.
   */
  private fun performClear(hasForeignKeys: Boolean, vararg tableNames: String) {
    // Room's check throws when it is called on the main thread unless the builder allowed
    // main-thread queries. Clearing has to be started from a background thread.
    super.assertNotMainThread()
    // Reading writableDatabase opens the file if no connection exists yet. With the framework
    // helper, that can run createAllTables or the migrations before any row is deleted.
    val _db = super.openHelper.writableDatabase
    try {
      if (hasForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE")
      }
      // The transaction goes through Room's beginTransaction rather than through _db directly.
      // Room's version brings the invalidation tracker up to date on this connection before
      // opening it, so observers later learn of the deletions.
      super.beginTransaction()
      // Each name is wrapped in backticks before it is put into the statement. With no names the
      // loop does nothing and an empty transaction commits.
      for (tableName in tableNames) {
        _db.execSQL("DELETE FROM `$tableName`")
      }
      // This line is reached only if every DELETE succeeded. If one throws, endTransaction in the
      // finally block rolls all of them back, so the tables are emptied together or not at all.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Because this sits in finally, enforcement is turned back on even when a DELETE threw and
      // the exception is passing out of performClear.
      if (hasForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // A FULL checkpoint copies what is in the write-ahead log into the main database file. Its
      // single result row is not needed, so the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. If the caller had wrapped clearAllTables in
      // its own transaction, endTransaction above closed only the inner level, inTransaction is
      // still true, and the vacuum is skipped while the deletions wait for the outer commit.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Room compares this map with the converter instances passed to its builder when the database is
   * set up. For each key, every listed converter class must have an instance, or setup fails with
   * an error that names the missing converter. HistoryRepositoryModels is the only key with a
   * non-empty list; each other DAO maps to an empty list and needs nothing supplied.
   */
  override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap = HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(WalletEntityDao::class.java, listOf())
    _typeConvertersMap.put(TokenFullDao::class.java, listOf())
    _typeConvertersMap.put(FiatMetadataDao::class.java, listOf())
    _typeConvertersMap.put(TokenTagDao::class.java, listOf())
    _typeConvertersMap.put(ApprovalDao::class.java, listOf())
    _typeConvertersMap.put(PridaVoDao::class.java, listOf())
    _typeConvertersMap.put(TokenPriceDao::class.java, listOf())
    _typeConvertersMap.put(BalanceDao::class.java, listOf())
    _typeConvertersMap.put(TokenBalanceTopUpDao::class.java, listOf())
    _typeConvertersMap.put(TokensDao::class.java, listOf())
    _typeConvertersMap.put(TokenDao::class.java, listOf())
    _typeConvertersMap.put(BookmarksDao::class.java, listOf())
    _typeConvertersMap.put(TokenDetailsLocalDataSource::class.java, listOf())
    _typeConvertersMap.put(FeatureToggleDao::class.java, listOf())
    _typeConvertersMap.put(Store::class.java, listOf())
    _typeConvertersMap.put(NewsDao::class.java, listOf())
    _typeConvertersMap.put(AssetDao::class.java, listOf())
    _typeConvertersMap.put(FusionWalletDao::class.java, listOf())
    _typeConvertersMap.put(FusionOrderDao::class.java, listOf())
    _typeConvertersMap.put(AssetVisibilityDao::class.java, listOf())
    _typeConvertersMap.put(TokenBalanceSyncer::class.java, listOf())
    _typeConvertersMap.put(TransactionSyncer::class.java, listOf())
    _typeConvertersMap.put(TokenDetailsBalanceDao::class.java, listOf())
    _typeConvertersMap.put(PerformanceLocalSource::class.java, listOf())
    _typeConvertersMap.put(AddressBookDao::class.java, listOf())
    _typeConvertersMap.put(RecentAddressDao::class.java, listOf())
    _typeConvertersMap.put(AddressBookDataSource::class.java, listOf())
    // Room does not construct these three parsers itself. The instances must come from the
    // builder, and the converters are looked up by their class.
    _typeConvertersMap.put(HistoryRepositoryModels::class.java,
        listOf(TxHistoryItemTypeParser::class.java, TxSendingParamsParser::class.java,
        HistoryChangesParser::class.java))
    _typeConvertersMap.put(HistoryLastTimestampDao::class.java, listOf())
    return _typeConvertersMap
  }

  /**
   * Every accessor from here on returns .value of one lazy field. The first call on any thread
   * builds the DAO, and every later call returns that same object for the life of this database
   * instance.
   */
  override fun getFiatMetadataDao(): FiatMetadataDao = _fiatMetadataDao.value

  override fun getFusionOrderDao(): FusionOrderDao = _fusionOrderDao.value

  /**
   * The fusion wallet DAO works on the fills table, like the fusion fill DAO.
   */
  override fun getWalletDao(): FusionWalletDao = _fusionWalletDao.value

  override fun getPridaVoDao(): PridaVoDao = _pridaVoDao.value

  override fun getAssetVisibilityDao(): AssetVisibilityDao = _assetVisibilityDao.value

  /**
   * Returns the HistoryDao from _historyDao typed as HistoryRepositoryModels. The converter entry
   * in getRequiredTypeConverters is keyed by this interface.
   */
  override fun getHistoryRepositoryModels(): HistoryRepositoryModels = _historyDao.value

  override fun getHistoryLastTimestampDao(): HistoryLastTimestampDao = _historyLastTimeStampDao.value

  override fun getNewsDao(): NewsDao = _newsDao.value

  /**
   * getStore returns the NftDaoImpl built by _nftDao.
   */
  override fun getStore(): Store = _nftDao.value

  override fun getTokenBalanceSyncer(): TokenBalanceSyncer = _tokenBalanceSyncer.value

  override fun getTransactionSyncer(): TransactionSyncer = _transactionSyncer.value

  override fun getTokenDao(): TokenDao = _tokenDao.value

  override fun getApprovalDao(): ApprovalDao = _approvalDao.value

  /**
   * getBalanceDao2 returns the TopUpDaoImpl from _balanceDao_1, not the BalanceDaoImpl that
   * getBalanceDao returns.
   */
  override fun getBalanceDao2(): TokenBalanceTopUpDao = _balanceDao_1.value

  /**
   * The return types here are the interfaces. TokenDetailsDaoImpl and TokenPerformanceDaoImpl stay
   * hidden behind TokenDetailsLocalDataSource and PerformanceLocalSource.
   */
  override fun getTokenDetailsLocalDataSource(): TokenDetailsLocalDataSource = _tokenDetailsDao.value

  override fun getPerformanceLocalSource(): PerformanceLocalSource = _tokenPerformanceDao.value

  override fun getTokenDetailsBalanceDao(): TokenDetailsBalanceDao = _tokenDetailsBalanceDao.value

  override fun getTokenPriceDao(): TokenPriceDao = _tokenPriceDao.value

  override fun getTokensDao(): TokensDao = _tokensDao.value

  override fun getTokenTagDao(): TokenTagDao = _tokenTagDao.value

  override fun getAddressBookDao(): AddressBookDao = _addressBookDao.value

  override fun getRecentAddressDao(): RecentAddressDao = _recentAddressDao.value

  override fun getBalanceDao(): BalanceDao = _balanceDao.value

  override fun getBookmarksDao(): BookmarksDao = _bookmarkDao.value

  override fun getTokenFullDao(): TokenFullDao = _tokenFullDao.value

  /**
   * getWalletEntityDao and getWalletDao return different objects: app.wallet.db.WalletDao here,
   * and FusionFillWalletDao from the fusion package there.
   */
  override fun getWalletEntityDao(): WalletEntityDao = _walletEntityDao.value

  /**
   * getAddressBookDataSource returns the EnsAvatarDaoImpl built by _ensAvatarDao.
   */
  override fun getAddressBookDataSource(): AddressBookDataSource = _ensAvatarDao.value

  override fun getAssetDao(): AssetDao = _assetDao.value

  override fun getFeatureToggleDao(): FeatureToggleDao = _featureToggleDao.value

  /**
   * An empty set tells Room that no AutoMigrationSpec instance has to be supplied through the
   * builder. The entries in getAutoMigrations are constructed directly rather than from specs.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * The tracker watches exactly these 35 tables, the same list createAllTables creates. An
   * observer over a table left out of this list would never be told that the table changed. Both
   * maps are empty because the schema declares no FTS shadow tables and no views. The tracker is
   * attached to a live connection only when onOpen calls internalInitInvalidationTracker.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>()
    val _viewTables = HashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "EnsAvatarEntity",
        "ContactEntity","RecentAddressEntity","ContactAddressEntity","WalletEntity","Tokens","TokenTags","Spenders","PridaVo","AlbeRio","BalancesAllowances","TokenBalanceTopUp","TokenProvider","TokenDetails","PopularSwapTokens","TokenValue","FeatureTogglesUnleash","FiatMetadata","BelneTia","NftAsset","FavoriteAssets","HiddenAssets","CustomAssets","FusionOrders","FusionFills","AssetsViewSettings","NewsItem","NewsCategory","Bookmarks","PnlByPortfolio","PnlByToken","TokenDetailsPerformance","TokenDetailsBalance","History","HistoryLastTimestamp")
  }

  /**
   * Room calls this once while the database is set up and passes in the builder's configuration.
   * The helper returned here is what openHelper yields everywhere else in this class, including in
   * performClear.
   */
  override fun createOpenHelper(config: DatabaseConfiguration):
      SupportSQLiteOpenHelper {
    // Delegate(42) sets the schema version the helper opens at. The first string after the
    // delegate must equal the hash that createAllTables writes into room_master_table, because
    // Room compares the stored hash with it, and with the second string, on each open. If the
    // stored hash matches neither, Room refuses to open the file.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(42) {
      // Runs for a brand-new file, and again after dropAllTables during a destructive migration.
      // IF NOT EXISTS turns the statement for a table that already exists into a no-op, so this
      // method never alters an existing table's columns.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // EnsAvatarEntity is keyed by id alone. The address and domainName columns are required
        // but do not have to be unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EnsAvatarEntity` (`address` TEXT NOT NULL, `avatar` TEXT, `domainName` TEXT NOT NULL, `protocol` TEXT NOT NULL, `lastUpdateInSeconds` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // With AUTOINCREMENT, SQLite never hands out a deleted contact's id again.
        // ContactAddressEntity and RecentAddressEntity carry a contactId but declare no foreign
        // key, so deleting a contact leaves their rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactEntity` (`contactName` TEXT NOT NULL, `note` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `defaultAddress` TEXT, `defaultProtocol` TEXT)")
        // One row per address. contactId has no NOT NULL, so a recent address need not belong to a
        // contact.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentAddressEntity` (`address` TEXT NOT NULL, `ens` TEXT, `lastSentInSeconds` INTEGER NOT NULL, `contactId` INTEGER, PRIMARY KEY(`address`))")
        // id is generated by AUTOINCREMENT. contactId is required here, unlike in
        // RecentAddressEntity, yet no foreign key ties it to ContactEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactAddressEntity` (`addressName` TEXT NOT NULL, `address` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // walletAddress is the primary key that eight other tables reference with ON DELETE
        // CASCADE. Each DEFAULT here must match, as text, the default that onValidateSchema
        // expects for that column, for example base DEFAULT -1 and patternDrawableIndex DEFAULT 1.
        // A migration that adds one of these columns with a different DEFAULT fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WalletEntity` (`walletAddress` TEXT NOT NULL, `base` INTEGER NOT NULL DEFAULT -1, `name` TEXT NOT NULL, `coverDrawableIndex` INTEGER NOT NULL, `patternDrawableIndex` INTEGER NOT NULL DEFAULT 1, `isRestrictedWallet` INTEGER NOT NULL DEFAULT 0, `indexNumber` INTEGER NOT NULL DEFAULT 0, `isDeleted` INTEGER NOT NULL DEFAULT 0, `txPushEnabled` INTEGER NOT NULL DEFAULT 1, `deletedAt` INTEGER NOT NULL DEFAULT 0, `isPhraseBackedUp` INTEGER NOT NULL DEFAULT 1, `rootAddress` TEXT, `derivationPath` TEXT, `ledgerAddress` TEXT, `id` TEXT, `hwFingerprint` INTEGER DEFAULT null, PRIMARY KEY(`walletAddress`))")
        // Tokens is keyed by (address, chainID), so the same contract address can appear once per
        // chain. The eip2612, tags and providerNames defaults are compared in onValidateSchema as
        // the literal texts false and null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tokens` (`address` TEXT NOT NULL, `chainID` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `eip2612` INTEGER NOT NULL DEFAULT false, `logoURL` TEXT, `tags` TEXT DEFAULT null, `type` INTEGER NOT NULL, `providerNames` TEXT DEFAULT null, PRIMARY KEY(`address`, `chainID`))")
        // order is wrapped in backticks because ORDER is an SQL keyword. The key (tagName,
        // chainId) allows one description per tag per chain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenTags` (`tagName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `description` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`tagName`, `chainId`))")
        // chainID alone is the key, so the table holds at most one spenderAddress per chain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Spenders` (`chainID` INTEGER NOT NULL, `spenderAddress` TEXT NOT NULL, PRIMARY KEY(`chainID`))")
        // One row per chainID, holding the text in jsonResponse and an integer timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PridaVo` (`chainID` INTEGER NOT NULL, `jsonResponse` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`chainID`))")
        // AlbeRio is keyed by (chainID, tokenAddress). price is a required TEXT column, not REAL,
        // so it keeps whatever digits are written to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlbeRio` (`chainID` INTEGER NOT NULL, `price` TEXT NOT NULL, `tokenAddress` TEXT NOT NULL, PRIMARY KEY(`chainID`, `tokenAddress`))")
        // The primary key lists walletAddress, chainID and tokenAddress in that order, although
        // tokenAddress is the first column, and onValidateSchema numbers key positions by this key
        // order. ON DELETE CASCADE removes a wallet's rows when its WalletEntity row is deleted,
        // as long as foreign keys are enabled, which onOpen does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BalancesAllowances` (`tokenAddress` TEXT NOT NULL, `walletAddress` TEXT NOT NULL, `chainID` INTEGER NOT NULL, `balance` TEXT NOT NULL, `allowance` TEXT NOT NULL, `isTracked` INTEGER NOT NULL, PRIMARY KEY(`walletAddress`, `chainID`, `tokenAddress`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The table holds nothing but its key: a row marks one (walletAddress, chainId) pair, and
        // it cascades away with its wallet.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenBalanceTopUp` (`walletAddress` TEXT NOT NULL, `chainId` INTEGER NOT NULL, PRIMARY KEY(`walletAddress`, `chainId`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Providers are keyed by name, and logo may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenProvider` (`name` TEXT NOT NULL, `logo` TEXT, PRIMARY KEY(`name`))")
        // chainId has DEFAULT 0 and forms the key with address. The REAL market columns are
        // nullable, so a figure that was never stored reads back as null, not 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenDetails` (`chainId` INTEGER NOT NULL DEFAULT 0, `address` TEXT NOT NULL, `symbol` TEXT, `name` TEXT, `type` TEXT, `site` TEXT, `fullDescription` TEXT, `shortDescription` TEXT, `provider` TEXT, `providerUrl` TEXT, `marketCap` REAL, `volume24` REAL, `totalSupply` REAL, `circulatingSupply` REAL, `verificationProviderNames` TEXT, PRIMARY KEY(`chainId`, `address`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PopularSwapTokens` (`address` TEXT NOT NULL, `chainId` INTEGER NOT NULL, PRIMARY KEY(`address`, `chainId`))")
        // values is wrapped in backticks because VALUES is an SQL keyword, and it is stored as a
        // required BLOB. Rows are keyed by (chainId, address, interval), giving one row per
        // interval for each token.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenValue` (`chainId` INTEGER NOT NULL DEFAULT 0, `address` TEXT NOT NULL, `interval` TEXT NOT NULL, `values` BLOB NOT NULL, `lastTimestamp` INTEGER, PRIMARY KEY(`chainId`, `address`, `interval`))")
        // toggleId is the key. isActive is required, while enabled, type and value may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureTogglesUnleash` (`toggleId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `name` TEXT, `enabled` INTEGER, `type` TEXT, `value` TEXT, PRIMARY KEY(`toggleId`))")
        // Keyed by code, so each currency code appears once; all four columns are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FiatMetadata` (`name` TEXT NOT NULL, `symbolNative` TEXT NOT NULL, `code` TEXT NOT NULL, `emoji` TEXT NOT NULL, PRIMARY KEY(`code`))")
        // BelneTia is keyed by three columns, (chainId, address, slug), and itemCount is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BelneTia` (`chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `imageUrl` TEXT, `imageOriginalUrl` TEXT, `imageLargeUrl` TEXT, `itemCount` INTEGER NOT NULL, PRIMARY KEY(`chainId`, `address`, `slug`))")
        // id is an INTEGER part of the key alongside chainId and address, while tokenId is a
        // separate required TEXT column. The last-sale amounts and prices are kept as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NftAsset` (`chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `id` INTEGER NOT NULL, `tokenId` TEXT NOT NULL, `collectionSlug` TEXT, `name` TEXT, `description` TEXT, `permalink` TEXT, `imageThumbnailUrl` TEXT, `imagePreviewUrl` TEXT, `imageUrl` TEXT, `imageOriginalUrl` TEXT, `animationUrl` TEXT, `animationOriginalUrl` TEXT, `contractAddress` TEXT, `contractSchema` TEXT, `lastSaleWeiString` TEXT, `lastSaleTokenDecimals` INTEGER, `lastSaleTokenSymbol` TEXT, `lastSaleNativeTokenPriceString` TEXT, `traits` TEXT, `creatorAddress` TEXT, `creatorName` TEXT, `creatorImageUrl` TEXT, `contentRatio` REAL, `contentColor` INTEGER, `provider` TEXT, PRIMARY KEY(`chainId`, `address`, `id`))")
        // FavoriteAssets, HiddenAssets and CustomAssets share this two-column shape keyed by
        // (chainId, assetAddress). None of them has a wallet column, so an entry is one per chain
        // and asset address whatever wallet is in use.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteAssets` (`chainId` INTEGER NOT NULL, `assetAddress` TEXT NOT NULL, PRIMARY KEY(`chainId`, `assetAddress`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `HiddenAssets` (`chainId` INTEGER NOT NULL, `assetAddress` TEXT NOT NULL, PRIMARY KEY(`chainId`, `assetAddress`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomAssets` (`chainId` INTEGER NOT NULL, `assetAddress` TEXT NOT NULL, PRIMARY KEY(`chainId`, `assetAddress`))")
        // FusionOrders is keyed by (chainId, walletAddress, orderHash). It has a walletAddress
        // column but no foreign key, so deleting a wallet leaves its orders in place. Wei amounts
        // are TEXT; isNativeCurrency defaults to false and fusionVersion to 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FusionOrders` (`chainId` INTEGER NOT NULL, `walletAddress` TEXT NOT NULL, `orderHash` TEXT NOT NULL, `status` TEXT NOT NULL, `makerAssetAddress` TEXT NOT NULL, `takerAssetAddress` TEXT NOT NULL, `makerAmountWei` TEXT NOT NULL, `cancelTxHash` TEXT, `auctionStartDateSec` INTEGER NOT NULL, `auctionDurationSec` INTEGER NOT NULL, `initialRateBump` INTEGER NOT NULL, `points` TEXT, `isNativeCurrency` INTEGER NOT NULL DEFAULT false, `takerAmountWei` TEXT, `salt` TEXT, `makerAssetUsdPrice` REAL, `takerAssetUsdPrice` REAL, `receiver` TEXT, `offsets` TEXT, `interactions` TEXT, `allowedSender` TEXT, `makerTraits` TEXT, `fusionVersion` INTEGER NOT NULL DEFAULT 1, `isCreatedLocally` INTEGER, `fusionStrategy` TEXT, PRIMARY KEY(`chainId`, `walletAddress`, `orderHash`))")
        // A fill is keyed by its order's three key columns plus txHash, so one order can have
        // several fills. Like FusionOrders, the table has no foreign key to WalletEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FusionFills` (`chainId` INTEGER NOT NULL, `walletAddress` TEXT NOT NULL, `orderHash` TEXT NOT NULL, `txHash` TEXT NOT NULL, `makerAmountWei` TEXT NOT NULL, `takerAmountWei` TEXT NOT NULL, PRIMARY KEY(`chainId`, `walletAddress`, `orderHash`, `txHash`))")
        // One row per walletAddress, but with no foreign key, so the row outlives a deleted
        // wallet.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AssetsViewSettings` (`walletAddress` TEXT NOT NULL, `openedGroups` TEXT, PRIMARY KEY(`walletAddress`))")
        // NewsItem references NewsCategory, which is created only by the next statement. SQLite
        // allows this because a foreign key's parent table is resolved when rows are written, not
        // when the table is created. Deleting a category cascades to its items; a null categoryId
        // is not checked against the parent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewsItem` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `publishAt` TEXT NOT NULL, `image` TEXT NOT NULL, `categoryId` TEXT, PRIMARY KEY(`url`), FOREIGN KEY(`categoryId`) REFERENCES `NewsCategory`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewsCategory` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `logo` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Bookmarks are keyed by url, so saving the same url twice targets one row. faviconUrl
        // defaults to null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmarks` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `faviconUrl` TEXT DEFAULT null, PRIMARY KEY(`url`))")
        // The walletAddress index created next serves the cascade: whenever a WalletEntity row is
        // deleted, SQLite looks up child rows by walletAddress. That column is second in this
        // table's key, so the key's own index cannot serve that lookup.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PnlByPortfolio` (`chainId` INTEGER NOT NULL, `walletAddress` TEXT NOT NULL, `profitUsd` REAL NOT NULL, `roiPercent` REAL NOT NULL, `period` TEXT NOT NULL, `isAllNetwork` INTEGER NOT NULL, PRIMARY KEY(`chainId`, `walletAddress`, `period`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PnlByPortfolio_walletAddress` ON `PnlByPortfolio` (`walletAddress`)")
        // Same cascade and index arrangement as PnlByPortfolio, with tokenAddress added to the
        // key. Its fiat column is profitFiat, where PnlByPortfolio has profitUsd.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PnlByToken` (`chainId` INTEGER NOT NULL, `walletAddress` TEXT NOT NULL, `tokenAddress` TEXT NOT NULL, `profitFiat` REAL NOT NULL, `roiPercent` REAL NOT NULL, `period` TEXT NOT NULL, PRIMARY KEY(`chainId`, `walletAddress`, `tokenAddress`, `period`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PnlByToken_walletAddress` ON `PnlByToken` (`walletAddress`)")
        // Each profit and ROI pair per period is nullable, while lastUpdateTimestampMillis is
        // required. walletAddress is third in the key, hence the separate index after this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenDetailsPerformance` (`chainId` INTEGER NOT NULL, `tokenAddress` TEXT NOT NULL, `walletAddress` TEXT NOT NULL, `profitFiat24Hours` REAL, `roiPercent24Hours` REAL, `profitFiat1Week` REAL, `roiPercent1Week` REAL, `profitFiat1Month` REAL, `roiPercent1Month` REAL, `profitFiat1Year` REAL, `roiPercent1Year` REAL, `profitFiat3Years` REAL, `roiPercent3Years` REAL, `lastUpdateTimestampMillis` INTEGER NOT NULL, PRIMARY KEY(`chainId`, `tokenAddress`, `walletAddress`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TokenDetailsPerformance_walletAddress` ON `TokenDetailsPerformance` (`walletAddress`)")
        // The flow, price and count figures are nullable and the update time is required. The
        // index on the next line covers the cascade lookup for the same reason as in the PnL
        // tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenDetailsBalance` (`chainId` INTEGER NOT NULL, `tokenAddress` TEXT NOT NULL, `walletAddress` TEXT NOT NULL, `inflowAmount` REAL, `inflowValue` REAL, `outflowAmount` REAL, `outflowValue` REAL, `averagePrice` REAL, `txCount` INTEGER, `lastUpdateTimestampMillis` INTEGER NOT NULL, PRIMARY KEY(`chainId`, `tokenAddress`, `walletAddress`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TokenDetailsBalance_walletAddress` ON `TokenDetailsBalance` (`walletAddress`)")
        // History is keyed by (id, hash) and cascades with its wallet. It gets two indices next,
        // one on walletAddress for the cascade and one on timestampMs for lookups and sorting by
        // time. content is a required BLOB, while localTxPayload is an optional BLOB.
        db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` TEXT NOT NULL, `hash` TEXT NOT NULL, `walletAddress` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `timestampMs` INTEGER NOT NULL, `type` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `status` INTEGER NOT NULL, `keywords` TEXT NOT NULL, `timeLeftSec` INTEGER, `nonce` INTEGER, `txType` TEXT, `content` BLOB NOT NULL, `itemType` TEXT, `sendingParams` TEXT, `localTxPayload` BLOB, `pendingTxInfoJson` TEXT, `changes` TEXT, PRIMARY KEY(`id`, `hash`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_History_walletAddress` ON `History` (`walletAddress`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_History_timestampMs` ON `History` (`timestampMs`)")
        // No extra index is created here because walletAddress leads the primary key, whose index
        // already serves the cascade lookup. The table holds one timestamp per (walletAddress,
        // chainId).
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryLastTimestamp` (`walletAddress` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `timestampMs` INTEGER NOT NULL, PRIMARY KEY(`walletAddress`, `chainId`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // room_master_table holds the identity hash. Room reads it on each open and compares it
        // with the hashes passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at id 42 even when createAllTables runs again after
        // a destructive migration. The hash written here is the same string passed as the first
        // hash to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3586668bbedfffebd6cb8fd5db229014')")
      }

      // Room calls this for a destructive migration, and createAllTables rebuilds the schema right
      // after. room_master_table is not dropped; the rebuild overwrites its row. Once every table
      // is gone, each registered callback's onDestructiveMigration runs.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `EnsAvatarEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ContactEntity`")
        db.execSQL("DROP TABLE IF EXISTS `RecentAddressEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ContactAddressEntity`")
        db.execSQL("DROP TABLE IF EXISTS `WalletEntity`")
        db.execSQL("DROP TABLE IF EXISTS `Tokens`")
        db.execSQL("DROP TABLE IF EXISTS `TokenTags`")
        db.execSQL("DROP TABLE IF EXISTS `Spenders`")
        db.execSQL("DROP TABLE IF EXISTS `PridaVo`")
        db.execSQL("DROP TABLE IF EXISTS `AlbeRio`")
        db.execSQL("DROP TABLE IF EXISTS `BalancesAllowances`")
        db.execSQL("DROP TABLE IF EXISTS `TokenBalanceTopUp`")
        db.execSQL("DROP TABLE IF EXISTS `TokenProvider`")
        db.execSQL("DROP TABLE IF EXISTS `TokenDetails`")
        db.execSQL("DROP TABLE IF EXISTS `PopularSwapTokens`")
        db.execSQL("DROP TABLE IF EXISTS `TokenValue`")
        db.execSQL("DROP TABLE IF EXISTS `FeatureTogglesUnleash`")
        db.execSQL("DROP TABLE IF EXISTS `FiatMetadata`")
        db.execSQL("DROP TABLE IF EXISTS `BelneTia`")
        db.execSQL("DROP TABLE IF EXISTS `NftAsset`")
        db.execSQL("DROP TABLE IF EXISTS `FavoriteAssets`")
        db.execSQL("DROP TABLE IF EXISTS `HiddenAssets`")
        db.execSQL("DROP TABLE IF EXISTS `CustomAssets`")
        db.execSQL("DROP TABLE IF EXISTS `FusionOrders`")
        db.execSQL("DROP TABLE IF EXISTS `FusionFills`")
        db.execSQL("DROP TABLE IF EXISTS `AssetsViewSettings`")
        db.execSQL("DROP TABLE IF EXISTS `NewsItem`")
        db.execSQL("DROP TABLE IF EXISTS `NewsCategory`")
        db.execSQL("DROP TABLE IF EXISTS `Bookmarks`")
        db.execSQL("DROP TABLE IF EXISTS `PnlByPortfolio`")
        db.execSQL("DROP TABLE IF EXISTS `PnlByToken`")
        db.execSQL("DROP TABLE IF EXISTS `TokenDetailsPerformance`")
        db.execSQL("DROP TABLE IF EXISTS `TokenDetailsBalance`")
        db.execSQL("DROP TABLE IF EXISTS `History`")
        db.execSQL("DROP TABLE IF EXISTS `HistoryLastTimestamp`")
        // mCallbacks is null when the builder was given no callbacks. The null check and orEmpty
        // both keep the loop from running in that case.
        if (mCallbacks != null) {
          for (_i in mCallbacks.orEmpty().indices) {
            mCallbacks.orEmpty()[_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs only for a new file, after createAllTables, and passes the event to each builder
      // callback in the order they were registered. By then the full schema exists.
      override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks.orEmpty().indices) {
            mCallbacks.orEmpty()[_i].onCreate(db)
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      override fun onOpen(db: SupportSQLiteDatabase) {
        // The opened connection is stored on the RoomDatabase base before the tracker or the
        // callbacks use it.
        mDatabase = db
        // SQLite starts each connection with foreign key enforcement off. Without this line, the
        // ON DELETE CASCADE clauses on the eight wallet-linked tables and on NewsItem would not
        // fire.
        db.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the invalidation tracker on this connection. Change notifications for the tables
        // named in createInvalidationTracker depend on it.
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks.orEmpty().indices) {
            mCallbacks.orEmpty()[_i].onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Drops every trigger named as one of Room's FTS content-sync triggers. Room calls this
        // hook after the migrations and after onValidateSchema has passed.
        dropFtsSyncTriggers(db)
      }

      // Room calls this after the migrations and before onPostMigrate, and throws with the
      // returned message when the result is invalid. Any table a migration leaves different from
      // what is described here stops the file from opening. Tables are checked in createAllTables
      // order, and the first mismatch returns at once, so later tables are not reported.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each TableInfo.Column is given the column name, the SQL type, the not-null flag, a
        // 1-based position in the primary key (0 when the column is outside it), the default as
        // text, and where the expectation came from. Here id is the only key column, so it alone
        // has position 1; the map capacity, 6, is the column count.
        val _columnsEnsAvatarEntity = HashMap<String, TableInfo.Column>(6)
        _columnsEnsAvatarEntity.put("address", TableInfo.Column("address", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEnsAvatarEntity.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEnsAvatarEntity.put("domainName", TableInfo.Column("domainName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEnsAvatarEntity.put("protocol", TableInfo.Column("protocol", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEnsAvatarEntity.put("lastUpdateInSeconds", TableInfo.Column("lastUpdateInSeconds",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEnsAvatarEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEnsAvatarEntity = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEnsAvatarEntity = HashSet<TableInfo.Index>(0)
        val _infoEnsAvatarEntity = TableInfo("EnsAvatarEntity", _columnsEnsAvatarEntity,
            _foreignKeysEnsAvatarEntity, _indicesEnsAvatarEntity)
        val _existingEnsAvatarEntity = TableInfo.read(db, "EnsAvatarEntity")
        if (!_infoEnsAvatarEntity.equals(_existingEnsAvatarEntity)) {
          // The message names the table and its entity class and prints the expected and found
          // descriptions; trimMargin strips the leading | markers.
          return RoomOpenHelper.ValidationResult(false, """
              |EnsAvatarEntity(io.lanrerex.android.data.addressbook.api.model.EnsAvatarEntity).
              | Expected:
              |""".trimMargin() + _infoEnsAvatarEntity + """

              | Found:
              |""".trimMargin() + _existingEnsAvatarEntity)
        }
        // id is the fourth column in this map but has key position 1, since it is ContactEntity's
        // only key column.
        val _columnsContactEntity = HashMap<String, TableInfo.Column>(6)
        _columnsContactEntity.put("contactName", TableInfo.Column("contactName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContactEntity.put("note", TableInfo.Column("note", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContactEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContactEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContactEntity.put("defaultAddress", TableInfo.Column("defaultAddress", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContactEntity.put("defaultProtocol", TableInfo.Column("defaultProtocol", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysContactEntity = HashSet<TableInfo.ForeignKey>(0)
        val _indicesContactEntity = HashSet<TableInfo.Index>(0)
        val _infoContactEntity = TableInfo("ContactEntity", _columnsContactEntity,
            _foreignKeysContactEntity, _indicesContactEntity)
        val _existingContactEntity = TableInfo.read(db, "ContactEntity")
        if (!_infoContactEntity.equals(_existingContactEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ContactEntity(io.lanrerex.android.data.addressbook.api.model.ContactEntity).
              | Expected:
              |""".trimMargin() + _infoContactEntity + """

              | Found:
              |""".trimMargin() + _existingContactEntity)
        }
        // address is the single key column. contactId is marked nullable, matching the INTEGER
        // column without NOT NULL.
        val _columnsRecentAddressEntity = HashMap<String, TableInfo.Column>(4)
        _columnsRecentAddressEntity.put("address", TableInfo.Column("address", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentAddressEntity.put("ens", TableInfo.Column("ens", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentAddressEntity.put("lastSentInSeconds", TableInfo.Column("lastSentInSeconds",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentAddressEntity.put("contactId", TableInfo.Column("contactId", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentAddressEntity = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRecentAddressEntity = HashSet<TableInfo.Index>(0)
        val _infoRecentAddressEntity = TableInfo("RecentAddressEntity", _columnsRecentAddressEntity,
            _foreignKeysRecentAddressEntity, _indicesRecentAddressEntity)
        val _existingRecentAddressEntity = TableInfo.read(db, "RecentAddressEntity")
        if (!_infoRecentAddressEntity.equals(_existingRecentAddressEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |RecentAddressEntity(io.lanrerex.android.data.addressbook.api.model.RecentAddressEntity).
              | Expected:
              |""".trimMargin() + _infoRecentAddressEntity + """

              | Found:
              |""".trimMargin() + _existingRecentAddressEntity)
        }
        // contactId is expected to be not null here, and no foreign key is expected, matching the
        // CREATE statement.
        val _columnsContactAddressEntity = HashMap<String, TableInfo.Column>(5)
        _columnsContactAddressEntity.put("addressName", TableInfo.Column("addressName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContactAddressEntity.put("address", TableInfo.Column("address", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContactAddressEntity.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContactAddressEntity.put("contactId", TableInfo.Column("contactId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContactAddressEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysContactAddressEntity = HashSet<TableInfo.ForeignKey>(0)
        val _indicesContactAddressEntity = HashSet<TableInfo.Index>(0)
        val _infoContactAddressEntity = TableInfo("ContactAddressEntity",
            _columnsContactAddressEntity, _foreignKeysContactAddressEntity,
            _indicesContactAddressEntity)
        val _existingContactAddressEntity = TableInfo.read(db, "ContactAddressEntity")
        if (!_infoContactAddressEntity.equals(_existingContactAddressEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ContactAddressEntity(io.lanrerex.android.data.addressbook.api.model.ContactAddressEntity).
              | Expected:
              |""".trimMargin() + _infoContactAddressEntity + """

              | Found:
              |""".trimMargin() + _existingContactAddressEntity)
        }
        // Defaults are given as text exactly as written in createAllTables: "-1" for base; "1" for
        // patternDrawableIndex, txPushEnabled and isPhraseBackedUp; "0" for isRestrictedWallet,
        // indexNumber, isDeleted and deletedAt. coverDrawableIndex has no default, so none is
        // expected for it.
        val _columnsWalletEntity = HashMap<String, TableInfo.Column>(16)
        _columnsWalletEntity.put("walletAddress", TableInfo.Column("walletAddress", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("base", TableInfo.Column("base", "INTEGER", true, 0, "-1",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("coverDrawableIndex", TableInfo.Column("coverDrawableIndex",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("patternDrawableIndex", TableInfo.Column("patternDrawableIndex",
            "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("isRestrictedWallet", TableInfo.Column("isRestrictedWallet",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("indexNumber", TableInfo.Column("indexNumber", "INTEGER", true, 0,
            "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("txPushEnabled", TableInfo.Column("txPushEnabled", "INTEGER", true,
            0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("isPhraseBackedUp", TableInfo.Column("isPhraseBackedUp", "INTEGER",
            true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("rootAddress", TableInfo.Column("rootAddress", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("derivationPath", TableInfo.Column("derivationPath", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("ledgerAddress", TableInfo.Column("ledgerAddress", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletEntity.put("id", TableInfo.Column("id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The default here is the four-letter text null, matching DEFAULT null in the CREATE
        // statement, rather than a Kotlin null. A Kotlin null is what the columns without any
        // DEFAULT clause use.
        _columnsWalletEntity.put("hwFingerprint", TableInfo.Column("hwFingerprint", "INTEGER", false,
            0, "null", TableInfo.CREATED_FROM_ENTITY))
        // WalletEntity expects no foreign keys of its own. The eight references to it are
        // described in the child tables' checks.
        val _foreignKeysWalletEntity = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWalletEntity = HashSet<TableInfo.Index>(0)
        val _infoWalletEntity = TableInfo("WalletEntity", _columnsWalletEntity,
            _foreignKeysWalletEntity, _indicesWalletEntity)
        val _existingWalletEntity = TableInfo.read(db, "WalletEntity")
        if (!_infoWalletEntity.equals(_existingWalletEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |WalletEntity(io.lanrerex.android.data.entities.db.WalletEntity).
              | Expected:
              |""".trimMargin() + _infoWalletEntity + """

              | Found:
              |""".trimMargin() + _existingWalletEntity)
        }
        // address and chainID have key positions 1 and 2, matching PRIMARY KEY(address, chainID).
        val _columnsTokens = HashMap<String, TableInfo.Column>(10)
        _columnsTokens.put("address", TableInfo.Column("address", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("chainID", TableInfo.Column("chainID", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("shortName", TableInfo.Column("shortName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("decimals", TableInfo.Column("decimals", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // eip2612 expects the default text false, and tags and providerNames below expect the text
        // null, each copied from its DEFAULT clause.
        _columnsTokens.put("eip2612", TableInfo.Column("eip2612", "INTEGER", true, 0, "false",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("logoURL", TableInfo.Column("logoURL", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("tags", TableInfo.Column("tags", "TEXT", false, 0, "null",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("providerNames", TableInfo.Column("providerNames", "TEXT", false, 0,
            "null", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTokens = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTokens = HashSet<TableInfo.Index>(0)
        val _infoTokens = TableInfo("Tokens", _columnsTokens, _foreignKeysTokens, _indicesTokens)
        val _existingTokens = TableInfo.read(db, "Tokens")
        if (!_infoTokens.equals(_existingTokens)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Tokens(io.lanrerex.android.data.entities.db.TokenEntity).
              | Expected:
              |""".trimMargin() + _infoTokens + """

              | Found:
              |""".trimMargin() + _existingTokens)
        }
        // tagName and chainId form the key in that order. order is passed as a plain name here
        // because backticks are only needed in SQL.
        val _columnsTokenTags = HashMap<String, TableInfo.Column>(4)
        _columnsTokenTags.put("tagName", TableInfo.Column("tagName", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenTags.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenTags.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenTags.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTokenTags = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTokenTags = HashSet<TableInfo.Index>(0)
        val _infoTokenTags = TableInfo("TokenTags", _columnsTokenTags, _foreignKeysTokenTags,
            _indicesTokenTags)
        val _existingTokenTags = TableInfo.read(db, "TokenTags")
        if (!_infoTokenTags.equals(_existingTokenTags)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TokenTags(io.lanrerex.android.data.tokens.api.model.TokenTagEntity).
              | Expected:
              |""".trimMargin() + _infoTokenTags + """

              | Found:
              |""".trimMargin() + _existingTokenTags)
        }
        // chainID is the sole key column, at position 1.
        val _columnsSpenders = HashMap<String, TableInfo.Column>(2)
        _columnsSpenders.put("chainID", TableInfo.Column("chainID", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSpenders.put("spenderAddress", TableInfo.Column("spenderAddress", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpenders = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSpenders = HashSet<TableInfo.Index>(0)
        val _infoSpenders = TableInfo("Spenders", _columnsSpenders, _foreignKeysSpenders,
            _indicesSpenders)
        val _existingSpenders = TableInfo.read(db, "Spenders")
        if (!_infoSpenders.equals(_existingSpenders)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Spenders(io.lanrerex.android.data.entities.db.SpenderEntity).
              | Expected:
              |""".trimMargin() + _infoSpenders + """

              | Found:
              |""".trimMargin() + _existingSpenders)
        }
        // All three PridaVo columns are required, with chainID as the only key column.
        val _columnsPridaVo = HashMap<String, TableInfo.Column>(3)
        _columnsPridaVo.put("chainID", TableInfo.Column("chainID", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPridaVo.put("jsonResponse", TableInfo.Column("jsonResponse", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPridaVo.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPridaVo = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPridaVo = HashSet<TableInfo.Index>(0)
        val _infoPridaVo = TableInfo("PridaVo", _columnsPridaVo, _foreignKeysPridaVo,
            _indicesPridaVo)
        val _existingPridaVo = TableInfo.read(db, "PridaVo")
        if (!_infoPridaVo.equals(_existingPridaVo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PridaVo(io.lanrerex.android.data.gas.impl.model.GasPriceEntity).
              | Expected:
              |""".trimMargin() + _infoPridaVo + """

              | Found:
              |""".trimMargin() + _existingPridaVo)
        }
        // tokenAddress is the third column but has key position 2, because the key is (chainID,
        // tokenAddress).
        val _columnsAlbeRio = HashMap<String, TableInfo.Column>(3)
        _columnsAlbeRio.put("chainID", TableInfo.Column("chainID", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbeRio.put("price", TableInfo.Column("price", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbeRio.put("tokenAddress", TableInfo.Column("tokenAddress", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbeRio = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAlbeRio = HashSet<TableInfo.Index>(0)
        val _infoAlbeRio = TableInfo("AlbeRio", _columnsAlbeRio, _foreignKeysAlbeRio,
            _indicesAlbeRio)
        val _existingAlbeRio = TableInfo.read(db, "AlbeRio")
        if (!_infoAlbeRio.equals(_existingAlbeRio)) {
          return RoomOpenHelper.ValidationResult(false, """
              |AlbeRio(io.lanrerex.android.data.entities.db.AlbeRioEntity).
              | Expected:
              |""".trimMargin() + _infoAlbeRio + """

              | Found:
              |""".trimMargin() + _existingAlbeRio)
        }
        // A worked example of key order: PRIMARY KEY(walletAddress, chainID, tokenAddress) gives
        // walletAddress 1, chainID 2 and tokenAddress 3, although tokenAddress is entered first
        // here and is the first column in the table.
        val _columnsBalancesAllowances = HashMap<String, TableInfo.Column>(6)
        _columnsBalancesAllowances.put("tokenAddress", TableInfo.Column("tokenAddress", "TEXT", true,
            3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBalancesAllowances.put("walletAddress", TableInfo.Column("walletAddress", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBalancesAllowances.put("chainID", TableInfo.Column("chainID", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBalancesAllowances.put("balance", TableInfo.Column("balance", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBalancesAllowances.put("allowance", TableInfo.Column("allowance", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBalancesAllowances.put("isTracked", TableInfo.Column("isTracked", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // A foreign key is described by the parent table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. CASCADE and NO ACTION mirror the
        // clause in createAllTables.
        val _foreignKeysBalancesAllowances = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysBalancesAllowances.add(TableInfo.ForeignKey("WalletEntity", "CASCADE",
            "NO ACTION", listOf("walletAddress"), listOf("walletAddress")))
        // No index is expected here, so an index added to this table by a migration would make the
        // comparison fail.
        val _indicesBalancesAllowances = HashSet<TableInfo.Index>(0)
        val _infoBalancesAllowances = TableInfo("BalancesAllowances", _columnsBalancesAllowances,
            _foreignKeysBalancesAllowances, _indicesBalancesAllowances)
        val _existingBalancesAllowances = TableInfo.read(db, "BalancesAllowances")
        if (!_infoBalancesAllowances.equals(_existingBalancesAllowances)) {
          return RoomOpenHelper.ValidationResult(false, """
              |BalancesAllowances(io.lanrerex.android.data.entities.db.TokenBalanceEntity).
              | Expected:
              |""".trimMargin() + _infoBalancesAllowances + """

              | Found:
              |""".trimMargin() + _existingBalancesAllowances)
        }
        // Both columns are key columns, at positions 1 and 2, and the same cascading foreign key
        // to WalletEntity is expected.
        val _columnsTokenBalanceTopUp = HashMap<String, TableInfo.Column>(2)
        _columnsTokenBalanceTopUp.put("walletAddress", TableInfo.Column("walletAddress", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenBalanceTopUp.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTokenBalanceTopUp = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysTokenBalanceTopUp.add(TableInfo.ForeignKey("WalletEntity", "CASCADE",
            "NO ACTION", listOf("walletAddress"), listOf("walletAddress")))
        val _indicesTokenBalanceTopUp = HashSet<TableInfo.Index>(0)
        val _infoTokenBalanceTopUp = TableInfo("TokenBalanceTopUp", _columnsTokenBalanceTopUp,
            _foreignKeysTokenBalanceTopUp, _indicesTokenBalanceTopUp)
        val _existingTokenBalanceTopUp = TableInfo.read(db, "TokenBalanceTopUp")
        if (!_infoTokenBalanceTopUp.equals(_existingTokenBalanceTopUp)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TokenBalanceTopUp(io.lanrerex.android.data.entities.db.TokenBalanceTopUpEntity).
              | Expected:
              |""".trimMargin() + _infoTokenBalanceTopUp + """

              | Found:
              |""".trimMargin() + _existingTokenBalanceTopUp)
        }
        val _columnsTokenProvider = HashMap<String, TableInfo.Column>(2)
        _columnsTokenProvider.put("name", TableInfo.Column("name", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenProvider.put("logo", TableInfo.Column("logo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTokenProvider = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTokenProvider = HashSet<TableInfo.Index>(0)
        val _infoTokenProvider = TableInfo("TokenProvider", _columnsTokenProvider,
            _foreignKeysTokenProvider, _indicesTokenProvider)
        val _existingTokenProvider = TableInfo.read(db, "TokenProvider")
        if (!_infoTokenProvider.equals(_existingTokenProvider)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TokenProvider(io.lanrerex.android.data.token_providers.api.model.TokenProviderEntry).
              | Expected:
              |""".trimMargin() + _infoTokenProvider + """

              | Found:
              |""".trimMargin() + _existingTokenProvider)
        }
        // chainId is expected with key position 1 and default "0", matching chainId DEFAULT 0 in
        // the CREATE statement. address is key position 2 and has no default.
        val _columnsTokenDetails = HashMap<String, TableInfo.Column>(15)
        _columnsTokenDetails.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("address", TableInfo.Column("address", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("symbol", TableInfo.Column("symbol", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("site", TableInfo.Column("site", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("fullDescription", TableInfo.Column("fullDescription", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("shortDescription", TableInfo.Column("shortDescription", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("provider", TableInfo.Column("provider", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("providerUrl", TableInfo.Column("providerUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("marketCap", TableInfo.Column("marketCap", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("volume24", TableInfo.Column("volume24", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("totalSupply", TableInfo.Column("totalSupply", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("circulatingSupply", TableInfo.Column("circulatingSupply", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetails.put("verificationProviderNames", TableInfo.Column("verificationProviderNames",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTokenDetails = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTokenDetails = HashSet<TableInfo.Index>(0)
        val _infoTokenDetails = TableInfo("TokenDetails", _columnsTokenDetails,
            _foreignKeysTokenDetails, _indicesTokenDetails)
        val _existingTokenDetails = TableInfo.read(db, "TokenDetails")
        if (!_infoTokenDetails.equals(_existingTokenDetails)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TokenDetails(io.lanrerex.android.data.tokens.api.model.TokenDetailsInfoEntity).
              | Expected:
              |""".trimMargin() + _infoTokenDetails + """

              | Found:
              |""".trimMargin() + _existingTokenDetails)
        }
        // The table is expected to hold just its two key columns, address and chainId.
        val _columnsPopularSwapTokens = HashMap<String, TableInfo.Column>(2)
        _columnsPopularSwapTokens.put("address", TableInfo.Column("address", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPopularSwapTokens.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPopularSwapTokens = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPopularSwapTokens = HashSet<TableInfo.Index>(0)
        val _infoPopularSwapTokens = TableInfo("PopularSwapTokens", _columnsPopularSwapTokens,
            _foreignKeysPopularSwapTokens, _indicesPopularSwapTokens)
        val _existingPopularSwapTokens = TableInfo.read(db, "PopularSwapTokens")
        if (!_infoPopularSwapTokens.equals(_existingPopularSwapTokens)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PopularSwapTokens(io.lanrerex.android.data.entities.db.PopularSwapTokenEntity).
              | Expected:
              |""".trimMargin() + _infoPopularSwapTokens + """

              | Found:
              |""".trimMargin() + _existingPopularSwapTokens)
        }
        // Three key columns, chainId 1, address 2 and interval 3. values is the only required
        // column outside the key, and chainId carries the default "0".
        val _columnsTokenValue = HashMap<String, TableInfo.Column>(5)
        _columnsTokenValue.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenValue.put("address", TableInfo.Column("address", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenValue.put("interval", TableInfo.Column("interval", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenValue.put("values", TableInfo.Column("values", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenValue.put("lastTimestamp", TableInfo.Column("lastTimestamp", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTokenValue = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTokenValue = HashSet<TableInfo.Index>(0)
        val _infoTokenValue = TableInfo("TokenValue", _columnsTokenValue, _foreignKeysTokenValue,
            _indicesTokenValue)
        val _existingTokenValue = TableInfo.read(db, "TokenValue")
        if (!_infoTokenValue.equals(_existingTokenValue)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TokenValue(io.lanrerex.android.feature.token_details.impl.data.model.TokenValuesWrapperEntity).
              | Expected:
              |""".trimMargin() + _infoTokenValue + """

              | Found:
              |""".trimMargin() + _existingTokenValue)
        }
        // toggleId is the only key column. The remaining columns are nullable except isActive.
        val _columnsFeatureTogglesUnleash = HashMap<String, TableInfo.Column>(6)
        _columnsFeatureTogglesUnleash.put("toggleId", TableInfo.Column("toggleId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeatureTogglesUnleash.put("isActive", TableInfo.Column("isActive", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeatureTogglesUnleash.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeatureTogglesUnleash.put("enabled", TableInfo.Column("enabled", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeatureTogglesUnleash.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeatureTogglesUnleash.put("value", TableInfo.Column("value", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFeatureTogglesUnleash = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFeatureTogglesUnleash = HashSet<TableInfo.Index>(0)
        val _infoFeatureTogglesUnleash = TableInfo("FeatureTogglesUnleash",
            _columnsFeatureTogglesUnleash, _foreignKeysFeatureTogglesUnleash,
            _indicesFeatureTogglesUnleash)
        val _existingFeatureTogglesUnleash = TableInfo.read(db, "FeatureTogglesUnleash")
        if (!_infoFeatureTogglesUnleash.equals(_existingFeatureTogglesUnleash)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FeatureTogglesUnleash(io.lanrerex.android.data.database.model.FeatureToggleEntity).
              | Expected:
              |""".trimMargin() + _infoFeatureTogglesUnleash + """

              | Found:
              |""".trimMargin() + _existingFeatureTogglesUnleash)
        }
        // code is the key column, at position 1, even though it is the third column listed.
        val _columnsFiatMetadata = HashMap<String, TableInfo.Column>(4)
        _columnsFiatMetadata.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFiatMetadata.put("symbolNative", TableInfo.Column("symbolNative", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiatMetadata.put("code", TableInfo.Column("code", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFiatMetadata.put("emoji", TableInfo.Column("emoji", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFiatMetadata = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFiatMetadata = HashSet<TableInfo.Index>(0)
        val _infoFiatMetadata = TableInfo("FiatMetadata", _columnsFiatMetadata,
            _foreignKeysFiatMetadata, _indicesFiatMetadata)
        val _existingFiatMetadata = TableInfo.read(db, "FiatMetadata")
        if (!_infoFiatMetadata.equals(_existingFiatMetadata)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FiatMetadata(io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity).
              | Expected:
              |""".trimMargin() + _infoFiatMetadata + """

              | Found:
              |""".trimMargin() + _existingFiatMetadata)
        }
        // chainId, address and slug take key positions 1 to 3. The image and description columns
        // are nullable.
        val _columnsBelneTia = HashMap<String, TableInfo.Column>(9)
        _columnsBelneTia.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBelneTia.put("address", TableInfo.Column("address", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBelneTia.put("slug", TableInfo.Column("slug", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBelneTia.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBelneTia.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelneTia.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBelneTia.put("imageOriginalUrl", TableInfo.Column("imageOriginalUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelneTia.put("imageLargeUrl", TableInfo.Column("imageLargeUrl", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelneTia.put("itemCount", TableInfo.Column("itemCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBelneTia = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBelneTia = HashSet<TableInfo.Index>(0)
        val _infoBelneTia = TableInfo("BelneTia", _columnsBelneTia,
            _foreignKeysBelneTia, _indicesBelneTia)
        val _existingBelneTia = TableInfo.read(db, "BelneTia")
        if (!_infoBelneTia.equals(_existingBelneTia)) {
          return RoomOpenHelper.ValidationResult(false, """
              |BelneTia(io.lanrerex.android.data.nft.impl.model.BelneTiaEntity).
              | Expected:
              |""".trimMargin() + _infoBelneTia + """

              | Found:
              |""".trimMargin() + _existingBelneTia)
        }
        // NftAsset has 27 columns. id is key position 3, after chainId and address; every other
        // column except tokenId is nullable.
        val _columnsNftAsset = HashMap<String, TableInfo.Column>(27)
        _columnsNftAsset.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("address", TableInfo.Column("address", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("id", TableInfo.Column("id", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("tokenId", TableInfo.Column("tokenId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("collectionSlug", TableInfo.Column("collectionSlug", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("permalink", TableInfo.Column("permalink", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("imageThumbnailUrl", TableInfo.Column("imageThumbnailUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("imagePreviewUrl", TableInfo.Column("imagePreviewUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("imageOriginalUrl", TableInfo.Column("imageOriginalUrl", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("animationUrl", TableInfo.Column("animationUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("animationOriginalUrl", TableInfo.Column("animationOriginalUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("contractAddress", TableInfo.Column("contractAddress", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("contractSchema", TableInfo.Column("contractSchema", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("lastSaleWeiString", TableInfo.Column("lastSaleWeiString", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("lastSaleTokenDecimals", TableInfo.Column("lastSaleTokenDecimals",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("lastSaleTokenSymbol", TableInfo.Column("lastSaleTokenSymbol", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("lastSaleNativeTokenPriceString",
            TableInfo.Column("lastSaleNativeTokenPriceString", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("traits", TableInfo.Column("traits", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("creatorAddress", TableInfo.Column("creatorAddress", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("creatorName", TableInfo.Column("creatorName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("creatorImageUrl", TableInfo.Column("creatorImageUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("contentRatio", TableInfo.Column("contentRatio", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("contentColor", TableInfo.Column("contentColor", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNftAsset.put("provider", TableInfo.Column("provider", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNftAsset = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNftAsset = HashSet<TableInfo.Index>(0)
        val _infoNftAsset = TableInfo("NftAsset", _columnsNftAsset, _foreignKeysNftAsset,
            _indicesNftAsset)
        val _existingNftAsset = TableInfo.read(db, "NftAsset")
        if (!_infoNftAsset.equals(_existingNftAsset)) {
          return RoomOpenHelper.ValidationResult(false, """
              |NftAsset(io.lanrerex.android.data.nft.impl.model.NftAssetEntity).
              | Expected:
              |""".trimMargin() + _infoNftAsset + """

              | Found:
              |""".trimMargin() + _existingNftAsset)
        }
        // FavoriteAssets, HiddenAssets and CustomAssets are checked with identical descriptions
        // apart from the table name.
        val _columnsFavoriteAssets = HashMap<String, TableInfo.Column>(2)
        _columnsFavoriteAssets.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteAssets.put("assetAddress", TableInfo.Column("assetAddress", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteAssets = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFavoriteAssets = HashSet<TableInfo.Index>(0)
        val _infoFavoriteAssets = TableInfo("FavoriteAssets", _columnsFavoriteAssets,
            _foreignKeysFavoriteAssets, _indicesFavoriteAssets)
        val _existingFavoriteAssets = TableInfo.read(db, "FavoriteAssets")
        if (!_infoFavoriteAssets.equals(_existingFavoriteAssets)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FavoriteAssets(io.lanrerex.android.data.entities.db.FavoriteEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteAssets + """

              | Found:
              |""".trimMargin() + _existingFavoriteAssets)
        }
        val _columnsHiddenAssets = HashMap<String, TableInfo.Column>(2)
        _columnsHiddenAssets.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHiddenAssets.put("assetAddress", TableInfo.Column("assetAddress", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHiddenAssets = HashSet<TableInfo.ForeignKey>(0)
        val _indicesHiddenAssets = HashSet<TableInfo.Index>(0)
        val _infoHiddenAssets = TableInfo("HiddenAssets", _columnsHiddenAssets,
            _foreignKeysHiddenAssets, _indicesHiddenAssets)
        val _existingHiddenAssets = TableInfo.read(db, "HiddenAssets")
        if (!_infoHiddenAssets.equals(_existingHiddenAssets)) {
          return RoomOpenHelper.ValidationResult(false, """
              |HiddenAssets(io.lanrerex.android.data.entities.db.HiddenEntity).
              | Expected:
              |""".trimMargin() + _infoHiddenAssets + """

              | Found:
              |""".trimMargin() + _existingHiddenAssets)
        }
        val _columnsCustomAssets = HashMap<String, TableInfo.Column>(2)
        _columnsCustomAssets.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomAssets.put("assetAddress", TableInfo.Column("assetAddress", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCustomAssets = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCustomAssets = HashSet<TableInfo.Index>(0)
        val _infoCustomAssets = TableInfo("CustomAssets", _columnsCustomAssets,
            _foreignKeysCustomAssets, _indicesCustomAssets)
        val _existingCustomAssets = TableInfo.read(db, "CustomAssets")
        if (!_infoCustomAssets.equals(_existingCustomAssets)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CustomAssets(io.lanrerex.android.data.entities.db.CustomEntity).
              | Expected:
              |""".trimMargin() + _infoCustomAssets + """

              | Found:
              |""".trimMargin() + _existingCustomAssets)
        }
        // No foreign key and no index are expected here, unlike the wallet-linked tables further
        // on, so adding either in a migration would fail validation.
        val _columnsFusionOrders = HashMap<String, TableInfo.Column>(25)
        _columnsFusionOrders.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("walletAddress", TableInfo.Column("walletAddress", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("orderHash", TableInfo.Column("orderHash", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("makerAssetAddress", TableInfo.Column("makerAssetAddress", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("takerAssetAddress", TableInfo.Column("takerAssetAddress", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("makerAmountWei", TableInfo.Column("makerAmountWei", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("cancelTxHash", TableInfo.Column("cancelTxHash", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("auctionStartDateSec", TableInfo.Column("auctionStartDateSec",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("auctionDurationSec", TableInfo.Column("auctionDurationSec",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("initialRateBump", TableInfo.Column("initialRateBump", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("points", TableInfo.Column("points", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // isNativeCurrency expects the default text false, and fusionVersion further down expects
        // the text 1.
        _columnsFusionOrders.put("isNativeCurrency", TableInfo.Column("isNativeCurrency", "INTEGER",
            true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("takerAmountWei", TableInfo.Column("takerAmountWei", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("salt", TableInfo.Column("salt", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("makerAssetUsdPrice", TableInfo.Column("makerAssetUsdPrice", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("takerAssetUsdPrice", TableInfo.Column("takerAssetUsdPrice", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("receiver", TableInfo.Column("receiver", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("offsets", TableInfo.Column("offsets", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("interactions", TableInfo.Column("interactions", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("allowedSender", TableInfo.Column("allowedSender", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("makerTraits", TableInfo.Column("makerTraits", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("fusionVersion", TableInfo.Column("fusionVersion", "INTEGER", true,
            0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("isCreatedLocally", TableInfo.Column("isCreatedLocally", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionOrders.put("fusionStrategy", TableInfo.Column("fusionStrategy", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFusionOrders = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFusionOrders = HashSet<TableInfo.Index>(0)
        val _infoFusionOrders = TableInfo("FusionOrders", _columnsFusionOrders,
            _foreignKeysFusionOrders, _indicesFusionOrders)
        val _existingFusionOrders = TableInfo.read(db, "FusionOrders")
        if (!_infoFusionOrders.equals(_existingFusionOrders)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FusionOrders(io.lanrerex.android.data.fusion.api.model.FusionOrderEntity).
              | Expected:
              |""".trimMargin() + _infoFusionOrders + """

              | Found:
              |""".trimMargin() + _existingFusionOrders)
        }
        // Four key columns, chainId, walletAddress, orderHash and txHash, at positions 1 to 4.
        // Both wei amounts are required text.
        val _columnsFusionFills = HashMap<String, TableInfo.Column>(6)
        _columnsFusionFills.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionFills.put("walletAddress", TableInfo.Column("walletAddress", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionFills.put("orderHash", TableInfo.Column("orderHash", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionFills.put("txHash", TableInfo.Column("txHash", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionFills.put("makerAmountWei", TableInfo.Column("makerAmountWei", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFusionFills.put("takerAmountWei", TableInfo.Column("takerAmountWei", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFusionFills = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFusionFills = HashSet<TableInfo.Index>(0)
        val _infoFusionFills = TableInfo("FusionFills", _columnsFusionFills, _foreignKeysFusionFills,
            _indicesFusionFills)
        val _existingFusionFills = TableInfo.read(db, "FusionFills")
        if (!_infoFusionFills.equals(_existingFusionFills)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FusionFills(io.lanrerex.android.data.fusion.api.model.FusionFillEntity).
              | Expected:
              |""".trimMargin() + _infoFusionFills + """

              | Found:
              |""".trimMargin() + _existingFusionFills)
        }
        // walletAddress is the key and openedGroups may be null. No foreign key is expected.
        val _columnsAssetsViewSettings = HashMap<String, TableInfo.Column>(2)
        _columnsAssetsViewSettings.put("walletAddress", TableInfo.Column("walletAddress", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssetsViewSettings.put("openedGroups", TableInfo.Column("openedGroups", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAssetsViewSettings = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAssetsViewSettings = HashSet<TableInfo.Index>(0)
        val _infoAssetsViewSettings = TableInfo("AssetsViewSettings", _columnsAssetsViewSettings,
            _foreignKeysAssetsViewSettings, _indicesAssetsViewSettings)
        val _existingAssetsViewSettings = TableInfo.read(db, "AssetsViewSettings")
        if (!_infoAssetsViewSettings.equals(_existingAssetsViewSettings)) {
          return RoomOpenHelper.ValidationResult(false, """
              |AssetsViewSettings(io.lanrerex.android.data.settings.impl.model.AssetsViewSettingsEntity).
              | Expected:
              |""".trimMargin() + _infoAssetsViewSettings + """

              | Found:
              |""".trimMargin() + _existingAssetsViewSettings)
        }
        val _columnsNewsItem = HashMap<String, TableInfo.Column>(5)
        _columnsNewsItem.put("url", TableInfo.Column("url", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsItem.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsItem.put("publishAt", TableInfo.Column("publishAt", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsItem.put("image", TableInfo.Column("image", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsItem.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // This foreign key runs from categoryId to NewsCategory.id, so the child and parent column
        // lists differ, unlike the walletAddress keys elsewhere.
        val _foreignKeysNewsItem = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysNewsItem.add(TableInfo.ForeignKey("NewsCategory", "CASCADE", "NO ACTION",
            listOf("categoryId"), listOf("id")))
        val _indicesNewsItem = HashSet<TableInfo.Index>(0)
        val _infoNewsItem = TableInfo("NewsItem", _columnsNewsItem, _foreignKeysNewsItem,
            _indicesNewsItem)
        val _existingNewsItem = TableInfo.read(db, "NewsItem")
        if (!_infoNewsItem.equals(_existingNewsItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |NewsItem(io.lanrerex.android.data.database.model.news.NewsItemEntity).
              | Expected:
              |""".trimMargin() + _infoNewsItem + """

              | Found:
              |""".trimMargin() + _existingNewsItem)
        }
        // NewsCategory has no foreign keys of its own, and all four of its columns are required.
        val _columnsNewsCategory = HashMap<String, TableInfo.Column>(4)
        _columnsNewsCategory.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsCategory.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsCategory.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsCategory.put("logo", TableInfo.Column("logo", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewsCategory = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNewsCategory = HashSet<TableInfo.Index>(0)
        val _infoNewsCategory = TableInfo("NewsCategory", _columnsNewsCategory,
            _foreignKeysNewsCategory, _indicesNewsCategory)
        val _existingNewsCategory = TableInfo.read(db, "NewsCategory")
        if (!_infoNewsCategory.equals(_existingNewsCategory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |NewsCategory(io.lanrerex.android.data.database.model.news.NewsCategoryEntity).
              | Expected:
              |""".trimMargin() + _infoNewsCategory + """

              | Found:
              |""".trimMargin() + _existingNewsCategory)
        }
        val _columnsBookmarks = HashMap<String, TableInfo.Column>(4)
        _columnsBookmarks.put("url", TableInfo.Column("url", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // faviconUrl expects the default text null, taken from DEFAULT null in the CREATE
        // statement.
        _columnsBookmarks.put("faviconUrl", TableInfo.Column("faviconUrl", "TEXT", false, 0, "null",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookmarks = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBookmarks = HashSet<TableInfo.Index>(0)
        val _infoBookmarks = TableInfo("Bookmarks", _columnsBookmarks, _foreignKeysBookmarks,
            _indicesBookmarks)
        val _existingBookmarks = TableInfo.read(db, "Bookmarks")
        if (!_infoBookmarks.equals(_existingBookmarks)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Bookmarks(io.lanrerex.android.data.web3_browser.impl.model.BookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoBookmarks + """

              | Found:
              |""".trimMargin() + _existingBookmarks)
        }
        // period is the fifth column but has key position 3, since the key is (chainId,
        // walletAddress, period).
        val _columnsPnlByPortfolio = HashMap<String, TableInfo.Column>(6)
        _columnsPnlByPortfolio.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPnlByPortfolio.put("walletAddress", TableInfo.Column("walletAddress", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnlByPortfolio.put("profitUsd", TableInfo.Column("profitUsd", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPnlByPortfolio.put("roiPercent", TableInfo.Column("roiPercent", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnlByPortfolio.put("period", TableInfo.Column("period", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPnlByPortfolio.put("isAllNetwork", TableInfo.Column("isAllNetwork", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnlByPortfolio = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysPnlByPortfolio.add(TableInfo.ForeignKey("WalletEntity", "CASCADE", "NO ACTION",
            listOf("walletAddress"), listOf("walletAddress")))
        // TableInfo.Index is given the index name, a unique flag, the columns and their sort
        // orders. The name must match the CREATE INDEX statement exactly,
        // index_PnlByPortfolio_walletAddress, or validation fails.
        val _indicesPnlByPortfolio = HashSet<TableInfo.Index>(1)
        _indicesPnlByPortfolio.add(TableInfo.Index("index_PnlByPortfolio_walletAddress", false,
            listOf("walletAddress"), listOf("ASC")))
        val _infoPnlByPortfolio = TableInfo("PnlByPortfolio", _columnsPnlByPortfolio,
            _foreignKeysPnlByPortfolio, _indicesPnlByPortfolio)
        val _existingPnlByPortfolio = TableInfo.read(db, "PnlByPortfolio")
        if (!_infoPnlByPortfolio.equals(_existingPnlByPortfolio)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PnlByPortfolio(io.lanrerex.android.data.portfolio.api.model.PnlByPortfolioEntity).
              | Expected:
              |""".trimMargin() + _infoPnlByPortfolio + """

              | Found:
              |""".trimMargin() + _existingPnlByPortfolio)
        }
        // PnlByToken's key has four parts, so period sits at position 4, after chainId,
        // walletAddress and tokenAddress.
        val _columnsPnlByToken = HashMap<String, TableInfo.Column>(6)
        _columnsPnlByToken.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPnlByToken.put("walletAddress", TableInfo.Column("walletAddress", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnlByToken.put("tokenAddress", TableInfo.Column("tokenAddress", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPnlByToken.put("profitFiat", TableInfo.Column("profitFiat", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPnlByToken.put("roiPercent", TableInfo.Column("roiPercent", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPnlByToken.put("period", TableInfo.Column("period", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPnlByToken = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysPnlByToken.add(TableInfo.ForeignKey("WalletEntity", "CASCADE", "NO ACTION",
            listOf("walletAddress"), listOf("walletAddress")))
        val _indicesPnlByToken = HashSet<TableInfo.Index>(1)
        _indicesPnlByToken.add(TableInfo.Index("index_PnlByToken_walletAddress", false,
            listOf("walletAddress"), listOf("ASC")))
        val _infoPnlByToken = TableInfo("PnlByToken", _columnsPnlByToken, _foreignKeysPnlByToken,
            _indicesPnlByToken)
        val _existingPnlByToken = TableInfo.read(db, "PnlByToken")
        if (!_infoPnlByToken.equals(_existingPnlByToken)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PnlByToken(io.lanrerex.android.data.portfolio.api.model.PnlByTokenEntity).
              | Expected:
              |""".trimMargin() + _infoPnlByToken + """

              | Found:
              |""".trimMargin() + _existingPnlByToken)
        }
        // Key positions follow (chainId, tokenAddress, walletAddress). The ten per-period figures
        // are nullable REAL, and only lastUpdateTimestampMillis is required outside the key.
        val _columnsTokenDetailsPerformance = HashMap<String, TableInfo.Column>(14)
        _columnsTokenDetailsPerformance.put("chainId", TableInfo.Column("chainId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("tokenAddress", TableInfo.Column("tokenAddress", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("walletAddress", TableInfo.Column("walletAddress",
            "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("profitFiat24Hours", TableInfo.Column("profitFiat24Hours",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("roiPercent24Hours", TableInfo.Column("roiPercent24Hours",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("profitFiat1Week", TableInfo.Column("profitFiat1Week",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("roiPercent1Week", TableInfo.Column("roiPercent1Week",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("profitFiat1Month", TableInfo.Column("profitFiat1Month",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("roiPercent1Month", TableInfo.Column("roiPercent1Month",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("profitFiat1Year", TableInfo.Column("profitFiat1Year",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("roiPercent1Year", TableInfo.Column("roiPercent1Year",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("profitFiat3Years", TableInfo.Column("profitFiat3Years",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("roiPercent3Years", TableInfo.Column("roiPercent3Years",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsPerformance.put("lastUpdateTimestampMillis",
            TableInfo.Column("lastUpdateTimestampMillis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTokenDetailsPerformance = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysTokenDetailsPerformance.add(TableInfo.ForeignKey("WalletEntity", "CASCADE",
            "NO ACTION", listOf("walletAddress"), listOf("walletAddress")))
        val _indicesTokenDetailsPerformance = HashSet<TableInfo.Index>(1)
        _indicesTokenDetailsPerformance.add(TableInfo.Index("index_TokenDetailsPerformance_walletAddress",
            false, listOf("walletAddress"), listOf("ASC")))
        val _infoTokenDetailsPerformance = TableInfo("TokenDetailsPerformance",
            _columnsTokenDetailsPerformance, _foreignKeysTokenDetailsPerformance,
            _indicesTokenDetailsPerformance)
        val _existingTokenDetailsPerformance = TableInfo.read(db, "TokenDetailsPerformance")
        if (!_infoTokenDetailsPerformance.equals(_existingTokenDetailsPerformance)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TokenDetailsPerformance(io.lanrerex.android.data.portfolio.api.model.TokenDetailsPerformanceEntity).
              | Expected:
              |""".trimMargin() + _infoTokenDetailsPerformance + """

              | Found:
              |""".trimMargin() + _existingTokenDetailsPerformance)
        }
        // Same key and cascade as TokenDetailsPerformance. txCount is a nullable INTEGER, and the
        // flow and price figures are nullable REAL.
        val _columnsTokenDetailsBalance = HashMap<String, TableInfo.Column>(10)
        _columnsTokenDetailsBalance.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsBalance.put("tokenAddress", TableInfo.Column("tokenAddress", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsBalance.put("walletAddress", TableInfo.Column("walletAddress", "TEXT",
            true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsBalance.put("inflowAmount", TableInfo.Column("inflowAmount", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsBalance.put("inflowValue", TableInfo.Column("inflowValue", "REAL", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsBalance.put("outflowAmount", TableInfo.Column("outflowAmount", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsBalance.put("outflowValue", TableInfo.Column("outflowValue", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsBalance.put("averagePrice", TableInfo.Column("averagePrice", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsBalance.put("txCount", TableInfo.Column("txCount", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokenDetailsBalance.put("lastUpdateTimestampMillis",
            TableInfo.Column("lastUpdateTimestampMillis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTokenDetailsBalance = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysTokenDetailsBalance.add(TableInfo.ForeignKey("WalletEntity", "CASCADE",
            "NO ACTION", listOf("walletAddress"), listOf("walletAddress")))
        val _indicesTokenDetailsBalance = HashSet<TableInfo.Index>(1)
        _indicesTokenDetailsBalance.add(TableInfo.Index("index_TokenDetailsBalance_walletAddress",
            false, listOf("walletAddress"), listOf("ASC")))
        val _infoTokenDetailsBalance = TableInfo("TokenDetailsBalance",
            _columnsTokenDetailsBalance, _foreignKeysTokenDetailsBalance,
            _indicesTokenDetailsBalance)
        val _existingTokenDetailsBalance = TableInfo.read(db, "TokenDetailsBalance")
        if (!_infoTokenDetailsBalance.equals(_existingTokenDetailsBalance)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TokenDetailsBalance(io.lanrerex.android.data.portfolio.api.model.TokenDetailsBalanceEntity).
              | Expected:
              |""".trimMargin() + _infoTokenDetailsBalance + """

              | Found:
              |""".trimMargin() + _existingTokenDetailsBalance)
        }
        // Only id and hash carry key positions. walletAddress and chainId are ordinary columns
        // here, at position 0, unlike in most wallet-linked tables.
        val _columnsHistory = HashMap<String, TableInfo.Column>(18)
        _columnsHistory.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("hash", TableInfo.Column("hash", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("walletAddress", TableInfo.Column("walletAddress", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("timestampMs", TableInfo.Column("timestampMs", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("rating", TableInfo.Column("rating", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("keywords", TableInfo.Column("keywords", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("timeLeftSec", TableInfo.Column("timeLeftSec", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("nonce", TableInfo.Column("nonce", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("txType", TableInfo.Column("txType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("content", TableInfo.Column("content", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("itemType", TableInfo.Column("itemType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("sendingParams", TableInfo.Column("sendingParams", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("localTxPayload", TableInfo.Column("localTxPayload", "BLOB", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("pendingTxInfoJson", TableInfo.Column("pendingTxInfoJson", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("changes", TableInfo.Column("changes", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistory = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysHistory.add(TableInfo.ForeignKey("WalletEntity", "CASCADE", "NO ACTION",
            listOf("walletAddress"), listOf("walletAddress")))
        // Two indices are expected, matching the two CREATE INDEX statements that follow the
        // History table.
        val _indicesHistory = HashSet<TableInfo.Index>(2)
        _indicesHistory.add(TableInfo.Index("index_History_walletAddress", false,
            listOf("walletAddress"), listOf("ASC")))
        _indicesHistory.add(TableInfo.Index("index_History_timestampMs", false, listOf("timestampMs"),
            listOf("ASC")))
        val _infoHistory = TableInfo("History", _columnsHistory, _foreignKeysHistory,
            _indicesHistory)
        val _existingHistory = TableInfo.read(db, "History")
        if (!_infoHistory.equals(_existingHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |History(io.lanrerex.android.data.history.impl.HistoryDao.HistoryListItemEntity).
              | Expected:
              |""".trimMargin() + _infoHistory + """

              | Found:
              |""".trimMargin() + _existingHistory)
        }
        // No index is expected, since walletAddress already leads this table's primary key.
        val _columnsHistoryLastTimestamp = HashMap<String, TableInfo.Column>(3)
        _columnsHistoryLastTimestamp.put("walletAddress", TableInfo.Column("walletAddress", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryLastTimestamp.put("chainId", TableInfo.Column("chainId", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryLastTimestamp.put("timestampMs", TableInfo.Column("timestampMs", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryLastTimestamp = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysHistoryLastTimestamp.add(TableInfo.ForeignKey("WalletEntity", "CASCADE",
            "NO ACTION", listOf("walletAddress"), listOf("walletAddress")))
        val _indicesHistoryLastTimestamp = HashSet<TableInfo.Index>(0)
        val _infoHistoryLastTimestamp = TableInfo("HistoryLastTimestamp",
            _columnsHistoryLastTimestamp, _foreignKeysHistoryLastTimestamp,
            _indicesHistoryLastTimestamp)
        val _existingHistoryLastTimestamp = TableInfo.read(db, "HistoryLastTimestamp")
        if (!_infoHistoryLastTimestamp.equals(_existingHistoryLastTimestamp)) {
          return RoomOpenHelper.ValidationResult(false, """
              |HistoryLastTimestamp(io.lanrerex.android.data.history.impl.HistoryLastTimestampDao.HistoryLastTimestampEntity).
              | Expected:
              |""".trimMargin() + _infoHistoryLastTimestamp + """

              | Found:
              |""".trimMargin() + _existingHistoryLastTimestamp)
        }
        // Reached only when all 35 tables matched. Room then runs onPostMigrate and records the
        // identity hash.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "3586668bbedfffebd6cb8fd5db229014", "68a2c010dfafc8a70b0e9d0dcc13da3c")
    // The configuration carries the file name and the RoomOpenHelper as its callback. With the
    // framework helper, a null config.name gives an in-memory database.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    .name(config.name)
    .callback(_openCallback)
    .build()
    // The factory comes from the builder configuration, so whichever
    // SupportSQLiteOpenHelper.Factory was set there decides how the file is opened. Room uses its
    // framework-backed factory when none was set.
    val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }
}
