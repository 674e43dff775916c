package addressbook.create

/**
 * Emits false into the view model's isSaving flow, clearing the saving state.
 */
internal suspend fun EditContactViewModel.onEditName() {
    isSaving.emit(false)
}
