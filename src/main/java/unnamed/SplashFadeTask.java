package unnamed;

import java.util.TimerTask;

/**
 * This class is the timer task that animates the splash screen
 * and then switches to the next screen
 */

public class SplashFadeTask extends TimerTask
{
  public final SplashCanvas splash;

  public SplashFadeTask(SplashCanvas s)
  {
    splash = s;
  }

  public final void run()
  {
    // The offset grows by 4 while below 30, then by 2 while below 40, then by 1. From 0 it takes 8
    // ticks to reach 32, 4 to reach 40, and 21 to reach 61: about 33 ticks, or 1 s at 30 ms each.
    if (splash.fadeOffset < 30)
    {
      splash.fadeOffset += 4;
    }
    else if (splash.fadeOffset < 40)
    {
      splash.fadeOffset += 2;
    }
    else
    {
      splash.fadeOffset++;
    }
    if (splash.fadeOffset > 60)
    {
      // Cancelling stops further ticks. The sleep then holds the last frame for 1.4 s on the timer
      // thread before switching screens.
      splash.fadeTimer.cancel();
      try { Thread.sleep(1400L); }catch(InterruptedException ie){}
      splash.display.setCurrent(splash.nextScreen);
    }
    else
    {
      splash.repaint();
      splash.serviceRepaints();
    }
  }
}
