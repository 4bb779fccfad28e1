/*
 * Stand-in for the kd.bos platform: the data service, over records kept in memory by
 * SaveServiceHelper. A loaded record is the saved object itself, all of its properties.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    static final Map<String, List<DynamicObject>> RECORDS = new HashMap<>();

    public static DynamicObject loadSingle(String entityName, String selectProperties, QFilter[] filters) {
        for (DynamicObject record : RECORDS.getOrDefault(entityName, new ArrayList<>())) {
            boolean matches = true;
            for (QFilter filter : filters) {
                matches &= Objects.equals(record.get(filter.getProperty()), filter.getValue());
            }
            if (matches) {
                return record;
            }
        }
        return null;
    }
}
