/*
 * Builds a framed canvas with a title bar along the top, a status bar along the bottom and a
 * 30-pixel arrow button centred over the status bar. The arrows show whether earlier or later
 * screens exist, and they are updated after each refresh and after key presses made while no
 * screen is shown. showMessage hands a title and message to a MessageThread, which shows and later
 * removes the box.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FrameCanvas extends ScreenCanvas {
	public static volatile Image frameBackground;

	public final TitleBar titleBar;

	public StatusBar statusBar;

    public final Listener listener;

	public final Button actionButton;

	public final byte[] lock = new byte[0];
	
	public FrameCanvas() throws IOException {
		this(NamedColor.WHITE, NamedColor.DARK_BLUE, null);
	}

	public FrameCanvas(Listener listener) throws IOException {
		this(NamedColor.WHITE, NamedColor.DARK_BLUE, listener);
	}
	
	public FrameCanvas(NamedColor front, NamedColor back, Listener listener) throws IOException {
		if (front == null || back == null) {
			throw new NullPointerException();
		}
		// The background image is static, so the lock on the class makes concurrent constructors
		// load it only once.
		synchronized (this.getClass()) {
			if(frameBackground == null) {
				frameBackground = Image.createImage("/images/frameback.png");
			}
		}
        this.listener = listener;
        titleBar = new TitleBar(front, back);
		titleBar.setSize(this.getWidth(), 14);
		super.addComponent(titleBar);
		actionButton = new Button(NamedColor.LIGHT_PURPLE);
		actionButton.setBounds((this.getWidth() - 30) / 2, this.getHeight() - 14, 30, 14);
		super.addComponent(actionButton);
		statusBar = new StatusBar(front, back);
		statusBar.setBounds(0, this.getHeight() - 14, this.getWidth(), 14);
		super.addComponent(statusBar);
	}

	public final synchronized void setTitle(String title) {
		if (title == null) {
			throw new NullPointerException();
		}
		titleBar.setText(title);
	}

	public final synchronized void setStatus(String left, String right) {
		if (left == null || right == null) {
			throw new NullPointerException();
		}
		statusBar.setLeftText(left);
		statusBar.setRightText(right);
	}

	public final void showMessage(String title, String message, long duration) {
		if (title == null || message == null) {
			throw new NullPointerException();
		}
		// A duration of -1 means the message stays until a key is released, and any other negative
		// value is rejected.
		if (duration < 0 && duration != -1) {
			throw new IllegalArgumentException();
		}
		Thread t = new MessageThread(this, title, message, duration);
		t.start();
	}
	
	public final void refresh() {
		super.refresh();
		updateButtons();
	}

	public final void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		if(super.getScreen() == null) {
			updateButtons();
		}
	}

	private final void updateButtons() {
		if (super.isFirstScreen()) {
			actionButton.setLeftArrowVisible(false);
		} else {
			actionButton.setLeftArrowVisible(true);
		}
		if (super.isLastScreen()) {
			actionButton.setRightArrowVisible(false);
		} else {
			actionButton.setRightArrowVisible(true);
		}
	}

	public final void paintBackground(Graphics g) {
		int h = frameBackground.getHeight();
		// Tiles the background vertically with rounded-up division: a 320-pixel canvas and a
		// 100-pixel image need 4 copies.
		int parts = this.getHeight() / h;
		if(this.getHeight() % h != 0) {
			parts++;
		}
		for(int i=0; i < parts; i++) {
			g.drawImage(frameBackground, 0, i * h, Graphics.TOP | Graphics.LEFT);
		}
	}

	public final void setUpArrowVisible(boolean b) {
		actionButton.setUpArrowVisible(b);
	}
	
	public final void setDownArrowVisible(boolean b) {
		actionButton.setDownArrowVisible(b);
	}
}
