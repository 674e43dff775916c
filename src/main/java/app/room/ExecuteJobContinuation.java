/*
 * Runs a Callable inside a coroutine and delivers the outcome to a separate
 * CancellableContinuation instead of returning it. invoke creates a fresh instance with the same
 * callable and target continuation through create, then calls invokeSuspend with Unit. There the
 * callable's value resumes the target. Any Throwable the callable raises is turned into a failure
 * result and resumes the target instead, so the waiting side sees either the value or the
 * exception. Once the callable has run, the lambda returns Unit.
 */
package app.room;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$4$job$1", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class ExecuteJobContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable<Object> $callable;
    // Receives the callable's result; this lambda's own return value carries none of it.
    public final CancellableContinuation<Object> $continuation;

    public ExecuteJobContinuation(Callable<Object> callable, CancellableContinuation<Object> cancellableContinuation, Continuation<? super ExecuteJobContinuation> completion) {
        super(2, (Continuation) completion);
        this.$callable = callable;
        this.$continuation = cancellableContinuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExecuteJobContinuation(this.$callable, this.$continuation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExecuteJobContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CancellableContinuation<Object> cancellableContinuation = this.$continuation;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Sits outside the try, so a failed incoming result propagates out of this lambda and the
        // target continuation is not resumed here.
        ResultKt.throwOnFailure(result);
        try {
            cancellableContinuation.resumeWith(this.$callable.call());
        } catch (Throwable th) {
            // Wrapping the throwable with createFailure makes the target continuation rethrow it
            // where it resumes.
            cancellableContinuation.resumeWith(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
