package gas.selection;

import app.gas.GasScope;

/**
 * Supplies the gas scope and chain id that gas selection works against.
 */
public interface SysaVikArguments {
    GasScope getScope();

    int getChainId();
}
