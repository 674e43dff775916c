package app.analytics2

import app.tokens.PopularTokenRepositoryImpl

internal class PollingViewModel2Job(
    private val viewModel: PollingViewModel
) {
    /**
     * Throws ClassCastException if the repository is any other implementation.
     */
    suspend fun run() {
        (viewModel.tokenStatsRepository as PopularTokenRepositoryImpl).fetch()
    }
}
