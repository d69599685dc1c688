/*
 * Saves and loads games through the slot screens: the fourth menu item saves and the third loads.
 * Each reports with a message whose caption the tests read. A saved game is added as "Game n"
 * after the rows already saved. Loading it brings back the moved pawn, even after a fresh game has
 * put the pawn back on 52.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class SlotTest
{
    static ChessGame game;

    @BeforeClass
    public static void boot() throws Exception
    {
        Emulator.boot();
        game = Emulator.midlet.getGame();
    }

    /** Chooses the row given in the slot screen and waits for the message it shows. */
    static MessageBox chooseRow(SlotScreen screen, int row) throws Exception
    {
        // UP presses come first so the DOWN count starts from the top row.
        Emulator.action(screen, Canvas.UP, 5);
        Emulator.action(screen, Canvas.DOWN, row);
        Emulator.action(screen, Canvas.FIRE, 1);
        Emulator.waitFor(() -> screen.getScreen() instanceof MessageBox, 2000);
        MessageBox message = (MessageBox) screen.getScreen();
        // The message is kept before it ends, since the screen is null again afterwards.
        Emulator.waitFor(() -> screen.getScreen() == null, 5000);
        return message;
    }

    @Test
    public void savedGameLoadsBack() throws Exception
    {
        Emulator.choose(0);
        Emulator.move(game, 52, 36);
        SlotScreen screen = (SlotScreen) Emulator.choose(3);
        int count = GameStore.INSTANCE.getSavedCount();
        // The new save shows in the menu labels at index count, named with count + 1.
        assertEquals("Saved", chooseRow(screen, 4).frame.caption);
        assertEquals(count + 1, GameStore.INSTANCE.getSavedCount());
        assertEquals("Game " + (count + 1), screen.slotMenu.labels.elementAt(count));

        Emulator.choose(0);
        assertSame(PieceType.WHITE_PAWN, game.board[52]);
        screen = (SlotScreen) Emulator.choose(2);
        assertEquals("Loaded", chooseRow(screen, count).frame.caption);
        Emulator.waitFor(() -> Emulator.current() == game.canvas, 3000);
        assertSame(PieceType.WHITE_PAWN, game.board[36]);
        assertNull(game.board[52]);
    }

    @Test
    public void emptyRowAndNoGameGiveMessages() throws Exception
    {
        SlotScreen screen = (SlotScreen) Emulator.choose(2);
        // Row 4 of the load screen holds no game here.
        assertEquals("Empty", chooseRow(screen, 4).frame.caption);

        // With the game stopped there is nothing to save. Saving reports Error and the count is
        // unchanged.
        game.stop();
        int count = GameStore.INSTANCE.getSavedCount();
        screen = (SlotScreen) Emulator.choose(3);
        assertEquals("Error", chooseRow(screen, 0).frame.caption);
        assertEquals(count, GameStore.INSTANCE.getSavedCount());
    }
}
