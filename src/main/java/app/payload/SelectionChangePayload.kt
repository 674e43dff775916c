package app.payload

/**
 * Change payload of a list item whose selection changed; [selected] is the new state.
 */
class SelectionChangePayload(val selected: Boolean)
