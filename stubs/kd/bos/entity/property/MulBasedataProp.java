/*
 * Stand-in for the kd.bos platform: a multi-basedata field; its value is a collection of rows that
 * hold the base data object under "fbasedataid".
 */
package kd.bos.entity.property;

public class MulBasedataProp extends FieldProp {

    public MulBasedataProp(String name) {
        super(name);
    }
}
