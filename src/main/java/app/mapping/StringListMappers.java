/*
 * Groups three Codec instances that convert between List<String> and String. The class only stores
 * them and runs no conversion itself.
 */
package app.mapping;

import app.db.transaction.Codec;

import java.util.List;

public final class StringListMappers {
    public final Codec<List<String>, String> first;
    public final Codec<List<String>, String> second;
    public final Codec<List<String>, String> third;

    public StringListMappers(Codec<List<String>, String> first, Codec<List<String>, String> second, Codec<List<String>, String> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
