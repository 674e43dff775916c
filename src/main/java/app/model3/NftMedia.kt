package app.model3

import ui.delegates.NftContentType
import java.util.Locale

/**
 * What an NFT's content is, read from the extension of its animation URL (a video, a sound or a
 * 3D model) or of its picture (a GIF); any other NFT is a still picture.
 */
object NftMedia {
    fun contentTypeOf(asset: NftAsset): NftContentType {
        val animation = extension(asset.animationUrl ?: asset.animationOriginalUrl)
        return when {
            animation in setOf("mp4", "webm", "mov", "m4v") -> NftContentType.VIDEO
            animation in setOf("mp3", "wav", "ogg", "flac", "m4a") -> NftContentType.MUSIC
            animation in setOf("glb", "gltf") -> NftContentType.MODEL_3D
            extension(asset.imageOriginalUrl ?: asset.imageUrl) == "gif" -> NftContentType.GIF
            else -> NftContentType.IMAGE
        }
    }

    private fun extension(url: String?): String? =
        url?.substringBefore('?')?.substringAfterLast('/')?.substringAfterLast('.', "")?.lowercase(Locale.ROOT)
}
