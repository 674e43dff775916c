/*
 * Injection contract that the component is cast to for SeedPhraseFragment.
 */
package app.ui.seed;

import io.lanrerex.android.presentation.ui.settings.seed.SeedPhraseFragment;

public interface SeedPhraseInjector {
  void inject(SeedPhraseFragment seedPhraseFragment);
}
