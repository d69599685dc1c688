/*
 * Stand-in for the MIDP media API (JSR-135): a sound that cannot be played.
 */
package javax.microedition.media;

public class MediaException extends Exception
{
    public MediaException(String message)
    {
        super(message);
    }
}
