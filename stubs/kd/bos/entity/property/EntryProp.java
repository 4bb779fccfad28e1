/*
 * Stand-in for the kd.bos platform: the property by which an entity holds an entry.
 */
package kd.bos.entity.property;

import kd.bos.entity.EntryType;

public class EntryProp extends FieldProp {

    private final EntryType itemType;

    public EntryProp(EntryType itemType) {
        super(itemType.getName());
        this.itemType = itemType;
    }

    public EntryType getDynamicCollectionItemPropertyType() {
        return itemType;
    }
}
