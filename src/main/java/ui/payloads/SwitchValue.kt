package ui.payloads

/** The payload of a switch row whose checked state changed: the row updates only its switch. */
data class SwitchValue(val isChecked: Boolean)
