/*
 * Runs SQL through a driver that exposes a schema, opens transactions and runs queries, with or
 * without parameter binders. It also lets callers register listeners under query keys and notify
 * them after changes. It is Closeable.
 */
package app.db;

import app.cash.sqldelight.Query;
import app.db.transaction.Transaction;


import java.io.Closeable;
import kotlin.jvm.functions.Function1;

/**
 * A driver that runs SQL statements and notifies query listeners.
 */

public interface SqlDriver extends Closeable {

    Transaction getSchema();

    AsyncValue.ValueAsyncValue newTransaction();

    AsyncValue.ValueAsyncValue executeQuery(Integer identifier, String sql, Function1 mapper);

    AsyncValue.ValueAsyncValue executeQueryWithBinders(
            Integer identifier,
            String sql,
            Function1 mapper,
            int parameters,
            Function1 binders);

    /**
     * Takes the same keys that addListener and removeListener use to pair listeners with queries.
     */
    void notifyQueriesChanged(String... queryKeys);
    void addListener(String[] queryKeys, Query.Listener listener);
    void removeListener(String[] queryKeys, Query.Listener listener);
}
