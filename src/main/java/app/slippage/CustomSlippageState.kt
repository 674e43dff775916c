/*
 * Immutable UI state: button enablement and style, plus nullable warning and error texts.
 */
package app.slippage

data class CustomSlippageState(
    val isButtonEnabled: Boolean,
    val warningMessage: String?,
    val errorMessage: String?,
    val buttonStyle: Int
)
