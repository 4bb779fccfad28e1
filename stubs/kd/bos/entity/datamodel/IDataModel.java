/*
 * Stand-in for the kd.bos platform: a form's data model, the members the library calls.
 */
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.entity.MainEntityType;

public interface IDataModel {

    MainEntityType getDataEntityType();

    IMetadata getProperty(String key);

    DynamicObject getDataEntity(boolean includeEntry);

    void setValue(String key, Object value);

    void setValue(String key, Object value, int rowIndex);

    void deleteEntryData(String entryKey);

    void batchCreateNewEntryRow(String entryKey, int rowCount);

    void beginInit();

    void endInit();
}
