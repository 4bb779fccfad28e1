/*
 * Stand-in for the kd.bos platform: a field of an entity.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.IMetadata;

public class FieldProp implements IMetadata {

    private final String name;

    public FieldProp(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
