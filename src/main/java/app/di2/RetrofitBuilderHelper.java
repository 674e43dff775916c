package app.di2;

import rest.ApiClient;
import rest.BodyConverter;

public final class RetrofitBuilderHelper {
    /**
     * Sets the base URL and converter, then builds; the converter may already be present.
     */
    public static ApiClient build(ApiClient.Builder builder, String baseUrl, BodyConverter.Factory converterFactory) {
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(converterFactory);
        return builder.build();
    }
}
