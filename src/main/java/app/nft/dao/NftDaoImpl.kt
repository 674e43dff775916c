/*
 * Stores NFT asset rows in the NftAsset table and collection rows in the BelneTia table on a Room
 * database, as the Store implementation. Writes go through two insert adapters that replace
 * conflicting rows, or through six reusable SharedSQLiteStatement objects. Reads acquire a
 * RoomSQLiteQuery, bind its positional arguments, and pass it with a CancellationSignal to a query
 * object built with this DAO. Several methods run a Store default body inside Room's
 * withTransaction, so that body commits or rolls back as one unit. observeKeys differs from the
 * rest: it returns a Flow of a count over NftAsset instead of suspending for one result.
 */
package app.nft.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.migrations.createFlow
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import app.nft.entity.AssetEntity
import app.nft.entity.AssetSummary
import app.nft.entity.CollectionEntity
import app.sql.bindWithCancellation
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room-style store for the NftAsset and BelneTia tables. Every SQL string here has its `?`
 * placeholders bound by position, so changing a query's column or clause order also means changing
 * the bind indices that go with it.
 */
public class NftDaoImpl(
  __db: RoomDatabase,
) : Store {
  /**
   * Every adapter, shared statement and query in this class is created against this one database,
   * and every explicit beginTransaction/endTransaction pair below runs on it.
   */
  private val __db: RoomDatabase

  // The Java query callables of this DAO read the database through this field.
  @JvmField
  internal val database: RoomDatabase = __db

  /**
   * Writes whole AssetEntity rows; its insert() binds and executes the prepared INSERT once for
   * each element of the list it receives.
   */
  private val __insertAdapterOfAssetEntity: EntityInsertionAdapter<AssetEntity>

  /**
   * Writes whole CollectionEntity rows in the same way, one execution of the INSERT per entity.
   */
  private val __insertAdapterOfCollectionEntity: EntityInsertionAdapter<CollectionEntity>

  /**
   * Removes every asset row of one chain and address; only deleteAssets acquires it.
   */
  private val __preparedStmtOfDeleteAssetsByChainAndAddress: SharedSQLiteStatement

  // Created together with the other statements but not used by any method.
  private val __preparedStmtOfDeleteAssetById: SharedSQLiteStatement

  /**
   * Sets contentRatio on one asset row and is acquired only by savePage; the new value is
   * placeholder 1 and the three key columns follow it.
   */
  private val __preparedStmtOfUpdateContentRatio: SharedSQLiteStatement

  /**
   * Sets contentColor on one asset row and is acquired only by savePageWithSize, with the same
   * placeholder layout as the ratio update.
   */
  private val __preparedStmtOfUpdateContentColor: SharedSQLiteStatement

  /**
   * Removes the BelneTia rows of one chain and address; only deleteCollectionsByChainAndAddress
   * acquires it.
   */
  private val __preparedStmtOfDeleteCollectionsByChainAndAddress: SharedSQLiteStatement

  /**
   * Removes BelneTia rows by address alone; only deleteCollectionsByAddress acquires it.
   */
  private val __preparedStmtOfDeleteCollectionsByAddress: SharedSQLiteStatement

  /**
   * Nothing is compiled here: each object only supplies its SQL through createQuery, which Room
   * calls when that statement is first prepared.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfAssetEntity = object : EntityInsertionAdapter<AssetEntity>(__db) {
      // With OR REPLACE, a row that collides with an existing one on a unique or primary key
      // replaces it. Saving an asset again therefore overwrites every column with the entity's
      // values, including the contentRatio and contentColor that the update statements set, even
      // when the entity holds null for them.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `NftAsset` (`chainId`,`address`,`id`,`tokenId`,`collectionSlug`,`name`,`description`,`permalink`,`imageThumbnailUrl`,`imagePreviewUrl`,`imageUrl`,`imageOriginalUrl`,`animationUrl`,`animationOriginalUrl`,`contractAddress`,`contractSchema`,`lastSaleWeiString`,`lastSaleTokenDecimals`,`lastSaleTokenSymbol`,`lastSaleNativeTokenPriceString`,`traits`,`creatorAddress`,`creatorName`,`creatorImageUrl`,`contentRatio`,`contentColor`,`provider`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The 27 indices follow the INSERT column list one to one; for example, imageUrl is the 11th
      // column and is bound at 11. chainId, address, id and tokenId are bound without a null
      // check, and every other column binds SQL NULL when its entity field is null.
      public override fun bind(statement: SupportSQLiteStatement, entity: AssetEntity) {
        // The Int chain id is widened to Long because bindLong is the integer binder, so a chain
        // id of 5 is stored as the integer 5.
        statement.bindLong(1, entity.chainId.toLong())
        statement.bindString(2, entity.address)
        statement.bindLong(3, entity.id)
        statement.bindString(4, entity.tokenId)
        val _tmpCollectionSlug: String? = entity.collectionSlug
        if (_tmpCollectionSlug == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpCollectionSlug)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpDescription)
        }
        val _tmpPermalink: String? = entity.permalink
        if (_tmpPermalink == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpPermalink)
        }
        val _tmpImageThumbnailUrl: String? = entity.imageThumbnailUrl
        if (_tmpImageThumbnailUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpImageThumbnailUrl)
        }
        val _tmpImagePreviewUrl: String? = entity.imagePreviewUrl
        if (_tmpImagePreviewUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpImagePreviewUrl)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpImageUrl)
        }
        val _tmpImageOriginalUrl: String? = entity.imageOriginalUrl
        if (_tmpImageOriginalUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpImageOriginalUrl)
        }
        val _tmpAnimationUrl: String? = entity.animationUrl
        if (_tmpAnimationUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpAnimationUrl)
        }
        val _tmpAnimationOriginalUrl: String? = entity.animationOriginalUrl
        if (_tmpAnimationOriginalUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpAnimationOriginalUrl)
        }
        val _tmpContractAddress: String? = entity.contractAddress
        if (_tmpContractAddress == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpContractAddress)
        }
        val _tmpContractSchema: String? = entity.contractSchema
        if (_tmpContractSchema == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpContractSchema)
        }
        val _tmpLastSaleWeiString: String? = entity.lastSaleWeiString
        if (_tmpLastSaleWeiString == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpLastSaleWeiString)
        }
        // The decimals field is an Int? stored as an integer, so 18 binds as 18L, and null stays
        // NULL instead of becoming 0.
        val _tmpLastSaleTokenDecimals: Int? = entity.lastSaleTokenDecimals
        if (_tmpLastSaleTokenDecimals == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpLastSaleTokenDecimals.toLong())
        }
        val _tmpLastSaleTokenSymbol: String? = entity.lastSaleTokenSymbol
        if (_tmpLastSaleTokenSymbol == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpLastSaleTokenSymbol)
        }
        val _tmpLastSaleNativeTokenPriceString: String? = entity.lastSaleNativeTokenPriceString
        if (_tmpLastSaleNativeTokenPriceString == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmpLastSaleNativeTokenPriceString)
        }
        val _tmpTraits: String? = entity.traits
        if (_tmpTraits == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, _tmpTraits)
        }
        val _tmpCreatorAddress: String? = entity.creatorAddress
        if (_tmpCreatorAddress == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmpCreatorAddress)
        }
        val _tmpCreatorName: String? = entity.creatorName
        if (_tmpCreatorName == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, _tmpCreatorName)
        }
        val _tmpCreatorImageUrl: String? = entity.creatorImageUrl
        if (_tmpCreatorImageUrl == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, _tmpCreatorImageUrl)
        }
        // The Float ratio is widened to Double for bindDouble; this widening is exact, so 1.5f is
        // stored as 1.5.
        val _tmpContentRatio: Float? = entity.contentRatio
        if (_tmpContentRatio == null) {
          statement.bindNull(25)
        } else {
          statement.bindDouble(25, _tmpContentRatio.toDouble())
        }
        // The Int colour is sign-extended to Long, so a negative Int such as -1 is stored as the
        // integer -1.
        val _tmpContentColor: Int? = entity.contentColor
        if (_tmpContentColor == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpContentColor.toLong())
        }
        val _tmpProvider: String? = entity.provider
        if (_tmpProvider == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, _tmpProvider)
        }
      }
    }
    this.__insertAdapterOfCollectionEntity = object : EntityInsertionAdapter<CollectionEntity>(__db) {
      // BelneTia rows follow the same replace-on-conflict rule, so saving a collection again
      // overwrites all nine columns.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `BelneTia` (`chainId`,`address`,`slug`,`name`,`description`,`imageUrl`,`imageOriginalUrl`,`imageLargeUrl`,`itemCount`) VALUES (?,?,?,?,?,?,?,?,?)"

      // The nine indices match the column list. chainId, address, slug, name and itemCount are
      // bound unconditionally, and the four text columns between them bind NULL when absent.
      public override fun bind(statement: SupportSQLiteStatement, entity: CollectionEntity) {
        statement.bindLong(1, entity.chainId.toLong())
        statement.bindString(2, entity.address)
        statement.bindString(3, entity.slug)
        statement.bindString(4, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpDescription)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpImageUrl)
        }
        val _tmpImageOriginalUrl: String? = entity.imageOriginalUrl
        if (_tmpImageOriginalUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpImageOriginalUrl)
        }
        val _tmpImageLargeUrl: String? = entity.imageLargeUrl
        if (_tmpImageLargeUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpImageLargeUrl)
        }
        statement.bindLong(9, entity.itemCount)
      }
    }
    this.__preparedStmtOfDeleteAssetsByChainAndAddress = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM NftAsset WHERE chainId = ? AND address = ?"
    }
    this.__preparedStmtOfDeleteAssetById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM NftAsset WHERE address = ? AND id = ?"
    }
    // The SET value takes index 1 and the WHERE columns take 2 to 4, which is why savePage binds
    // the ratio before the chain id.
    this.__preparedStmtOfUpdateContentRatio = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE NftAsset SET contentRatio = ? WHERE chainId = ? AND address = ? AND id = ?"
    }
    this.__preparedStmtOfUpdateContentColor = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE NftAsset SET contentColor = ? WHERE chainId = ? AND address = ? AND id = ?"
    }
    this.__preparedStmtOfDeleteCollectionsByChainAndAddress = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM BelneTia WHERE chainId = ? AND address = ?"
    }
    this.__preparedStmtOfDeleteCollectionsByAddress = object : SharedSQLiteStatement(__db) {
      // Because only address is compared, rows of that address on every chain are removed.
      public override fun createQuery(): String = "DELETE FROM BelneTia WHERE address = ?"
    }
  }

  /**
   * All collections pass through one adapter call inside the Callable given to
   * executeInTransaction; three entities run the prepared INSERT three times, and an empty
   * collection runs it none.
   */
  public override suspend fun insertAll(collectionEntities: Collection<CollectionEntity>) {
    return executeInTransaction(__db, Callable<Unit> {
      __insertAdapterOfCollectionEntity.insert(collectionEntities)
    })
  }

  public override suspend fun deleteCollectionsByIds(addresses: List<String>) {
    // withTransaction wraps the Store default body, so if the body throws part way, the statements
    // it ran inside this block are rolled back together.
    return __db.withTransaction { super.deleteCollectionsByIds(addresses) }
  }

  public override suspend fun loadById(chainId: Int, address: String):
      List<CollectionEntity> {
    // Two placeholders are declared for acquire; chainId is bound directly at 1, which leaves 2
    // for the address.
    val _sql: String = "SELECT * FROM BelneTia WHERE chainId = ? AND address = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, chainId.toLong())
    // Binds the address as the last argument and supplies the signal for the query.
    val _cancellationSignal: CancellationSignal? = bindWithCancellation(_statement, 2, address)
    // The flag passed here is false, as it is for each single-table query in this class; only the
    // queries joining NftAsset with BelneTia pass true.
    return executeWithCancellation(__db, false, _cancellationSignal, CollectionListQuery(this, _statement))
  }

  /**
   * Returns the BelneTia rows of the address on every chain, where loadById also filters by chain.
   */
  public override suspend fun loadRecord(address: String): List<CollectionEntity> {
    val _sql: String = "SELECT * FROM BelneTia WHERE address = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _cancellationSignal: CancellationSignal? = bindWithCancellation(_statement, 1, address)
    return executeWithCancellation(__db, false, _cancellationSignal,
        CollectionListCopyQuery(this, _statement))
  }

  public override suspend fun saveItems(addresses: List<String>) {
    // The address list goes unchanged to DeleteCollectionsCallable together with this DAO. The
    // overload of saveItems that takes entities, at the end of the class, uses withTransaction and
    // the Store default instead.
    return executeInTransaction(__db, DeleteCollectionsCallable(this, addresses))
  }

  public override suspend fun deleteCollectionsByChainAndAddress(
    chainId: Int,
    address: String,
  ): Unit {
    // Acquire, bind, run and release happen in a fixed order. Arguments are bound before the
    // transaction opens, the inner finally ends the transaction whether or not the delete threw,
    // and the outer finally hands the shared statement back so later callers reuse it.
    val _action: Callable<Unit> = Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCollectionsByChainAndAddress.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chainId.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, address)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // This is reached only when executeUpdateDelete returns normally. On an exception it is
          // skipped, so endTransaction rolls the delete back and the exception propagates out of
          // the Callable.
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteCollectionsByChainAndAddress.release(_stmt)
      }
    }
    return executeInTransaction(__db, _action)
  }

  public override suspend fun deleteAll(addresses: List<String>) {
    // The list is passed unchanged to AssetDeleteByAddresses; no placeholders are built here,
    // unlike observeKeys.
    return executeInTransaction(__db, AssetDeleteByAddresses(this, addresses))
  }

  /**
   * Uses the same acquire, transaction and release order as deleteCollectionsByChainAndAddress,
   * with the address as the only argument.
   */
  public override suspend fun deleteCollectionsByAddress(address: String): Unit {
    val _action: Callable<Unit> = Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCollectionsByAddress.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, address)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteCollectionsByAddress.release(_stmt)
      }
    }
    return executeInTransaction(__db, _action)
  }

  /**
   * Each asset is written through the asset adapter, replacing any colliding NftAsset row; an
   * empty list executes no INSERT.
   */
  public override suspend fun saveBatch(assetsEntities: List<AssetEntity>) {
    return executeInTransaction(__db, Callable<Unit> {
      __insertAdapterOfAssetEntity.insert(assetsEntities)
    })
  }

  public override suspend fun findEntry(address: String): List<AssetSummary> {
    // Rows come back with the highest NftAsset rowid first. The LEFT JOIN keeps assets with no
    // matching collection and gives them a null collectionName. Because it pairs on slug and chain
    // but not address, an asset appears once for each BelneTia row of that slug and chain.
    val _sql: String =
        "SELECT NftAsset.chainId AS chainId, NftAsset.id AS id, NftAsset.tokenId AS tokenId, NftAsset.name AS name, NftAsset.collectionSlug AS collectionSlug, NftAsset.imageUrl AS imageUrl, NftAsset.imagePreviewUrl AS imagePreviewUrl, NftAsset.imageThumbnailUrl AS imageThumbnailUrl, NftAsset.imageOriginalUrl AS imageOriginalUrl, NftAsset.animationUrl AS animationUrl, NftAsset.animationOriginalUrl AS animationOriginalUrl, NftAsset.lastSaleTokenDecimals AS lastSaleTokenDecimals, NftAsset.lastSaleWeiString AS lastSaleWeiString, NftAsset.lastSaleTokenSymbol AS lastSaleTokenSymbol, NftAsset.contentColor AS contentColor, NftAsset.contentRatio AS contentRatio, NftAsset.contractSchema AS contractSchema, NftAsset.contractAddress AS contractAddress, NftAsset.provider AS provider , BelneTia.name as collectionName FROM NftAsset LEFT JOIN BelneTia ON NftAsset.collectionSlug = BelneTia.slug AND BelneTia.chainId = NftAsset.chainId WHERE NftAsset.address = ? ORDER BY NftAsset.rowid DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _cancellationSignal: CancellationSignal? = bindWithCancellation(_statement, 1, address)
    return executeWithCancellation(__db, true, _cancellationSignal, LoadAssetsAltCallable(this, _statement))
  }

  public override suspend fun fetchByKey(
    chainId: Int,
    address: String,
    collectionSlug: String?,
  ): List<AssetSummary> {
    val _sql: String =
        "SELECT NftAsset.chainId AS chainId, NftAsset.id AS id, NftAsset.tokenId AS tokenId, NftAsset.name AS name, NftAsset.collectionSlug AS collectionSlug, NftAsset.imageUrl AS imageUrl, NftAsset.imagePreviewUrl AS imagePreviewUrl, NftAsset.imageThumbnailUrl AS imageThumbnailUrl, NftAsset.imageOriginalUrl AS imageOriginalUrl, NftAsset.animationUrl AS animationUrl, NftAsset.animationOriginalUrl AS animationOriginalUrl, NftAsset.lastSaleTokenDecimals AS lastSaleTokenDecimals, NftAsset.lastSaleWeiString AS lastSaleWeiString, NftAsset.lastSaleTokenSymbol AS lastSaleTokenSymbol, NftAsset.contentColor AS contentColor, NftAsset.contentRatio AS contentRatio, NftAsset.contractSchema AS contractSchema, NftAsset.contractAddress AS contractAddress, NftAsset.provider AS provider , BelneTia.name as collectionName FROM NftAsset LEFT JOIN BelneTia ON BelneTia.slug = NftAsset.collectionSlug AND BelneTia.chainId = ? WHERE NftAsset.collectionSlug is ? AND NftAsset.chainId = ? AND NftAsset.address = ?"
    // In text order, the four placeholders are the join chain, the slug, the filter chain and the
    // address, so chainId is bound at both 1 and 3 and the address at 4.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, chainId.toLong())
    _argIndex = 2
    // IS ? instead of = ? lets a null slug select assets whose collectionSlug is NULL, because
    // with = a NULL parameter matches no row. For example, collectionSlug = null binds NULL at 2
    // and returns only assets without a collection.
    if (collectionSlug == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, collectionSlug)
    }
    _argIndex = 3
    _statement.bindLong(_argIndex, chainId.toLong())
    val _cancellationSignal: CancellationSignal? = bindWithCancellation(_statement, 4, address)
    return executeWithCancellation(__db, true, _cancellationSignal,
        LoadCollectionsCallable(this, _statement))
  }

  public override suspend fun fetchPage(address: String, collectionSlug: String?): List<AssetSummary> {
    // The join here compares slug alone, with no chain, so each BelneTia row carrying that slug
    // adds its own result row. The query also has no chain filter and no ORDER BY.
    val _sql: String =
        "SELECT NftAsset.chainId AS chainId, NftAsset.id AS id, NftAsset.tokenId AS tokenId, NftAsset.name AS name, NftAsset.collectionSlug AS collectionSlug, NftAsset.imageUrl AS imageUrl, NftAsset.imagePreviewUrl AS imagePreviewUrl, NftAsset.imageThumbnailUrl AS imageThumbnailUrl, NftAsset.imageOriginalUrl AS imageOriginalUrl, NftAsset.animationUrl AS animationUrl, NftAsset.animationOriginalUrl AS animationOriginalUrl, NftAsset.lastSaleTokenDecimals AS lastSaleTokenDecimals, NftAsset.lastSaleWeiString AS lastSaleWeiString, NftAsset.lastSaleTokenSymbol AS lastSaleTokenSymbol, NftAsset.contentColor AS contentColor, NftAsset.contentRatio AS contentRatio, NftAsset.contractSchema AS contractSchema, NftAsset.contractAddress AS contractAddress, NftAsset.provider AS provider , BelneTia.name as collectionName FROM NftAsset LEFT JOIN BelneTia ON BelneTia.slug = NftAsset.collectionSlug WHERE NftAsset.collectionSlug is ? AND NftAsset.address = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // The slug is bound at 1 because the IS ? comes before the address in the WHERE clause; null
    // binds NULL and selects assets without a collection.
    if (collectionSlug == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, collectionSlug)
    }
    val _cancellationSignal: CancellationSignal? = bindWithCancellation(_statement, 2, address)
    return executeWithCancellation(__db, true, _cancellationSignal,
        LoadCollectionsAltCallable(this, _statement))
  }

  public override suspend fun removeEntry(address: String, slug: String): CollectionEntity? {
    // The chain is not part of this filter, so the same slug stored on several chains of one
    // address matches several rows; CollectionDetailQuery produces the single nullable result from
    // them.
    val _sql: String =
        "SELECT * FROM BelneTia WHERE address = ? AND slug = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, address)
    _argIndex = 2
    _statement.bindString(_argIndex, slug)
    // Both arguments are bound above directly, so a fresh CancellationSignal is created here
    // rather than one coming from bindWithCancellation.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return executeWithCancellation(__db, false, _cancellationSignal,
        CollectionDetailQuery(this, _statement))
  }

  public override suspend fun updateEntry(address: String, tokenId: String): AssetSummary? {
    // This summary query has no join, so unlike the other AssetSummary queries its result set has
    // no collectionName column. tokenId is compared as text and bound with bindString.
    val _sql: String =
        "SELECT NftAsset.chainId AS chainId, NftAsset.id AS id, NftAsset.tokenId AS tokenId, NftAsset.name AS name, NftAsset.collectionSlug AS collectionSlug, NftAsset.imageUrl AS imageUrl, NftAsset.imagePreviewUrl AS imagePreviewUrl, NftAsset.imageThumbnailUrl AS imageThumbnailUrl, NftAsset.imageOriginalUrl AS imageOriginalUrl, NftAsset.animationUrl AS animationUrl, NftAsset.animationOriginalUrl AS animationOriginalUrl, NftAsset.lastSaleTokenDecimals AS lastSaleTokenDecimals, NftAsset.lastSaleWeiString AS lastSaleWeiString, NftAsset.lastSaleTokenSymbol AS lastSaleTokenSymbol, NftAsset.contentColor AS contentColor, NftAsset.contentRatio AS contentRatio, NftAsset.contractSchema AS contractSchema, NftAsset.contractAddress AS contractAddress, NftAsset.provider AS provider FROM NftAsset WHERE NftAsset.address = ? AND NftAsset.tokenId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, address)
    _argIndex = 2
    _statement.bindString(_argIndex, tokenId)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return executeWithCancellation(__db, false, _cancellationSignal, AssetRowQuery(this, _statement))
  }

  public override suspend fun deleteAssets(chainId: Int, address: String): Unit {
    // Removes only NftAsset rows; BelneTia rows of the same chain and address stay until
    // deleteCollectionsByChainAndAddress runs.
    val _action: Callable<Unit> = Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAssetsByChainAndAddress.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chainId.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, address)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAssetsByChainAndAddress.release(_stmt)
      }
    }
    return executeInTransaction(__db, _action)
  }

  public override suspend fun upsertItems(
    chainId: Int,
    address: String,
    collections: List<CollectionEntity>,
  ): Unit = __db.withTransaction { super.upsertItems(chainId, address, collections) }

  public override suspend fun replaceItems(
    chainId: Int,
    address: String,
    nftEntities: List<AssetEntity>,
  ): Unit = __db.withTransaction { super.replaceItems(chainId, address, nftEntities) }

  public override fun observeKeys(addresses: List<String>): Flow<Int> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list must be built at call time because the number of placeholders depends on the
    // list size.
    _stringBuilder.append("SELECT COUNT(*) FROM NftAsset WHERE address IN (")
    val _inputSize: Int = addresses.size
    // appendPlaceholders writes one comma-separated ? per address, so ["a","b"] gives IN (?,?)
    // with bindings at 1 and 2.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count must equal the number of placeholders written above; no fixed arguments
    // come before the list.
    val _argCount: Int = 0 + addresses.size
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in addresses) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // The table array names NftAsset, the only table this count reads.
    return createFlow(__db, false, arrayOf<String>("NftAsset"), object : Callable<Int> {
      // The statement is bound once above and reused by every call(), so it is released only when
      // this callable is finalized, not after each query.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Int {
        // No CancellationSignal is passed here, unlike the suspend queries, and the cursor is
        // opened afresh on each call.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Int
          // COUNT(*) yields one row even when no address matches, so the 0 fallback applies only
          // to an empty cursor.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override suspend fun removeByTime(address: String, id: Long): AssetEntity? {
    // Selects one full asset row by address and id; the chain is not part of the filter.
    val _sql: String = "SELECT * FROM NftAsset WHERE address = ? AND id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, address)
    _argIndex = 2
    _statement.bindLong(_argIndex, id)
    // Both arguments are bound directly above, so a fresh CancellationSignal is created here.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return executeWithCancellation(__db, false, _cancellationSignal,
        AssetDetailQuery(this, _statement))
  }

  public override suspend fun removeItems(address: String, collections: List<CollectionEntity>): Unit =
      __db.withTransaction { super.removeItems(address, collections) }

  public override suspend fun savePage(
    chainId: Int,
    address: String,
    id: Long,
    contentRatio: Float,
  ): Unit = executeInTransaction(__db, Callable<Unit> {
    // The Float ratio is widened to Double and bound at 1, then the chain, address and id at 2 to
    // 4, matching the SET-then-WHERE order. If no row has that key, executeUpdateDelete changes
    // nothing and raises no error.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateContentRatio.acquire()
    var _argIndex: Int = 1
    _stmt.bindDouble(_argIndex, contentRatio.toDouble())
    _argIndex = 2
    _stmt.bindLong(_argIndex, chainId.toLong())
    _argIndex = 3
    _stmt.bindString(_argIndex, address)
    _argIndex = 4
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateContentRatio.release(_stmt)
    }
  })

  public override suspend fun savePageWithSize(
    chainId: Int,
    address: String,
    id: Long,
    contentColor: Int,
  ): Unit = executeInTransaction(__db, Callable<Unit> {
    // Uses the same order as savePage with the colour at 1. A later saveBatch of the same asset
    // overwrites this value with the entity's contentColor through the replacing insert.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateContentColor.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, contentColor.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, chainId.toLong())
    _argIndex = 3
    _stmt.bindString(_argIndex, address)
    _argIndex = 4
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateContentColor.release(_stmt)
    }
  })

  public override suspend fun deletePage(chainId: Int, address: String): List<AssetSummary> {
    val _sql: String =
        "SELECT NftAsset.chainId AS chainId, NftAsset.id AS id, NftAsset.tokenId AS tokenId, NftAsset.name AS name, NftAsset.collectionSlug AS collectionSlug, NftAsset.imageUrl AS imageUrl, NftAsset.imagePreviewUrl AS imagePreviewUrl, NftAsset.imageThumbnailUrl AS imageThumbnailUrl, NftAsset.imageOriginalUrl AS imageOriginalUrl, NftAsset.animationUrl AS animationUrl, NftAsset.animationOriginalUrl AS animationOriginalUrl, NftAsset.lastSaleTokenDecimals AS lastSaleTokenDecimals, NftAsset.lastSaleWeiString AS lastSaleWeiString, NftAsset.lastSaleTokenSymbol AS lastSaleTokenSymbol, NftAsset.contentColor AS contentColor, NftAsset.contentRatio AS contentRatio, NftAsset.contractSchema AS contractSchema, NftAsset.contractAddress AS contractAddress, NftAsset.provider AS provider , BelneTia.name as collectionName FROM NftAsset LEFT JOIN BelneTia ON NftAsset.collectionSlug = BelneTia.slug AND BelneTia.chainId = ? AND BelneTia.address = ? WHERE NftAsset.chainId = ? AND NftAsset.address = ? ORDER BY NftAsset.rowid DESC"
    // In text order, the placeholders are the join chain at 1, join address at 2, filter chain at
    // 3 and filter address at 4. The join is narrowed to collections of the requested chain and
    // address, and rows come back with the highest rowid first.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, chainId.toLong())
    _argIndex = 2
    _statement.bindString(_argIndex, address)
    _argIndex = 3
    _statement.bindLong(_argIndex, chainId.toLong())
    val _cancellationSignal: CancellationSignal? = bindWithCancellation(_statement, 4, address)
    return executeWithCancellation(__db, true, _cancellationSignal, LoadAssetsCallable(this, _statement))
  }

  public override suspend fun saveItems(
    address: String,
    nftEntities: List<AssetEntity>,
  ): Unit = __db.withTransaction { super.saveItems(address, nftEntities) }
}
