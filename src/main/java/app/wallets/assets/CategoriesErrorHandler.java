/*
 * A three-argument suspend lambda used as an error handler: it keeps the Throwable from its second
 * argument, reports it to CrashReporter and completes with Unit.
 */
package app.wallets.assets;

import app.util4.CrashReporter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.wallets.assets.MainAssetsViewModel$2", f = "MainAssetsViewModel.kt", l = {}, m = "invokeSuspend")
public final class CategoriesErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public CategoriesErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a new instance, so one call's error is never seen by another; the first
        // argument is not used.
        CategoriesErrorHandler categoriesErrorHandler = new CategoriesErrorHandler(3, (Continuation) obj3);
        categoriesErrorHandler.error = (Throwable) obj2;
        return categoriesErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        CrashReporter.logThrowable(null, this.error);
        return Unit.INSTANCE;
    }
}
