/*
 * Handles a throwable passed as the second invoke argument: it logs the throwable, drops the extra
 * and performance rows from the view model's chart state, and rebuilds the items. The first
 * argument is ignored, and no step suspends.
 */
package tokendetails2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.log2.AppLogger;

@DebugMetadata(
        c = "io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsViewModel$8",
        f = "TokenDetailsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ErrorClearHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;
    public final TokenDetailsViewModel viewModel;

    public ErrorClearHandler(final TokenDetailsViewModel viewModel, final Continuation<? super ErrorClearHandler> completion) {
        super(3, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows only if result is a failure, and invoke always passes Unit, so nothing is
        // thrown from here on that path.
        ResultKt.throwOnFailure(result);

        Throwable it = this.error;
        AppLogger.logError(it);
        // Both lists are nulled before a single rebuildItems() call, so the rebuild sees both
        // cleared at once.
        viewModel.chartState.extraRows = null;
        viewModel.chartState.performanceRows = null;
        viewModel.chartState.rebuildItems();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object it, Object continuation) {
        // A fresh instance per call keeps the error field from being shared between calls.
        ErrorClearHandler handler = new ErrorClearHandler(this.viewModel, (Continuation) continuation);
        handler.error = (Throwable) it;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
