/*
 * Builds a kotlinx Json instance that starts from Json.Default and applies JsonCodecSetup as its
 * builder action.
 */
package app.di2;


import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonCodecModule {
    public static Json provide(NetworkModule instance) {
        instance.getClass();
        return JsonKt.Json(Json.Default, JsonCodecSetup.INSTANCE);
    }
}
