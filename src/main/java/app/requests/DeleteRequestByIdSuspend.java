/*
 * A coroutine body that deletes one JSON-RPC history record by request id. create copies the
 * captured holder and id into a fresh instance bound to the new continuation. invoke builds that
 * instance and runs invokeSuspend on it straight away. invokeSuspend has no suspension point, so
 * it finishes in one step and returns Unit.
 */
package app.requests;


import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


@DebugMetadata(
  c = "com.walletconnect.sign.json_rpc.domain.DeleteRequestByIdUseCase$invoke$2",
  f = "DeleteRequestByIdUseCase.kt",
  l = {},
  m = "invokeSuspend"
)
public final class DeleteRequestByIdSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
  public final JsonRpcHistoryHolder useCase;
  public final long requestId;

  public DeleteRequestByIdSuspend(JsonRpcHistoryHolder useCase, long requestId, Continuation<? super DeleteRequestByIdSuspend> $completion) {
    super(2, (Continuation) $completion);
    this.useCase = useCase;
    this.requestId = requestId;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
    return (Continuation<Unit>) (Continuation) new DeleteRequestByIdSuspend(this.useCase, this.requestId, (Continuation) $completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((DeleteRequestByIdSuspend) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed Result passed in on resumption is rethrown here, so the delete below is not reached
    // after a failure.
    ResultKt.throwOnFailure($result);
    this.useCase.jsonRpcHistory.deleteRecordById(this.requestId);
    return Unit.INSTANCE;
  }
}
