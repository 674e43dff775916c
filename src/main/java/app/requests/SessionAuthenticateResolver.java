/*
 * Looks up a pending JSON-RPC record by request id and turns its stored JSON body into an
 * authenticate request. getAuthenticateRequest reads the record from the history store and parses
 * the body with the serializer's Moshi adapter. It then maps the record and the parsed params
 * through AuthenticateRequestMapper.
 */
package app.requests;

import com.walletconnect.android.internal.common.json_rpc.data.JsonRpcSerializer;
import com.walletconnect.android.internal.common.json_rpc.model.JsonRpcHistoryRecord;
import com.walletconnect.android.internal.common.storage.rpc.JsonRpcHistory;
import com.walletconnect.sign.common.model.vo.clientsync.session.SignRpc;
import com.walletconnect.sign.common.model.vo.clientsync.session.params.SignParams;

import bo.AuthenticateRequest;

import oo.AuthenticateRequestMapper;
import kotlin.Result;
import kotlin.ResultKt;


public final class SessionAuthenticateResolver {
  public final JsonRpcHistory jsonRpcHistory;
  public final JsonRpcSerializer serializer;

  public SessionAuthenticateResolver(JsonRpcHistory jsonRpcHistory, JsonRpcSerializer serializer) {
    this.jsonRpcHistory = jsonRpcHistory;
    this.serializer = serializer;
  }

  public final AuthenticateRequest<SignParams.SessionAuthenticateParams> getAuthenticateRequest(long requestId) {
    JsonRpcHistoryRecord authenticationRequestRecord = jsonRpcHistory.getPendingRecordById(requestId);
    // A null record from the history store gives null without any parsing.
    if (authenticationRequestRecord != null) {
      String body = authenticationRequestRecord.getBody();
      Object value;
      try {
        value = serializer.getMoshi().adapter(SignRpc.SessionAuthenticate.class).fromJson(body);
      } catch (Throwable e) {
        // Any exception thrown while parsing is caught and wrapped as a Result failure instead of
        // propagating, so a malformed body cannot throw out of this method.
        value = ResultKt.createFailure(e);
      }
      // A wrapped failure and a null parse result both leave authenticateRpc null, and the method
      // then returns null.
      SignRpc.SessionAuthenticate authenticateRpc = (SignRpc.SessionAuthenticate) (value instanceof Result.Failure ? null : value);
      return authenticateRpc != null ? AuthenticateRequestMapper.map(authenticationRequestRecord, authenticateRpc.d) : null;
    }
    return null;
  }
}
