/*
 * Orders SessionItem objects by their topic field through ComparatorUtils.compareValues; any other
 * element type fails the cast with ClassCastException.
 */
package app.sign;

import app.ntp.ComparatorUtils;

import java.util.Comparator;

import s70.SessionItem;

public final class SessionTopicComparator<T> implements Comparator {
  @Override
  public final int compare(Object t, Object t2) {
    return ComparatorUtils.compareValues(((SessionItem) t).topic, ((SessionItem) t2).topic);
  }
}
