package unnamed;

/**
 * Receives the key and pointer events that reach a component.
 */
public interface Callback
{
    public void keyPressed(int keyCode, int gameAction);

    public void keyReleased(int keyCode, int gameAction);

    public void pointerPressed(int x, int y);
}
