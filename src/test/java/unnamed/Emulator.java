package unnamed;

import com.coffeebreakmedia.chessbuddy.ChessBuddy;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Boots the real MIDlet once in MicroEmulator, without a window, and drives it as a player would.
 */
final class Emulator
{
    static ChessBuddy midlet;

    static synchronized ChessBuddy boot() throws Exception
    {
        if (midlet == null)
        {
            Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", ChessBuddy.class.getName() });
            midlet = (ChessBuddy) MIDletBridge.getCurrentMIDlet();
            waitFor(() -> current() == midlet.menu, 15000);
        }
        return midlet;
    }

    static Displayable current()
    {
        return midlet.display.getCurrent();
    }

    /** Chooses an item of the main menu and waits for the screen it brings up. */
    static Displayable choose(int item) throws Exception
    {
        midlet.showScreen(midlet.menu);
        waitFor(() -> current() == midlet.menu, 5000);
        midlet.menu.setSelectedIndex(item, true);
        midlet.commandAction(List.SELECT_COMMAND, midlet.menu);
        waitFor(() -> current() != midlet.menu, 5000);
        // A message left from before takes the keys until it ends
        if (current() instanceof ScreenCanvas) waitFor(() -> ((ScreenCanvas) current()).getScreen() == null, 5000);
        return current();
    }

    static void press(Canvas canvas, int keyCode)
    {
        ((ScreenCanvas) canvas).keyPressed(keyCode);
        ((ScreenCanvas) canvas).keyReleased(keyCode);
    }

    /** Presses the key of a game action (Canvas.UP, FIRE...) the number of times given. */
    static void action(Canvas canvas, int gameAction, int times)
    {
        for (int i = 0; i < times; i++) press(canvas, canvas.getKeyCode(gameAction));
    }

    /** Moves a piece on the board with the keys: cursor to from, select, cursor to to, select. */
    static void move(ChessGame game, int from, int to)
    {
        moveCursor(game, from);
        action(game.canvas, Canvas.FIRE, 1);
        moveCursor(game, to);
        action(game.canvas, Canvas.FIRE, 1);
    }

    private static void moveCursor(ChessGame game, int square)
    {
        // Up and left past the edges leave the cursor on the top left square
        action(game.canvas, Canvas.UP, 8);
        action(game.canvas, Canvas.LEFT, 8);
        action(game.canvas, Canvas.DOWN, square / 8);
        action(game.canvas, Canvas.RIGHT, square % 8);
    }

    static byte[] record(String store, int id) throws Exception
    {
        RecordStore rs = RecordStore.openRecordStore(store, true);
        try
        {
            return rs.getNumRecords() < id ? null : rs.getRecord(id);
        }
        finally
        {
            rs.closeRecordStore();
        }
    }

    interface Condition
    {
        boolean holds() throws Exception;
    }

    static void waitFor(Condition c, long millis) throws Exception
    {
        long end = System.currentTimeMillis() + millis;
        while (!c.holds())
        {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
