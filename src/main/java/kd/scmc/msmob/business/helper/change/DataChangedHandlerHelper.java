/*
 * Reads a PC bill for a mobile page: the object a visiting context points to, and a PC value in
 * the form the model's setValue takes.
 */
package kd.scmc.msmob.business.helper.change;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.scmc.msmob.business.helper.BaseDataFieldBizHelper;

public class DataChangedHandlerHelper {

    /**
     * 按访问上下文逐级取分录行，空上下文即单据本身
     */
    public static DynamicObject getVisitingDataByContext(DynamicObject pcBill, VisitingContext visitingContext) {
        DynamicObject visiting = pcBill;
        for (EntryMappingIndex entryMappingIndex : visitingContext.getEntryMappingIndices()) {
            visiting = visiting.getDynamicObjectCollection(entryMappingIndex.getPcEntryName()).get(entryMappingIndex.getIndex());
        }
        return visiting;
    }

    /**
     * 多选基础资料取其id数组，其余原样返回
     */
    public static Object getValue(String fieldKey, Object value) {
        if (value instanceof DynamicObjectCollection) {
            return BaseDataFieldBizHelper.getMultiBaseDataIdArr(value);
        }
        return value;
    }
}
