package app.datastore.core;

import java.util.ArrayList;

import kotlin.ResultKt;

/**
 * Static helper used from coroutine code after a step resumes.
 */
public final class ArrayListFactory {
    // Rethrows a failed result, otherwise returns a new empty list.
    public static ArrayList newEmptyList(Object value) {
        // A failure result is rethrown here, so no list is built then.
        ResultKt.throwOnFailure(value);
        return new ArrayList();
    }
}
