/*
 * Serves three roles and casts owner and request to different types for each. As a Volley success
 * listener (ConfigFetcher, StoryRequest), it hands the HTTP response to a coroutine. As a store
 * transaction (EventStore, EventQuery), it loads events and their metadata from SQLite. As a
 * registry action, it releases a resource handle. Wrong types for a role fail with a
 * ClassCastException.
 */
package app.network.story

import android.database.sqlite.SQLiteDatabase
import eventmodel.Event
import eventmodel.EventQuery
import eventstore.EventStore
import eventstore.LoadedEvent
import eventtypes.EventType
import handles.ResourceHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.ListenerRegistry
import metadata.MetadataCollector
import com.android.volley.Response

class MetadataLoader(
    val owner: Any,
    val request: Any
) : Response.Listener<Any?>, EventStore.TransactionFunction, ListenerRegistry.Action<Any?> {

    override fun onResponse(response: Any?) {
        val fetcher = owner as ConfigFetcher
        val networkRequest = request as StoryRequest
        val httpResponse = response as HttpResponse
        // A new scope is made for each response, so the launched work is not tied to any caller's
        // lifecycle.
        CoroutineScope(fetcher.dispatcher).launch {
            httpResponse.loadMetadata(networkRequest, fetcher)
        }
    }

    override fun apply(input: Any?): Any {
        val eventStore = owner as EventStore
        val query = request as EventQuery
        val db = input as SQLiteDatabase
        val limit = eventStore.limit
        // Events of the query's own type come first, and the loop tops up from the other types in
        // EventType.values() order until maxCount is reached: with maxCount 10 and 7 first hits,
        // the next type may add 3.
        val events = eventStore.queryEvents(db, query, limit.maxCount())
        for (type in EventType.values()) {
            if (type != query.type()) {
                val remaining = limit.maxCount() - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(eventStore.queryEvents(db, query.withType(type), remaining))
            }
        }
        val metadataMap: MutableMap<Long, MutableSet<EventStore.Attribute>> = HashMap()
        val sql = StringBuilder("event_id IN (")
        for (i in events.indices) {
            sql.append(events[i].id())
            if (i < events.size - 1) {
                sql.append(',')
            }
        }
        sql.append(')')
        EventStore.forEachRow(
            db.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                sql.toString(),
                null,
                null,
                null,
                null
            ),
            MetadataCollector(
                metadataMap
            )
        )
        // Events that have metadata rows are rebuilt with those attributes and replaced in place
        // through the iterator; events without rows stay exactly as loaded.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (!metadataMap.containsKey(event.id())) {
                continue
            }
            val metadata: Event.MetadataBuilder = event.event().builder()
            for (attribute in metadataMap[event.id()]!!) {
                metadata.put(attribute.name, attribute.value)
            }
            iterator.set(LoadedEvent(event.id(), event.category(), metadata.build()))
        }
        return events
    }

    override fun invoke(value: Any?) {
        (value as ResourceHandle).release()
    }
}
