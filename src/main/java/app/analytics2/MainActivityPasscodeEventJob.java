/*
 * Sends MainActivity's navigation controller to the passcode unlock destination, passing along the
 * bundle captured at construction. create copies the activity and bundle into a new instance bound
 * to the given continuation, and invoke runs that copy's invokeSuspend immediately. The scope
 * argument is only cast. The body never suspends, so the call completes synchronously and yields
 * Unit.
 */
package app.analytics2;

import android.os.Bundle;

import io.lanrerex.android.R;
import io.lanrerex.android.presentation.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.MainActivity$onPasscodeEvent$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainActivityPasscodeEventJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;
    public final Bundle bundle;

    public MainActivityPasscodeEventJob(MainActivity activity, Bundle bundle, Continuation<? super MainActivityPasscodeEventJob> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MainActivityPasscodeEventJob(activity, bundle, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MainActivityPasscodeEventJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        // Passes R.id.passCodeUnlockFragment and the captured bundle to the controller's i method,
        // with both trailing arguments null. The same bundle object given to the constructor is
        // passed here. Any exception from this call leaves invokeSuspend uncaught and reaches
        // whoever invoked the job.
        activity.getNavController().i(R.id.passCodeUnlockFragment, bundle, null, null);
        return Unit.INSTANCE;
    }
}
