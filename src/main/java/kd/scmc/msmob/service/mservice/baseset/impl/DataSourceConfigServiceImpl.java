/*
 * Reads the datasource config stored for a mobile form (entity msmob_datasourceconfig: mobileformid,
 * pcformid, and entry fieldmapping of mobilefield to pcfield, a path such as "billno",
 * "entry.field" or "entry.subentry.field") and builds each mapped field's PropertyNode from the PC
 * form's metadata.
 */
package kd.scmc.msmob.service.mservice.baseset.impl;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.EntryProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.scmc.msmob.pojo.DataSourceConfig;
import kd.scmc.msmob.pojo.PropertyNode;
import kd.scmc.msmob.service.mservice.baseset.IDataSourceConfigService;

public class DataSourceConfigServiceImpl implements IDataSourceConfigService {

    private static final String ENTITY = "msmob_datasourceconfig";

    @Override
    public DataSourceConfig getDataSourceConfig(String mobileFormId) {
        // Reads only the PC form id and the mapping rows; the filter matches on the mobile form
        // key, so a page opened with key "j1" finds the config saved for "j1".
        DynamicObject stored = BusinessDataServiceHelper.loadSingle(ENTITY, "pcformid,fieldmapping.mobilefield,fieldmapping.pcfield",
                new QFilter[]{new QFilter("mobileformid", "=", mobileFormId)});
        // No stored config for this key gives null, which callers see as an unconfigured form, as
        // the test with key "none" expects.
        if (stored == null) {
            return null;
        }
        // The PC form must be registered in the metadata cache; every mapped path is resolved
        // against its properties.
        MainEntityType pcEntityType = EntityMetadataCache.getDataEntityType((String) stored.get("pcformid"));
        PropertyNode root = new PropertyNode(pcEntityType, pcEntityType.getName(), null);
        Map<String, PropertyNode> fieldMapping = new HashMap<>();
        for (DynamicObject mapping : stored.getDynamicObjectCollection("fieldmapping")) {
            // Keys are mobile field keys in a HashMap, so two mappings of the same mobile field
            // leave only the later one.
            fieldMapping.put((String) mapping.get("mobilefield"), buildPropertyNode(root, (String) mapping.get("pcfield")));
        }
        // Only the field mapping is filled here; the entry mapping lists stay null.
        DataSourceConfig dataSourceConfig = new DataSourceConfig();
        dataSourceConfig.setFieldMapping(fieldMapping);
        return dataSourceConfig;
    }

    /**
     * 按字段路径逐级构造分录节点，字段标识为其最近分录下的路径
     */
    private static PropertyNode buildPropertyNode(PropertyNode root, String pcFieldPath) {
        // For "entry.subentry.lot" the loop makes nodes "entry" and "subentry" under the root,
        // then the field key is "subentry.lot"; "entry.material" gives "entry.material" and
        // "billno" gives "billno". Each segment before the last must be an EntryProp of the
        // current owner, or the cast fails.
        String[] keys = pcFieldPath.split("\\.");
        PropertyNode parentNode = root;
        EntityType owner = (EntityType) root.getType();
        for (int i = 0; i < keys.length - 1; i++) {
            owner = ((EntryProp) owner.getProperties().get(keys[i])).getDynamicCollectionItemPropertyType();
            parentNode = new PropertyNode(owner, keys[i], parentNode);
        }
        String field = keys[keys.length - 1];
        String fieldKey = parentNode == root ? field : parentNode.getFieldKey() + "." + field;
        return new PropertyNode(owner.getProperties().get(field), fieldKey, parentNode);
    }
}
