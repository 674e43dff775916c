/*
 * Turns any exception reaching a coroutine that carries this handler into an on-screen error for
 * the approve-confirm screen. The throwable becomes a message built with the application context,
 * is wrapped in a ShowError event, and is pushed into the view model's event LiveData.
 */
package app.confirmations;

import android.app.Application;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.util4.ErrorMessages2;

import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmEvent;
import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel;

public final class ApproveConfirmExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Application application;
    public final ApproveConfirmViewModel viewModel;

    public ApproveConfirmExceptionHandler(CoroutineExceptionHandler.Key key, Application application, ApproveConfirmViewModel viewModel) {
        super(key);
        this.application = application;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        ApproveConfirmEvent.ShowError event = new ApproveConfirmEvent.ShowError(ErrorMessages2.getErrorMessage(this.application, exception));
        // LiveData.setValue must be called on the main thread, so the failing coroutine must
        // report from there.
        this.viewModel.eventLiveData.setValue(event);
    }
}
