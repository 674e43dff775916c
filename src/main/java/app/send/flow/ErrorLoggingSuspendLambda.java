/*
 * A three-argument suspend lambda used as a flow error handler. Each invoke call builds a fresh
 * instance bound to the caller's continuation, stores the throwable and runs the body at once. The
 * body prints that throwable's stack trace and completes with Unit. The first argument, the flow
 * collector, is ignored.
 */
package app.send.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.send.main.SendViewModel$12", f = "SendViewModel.kt", l = {}, m = "invokeSuspend")
public final class ErrorLoggingSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result; when the body is entered from invoke
        // it receives Unit, so this passes straight through.
        ResultKt.throwOnFailure(obj);
        this.error.printStackTrace();
        return Unit.INSTANCE;
    }

    public ErrorLoggingSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // A new instance for each call keeps the error field from being shared between separate
        // invocations.
        ErrorLoggingSuspendLambda errorLoggingSuspendLambda = new ErrorLoggingSuspendLambda(3, (Continuation) continuation);
        errorLoggingSuspendLambda.error = (Throwable) throwable;
        return errorLoggingSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }
}
