/*
 * Holds a status code and a tag, with a payload set later; getJson returns the payload only when
 * it is a JSONObject, and otherwise returns a new empty one.
 */
package app.json;

import org.json.JSONObject;

public final class JsonHolder {

    public final int status;
    public Object payload;
    public final String tag;

    public JsonHolder(int status, String tag) {
        this.status = status;
        this.tag = tag;
    }

    public final JSONObject getJson() {
        if (payload instanceof JSONObject) {
            return (JSONObject) payload;
        }
        return new JSONObject();
    }
}
