package io.lanrerex.android.feature.history.impl.details

/**
 * The header and content load independently, so each carries its own Loading and Error states.
 */
class HistoryDetailsState(
    val header: HeaderState,
    val content: ContentState,
) {

    sealed interface HeaderState {
        data class Data(
            val title: String,
            val status: String,
            val statusTitle: String?,
            val timestampMs: Long?,
            val isMenuVisible: Boolean,
        ) : HeaderState

        data object Error : HeaderState

        data object Loading : HeaderState
    }

    sealed interface ContentState {
        class ContentItems(
            val items: List<Any>,
            val title: String?,
            val subtitle: String?,
            val isRefreshing: Boolean,
            val isEmpty: Boolean,
        ) : ContentState

        data object Error : ContentState

        data object Loading : ContentState
    }

    companion object {
        /**
         * Initial state before any data arrives, with both sections still loading.
         */
        val DEFAULT =
            HistoryDetailsState(
                header = HeaderState.Loading,
                content = ContentState.Loading,
            )
    }
}
