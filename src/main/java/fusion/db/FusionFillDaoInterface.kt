package fusion.db

import fusion.FusionFillEntity

/**
 * The FusionFills table (implemented by FusionFillDao_Impl).
 */
interface FusionFillDao {
    /** INSERT OR REPLACE of the fills, in one transaction. */
    suspend fun insertFills(fills: List<FusionFillEntity>)
}
