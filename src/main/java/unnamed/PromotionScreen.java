/*
 * Popup grid for choosing the piece a pawn promotes to. Four piece images for one colour sit in a
 * 2x2 grid, and keys move a selection index 0-3 across it. Confirming closes the screen's popup
 * and passes the chosen piece to game.promote. The component registers itself as its own input
 * listener and sizes itself from the popup frame's insets and the width of the first image.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class displays the piece to promote given a color
 * and transfers the selected piece to game engine
 */

public final class PromotionScreen extends BaseScreen implements Callback
{
  // Key codes
  private static final int ENTER_KEY = ScreenCanvas.RIGHT_SOFTKEY;
  private static final int LEFT_KEY = Canvas.KEY_NUM4;
  private static final int UP_KEY = Canvas.KEY_NUM2;
  private static final int RIGHT_KEY = Canvas.KEY_NUM6;
  private static final int DOWN_KEY = Canvas.KEY_NUM8;

  // Selectable pieces
  public static final PieceType[] whitePieces = { PieceType.WHITE_QUEEN, PieceType.WHITE_ROOK, PieceType.WHITE_BISHOP, PieceType.WHITE_KNIGHT };
  /**
   * Array order sets grid position: index 0 is top-left, 1 top-right, 2 bottom-left and 3
   * bottom-right, so the queen starts selected.
   */
  public static final PieceType[] blackPieces = { PieceType.BLACK_QUEEN, PieceType.BLACK_ROOK, PieceType.BLACK_BISHOP, PieceType.BLACK_KNIGHT };

  public ChessGame game;
  public final PopupFrame promoteMenu;

  public final PieceType[] pieces;
  public final Image[] pieceImages;

  public int selected = 0;
  public final int cellSize;

  public PromotionScreen(ChessGame parent, boolean forWhite, Listener config)
  {
    if (parent == null) throw new NullPointerException();
    this.game = parent;

    if (forWhite)
    {
      pieces = whitePieces;
    }
    else
    {
      pieces = blackPieces;
    }

    // Pre-load images
    pieceImages = new Image[4];
    try
    {
      for(int i = 0; i < pieceImages.length; i++)
      {
        // The file name comes from the piece type's toString. A failed load leaves that slot and
        // every later slot null, which paint then skips.
        pieceImages[i] = Image.createImage("/images/pieces/" + pieces[i] + ".png");
      }
    }catch(IOException ieo){}

    // Create the drop-down menu
    promoteMenu = new PopupFrame();
    promoteMenu.setCaption(ResourceManager.INSTANCE.getStrings().getString("promote"));
    // The insets are read with this component as argument, and paint reads them the same way, so
    // the size and the drawing agree.
    Insets spec = promoteMenu.getInsets(this);

    // Compute the desired size of the dialog
    // Each cell is the image size plus 6 pixels of padding on each side; the grid has margins of 10
    cellSize = pieceImages[0].getWidth() + 12;
    // Width is the insets, two cells and 10 pixels of margin on each side; height is the insets
    // and two cells plus 3 pixels each. With 20-pixel images and insets of 4, cellSize is 32,
    // width 8+64+20=92 and height 8+70=78.
    int size_width = spec.getLeft() + spec.getRight() + 2 * cellSize + 20;
    int size_height = spec.getTop() + spec.getBottom() + 2 * (cellSize + 3);

    // Register as an input listener
    super.setInputListener(this);
    super.setSize(size_width, size_height);
  }

  public final void paint(Graphics g)
  {
    // Draw the menu
    if (promoteMenu != null) promoteMenu.paintFrame(this, g);

    Insets spec = promoteMenu.getInsets(this);
    int left_margin = spec.getLeft();
    int right_margin = spec.getRight();
    int top_margin = spec.getTop();
    int bottom_margin = spec.getBottom();

    // Paint the out background
    g.setColor(promoteMenu.getBackground().getRgb());
    // Fills only the area inside the insets, leaving the frame drawn by paintFrame visible.
    g.fillRect(left_margin, top_margin, this.getWidth() - (left_margin + right_margin), this.getHeight() - (top_margin + bottom_margin));

    for(int i = 0; i < 2; i++)
    {
      for(int j = 0; j < 2; j++)
      {
        // Row-major index: row i and column j give j+2i, which matches the piece array order and
        // the ±1/±2 moves in keyPressed.
        int index = j + (2 * i);
        int cellXOffset = left_margin + 10 + j * cellSize;
        // The offsets of 10 and 3 match the margins added in the constructor's size, so the grid
        // fits inside the frame.
        int cellYOffset = top_margin + 3 + i * cellSize;

        // Draw the cell background
        if (index == selected)
        {
          g.setColor(promoteMenu.getHighlight().getRgb());
          g.fillRect(cellXOffset, cellYOffset, cellSize, cellSize);
        }
        // Draw the piece image in the cell
        if (pieceImages[index] != null) g.drawImage(pieceImages[index], cellXOffset + 6, cellYOffset + 6, Graphics.LEFT | Graphics.TOP);
      }
    }
  }

  /**
   * Raw key codes are tried first, and game actions only if they left the selection unchanged. A
   * key like 2 that may also report UP therefore moves once, not twice.
   */
  public final void keyPressed(int keyCode, int action)
  {
    final int oldSelection = selected; 
    switch(keyCode)
    {
      case ENTER_KEY:
      case Canvas.KEY_NUM5:
        choosePiece();
        return;
      case UP_KEY:
        // Moves clamp to 0-3 and never wrap: UP from 1 stays at 1 because 1-2 is negative, and
        // RIGHT from 1 lands on 2, the start of the next row.
        selected = selected - 2 >= 0 ? selected - 2 : selected;
        break;
      case LEFT_KEY:
        selected = selected - 1 >= 0 ? selected - 1 : selected;
        break;
      case RIGHT_KEY:
        selected = selected + 1 <= 3 ? selected + 1 : selected;
        break;
      case DOWN_KEY:
        selected = selected + 2 <= 3 ? selected + 2 : selected;
        break;
    }

    // Process in terms of actions
    if (selected != oldSelection)
    {
      // Returning here skips the game-action switch, so a move already handled by key code is not
      // applied again.
      super.repaint();
      return;
    }

    switch(action)
    {
      case Canvas.UP:
        selected = selected - 2 >= 0 ? selected - 2 : selected;
        break;
      case Canvas.LEFT:
        selected = selected - 1 >= 0 ? selected - 1 : selected;
        break;
      case Canvas.RIGHT:
        selected = selected + 1 <= 3 ? selected + 1 : selected;
        break;
      case Canvas.DOWN:
        selected = selected + 2 <= 3 ? selected + 2 : selected;
        break;
      case Canvas.FIRE:
        choosePiece();
        return;
    }

    if (selected != oldSelection) {
      super.repaint();
    }
  }

  /**
   * The popup closes before the game is told which piece was chosen; selected always indexes one
   * of the four pieces.
   */
  private final void choosePiece() {
    super.getScreen().closePopup();
    game.promote(pieces[selected]);
  }

  public final void keyReleased(int keyCode, int action) {
    // No use
  }

  public final void pointerPressed(int x, int y) {
    // No use
  }
}
