package app.di2

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings of the app's Json codec: server responses may carry fields the models don't declare.
 */
object JsonCodecSetup : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
