/*
 * Coroutine frame for setAssetGroupOpenedState. It captures the repository and the last result,
 * and its invokeSuspend re-enters that method with this frame as the continuation argument.
 */
package app.settings5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;



@DebugMetadata(
    c = "io.lanrerex.android.data.settings.impl.AssetsSettingsRepositoryImpl",
    f = "AssetsSettingsRepositoryImpl.kt",
    l = {80, 81},
    m = "setAssetGroupOpenedState"
)
public final class SetAssetGroupOpenedStateContinuation extends ContinuationImpl {

    public int label;
    public final AssetsSettingsRepositoryImpl repository;
    public AssetsSettingsRepositoryImpl currentRepository;
    public Object result;

    public SetAssetGroupOpenedStateContinuation(
            AssetsSettingsRepositoryImpl repository,
            Continuation<? super SetAssetGroupOpenedStateContinuation> completion
    ) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The frame is the fourth argument here, not the last. The nulls and false are passed on
        // every re-entry, and the sign bit set just before marks label while keeping its low bits.
        return repository.setAssetGroupOpenedState(null, null, null, this, false);
    }
}
