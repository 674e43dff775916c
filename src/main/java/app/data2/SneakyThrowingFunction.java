package app.data2;

import datastore.CheckedException;
import datastore.ThrowingFunction;

/**
 * Rethrows a checked exception without wrapping, so callers see the original type and stack.
 */
public final class SneakyThrowingFunction<T> implements ThrowingFunction<T> {
	@Override
	public final Object invoke(CheckedException exception) {
		//noinspection ProhibitedExceptionThrown
		return sneakyRethrow(exception);
	}

	// Throws the given exception without declaring it as checked.
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws E {
		// The cast to E is erased, so no cast check happens and the checked exception escapes
		// undeclared.
		throw (E) thrown;
	}
}
