/*
 * Receives add, remove and update events for items keyed by chain id and address, plus clear and
 * finish signals.
 */
package app.logging;

public interface TokenChangeCallbacks {

    void onItemAdded(int chainID, String address);

    void onItemRemoved(int chainID, String address);

    void onItemUpdated(int chainID, String address, boolean isSingle);

    void onCleared();

    void onFinished();
}
