/*
 * A two-argument suspend lambda that takes a Boolean and, when run, logs the tutorial SHOWN
 * analytics event through the view model and then sets its tutorialShown value to false. create
 * copies the view-model reference into a new instance for each call.
 */
package app.wallets.assets;

import io.lanrerex.android.analytics.AnalyticsEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.wallets.assets.MainAssetsViewModel$tutorialEvent$2", f = "MainAssetsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TutorialEventFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainAssetsViewModel viewModel;

    public TutorialEventFunction(MainAssetsViewModel mainAssetsViewModel, Continuation<? super TutorialEventFunction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainAssetsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TutorialEventFunction(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Boolean is unboxed only to be passed to create, which does not keep it; a null
        // argument throws NullPointerException here, before anything is logged.
        TutorialEventFunction tutorialEventFunction = (TutorialEventFunction) (Object) create(((Boolean) obj).booleanValue(), (Continuation) obj2);
        return tutorialEventFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainAssetsViewModel mainAssetsViewModel = this.viewModel;
        // The event is logged first and the flag reset afterwards, so if logEvent throws,
        // tutorialShown keeps its old value.
        mainAssetsViewModel.analytics.logEvent(AnalyticsEvent.Tutorial.SHOWN);
        mainAssetsViewModel.tutorialShown.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
