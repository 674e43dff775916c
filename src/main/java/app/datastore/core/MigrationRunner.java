/*
 * Single suspendable migration step, given a LoadWalletSettingsContinuation and a caller
 * continuation.
 */
package app.datastore.core;

import kotlin.coroutines.Continuation;

public interface MigrationRunner<T> {
    Object migrate(LoadWalletSettingsContinuation carroCompra, Continuation losParametros);
}
