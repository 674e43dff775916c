/*
 * Builds the composite analytics object from the application context and the meta-info provider,
 * creating a new instance on every call.
 */
package app.di2

import android.content.Context
import io.lanrerex.android.analytics.CompositeAnalytics
import network.info.AnalyticsMetaInfoProvider

object AnalyticsModule {
    fun provideAnalytics(
        context: Context,
        analyticsMetaInfoProvider: AnalyticsMetaInfoProvider,
    ): CompositeAnalytics {
        // Analytics gets network info for event metadata.
        return CompositeAnalytics(context,
            analyticsMetaInfoProvider)
    }
}
