/*
 * Finishes a Retrofit builder by setting the base URL and adding the converter factory, then
 * builds it; the caller's builder is mutated.
 */
package app.di2;

import retrofit2.Retrofit;
import retrofit2.Converter;

public final class RetrofitBuilderHelper {
    public static Retrofit build(Retrofit.Builder builder, String baseUrl, Converter.Factory converterFactory) {
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(converterFactory);
        return builder.build();
    }
}
