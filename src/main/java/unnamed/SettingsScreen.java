/*
 * Settings form with four label and choice pairs: difficulty level, player colour, sound and board
 * skin. The constructor reads the stored settings and layout config, builds the components, fills
 * the choices and selects the current values. Both soft keys start a thread that calls the static
 * storeValues, and only the save path then calls SettingsStore.save(). Level and skin are 1-based
 * in settings but 0-based in the choice boxes. Sound and colour are mapped through their localized
 * labels.
 */
package unnamed;

import com.coffeebreakmedia.chessbuddy.ChessBuddy;

import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * This class presents a lightweight basic settings screen with a fixed range of options available.
 */

public final class SettingsScreen extends FrameCanvas implements SoftkeyListener
{
  public final ChessBuddy midlet;
  public final Listener strings;
  public final Displayable previous;
  public final int choiceWidth;
  public final int choiceHeight;
  public final int fieldWidth;
  public final int fieldHeight;
  public final BitmapFont labelFont;
  public final BitmapFont choiceFont;
  public final Listener settings;
  public final Listener config;
  public final SettingsStore settingsStore;

  // Localized strings
  public final String onLabel;
  public final String offLabel;
  public final String whiteLabel;
  public final String blackLabel;

  // Set of fields
  public final TextLabel levelField;
  public final TextLabel colorField;
  public final TextLabel soundField;
  public final TextLabel boardField;

  // Embedded choices
  public final ChoiceBox levelChoice;
  public final ChoiceBox colorChoice;
  public final ChoiceBox soundChoice;
  public final ChoiceBox boardChoice;

  public SettingsScreen(Listener config, ChessBuddy midlet, Displayable prevScreen) throws IOException
  {
    super(config);
    // config is not checked here; it has already been handed to the superclass.
    if (midlet == null || prevScreen == null) throw new NullPointerException();

    this.midlet = midlet;
    this.previous = prevScreen;
    this.strings = ResourceManager.INSTANCE.getStrings();

    // Precache strings
    onLabel = strings.getString("on");
    offLabel = strings.getString("off");
    whiteLabel = strings.getString("white");
    blackLabel = strings.getString("black");

    settingsStore = SettingsStore.INSTANCE;
    settings = settingsStore.getSettings();
    this.config = settingsStore.getConfig();

    // Labels and choices use separate font fields at the same face and size, so either can change
    // alone.
    choiceFont = BitmapFont.getFont(FontFace.DEFAULT, 11);
    labelFont = BitmapFont.getFont(FontFace.DEFAULT, 11);

    super.setStatus(strings.getString("back"), strings.getString("save"));
    super.setSoftkeyListener(this);
    super.setTitle(strings.getString("settings"));

    // Inside the constructor, config is the parameter, while layoutPair and fillChoices later read
    // the config field taken from the settings store.
    fieldWidth  = config.getInt("settingsmenu_fwidth");
    fieldHeight = config.getInt("settingsmenu_fheight");
    choiceWidth  = config.getInt("settingsmenu_cwidth");
    choiceHeight = config.getInt("settingsmenu_cheight");

    // Create interactive components
    levelField = new TextLabel(labelFont);
    colorField = new TextLabel(labelFont);
    soundField = new TextLabel(labelFont);
    boardField = new TextLabel(labelFont);
    levelChoice = new ChoiceBox(choiceFont, NamedColor.WHITE);
    colorChoice = new ChoiceBox(choiceFont, NamedColor.WHITE);
    soundChoice = new ChoiceBox(choiceFont, NamedColor.WHITE);
    boardChoice = new ChoiceBox(choiceFont, NamedColor.WHITE);

    // buildUi fills the choices before loadValues selects among their items, and commitLayout
    // follows once every component has been added.
    buildUi();

    super.commitLayout();
  }

  private final void buildUi()
  {
    // Each index picks the settingsmenu_bx_N and settingsmenu_by_N config keys for that pair's
    // origin.
    layoutPair(levelField, levelChoice, 1);
    layoutPair(colorField, colorChoice, 2);
    layoutPair(soundField, soundChoice, 3);
    layoutPair(boardField, boardChoice, 4);
    setupFields();
    fillChoices();
    loadValues(); // Load current settings
  }

  /**
   * Labels get text, centring and a place on the screen here, but start with visibility set to
   * false.
   */
  private final void setupFields()
  {
    levelField.setVisible(false);
    colorField.setVisible(false);
    soundField.setVisible(false);
    boardField.setVisible(false);
    levelField.setAlignment(Graphics.HCENTER);
    colorField.setAlignment(Graphics.HCENTER);
    soundField.setAlignment(Graphics.HCENTER);
    boardField.setAlignment(Graphics.HCENTER);
    levelField.setText(strings.getString("level"));
    colorField.setText(strings.getString("pcolor"));
    soundField.setText(strings.getString("snd"));
    boardField.setText(strings.getString("bskin"));

    // Add
    super.addComponent(levelField);
    super.addComponent(colorField);
    super.addComponent(soundField);
    super.addComponent(boardField);
  }

  /**
   * Choices are added after the labels, so they follow them in the component order.
   */
  private final void fillChoices()
  {
    // Difficulty level
    final Enumeration levels = Level.elements();
    Level current;
    while(levels.hasMoreElements())
    {
      current = (Level) levels.nextElement();
      // Levels appear in enumeration order; loadValues and storeValues assume that index i is
      // level i+1.
      levelChoice.addItem(current.toString());
    }

    // Sound on/off
    soundChoice.addItem(onLabel);
    soundChoice.addItem(offLabel);

    // Player color
    colorChoice.addItem(whiteLabel);
    colorChoice.addItem(blackLabel);

    // Board skins
    int entries = config.getInt("board_colors_available");
    // Skins are numbered 1 to N, with names from the string keys skin1 to skinN; an N of 0 leaves
    // the box empty.
    for(int i = 1; i <= entries; i++)
    {
      boardChoice.addItem(strings.getString("skin" + String.valueOf(i)));
    }

    // Add
    super.addComponent(levelChoice);
    super.addComponent(colorChoice);
    super.addComponent(soundChoice);
    super.addComponent(boardChoice);
  }

  private final void loadValues()
  {
    // Load all these from local data store
    // Get the current level, 1-based
    final int level = settings.getInt("level");
    // The stored level is 1-based, so level 3 selects index 2.
    levelChoice.setSelectedIndex(level-1);

    // Sound enabled/disabled
    boolean sound = settings.getBoolean("sound");
    if (sound) {
      // Booleans are shown as localized labels, so storeValues maps them back by comparing against
      // the same cached labels.
      soundChoice.setSelectedItem(onLabel);
    }
    else {
      soundChoice.setSelectedItem(offLabel);
    }

    // Player color
    boolean whiteColor = settings.getBoolean("playercolor");
    if (whiteColor) {
        colorChoice.setSelectedItem(whiteLabel);
    }
    else {
      colorChoice.setSelectedItem(blackLabel);
    }

    // Board graphics
    int boardColor = settings.getInt("boardcolor");
    // Like the level, the board colour is stored 1-based: value 1 selects the first skin.
    boardChoice.setSelectedIndex(boardColor-1);
  }

  private final void layoutPair(TextLabel field, ChoiceBox choice, int index)
  {
    int x = config.getInt("settingsmenu_bx_" + index);
    int y = config.getInt("settingsmenu_by_" + index);
    // The label sits one pixel right of the origin and the choice fieldHeight+4 pixels lower. An
    // origin of (10,20) with fieldHeight 12 puts the choice at y=36.
    field.setBounds(x+1, y, fieldWidth, fieldHeight);
    choice.setBounds(x, y + fieldHeight + 4, choiceWidth, choiceHeight);
  }

  // Persist user's selections
  private final void storeValues()
  {
    // Difficulty level
    int level = levelChoice.getSelectedIndex();
    // Adding 1 undoes the shift made in loadValues.
    settings.setInt("level", level+1);

    // Sound on/off
    String soundSetting = soundChoice.getSelectedItem();
    // Any selected item other than the on label is stored as sound off.
    if (soundSetting.equals(onLabel)) {
      settings.setBoolean("sound", true);
    }
    else {
      settings.setBoolean("sound", false);
    }

    // Player color
    String pColor = colorChoice.getSelectedItem();
    // Any item other than the white label is stored as black, so playercolor false.
    if (pColor.equals(whiteLabel)) {
      settings.setBoolean("playercolor", true);
    }
    else {
      settings.setBoolean("playercolor", false);
    }

    // Board graphics style
    int boardColor = boardChoice.getSelectedIndex();
    // Same 0-based to 1-based mapping as the level.
    settings.setInt("boardcolor", boardColor+1);
  }

  /**
   * Runs on its own thread because the work sleeps three seconds and writes storage.
   */
  public final void onConfirm(ScreenCanvas screen)
  {
    new SaveSettingsThread(this).start();
  }

  /**
   * The back key also applies the current choices to the settings, but through the thread that
   * never calls save().
   */
  public final void onCancel(ScreenCanvas screen)
  {
    new ApplySettingsThread(this).start();
  }

  /**
   * Static bridge that lets the thread classes reach the private instance method of the same name.
   */
  public static void storeValues(SettingsScreen parent) {
    // Store the user's values in preferences database
    parent.storeValues();
  }
}
