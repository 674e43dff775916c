/*
 * Lets Moshi handle the SubscriptionId, Topic and Ttl wrappers by returning a dedicated adapter
 * when the requested type's class name matches one of them. Any other name gives null, so Moshi
 * moves on to later factories.
 */
package app.network3

import com.google.android.gms.internal.measurement.h5_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.walletconnect.foundation.common.adapters.SubscriptionIdAdapter
import com.walletconnect.foundation.common.adapters.TopicAdapter
import com.walletconnect.foundation.common.adapters.TtlAdapter
import model.SubscriptionId
import model.Topic
import model.Ttl
import tokens.TokenMapperImpl
import java.lang.reflect.Type

class TopicAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Matching is done on class names only, so annotations are ignored and annotated uses get
        // the same adapter.
        val jsonAdapter = when (h5_2.c(type).name) {
            TokenMapperImpl.className(SubscriptionId::class) -> SubscriptionIdAdapter.a
            TokenMapperImpl.className(Topic::class) -> TopicAdapter.a
            TokenMapperImpl.className(Ttl::class) -> TtlAdapter.a
            else -> null
        }
        return jsonAdapter
    }
}
