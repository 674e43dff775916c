/*
 * Contract for comparing an item with a newer one and describing what changed.
 */
package app.diff;

public interface ItemDiffer {

    boolean areItemTheSame(Object newItem);

    boolean areContentsTheSame(Object newItem);

    Object getChangePayload(Object newItem);
}
