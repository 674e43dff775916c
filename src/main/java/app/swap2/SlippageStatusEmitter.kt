/*
 * Emits the gas mode's name in lower case as the label.
 */
package app.swap2

import app.settings4.GasSettingsMode
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitSlippageStatus(state: GasSettingsMode): Unit = emit(state.name.lowercase())
