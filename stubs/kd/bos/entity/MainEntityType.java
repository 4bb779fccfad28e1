/*
 * Stand-in for the kd.bos platform: the metadata of a form's main entity.
 */
package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.entity.property.EntryProp;

public class MainEntityType extends EntityType {

    public MainEntityType(String name) {
        super(name);
    }

    /**
     * The main entity and every entry below it, sub-entries too, by key.
     */
    public Map<String, EntityType> getAllEntities() {
        Map<String, EntityType> entities = new LinkedHashMap<>();
        addEntities(entities, this);
        return entities;
    }

    private static void addEntities(Map<String, EntityType> entities, EntityType entity) {
        entities.put(entity.getName(), entity);
        for (IMetadata property : entity.getProperties().values()) {
            if (property instanceof EntryProp) {
                addEntities(entities, ((EntryProp) property).getDynamicCollectionItemPropertyType());
            }
        }
    }
}
