/*
 * Holds a details screen's state as two parts, header and content, each of which is loading,
 * failed or filled in on its own. DEFAULT starts both parts in loading.
 */
package io.lanrerex.android.feature.history.impl.details

class HistoryDetailsState(
    val header: HeaderState,
    val content: ContentState,
) {

    sealed interface HeaderState {
        data class HeaderData(
            val title: String,
            val status: String,
            val statusTitle: String?,
            val timestampMs: Long?,
            val isTransaction: Boolean,
        ) : HeaderState

        data object HeaderError : HeaderState

        data object HeaderLoading : HeaderState
    }

    /**
     * ContentItems is a plain class, not a data class, so two instances with equal rows and flags
     * still compare unequal.
     */
    sealed interface ContentState {
        /**
         * The rows, the titles of the two buttons (null: hidden) and whether cancel and speed up
         * are offered.
         */
        class ContentItems(
            val items: List<Any>,
            val viewOnTitle: String?,
            val repeatTitle: String?,
            val canCancel: Boolean,
            val canSpeedUp: Boolean,
        ) : ContentState

        data object ErrorContent : ContentState

        data object LoadingContent : ContentState
    }

    companion object {
        val DEFAULT =
            HistoryDetailsState(
                header = HeaderState.HeaderLoading,
                content = ContentState.LoadingContent,
            )
    }
}
