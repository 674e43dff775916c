package fragmentdialog

/**
 * How a screen shows that a job is running.
 */
enum class LoadingViewerType {
    DIALOG,
}
