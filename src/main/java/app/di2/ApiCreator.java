package app.di2;

import retrofit2.Retrofit;

/**
 * Creates a Retrofit service after the null checks generated providers make on their arguments.
 */
public final class ApiCreator {
    public static <T> T create(NetworkModule instance, Retrofit retrofit, String retrofitName, Class<T> service, String resultName) {
        instance.getClass();
        if (retrofit == null) {
            throw new NullPointerException(retrofitName);
        }
        T api = retrofit.create(service);
        if (api == null) {
            throw new NullPointerException(resultName);
        }
        return api;
    }
}
