/*
 * A kotlinx.serialization decoder, single and composite, that also exposes its input as a
 * JsonElement and its Json instance.
 */
package hb0.json;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public interface JsonDecoder extends Decoder, CompositeDecoder {
    JsonElement asJsonElement();

    Json getJson();
}
