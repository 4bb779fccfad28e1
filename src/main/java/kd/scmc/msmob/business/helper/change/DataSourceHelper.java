/*
 * Copies a PC bill (a DynamicObject) into a mobile form's model, using a DataSourceConfig looked
 * up by the page's mobile datasource key. loadPcEntityToMobilePage is the entry point. It writes
 * header values through setMainValue inside one beginInit/endInit pair. It then rebuilds mobile
 * entries through setMultiEntryModelValue inside a second pair, calls the page's cache hook and
 * refreshes the view. Entry mappings (mobile entry key to PC entry key, and mobile entry key to
 * its field keys) are built lazily by constructEntryMapping and stored back on the config object,
 * so later loads with the same object reuse them. getEntryProperty reads the same field mapping to
 * find the single PC entry a config refers to.
 */
package kd.scmc.msmob.business.helper.change;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.bill.AbstractMobBillPlugIn;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.form.IFormView;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.scmc.msmob.business.helper.BaseDataFieldBizHelper;
import kd.scmc.msmob.pojo.DataSourceConfig;
import kd.scmc.msmob.pojo.EntryMappingRelationship;
import kd.scmc.msmob.pojo.PropertyNode;
import kd.scmc.msmob.service.mservice.baseset.IDataSourceConfigService;
import kd.scmc.msmob.service.mservice.baseset.impl.DataSourceConfigServiceImpl;

public class DataSourceHelper {

    /**
     * One shared service instance serves every static call, so all config lookups in this class go
     * through it.
     */
    private static final IDataSourceConfigService DATA_SOURCE_CONFIG_SERVICE = new DataSourceConfigServiceImpl();

    /**
     * 获取AbstractMobBillPlugIn插件中绑定的pc数据源
     *
     * @param iMobilePage AbstractMobBillPlugIn插件实现
     * @param <T>         T
     * @return AbstractMobBillPlugIn插件中绑定的pc数据源配置
     */
    public static <T extends AbstractMobBillPlugIn> DataSourceConfig getDataSourceConfig(IMobilePage iMobilePage) {
        // The lookup key comes from the page implementation's datasource key, not from the view's
        // form id.
        return getDataSourceConfig(iMobilePage.getDatasourceConfigMobileKey());
    }

    /**
     * 查询数据源信息
     *
     * @param mobileFormId 移动端表单标识
     * @return 数据源
     */
    private static DataSourceConfig getDataSourceConfig(String mobileFormId) {
        return DATA_SOURCE_CONFIG_SERVICE.getDataSourceConfig(mobileFormId);
    }

    /**
     * 构造移动端分录与pc端分录的映射关系
     *
     * @param plugin           插件
     * @param dataSourceConfig 数据源
     */
    private static void constructEntryMapping(AbstractFormPlugin plugin, DataSourceConfig dataSourceConfig) {
        IDataModel model = plugin.getView().getModel();
        Map<String, EntityType> allMobileEntities = model.getDataEntityType().getAllEntities();
        // Keeps only entity keys whose type is an EntryType, so the header entity is never a
        // candidate owner for a field.
        Set<String> mobileEntryKeys = allMobileEntities.keySet()
                // 分录标识
                .stream().filter(entityKey -> allMobileEntities.get(entityKey) instanceof EntryType)
                .collect(Collectors.toSet());
        // 移动端分录标识与分录下字段标识集合映射关系
        Map<String, List<String>> mobEntryKeyToFieldKeys = new HashMap<>();

        List<EntryMappingRelationship> relationships = new ArrayList<>();

        // 获取字段映射
        Map<String, PropertyNode> fieldMapping = dataSourceConfig.getFieldMapping();
        // Each mapping entry pairs a mobile field key with the PC property node it reads from;
        // only nodes whose direct parent is a PC entry contribute here.
        for (Map.Entry<String, PropertyNode> propertyNodeEntry : fieldMapping.entrySet()) {
            String mobileFieldKey = propertyNodeEntry.getKey();
            PropertyNode propertyNode = propertyNodeEntry.getValue();
            PropertyNode parentNode = propertyNode.getParentNode();
            // 只处理parentNode标识分录的映射关系
            if (parentNode == null || !(parentNode.getType() instanceof EntryType)) {
                continue;
            }
            // 找到移动端分录标识
            mobileEntryKeys.stream()
                    .filter(mobileEntryKey -> {
                        EntryProp property = (EntryProp) model.getProperty(mobileEntryKey);
                        return property.getDynamicCollectionItemPropertyType().getProperties().get(mobileFieldKey) != null;
                    })
                    .findAny()
                    .ifPresent(mobileEntryKey -> {
                        // Appends the field to the owning entry's list, creating the list on first
                        // use.
                        List<String> mobileEntryFields = mobEntryKeyToFieldKeys.getOrDefault(mobileEntryKey, new ArrayList<>());
                        mobileEntryFields.add(mobileFieldKey);
                        mobEntryKeyToFieldKeys.put(mobileEntryKey, mobileEntryFields);
                        // Only the first field visited for a mobile entry creates its
                        // relationship, so the PC entry key stored is that field's parent. For
                        // example, fields f1 and f2 under mobile entry m give one relationship for
                        // m and the field list [f1, f2].
                        Optional<EntryMappingRelationship> any = relationships.stream().filter(existingRelationship -> existingRelationship.getMobEntryKey().equals(mobileEntryKey)).findAny();
                        if (any.isPresent()) {
                            return;
                        }
                        EntryMappingRelationship relationship = new EntryMappingRelationship();
                        // pc分录标识
                        relationship.setPcEntryKey(parentNode.getFieldKey());
                        // 移动端分录标识
                        relationship.setMobEntryKey(mobileEntryKey);
                        relationships.add(relationship);


                    });
        }
        // Both results are written onto the config object, which is where setMultiEntryModelValue
        // looks for them on later calls.
        dataSourceConfig.setEntryMappingRelationships(relationships);
        dataSourceConfig.setMobEntryKeyToFieldKeys(mobEntryKeyToFieldKeys);
    }

    /**
     * 设置分录的值
     *
     * @param plugin           插件
     * @param pcBill           单据主实体对象
     * @param dataSourceConfig 数据源配置
     * @param <T>              插件父类
     */
    private static <T extends AbstractFormPlugin & IMobilePage> void setMultiEntryModelValue(T plugin, DynamicObject pcBill, DataSourceConfig dataSourceConfig) {
        Map<String, PropertyNode> fieldMapping = dataSourceConfig.getFieldMapping();
        IDataModel model = plugin.getView().getModel();
        Map<String, List<String>> mobEntryKeyToFieldKeys = dataSourceConfig.getMobEntryKeyToFieldKeys();
        List<EntryMappingRelationship> entryMappingRelationships = dataSourceConfig.getEntryMappingRelationships();
        // The mapping is built only when either stored structure is missing or empty. If building
        // still yields nothing, no entry is touched and the page cache is not written.
        if (mobEntryKeyToFieldKeys == null || mobEntryKeyToFieldKeys.isEmpty() || entryMappingRelationships == null || entryMappingRelationships.isEmpty()) {
            constructEntryMapping(plugin, dataSourceConfig);
            mobEntryKeyToFieldKeys = dataSourceConfig.getMobEntryKeyToFieldKeys();
            entryMappingRelationships = dataSourceConfig.getEntryMappingRelationships();
            if (mobEntryKeyToFieldKeys == null || mobEntryKeyToFieldKeys.isEmpty() ||
                    entryMappingRelationships == null || entryMappingRelationships.isEmpty()) {
                return;
            }
        }
        // 移动端分录标识与pc分录标识映射关系
        Map<String, String> entryKeyMapping = new HashMap<>(16);
        for (EntryMappingRelationship entryMappingRelationship : entryMappingRelationships) {
            String mobEntryKey = entryMappingRelationship.getMobEntryKey();
            String pcEntryKey = entryMappingRelationship.getPcEntryKey();
            entryKeyMapping.put(mobEntryKey, pcEntryKey);
            // The PC entry is read from the object that the page's visiting context selects within
            // pcBill, not necessarily from pcBill's own top level.
            DynamicObjectCollection pcEntryColl = DataChangedHandlerHelper.getVisitingDataByContext(pcBill, plugin.getVisitingContext()).getDynamicObjectCollection(pcEntryKey);
            // An absent or empty PC entry clears the mobile entry, so rows from an earlier load do
            // not remain.
            if (pcEntryColl == null || pcEntryColl.size() <= 0) {
                // 没有值时，需要清空已有的值
                model.deleteEntryData(mobEntryKey);
                continue;
            }
            String mobEntryIdKey = entryMappingRelationship.getMobEntryIdKey();
            List<String> mobEntryFieldKeys = mobEntryKeyToFieldKeys.get(mobEntryKey);
            if (mobEntryFieldKeys == null || mobEntryKeyToFieldKeys.isEmpty()) {
                continue;
            }
            int size = pcEntryColl.size();
            // Rows are rebuilt from scratch by deleting and then creating exactly size rows, so
            // mobile row i pairs with PC row i by position.
            model.deleteEntryData(mobEntryKey);
            model.batchCreateNewEntryRow(mobEntryKey, size);
            // Fetched after the rows are created, so index i exists for every PC row.
            DynamicObjectCollection mobileEntry = model.getDataEntity(true).getDynamicObjectCollection(mobEntryKey);
            // 重新设置分录行
            for (int i = 0; i < size; i++) {
                DynamicObject entryRow = pcEntryColl.get(i);
                DynamicObject mobileEntryRow = mobileEntry.get(i);
                for (String mobFieldKey : mobEntryFieldKeys) {
                    PropertyNode propertyNode = fieldMapping.get(mobFieldKey);
                    if (propertyNode == null) {
                        continue;
                    }
                    String fullPathPcFieldKey = propertyNode.getFieldKey();
                    // 获取pc字段值，去除entryKey前缀
                    String pcFieldKey = StringUtils.substringAfter(fullPathPcFieldKey, pcEntryKey + ".");
                    Object pcFieldValue = entryRow.get(pcFieldKey);
                    IMetadata pcFieldType = propertyNode.getType();
                    // 多选项基础资料
                    if (pcFieldType instanceof MulBasedataProp) {
                        Object[] multiBaseDataIdArr = BaseDataFieldBizHelper.getMultiBaseDataIdArr(pcFieldValue);
                        if (multiBaseDataIdArr.length > 0) {
                            model.setValue(mobFieldKey, multiBaseDataIdArr, i);
                        }
                        // 其余不处理
                        continue;
                    }
                    // Other values are set directly on the row object rather than through the
                    // model.
                    mobileEntryRow.set(mobFieldKey, pcFieldValue);
                }
                // 设置分录主键
                if (StringUtils.isNotEmpty(mobEntryIdKey)) {
                    // When an id field is configured, the PC row's primary key is stored in it,
                    // tying each mobile row back to its PC row.
                    model.setValue(mobEntryIdKey, entryRow.getPkValue(), i);
                }
            }
        }
        // 将移动端分录标识与pc端分录标识映射关系缓存
        plugin.getPageCache().put(entryKeyMapping);
    }

    /**
     * 设置表头字段值
     *
     * @param plugin            插件
     * @param fieldMappingItem  字段映射
     * @param pcField           pc字段映射
     * @param pcEntity       原始数据
     * @param <T>               插件父类
     */
    public static <T extends AbstractFormPlugin & IMobilePage> void setMainValue(T plugin, Map.Entry<String, PropertyNode> fieldMappingItem, PropertyNode pcField, DynamicObject pcEntity) {
        String mobileFieldKey = fieldMappingItem.getKey();
        // Recursion walks up the PC property tree from pcField, while fieldMappingItem stays
        // fixed, so the value is always read for the originally mapped field.
        PropertyNode parentNode = pcField.getParentNode();
        // 直接从属于表头的字段
        if (parentNode.getType() instanceof MainEntityType) {
            String fieldKey = fieldMappingItem.getValue().getFieldKey();
            plugin.getView().getModel().setValue(mobileFieldKey, DataChangedHandlerHelper.getValue(fieldKey, pcEntity.get(fieldKey)));
            return;
        }
        // 直接从属于分录的字段
        if (parentNode.getType() instanceof EntryType) {
            VisitingContext visitingContext = plugin.getVisitingContext();
            // A field under an entry is written only if the visiting context holds an index for
            // that PC entry; otherwise the mobile field is left unchanged.
            Optional<EntryMappingIndex> any = visitingContext.getEntryMappingIndices().stream()
                    .filter(entryMappingIndex -> entryMappingIndex.getPcEntryName().equals(parentNode.getFieldKey()))
                    .findAny();
            if (!any.isPresent()) {
                return;
            }
            // Uses the property's bare name rather than its full field key, because the value is
            // read from the entry object chosen by the visiting context, not from pcEntity.
            String fieldKey = fieldMappingItem.getValue().getType().getName();
            DynamicObject visitingDataByContext = DataChangedHandlerHelper.getVisitingDataByContext(pcEntity, visitingContext);
            plugin.getView().getModel().setValue(mobileFieldKey, DataChangedHandlerHelper.getValue(fieldKey, visitingDataByContext.get(fieldKey)));
            return;
        }
        // 其余的
        setMainValue(plugin, fieldMappingItem, pcField.getParentNode(), pcEntity);
    }

    /**
     * 将基准源数据加载到移动端界面中
     *
     * @param plugin     插件
     * @param pcEntity   原始数据
     * @param updateView 是否更新页面（当前未使用，始终更新页面）
     * @param <T>        插件父类
     */
    public static <T extends AbstractFormPlugin & IMobilePage> void loadPcEntityToMobilePage(T plugin, DynamicObject pcEntity, boolean updateView) {
        IFormView view = plugin.getView();
        IDataModel model = view.getModel();
        DataSourceConfig dataSourceConfig = DataSourceHelper.getDataSourceConfig(plugin);
        // 设置表头字段值
        Map<String, PropertyNode> fieldMapping = dataSourceConfig.getFieldMapping();
        // Header values get their own init pair, so they are all in place before any entry rows
        // are rebuilt.
        model.beginInit();
        for (Map.Entry<String, PropertyNode> fieldMappingItem : fieldMapping.entrySet()) {
            PropertyNode pcField = fieldMappingItem.getValue();
            setMainValue(plugin, fieldMappingItem, pcField, pcEntity);
        }
        model.endInit();
        // 设置分录字段值
        model.beginInit();
        setMultiEntryModelValue(plugin, pcEntity, dataSourceConfig);
        model.endInit();
        // 更新视图前加载缓存数据
        plugin.loadCacheDataBeforeUpdateView(pcEntity);
        view.updateView();
    }

    /**
     * 获取此数据源的分录标识
     *
     * @param dataSourceConfig 数据源
     * @return 标识
     */
    public static String getEntryProperty(DataSourceConfig dataSourceConfig) {
        // Collects each mapped field's nearest PC entry ancestor. It returns that key only when
        // exactly one distinct entry is found, and null when there are none or several; fields
        // under entries "a" and "b" give null.
        Set<String> names = new HashSet<>();
        Map<String, PropertyNode> fieldMapping = dataSourceConfig.getFieldMapping();
        for (Map.Entry<String, PropertyNode> entry : fieldMapping.entrySet()) {
            PropertyNode propertyNode = entry.getValue();
            addPcEntryName(names, propertyNode);
        }
        if (names.size() == 1) {
            return names.stream().findFirst().get();
        }
        return null;
    }

    /**
     * 获取entryKey
     *
     * @param names        存储
     * @param propertyNode 实体结构
     */
    private static void addPcEntryName(Set<String> names, PropertyNode propertyNode) {
        // Stops at the first EntryType node, so only the nearest enclosing entry counts. Fields
        // with no entry ancestor add nothing.
        if (propertyNode.getType() instanceof EntryType) {
            names.add(propertyNode.getFieldKey());
            return;
        }
        PropertyNode parentNode = propertyNode.getParentNode();
        if (parentNode != null) {
            addPcEntryName(names, parentNode);
        }
    }
}
