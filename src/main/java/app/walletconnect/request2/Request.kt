/*
 * Holds one request whose params can be of any type T. As a data class, it gets equals, hashCode,
 * toString and copy over all six fields.
 */
package app.walletconnect.request2

import com.walletconnect.android.internal.common.model.Expiry
import pn.Topic

data class Request<T>(
    val id: Long,
    val topic: Topic,
    val method: String,
    val chainId: String?,
    val params: T,
    val expiry: Expiry?
)
