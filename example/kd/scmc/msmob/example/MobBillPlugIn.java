/*
 * Example: a mobile bill plug-in that shows a PC bill through its stored datasource config.
 */
package kd.scmc.msmob.example;

import kd.bos.bill.AbstractMobBillPlugIn;
import kd.bos.dataentity.entity.DynamicObject;
import kd.scmc.msmob.business.helper.change.DataSourceHelper;
import kd.scmc.msmob.business.helper.change.IMobilePage;
import kd.scmc.msmob.business.helper.change.VisitingContext;

/**
 * Serves as the IMobilePage for DataSourceHelper: showPcBill hands over this plug-in, whose config
 * key, visiting context and cache hook the helper reads back during the load.
 */
public class MobBillPlugIn extends AbstractMobBillPlugIn implements IMobilePage {

    private final String datasourceConfigMobileKey;

    /**
     * One context per plug-in, returned by reference, so indices a caller adds to its list decide
     * which PC entry row the next load reads.
     */
    private final VisitingContext visitingContext = new VisitingContext();

    private DynamicObject pcBillFromCache;

    public MobBillPlugIn(String datasourceConfigMobileKey) {
        this.datasourceConfigMobileKey = datasourceConfigMobileKey;
    }

    public void showPcBill(DynamicObject pcBill) {
        DataSourceHelper.loadPcEntityToMobilePage(this, pcBill, true);
    }

    @Override
    public String getDatasourceConfigMobileKey() {
        return datasourceConfigMobileKey;
    }

    @Override
    public VisitingContext getVisitingContext() {
        return visitingContext;
    }

    /**
     * Keeps the reference it is given, not a copy; each later load overwrites it.
     */
    @Override
    public void loadCacheDataBeforeUpdateView(DynamicObject pcEntity) {
        this.pcBillFromCache = pcEntity;
    }

    public DynamicObject getPcBillFromCache() {
        return pcBillFromCache;
    }
}
