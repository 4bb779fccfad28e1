/*
 * One PC field or entity in a datasource config's field tree: its metadata, its key below the
 * nearest entry ("field" on the header, "entry.field" under an entry, the key itself for an entry)
 * and the node of the entity that holds it; the root, whose type is the MainEntityType, has none.
 */
package kd.scmc.msmob.pojo;

import kd.bos.dataentity.metadata.IMetadata;

public class PropertyNode {

    private final IMetadata type;

    private final String fieldKey;

    private final PropertyNode parentNode;

    public PropertyNode(IMetadata type, String fieldKey, PropertyNode parentNode) {
        this.type = type;
        this.fieldKey = fieldKey;
        this.parentNode = parentNode;
    }

    public IMetadata getType() {
        return type;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public PropertyNode getParentNode() {
        return parentNode;
    }
}
