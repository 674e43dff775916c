package fragmentdialog

/**
 * Asks the screen to show a loading viewer of [type] once a job has run for [delayMs].
 */
class LoadingMessage(
    val type: LoadingViewerType = LoadingViewerType.DIALOG,
    val delayMs: Long = 0L,
)
