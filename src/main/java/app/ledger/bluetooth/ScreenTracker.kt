package app.ledger.bluetooth

import io.lanrerex.android.analytics.AnalyticsEvent

/** The screen from which the Ledger flow was started, handed on when the device is reconnected. */
class ScreenTracker(val screen: AnalyticsEvent.Screen)
