/*
 * The datasource config bound to a mobile form: each mobile field key mapped to its PC field node,
 * and the entry mappings that DataSourceHelper builds from it and keeps here.
 */
package kd.scmc.msmob.pojo;

import java.util.List;
import java.util.Map;

public class DataSourceConfig {

    private Map<String, PropertyNode> fieldMapping;

    private List<EntryMappingRelationship> entryMappingRelationships;

    private Map<String, List<String>> mobEntryKeyToFieldKeys;

    public Map<String, PropertyNode> getFieldMapping() {
        return fieldMapping;
    }

    public void setFieldMapping(Map<String, PropertyNode> fieldMapping) {
        this.fieldMapping = fieldMapping;
    }

    public List<EntryMappingRelationship> getEntryMappingRelationships() {
        return entryMappingRelationships;
    }

    public void setEntryMappingRelationships(List<EntryMappingRelationship> entryMappingRelationships) {
        this.entryMappingRelationships = entryMappingRelationships;
    }

    public Map<String, List<String>> getMobEntryKeyToFieldKeys() {
        return mobEntryKeyToFieldKeys;
    }

    public void setMobEntryKeyToFieldKeys(Map<String, List<String>> mobEntryKeyToFieldKeys) {
        this.mobEntryKeyToFieldKeys = mobEntryKeyToFieldKeys;
    }
}
