/*
 * Exposes a mutable state flow for observers and accepts a Result as its listener.
 */
package app.datasource;

import result.Result;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface LedgerRepository {

    MutableStateFlow getState();

    void setListener(Result result);
}
