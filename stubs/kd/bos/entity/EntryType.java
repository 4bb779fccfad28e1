/*
 * Stand-in for the kd.bos platform: the metadata of an entry (the rows' type).
 */
package kd.bos.entity;

public class EntryType extends EntityType {

    public EntryType(String name) {
        super(name);
    }
}
