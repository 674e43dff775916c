package tokenprice;

import io.lanrerex.android.feature.gas.impl.txcost.SysaVikWithTxCostFragment;

/**
 * Injects dependencies into a SysaVikWithTxCostFragment.
 */
public interface TokenPriceInjector {

    void injectSysaVikWithTxCostFragment(SysaVikWithTxCostFragment sysaVikWithTxCostFragment);
}
