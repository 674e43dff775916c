/*
 * Notifies listeners that a game finished: invoke casts each listener to Notifiable and calls
 * onGameComplete, and the constructor arguments are dropped. Two static helpers join three strings
 * and add two key/value entries to a list in order.
 */
package app.result;

import app.orders.Entry;
import app.orders.EntryList;

import events.Notifiable;

import listeners.ListenerSet;

public final class DispatchCallback implements ListenerSet.Event {
    // The arguments are not kept.
    public DispatchCallback(Notifiable.Event event, Exception error) {}

    public static StringBuilder appendAll(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static void addEntries(Entry.Key firstKey, Entry.Value firstValue, EntryList list, Entry.Key secondKey, Entry.Value secondValue) {
        list.add(Entry.of(firstKey, firstValue));
        list.add(Entry.of(secondKey, secondValue));
    }

    @Override // ListenerSet.Event
    public void invoke(Object listener) {
        ((Notifiable) listener).onGameComplete();
    }
}
