/*
 * Suspend lambda that refreshes one chip in the view model's item list. It finds the first
 * ChipItem whose id is 1204123, replaces it with a freshly rebuilt item, and republishes the list.
 * When no such chip exists it changes nothing, and it returns Unit without suspending.
 */
package app.confirmations;

import ui.cells.ChipItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.ResultKt;


import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel$2", f = "ApproveConfirmViewModel.kt", l = {}, m = "invokeSuspend")
public final class ApproveConfirmSubscription
        extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApproveConfirmViewModel viewModel;

    public ApproveConfirmSubscription(ApproveConfirmViewModel viewModel, Continuation<? super ApproveConfirmSubscription> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh instance, so no state carries over between runs.
        return (Continuation<Unit>) (Continuation) new ApproveConfirmSubscription(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Long, so any other type throws ClassCastException; its
        // value is not used otherwise.
        return ((ApproveConfirmSubscription) (Object) create((Long) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApproveConfirmViewModel model;
        Integer id;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList<Object> arrayList = this.viewModel.items;
        model = this.viewModel;
        Iterator iterator = arrayList.iterator();
        // look for the chip item with id 1204123
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // -1 is the not-found marker tested below.
                i = -1;
                break;
            }
            Object next = iterator.next();
            // Non-chip items and chips with a null id are skipped while i counts positions, so for
            // [text, chip 7, chip 1204123] the search stops with i = 2.
            if (!(next instanceof ChipItem) || (id = ((ChipItem) next).id) == null || id.intValue() != 1204123) {
                i++;
            } else {
                break;
            }
        }
        int i2 = i;
        if (i2 >= 0) {
            arrayList.set(i2, model.rebuildItem());
            // toList hands observers a copy, so later edits to items do not alter a list that was
            // already delivered.
            model.itemsLiveData.setValue(CollectionsKt.toList(model.items));
        }
        return Unit.INSTANCE;
    }
}
