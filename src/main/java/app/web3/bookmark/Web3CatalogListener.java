/*
 * Callbacks from the Web3 catalog list for bookmark toggling, menu selection and per-item hide,
 * pin, share and tap actions.
 */
package app.web3.bookmark;

import ui.listing.ImageTitleItem;
import popup.OptionsMenuPopup;

public interface Web3CatalogListener {
    void onBookmarkToggled(ImageTitleItem bookmark);
    void onCatalogItemSelected(OptionsMenuPopup menuAction);
    void onItemHidden(ImageTitleItem bookmark);
    void onItemPinned(ImageTitleItem bookmark);
    void onItemShared(ImageTitleItem bookmark);
    void onItemTapped(ImageTitleItem bookmark);
}
