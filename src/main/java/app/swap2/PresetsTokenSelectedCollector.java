/*
 * A suspend lambda that copies each emitted TokenModel into the view model's fromTokenSelection,
 * so the latest token on the flow becomes the selected from token.
 */
package app.swap2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import io.lanrerex.android.data.entities.token.TokenModel;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.PresetsQueryViewModel$2", f = "PresetsQueryViewModel.kt", l = {}, m = "invokeSuspend")
public final class PresetsTokenSelectedCollector extends SuspendLambda implements Function2<TokenModel, Continuation<? super Unit>, Object> {
    // The TokenModel for this run. create stores it and invokeSuspend casts it back.
    public Object value;
    public final PresetsQueryViewModel viewModel;

    public PresetsTokenSelectedCollector(PresetsQueryViewModel presetsQueryViewModel, Continuation<? super PresetsTokenSelectedCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = presetsQueryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each element gets its own instance, so the next run does not overwrite the value held by
        // this one.
        PresetsTokenSelectedCollector collector = new PresetsTokenSelectedCollector(this.viewModel, (Continuation) continuation);
        collector.value = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(TokenModel tokenModel, Continuation<? super Unit> continuation) {
        // Runs the body at once. It has no suspension point and always returns Unit.
        return ((PresetsTokenSelectedCollector) (Object) create(tokenModel, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TokenModel tokenModel = (TokenModel) this.value;
        // The value goes into setValue unchecked, so a null element would pass through as null.
        this.viewModel.fromTokenSelection.setValue(tokenModel);
        return Unit.INSTANCE;
    }
}
