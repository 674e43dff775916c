/*
 * Opens the backup error screen from MainActivityViewModel unless the current destination is the
 * passcode unlock screen or the backup error dialog. invoke builds a fresh copy through create and
 * runs invokeSuspend at once, with no suspension point. The marker argument is cast but never
 * read, because create ignores its first argument.
 */
package app.analytics2;

import app.util4.UiMarker;

import io.lanrerex.android.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.base.BaseViewModel;
import androidx.navigation.ActionOnlyNavDirections;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.MainActivityViewModel$12", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class BackupErrorNavigation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivityViewModel viewModel;

    public BackupErrorNavigation(MainActivityViewModel viewModel, Continuation<? super BackupErrorNavigation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BackupErrorNavigation(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object marker, Object completion) {
        return ((BackupErrorNavigation) (Object) create((UiMarker) marker, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The provider itself may be null; then destinationId stays null and navigation goes
        // ahead.
        Function0<Integer> graphIdProvider = viewModel.getCurrentGraphIdProvider();

        Integer destinationId = null;
        if (graphIdProvider != null) {
            destinationId = graphIdProvider.invoke();
        }
        // Navigation happens when the id is null or matches neither guarded screen. For example,
        // an id equal to R.id.backupErrorDialog skips it, so the dialog is not opened again on top
        // of itself. An id equal to R.id.passCodeUnlockFragment also skips it, so the unlock
        // screen is not covered.
        if ((destinationId == null || destinationId.intValue() != R.id.passCodeUnlockFragment)
                && (destinationId == null || destinationId.intValue() != R.id.backupErrorDialog)) {
            ActionOnlyNavDirections navigationRequest = new ActionOnlyNavDirections(R.id.toBackupError);
            viewModel.navigate(navigationRequest, null);
        }
        return Unit.INSTANCE;
    }
}
