/*
 * Stand-in for the kd.bos platform: the base of a mobile bill plug-in.
 */
package kd.bos.bill;

import kd.bos.form.plugin.AbstractFormPlugin;

public abstract class AbstractMobBillPlugIn extends AbstractFormPlugin {
}
