/*
 * Stand-in for the kd.bos platform: the arguments of a field change; the library only carries it.
 */
package kd.bos.entity.datamodel.events;

public class PropertyChangedArgs {
}
