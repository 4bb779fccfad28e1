/*
 * Base data field helpers: a multi-basedata value is a collection whose rows hold the base data
 * object under "fbasedataid".
 */
package kd.scmc.msmob.business.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public class BaseDataFieldBizHelper {

    /**
     * 获取多选基础资料的id数组，无值时为空数组
     */
    public static Object[] getMultiBaseDataIdArr(Object value) {
        if (value == null) {
            return new Object[0];
        }
        DynamicObjectCollection rows = (DynamicObjectCollection) value;
        Object[] ids = new Object[rows.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((DynamicObject) rows.get(i).get("fbasedataid")).getPkValue();
        }
        return ids;
    }
}
