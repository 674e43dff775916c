/*
 * Holds the JSON-RPC history store that DeleteRequestByIdSuspend reaches through its useCase field
 * to delete records.
 */
package app.requests;

import com.walletconnect.android.internal.common.storage.rpc.JsonRpcHistory;

public final class JsonRpcHistoryHolder {
  public final JsonRpcHistory jsonRpcHistory;

  public JsonRpcHistoryHolder(JsonRpcHistory jsonRpcHistory) {
    this.jsonRpcHistory = jsonRpcHistory;
  }
}
