/*
 * Hands out the asset manager of whichever context is passed.
 */
package app.di2

import android.content.Context
import android.content.res.AssetManager

object AssetsModule {
    fun provideAssetManager(context: Context): AssetManager {
        return context.assets
    }
}
