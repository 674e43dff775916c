/*
 * Serializable cache metadata (an eTag, an end timestamp and a hash), each optional and null by
 * default.
 */
package app.peltedor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.peltedor.data.managers.processing.InternalMetaData")
data class InternalMetaData(
    val eTag: String? = null,
    val cacheEndTs: Long? = null,
    val cacheHash: String? = null,
)
