/*
 * Collects wallet emissions and swaps the first wallet cell in the current approve screen's item
 * list for one showing the new wallet. Each emitted value is stored by create and read in
 * invokeSuspend, which reads uiState and writes back a copied state. Nothing changes unless the
 * current state is a WcAlleNixState that already contains a WalletCellItem.
 */
package allenix;

import android.app.Application;
import android.graphics.drawable.Drawable;

import io.lanrerex.android.data.wallets.api.model.WalletData;

import ui.cells.WalletCellItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.common.ext.ContextExtensionsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

/**
 * Puts each emitted wallet into the wallet cell of the current approve state.
 */
@DebugMetadata(c = "io.lanrerex.android.presentation.ui.walletConnect.connect_approve.WcAlleNixViewModel$2", f = "WcAlleNixViewModel.kt", l = {}, m = "invokeSuspend")
public final class WcAlleNixWalletCollector extends SuspendLambda implements Function2<WalletData, Continuation<? super Unit>, Object> {
    // Holds the emitted WalletData for this run. It is set in create before invokeSuspend reads
    // it.
    public Object walletData;
    public final AlleNixViewModel viewModel;

    public WcAlleNixWalletCollector(AlleNixViewModel alleNixViewModel, Continuation<? super WcAlleNixWalletCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = alleNixViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        WcAlleNixWalletCollector wcAlleNixWalletCollector = new WcAlleNixWalletCollector(this.viewModel, (Continuation) continuation);
        // The collected value reaches the body only through this field, because invoke passes Unit
        // to invokeSuspend.
        wcAlleNixWalletCollector.walletData = value;
        return (Continuation<Unit>) (Continuation) wcAlleNixWalletCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(WalletData walletData, Continuation<? super Unit> continuation) {
        return ((WcAlleNixWalletCollector) (Object) create(walletData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        int walletIndex;
        Application application;
        int iconColor;
        Drawable tintedDrawable;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with an exception.
        ResultKt.throwOnFailure(result);
        WalletData walletData = (WalletData) this.walletData;
        AlleNixViewModel viewModel = this.viewModel;
        Object value = viewModel.uiState.getValue();
        WcAlleNixState wcAlleNixState = value instanceof WcAlleNixState ? (WcAlleNixState) value : null;
        // Any other state, such as a loading or error state, is left untouched, and the emission
        // is dropped.
        if (wcAlleNixState == null) {
            return Unit.INSTANCE;
        }
        // toMutableList builds a new list, so the state currently held in uiState is never mutated
        // in place.
        ArrayList mutableList = (ArrayList) CollectionsKt.toMutableList((Collection) wcAlleNixState.items);
        Iterator iterator = mutableList.iterator();
        int index = 0;
        // Finds the index of the first WalletCellItem. For items [header, wallet cell, button],
        // walletIndex becomes 1, and a second wallet cell would be ignored.
        while (true) {
            if (!iterator.hasNext()) {
                walletIndex = -1;
                break;
            }
            if (iterator.next() instanceof WalletCellItem) {
                walletIndex = index;
                break;
            }
            index++;
        }
        // With no wallet cell, the list is not changed and uiState is not set.
        if (walletIndex == -1) {
            return Unit.INSTANCE;
        }
        application = viewModel.application;
        // The chevron is tinted with the theme's main icon colour, which is resolved against the
        // application context each time a wallet is emitted.
        iconColor = ContextExtensionsKt.resolveThemeColor(application, io.lanrerex.android.R.attr.text_icons_main);
        tintedDrawable = ContextExtensionsKt.getTintedDrawable(application, io.lanrerex.android.R.drawable.ic_chevron_right_16, new Integer(iconColor));
        mutableList.set(walletIndex, new WalletCellItem(walletData, "", true, null, tintedDrawable, 88));
        // Publishes a copy of the old state that carries the new list, so observers of uiState see
        // a new value.
        viewModel.uiState.setValue(WcAlleNixState.copy$default(wcAlleNixState, mutableList, false, 13));
        return Unit.INSTANCE;
    }
}
