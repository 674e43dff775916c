package app.slippage;

import io.lanrerex.android.feature.swap.impl.settings.SlippageOptionsFragment;

/**
 * Injection entry point for SlippageOptionsFragment; its Hilt base casts the component to it.
 */
public interface SlippageOptionsInjector {
    void inject(SlippageOptionsFragment fragment);
}
