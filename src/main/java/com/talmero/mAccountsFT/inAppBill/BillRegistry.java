/*
 * Keeps two in-memory lookup tables for billing data: product details keyed by product id, and
 * purchases keyed by SKU. listNames scans the purchases to collect the SKUs of those in one group.
 */
package com.talmero.mAccountsFT.inAppBill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillRegistry {
    Map itemsByKey;
    Map entriesByName;

    BillRegistry(){
        itemsByKey = new HashMap<>();
        entriesByName = new HashMap<>();
    }

    public Purchase findEntry( String entryName){
        return (Purchase)entriesByName.get(entryName);
    }


    void addItem( SkuDetails details){
        // A second product with the same id replaces the first.
        itemsByKey.put(details.getProductId(), details);
    }

    void addEntry( Purchase currentEntry){
        // Purchases are keyed by SKU, so a later purchase of the same SKU replaces the earlier
        // one.
        entriesByName.put(currentEntry.getSku(), currentEntry);
    }

    List listNames( String entryGroupName){
        List matchingEntries = new ArrayList();
        // The result order follows HashMap iteration, which is unspecified, so callers must not
        // rely on it.
        for (Iterator itemIterator = entriesByName.values().iterator(); itemIterator.hasNext();) {
            Purchase currentEntry = (Purchase) itemIterator.next();
            if ( currentEntry.getGroupName().equals(entryGroupName)) {
                matchingEntries.add(currentEntry.getSku());
            }
        }
        return matchingEntries;
    }
}
