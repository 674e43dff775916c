/*
 * Contract that a component implements to inject an EditBookmarksDialog on first attach.
 */
package app.web3.bookmark;

import io.lanrerex.android.presentation.ui.web3.catalog.EditBookmarksDialog;

public interface EditBookmarksInjector {
    void injectEditBookmarksDialog(EditBookmarksDialog editBookmarksDialog);

}
