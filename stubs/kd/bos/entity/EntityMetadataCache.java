/*
 * Stand-in for the kd.bos platform: the metadata cache, giving a form's MainEntityType by key. The
 * host registers the forms it knows.
 */
package kd.bos.entity;

import java.util.HashMap;
import java.util.Map;

public class EntityMetadataCache {

    private static final Map<String, MainEntityType> TYPES = new HashMap<>();

    public static void register(MainEntityType type) {
        TYPES.put(type.getName(), type);
    }

    public static MainEntityType getDataEntityType(String formId) {
        return TYPES.get(formId);
    }
}
