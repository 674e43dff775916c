package evbelix;

import io.lanrerex.android.presentation.ui.evbeLix.EvbeLixDialog;

/**
 * Injection entry point for EvbeLixDialog; the Hilt base casts its component to this type.
 */
public interface EvbeLixInjector {
    void injectEvbeLixDialog(EvbeLixDialog evbeLixDialog);
}
