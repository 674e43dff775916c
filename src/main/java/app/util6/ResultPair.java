/*
 * Holds two Codec instances, one typed over List<String> and String and one over Map<String,
 * String> and String. Both fields are final and set only by the constructor.
 */
package app.util6;

import app.db.transaction.Codec;

import java.util.List;
import java.util.Map;

public final class ResultPair {
    public final Codec<List<String>, String> listValue;
    public final Codec<Map<String, String>, String> mapValue;

    public ResultPair(Codec<List<String>, String> listValue, Codec<Map<String, String>, String> mapValue) {
        this.listValue = listValue;
        this.mapValue = mapValue;
    }
}
