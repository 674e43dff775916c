package app.history3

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
}
