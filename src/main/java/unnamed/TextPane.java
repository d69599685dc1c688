package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Text wrapped to the pane's width, drawn line by line. A scrollable pane takes UP and DOWN to
 * scroll by a line.
 */
public final class TextPane extends BaseScreen implements Callback
{
    public static final int MARGIN = 2;

    public final BitmapFont font;
    public Vector lines = new Vector();
    public int topLine = 0;
    public boolean borderVisible = true;

    public TextPane() throws FontException
    {
        font = BitmapFont.getFont(FontFace.DEFAULT, 11);
    }

    /**
     * Wraps the text to the width the pane has now.
     */
    public final void setText(String text)
    {
        lines = font.wrapText(text, width - 2 * MARGIN);
        topLine = 0;
        repaint();
    }

    public final void setBorderVisible(boolean b)
    {
        borderVisible = b;
        repaint();
    }

    public final void setScrollable(boolean b)
    {
        setInputListener(b ? this : null);
    }

    public final void paint(Graphics g)
    {
        if (borderVisible)
        {
            g.setColor(0);
            g.drawRect(0, 0, width - 1, height - 1);
        }
        font.drawLines(g, lines, topLine, MARGIN, MARGIN, width - 2 * MARGIN, height - 2 * MARGIN);
    }

    public final void keyPressed(int keyCode, int action)
    {
        if (action == Canvas.UP && topLine > 0) topLine--;
        else if (action == Canvas.DOWN && topLine + font.getLineCount(height - 2 * MARGIN) < lines.size()) topLine++;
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
