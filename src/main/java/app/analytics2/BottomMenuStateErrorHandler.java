/*
 * Error handler that takes a flow collector, a throwable and a continuation. It logs the throwable
 * to CrashReporter under the key "bottomMenuStateLiveData". A new instance is made per invoke, and
 * the error is stored on it before invokeSuspend runs.
 */
package app.analytics2;

import app.util4.CrashReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.MainActivityViewModel$2", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class BottomMenuStateErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public BottomMenuStateErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        BottomMenuStateErrorHandler handler = new BottomMenuStateErrorHandler(3, (Continuation) continuation);
        handler.error = (Throwable) th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Returns Unit without emitting or rethrowing, so the error stops here after being logged.
        CrashReporter.INSTANCE.logThrowable("bottomMenuStateLiveData", error);
        return Unit.INSTANCE;
    }
}
