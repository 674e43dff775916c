package app.web3.browser

/** What the browser's title icon says about the page shown: its domain check and its scheme. */
enum class Web3BrowserSiteSafetyState {
    UNKNOWN,
    CHECKING,
    MALICIOUS,
    HTTPS,
    HTTP,
}
