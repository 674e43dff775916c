/*
 * Holds the suspended state of the repository's getUserBookmarks call, so the call can stop at a
 * suspension point and later continue with this same frame and the value it was resumed with.
 */
package app.bookmarks.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.web3_browser.impl.Web3BookmarkRepositoryImpl", f = "Web3BookmarkRepositoryImpl.kt", l = 163, m = "getUserBookmarks")
public final class GetUserBookmarksContinuation extends ContinuationImpl {
    public int state;
    public Web3BookmarkRepositoryImpl repository;
    public Object result;
    public final Web3BookmarkRepositoryImpl owner;

    public GetUserBookmarksContinuation(Web3BookmarkRepositoryImpl owner, Continuation<? super GetUserBookmarksContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of state is set before this same frame is handed back to getUserBookmarks,
        // along with the stored result.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getUserBookmarks(this);
    }
}
