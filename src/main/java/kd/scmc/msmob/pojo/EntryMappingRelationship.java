/*
 * Pairs a mobile entry with the PC entry its rows are copied from, and names the mobile entry's
 * field that takes the PC row's primary key, where there is one.
 */
package kd.scmc.msmob.pojo;

public class EntryMappingRelationship {

    private String mobEntryKey;

    private String pcEntryKey;

    private String mobEntryIdKey;

    public String getMobEntryKey() {
        return mobEntryKey;
    }

    public void setMobEntryKey(String mobEntryKey) {
        this.mobEntryKey = mobEntryKey;
    }

    public String getPcEntryKey() {
        return pcEntryKey;
    }

    public void setPcEntryKey(String pcEntryKey) {
        this.pcEntryKey = pcEntryKey;
    }

    public String getMobEntryIdKey() {
        return mobEntryIdKey;
    }
}
