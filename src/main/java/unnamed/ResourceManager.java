/*
 * Loads the strings on the first call and keeps them; a load failure throws IllegalStateException
 * and leaves the field null, so a later call tries again.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds the strings that the screens show, read once from /strings.txt.
 */
public final class ResourceManager
{
    public static final ResourceManager INSTANCE = new ResourceManager();

    public Listener strings;

    public final synchronized Listener getStrings()
    {
        if (strings == null)
        {
            try
            {
                strings = new Listener("/strings.txt");
            }
            catch (IOException e)
            {
                throw new IllegalStateException(e.getMessage());
            }
        }
        return strings;
    }
}
