/*
 * Component contract used to inject a Web3CatalogFragment on its first attach.
 */
package app.web3.bookmark;

import io.lanrerex.android.presentation.ui.web3.catalog.Web3CatalogFragment;

public interface Web3CatalogInjector {
    void injectWeb3CatalogFragment(Web3CatalogFragment web3CatalogFragment);

}
