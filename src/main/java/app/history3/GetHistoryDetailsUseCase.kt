package app.history3

import history.HistoryDetails

interface GetHistoryDetailsUseCase {
    /**
     * Input for loading one history event. hash may be absent.
     */
    data class HistoryDetailsUseCaseRequest(
        val chainId: Int,
        val walletAddress: String,
        val eventId: String,
        val hash: String?,
        val isExpanded: Boolean
    )

    /**
     * The event's details; the last loaded ones again unless [forceRefresh].
     */
    suspend fun getDetails(request: HistoryDetailsUseCaseRequest, forceRefresh: Boolean): HistoryDetails
}
