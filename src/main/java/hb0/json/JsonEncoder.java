/*
 * A single and composite kotlinx.serialization encoder that also exposes its Json instance.
 */
package hb0.json;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;

public interface JsonEncoder extends Encoder, CompositeEncoder {
    Json getJson();
}
