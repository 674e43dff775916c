/*
 * Builds a T from a list of StreamKey values; TransformingParser calls it on parsed results.
 */
package app.media.source;

import java.util.List;

import com.google.android.exoplayer2.offline.StreamKey;

public interface ListTransformer<T> {

    T transform(List<StreamKey> filters);
}
