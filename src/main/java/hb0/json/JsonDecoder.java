package hb0.json;

import kotlinx.serialization.json.JsonElement;

/**
 * Joins the single-value and composite decoder roles and adds access to the JSON element and its
 * Json instance.
 */
public interface JsonDecoder extends codec.Decoder, codec.CompositeDecoder {
    JsonElement asJsonElement();

    Json getJson();
}
