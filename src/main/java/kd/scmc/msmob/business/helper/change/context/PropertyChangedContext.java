/*
 * Carries the details of one field change between a mobile form and its PC entity: the raw
 * PropertyChangedArgs, the mobile and PC field names, the PC entry name, row index, old and new
 * values, a header flag and the changed PC data. It only stores values. The constructor fills the
 * inherited cached entity and visiting context, and every other field starts as null, 0 or false
 * until a caller sets it.
 */
package kd.scmc.msmob.business.helper.change.context;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.scmc.msmob.business.helper.change.VisitingContext;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class PropertyChangedContext extends AbstractDataChangedContext {

    private PropertyChangedArgs propertyChangedArgs;
    private String pcEntryName;
    private String pcFieldName;
    private String mobileFieldName;
    /**
     * Defaults to 0 until set, which cannot be told apart from the first row.
     */
    private int rowIndex;
    private Object newValue;
    private Object oldValue;
    /**
     * Stays false until setMain is called.
     */
    private boolean isMain;
    private DynamicObject changePcData;

    public PropertyChangedContext(DynamicObject pcEntityFromCache, VisitingContext visitingContext) {
        super(pcEntityFromCache, visitingContext);
    }

    public DynamicObject getChangePcData() {
        return changePcData;
    }

    public void setChangePcData(DynamicObject changePcData) {
        this.changePcData = changePcData;
    }

    public PropertyChangedArgs getPropertyChangedArgs() {
        return propertyChangedArgs;
    }

    public void setPropertyChangedArgs(PropertyChangedArgs propertyChangedArgs) {
        this.propertyChangedArgs = propertyChangedArgs;
    }

    @SdkDeprecated
    public String getPcEntryName() {
        return pcEntryName;
    }

    public void setPcEntryName(String pcEntryName) {
        this.pcEntryName = pcEntryName;
    }

    @SdkDeprecated
    public String getPcFieldName() {
        return pcFieldName;
    }

    public void setPcFieldName(String pcFieldName) {
        this.pcFieldName = pcFieldName;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public Object getNewValue() {
        return newValue;
    }

    public void setNewValue(Object newValue) {
        this.newValue = newValue;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public void setOldValue(Object oldValue) {
        this.oldValue = oldValue;
    }

    @SdkDeprecated
    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public String getMobileFieldName() {
        return mobileFieldName;
    }

    public void setMobileFieldName(String mobileFieldName) {
        this.mobileFieldName = mobileFieldName;
    }
}
