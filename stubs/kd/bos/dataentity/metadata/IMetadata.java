/*
 * Stand-in for the kd.bos platform: a piece of metadata known by its name.
 */
package kd.bos.dataentity.metadata;

public interface IMetadata {

    String getName();
}
