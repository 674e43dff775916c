/*
 * Getter and setter pairs for three long values: count, first, last; plus clear.
 */
package app.counters;

public interface CounterStore {
    void clear();

    long getCount();

    long getFirst();

    long getLast();

    void setCount(long count);

    void setFirst(long first);

    void setLast(long last);
}
