package terms;

import io.lanrerex.android.feature.terms.impl.CommonTermsFragment;

/**
 * Injects dependencies into the concrete CommonTermsFragment.
 */
public interface TermsInjector {
  void injectCommonTermsFragment(CommonTermsFragment commonTermsFragment);
}
