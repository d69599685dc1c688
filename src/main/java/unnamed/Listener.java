/*
 * Reads a whole resource into memory, decodes it as UTF-8 and keeps each key and value as trimmed
 * strings in a Hashtable. The typed getters parse those strings on each call, and the setters
 * store text back for toBytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Named values read from a text resource of key=value lines. Lines starting with '#' are comments.
 * The values can be written back as bytes of the same form, to be stored in a record.
 */
public final class Listener
{
    public final Hashtable values = new Hashtable();

    public Listener(String resource) throws IOException
    {
        InputStream is = getClass().getResourceAsStream(resource);
        if (is == null) throw new IOException("Resource not found: " + resource);
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            // Reads in 512-byte chunks until read gives -1 at the end of the stream.
            for (int n = is.read(buffer); n > 0; n = is.read(buffer))
            {
                out.write(buffer, 0, n);
            }
            load(out.toByteArray());
        }
        finally
        {
            is.close();
        }
    }

    /**
     * Reads key=value lines over the values already held.
     */
    public final void load(byte[] data) throws IOException
    {
        String text = new String(data, "UTF-8");
        int start = 0;
        while (start < text.length())
        {
            int end = text.indexOf('\n', start);
            if (end < 0) end = text.length();
            // Trimming also drops a trailing carriage return, so CRLF line ends work.
            String line = text.substring(start, end).trim();
            int eq = line.indexOf('=');
            // eq > 0 means the line and the key are non-empty, so charAt(0) is safe; lines without
            // '=' are skipped. Only the first '=' splits, and a later duplicate key overwrites the
            // earlier one.
            if (eq > 0 && line.charAt(0) != '#')
            {
                values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
            start = end + 1;
        }
    }

    public final byte[] toBytes() throws IOException
    {
        StringBuffer sb = new StringBuffer();
        for (Enumeration keys = values.keys(); keys.hasMoreElements();)
        {
            String key = (String) keys.nextElement();
            // Hashtable order is unspecified, and comments and blank lines are not kept.
            sb.append(key).append('=').append(values.get(key)).append('\n');
        }
        return sb.toString().getBytes("UTF-8");
    }

    public final String getString(String key)
    {
        String value = (String) values.get(key);
        // A missing key is an error, never a default.
        if (value == null) throw new IllegalArgumentException("No value named " + key);
        return value;
    }

    public final int getInt(String key)
    {
        return Integer.parseInt(getString(key));
    }

    public final boolean getBoolean(String key)
    {
        // Only the exact text true counts as true; any other value is false.
        return getString(key).equals("true");
    }

    public final void setInt(String key, int value)
    {
        values.put(key, String.valueOf(value));
    }

    public final void setBoolean(String key, boolean value)
    {
        values.put(key, value ? "true" : "false");
    }
}
