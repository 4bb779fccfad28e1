/*
 * Stand-in for the kd.bos platform: the host's model of a form, editing one DynamicObject of the
 * form's type. A field under an entry is written on the given row of that entry (row 0 when none
 * is given); entries below the top level are not served.
 */
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;

public class HostDataModel implements IDataModel {

    private final MainEntityType dataEntityType;

    private final DynamicObject dataEntity;

    public HostDataModel(MainEntityType dataEntityType) {
        this.dataEntityType = dataEntityType;
        this.dataEntity = new DynamicObject(dataEntityType);
    }

    @Override
    public MainEntityType getDataEntityType() {
        return dataEntityType;
    }

    @Override
    public IMetadata getProperty(String key) {
        return ownerOf(key).getProperties().get(key);
    }

    @Override
    public DynamicObject getDataEntity(boolean includeEntry) {
        return dataEntity;
    }

    @Override
    public void setValue(String key, Object value) {
        setValue(key, value, 0);
    }

    @Override
    public void setValue(String key, Object value, int rowIndex) {
        EntityType owner = ownerOf(key);
        DynamicObject target = owner instanceof EntryType
                ? dataEntity.getDynamicObjectCollection(owner.getName()).get(rowIndex) : dataEntity;
        target.set(key, value);
    }

    @Override
    public void deleteEntryData(String entryKey) {
        dataEntity.getDynamicObjectCollection(entryKey).clear();
    }

    @Override
    public void batchCreateNewEntryRow(String entryKey, int rowCount) {
        EntityType entryType = dataEntityType.getAllEntities().get(entryKey);
        DynamicObjectCollection rows = dataEntity.getDynamicObjectCollection(entryKey);
        for (int i = 0; i < rowCount; i++) {
            rows.add(new DynamicObject(entryType));
        }
    }

    /**
     * Does nothing in this stub; in the platform, beginInit and endInit bracket a batch of model
     * changes so that no change events fire between them.
     */
    @Override
    public void beginInit() {
    }

    @Override
    public void endInit() {
    }

    private EntityType ownerOf(String key) {
        for (EntityType entity : dataEntityType.getAllEntities().values()) {
            if (entity.getProperties().containsKey(key)) {
                return entity;
            }
        }
        return dataEntityType;
    }
}
