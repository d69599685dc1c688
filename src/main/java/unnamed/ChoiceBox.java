/*
 * Shows one item of its list at a time on a fill of its own colour with a dark blue border, and
 * changes the item on UP and DOWN, wrapping at both ends.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A box in its colour that shows the selected item; UP and DOWN step through the items. A focused
 * box has a thick border.
 */
public final class ChoiceBox extends BaseScreen implements Callback
{
    public final BitmapFont font;
    public final NamedColor color;
    public final Vector items = new Vector();
    public int selected = 0;

    public ChoiceBox(BitmapFont font, NamedColor color)
    {
        this.font = font;
        this.color = color;
        setInputListener(this);
    }

    public final void addItem(String item)
    {
        items.addElement(item);
    }

    public final void setSelectedIndex(int index)
    {
        if (index < 0 || index >= items.size()) throw new IllegalArgumentException();
        selected = index;
        repaint();
    }

    public final void setSelectedItem(String item)
    {
        // An item not in the list gives index -1, which throws IllegalArgumentException.
        setSelectedIndex(items.indexOf(item));
    }

    public final int getSelectedIndex()
    {
        return selected;
    }

    public final String getSelectedItem()
    {
        return (String) items.elementAt(selected);
    }

    public final void paint(Graphics g)
    {
        g.setColor(color.getRgb());
        g.fillRect(0, 0, width, height);
        g.setColor(NamedColor.DARK_BLUE.getRgb());
        g.drawRect(0, 0, width - 1, height - 1);
        // The second, inner rectangle gives an active box its thick border.
        if (isActive()) g.drawRect(1, 1, width - 3, height - 3);
        font.drawString(g, getSelectedItem(), 4, (height - font.getHeight()) / 2, width - 8);
    }

    public final void keyPressed(int keyCode, int action)
    {
        int n = items.size();
        // Adding n keeps the sum positive before the modulo: with 3 items, UP from 0 gives (0 + 2)
        // % 3 = 2. At least one item must be present.
        if (action == Canvas.UP) selected = (selected + n - 1) % n;
        else if (action == Canvas.DOWN) selected = (selected + 1) % n;
        else return;
        repaint();
    }

    public final void keyReleased(int keyCode, int action)
    {
    }

    public final void pointerPressed(int x, int y)
    {
    }
}
