/*
 * Holds a factory that builds a Moshi JSON adapter, along with a class for that adapter. Equality
 * and hashing use both the class and the factory, so entries behave consistently as set or map
 * keys.
 */
package app.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.walletconnect.sign.common.model.vo.clientsync.session.payload.SessionRequestVO

class JsonAdapterEntry<T : Any>(
    val factory: (moshi: Moshi) -> JsonAdapter<T>,
) {
    val type: Class<T> = SessionRequestVO::class.java as Class<T>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonAdapterEntry<*>) return false
        if (type != other.type) return false
        if (factory != other.factory) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal entries get equal hashes.
     */
    override fun hashCode(): Int = type.hashCode() * 31 + factory.hashCode()

    override fun toString(): String = "JsonAdapterEntry(type=${type.name})"
}
