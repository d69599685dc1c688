/*
 * Background thread that shows an updating message, copies the screen's choices into its settings
 * and, after three seconds, returns to the previous screen without calling save().
 */
package unnamed;

public class ApplySettingsThread extends Thread
{
  public final SettingsScreen screen;

  public ApplySettingsThread(SettingsScreen parent)
  {
    screen = parent;
  }

  public final void run()
  {
    screen.showMessage(
      screen.strings.getString("updating"),
      screen.strings.getString("updatingns"),
      3500L
    );

    SettingsScreen.storeValues(screen);

    try { sleep(3000L); }catch(InterruptedException ie){}
    screen.midlet.showScreen(screen.previous);
  }
}
