package app.tokendetails

/**
 * Where the token details chart stands: loading, shown, nothing to show, or failed.
 */
enum class LoadState {
    Loading,
    Default,
    NoData,
    Error,
}
