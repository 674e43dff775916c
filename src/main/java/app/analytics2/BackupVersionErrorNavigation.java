/*
 * Opens the backup version error screen from MainActivityViewModel unless the current destination
 * is the passcode unlock screen or the backup error dialog. invoke makes a new instance through
 * create and runs invokeSuspend right away, with no suspension. The marker passed in is cast to
 * UiMarker but otherwise unused.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.navigation.ActionOnlyNavDirections;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.MainActivityViewModel$18", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class BackupVersionErrorNavigation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivityViewModel viewModel;

    public BackupVersionErrorNavigation(MainActivityViewModel viewModel, Continuation<? super BackupVersionErrorNavigation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BackupVersionErrorNavigation(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object marker, Object completion) {
        return ((BackupVersionErrorNavigation) (Object) create((UiMarker) marker, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null provider leaves destinationId null, which counts as "not on a guarded screen".
        Function0<Integer> graphIdProvider = viewModel.getCurrentGraphIdProvider();

        Integer destinationId = null;
        if (graphIdProvider != null) {
            destinationId = graphIdProvider.invoke();
        }
        // Both guards test the same two ids that BackupErrorNavigation tests. While either the
        // unlock screen or the backup error dialog is current, this request is dropped rather than
        // queued. With any other id, or none, the navigate call below runs.
        if ((destinationId == null || destinationId.intValue() != R.id.passCodeUnlockFragment)
                && (destinationId == null || destinationId.intValue() != R.id.backupErrorDialog)) {
            ActionOnlyNavDirections navigationRequest = new ActionOnlyNavDirections(R.id.toBackupVersionError);
            viewModel.navigate(navigationRequest, null);
        }
        return Unit.INSTANCE;
    }
}
