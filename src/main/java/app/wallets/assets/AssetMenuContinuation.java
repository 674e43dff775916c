/*
 * Holds the paused state of AssetPopupMenuController.getMenu while that suspend function waits at
 * one of its suspension points. The fields keep the values getMenu saves before it suspends, and
 * label records the point to resume from. On resume, invokeSuspend stores the incoming value and
 * calls getMenu again with null, zero and false for every other argument, so the call takes its
 * working state from this object.
 */
package app.wallets.assets;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.network.NetworkConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.wallets.assets.AssetPopupMenuController", f = "AssetPopupMenuController.kt", l = {60, 84, 97}, m = "getMenu")
public final class AssetMenuContinuation extends ContinuationImpl {
    public final AssetPopupMenuController owner;
    public boolean isVisible;
    public boolean isHidden;
    public String title;
    public Context context;
    public List items;
    public Function1 onClick;
    public Function1 onLongClick;
    public View anchorView;
    public CoroutineScope scope;
    public String address;
    public NetworkConfig category;
    public AssetPopupMenuController controller;
    public Object result;
    public int label;

    public AssetMenuContinuation(AssetPopupMenuController assetPopupMenuController, Continuation continuation) {
        super(continuation);
        this.owner = assetPopupMenuController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin continuation convention for a resumed
        // call, so getMenu can tell it apart from a fresh call that passes a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getMenu(null, null, null, null, 0, false, null, null, this);
    }
}
