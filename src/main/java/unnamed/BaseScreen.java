package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * This class is the base class for custom visual components placed on a screen canvas.
 */
 
public abstract class BaseScreen
{
    /**
     * The bounds are plain fields. The synchronized accessors and setters lock on this component,
     * so reads through them never see a half-applied setBounds.
     */
    public int x;
    public int y;
    public int width;
    public int height;

    public ScreenCanvas screen;

    /**
     * These flags are volatile so they can be flipped and read from other threads without taking
     * the component lock.
     */
    public volatile boolean visible = false;
    public volatile boolean active = false;
    public volatile boolean repaintDeferred = false;

    public Callback inputListener;

    /**
     * Attaches an input listener for this component. Keyboard and pointer events captured by the component
     * will be notified to the listener.
     */
    public final synchronized void setInputListener(Callback il)
    {
        inputListener = il;
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onInit()
    {
        // empty
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onDispose()
    {
        // empty
    }

    public final void notifyKeyPressed(int keyCode, int gameAction)
    {
        // The listener is read without locking. When no listener is attached, the event is
        // dropped.
        if (inputListener != null) inputListener.keyPressed(keyCode, gameAction);
    }

    public final void notifyKeyReleased(int keyCode, int gameAction)
    {
        if (inputListener != null) inputListener.keyReleased(keyCode, gameAction);
    }

    public final void notifyPointerPressed(int x, int y)
    {
        if (inputListener != null) inputListener.pointerPressed(x, y);
    }

    public synchronized void setBounds(int x, int y, int width, int height)
    {
        // Negative sizes are rejected before any field is written, so a failed call leaves the old
        // bounds unchanged. Negative positions are allowed.
        if (width < 0 || height < 0)
            throw new IllegalArgumentException("width and height should be >= 0");
        this.x = x; this.y = y;
        this.width = width; this.height = height;
    }

    public final synchronized int getX() {
        return x;
    }

    public final synchronized int getY() {
        return y;
    }

    public final synchronized int getWidth() {
        return width;
    }

    public final synchronized int getHeight() {
        return height;
    }

    public final synchronized void setPosition(int x, int y) {
        this.x = x; this.y = y;
    }

    public synchronized void setSize(int width, int height)
    {
        if (width < 0 || height < 0)
            throw new IllegalArgumentException("width and height should be >= 0");
        this.width = width; this.height = height;
    }

    /**
     * This method forwards repaint requests to the parent screen so that it can be repainted as a whole.
     * If you have any custom jobs to do, carry them out before you call this method, then call this method
     * to repaint.
     */
    public final void repaint()
    {
        // Requesting a repaint also clears any deferral set by deferRepaints.
        repaintDeferred = false;
        ScreenCanvas s = getScreen();
        // With no screen attached this does nothing.
        if (s != null) s.requestRepaint();
    }

    public final void flushRepaints()
    {
        Canvas s = getScreen();
        // Canvas.serviceRepaints blocks until pending repaint requests have been painted.
        if (s != null) s.serviceRepaints();
    }

    public final synchronized ScreenCanvas getScreen()
    {
        return screen;
    }

    public final boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean v)
    {
        visible = v;
    }

    public final boolean isActive()
    {
        return active;
    }

    public final void allowRepaints()
    {
        repaintDeferred = false;
    }

    public final void deferRepaints()
    {
        repaintDeferred = true;
    }

    public final boolean isRepaintDeferred()
    {
        return repaintDeferred;
    }

    public void onActivate()
    {
        repaint();
    }

    public final void activate()
    {
        // The flag is set before the hook, so onActivate and the repaint it triggers already see
        // the component as active.
        active = true;
        onActivate();
    }

    public void onDeactivate()
    {
        repaint();
    }

    public final void deactivate()
    {
        // The flag is cleared before the hook, so onDeactivate sees the component as inactive.
        active = false;
        onDeactivate();
    }

    /**
     * This method paints the component content procedurally.
     */
    public abstract void paint(Graphics g);

    /**
     * This method attaches this component to a screen, detaching it from the previous one.
     */
    public synchronized void setScreen(ScreenCanvas screen)
    {
        // The old screen is asked to drop this component before the reference is replaced. This
        // also happens when the same screen is passed again.
        if (this.screen != null) this.screen.removeComponent(this);
        this.screen = screen;
    }

    public final synchronized void clearScreen()
    {
        // Unlike setScreen, this only clears the reference and does not call removeComponent.
        this.screen = null;
    }
}
