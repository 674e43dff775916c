/*
 * Continuation used when the catalog view model's bookmark loading suspends. On resume, it records
 * the result and calls Web3CatalogViewModel.loadBookmarkItems again with itself.
 */
package app.web3.bookmark;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "io.lanrerex.android.presentation.ui.web3.catalog.Web3CatalogViewModel",
        f = "Web3CatalogViewModel.kt",
        l = {0xb1},
        m = "getBookmarks")
public final class GetBookmarksContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Web3CatalogViewModel viewModel;
    public Web3CatalogViewModel owner;

    public GetBookmarksContinuation(Web3CatalogViewModel viewModel, Continuation<? super GetBookmarksContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in 0x80000000 sets only the sign bit. label becomes negative while its low 31
        // bits stay unchanged, and that is the value loadBookmarkItems sees.
        this.label |= 0x80000000;
        return Web3CatalogViewModel.loadBookmarkItems(this.viewModel, this);
    }
}
