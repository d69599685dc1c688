/*
 * Fills the bar with the back colour and centres its text, which is drawn by a font built in the
 * front colour. Subclasses call drawText to put more text at any x, vertically centred.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A bar in the back colour with its text centred in the front colour.
 */
public class TitleBar extends BaseScreen
{
    public final NamedColor back;
    public final BitmapFont font;
    public String text = "";

    public TitleBar(NamedColor front, NamedColor back) throws FontException
    {
        this.back = back;
        font = BitmapFont.getFont(FontFace.DEFAULT, 11, front);
    }

    public final void setText(String text)
    {
        this.text = text;
        repaint();
    }

    public void paint(Graphics g)
    {
        g.setColor(back.getRgb());
        g.fillRect(0, 0, width, height);
        // A width of 120 and a text 50 wide give x = 35.
        drawText(g, text, (width - font.stringWidth(text)) / 2);
    }

    public final void drawText(Graphics g, String s, int x)
    {
        font.drawString(g, s, x, (height - font.getHeight()) / 2, width);
    }
}
