/*
 * Carries the details of an entry row added after a form operation: the operation's
 * AfterDoOperationEventArgs, the PC entity key, the PC and mobile entry keys, and the new row's
 * data. Apart from the inherited cached entity and visiting context set by the constructor, every
 * field starts null and is filled through setters. The class does no work of its own.
 */
package kd.scmc.msmob.business.helper.change.context;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.scmc.msmob.business.helper.change.VisitingContext;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class RowAddedContext extends AbstractDataChangedContext {

    private AfterDoOperationEventArgs args;
    private String pcEntityKey;
    private String pcEntryKey;
    private String mobileEntryKey;
    /**
     * Stays null until setNewEntryRowData is called.
     */
    private DynamicObject newEntryRowData;

    public RowAddedContext(DynamicObject pcEntityFromCache, VisitingContext visitingContext) {
        super(pcEntityFromCache, visitingContext);
    }

    public AfterDoOperationEventArgs getArgs() {
        return args;
    }

    public void setArgs(AfterDoOperationEventArgs args) {
        this.args = args;
    }

    public String getPcEntityKey() {
        return pcEntityKey;
    }

    public void setPcEntityKey(String pcEntityKey) {
        this.pcEntityKey = pcEntityKey;
    }

    @SdkDeprecated
    public String getPcEntryKey() {
        return pcEntryKey;
    }

    public void setPcEntryKey(String pcEntryKey) {
        this.pcEntryKey = pcEntryKey;
    }

    public String getMobileEntryKey() {
        return mobileEntryKey;
    }

    public void setMobileEntryKey(String mobileEntryKey) {
        this.mobileEntryKey = mobileEntryKey;
    }

    @SdkDeprecated
    public DynamicObject getNewEntryRowData() {
        return newEntryRowData;
    }

    public void setNewEntryRowData(DynamicObject newEntryRowData) {
        this.newEntryRowData = newEntryRowData;
    }
}
