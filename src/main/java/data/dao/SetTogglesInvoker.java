/*
 * Kotlin Function1 that takes a Continuation and forwards the captured DAO and toggles to
 * FeatureToggleDao.DefaultImpls.setToggles, returning what it returns.
 */
package data.dao;


import feature.FeatureToggleEntity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;


public final class SetTogglesInvoker implements Function1 {
    public final FeatureToggleDaoImpl dao;
    public final FeatureToggleEntity[] toggles;

    public SetTogglesInvoker(FeatureToggleDaoImpl dao, FeatureToggleEntity[] toggles) {
        this.dao = dao;
        this.toggles = toggles;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        FeatureToggleDaoImpl feature = this.dao;
        // getClass() throws NullPointerException if the captured dao is null, before setToggles is
        // called.
        feature.getClass();
        return FeatureToggleDao.DefaultImpls.setToggles(feature, this.toggles, continuation);
    }
}
