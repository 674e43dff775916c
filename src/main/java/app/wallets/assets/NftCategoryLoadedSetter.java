/*
 * A two-argument suspend lambda that sets a shared AtomicBoolean to true each time it runs,
 * ignoring the AssetTabItem it receives. create copies the flag reference into each new instance,
 * so all of them write to the flag that the creator owns and can read.
 */
package app.wallets.assets;

import java.util.concurrent.atomic.AtomicBoolean;

import app.assets.tab.AssetTabItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.wallets.assets.MainAssetsViewModel$nftCategoryFlow$1$categoryFlow$2", f = "MainAssetsViewModel.kt", l = {}, m = "invokeSuspend")
public final class NftCategoryLoadedSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared with the creator; this class only sets it to true and never resets it, so once it is
    // set it stays true.
    public final AtomicBoolean loaded;

    public NftCategoryLoadedSetter(AtomicBoolean atomicBoolean, Continuation<? super NftCategoryLoadedSetter> continuation) {
        super(2, (Continuation) continuation);
        this.loaded = atomicBoolean;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NftCategoryLoadedSetter(this.loaded, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to AssetTabItem for create, which does not keep it; another type
        // fails with ClassCastException before the flag changes.
        NftCategoryLoadedSetter categoryLoadedSetter = (NftCategoryLoadedSetter) (Object) create((AssetTabItem) obj, (Continuation) obj2);
        return categoryLoadedSetter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed failure is rethrown here, and in that case the flag is left unchanged.
        ResultKt.throwOnFailure(obj);
        this.loaded.set(true);
        return Unit.INSTANCE;
    }
}
