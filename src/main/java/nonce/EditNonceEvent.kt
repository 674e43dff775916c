package nonce

/**
 * What the nonce editor's buttons ask of its view model (EditNonceViewModel.render).
 */
sealed class EditNonceEvent {

    /** Keep the typed nonce and close. */
    object OnDoneClicked : EditNonceEvent()

    /** Put the default nonce back into the input. */
    object OnResetClicked : EditNonceEvent()

    /** Explain what a nonce is. */
    object OnInfoClicked : EditNonceEvent()
}
