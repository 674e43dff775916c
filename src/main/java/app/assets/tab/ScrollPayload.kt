package app.assets.tab

/** A tab's partial bind that scrolls its list to [position], smoothly when [smooth]. */
data class ScrollPayload(val position: Int, val smooth: Boolean)
