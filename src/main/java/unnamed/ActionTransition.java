package unnamed;

public class ActionTransition implements Callback {
    public final MessageThread messageThread;
    public final BaseScreen nextScreen;

    public ActionTransition(MessageThread messageThread, BaseScreen nextScreen) {
        this.messageThread = messageThread;
        this.nextScreen = nextScreen;
    }

    public final void keyPressed(int keyCode, int gameAction) {
    }

    /**
     * Only a key release acts. It restores the screen that was saved, or clears the canvas when there
     * was none.
     */
    public final void keyReleased(int keyCode, int gameAction) {
        if (nextScreen != null) {
            messageThread.owner.showScreen(nextScreen);
        } else {
            messageThread.owner.clearScreen();
        }
    }

    public final void pointerPressed(int x, int y) {
    }
}
