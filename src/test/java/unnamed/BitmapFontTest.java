/*
 * Boots the emulator once for the class, then checks the default 11-point font. It checks string
 * widths, wrapping at spaces, cutting of over-long words, and that a font whose offset file ends
 * early fails to load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class BitmapFontTest
{
    static BitmapFont font;

    @BeforeClass
    public static void load() throws Exception
    {
        Emulator.boot();
        font = BitmapFont.getFont(FontFace.DEFAULT, 11);
    }

    @Test
    public void widthIsTheGlyphsWithOnePixelBetween()
    {
        assertEquals(0, font.stringWidth(""));
        int a = font.metrics.charWidth('a'), w = font.metrics.charWidth('W');
        assertEquals(a, font.stringWidth("a"));
        // Three glyphs have two gaps between them and none after the last.
        assertEquals(a + 1 + w + 1 + a, font.stringWidth("aWa"));
        // Characters out of range count as '#'
        assertEquals(font.stringWidth("#"), font.stringWidth("\u0100"));
    }

    @Test
    public void wrapBreaksAtSpacesWithinTheWidth()
    {
        String text = "one two three four five six seven";
        // Two spare pixels beyond "one two three" must still not let the next word join the first
        // line.
        int width = font.stringWidth("one two three") + 2;
        Vector lines = font.wrapText(text, width);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.size(); i++)
        {
            String line = (String) lines.elementAt(i);
            assertTrue(line, font.stringWidth(line) <= width);
            assertTrue(line, !line.startsWith(" ") && !line.endsWith(" "));
            // Rejoining the lines with single spaces must give back the whole text, so only the
            // spaces at breaks are dropped.
            joined.append(i == 0 ? "" : " ").append(line);
        }
        assertEquals("one two three", lines.elementAt(0));
        assertEquals(text, joined.toString());
    }

    @Test
    public void wordWiderThanTheLineIsCut()
    {
        String word = "abcdefghijklmnopqrstuvwxyz";
        // A line only as wide as the first eight letters forces the 26-letter word into more than
        // two pieces. Joined with no space, the pieces must rebuild the word.
        int width = font.stringWidth("abcdefgh");
        Vector lines = font.wrapText(word, width);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.size(); i++)
        {
            String line = (String) lines.elementAt(i);
            assertTrue(line, font.stringWidth(line) <= width);
            joined.append(line);
        }
        assertTrue(lines.size() > 2);
        assertEquals(word, joined.toString());
    }

    /**
     * The timeout stops a reader that loops at the early end from hanging the run.
     */
    @Test(timeout = 10000, expected = IOException.class)
    public void offsetFileEndingEarlyIsAnError() throws IOException
    {
        // The last entry lacks its ',' and the other 222 entries are missing
        new FontMetrics("/fonts/short/");
    }
}
