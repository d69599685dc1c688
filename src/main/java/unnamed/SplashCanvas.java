/*
 * Full-screen splash canvas. It paints a centred logo on white until the animation starts, then a
 * two-part image on black. SplashFadeTask raises fadeOffset on a timer to slide the two halves
 * toward each other, then switches the display to nextScreen. start() schedules the task and plays
 * the sound. paint falls back to an off-screen buffer when the device does not double-buffer.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class is the splash screen canvas
 */

public class SplashCanvas extends Canvas
{
  public Displayable nextScreen;
  public Image topHalf;
  public Image bottomHalf;
  public Image buffer;
  public Display display;
  public Timer fadeTimer;

  /**
   * Written by the timer thread and read by paint. Zero means the logo phase.
   */
  public volatile int fadeOffset;

  public SplashCanvas(Display display, Displayable nextScreen) throws IOException
  {
    this.display = display;
    this.nextScreen = nextScreen;
    super.setFullScreenMode(true);
  }

  public final void start()
  {
    // Start the animation task
    SplashFadeTask fadeTask = new SplashFadeTask(this);
    fadeTimer = new Timer();
    fadeOffset = 0;
    // The first tick comes after 2000 ms and later ticks every 30 ms.
    fadeTimer.schedule(fadeTask, 2000L, 30L);
    SoundPlayer.INSTANCE.play("/sounds/stars.mid", "audio/midi");
  }

  public final void paint(Graphics g)
  {
    if (!this.isDoubleBuffered())
    {
      // The buffer is created once at the canvas size and reused on later paints.
      if (buffer == null) buffer = Image.createImage(this.getWidth(), this.getHeight());
      this.drawSplash(buffer.getGraphics());
      g.drawImage(buffer, 0, 0, Graphics.LEFT | Graphics.TOP);
    }
    else
    {
      this.drawSplash(g);
    }
  }

  private final void drawSplash(Graphics g)
  {
    // The logo image is loaded again on every paint while the offset is zero.
    if (fadeOffset == 0)
    {
      // Draw the title
      g.setColor(0xffffff);
      g.fillRect(0, 0, this.getWidth(), this.getHeight());
      try {
        Image img = Image.createImage("/images/splash/coffeelogo.png");
        g.drawImage(img, (this.getWidth() / 2) - (img.getWidth() / 2), (this.getHeight() / 2) - (img.getHeight() / 2), Graphics.LEFT | Graphics.TOP);
      }catch(IOException ioe){}
      return;
    }
    // Compute where to place the split images
    g.setColor(0);
    g.fillRect(0, 0, this.getWidth(), this.getHeight());
    // Both halves are loaded once, on the first paint after the offset becomes non-zero.
    if (topHalf == null)
    {
      try {
        topHalf = Image.createImage("/images/splash/splashimage_top.png");
        bottomHalf = Image.createImage("/images/splash/splashimage_bottom.png");
      }
      catch (IOException ioe) {
        // Can't recover from this error
      }
    }
    // The clip is one image wide and two images tall, centred on the screen. The top half is drawn
    // at y+offset-H and the bottom half at y+2H-offset. With H=40 and an offset of 20, 20 pixels
    // of each show at the clip's edges; at 40 the halves meet at y+H.
    int x = (this.getWidth() / 2) - (topHalf.getWidth() / 2);
    int y = (this.getHeight() / 2) - topHalf.getHeight();
    int clipW = topHalf.getWidth();
    int clipH = topHalf.getHeight() * 2;
    g.clipRect(x, y, clipW, clipH);
    g.drawImage(topHalf, x, (y + fadeOffset) - clipH/2, Graphics.LEFT | Graphics.TOP);
    g.drawImage(bottomHalf, x, y + clipH - fadeOffset, Graphics.LEFT | Graphics.TOP);
  }
}
