package com.talmero.mAccountsFT.Transfers;

import android.util.Log;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class TallyEntityResolver implements EntityResolver {
    final ImportMastersINV importer;
    public TallyEntityResolver(ImportMastersINV master)
    {
        importer = master;
    }
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        Log.v(importer.logTag, "ITC " + publicId + " and systemid " + systemId);
        // InputSource(String) takes a system identifier, so "Any" is supplied through a reader
        // to be read as entity text.
        if (systemId.equals("APPLICABLEFOR"))
            return new InputSource(new StringReader("Any"));
        // other external entities are not fetched
        return new InputSource(new StringReader(""));
    }
}
