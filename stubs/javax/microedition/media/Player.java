/*
 * Stand-in for the MIDP media API (JSR-135): a sound that has been loaded and can be started.
 */
package javax.microedition.media;

public interface Player
{
    public void start() throws MediaException;
}
