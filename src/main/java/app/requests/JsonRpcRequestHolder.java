/*
 * Pairs a JSON-RPC history store with a serializer in final fields set once by the constructor;
 * the class has no behaviour beyond holding them.
 */
package app.requests;

import com.walletconnect.android.internal.common.json_rpc.data.JsonRpcSerializer;
import com.walletconnect.android.internal.common.storage.rpc.JsonRpcHistory;

public final class JsonRpcRequestHolder {
  public final JsonRpcHistory jsonRpcHistory;
  public final JsonRpcSerializer serializer;

  public JsonRpcRequestHolder(JsonRpcHistory jsonRpcHistory, JsonRpcSerializer serializer) {
    this.jsonRpcHistory = jsonRpcHistory;
    this.serializer = serializer;
  }
}
