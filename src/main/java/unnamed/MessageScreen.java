/*
 * Full-screen text page with one back soft key. The constructor builds a fixed-position,
 * borderless, non-scrolling text pane, and setText replaces its content. Cancel returns the midlet
 * to the screen given at construction, and confirm does nothing.
 */
package unnamed;

import com.coffeebreakmedia.chessbuddy.ChessBuddy;

import java.io.IOException;

import javax.microedition.lcdui.Displayable;

public class MessageScreen extends FrameCanvas implements SoftkeyListener
{
  public final ChessBuddy midlet;
  public final Displayable previous;
  public final Listener strings;
  public final TextPane textArea;

  public MessageScreen(Listener config, ChessBuddy midlet, Displayable previous) throws IOException
  {
    super(config);
    // The superclass constructor receives config before this check runs, so a null is rejected
    // only after super(config) has returned.
    if (config == null || midlet == null || previous == null) throw new NullPointerException();
    this.midlet = midlet;
    this.previous = previous;
    this.strings = ResourceManager.INSTANCE.getStrings();

    super.setStatus(strings.getString("back"), "");
    super.setSoftkeyListener(this);

    textArea = new TextPane();
    textArea.setBorderVisible(false);
    super.addComponent(textArea);
    // The pane is placed at 3,17 with size 122x126 no matter what the screen size is.
    textArea.setBounds(3, 17, 122, 126);
    textArea.setScrollable(false);

    super.commitLayout();
  }

  public final void setText(String text)
  {
    textArea.setText(text);
  }

  public final void onConfirm(ScreenCanvas screen) {
    // noop
  }

  public final void onCancel(ScreenCanvas screen)
  {
    midlet.showScreen(previous);
  }
}
