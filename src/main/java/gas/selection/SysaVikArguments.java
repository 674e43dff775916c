package gas.selection;

import scope.GasScope;

/**
 * Supplies the gas scope and chain id that gas selection works against.
 */
public interface SysaVikArguments {
    GasScope getScope();

    int getChainId();
}
