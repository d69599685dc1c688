/*
 * Plays moves with emulated keys, each test starting a fresh game from the first menu item.
 * Squares run 0 to 63 row by row from the top left, as the cursor steps of Emulator.move show.
 * Square 52 is row 6, column 4.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class ChessGameTest
{
    ChessGame game;

    @Before
    public void newGame() throws Exception
    {
        Emulator.boot();
        game = Emulator.midlet.getGame();
        assertSame(game.canvas, Emulator.choose(0));
        assertTrue(game.isRunning());
    }

    @Test
    public void piecesMoveAndTakingAKingEndsTheGame()
    {
        // Square 52 to 36 is two rows up in column 4: the white pawn's double step.
        Emulator.move(game, 52, 36);
        assertSame(PieceType.WHITE_PAWN, game.board[36]);
        assertNull(game.board[52]);
        // A piece put back where it stood stays there
        Emulator.move(game, 1, 1);
        assertSame(PieceType.BLACK_KNIGHT, game.board[1]);
        assertFalse(game.isOver());

        // Square 59 to 4 takes the black king, and the game is over.
        Emulator.move(game, 59, 4);
        assertSame(PieceType.WHITE_QUEEN, game.board[4]);
        assertTrue(game.isOver());
    }

    @Test
    public void pawnOnItsLastRowIsPromotedToThePiecePicked()
    {
        // Square 48 to 0 puts a white pawn on the top row, which opens the promotion popup,
        // centred over the board horizontally.
        Emulator.move(game, 48, 0);
        PromotionScreen popup = (PromotionScreen) game.canvas.getScreen();
        assertSame(PieceType.WHITE_QUEEN, popup.pieces[0]);
        assertEquals(game.getX() + (game.getWidth() - popup.getWidth()) / 2, popup.getX());
        int cursor = game.cursor;
        Emulator.action(game.canvas, Canvas.RIGHT, 1);
        Emulator.action(game.canvas, Canvas.DOWN, 1);
        // While the popup is up, the arrow keys leave the board cursor where it was.
        assertEquals(cursor, game.cursor);
        Emulator.action(game.canvas, Canvas.FIRE, 1);
        assertNull(game.canvas.getScreen());
        // FIRE after RIGHT and DOWN promotes to the knight and closes the popup.
        assertSame(PieceType.WHITE_KNIGHT, game.board[0]);

        Emulator.move(game, 15, 63);
        assertSame(PieceType.BLACK_QUEEN, ((PromotionScreen) game.canvas.getScreen()).pieces[0]);
        // Number keys work the popup too. Pressing 6 then 5 ends on the rook for black's pawn on
        // 63.
        Emulator.press(game.canvas, Canvas.KEY_NUM6);
        Emulator.press(game.canvas, Canvas.KEY_NUM5);
        assertNull(game.canvas.getScreen());
        assertSame(PieceType.BLACK_ROOK, game.board[63]);
    }
}
