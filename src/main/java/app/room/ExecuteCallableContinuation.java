/*
 * Wraps a Callable as a two-argument suspend lambda so a coroutine can run it and return its value
 * directly. A caller invokes it with a scope and a completion. invoke builds a fresh instance
 * through create, carrying the same callable, then runs invokeSuspend, which rethrows any prior
 * failure before calling the callable once. Any exception from the callable, checked or not,
 * propagates unchanged rather than wrapped.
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

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$2", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class ExecuteCallableContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The work to run, shared by every instance that create produces from this one.
    public final Callable<Object> $callable;

    public ExecuteCallableContinuation(Callable<Object> callable, Continuation<? super ExecuteCallableContinuation> completion) {
        super(2, (Continuation) completion);
        this.$callable = callable;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExecuteCallableContinuation(this.$callable, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Passes Unit as the incoming result, so throwOnFailure lets it through and the callable
        // runs on this first resumption.
        return ((ExecuteCallableContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(result);
            return this.$callable.call();
        } catch (Throwable thrown) {
            // The declared RuntimeException return lets this line be written as a throw, though
            // sneakyThrow itself never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the callable's checked exception unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
