/*
 * Wraps a pending addOrUpdate for a fixed dao and order list as a one-argument function that
 * receives the continuation to run it with.
 */
package fusion.db;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class AddOrUpdateInvoker implements Function1 {
    public final FusionOrderDaoImpl dao;
    public final List orders;

    public AddOrUpdateInvoker(
            FusionOrderDaoImpl impl,
            List fusionorderentities
    ) {
        dao = impl;
        orders = fusionorderentities;
    }

    @Override
    public final Object invoke(Object argument) {
        // The only argument must be a Continuation; anything else throws ClassCastException.
        Continuation continuation = (Continuation) argument;
        return FusionOrdersDao.DefaultImpls.addOrUpdate(dao, orders, continuation);
    }
}
