/*
 * Opens the restricted info dialog from MainActivityViewModel through the
 * R.id.toRestrictedInfoDialog action. Unlike the backup error handlers, no current-destination
 * check is made here. invoke creates a copy through create and runs its invokeSuspend at once, and
 * the marker argument is ignored beyond its cast.
 */
package app.analytics2;

import app.base.BaseViewModel;
import app.util4.UiMarker;

import io.lanrerex.android.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.navigation.ActionOnlyNavDirections;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.MainActivityViewModel$16", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class RestrictedInfoNavigation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivityViewModel viewModel;

    public RestrictedInfoNavigation(MainActivityViewModel viewModel, Continuation<? super RestrictedInfoNavigation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RestrictedInfoNavigation(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object marker, Object completion) {
        return ((RestrictedInfoNavigation) (Object) create((UiMarker) marker, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // ActionOnlyNavDirections carries only the action id and no arguments.
        ActionOnlyNavDirections navigationRequest = new ActionOnlyNavDirections(R.id.toRestrictedInfoDialog);
        // Because there is no guard, every call issues a fresh navigation request, even if the
        // dialog is already showing.
        viewModel.navigate(navigationRequest, null);
        return Unit.INSTANCE;
    }
}
