/*
 * Stand-in for the kd.bos platform: a data object of an entity type, holding values by key. Each
 * entry that its type declares starts as an empty collection; the primary key is held under "id".
 */
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.entity.EntityType;
import kd.bos.entity.property.EntryProp;

public class DynamicObject {

    private final EntityType dataEntityType;

    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(EntityType dataEntityType) {
        this.dataEntityType = dataEntityType;
        for (IMetadata property : dataEntityType.getProperties().values()) {
            if (property instanceof EntryProp) {
                values.put(property.getName(), new DynamicObjectCollection());
            }
        }
    }

    public EntityType getDataEntityType() {
        return dataEntityType;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String key) {
        return (DynamicObjectCollection) values.get(key);
    }

    public Object getPkValue() {
        return values.get("id");
    }
}
