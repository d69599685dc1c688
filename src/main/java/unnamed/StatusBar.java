package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A bar with the labels of the two soft keys at its two ends.
 */
public final class StatusBar extends TitleBar
{
    public String leftText = "";
    public String rightText = "";

    public StatusBar(NamedColor front, NamedColor back) throws FontException
    {
        super(front, back);
    }

    public final void setLeftText(String text)
    {
        leftText = text;
        repaint();
    }

    public final void setRightText(String text)
    {
        rightText = text;
        repaint();
    }

    public final void paint(Graphics g)
    {
        super.paint(g);
        drawText(g, leftText, 2);
        drawText(g, rightText, width - 2 - font.stringWidth(rightText));
    }
}
