/*
 * What a mobile bill plug-in tells DataSourceHelper: the key its datasource config is stored under,
 * the PC entry rows it is visiting, and a hook called with the PC bill before the view is updated.
 */
package kd.scmc.msmob.business.helper.change;

import kd.bos.dataentity.entity.DynamicObject;

public interface IMobilePage {

    String getDatasourceConfigMobileKey();

    VisitingContext getVisitingContext();

    void loadCacheDataBeforeUpdateView(DynamicObject pcEntity);
}
