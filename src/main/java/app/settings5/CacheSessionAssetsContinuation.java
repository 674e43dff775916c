/*
 * Holds the suspended state of cacheSessionAssets as a coroutine frame. When the awaited result
 * arrives, invokeSuspend records it and re-enters cacheSessionAssets with this object, so
 * execution resumes at the step stored in label.
 */
package app.settings5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;



@DebugMetadata(
        c = "io.lanrerex.android.data.settings.impl.AssetsSettingsRepositoryImpl",
        f = "AssetsSettingsRepositoryImpl.kt",
        l = {208, 211},
        m = "cacheSessionAssets"
)
public final class CacheSessionAssetsContinuation extends ContinuationImpl {

    public int label;
    public final AssetsSettingsRepositoryImpl repository;
    public AssetsSettingsRepositoryImpl currentRepository;
    public Object result;

    public CacheSessionAssetsContinuation(
            AssetsSettingsRepositoryImpl repository,
            Continuation<? super CacheSessionAssetsContinuation> completion
    ) {
        super((Continuation) completion);
        this.repository = repository;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the low bits of label, the resume point, untouched.
        this.label |= Integer.MIN_VALUE;
        return AssetsSettingsRepositoryImpl.cacheSessionAssets(repository, this);
    }

}
