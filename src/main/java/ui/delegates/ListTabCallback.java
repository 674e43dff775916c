/*
 * Callback invoked with one NftItem to bind.
 */
package ui.delegates;

public interface ListTabCallback {
    void bindItem(NftItem item);
}
