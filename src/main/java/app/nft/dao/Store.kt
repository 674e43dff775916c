package app.nft.dao

import kotlinx.coroutines.flow.Flow

interface Store {
    suspend fun updateFloat(type: Int, key: String, time: Long, value: Float)

    suspend fun replaceForKey(key: String, items: ArrayList<*>)

    /**
     * Emits a new count whenever the stored entries for the given keys change.
     */
    fun observeCount(keys: List<String>): Flow<Int>

    suspend fun replaceForParent(parent: String, items: ArrayList<*>)

    suspend fun removeByKeyAndParent(key: String, parent: String)

    suspend fun replaceForTypeAndKey(type: Int, key: String, items: ArrayList<*>)

    suspend fun setText(key: String, value: String)

    suspend fun clearByTypeAndKey(type: Int, key: String)

    suspend fun replaceForTypeAndParent(type: Int, parent: String, items: ArrayList<*>)

    suspend fun removeByKey(key: String)

    suspend fun insertItems(items: List<*>)

    suspend fun insertAll(items: Collection<*>)

    suspend fun clearByKey(key: String)

    suspend fun replaceKeys(keys: List<String>)

    suspend fun removeByKeyAndValue(key: String, value: String)

    suspend fun removeOlderThan(key: String, time: Long)

    suspend fun setValue(type: Int, key: String, value: String)

    suspend fun insertEntries(keys: List<String>)

    suspend fun removeByTypeAndKey(type: Int, key: String)

    suspend fun updateInt(type: Int, key: String, time: Long, value: Int)

    suspend fun deleteByKeys(keys: List<String>)

    suspend fun deleteByTypeAndKey(type: Int, key: String)

    suspend fun deleteByTypeAndParent(type: Int, parent: String)

    suspend fun deleteByParent(parent: String)

    // Each helper first deletes the matching entries, then inserts the given ones.
    object Transactions {
        @JvmStatic
        suspend fun replaceKeys(store: Store, keys: List<String>) {
            // Delete runs before insert so entries whose keys are in the list end up once, not
            // duplicated; nothing here wraps the two calls in a transaction, so a failure between
            // them leaves the keys removed.
            store.deleteByKeys(keys)
            store.insertEntries(keys)
        }

        @JvmStatic
        suspend fun replaceForTypeAndKey(store: Store, type: Int, key: String, items: List<*>) {
            store.deleteByTypeAndKey(type, key)
            store.insertItems(items)
        }

        @JvmStatic
        suspend fun replaceForKey(store: Store, key: String, items: List<*>) {
            // The single key is wrapped by f1_2.c so the key-list delete can be reused for one
            // key; the items are then inserted with no check that they carry that key.
            store.deleteByKeys(listOf(key))
            store.insertItems(items)
        }

        @JvmStatic
        suspend fun replaceForTypeAndParent(store: Store, type: Int, parent: String, items: List<*>) {
            // Only rows matching both type and parent are cleared; rows of other types under the
            // same parent remain.
            store.deleteByTypeAndParent(type, parent)
            store.insertAll(items)
        }

        @JvmStatic
        suspend fun replaceForParent(store: Store, parent: String, items: List<*>) {
            store.deleteByParent(parent)
            store.insertAll(items)
        }
    }
}
