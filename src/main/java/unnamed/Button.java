/*
 * Draws a filled triangle near an edge for each direction switched on, centred on that edge; each
 * setter repaints at once.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Small arrows, in the button's colour, for each direction in which the focus can move.
 */
public final class Button extends BaseScreen
{
    public final NamedColor color;
    public boolean left, right, up, down;

    public Button(NamedColor color)
    {
        this.color = color;
    }

    public final void setLeftArrowVisible(boolean b)
    {
        left = b;
        repaint();
    }

    public final void setRightArrowVisible(boolean b)
    {
        right = b;
        repaint();
    }

    public final void setUpArrowVisible(boolean b)
    {
        up = b;
        repaint();
    }

    public final void setDownArrowVisible(boolean b)
    {
        down = b;
        repaint();
    }

    public final void paint(Graphics g)
    {
        int cx = width / 2, cy = height / 2;
        g.setColor(color.getRgb());
        // Side arrows are 5 pixels deep and 10 tall; on a 20×20 button the left one has its tip at
        // (2, 10) and its base from (7, 5) to (7, 15).
        if (left) g.fillTriangle(2, cy, 7, cy - 5, 7, cy + 5);
        if (right) g.fillTriangle(width - 3, cy, width - 8, cy - 5, width - 8, cy + 5);
        if (up) g.fillTriangle(cx, 1, cx - 4, cy - 1, cx + 4, cy - 1);
        if (down) g.fillTriangle(cx, height - 2, cx - 4, cy + 1, cx + 4, cy + 1);
    }
}
