package app.ntp;

import app.counters.CounterStore;
import app.counters.RangeSource;

import storage.CounterStorage;

import clock.RangeSourceImpl;
import kotlin.Unit;


public final class TimeCacheImpl implements TimeCache {
    public final CounterStore storage;

    public final RangeSource source;

    public TimeCacheImpl(CounterStorage counterStore, RangeSourceImpl rangeSource) {
        this.storage = counterStore;
        this.source = rangeSource;
    }

    @Override
    public final void clear() {
        // Locked so clear cannot run between the three writes in save.
        synchronized (this) {
            this.storage.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void save(TimeSync.Snapshot snapshot) {
        // The three fields are written under one lock so a concurrent save or clear cannot
        // interleave; get takes the same lock so it reads a consistent set.
        synchronized (this) {
            this.storage.setCount(snapshot.count);
            this.storage.setFirst(snapshot.first);
            this.storage.setLast(snapshot.last);
            Unit unit = Unit.INSTANCE;
        }
    }


    @Override
    public final TimeSync.Snapshot get() {
        long count, first, last;
        synchronized (this) {
            count = this.storage.getCount();
            first = this.storage.getFirst();
            last = this.storage.getLast();
        }
        // A zero first value means nothing has been stored
        if (first == 0) {
            return null;
        }
        // The stored range source is attached to every snapshot returned.
        return new TimeSync.Snapshot(count, first, last, this.source);
    }
}
