/*
 * Carries the suspended state of the repository's search call, including a slot for the query, so
 * the search can continue from where it stopped with the value it was resumed with.
 */
package app.bookmarks.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.web3_browser.impl.Web3BookmarkRepositoryImpl", f = "Web3BookmarkRepositoryImpl.kt", l = 106, m = "search")
public final class SearchContinuation extends ContinuationImpl {
    public Object result;
    public String query;
    public int state;
    public final Web3BookmarkRepositoryImpl owner;
    public Web3BookmarkRepositoryImpl repository;

    public SearchContinuation(Web3BookmarkRepositoryImpl owner, Continuation<? super SearchContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The query argument is passed as null here; the method is handed this frame, whose query
        // field is the place it has for the search text.
        return this.owner.search(null, this);
    }

}
