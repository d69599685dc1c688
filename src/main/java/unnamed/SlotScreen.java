/*
 * Five-row list for saving and loading games through the shared GameStore. Rows below the store's
 * saved count show a numbered stored game and the rest show an empty slot. The list is rebuilt
 * each time the screen is shown and after a successful save. The mode set by setMode decides
 * whether confirm loads or saves, and row indices map to 1-based store slots.
 */
package unnamed;

import com.coffeebreakmedia.chessbuddy.ChessBuddy;

import java.io.IOException;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
* This class provides the GUI for managing the stored game slots.
*/
public class SlotScreen extends FrameCanvas
implements SoftkeyListener, ActionListener
{
	private static final int SAVE_MODE = 1;
	private static final int LOAD_MODE = 0;

	// Access resources and templates
	public final Listener strings;
	public final ChessBuddy midlet;
    public final Listener config;

	public final String gameSlotLabel;
	public final String emptySlotLabel;
	public final GameStore slots;
	public final String backLabel;
	public final Displayable previous;

	public final IconList slotMenu;
	public final Image storedGameIcon;
	public final Image emptySlotIcon;

	/**
	 * Set by refreshSlots; onConfirm treats rows below this count as holding games, so saved games
	 * are assumed to fill the first slots.
	 */
	public int savedCount;
	public int mode = LOAD_MODE;

	public SlotScreen(Listener config, ChessBuddy midlet, Displayable previous) throws IOException
	{
		super(config);
		if (config == null || midlet == null || previous == null) throw new NullPointerException();

		this.midlet = midlet;
		this.previous = previous;
        this.config = config;

		strings = ResourceManager.INSTANCE.getStrings();

		backLabel = strings.getString("back");
		emptySlotLabel = strings.getString("emptyslot");
		gameSlotLabel = strings.getString("gameslot");

		slots = GameStore.INSTANCE;

		storedGameIcon = Image.createImage("/images/icons/storedgame.png");
		emptySlotIcon = Image.createImage("/images/icons/emptyslot.png");

		slotMenu = new IconList();
		slotMenu.setActionListener(this);
		super.addComponent(slotMenu);

		initMenu();
		
		super.setSoftkeyListener(this);
		super.setTitle(strings.getString("choose"));
		super.commitLayout();
		// Runs after commitLayout and sets the soft key labels for the default load mode.
		setMode(mode);
	}
	
	private final void initMenu() throws IOException
	{
		int x = config.getInt("menu_list_x");
		int y = config.getInt("menu_list_y");
		int w = config.getInt("menu_list_width");
		int h = config.getInt("menu_list_height");
		slotMenu.setBounds(x, y, w, h);
	}

	private final void refreshSlots()
	{
		savedCount = slots.getSavedCount();
		slotMenu.clear();
		// There are always five rows: a savedCount of 2 gives the slot label with 1 and 2, then
		// three empty rows.
		for(int i = 0; i < 5; i++)
		{
			if(i < savedCount)
			{
			  // Active save slot
			  slotMenu.addItem(
			    gameSlotLabel + " " + String.valueOf( (i+1) ),
			    storedGameIcon
			  );
			}
			else
			{
				// Empty slot
				slotMenu.addItem(
				  emptySlotLabel,
				  emptySlotIcon
				);
			}
		}

		slotMenu.refresh();
	}

	public final void setMode(int mode)
	{
	    // Only 0 (load) and 1 (save) are accepted.
	    if (mode != LOAD_MODE && mode != SAVE_MODE) throw new IllegalArgumentException();
		this.mode = mode;
		if (mode == LOAD_MODE) {
			super.setStatus(backLabel, strings.getString("load"));
		}
		else {
		  super.setStatus(backLabel, strings.getString("save"));
		}
	}

	public final void showNotify()
	{
		super.showNotify();
		// Rebuilding on every show keeps the rows in step with the store's current count.
		refreshSlots();
	}

	/**
	 * Activating a list item behaves exactly like the confirm soft key.
	 */
	public final void onAction(String label)
	{
		onConfirm(this);
	}

	public final void onConfirm(ScreenCanvas screen)
	{
		// Index of the selected slot
		int slot = slotMenu.getSelectedIndex();

    // In load mode a row at or past savedCount is an empty slot and only produces a message.
    if (mode == LOAD_MODE)
    {
      // Load from the selected slot
			if (slot >= savedCount)
			{
				// Selected an empty slot
				super.showMessage(
						strings.getString("slotempty"),
						strings.getString("slotempty2"),
						3000L
				);
			}
			else
			{
				ChessGame game = midlet.getGame();
				// A running game is stopped before the stored game is loaded into it.
				if (game.isRunning())
				{
					// Active game, terminate it
					game.stop();
				}

				// Load from the target slot
				try
				{
					// Row 0 maps to store slot 1.
					slots.loadGame(slot + 1);
				}
				catch (IOException ioe)
				{
				  super.showMessage(
				    strings.getString("errorl"),
				    strings.getString("errorl2"),
				    3000L
				  );
				  // Returning keeps GameLoadThread from starting after a failed load.
				  return;
				}

				// The thread shows the loaded message and then the board, so this handler returns
				// at once.
				new GameLoadThread(this, game).start();
			}
    }
    else
    {
      // Save to the selected slot
			ChessGame game = midlet.getGame();
			// Only a game that is running and not over can be saved.
			if (game.isOver() || !game.isRunning())
			{
			  // Display an error message
				super.showMessage(
				        strings.getString("errors"),
				        strings.getString("errorsg"),
				        3000L
				);
				return;
			}

			try
			{
				// Saving to a row past savedCount writes that store slot number directly.
				slots.saveGame(slot + 1);
			}
			catch (IOException ioe)
			{
				super.showMessage(
					strings.getString("errors"),
					strings.getString("errorsg2"),
					3000L
				);
				return;
			}

			// Rebuilds the rows before the confirmation so the saved slot shows its stored-game
			// entry.
			refreshSlots();
			super.showMessage(
			  strings.getString("saved"),
			  strings.getString("saved2"),
			  3000L
			);
    }
	}

	public final void onCancel(ScreenCanvas screen)
	{
	  midlet.showScreen(previous);
	}
}
