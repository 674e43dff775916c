/*
 * Carries the state of a suspended FusionOrdersDao.DefaultImpls.addOrUpdate call. The dao, the
 * order list, the iterator over that list and the current order are kept in fields so the loop can
 * continue after each suspension point.
 */
package fusion.db;

import java.util.Iterator;
import java.util.List;

import entity.FusionOrderEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "io.lanrerex.android.data.fusion.impl.dao.FusionOrdersDao$DefaultImpls",
        f = "FusionOrdersDao.kt",
        l = {69,70,72,73,75,76},
        m = "addOrUpdate")
public final class AddOrUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public FusionOrdersDao dao;
    public List orders;
    public FusionOrderEntity order;
    public Iterator iterator;

    // Always fails; only the continuation-taking constructor is usable.
    public AddOrUpdateContinuation() {
        super(null);
        throw new NullPointerException();
    }

    public AddOrUpdateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label and keeps the resumed value, then re-enters addOrUpdate with
        // null for the dao and orders, passing only this continuation.
        return FusionOrdersDao.DefaultImpls.addOrUpdate(null, null, this);
    }
}
