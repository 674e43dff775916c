package fragmentdialog

/**
 * Loading state of the job [jobId]: with a [message] the job started, without one it ended.
 */
class LoadingState(
    val jobId: Int,
    val message: LoadingMessage? = null,
) {
    val id: Int get() = jobId

    /**
     * Null when the job ended, so the viewer for [id] is to be closed.
     */
    val type: LoadingViewerType? get() = message?.type

    val delayMs: Long get() = message?.delayMs ?: 0L
}
