/*
 * Keeps two Listener objects, each built on first request and reused after that. getSettings reads
 * /settings.txt, then loads record 1 of the "settings" record store into that same object when the
 * store holds a record. save writes that object back as record 1. All three methods synchronize on
 * the one instance, so a first load and a save never interleave.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The layout values of /config.txt, and the player's settings: the defaults of /settings.txt,
 * overlaid by those saved in the "settings" record store.
 */
public final class SettingsStore
{
    public static final SettingsStore INSTANCE = new SettingsStore();
    public static final String STORE_NAME = "settings";

    public Listener config;
    public Listener settings;

    public final synchronized Listener getConfig() throws IOException
    {
        if (config == null) config = new Listener("/config.txt");
        return config;
    }

    public final synchronized Listener getSettings() throws IOException
    {
        if (settings == null)
        {
            Listener defaults = new Listener("/settings.txt");
            try
            {
                RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
                try
                {
                    // Record IDs start at 1, so this reads the first record added. An empty store,
                    // as on a first run, leaves the resource values as they are.
                    if (rs.getNumRecords() > 0) defaults.load(rs.getRecord(1));
                }
                finally
                {
                    rs.closeRecordStore();
                }
            }
            catch (RecordStoreException e)
            {
                // RecordStoreException is not an IOException, so only its message is carried over.
                throw new IOException(e.getMessage());
            }
            // Set only after loading succeeds, so a failure leaves settings null and the next call
            // tries again.
            settings = defaults;
        }
        return settings;
    }

    /**
     * Writes the settings to the record store, where they replace those saved before.
     */
    public final synchronized void save() throws IOException
    {
        byte[] data = getSettings().toBytes();
        try
        {
            RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
            try
            {
                // The first save adds the record, which takes ID 1 in an empty store. Every later
                // save overwrites ID 1.
                if (rs.getNumRecords() == 0) rs.addRecord(data, 0, data.length);
                else rs.setRecord(1, data, 0, data.length);
            }
            finally
            {
                rs.closeRecordStore();
            }
        }
        catch (RecordStoreException e)
        {
            throw new IOException(e.getMessage());
        }
    }
}
