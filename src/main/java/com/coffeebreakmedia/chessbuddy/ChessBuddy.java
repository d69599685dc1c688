/*
 * Builds the app's screens on the first start, shows a splash canvas that leads to the main menu,
 * and sends each menu choice to the game board, the load/save slot screen, the settings screen or
 * the help text. Every screen gets the MIDlet and the menu so it can return to it. The single
 * ChessGame is also handed to GameStore, so saving and loading work on the board the player sees.
 */
package com.coffeebreakmedia.chessbuddy;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.ChessGame;
import unnamed.GameStore;
import unnamed.Listener;
import unnamed.MessageScreen;
import unnamed.ResourceManager;
import unnamed.SettingsScreen;
import unnamed.SettingsStore;
import unnamed.SlotScreen;
import unnamed.SplashCanvas;

/**
 * The chess game's MIDlet: shows the splash screen, then the main menu.
 */
public class ChessBuddy extends MIDlet implements CommandListener
{
    /**
     * The main menu's items, by their keys in the strings file.
     */
    private static final String[] MENU_ITEMS = { "newgame", "resume", "loadgame", "savegame", "settings", "help", "exit" };

    /**
     * Set on the first startApp; a non-null value means the screens are already built.
     */
    public Display display;
    public List menu;
    public ChessGame game;
    public SlotScreen slotScreen;
    public SettingsScreen settingsScreen;
    public MessageScreen helpScreen;

    protected void startApp() throws MIDletStateChangeException
    {
        // Started again after a pause: everything is already there
        if (display != null) return;
        display = Display.getDisplay(this);
        try
        {
            Listener config = SettingsStore.INSTANCE.getConfig();
            Listener strings = ResourceManager.INSTANCE.getStrings();
            // Rows are appended in MENU_ITEMS order, and commandAction depends on that order: row
            // 0 is new game and row 6 is exit.
            menu = new List(strings.getString("game"), List.IMPLICIT);
            for (int i = 0; i < MENU_ITEMS.length; i++)
            {
                menu.append(strings.getString(MENU_ITEMS[i]), null);
            }
            menu.setCommandListener(this);

            game = new ChessGame(this, menu, config);
            // GameStore reads and writes this board, so it must be set before any load or save can
            // be chosen.
            GameStore.INSTANCE.game = game;
            slotScreen = new SlotScreen(config, this, menu);
            settingsScreen = new SettingsScreen(config, this, menu);
            helpScreen = new MessageScreen(config, this, menu);
            helpScreen.setText(strings.getString("helptext"));

            SplashCanvas splash = new SplashCanvas(display, menu);
            display.setCurrent(splash);
            splash.start();
        }
        catch (IOException e)
        {
            // A missing resource stops startup, keeping the IOException's message.
            throw new MIDletStateChangeException(e.getMessage());
        }
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
    }

    public final ChessGame getGame()
    {
        return game;
    }

    public final void showScreen(Displayable screen)
    {
        display.setCurrent(screen);
    }

    public void commandAction(Command c, Displayable d)
    {
        // The list is IMPLICIT, so choosing a row arrives as its select command; only the selected
        // row is checked, not which command came.
        switch (menu.getSelectedIndex())
        {
            case 0:
                game.newGame();
                game.showBoard();
                break;
            case 1:
                game.showBoard();
                break;
            case 2:
            case 3:
                // Load game is mode 0, save game mode 1
                slotScreen.setMode(menu.getSelectedIndex() - 2);
                showScreen(slotScreen);
                break;
            case 4:
                showScreen(settingsScreen);
                break;
            case 5:
                showScreen(helpScreen);
                break;
            default:
                // notifyDestroyed does not call destroyApp, so it is called here first.
                destroyApp(true);
                notifyDestroyed();
        }
    }
}
