/*
 * Declares a single factory method that produces a ProvidedValue on demand.
 */
package app.provider;

import value.ProvidedValue;

public interface ValueProvider {
    ProvidedValue create();
}
