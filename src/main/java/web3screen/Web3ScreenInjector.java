package web3screen;

import io.lanrerex.android.presentation.ui.web3.catalog.news.list.NewsFragment;

/**
 * Component entry point used by the news list's base to inject the news list screen.
 */
public interface Web3ScreenInjector {
    void injectNewsFragment(NewsFragment newsFragment);
}
