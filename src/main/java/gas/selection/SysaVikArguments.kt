package gas.selection

import app.gas.GasScope

/**
 * Supplies the gas scope and chain id that gas selection works against.
 */
interface SysaVikArguments {
    val scope: GasScope

    val chainId: Int
}
