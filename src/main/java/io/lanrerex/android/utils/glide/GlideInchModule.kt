/*
 * Registers Glide components so SVG input streams decode to SizedSvg and are transcoded to
 * BitmapDrawable. It also makes ImageUrlModel values load as InputStreams through the
 * application's image client, which can then reach the SVG decoder.
 */
package io.lanrerex.android.utils.glide

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import app.svg.SizedSvg
import app.svg.SvgDecoder
import app.svg.SvgDrawableTranscoder
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import imageloader.ImageClientProvider
import imageloader.ImageUrlLoaderFactory
import imageloader.ImageUrlModel

@GlideModule
class GlideInchModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val applicationContext = context.applicationContext
        // Appending adds the decoder after existing InputStream decoders rather than ahead of
        // them.
        registry.append(
            InputStream::class.java,
            SizedSvg::class.java,
            SvgDecoder(applicationContext)
        )
        // Lets a decoded SizedSvg be delivered where a BitmapDrawable is requested.
        registry.register(
            SizedSvg::class.java,
            BitmapDrawable::class.java,
            SvgDrawableTranscoder(context.applicationContext)
        )

        // load image urls through the application's image client
        val client = (context as ImageClientProvider).imageClient()
        // The cast above requires the context passed in to implement ImageClientProvider, or it
        // throws.
        registry.append(
            ImageUrlModel::class.java,
            InputStream::class.java,
            ImageUrlLoaderFactory(client)
        )
    }
}
