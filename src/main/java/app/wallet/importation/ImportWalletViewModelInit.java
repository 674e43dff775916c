/*
 * Runs a coroutine body that resets the import screen's state. It sets the import status to
 * AddressType.NO_INFO, clears the address candidates, and sets the restriction event to
 * ImageBuilder.NO_INFO.
 */
package app.wallet.importation;

import credentials.AddressType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "io.lanrerex.android.presentation.ui.newWallet.importation.ImportWalletViewModel$1",
        f = "ImportWalletViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ImportWalletViewModelInit extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImportWalletViewModel viewModel;

    public ImportWalletViewModelInit(ImportWalletViewModel viewModel, Continuation<? super ImportWalletViewModelInit> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) ((Continuation) new ImportWalletViewModelInit(viewModel, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Casts the first argument to String, so any other type throws ClassCastException, and
        // then ignores it; each call builds a fresh instance bound to the view model and runs the
        // reset straight away.
        return ((ImportWalletViewModelInit) (Object) create((String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine resumed with a failure, so no state is changed after an error.
        ResultKt.throwOnFailure(value);

        ImportWalletViewModel viewModel = this.viewModel;
        viewModel.importStatus.setValue(AddressType.NO_INFO);
        // The cleared state is null, not an empty list, so readers of the candidates must handle
        // null.
        viewModel.addressCandidates.setValue(null);
        ImageBuilder event = ImageBuilder.NO_INFO;
        viewModel.restrictionEvent.setValue(event);

        return Unit.INSTANCE;
    }
}
