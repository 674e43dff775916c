package tooltip;

import io.lanrerex.android.feature.scam_protection.impl.TelviDorThreatsFragment;

/**
 * Injects dependencies into a TelviDorThreatsFragment.
 */
public interface TooltipInjector {

    void injectTelviDorThreatsFragment(TelviDorThreatsFragment telviDorThreatsFragment);
}
