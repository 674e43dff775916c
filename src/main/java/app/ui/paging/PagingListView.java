/*
 * Contract for a list screen that switches among list, loading, empty and error views inside a
 * container, with paging and scroll-to-top controls. Callers attach the container and state views,
 * then bind the adapter through a callback that receives the RecyclerView. After that they toggle
 * the visibility and availability flags as the paging state changes.
 */
package app.ui.paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.PaginatorView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface PagingListView {
    void bindAdapter(Function1<? super RecyclerView, Unit> adapterProvider);

    RecyclerView getRecyclerView();

    void setEmptyView(View view);

    void setEmptyVisible(boolean visible);

    void setErrorView(View view);

    void setErrorVisible(boolean visible);

    void setListVisible(boolean visible);

    void setLoadingView(View view);

    void setLoadingVisible(boolean visible);

    void setMoreItemsAvailable(boolean available);

    void setPagingAdapter(PaginatorView paginatorView);

    void setPreScrollItemCount(int count);

    void setScrollToTopAvailable(boolean available);

    void setScrollToTopClickListener(Function0<Unit> listener);

    void setScrollToTopVisible(boolean visible);

    void setupContainer(ViewGroup containerView);
}
