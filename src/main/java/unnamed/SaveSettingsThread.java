/*
 * Background thread behind the save soft key. It shows an updating message, copies the screen's
 * choices into the settings, waits three seconds, then writes the store. On success it returns to
 * the previous screen; on an IOException it shows an error and stays on the settings screen.
 */
package unnamed;

import java.io.IOException;

public class SaveSettingsThread extends Thread
{
  public final SettingsScreen screen;

  public SaveSettingsThread(SettingsScreen parent)
  {
    screen = parent;
  }

  public final void run()
  {
    screen.showMessage(
      screen.strings.getString("updating"),
      screen.strings.getString("updatingsv"),
      3500L
    );

    SettingsScreen.storeValues(screen);

    try { sleep(3000L); }catch(InterruptedException ie){}

    try
    {
      screen.settingsStore.save();
      // All done
      screen.midlet.showScreen(screen.previous);
    }
    catch (IOException ioe)
    {
      screen.showMessage(
        screen.strings.getString("errors"),
        screen.strings.getString("errors2"),
        3500L
      );
    }
  }
}
