/*
 * Shows the watch-only dialog from MainActivityViewModel. It builds WatchOnlyDialogParams with
 * type OTHERS and the Main analytics screen, and asks the view model's preferences object to turn
 * them into directions. It then passes those directions to navigate. invoke creates a copy through
 * create and runs invokeSuspend straight away; the marker is cast only.
 */
package app.analytics2;

import app.base.BaseViewModel;
import app.util4.UiMarker;

import io.lanrerex.android.analytics.AnalyticsEvent;
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogParams;
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.MainActivityViewModel$14", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class WatchOnlyDialogNavigation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivityViewModel viewModel;

    public WatchOnlyDialogNavigation(MainActivityViewModel viewModel, Continuation<? super WatchOnlyDialogNavigation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WatchOnlyDialogNavigation(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object marker, Object completion) {
        return ((WatchOnlyDialogNavigation) (Object) create((UiMarker) marker, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WatchOnlyDialogParams params = new WatchOnlyDialogParams(WatchOnlyDialogType.OTHERS, AnalyticsEvent.Screen.Main);
        // The directions come from createWatchOnlyDialog, not from a fixed action id. There is no
        // check of the current destination, so each call navigates again.
        viewModel.navigate(viewModel.getPreferences().createWatchOnlyDialog(params), null);
        return Unit.INSTANCE;
    }
}
