/*
 * A BaseViewModel that only holds a public AnalyticsTracker.
 */
package app.derivation

import app.base.BaseViewModel
import io.lanrerex.android.analytics.AnalyticsTracker

class AnalyticsViewModel(
    val analytics: AnalyticsTracker
) : BaseViewModel()
