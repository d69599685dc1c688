/*
 * Loads a picture for every piece, puts the board as a square on a frame canvas of its own, and
 * turns arrow keys and FIRE into cursor moves and piece moves. No chess rules are checked: any
 * piece may go to any other square. Taking a king sets the over flag, and a pawn reaching the far
 * row opens a promotion popup whose choice comes back through promote. The left softkey returns to
 * the previous screen with the position kept, and GameStore fills the board array directly before
 * calling start.
 */
package unnamed;

import com.coffeebreakmedia.chessbuddy.ChessBuddy;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The chess board, shown on a frame canvas of its own. The arrows move a cursor over the squares;
 * select picks up the piece under it, select again puts it on the cursor's square, taking what
 * stood there. Squares are numbered from 0 at the top left (black's side) to 63.
 */
public final class ChessGame extends BaseScreen implements Callback, SoftkeyListener
{
    private static final PieceType[] WHITE_ROW = { PieceType.WHITE_ROOK, PieceType.WHITE_KNIGHT, PieceType.WHITE_BISHOP, PieceType.WHITE_QUEEN, PieceType.WHITE_KING, PieceType.WHITE_BISHOP, PieceType.WHITE_KNIGHT, PieceType.WHITE_ROOK };
    private static final PieceType[] BLACK_ROW = { PieceType.BLACK_ROOK, PieceType.BLACK_KNIGHT, PieceType.BLACK_BISHOP, PieceType.BLACK_QUEEN, PieceType.BLACK_KING, PieceType.BLACK_BISHOP, PieceType.BLACK_KNIGHT, PieceType.BLACK_ROOK };

    public final ChessBuddy midlet;
    public final Displayable previous;
    public final Listener config;
    public final Listener settings;
    public final FrameCanvas canvas;
    public final Hashtable pictures = new Hashtable();

    public final PieceType[] board = new PieceType[64];
    /**
     * Square 52 is row 6, column 4, where the white king's pawn stands at the start.
     */
    public int cursor = 52;
    /**
     * Index of the square picked up, or -1 when nothing is.
     */
    public int picked = -1;
    /**
     * Set by select when a pawn reaches the last row and read by promote; it stays -1 until the
     * first promotion.
     */
    public int promotionSquare = -1;
    public boolean running = false;
    public boolean over = false;

    public ChessGame(ChessBuddy midlet, Displayable previous, Listener config) throws IOException
    {
        this.midlet = midlet;
        this.previous = previous;
        this.config = config;
        settings = SettingsStore.INSTANCE.getSettings();
        for (int i = 0; i < PieceType.ALL.length; i++)
        {
            // Keyed by the PieceType itself; the file is named after the piece, for example
            // /images/pieces/white_king.png.
            pictures.put(PieceType.ALL[i], Image.createImage("/images/pieces/" + PieceType.ALL[i] + ".png"));
        }

        Listener strings = ResourceManager.INSTANCE.getStrings();
        canvas = new FrameCanvas(config);
        canvas.setTitle(strings.getString("game"));
        canvas.setStatus(strings.getString("back"), "");
        canvas.setSoftkeyListener(this);
        // The side is the largest multiple of 8 that fits the width and the height less 14 pixels
        // above and below. On a 130×130 canvas, min(130, 102) = 102 rounds down to 96, placed at x
        // 17 and y 14 + 3 = 17.
        int size = Math.min(canvas.getWidth(), canvas.getHeight() - 28) / 8 * 8;
        setBounds((canvas.getWidth() - size) / 2, 14 + (canvas.getHeight() - 28 - size) / 2, size, size);
        setInputListener(this);
        canvas.addComponent(this);
        canvas.commitLayout();
    }

    /**
     * Sets up the starting position and runs the game.
     */
    public final void newGame()
    {
        for (int i = 0; i < 8; i++)
        {
            board[i] = BLACK_ROW[i];
            board[8 + i] = PieceType.BLACK_PAWN;
            // Clears rows 2 to 5, squares 16 to 47, so nothing from an earlier game is left.
            for (int j = 16; j < 48; j += 8) board[j + i] = null;
            board[48 + i] = PieceType.WHITE_PAWN;
            board[56 + i] = WHITE_ROW[i];
        }
        start();
    }

    /**
     * Runs the game from the position on the board.
     */
    public final void start()
    {
        running = true;
        over = false;
        // Drops any half-made move, so a new or loaded game starts with nothing picked up.
        picked = -1;
    }

    public final boolean isRunning()
    {
        return running;
    }

    public final void stop()
    {
        running = false;
    }

    public final boolean isOver()
    {
        return over;
    }

    public final void refreshBoard()
    {
        repaint();
    }

    public final void showBoard()
    {
        midlet.showScreen(canvas);
    }

    public final void promote(PieceType piece)
    {
        // Only valid after select has set promotionSquare; before that the index is -1.
        board[promotionSquare] = piece;
        refreshBoard();
    }

    public final void keyPressed(int keyCode, int action)
    {
        // Moves stay on the board: from 52, UP gives 44, while LEFT in column 0 does nothing.
        if (action == Canvas.UP && cursor >= 8) cursor -= 8;
        else if (action == Canvas.DOWN && cursor < 56) cursor += 8;
        else if (action == Canvas.LEFT && cursor % 8 > 0) cursor--;
        else if (action == Canvas.RIGHT && cursor % 8 < 7) cursor++;
        else if (action == Canvas.FIRE) select();
        repaint();
    }

    private final void select()
    {
        if (picked < 0)
        {
            if (board[cursor] != null) picked = cursor;
            return;
        }
        int from = picked;
        picked = -1;
        if (from == cursor) return;
        PieceType taken = board[cursor];
        PieceType moved = board[from];
        board[cursor] = moved;
        board[from] = null;
        if (taken == PieceType.WHITE_KING || taken == PieceType.BLACK_KING) over = true;
        // A white pawn on row 0 (squares 0 to 7) or a black pawn on row 7 (56 to 63) is promoted.
        if ((moved == PieceType.WHITE_PAWN && cursor < 8) || (moved == PieceType.BLACK_PAWN && cursor >= 56))
        {
            promotionSquare = cursor;
            PromotionScreen popup = new PromotionScreen(this, moved == PieceType.WHITE_PAWN, config);
            // Centres the popup over the board: a 96-pixel board at (17, 17) and a 60×40 popup
            // give (35, 45).
            popup.setPosition(x + (width - popup.getWidth()) / 2, y + (height - popup.getHeight()) / 2);
            canvas.showScreen(popup);
        }
    }

    public final void paint(Graphics g)
    {
        int skin = settings.getInt("boardcolor");
        // Colours are hex strings in config keyed by the chosen skin; skin 2 reads board_light_2
        // and board_dark_2.
        int light = Integer.parseInt(config.getString("board_light_" + skin), 16);
        int dark = Integer.parseInt(config.getString("board_dark_" + skin), 16);
        int square = width / 8;
        for (int i = 0; i < 64; i++)
        {
            int sx = (i % 8) * square, sy = (i / 8) * square;
            // A square is light when row plus column is even, so square 0 at the top left is
            // light.
            g.setColor((i % 8 + i / 8) % 2 == 0 ? light : dark);
            g.fillRect(sx, sy, square, square);
            if (board[i] != null)
            {
                g.drawImage((Image) pictures.get(board[i]), sx + square / 2, sy + square / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
            if (i == picked || i == cursor)
            {
                // Red marks the picked square and wins over the blue cursor on the same square;
                // the two rectangles make a 2-pixel outline.
                g.setColor(i == picked ? 0xff0000 : 0x0000ff);
                g.drawRect(sx, sy, square - 1, square - 1);
                g.drawRect(sx + 1, sy + 1, square - 3, square - 3);
            }
        }
    }

    public final void keyReleased(int keyCode, int action)
    {
    }

    public final void pointerPressed(int x, int y)
    {
    }

    public final void onConfirm(ScreenCanvas screen)
    {
    }

    public final void onCancel(ScreenCanvas screen)
    {
        midlet.showScreen(previous);
    }
}
