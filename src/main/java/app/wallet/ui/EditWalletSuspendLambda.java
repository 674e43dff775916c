/*
 * Coroutine body that ignores its inputs and finishes with true. invoke builds a fresh instance
 * through create and runs invokeSuspend with Unit. invokeSuspend rethrows a failed result and
 * otherwise returns Boolean true.
 */
package app.wallet.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "io.lanrerex.android.presentation.ui.settings.edit.EditWalletViewModel$2",
    f = "EditWalletViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class EditWalletSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a Throwable or the cast throws ClassCastException; create
        // then discards it.
        return ((EditWalletSuspendLambda) (Object) create((Throwable) object, (Continuation<?>) object2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each call makes a new instance of arity 2 bound to the caller's continuation, so
        // separate runs share no state.
        return (Continuation<Unit>)(Continuation)new EditWalletSuspendLambda(2, continuation);
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        return Boolean.valueOf(true);
    }

    // Not meant to be called; always throws.
    public EditWalletSuspendLambda() {
        super(0);
        throw null;
    }

    public EditWalletSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
    
}
