/*
 * Adapts an EventConsumer to a Kotlin Function1: it casts the argument to Event, passes it on and
 * returns Unit; a non-Event argument throws ClassCastException.
 */
package data.dao;

import events.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;



public final class ConsumerAdapter implements Function1 {
    public final EventConsumer target;

    public ConsumerAdapter(EventConsumer target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Event event = (Event) obj;
        this.target.consume(event);
        return Unit.INSTANCE;
    }
}
