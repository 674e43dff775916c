/*
 * Coroutine frame for loadAssetsShowingSettings. It keeps the repository, a second repository slot
 * and the last resumed result as fields, which survive suspension. invokeSuspend feeds the result
 * back by calling the static loadAssetsShowingSettings with this frame.
 */
package app.settings5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;



@DebugMetadata(
        c = "io.lanrerex.android.data.settings.impl.AssetsSettingsRepositoryImpl",
        f = "AssetsSettingsRepositoryImpl.kt",
        l = {217},
        m = "loadAssetsShowingSettings"
)
public final class LoadAssetsShowingSettingsContinuation extends ContinuationImpl {

    public int label;
    public final AssetsSettingsRepositoryImpl repository;
    public AssetsSettingsRepositoryImpl currentRepository;
    public Object result;

    public LoadAssetsShowingSettingsContinuation(
            AssetsSettingsRepositoryImpl repository,
            Continuation<? super LoadAssetsShowingSettingsContinuation> completion
    ) {
        super((Continuation) completion);
        this.repository = repository;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set here; the lower bits of label keep whatever step value was
        // stored before suspension.
        this.label |= Integer.MIN_VALUE;
        return AssetsSettingsRepositoryImpl.loadAssetsShowingSettings(repository, this);
    }

}
