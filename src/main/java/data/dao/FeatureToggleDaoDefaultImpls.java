/*
 * Continuation for the suspending setToggles in FeatureToggleDao.DefaultImpls; its fields keep the
 * DAO, the toggles, the resume label and the result across a suspension.
 */
package data.dao;



import feature.FeatureToggleEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.database.dao.FeatureToggleDao$DefaultImpls", f = "FeatureToggleDao.kt", l = {23,
        24}, m = "setToggles")
public final class FeatureToggleDaoDefaultImpls extends ContinuationImpl {
    public FeatureToggleDao dao;
    public int label;
    public Object result;
    public FeatureToggleEntity[] toggles;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this call as a resumption, so setToggles is
        // re-entered with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return FeatureToggleDao.DefaultImpls.setToggles(null, null, this);
    }

    public FeatureToggleDaoDefaultImpls() {
        super(null);
        throw null;
    }

    public FeatureToggleDaoDefaultImpls(Continuation continuation) {
        super(continuation);
    }
}
