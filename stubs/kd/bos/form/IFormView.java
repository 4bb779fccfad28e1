/*
 * Stand-in for the kd.bos platform: a form's view, the members the library calls.
 */
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {

    IDataModel getModel();

    IPageCache getPageCache();

    void updateView();
}
