package app.datastore.core;

import java.io.FileInputStream;
import java.io.IOException;

import kotlin.Unit;

/**
 * @param <T> Tipo del objeto que se debe leer.
 */
public interface Serializer<T> {
    n2.a_2 getDefaultValue();

    n2.a_2 readFrom(FileInputStream inputStream);

    /**
     * Writes obj to the stream; may throw IOException on failure.
     */
    Unit writeTo(Object obj, SingleProcessDataStore.UncloseableOutputStream outputStream) throws IOException;
}
