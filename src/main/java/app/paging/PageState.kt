/*
 * Gives the item list of any page state, or null for the three states that hold no items: Initial,
 * Loading and EmptyError.
 */
package app.paging

import app.paging.Paginator.PageState

val <T> PageState<T>.itemsOrNull: List<T>?
    get() = when (this) {
        is PageState.Loading<T> -> null
        is PageState.EmptyError<T> -> null
        is PageState.Initial<T> -> null
        is PageState.Data<T> -> this.data
        is PageState.FullData<T> -> this.data
        is PageState.NewPageProgress<T> -> this.data
        is PageState.Refreshing<T> -> this.data
    }
