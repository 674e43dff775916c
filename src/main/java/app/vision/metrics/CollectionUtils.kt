/*
 * Gathers shared helpers: a lazily built keyed cache of metrics stores, lazily created single
 * instances guarded by double-checked locking, list and collection helpers, serializer lookups
 * that fall back to f1_2.k, and a method dispatcher for l_2 objects. getOrCreate and from are
 * synchronized on the object, so cache creation and lookup never overlap. The singleton getters
 * check without a lock first and lock only on the first creation.
 */
package app.vision.metrics

import android.os.Handler
import android.os.Looper
import androidx.datastore.preferences.protobuf.f1_2
import collections.ClearSelection
import collections.ListUtils
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.t5_2
import executors.MainHandlerExecutor
import executors.MainHandlerHolder
import executors.PrimaryInstance
import executors.SecondaryInstance
import executors.TertiaryInstance
import modules.SerializersModule
import encoding.Decoder
import encoding.Encoder
import serialization.DeserializationStrategy
import serialization.SerializationStrategy
import java.util.AbstractCollection
import java.util.ArrayList

object CollectionUtils {
    /**
     * Created on first use by getOrCreate; null until then.
     */
    @JvmField
    var cache: KeyedCache? = null

    @JvmStatic
    @Synchronized
    fun getOrCreate(metricsKey: MetricsKey): MetricsStore {
        if (cache == null) {
            cache = KeyedCache(1)
        }
        // The cached value is cast to MetricsStore, so the cache must hold only stores under
        // MetricsKey keys.
        return cache!!.get(metricsKey) as MetricsStore
    }

    @JvmStatic
    @Synchronized
    fun from(str: String?): MetricsStore {
        if (str == null) {
            throw NullPointerException("Null libraryName")
        }
        // Bit 1 stands for enableFirelog and bit 2 for firelogEventType. Here both are set, giving
        // 3, so a store keyed by the name with true and 1 is returned.
        val readObjectProtobuf: Byte = (1 or 2).toByte()
        if (readObjectProtobuf == 3.toByte()) {
            return getOrCreate(MetricsKey(str, true, 1))
        }
        val sb = StringBuilder()
        // Each unset bit adds its property name to the missing-properties message.
        if (1 and readObjectProtobuf.toInt() == 0) {
            sb.append(" enableFirelog")
        }
        if (2 and readObjectProtobuf.toInt() == 0) {
            sb.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:".plus(sb.toString()))
    }

    @JvmStatic
    fun getMainHandler(): MainHandlerExecutor {
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, stops two racing threads from both creating one.
        if (MainHandlerHolder.instance == null) {
            synchronized(MainHandlerHolder::class.java) {
                if (MainHandlerHolder.instance == null) {
                    MainHandlerHolder.instance = MainHandlerExecutor(Handler(Looper.getMainLooper()))
                }
            }
        }
        return MainHandlerHolder.instance
    }

    @JvmStatic
    fun toImmutableList(arrayList: ArrayList<Any?>): List<Any?> {
        val size: Int = arrayList.size
        // An empty list maps to the shared ClearSelection.empty, and a list of one element goes
        // through f1_2.c.
        return if (size == 0) ClearSelection.empty else if (size != 1) {
            arrayList.trimToSize()
            // The same list is returned, trimmed but not copied, so later changes to it show
            // through.
            arrayList
        } else {
            f1_2.c(ListUtils.first(arrayList))
        }
    }

    @JvmStatic
    fun addIfNotNull(element: Any?, collection: AbstractCollection<Any?>) {
        if (element != null) {
            collection.add(element)
        }
    }

    @JvmStatic
    fun getPrimaryInstance(): PrimaryInstance {
        // Same double-checked creation as getMainHandler.
        if (PrimaryInstance.instance == null) {
            synchronized(PrimaryInstance::class.java) {
                if (PrimaryInstance.instance == null) {
                    PrimaryInstance.instance = PrimaryInstance()
                }
            }
        }
        return PrimaryInstance.instance
    }

    @JvmStatic
    fun SerializersModule.requireDeserializer(decoder: Decoder, klassName: String?): DeserializationStrategy<*> {
        // When no deserializer matches, the result of f1_2.k with the class name and base class is
        // returned instead.
        return findDeserializer(decoder, klassName) ?: f1_2.k(klassName, baseClass())
    }

    @JvmStatic
    fun SerializersModule.requireSerializer(encoder: Encoder, value: Any): SerializationStrategy<*> {
        return findSerializer(encoder, value) ?: run {
            val subClass = value::class
            // Anonymous and local classes have no simpleName, so the class's toString is used for
            // the name.
            f1_2.k(subClass.simpleName ?: subClass.toString(), baseClass())
        }
    }

    @JvmStatic
    fun getSecondaryInstance(): SecondaryInstance {
        if (SecondaryInstance.instance == null) {
            synchronized(SecondaryInstance::class.java) {
                if (SecondaryInstance.instance == null) {
                    SecondaryInstance.instance = SecondaryInstance()
                }
            }
        }
        return SecondaryInstance.instance
    }

    @JvmStatic
    fun getTertiaryInstance(): TertiaryInstance {
        if (TertiaryInstance.instance == null) {
            synchronized(TertiaryInstance::class.java) {
                if (TertiaryInstance.instance == null) {
                    TertiaryInstance.instance = TertiaryInstance()
                }
            }
        }
        return TertiaryInstance.instance
    }

    // Calls a named function on the target, with built-in support for hasOwnProperty
    @JvmStatic
    fun invokeMethod(target: l_2, call: s_2, scope: t5_2, args: ArrayList<q_2>): q_2 {
        val name = call.e
        // Members of the target take priority, so a member named hasOwnProperty hides the built-in
        // one.
        if (target.p(name)) {
            val member = target.o(name)
            // A member that exists but is not an m_2 cannot be called.
            if (member !is m_2) {
                throw IllegalArgumentException(String.format("%s is not a function", name))
            }
            return member.a(scope, args)
        }
        // hasOwnProperty is the only built-in function; any other unknown name throws.
        if ("hasOwnProperty" != name) {
            throw IllegalArgumentException(String.format("Object has no function %s", name))
        }
        t4_2.e(1, "hasOwnProperty", args)
        val property = args[0]
        // The argument is evaluated in scope and converted with f before the target's membership
        // check, returning q_2.i when present and q_2.j otherwise.
        if (target.p(scope.b.b(scope, property).f())) {
            return q_2.i
        }
        return q_2.j
    }
}
