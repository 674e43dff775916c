/*
 * Carries a JSON-RPC history store and a serializer together as two final fields assigned only in
 * the constructor, with no logic of its own.
 */
package app.requests;

import com.walletconnect.android.internal.common.json_rpc.data.JsonRpcSerializer;
import com.walletconnect.android.internal.common.storage.rpc.JsonRpcHistory;

public final class JsonRpcResponseHolder {
  public final JsonRpcHistory jsonRpcHistory;
  public final JsonRpcSerializer serializer;

  public JsonRpcResponseHolder(JsonRpcHistory jsonRpcHistory, JsonRpcSerializer serializer) {
    this.jsonRpcHistory = jsonRpcHistory;
    this.serializer = serializer;
  }
}
