/*
 * Background thread run after a slot has loaded into the game. It shows a message for 3000 ms,
 * sleeps 2500 ms off the caller's thread, then refreshes and shows the game's board.
 */
package unnamed;

// Shows the "loaded" message, then brings the loaded game up
public class GameLoadThread extends Thread
{
  public final SlotScreen screen;
  public final ChessGame game;

  public GameLoadThread(SlotScreen parent, ChessGame game)
  {
    this.screen = parent;
    this.game = game;
  }

  public final void run()
  {
    screen.showMessage(
        screen.strings.getString("loaded"),
        screen.strings.getString("loaded2"),
        3000L
    );
    try { sleep(2500L); }catch(InterruptedException ie){}
    game.refreshBoard();
    game.showBoard();
  }
}
