/*
 * Parser decorator that delegates parsing of the stream to the wrapped parser and then may replace
 * the result with the result's own transform.
 */
package app.media.source;

import android.net.Uri;

import java.io.IOException;
import java.util.List;

import common.StreamKey;

import datasource.DataSourceInputStream;

import upstream.ParsingLoadable;

public final class TransformingParser<T extends ListTransformer<T>> implements ParsingLoadable.Parser<T> {

    public final ParsingLoadable.Parser<? extends T> parser;
    public final List<StreamKey> effects;

    public TransformingParser(ParsingLoadable.Parser<? extends T> parser, List<StreamKey> effects) {
        this.parser = parser;
        this.effects = effects;
    }


    @Override
    public final T parse(Uri uri, DataSourceInputStream input) throws IOException {
        T result =  parser.parse(uri, input);

        // A null or empty key list returns the parsed result unchanged, so transform only runs
        // when at least one key was supplied.
        if (effects != null && !effects.isEmpty()) {
            return result.transform(effects);
        }
        return result;
    }
}
