/*
 * The PC entry rows a mobile page is visiting, from the bill down; empty means the bill's top level.
 */
package kd.scmc.msmob.business.helper.change;

import java.util.ArrayList;
import java.util.List;

public class VisitingContext {

    private final List<EntryMappingIndex> entryMappingIndices = new ArrayList<>();

    public List<EntryMappingIndex> getEntryMappingIndices() {
        return entryMappingIndices;
    }
}
