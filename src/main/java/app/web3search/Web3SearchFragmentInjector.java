/*
 * Cast target of generatedComponent in Web3SearchFragmentBase, used for one-time injection.
 */
package app.web3search;

import io.lanrerex.android.presentation.ui.web3.search.Web3SearchFragment;

public interface Web3SearchFragmentInjector {
  void injectWeb3SearchFragment(Web3SearchFragment web3SearchFragment);
}
