package diff

/** The picker's single-item page committed: the same steps as the message page's. */
typealias TokenDiffRunnable = callbacks.TokenPickerHolderRunnable
