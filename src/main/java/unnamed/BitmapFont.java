/*
 * Loads bitmap fonts from PNG glyph strips under /fonts/<face>/<size>/ and draws, measures and
 * wraps text with them. getFont caches one instance per FontKey of face, size and color, while
 * FontMetrics read from the size's directory are shared by every color of that face and size.
 * Drawing clips the strip to one glyph cell at a time, and wrapText produces the line Vector that
 * drawLines paints top to bottom, one image height per line.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
    /**
     * Both caches are only read and written inside the synchronized getFont methods, and
     * metricsCache is keyed by the directory path without the color.
     */
    public static final Hashtable fontCache = new Hashtable();
    public static final Hashtable metricsCache = new Hashtable();

    public final Image image;
    public final FontMetrics metrics;

    private BitmapFont(FontFace face, int size, NamedColor front) throws FontException {
        String s = "/fonts/" + face + '/' + size + '/';
        try {
            image = Image.createImage(s + front + '/' + 'f' + 'o' + 'n' + 't' + '_' + 'i' + 'm' + 'a' + 'g' + 'e' + '.' + 'p' + 'n' + 'g');
            FontMetrics fm = (FontMetrics) metricsCache.get(s);
            if (fm == null) {
                metrics = new FontMetrics(s);
                metricsCache.put(s, metrics);
            } else {
                metrics = fm;
            }
        } catch (IOException e) {
            throw new FontException("Font not found: face: " + face + ", size: " + size + ", frontColor: " + front);
        }
    }

    /**
     * The cache lookup and insert run under the class lock, so two threads asking for the same key
     * do not both load the image.
     */
    public static synchronized BitmapFont getFont(FontFace face, int size, NamedColor front) throws FontException {
        if (face == null || front == null) {
            throw new NullPointerException("face or frontColor is null");
        }
        FontKey fk = new FontKey(face, size, front);
        BitmapFont f = (BitmapFont) fontCache.get(fk);
        if (f != null) {
            return f;
        }
        f = new BitmapFont(face, size, front);
        fontCache.put(fk, f);
        return f;
    }

    public static synchronized BitmapFont getFont(FontFace face, int size) throws FontException {
        return getFont(face, size, NamedColor.BLACK);
    }

    /**
     * Width starts at -1 and each character adds its width plus one, so glyphs get a one-pixel gap
     * but the last one has none: widths 3 and 4 give -1+3+1+4+1 = 8. An empty string yields 0.
     */
    public final int stringWidth(String text) {
        int width = -1;
        for (int i = 0; i < text.length(); i++) {
            width += metrics.charWidth(text.charAt(i));
            width++;
        }
        return width == -1 ? 0 : width;
    }

    public final int getHeight() {
        return image.getHeight();
    }

    public final int getHeightForLines(int lineCount) {
        return lineCount * image.getHeight();
    }

    public final int getLineCount(int height) {
        return height / getHeight();
    }

    public final void drawString(Graphics g, String text, int x, int y, int textWidth) {
        if (g == null || text == null) {
            throw new NullPointerException();
        }
        int w = stringWidth(text);
        int h = image.getHeight();

        if (w == 0 || textWidth == 0) {
            return;
        }
        // Glyphs that would pass the allowed width are dropped whole rather than partly drawn.
        if (w > textWidth) {
            w = textWidth;
        }
        int sx = g.getClipX();
        int sy = g.getClipY();
        int sw = g.getClipWidth();
        int sh = g.getClipHeight();
        int dx = 0;
        for (int i = 0; i < text.length(); i++) {
            char b = text.charAt(i);
            int cw = metrics.charWidth(b);
            int co = metrics.charOffset(b);
            if (dx + cw > w) {
                break;
            }
            // The whole strip is drawn shifted left by the glyph's offset, and the clip limits it
            // to one cell of width cw; the saved clip is restored after each glyph so the next
            // clipRect does not intersect the previous one.
            g.clipRect(x + dx, y, cw, h);
            g.drawImage(image, x + dx - co, y, Graphics.TOP | Graphics.LEFT);
            g.setClip(sx, sy, sw, sh);
            dx += cw;
            dx++;
        }
    }

    public final void drawWrappedString(Graphics g, String text, int x, int y, int width, int height) {
        if (g == null || text == null) {
            throw new NullPointerException();
        }
        if (height < getHeight() || width == 0) {
            return;
        }
        Vector lines = wrapText(text, width);
        drawLines(g, lines, 0, x, y, width, height);
    }

    public final void drawLines(Graphics g, Vector lines, int startLine, int x, int y, int width, int height) {
        if (g == null || lines == null) {
            throw new NullPointerException();
        }
        // The line count is the smaller of what fits in the height, using integer division, and
        // what remains after startLine.
        int nlines = getLineCount(height);
        int left = lines.size() - startLine;
        if (nlines > left) {
            nlines = left;
        }
        for (int i = startLine; i < startLine + nlines; i++) {
            String line = (String) lines.elementAt(i);
            int ny = y + ((i - startLine) * getHeight());
            drawString(g, line, x, ny, width);
        }
    }

    public final Vector wrapText(String text, int width) {
        Vector lines = new Vector(10);
        int prevSpace = 0;
        int currWidth = -1;
        int start = 0;

        for (int i = 0; i < text.length(); i++) {
            char currChar = text.charAt(i);
            if (currChar == ' ') {
                prevSpace = i;
            }
            int charWidth = metrics.charWidth(currChar) + 1;
            // On overflow the line breaks after the last space seen; with no space it breaks
            // before the current character, which starts the new line. Breaking at a space resets
            // i so the loop resumes just after that space.
            if (currWidth + charWidth > width) {
                if (prevSpace == 0) {
                    lines.addElement(text.substring(start, i));
                    currWidth = charWidth;
                    start = i;
                } else {
                    lines.addElement(text.substring(start, prevSpace));
                    start = prevSpace + 1;
                    i = prevSpace;
                    currWidth = 0;
                }
                prevSpace = 0;
            } else {
                currWidth += charWidth;
            }
        }
        lines.addElement(text.substring(start));
        return lines;
    }

}
