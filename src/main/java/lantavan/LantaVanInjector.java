package lantavan;

import io.lanrerex.android.feature.history.impl.list.scam.LantaVanFiltersBottomSheet;

/**
 * Injection entry point for LantaVanFiltersBottomSheet (AppComponentBase lists it, FragmentInjectorImpl
 * implements it); the Hilt base casts its component to this type.
 */
public interface LantaVanInjector {
    void injectLantaVanFiltersBottomSheet(LantaVanFiltersBottomSheet lantaVanFiltersBottomSheet);
}
