/*
 * Cast from the fragment's component and called once on first attach to inject.
 */
package portfolio.ui;

import io.lanrerex.android.feature.portfolio.impl.PortfolioFragment;

public interface PortfolioFragmentInjector {
    void injectPortfolioFragment(PortfolioFragment portfolioFragment);
}
