/*
 * Example: plays the host around MobBillPlugIn. It defines a PC bill form and a mobile form, saves
 * one datasource config for the mobile form, opens the mobile page on a view and model, and has the
 * plug-in show a PC bill with two entry rows and a multi-basedata field.
 */
package kd.scmc.msmob.example;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.HostDataModel;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FieldProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.form.HostFormView;
import kd.bos.servicehelper.SaveServiceHelper;

public class LoadPcBillExample {

    public static final String PC_FORM = "msmob_pcbill";

    public static final String MOBILE_FORM = "msmob_mobbill";

    static {
        // PC bill: billno; entry rows (id, material, qty, tags, subentry rows of lot)
        EntryType subentry = entity(new EntryType("subentry"), "lot");
        EntryType entry = entity(new EntryType("entry"), "id", "material", "qty");
        entry.getProperties().put("tags", new MulBasedataProp("tags"));
        entry.getProperties().put("subentry", new EntryProp(subentry));
        MainEntityType pcBill = entity(new MainEntityType(PC_FORM), "billno");
        pcBill.getProperties().put("entry", new EntryProp(entry));
        EntityMetadataCache.register(pcBill);
    }

    private static <T extends EntityType> T entity(T type, String... fieldKeys) {
        for (String fieldKey : fieldKeys) {
            type.getProperties().put(fieldKey, new FieldProp(fieldKey));
        }
        return type;
    }

    /**
     * Saves the config of a mobile form, as an administrator does: mobile field, PC field path, ...
     */
    public static void saveConfig(String mobileFormId, String... mobileAndPcFields) {
        EntryType mappingType = entity(new EntryType("fieldmapping"), "mobilefield", "pcfield");
        MainEntityType configType = entity(new MainEntityType("msmob_datasourceconfig"), "mobileformid", "pcformid");
        configType.getProperties().put("fieldmapping", new EntryProp(mappingType));
        DynamicObject config = new DynamicObject(configType);
        config.set("mobileformid", mobileFormId);
        config.set("pcformid", PC_FORM);
        for (int i = 0; i < mobileAndPcFields.length; i += 2) {
            DynamicObject mapping = new DynamicObject(mappingType);
            mapping.set("mobilefield", mobileAndPcFields[i]);
            mapping.set("pcfield", mobileAndPcFields[i + 1]);
            config.getDynamicObjectCollection("fieldmapping").add(mapping);
        }
        SaveServiceHelper.save(new DynamicObject[]{config});
    }

    /**
     * A PC bill with two entry rows; row i has tags 10i+1 and 10i+2 and i+1 sub-entry rows.
     */
    public static DynamicObject pcBill(String billno) {
        MainEntityType pcBillType = EntityMetadataCache.getDataEntityType(PC_FORM);
        EntryType entryType = ((EntryProp) pcBillType.getProperties().get("entry")).getDynamicCollectionItemPropertyType();
        EntryType subentryType = ((EntryProp) entryType.getProperties().get("subentry")).getDynamicCollectionItemPropertyType();
        EntryType tagRowType = new EntryType("tags");
        DynamicObject bill = new DynamicObject(pcBillType);
        bill.set("billno", billno);
        for (int i = 0; i < 2; i++) {
            DynamicObject row = new DynamicObject(entryType);
            row.set("id", 100L + i);
            row.set("material", "M-" + i);
            row.set("qty", i + 1);
            DynamicObjectCollection tags = new DynamicObjectCollection();
            for (long id = 10L * i + 1; id <= 10L * i + 2; id++) {
                DynamicObject tag = new DynamicObject(new EntityType("bd_tag"));
                tag.set("id", id);
                DynamicObject tagRow = new DynamicObject(tagRowType);
                tagRow.set("fbasedataid", tag);
                tags.add(tagRow);
            }
            row.set("tags", tags);
            for (int j = 0; j <= i; j++) {
                DynamicObject subrow = new DynamicObject(subentryType);
                subrow.set("lot", "L-" + i + "-" + j);
                row.getDynamicObjectCollection("subentry").add(subrow);
            }
            bill.getDynamicObjectCollection("entry").add(row);
        }
        return bill;
    }

    /**
     * Opens a mobile page (billno, material, lot; entry mentry of mmaterial, mqty, mtags, mlot) for
     * the plug-in, as the host does.
     */
    public static MobBillPlugIn openMobilePage(String datasourceConfigMobileKey) {
        EntryType mobileEntry = entity(new EntryType("mentry"), "mmaterial", "mqty", "mlot");
        mobileEntry.getProperties().put("mtags", new MulBasedataProp("mtags"));
        MainEntityType mobileBill = entity(new MainEntityType(MOBILE_FORM), "billno", "material", "lot");
        mobileBill.getProperties().put("mentry", new EntryProp(mobileEntry));
        MobBillPlugIn plugin = new MobBillPlugIn(datasourceConfigMobileKey);
        plugin.setView(new HostFormView(new HostDataModel(mobileBill)));
        return plugin;
    }

    public static void main(String[] args) {
        saveConfig(MOBILE_FORM, "billno", "billno", "mmaterial", "entry.material", "mqty", "entry.qty", "mtags", "entry.tags");
        MobBillPlugIn plugin = openMobilePage(MOBILE_FORM);
        plugin.showPcBill(pcBill("PC-0001"));
        DynamicObject mobileBill = plugin.getView().getModel().getDataEntity(true);
        System.out.println("billno: " + mobileBill.get("billno"));
        DynamicObjectCollection rows = mobileBill.getDynamicObjectCollection("mentry");
        for (int i = 0; i < rows.size(); i++) {
            DynamicObject row = rows.get(i);
            System.out.println("mentry[" + i + "]: mmaterial=" + row.get("mmaterial") + ", mqty=" + row.get("mqty")
                    + ", mtags=" + Arrays.toString((Object[]) row.get("mtags")));
        }
        System.out.println("page cache: mentry -> " + plugin.getPageCache().get("mentry"));
    }
}
