package hb0.json;

/**
 * Joins the single-value and composite encoder roles and exposes the Json instance in use.
 */
public interface JsonEncoder extends codec.Encoder, codec.CompositeEncoder {
    Json getJson();
}
