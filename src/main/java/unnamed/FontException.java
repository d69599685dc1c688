package unnamed;

import java.io.IOException;

/**
 * A bitmap font that could not be loaded.
 */
public class FontException extends IOException
{
    public FontException(String message)
    {
        super(message);
    }
}
