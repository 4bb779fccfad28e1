/*
 * Base holder shared by data-change contexts. It carries the cached PC entity as the working
 * result, which callers may replace, and a fixed visiting context that selects which part of that
 * entity is addressed.
 */
package kd.scmc.msmob.business.helper.change.context;

import kd.bos.dataentity.entity.DynamicObject;
import kd.scmc.msmob.business.helper.change.VisitingContext;
import kd.sdk.annotation.SdkDeprecated;

public abstract class AbstractDataChangedContext {

    protected DynamicObject calculatedResult;

    protected final VisitingContext visitingContext;

    protected AbstractDataChangedContext(DynamicObject pcEntityFromCache, VisitingContext visitingContext) {
        this.calculatedResult = pcEntityFromCache;
        this.visitingContext = visitingContext;
    }

    @SdkDeprecated
    public DynamicObject getCalculatedResult() {
        return this.calculatedResult;
    }

    public void setCalculatedResult(DynamicObject calculatedResult) {
        this.calculatedResult = calculatedResult;
    }

    public VisitingContext getVisitingContext() {
        return visitingContext;
    }
    @SdkDeprecated
    public String getPcEntityName() {
        // The name comes from whatever object is current, so it follows any replacement made
        // through setCalculatedResult.
        return this.getCalculatedResult().getDataEntityType().getName();
    }
}
