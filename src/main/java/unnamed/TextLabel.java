/*
 * Paints a single line of text with the given font, moved horizontally by the anchor and always
 * centred vertically.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One line of text, placed by a Graphics anchor: LEFT, HCENTER or RIGHT.
 */
public final class TextLabel extends BaseScreen
{
    public final BitmapFont font;
    public String text = "";
    public int alignment = Graphics.LEFT;

    public TextLabel(BitmapFont font)
    {
        this.font = font;
    }

    public final void setText(String text)
    {
        this.text = text;
        repaint();
    }

    public final void setAlignment(int anchor)
    {
        alignment = anchor;
        repaint();
    }

    public final void paint(Graphics g)
    {
        int x = 0;
        // Centring a 40-pixel text in a width of 100 gives x = 30. Any anchor other than HCENTER
        // or RIGHT, LEFT included, keeps x at 0.
        if (alignment == Graphics.HCENTER) x = (width - font.stringWidth(text)) / 2;
        else if (alignment == Graphics.RIGHT) x = width - font.stringWidth(text);
        font.drawString(g, text, x, (height - font.getHeight()) / 2, width);
    }
}
