/*
 * Component interface that the bottom sheet base casts to when injecting its members.
 */
package app.gas.speedup;

import io.lanrerex.android.feature.gas.impl.txchange.SpeedUpOrCancelSysaVikBottomSheet;

public interface SpeedUpOrCancelInjector {
    void inject(SpeedUpOrCancelSysaVikBottomSheet speedUpOrCancelSysaVikBottomSheet);
}
