/*
 * Stand-in for the kd.bos platform: the arguments after a form operation; the library only carries
 * it.
 */
package kd.bos.form.events;

public class AfterDoOperationEventArgs {
}
