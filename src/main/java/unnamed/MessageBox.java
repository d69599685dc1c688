package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A message box: a popup frame captioned with the title, the message wrapped inside it. Its width
 * is the config's message_width; its height fits the lines.
 */
public final class MessageBox extends BaseScreen
{
    public final PopupFrame frame;
    public final Vector lines;

    public MessageBox(String title, String message, Listener config)
    {
        frame = new PopupFrame();
        frame.setCaption(title);
        Insets in = frame.getInsets(this);
        int w = config.getInt("message_width");
        lines = frame.font.wrapText(message, w - in.getLeft() - in.getRight() - 2);
        setSize(w, in.getTop() + in.getBottom() + 2 + frame.font.getHeightForLines(lines.size()));
    }

    public final void paint(Graphics g)
    {
        frame.paintFrame(this, g);
        Insets in = frame.getInsets(this);
        frame.font.drawLines(g, lines, 0, in.getLeft() + 1, in.getTop() + 1,
            width - in.getLeft() - in.getRight() - 2, height - in.getTop() - in.getBottom() - 2);
    }
}
