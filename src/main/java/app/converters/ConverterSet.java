/*
 * Groups three codecs between a list of strings and one string, named encoder, decoder and
 * validator, so they are passed as one value.
 */
package app.converters;

import java.util.List;

import app.db.transaction.Codec;

public final class ConverterSet {
    public final Codec<List<String>, String> encoder, decoder, validator;

    public ConverterSet(Codec<List<String>, String> encoder, Codec<List<String>, String> decoder, Codec<List<String>, String> validator) {
        this.encoder = encoder;
        this.decoder = decoder;
        this.validator = validator;
    }
}
