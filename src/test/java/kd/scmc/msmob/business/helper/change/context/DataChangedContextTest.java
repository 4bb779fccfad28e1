/*
 * Checks that each kind of data-changed context names the entity of the PC bill it was built with,
 * and after setCalculatedResult names the entity of that result instead.
 */
package kd.scmc.msmob.business.helper.change.context;

import static kd.scmc.msmob.example.LoadPcBillExample.PC_FORM;
import static kd.scmc.msmob.example.LoadPcBillExample.pcBill;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.scmc.msmob.business.helper.change.VisitingContext;

class DataChangedContextTest {

    @Test
    void contextsNameTheEntityOfTheCurrentPcBill() {
        AbstractDataChangedContext[] contexts = {new PropertyChangedContext(pcBill("PC-1"), new VisitingContext()),
                new RowAddedContext(pcBill("PC-1"), new VisitingContext())};
        for (AbstractDataChangedContext context : contexts) {
            assertEquals(PC_FORM, context.getPcEntityName());
            // An object of another entity type shows the name follows the calculated result once
            // one is set.
            context.setCalculatedResult(new DynamicObject(new MainEntityType("other_bill")));
            assertEquals("other_bill", context.getPcEntityName());
        }
    }
}
