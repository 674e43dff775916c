/*
 * Coroutine frame for removeAsset. Its invokeSuspend stores the resumed result and calls
 * repository.removeAsset again with this frame, so the suspended call continues from the step held
 * in label.
 */
package app.settings5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;



@DebugMetadata(
        c = "io.lanrerex.android.data.settings.impl.AssetsSettingsRepositoryImpl",
        f = "AssetsSettingsRepositoryImpl.kt",
        l = {174, 175, 176},
        m = "removeAsset"
)
public final class RemoveAssetContinuation extends ContinuationImpl {

    public int label;
    public final AssetsSettingsRepositoryImpl repository;
    public AssetsSettingsRepositoryImpl currentRepository;
    public int chainId;
    public String address;
    public Object result;

    public RemoveAssetContinuation(
            AssetsSettingsRepositoryImpl repository,
            Continuation<? super RemoveAssetContinuation> completion
    ) {
        super((Continuation) completion);
        this.repository = repository;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // chainId and address are fields rather than locals, so their values outlast each
        // suspension. The 0 and null arguments are passed unchanged on every re-entry.
        return repository.removeAsset(0, null, this);
    }

}
