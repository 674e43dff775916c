/*
 * Exposes a stream source as a Reactive Streams Publisher and a Flow by forwarding each subscribe
 * call unchanged to the wrapped source.
 */
package app.flow;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import reactive.Flow;
import source.Source;
import streams.StreamSource;

public final class PublisherAdapter<T> implements Flow<T>, Publisher<T> {
    public final Source<T> source;

    public PublisherAdapter(StreamSource source) {
        this.source = source;
    }

    @Override
    public final void subscribe(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
