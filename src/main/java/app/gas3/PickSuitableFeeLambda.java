/*
 * Picks one gas fee from a list, as a two-argument suspending function. create copies the preset
 * fee into a new instance and stores the list, and invoke calls create and then runs
 * invokeSuspend, which returns without suspending. The result is the first list entry that isSame
 * as the preset fee, or else the entry with the largest fee value.
 */
package app.gas3;

import io.lanrerex.android.data.blockchain.gas.GasFee;
import io.lanrerex.android.data.blockchain.gas.GasFeeUtils;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "io.lanrerex.android.domain.blockchain.impl.gas.GetGasFeeFromTxUseCaseImpl$getSuitableGasFee$2", f = "GetGasFeeFromTxUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class PickSuitableFeeLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // Fee to match first. It may be null, in which case matching is skipped and only the maximum
    // search runs.
    public final GasFee $this_nullable;

    // The fee list, set by create. invokeSuspend casts it to a List.
    public Object feeList;

    public PickSuitableFeeLambda(GasFee gasFee, Continuation<? super PickSuitableFeeLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$this_nullable = gasFee;
    }

    // Returns a new instance rather than this one, so each call works on its own list.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        PickSuitableFeeLambda pickSuitableFeeLambda = new PickSuitableFeeLambda($this_nullable, (Continuation) continuation);
        pickSuitableFeeLambda.feeList = obj;
        return (Continuation<Unit>) (Continuation) pickSuitableFeeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PickSuitableFeeLambda) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {



        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List<? extends GasFee> list = (List) this.feeList;
        GasFee gasFee = this.$this_nullable;
        // Prefer the fee matching the given one, otherwise take the highest fee
        if (gasFee != null) {
            // Linear scan that stops at the first isSame match. It ends with gasFee2 null when no
            // entry matches.
            Iterator<? extends GasFee> it3 = list.iterator();
            GasFee gasFee2;
            while (true) {
                if (!it3.hasNext()) {
                    gasFee2 = null;
                    break;
                }
                gasFee2 = it3.next();
                if (gasFee2.isSame(gasFee)) {
                    break;
                }
            }
            if (gasFee2 != null) {
                return gasFee2;
            }
        }

        // Fallback when there is no preset fee or no match: a maximum search over feeValue. An
        // empty list throws NoSuchElementException here, also after a failed match.
        Iterator<?> it5 = list.iterator();
        if (!it5.hasNext()) {
            throw new NoSuchElementException();
        }
        Object objNext = it5.next();
        // A single-element list skips the loop and returns that element.
        if (it5.hasNext()) {
            GasFee gasFee4 = (GasFee) objNext;
            Comparable comparableFeeValue4 = GasFeeUtils.feeValue(gasFee4);
            do {
                Object next2 = it5.next();
                GasFee gasFee5 = (GasFee) next2;
                Comparable comparableFeeValue5 = GasFeeUtils.feeValue(gasFee5);
                Comparable comparableFeeValue6 = comparableFeeValue4;
                // The strict less-than keeps the earlier entry on ties. Example: fee values 3, 7,
                // 7 return the first 7.
                if (comparableFeeValue6.compareTo(comparableFeeValue5) < 0) {
                    gasFee4 = gasFee5;
                    objNext = next2;
                    comparableFeeValue4 = comparableFeeValue5;
                }
            } while (it5.hasNext());
            objNext = gasFee4;
        }
        return (GasFee) objNext;
    }
}
