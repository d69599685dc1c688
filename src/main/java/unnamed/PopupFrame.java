/*
 * Shared by popups to lay out and draw their frame: getInsets tells how far content must keep from
 * the edges, and paintFrame fills the background, caption bar and border before the content is
 * drawn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the border and caption bar of a popup screen, and gives its colours and fonts.
 */
public final class PopupFrame
{
    public static final int BORDER = 2;

    public final BitmapFont captionFont;
    public final BitmapFont font;
    public String caption = "";

    public PopupFrame()
    {
        try
        {
            captionFont = BitmapFont.getFont(FontFace.DEFAULT, 11, NamedColor.WHITE);
            font = BitmapFont.getFont(FontFace.DEFAULT, 11);
        }
        catch (FontException e)
        {
            // A missing font becomes an unchecked error, since the constructor declares no
            // exceptions.
            throw new IllegalStateException(e.getMessage());
        }
    }

    public final void setCaption(String caption)
    {
        this.caption = caption;
    }

    public final Insets getInsets(BaseScreen screen)
    {
        // With an 11-pixel caption font the top inset is 11 + 2 + 2 = 15, and the other three are
        // 2.
        return new Insets(captionFont.getHeight() + 2 + BORDER, BORDER, BORDER, BORDER);
    }

    public final NamedColor getBackground()
    {
        return NamedColor.LIGHT_BLUE;
    }

    public final NamedColor getHighlight()
    {
        return NamedColor.YELLOW;
    }

    public final void paintFrame(BaseScreen screen, Graphics g)
    {
        int w = screen.getWidth(), h = screen.getHeight();
        int bar = captionFont.getHeight() + 2;
        g.setColor(getBackground().getRgb());
        g.fillRect(0, 0, w, h);
        g.setColor(NamedColor.DARK_BLUE.getRgb());
        g.fillRect(0, 0, w, bar + BORDER);
        // Draws BORDER nested one-pixel rectangles.
        for (int i = 0; i < BORDER; i++) g.drawRect(i, i, w - 1 - 2 * i, h - 1 - 2 * i);
        captionFont.drawString(g, caption, (w - captionFont.stringWidth(caption)) / 2, BORDER + 1, w);
    }
}
