/*
 * Holds the paused state of MainAssetsViewModel.mergeTabs: the tab list and current tab it saves
 * before its one suspension point, plus the resumed result and the label. invokeSuspend stores the
 * value, sets label's sign bit and calls the static mergeTabs again with null lists and this
 * object.
 */
package app.wallets.assets;

import java.util.List;

import app.assets.tab.AssetTabItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.wallets.assets.MainAssetsViewModel", f = "MainAssetsViewModel.kt", l = {491}, m = "mergeTabs")
public final class MergeTabsContinuation extends ContinuationImpl {
    public final MainAssetsViewModel viewModel;
    public List tabs;
    public AssetTabItem tab;
    public Object result;
    public int label;

    public MergeTabsContinuation(MainAssetsViewModel mainAssetsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mainAssetsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainAssetsViewModel.mergeTabs(this.viewModel, null, null, this);
    }
}
