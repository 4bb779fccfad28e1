/*
 * Stand-in for the kd.bos platform: an entity's metadata, its properties by key.
 */
package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IMetadata;

public class EntityType implements IMetadata {

    private final String name;

    private final Map<String, IMetadata> properties = new LinkedHashMap<>();

    public EntityType(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public Map<String, IMetadata> getProperties() {
        return properties;
    }
}
