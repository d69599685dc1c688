/*
 * Shows messages on the game canvas, which one new game sets up for the whole class. A timed
 * message covers the current screen centred, then gives that screen back. An untimed one takes key
 * presses until a key is released.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class MessageTest
{
    static FrameCanvas canvas;
    static ChessGame game;

    @BeforeClass
    public static void boardShown() throws Exception
    {
        Emulator.boot();
        Emulator.choose(0);
        game = Emulator.midlet.getGame();
        canvas = game.canvas;
    }

    @Test
    public void timedMessageIsCentredThenRestoresTheScreenBefore() throws Exception
    {
        BaseScreen before = new MessageBox("before", "shown first", game.config);
        canvas.showScreen(before);
        canvas.showMessage("Title", "A message long enough to take two lines or more", 400L);
        // The box may not be up when showMessage returns, so the test waits for the screen to
        // change.
        Emulator.waitFor(() -> canvas.getScreen() != before, 2000);
        BaseScreen box = canvas.getScreen();
        assertTrue(box instanceof MessageBox);
        assertEquals((canvas.getWidth() - box.getWidth()) / 2, box.getX());
        assertEquals((canvas.getHeight() - box.getHeight()) / 2, box.getY());
        Emulator.waitFor(() -> canvas.getScreen() == before, 2000);
        // Cleared so the next test starts with no screen over the board.
        canvas.clearScreen();
    }

    @Test
    public void untimedMessageTakesTheKeysUntilOneIsLetGo() throws Exception
    {
        canvas.showMessage("Title", "Until a key", -1L);
        Emulator.waitFor(() -> canvas.getScreen() instanceof MessageBox, 2000);
        // Keys reach the box only once it has an input listener, so the test waits for that before
        // pressing.
        Emulator.waitFor(() -> canvas.getScreen().inputListener != null, 2000);
        int cursor = game.cursor;
        canvas.keyPressed(canvas.getKeyCode(Canvas.LEFT));
        // The pause gives the press time to take effect before the box and cursor are checked.
        Thread.sleep(200);
        assertTrue(canvas.getScreen() instanceof MessageBox);
        assertEquals(cursor, game.cursor);
        canvas.keyReleased(canvas.getKeyCode(Canvas.LEFT));
        // The release closes the box at once, and the LEFT never reaches the board cursor.
        assertSame(null, canvas.getScreen());
        assertEquals(cursor, game.cursor);
    }
}
