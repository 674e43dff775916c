package app.swap2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

/**
 * Emits token presets for the holder's address, skipping null values from the repository.
 */
suspend fun FlowCollector<Any>.collectPresetsQuery(viewModel: PresetsQueryViewModel, holder: PresetsQueryHolder) {
    val presetSource = viewModel.repository
        .observeTokens(presetQuery = holder.address , avoidPresetAddresses = true)
        .filterNotNull()

    emitAll(presetSource)
}
