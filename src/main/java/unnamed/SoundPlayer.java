package unnamed;

import javax.microedition.media.Manager;

/**
 * Plays a sound resource while the "sound" setting is on.
 */
public final class SoundPlayer
{
    public static final SoundPlayer INSTANCE = new SoundPlayer();

    public final void play(String resource, String mimeType)
    {
        try
        {
            if (!SettingsStore.INSTANCE.getSettings().getBoolean("sound")) return;
            Manager.createPlayer(getClass().getResourceAsStream(resource), mimeType).start();
        }
        catch (Exception e)
        {
            // A sound that cannot be played is left out
        }
    }
}
