/*
 * Boots the MIDlet and checks that the splash gives way to a seven-item main menu, from New game
 * to Exit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.coffeebreakmedia.chessbuddy.ChessBuddy;

import org.junit.Test;

public class StartTest
{
    @Test
    public void splashEndsOnTheMainMenu() throws Exception
    {
        ChessBuddy midlet = Emulator.boot();
        assertEquals(midlet.menu, Emulator.current());
        assertEquals(7, midlet.menu.size());
        assertEquals("New game", midlet.menu.getString(0));
        assertEquals("Exit", midlet.menu.getString(6));
    }
}
