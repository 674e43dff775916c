/*
 * On an error, hides the about section, clears token details in the chart state and rebuilds the
 * items. For HTTP errors it may also post a popup message built from the application and the
 * error. Every error type clears the state, whatever happens with the popup.
 */
package tokendetails2;

import app.util4.ErrorMessages;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import popup.PopupMessageConfig;
import retrofit2.HttpException;

@DebugMetadata(
        c = "io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsViewModel$4",
        f = "TokenDetailsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ErrorStateHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;
    public final TokenDetailsViewModel viewModel;

    public ErrorStateHandler(final TokenDetailsViewModel viewModel, final Continuation<? super ErrorStateHandler> completion) {
        super(3, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        Throwable error = this.error;
        // State is cleared before the popup check, so even errors that get no popup leave the
        // about section hidden.
        viewModel.chartState.aboutHidden = true;
        viewModel.chartState.tokenDetails = null;
        viewModel.chartState.rebuildItems();
        // Example: an HttpException with code 403 clears the state and posts a popup; code 404 or
        // 500, or a non-HTTP throwable, only clears the state.
        if (error instanceof HttpException) {
            // Only HttpException errors can show a popup; code() gives the status code it carries.
            int code = ((HttpException) error).code();
            // No popup for HTTP 500 and 404 errors
            if (code != 500 && code != 404) {
                viewModel.postMessage(new PopupMessageConfig(
                        ErrorMessages.getErrorMessage(viewModel.application, error),
                        null, null, null, null, null, null, 510)
                );
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Each error gets its own handler instance, so the error field is never shared; the
        // collector argument is unused.
        ErrorStateHandler handler = new ErrorStateHandler(this.viewModel, (Continuation) continuation);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
