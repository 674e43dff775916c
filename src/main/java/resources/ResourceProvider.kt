package resources

import android.content.Context

/**
 * The app's resources, as the history's scam filters view model takes them (written from that one
 * caller, which keeps it and reads nothing from it yet).
 */
class ResourceProvider(val context: Context)
