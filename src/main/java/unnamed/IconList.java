/*
 * Keeps labels and icons in two parallel vectors that addItem and clear keep in step, paints them
 * as rows whose height follows each icon, and passes the chosen label to its ActionListener.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Rows of an icon and a label, the selected one highlighted. UP and DOWN move the selection, FIRE
 * chooses the selected row.
 */
public final class IconList extends BaseScreen implements Callback
{
    public final BitmapFont font;
    public final Vector labels = new Vector();
    public final Vector icons = new Vector();
    public int selected = 0;
    /**
     * May stay null; FIRE then does nothing.
     */
    public ActionListener actionListener;

    public IconList() throws FontException
    {
        font = BitmapFont.getFont(FontFace.DEFAULT, 11);
        setInputListener(this);
    }

    public final void setActionListener(ActionListener listener)
    {
        actionListener = listener;
    }

    public final void clear()
    {
        // The selection is not reset, so after a clear it may point past the last row.
        labels.removeAllElements();
        icons.removeAllElements();
    }

    public final void addItem(String label, Image icon)
    {
        labels.addElement(label);
        icons.addElement(icon);
    }

    public final void refresh()
    {
        repaint();
    }

    public final int getSelectedIndex()
    {
        return selected;
    }

    public final void paint(Graphics g)
    {
        int y = 0;
        for (int i = 0; i < labels.size(); i++)
        {
            Image icon = (Image) icons.elementAt(i);
            // Each row fits the taller of icon and text plus 2 pixels: a 16-pixel icon and an
            // 11-pixel font make an 18-pixel row.
            int rowHeight = Math.max(icon.getHeight(), font.getHeight()) + 2;
            if (i == selected)
            {
                g.setColor(NamedColor.LIGHT_BLUE.getRgb());
                g.fillRect(0, y, width, rowHeight);
            }
            g.drawImage(icon, 2, y + 1, Graphics.LEFT | Graphics.TOP);
            // Text starts 6 pixels right of the icon and gets the rest of the width.
            int x = icon.getWidth() + 6;
            font.drawString(g, (String) labels.elementAt(i), x, y + (rowHeight - font.getHeight()) / 2, width - x);
            y += rowHeight;
        }
    }

    public final void keyPressed(int keyCode, int action)
    {
        // UP and DOWN stop at the ends instead of wrapping.
        if (action == Canvas.UP && selected > 0) selected--;
        else if (action == Canvas.DOWN && selected < labels.size() - 1) selected++;
        else if (action == Canvas.FIRE && actionListener != null && selected < labels.size())
        {
            actionListener.onAction((String) labels.elementAt(selected));
        }
        repaint();
    }

    public final void keyReleased(int keyCode, int action)
    {
    }

    public final void pointerPressed(int x, int y)
    {
    }
}
