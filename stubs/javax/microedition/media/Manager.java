/*
 * Stand-in for the MIDP media API (JSR-135), which MicroEmulator's served packages leave out.
 * Only MIDI is played, through Java Sound.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;

public final class Manager
{
    private Manager()
    {
    }

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException
    {
        if (stream == null || !"audio/midi".equals(type)) throw new MediaException("Cannot play " + type);
        try
        {
            final Sequencer sequencer = MidiSystem.getSequencer();
            sequencer.open();
            sequencer.setSequence(stream);
            return new Player()
            {
                public void start()
                {
                    sequencer.start();
                }
            };
        }
        catch (Exception e)
        {
            throw new MediaException(e.toString());
        }
    }
}
