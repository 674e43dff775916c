package app.di2;

import di.Provider;

import json.JsonCodec;
import json.JsonCodecs;

public final class JsonModule2 implements Provider {
    /**
     * Codec configured by JsonCodecSetup.
     */
    public static JsonCodec provide(NetworkModule instance) {
        instance.getClass();
        return JsonCodecs.create(JsonCodecSetup.INSTANCE);
    }
}
