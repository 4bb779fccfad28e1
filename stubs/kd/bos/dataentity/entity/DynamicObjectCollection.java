/*
 * Stand-in for the kd.bos platform: the rows of an entry, or of a multi-basedata value.
 */
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}
