package app.requests;

import j80.p_2;

import kotlinx.coroutines.CoroutineScope;

import v70.c0_2;
import v70.o_2;

/**
 * Coroutine body that removes one JSON-RPC history record by request id.
 */
@c80.e_2(
  c = "com.walletconnect.sign.json_rpc.domain.DeleteRequestByIdUseCase$invoke$2",
  f = "DeleteRequestByIdUseCase.kt",
  l = {},
  m = "invokeSuspend"
)
public final class DeleteRequestByIdSuspend extends c80.i_2 implements p_2 {
  public final JsonRpcHistoryHolder useCase;
  public final long requestId;

  public DeleteRequestByIdSuspend(JsonRpcHistoryHolder useCase, long requestId, a80.d_2<? super DeleteRequestByIdSuspend> $completion) {
    // Arity 2 matches invoke(scope, continuation).
    super(2, (a80.d_2) $completion);
    this.useCase = useCase;
    this.requestId = requestId;
  }

  @Override
  public final a80.d_2<c0_2> create(Object value, a80.d_2<?> $completion) {
    // Each start gets a fresh instance carrying the same use case and request id.
    return (a80.d_2<c0_2>) (a80.d_2) new DeleteRequestByIdSuspend(this.useCase, this.requestId, (a80.d_2) $completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((DeleteRequestByIdSuspend) create((CoroutineScope) obj, (a80.d_2) obj2)).invokeSuspend(c0_2.a);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    b80.a_2 coroutineSingletons = b80.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the resumed result holds a failure, before any deletion runs.
    o_2.b($result);
    // Runs without suspending, so the body completes in a single step.
    this.useCase.jsonRpcHistory.deleteRecordById(this.requestId);
    return c0_2.a;
  }
}
