/*
 * Keeps components in a vector, one of them focused, and at most one popup. A key goes to the
 * popup when there is one; otherwise softkeys go to the softkey listener, LEFT and RIGHT move the
 * focus when another component takes input, and other keys go to the focused component. Painting
 * draws the background, the components from last added to first, then the popup, each translated
 * and clipped to its own bounds.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A full-screen canvas that holds components, passes the keys to the focused one and shows one
 * popup screen above them all.
 */
public abstract class ScreenCanvas extends Canvas
{
    /**
     * Compared with the raw key code, before any game action mapping.
     */
    public static final int LEFT_SOFTKEY = -6;
    public static final int RIGHT_SOFTKEY = -7;

    /**
     * In the order added. The first one added is painted last, so it stays on top of the others.
     */
    public final Vector components = new Vector();
    /**
     * Each handler reads it once into a local, so its check and its use see the same popup.
     */
    public volatile BaseScreen popup;
    public BaseScreen focused;
    public SoftkeyListener softkeyListener;

    public ScreenCanvas()
    {
        super.setFullScreenMode(true);
    }

    public abstract void paintBackground(Graphics g);

    public final void addComponent(BaseScreen c)
    {
        // The component gets its canvas before onInit runs.
        c.setScreen(this);
        components.addElement(c);
        c.onInit();
    }

    public final void removeComponent(BaseScreen c)
    {
        // Only a component that was here is disposed, so removing it twice is harmless.
        if (components.removeElement(c))
        {
            c.clearScreen();
            c.onDispose();
        }
    }

    public final void setSoftkeyListener(SoftkeyListener listener)
    {
        softkeyListener = listener;
    }

    /**
     * Shows every component and gives the focus to the first one that takes input.
     */
    public final void commitLayout()
    {
        // Focus is worked out again from scratch on each call.
        focused = null;
        for (int i = 0; i < components.size(); i++)
        {
            BaseScreen c = (BaseScreen) components.elementAt(i);
            c.setVisible(true);
            if (focused == null && c.inputListener != null) focused = c;
        }
        if (focused != null) focused.activate();
        refresh();
    }

    public void refresh()
    {
        repaint();
    }

    public final void requestRepaint()
    {
        repaint();
    }

    /**
     * The next component from the focused one, in the direction given, that takes input, or null.
     */
    private final BaseScreen nextInput(int direction)
    {
        int i = components.indexOf(focused);
        // With no focused component nothing counts as next, so arrows cannot move the focus then.
        if (i < 0) return null;
        for (i += direction; i >= 0 && i < components.size(); i += direction)
        {
            BaseScreen c = (BaseScreen) components.elementAt(i);
            if (c.inputListener != null) return c;
        }
        return null;
    }

    public final boolean isFirstScreen()
    {
        return nextInput(-1) == null;
    }

    public final boolean isLastScreen()
    {
        return nextInput(1) == null;
    }

    public final void showScreen(BaseScreen s)
    {
        BaseScreen old = popup;
        // Showing the same popup again does not deactivate it.
        if (old != null && old != s) old.deactivate();
        s.setScreen(this);
        s.setVisible(true);
        popup = s;
        s.activate();
        refresh();
    }

    public final BaseScreen getScreen()
    {
        return popup;
    }

    public final void clearScreen()
    {
        BaseScreen s = popup;
        if (s == null) return;
        s.deactivate();
        popup = null;
        s.clearScreen();
        refresh();
    }

    public final void closePopup()
    {
        clearScreen();
    }

    public void paint(Graphics g)
    {
        paintBackground(g);
        for (int i = components.size() - 1; i >= 0; i--)
        {
            BaseScreen c = (BaseScreen) components.elementAt(i);
            if (c.isVisible()) paintComponent(g, c);
        }
        BaseScreen s = popup;
        if (s != null) paintComponent(g, s);
    }

    private final void paintComponent(Graphics g, BaseScreen c)
    {
        // The clip is saved and restored, so each component paints only inside its bounds and the
        // next one starts with the caller's clip.
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        int x = c.getX(), y = c.getY();
        g.translate(x, y);
        g.clipRect(0, 0, c.getWidth(), c.getHeight());
        c.paint(g);
        g.translate(-x, -y);
        g.setClip(cx, cy, cw, ch);
    }

    public void keyPressed(int keyCode)
    {
        int action = getGameAction(keyCode);
        BaseScreen s = popup;
        if (s != null)
        {
            // A popup takes every key, softkeys included.
            s.notifyKeyPressed(keyCode, action);
        }
        else if (keyCode == LEFT_SOFTKEY || keyCode == RIGHT_SOFTKEY)
        {
            if (softkeyListener == null) return;
            if (keyCode == LEFT_SOFTKEY) softkeyListener.onCancel(this);
            else softkeyListener.onConfirm(this);
        }
        else if ((action == LEFT || action == RIGHT) && (nextInput(-1) != null || nextInput(1) != null))
        {
            // Two or more components take input: the arrow moves the focus, if it can go that way
            BaseScreen next = nextInput(action == LEFT ? -1 : 1);
            // At the first or last input component the arrow is swallowed: with A and C taking
            // input and B not, and A focused, RIGHT moves to C and LEFT does nothing.
            if (next == null) return;
            focused.deactivate();
            focused = next;
            next.activate();
        }
        else if (focused != null)
        {
            focused.notifyKeyPressed(keyCode, action);
        }
    }

    public void keyReleased(int keyCode)
    {
        BaseScreen s = popup;
        // Without a popup, softkey releases are dropped, as keyPressed gives softkeys only to the
        // listener.
        if (s == null && (keyCode == LEFT_SOFTKEY || keyCode == RIGHT_SOFTKEY)) return;
        if (s == null) s = focused;
        if (s != null) s.notifyKeyReleased(keyCode, getGameAction(keyCode));
    }

    public void pointerPressed(int x, int y)
    {
        BaseScreen s = popup;
        if (s == null) s = focused;
        // Pointer coordinates are made relative to the component's top left.
        if (s != null) s.notifyPointerPressed(x - s.getX(), y - s.getY());
    }
}
