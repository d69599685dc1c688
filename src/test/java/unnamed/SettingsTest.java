/*
 * Works the settings screen, the fifth menu item, with arrow and soft keys. It then reads record 1
 * back through a Listener seeded from /settings.txt. The right soft key saves, and the board then
 * paints in the chosen skin. The left soft key keeps the changes in memory, and the stored record
 * stays byte for byte the same.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsTest
{
    @BeforeClass
    public static void boot() throws Exception
    {
        Emulator.boot();
    }

    /**
     * Loads the saved record over the resource values, the same layering getSettings uses.
     */
    static Listener stored() throws Exception
    {
        Listener values = new Listener("/settings.txt");
        values.load(Emulator.record(SettingsStore.STORE_NAME, 1));
        return values;
    }

    @Test
    public void saveWritesTheChoicesAndTheBoardTakesTheSkin() throws Exception
    {
        SettingsScreen screen = (SettingsScreen) Emulator.choose(4);
        // Three LEFT presses reach the level choice. There the button shows only its right arrow.
        Emulator.action(screen, Canvas.LEFT, 3);
        assertSame(screen.levelChoice, screen.focused);
        assertFalse(screen.actionButton.left);
        assertTrue(screen.actionButton.right);
        // The right arrow shows above the status bar that the button sits on
        Button button = screen.actionButton;
        // Sampled five pixels in from the button's right edge at half height, where the arrow is
        // drawn.
        assertEquals(NamedColor.LIGHT_PURPLE.getRgb(), pixel(screen, button.getX() + button.getWidth() - 5, button.getY() + button.getHeight() / 2));

        Emulator.action(screen, Canvas.RIGHT, 1);
        assertSame(screen.colorChoice, screen.focused);
        assertTrue(screen.actionButton.left);
        String color = screen.colorChoice.getSelectedItem();
        Emulator.action(screen, Canvas.DOWN, 1);
        assertNotEquals(color, screen.colorChoice.getSelectedItem());

        // Three more RIGHT presses reach the board choice, where the right arrow goes away.
        Emulator.action(screen, Canvas.RIGHT, 3);
        assertSame(screen.boardChoice, screen.focused);
        assertFalse(screen.actionButton.right);
        Emulator.action(screen, Canvas.DOWN, 1);
        // Choice indices start at 0 and stored skins at 1, so index 1 is saved as 2.
        int skin = screen.boardChoice.getSelectedIndex() + 1;

        Emulator.press(screen, ScreenCanvas.RIGHT_SOFTKEY);
        Emulator.waitFor(() -> Emulator.current() == Emulator.midlet.menu, 6000);
        Listener stored = stored();
        // playercolor is true exactly when the white label is selected.
        assertEquals(screen.colorChoice.getSelectedItem().equals(screen.whiteLabel), stored.getBoolean("playercolor"));
        assertEquals(skin, stored.getInt("boardcolor"));

        // The top left square of the board is light, in the skin's colour
        ChessGame game = Emulator.midlet.getGame();
        // The skin's light colour is a hex string under board_light_ plus the skin number. The
        // pixel one in from the board's top left corner must match it.
        assertEquals(Integer.parseInt(game.config.getString("board_light_" + skin), 16), pixel(game.canvas, game.getX() + 1, game.getY() + 1));
    }

    /**
     * Paints the canvas into an offscreen image and reads one pixel. The mask drops the alpha byte
     * so the value compares with a plain RGB.
     */
    static int pixel(ScreenCanvas canvas, int x, int y)
    {
        Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
        canvas.paint(image.getGraphics());
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        return pixel[0] & 0xffffff;
    }

    @Test
    public void backKeepsTheChoicesForThisRunOnly() throws Exception
    {
        SettingsScreen screen = (SettingsScreen) Emulator.choose(4);
        // Taken before any change so the record can be compared after going back.
        byte[] before = Emulator.record(SettingsStore.STORE_NAME, 1);
        Emulator.action(screen, Canvas.LEFT, 3);
        Emulator.action(screen, Canvas.DOWN, 1);
        int level = screen.levelChoice.getSelectedIndex() + 1;

        Emulator.press(screen, ScreenCanvas.LEFT_SOFTKEY);
        Emulator.waitFor(() -> Emulator.current() == Emulator.midlet.menu, 6000);
        // The chosen level holds in the loaded settings although nothing was written.
        assertEquals(level, SettingsStore.INSTANCE.getSettings().getInt("level"));
        assertArrayEquals(before, Emulator.record(SettingsStore.STORE_NAME, 1));
    }
}
