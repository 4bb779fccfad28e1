/*
 * Stand-in for the kd.bos platform: saves records into the in-memory store that
 * BusinessDataServiceHelper reads, each under its entity's name.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;

import kd.bos.dataentity.entity.DynamicObject;

public class SaveServiceHelper {

    public static void save(DynamicObject[] records) {
        for (DynamicObject record : records) {
            BusinessDataServiceHelper.RECORDS
                    .computeIfAbsent(record.getDataEntityType().getName(), name -> new ArrayList<>()).add(record);
        }
    }
}
