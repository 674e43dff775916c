/*
 * Groups unrelated helpers: a string join onto a caller's builder, a matcher for four id values, a
 * list mapper, and a JSON reader that builds a result from a filename and base64 contents.
 */
package app.util;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StringUtils implements s.a_2, i8.g_2.a_2, dj.a_2.a_3 {
    /**
     * Appends to the given builder and returns its whole content, so earlier text stays: a builder
     * holding a, given b and c, returns abc, and the builder keeps abc.
     */
    public static String concatStrings(StringBuilder stringBuilder, String first, String second) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    // Matches the frame ids COMM and MLLT, or their three-letter forms when version is 2.
    @Override
    public boolean a(int version, int id0, int id1, int id2, int id3) {
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2));
    }

    @Override
    public Object apply(Object arg) {
        // A null list returns null, and an empty list returns an empty list.
        List list = (List) arg;
        ArrayList mapped = null;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                ((x4.t_2.b_2) iterator.next()).getClass();
                throw null;
            }
        }
        return mapped;
    }

    @Override
    public Object d(JsonReader jsonReader) throws IOException {
        oj.d_2 encoder = dj.a_2.a;
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        // Keys other than filename and contents are skipped, and a repeated key overwrites the
        // earlier value.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (!nextName.equals("contents")) {
                jsonReader.skipValue();
            } else {
                // The contents string must be valid base64, because Base64.decode throws
                // IllegalArgumentException otherwise.
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            }
        }
        jsonReader.endObject();
        // Collects every missing property, so with neither present the message reads Missing
        // required properties: filename contents.
        String missing = "";
        if (filename == null) {
            missing = " filename";
        }
        if (contents == null) {
            missing = missing + " contents";
        }
        if (missing.isEmpty()) {
            return new cj.g_2(filename, contents);
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }
}
