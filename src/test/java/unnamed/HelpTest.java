/*
 * Opens the sixth menu item, a message screen with help text. It checks that each wrapped line
 * fits the pane's inner width, that the lines joined by spaces rebuild the help string, and that
 * all lines fit the inner height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpTest
{
    @Test
    public void helpTextIsWrappedWithinThePane() throws Exception
    {
        Emulator.boot();
        TextPane pane = ((MessageScreen) Emulator.choose(5)).textArea;
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < pane.lines.size(); i++)
        {
            String line = (String) pane.lines.elementAt(i);
            assertTrue(line, pane.font.stringWidth(line) <= pane.getWidth() - 2 * TextPane.MARGIN);
            joined.append(i == 0 ? "" : " ").append(line);
        }
        assertEquals(ResourceManager.INSTANCE.getStrings().getString("helptext"), joined.toString());
        assertTrue(pane.font.getHeightForLines(pane.lines.size()) <= pane.getHeight() - 2 * TextPane.MARGIN);
    }
}
