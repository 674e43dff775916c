/*
 * Holds one fixed string. Each create() call builds a new ProvidedValue through
 * ProvidedValue.Builder with that string set, so repeated calls carry the same value.
 */
package app.provider;

import value.ProvidedValue;

public final class StringValueProvider implements ValueProvider {
    public final String value;

    public StringValueProvider(String str) {
        this.value = str;
    }

    @Override // app.provider.ValueProvider
    public final ProvidedValue create() {
        ProvidedValue.Builder builder = new ProvidedValue.Builder();
        builder.set(this.value);
        return builder.build();
    }
}
