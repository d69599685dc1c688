/*
 * Shows a MessageBox centred on the owner canvas from a separate thread, then either restores the
 * screen it replaced after the duration or leaves that to an ActionTransition. Holding owner.lock
 * makes messages for the same canvas show one after another.
 */
package unnamed;

public class MessageThread extends Thread {
    public final String title;
    public final String message;
    public final long duration;
    public final FrameCanvas owner;

    public MessageThread(FrameCanvas owner, String title, String message, long duration) {
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.duration = duration;
    }

    public final void run() {
        synchronized (owner.lock) {
            BaseScreen ms = new MessageBox(title, message, owner.listener);
            // With an owner 240 wide and a box 100 wide, the box is placed at x = 120 - 50 = 70.
            ms.setPosition((owner.getWidth() / 2) - (ms.getWidth() / 2), (owner.getHeight() / 2) - (ms.getHeight() / 2));
            BaseScreen bs = owner.getScreen();
            owner.showScreen(ms);
            if (duration != -1L) {
                try {
                    Thread.sleep(duration);
                } catch (InterruptedException e) {
                }
                if (bs != null) {
                    owner.showScreen(bs);
                } else {
                    owner.clearScreen();
                }
            } else {
                // A duration of -1 keeps the message until the screen's listener restores the previous one
                ms.setInputListener(new ActionTransition(this, bs));
            }
        }
    }
}
