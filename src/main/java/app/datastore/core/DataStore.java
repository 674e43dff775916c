package app.datastore.core;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Store of a single value of type T, read as a flow and changed by transforms.
 */
public interface DataStore<T> {
    Flow<T> getData();

    /**
     * Updates the stored data with the given transform.
     *
     * @param transform function that maps the current value to the new value.
     */
    Object updateData(Function2<? super T, ? super Continuation<? super T>, ? extends Object> transform, Continuation<? super T> losParametros);
}
