/*
 * Holds a paged list as a StateFlow of PageState and moves it through fixed transitions as Actions
 * are passed to dispatch. A page load is requested by emitting a LoadPage event on a one-slot
 * replaying SharedFlow, and dispatch folds AppendPage, PrependPage and Error actions into the held
 * items. setItems replaces the held list while keeping the key, and the companion reduce maps a
 * state's items into a new state of the same kind. Only Data, NewPageProgress, Refreshing and
 * FullData carry items and a key.
 */
package app.paging

import app.history.list.DateHeaderMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Starts from the given Initial state; every change goes through dispatch or setItems, and each of
 * them ends with one write to the state flow.
 */
class Paginator<T>(initial: PageState.Initial<T>) {

    /**
     * StateFlow skips a value equal to the current one, so the equals overrides on the state
     * classes decide whether a transition is seen; Initial and Loading compare by identity, so
     * every fresh instance counts as a change.
     */
    private val mutableState: MutableStateFlow<PageState<T>> = MutableStateFlow(initial)
    val state: StateFlow<PageState<T>> = mutableState

    /**
     * replay = 1 keeps the last event for a collector that subscribes later; tryEmit never
     * suspends and its Boolean result is not checked.
     */
    private val mutableEvents: MutableSharedFlow<Event> = MutableSharedFlow(replay = 1)
    val events: SharedFlow<Event> = mutableEvents

    /**
     * Reads the state once, picks the next state from the action and the current state, and writes
     * it once at the end; any pair not listed in a branch keeps the current state.
     */
    fun dispatch(action: Action) {
        var current = mutableState.value
        when (action) {
            is Action.Start -> {
                // Start requests the first page, with a null key, whatever the current state is.
                mutableEvents.tryEmit(
                    Event.LoadPage(null, action)
                )
                // States with items become Refreshing so the items stay visible while the first
                // page reloads; Loading and EmptyError go back to Initial, and Initial or
                // Refreshing stay as they are.
                current = when {
                    current is PageState.Loading || current is PageState.EmptyError -> PageState.Initial()
                    current is PageState.Data<T> -> PageState.Refreshing(current.key, current.data)
                    current is PageState.NewPageProgress<T> -> PageState.Refreshing(current.key, current.data)
                    current is PageState.FullData<T> -> PageState.Refreshing(current.key, current.data)
                    else -> current
                }
            }

            is Action.Reset -> {
                // Reset also requests the first page, but drops all items: every state except
                // Initial becomes a new Initial, which StateFlow emits because Initial has no
                // equals.
                mutableEvents.tryEmit(
                    Event.LoadPage(null, action)
                )
                current = when {
                    current is PageState.Loading
                            || current is PageState.EmptyError -> PageState.Initial()
                    current is PageState.Data -> PageState.Initial()
                    current is PageState.Refreshing -> PageState.Initial()
                    current is PageState.NewPageProgress -> PageState.Initial()
                    current is PageState.FullData -> PageState.Initial()
                    else -> current
                }
            }

            is Action.Progress -> {
                // Only Data can start a next-page load; NewPageProgress keeps a second request
                // from being sent while one is pending, and FullData marks that no page is left,
                // so Progress does nothing in them.
                current = when {
                    current is PageState.Data -> {
                        // The key stored with Data is sent back as the key for the next page.
                        mutableEvents.tryEmit(
                            Event.LoadPage(current.key, action)
                        )
                        PageState.NewPageProgress(current.key, current.data)
                    }

                    else -> current
                }
            }

            is Action.AppendPage<*> -> {
                // Unchecked cast: the action is generic only in its own T, so the list is taken to
                // hold the paginator's T.
                val data = action.data as List<T>
                val key = action.key
                // The action's key replaces the stored one, so the next Progress asks for the page
                // after this one. Example: Data(k1, [a, b]) with AppendPage(k2, [c]) gives
                // Data(k2, [a, b, c]).
                current = when {
                    current is PageState.Initial<T> -> {
                        // From Initial or Refreshing the page replaces all items; an empty first
                        // page gives Loading rather than Data.
                        if (data.isEmpty()) PageState.Loading() else PageState.Data(key, data)
                    }

                    current is PageState.Refreshing<T> -> {
                        if (data.isEmpty()) PageState.Loading() else PageState.Data(key, data)
                    }

                    current is PageState.Data<T> -> {
                        // An empty page after existing items means the end was reached: FullData
                        // keeps the old items and takes the new key.
                        if (data.isEmpty()) {
                            PageState.FullData(key, current.data)
                        } else {
                            PageState.Data(key, current.data + data)
                        }
                    }

                    // Handled like Data, so any page that arrives during a next-page load ends the
                    // progress state.
                    current is PageState.NewPageProgress<T> ->
                        if (data.isEmpty()) {
                            PageState.FullData(key, current.data)
                        } else {
                            PageState.Data(key, current.data + data)
                        }

                    else -> current
                }
            }

            is Action.PrependPage<*> -> {
                val data = action.data as List<T>
                // The key of a PrependPage is always null, so a state built here from no earlier
                // items carries a null key.
                val key = action.key
                // From Initial or Refreshing the items replace all others, as with AppendPage.
                // Example: Data(k, [c]) with PrependPage([a, b]) gives Data(k, [a, b, c]), keeping
                // k.
                current = when {
                    current is PageState.Initial<T> -> {
                        if (data.isEmpty()) PageState.Loading() else PageState.Data(key, data)
                    }

                    current is PageState.Refreshing<T> -> {
                        if (data.isEmpty()) PageState.Loading() else PageState.Data(key, data)
                    }

                    current is PageState.Data<T> -> {
                        // An empty prepend here builds a Data equal to the current one, so
                        // StateFlow emits nothing.
                        PageState.Data(current.key, data + current.data)
                    }

                    // A prepend during a next-page load keeps the load pending and keeps its key.
                    current is PageState.NewPageProgress<T> -> {
                        PageState.NewPageProgress(current.key, data + current.data)
                    }

                    else -> current
                }
            }

            is Action.Error -> {
                val error = action.error
                // The error event is sent even when the state below does not change.
                mutableEvents.tryEmit(
                    Event.Error(error)
                )
                // With no items the error becomes EmptyError; a failed next-page load falls back
                // to Data carrying the error, from which a later Progress can request again; Data,
                // FullData and EmptyError stay unchanged.
                current = when {
                    current is PageState.Loading || current is PageState.Initial -> PageState.EmptyError(
                        error
                    )

                    // The old items are kept and shown as Data with their key.
                    current is PageState.Refreshing -> PageState.Data(current.key, current.data, null)
                    current is PageState.NewPageProgress -> PageState.Data(current.key, current.data, error)
                    else -> current
                }
            }
        }
        // tryEmit on a MutableStateFlow always succeeds; it sets value, and a value equal to the
        // current one is not emitted again.
        mutableState.tryEmit(current)
    }

    /**
     * NewPageProgress and FullData both become Data, so a pending load and the end marker are
     * dropped; states without items are rebuilt as fresh instances and ignore the items;
     * EmptyError keeps its error.
     */
    fun setItems(items: List<T>) {
        val s = mutableState.value
        val new: PageState<T> = when (s) {
            is PageState.Data<*> -> PageState.Data(s.key, items)
            is PageState.EmptyError -> PageState.EmptyError(s.error)
            is PageState.FullData -> PageState.Data(s.key, items)
            is PageState.Initial -> PageState.Initial()
            is PageState.Loading -> PageState.Loading()
            is PageState.NewPageProgress -> PageState.Data(s.key, items)
            is PageState.Refreshing -> PageState.Refreshing(s.key, items)
        }
        mutableState.tryEmit(new)
    }

    /**
     * hasNoData is true only for Initial, Loading and EmptyError.
     */
    sealed interface PageState<T> {
        val hasNoData: Boolean

        class Initial<T> : PageState<T> {
            override val hasNoData: Boolean
                get() = true
        }

        /**
         * Items stay visible while the first page is requested again; key is the one kept from the
         * state it came from.
         */
        class Refreshing<T>(val key: Any?, val data: List<T>) : PageState<T> {
            override val hasNoData: Boolean
                get() = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Refreshing<*>) return false

                if (key != other.key) return false
                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                var result = key?.hashCode() ?: 0
                result = 31 * result + data.hashCode()
                return result
            }

            override fun toString(): String {
                return "Refreshing(key=$key, data=$data)"
            }
        }

        class Loading<T> : PageState<T> {
            override val hasNoData: Boolean
                get() = true
        }

        /**
         * error is compared with Throwable.equals, which is identity unless the error class
         * overrides it.
         */
        class EmptyError<T>(val error: Throwable) : PageState<T> {
            override val hasNoData: Boolean
                get() = true

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is EmptyError<*>) return false

                if (error != other.error) return false

                return true
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }

            override fun toString(): String {
                return "EmptyError(error=$error)"
            }
        }

        /**
         * A next-page request is pending; key is the one sent with that request.
         */
        class NewPageProgress<T>(val key: Any?, val data: List<T>) : PageState<T> {
            override val hasNoData: Boolean
                get() = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NewPageProgress<*>) return false

                if (key != other.key) return false
                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                var result = key?.hashCode() ?: 0
                result = 31 * result + data.hashCode()
                return result
            }

            override fun toString(): String {
                return "NewPageProgress(key=$key, data=$data)"
            }
        }

        /**
         * error is set when a next-page load failed while items were shown; equals compares key,
         * items and error, so a Data that differs only in its error is still emitted.
         */
        class Data<T>(val key: Any?, val data: List<T>, val error: Throwable? = null) : PageState<T> {

            override val hasNoData: Boolean
                get() = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Data<*>) return false

                if (key != other.key) return false
                if (data != other.data) return false
                if (error != other.error) return false

                return true
            }

            /**
             * Combines the fields with the usual multiplier 31; a null key or error contributes 0.
             */
            override fun hashCode(): Int {
                var result = key?.hashCode() ?: 0
                result = 31 * result + data.hashCode()
                result = 31 * result + (error?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Data(key=$key, data=$data, error=$error)"
            }
        }


        /**
         * The last page came back empty; Progress, AppendPage, PrependPage and Error leave it
         * unchanged, so only Start, Reset or setItems move out of it.
         */
        class FullData<T>(val key: Any?, val data: List<T>) : PageState<T> {
            override val hasNoData: Boolean
                get() = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FullData<*>) return false

                if (key != other.key) return false
                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                var result = key?.hashCode() ?: 0
                result = 31 * result + data.hashCode()
                return result
            }

            override fun toString(): String {
                return "FullData(key=$key, data=$data)"
            }
        }
    }

    companion object {
        // Passes the items of a state through the loader, keeping its key and error.
        suspend fun <T> reduce(state: PageState<T>, loader: DateHeaderMapper): PageState<T?> {
            // The state kind never changes; Initial, Loading and EmptyError hold no items and are
            // only rebuilt with the T? type, EmptyError with the same error.
            return when (state) {
                is PageState.Data<T> -> {
                    val data = loader.invoke(state.data)
                    PageState.Data(state.key, data, state.error)
                }

                is PageState.FullData<T> -> {
                    val data = loader.invoke(state.data)
                    PageState.FullData(state.key, data)
                }

                is PageState.NewPageProgress<T> -> {
                    val data = loader.invoke(state.data)
                    PageState.NewPageProgress(state.key, data)
                }

                is PageState.Refreshing<T> -> {
                    val data = loader.invoke(state.data)
                    PageState.Refreshing(state.key, data)
                }

                is PageState.EmptyError<T> -> PageState.EmptyError(state.error)
                is PageState.Loading<*> -> PageState.Loading()
                is PageState.Initial<*> -> PageState.Initial()
            }
        }
    }

    /**
     * Start and Reset request the first page, Progress requests the next one, and the page actions
     * and Error feed results into dispatch.
     */
    sealed interface Action {

        object Start : Action

        object Reset : Action

        object Progress : Action

        class PrependPage<T>(val data: List<T>) : Action {
            /**
             * Fixed at null, so equality and hash depend on data alone.
             */
            val key: Any? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PrependPage<*>) return false

                if (key != other.key) return false
                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                var result = key?.hashCode() ?: 0
                result = 31 * result + data.hashCode()
                return result
            }

            override fun toString(): String {
                return "PrependPage(key=$key, data=$data)"
            }
        }

        /**
         * key is stored as the key for the page after this one; a null key is stored as is.
         */
        class AppendPage<T>(val key: Any?, val data: List<T>) : Action {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AppendPage<*>) return false

                if (key != other.key) return false
                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                var result = key?.hashCode() ?: 0
                result = 31 * result + data.hashCode()
                return result
            }

            override fun toString(): String {
                return "AppendPage(key=$key, data=$data)"
            }
        }

        class Error(val error: Throwable) : Action {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Error) return false

                if (error != other.error) return false

                return true
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }

            override fun toString(): String {
                return "PageError(error=$error)"
            }
        }
    }

    sealed interface Event {
        /**
         * key is null for a first-page request and otherwise the key stored with Data; fromAction
         * tells a Start request from a Reset or a Progress one.
         */
        class LoadPage(val key: Any?, val fromAction: Action) : Event {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoadPage) return false

                if (key != other.key) return false
                if (fromAction != other.fromAction) return false

                return true
            }

            override fun hashCode(): Int {
                var result = key?.hashCode() ?: 0
                result = 31 * result + fromAction.hashCode()
                return result
            }

            override fun toString(): String {
                return "LoadPage(key=$key, fromAction=$fromAction)"
            }
        }

        /**
         * Carries the same Throwable as the Error action that produced it.
         */
        class Error(val error: Throwable) : Event {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Error) return false

                if (error != other.error) return false

                return true
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }

            override fun toString(): String {
                return "Error(error=$error)"
            }
        }
    }
}
