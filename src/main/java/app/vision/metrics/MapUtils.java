/*
 * Builds a new mutable HashMap holding exactly one class-to-ProtoTag entry; the schema registrars
 * use it.
 */
package app.vision.metrics;

import java.util.HashMap;

public final class MapUtils {
    public static HashMap singletonMap(Class type, ProtoTag tag) {
        HashMap map = new HashMap<>();
        map.put(type, tag);
        return map;
    }

    public static void checkIndices(Object target, int first, int second, int third) {
        throw null;
    }
}
