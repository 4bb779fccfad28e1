/*
 * Drives DataSourceHelper through the example host: each test opens a new mobile page, shows a PC
 * bill built by pcBill, and checks the mobile model, page cache and cached bill. The configs are
 * saved once in the static block, before any test runs.
 */
package kd.scmc.msmob.business.helper.change;

import static kd.scmc.msmob.example.LoadPcBillExample.openMobilePage;
import static kd.scmc.msmob.example.LoadPcBillExample.pcBill;
import static kd.scmc.msmob.example.LoadPcBillExample.saveConfig;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.scmc.msmob.example.MobBillPlugIn;

class DataSourceHelperTest {

    static {
        // j1 maps the header billno and three fields of the entry; j2 maps two header fields to
        // entry and subentry fields and the entry field mlot to a subentry field.
        saveConfig("j1", "billno", "billno", "mmaterial", "entry.material", "mqty", "entry.qty", "mtags", "entry.tags");
        saveConfig("j2", "material", "entry.material", "lot", "entry.subentry.lot", "mlot", "entry.subentry.lot");
    }

    private static DynamicObject mobileBill(MobBillPlugIn plugin) {
        return plugin.getView().getModel().getDataEntity(true);
    }

    @Test
    void loadCopiesHeaderEntryRowsAndMultiBasedataIds() {
        MobBillPlugIn plugin = openMobilePage("j1");
        DynamicObject pcBill = pcBill("PC-1");
        plugin.showPcBill(pcBill);
        DynamicObjectCollection rows = mobileBill(plugin).getDynamicObjectCollection("mentry");
        assertEquals("PC-1", mobileBill(plugin).get("billno"));
        assertEquals(2, rows.size());
        assertEquals("M-1", rows.get(1).get("mmaterial"));
        assertEquals(2, rows.get(1).get("mqty"));
        // Row 1 holds tags 10*1+1 and 10*1+2, so the multi-basedata value arrives as the id array
        // {11, 12}.
        assertArrayEquals(new Object[]{11L, 12L}, (Object[]) rows.get(1).get("mtags"));
        // The page cache records which PC entry the mobile entry mentry was filled from.
        assertEquals("entry", plugin.getPageCache().get("mentry"));
        // The hook receives the same bill object that was shown, not a copy.
        assertSame(pcBill, plugin.getPcBillFromCache());
    }

    @Test
    void emptyPcEntryClearsEarlierRows() {
        MobBillPlugIn plugin = openMobilePage("j1");
        DynamicObject pcBill = pcBill("PC-2");
        plugin.showPcBill(pcBill);
        // Loading again after the PC entry is emptied must leave mentry with no rows, so rows from
        // the first load may not survive.
        pcBill.getDynamicObjectCollection("entry").clear();
        plugin.showPcBill(pcBill);
        assertEquals(0, mobileBill(plugin).getDynamicObjectCollection("mentry").size());
    }

    @Test
    void visitingContextReadsThatPcEntryRow() {
        MobBillPlugIn plugin = openMobilePage("j2");
        // Visiting entry row 1 makes header fields that map to entry fields read that row, hence
        // "M-1".
        plugin.getVisitingContext().getEntryMappingIndices().add(new EntryMappingIndex("entry", 1));
        plugin.getView().getModel().setValue("lot", "before");
        plugin.showPcBill(pcBill("PC-3"));
        DynamicObjectCollection rows = mobileBill(plugin).getDynamicObjectCollection("mentry");
        assertEquals("M-1", mobileBill(plugin).get("material"));
        // lot maps to a subentry field below the visited row, so the header value set before the
        // load stays.
        assertEquals("before", mobileBill(plugin).get("lot"));
        // Row 1 of the PC entry has two subentry rows, so mentry gets two rows and the second
        // reads "L-1-1".
        assertEquals(2, rows.size());
        assertEquals("L-1-1", rows.get(1).get("mlot"));
    }

    @Test
    void storedConfigIsFoundByThePageKey() {
        assertEquals("entry.material", DataSourceHelper.getDataSourceConfig(openMobilePage("j1")).getFieldMapping().get("mmaterial").getFieldKey());
        assertNull(DataSourceHelper.getDataSourceConfig(openMobilePage("none")));
    }

    @Test
    void entryPropertyIsTheOneEntryOfTheMappedFields() {
        assertEquals("entry", DataSourceHelper.getEntryProperty(DataSourceHelper.getDataSourceConfig(openMobilePage("j1"))));
        // j2 maps fields under both entry and subentry, so no single entry is expected.
        assertNull(DataSourceHelper.getEntryProperty(DataSourceHelper.getDataSourceConfig(openMobilePage("j2"))));
    }
}
