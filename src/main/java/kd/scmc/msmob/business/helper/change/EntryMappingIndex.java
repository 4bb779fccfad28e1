/*
 * One step into a PC bill: row index of the entry pcEntryName.
 */
package kd.scmc.msmob.business.helper.change;

public class EntryMappingIndex {

    private final String pcEntryName;

    private final int index;

    public EntryMappingIndex(String pcEntryName, int index) {
        this.pcEntryName = pcEntryName;
        this.index = index;
    }

    public String getPcEntryName() {
        return pcEntryName;
    }

    public int getIndex() {
        return index;
    }
}
