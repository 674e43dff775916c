/*
 * A two-argument suspend lambda that sets a shared AtomicBoolean to true each time it runs,
 * regardless of the List it receives. create passes the same flag reference into each new
 * instance, so every instance writes to the one flag the creator supplied and can read.
 */
package app.wallets.assets;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.wallets.assets.MainAssetsViewModel$assetsCategoriesFlow$1$categoriesFlow$2", f = "MainAssetsViewModel.kt", l = {}, m = "invokeSuspend")
public final class CategoriesLoadedSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Owned by the creator; this class only ever sets it to true and never clears it.
    public final AtomicBoolean loaded;

    public CategoriesLoadedSetter(AtomicBoolean atomicBoolean, Continuation<? super CategoriesLoadedSetter> continuation) {
        super(2, (Continuation) continuation);
        this.loaded = atomicBoolean;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CategoriesLoadedSetter(this.loaded, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The List is cast and handed to create, which ignores it, so a non-List argument fails
        // with ClassCastException before the flag is set.
        CategoriesLoadedSetter categoriesLoadedSetter = (CategoriesLoadedSetter) (Object) create((List) obj, (Continuation) obj2);
        return categoriesLoadedSetter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.loaded.set(true);
        return Unit.INSTANCE;
    }
}
