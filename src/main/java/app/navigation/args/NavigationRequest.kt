package app.navigation.args

import io.lanrerex.android.presentation.base.NavDirectionsImpl

/** The plain action-id directions, as the view models name them. */
typealias NavigationRequest = NavDirectionsImpl
