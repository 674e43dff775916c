package app.slippage;

import io.lanrerex.android.feature.swap.impl.settings.CustomSlippageFragment;

/**
 * Injection entry point for CustomSlippageFragment; its Hilt base casts the component to it.
 */
public interface CustomSlippageInjector {
    void inject(CustomSlippageFragment fragment);
}
