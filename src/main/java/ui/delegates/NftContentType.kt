package ui.delegates

/**
 * What an NFT's content is, which decides how its details show it: a still or animated picture,
 * a video or a sound that plays, or a 3D model.
 */
enum class NftContentType {
    IMAGE,
    GIF,
    ANIMATION,
    VIDEO,
    AUDIO,
    MUSIC,
    MODEL_3D,
}
