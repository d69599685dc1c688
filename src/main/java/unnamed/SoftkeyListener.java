package unnamed;

/**
 * Receives the two soft keys of a screen canvas: the right one confirms, the left one cancels.
 */
public interface SoftkeyListener
{
    public void onConfirm(ScreenCanvas screen);

    public void onCancel(ScreenCanvas screen);
}
