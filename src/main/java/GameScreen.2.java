import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GameScreen extends GameCanvasBase implements Tables {

	private Screen screen;
	private GlyphFont fontLarge;
	private AlarmGame animator;
	private TextRenderer textRenderer;
	private TextTable stringTable;

	public static Random rng;

	public static int screenState = 0;

	public static int titleTextId;
	public static int titleY;
	public static int highlightY;
	public static int firstItem;
	public static int itemCount;
	public static int listStartY;
	public static int itemSpacing;
	public static int cursorPos;
	public static int mode;
	public static int available;
	public static int[] gameIds;
	public static Image splashTop;
	public static Image splashMiddle;
	public Image imageLeft;
	public Image imageRight;
	public int loadingDelay = 0;
	public int returnState = 0;
	public static int inputCode;
	public static boolean unsupportedMode;
	public int cntSplash = 0;
	public static Image splashBottom;
	public int[][] cellTable = new int[][] { { 3000, 0 }, { 3000, 0 }, { 300, 0 },
			{ 800, 0 }, };
	public int[][] cellState = new int[][] { { 3000, 0 }, { 3000, 0 }, { 300, 0 },
			{ 800, 0 }, };
	public String[] prestigeLabels;
	public int entryCount;
	int shopSelection;
	public int shopOffset;
	Image[] menuIcons;
	public Image hintImage;
	Sprite[] actors;
	public GameObject[] objects;
	public int lastObjectIndex;
	public int[][] objectData;
	public final int COLUMN_X;
	public final int COLUMN_Y;
	public final int COLUMN_TYPE;
	public int selectedObject;
	public int objectTimer;
	public boolean objectActive;
	public final int SWITCH_OFF;
	public final int SWITCH_ON;
	public final int DIR_UP;
	public final int DIR_DOWN;
	public final int DIR_LEFT;
	public final int DIR_RIGHT;
	public int direction;
	boolean firstFrame;
	public int[] tileFlags;
	public int[] roomFlags;
	int frameCounter;
	boolean moving;
	boolean jumping;
	boolean falling;
	int screenWidth;
	int screenHeight;
	int level;
	static boolean doorOpen = false;
	boolean alarmOn;
	boolean soundEnabled;
	boolean vibrationEnabled;
	boolean keyFound;
	boolean cardFound;
	boolean exitOpen;
	boolean musicEnabled;
	boolean hidden;
	int[][] trailPoints;
	int trailLength;
	int[][] trailBuffer;
	int[] comboFirst;
	int[] comboSecond;
	int[] comboThird;
	int[] comboFourth;
	int[][] roomLinks;
	int bonusScore;
	public boolean cheatEnabled;
	boolean showHints;
	static int hintShown = 0;
	boolean tutorialDone;
	int[][] markers;
	boolean markersVisible;
	byte[] roomStates;
	boolean firstRun;
	int menuIndex;
	final int PHASE_START;
	final int PHASE_PLAY;
	final int PHASE_WIN;
	final int PHASE_LOSE;
	int[] unlockedLevels;
	int[] stageScores;
	boolean levelLoaded;
	int loadStep;
	int loadTotal;
	byte charge;
	boolean gameStarted;
	boolean gameEnded;
	boolean resumeRequested;
	boolean firstLoad;
	boolean paused;
	boolean showTutorial;
	public static int barProgress;
	public static int barY;
	public static int barMax;
	public static int barMin;
	public int panelHeight;
	public int barFill;
	public int barOffset;
	static int[] lookupTable1;
	static int[] lookupTable2;
	static int[] lookupTable3;
	static int[] lookupTable4;
	static int[] lookupTable5;
	static int[] lookupTable6;
	static int[] lookupTable7;
	static int[] lookupTable8;
	static int[] lookupTable9;
	static int[] lookupTable10;
	static int[] lookupTable11;
	static int[] lookupTable12;
	static int[] lookupTable13;
	static int[] lookupTable14;
	static int[] lookupTable15;
	static int[] lookupTable16;
	static int[] lookupTable17;
	static int[] lookupTable18;
	static int[] lookupTable19;
	static int[] lookupTable20;
	static int[] lookupTable21;
	static int[] lookupTable22;
	static int[] lookupTable23;
	static int[] lookupTable24;
	static int[] lookupTable25;
	static int[] lookupTable26;
	static int[] lookupTable27;
	static int[] lookupTable28;
	static int[] lookupTable29;
	static int[] lookupTable30;
	static int[] lookupTable31;
	static int[] lookupTable32;
	static int[] lookupTable33;
	static int[] lookupTable34;
	static int[] lookupTable35;
	static int[] lookupTable36;
	static int[] lookupTable37;
	static int[] lookupTable38;
	static int[] lookupTable39;
	static int[] lookupTable40;
	static int[] lookupTable41;
	static int[] lookupTable42;
	static int[] lookupTable43;
	static int[] lookupTable44;
	static int[] lookupTable45;
	static int[] lookupTable46;
	static int[] lookupTable47;
	static int[] lookupTable48;
	static int[] lookupTable49;
	static int[] lookupTable50;
	static int[] lookupTable51;
	static int[] lookupTable52;
	static int[] lookupTable53;
	static int[] lookupTable54;
	static int[] lookupTable55;
	static int[] lookupTable56;
	static int[] lookupTable57;
	static int[] lookupTable58;
	static int[] lookupTable59;
	static int[] lookupTable60;
	static int[] lookupTable61;
	static int[] lookupTable62;
	static int[] lookupTable63;
	static int[] lookupTable64;
	static int[] lookupTable65;
	static int[] lookupTable66;
	static int[] lookupTable67;
	static int[] lookupTable68;
	static int[] lookupTable69;
	static int[] lookupTable70;
	static int[] lookupTable71;
	static int[] lookupTable72;
	static int[] lookupTable73;
	static int[] lookupTable74;
	static int[] lookupTable75;
	static int[] lookupTable76;
	static int[] lookupTable77;
	static int[] lookupTable78;
	static int[] lookupTable79;
	static int[] lookupTable80;
	static int[] lookupTable81;
	static int[] lookupTable82;
	static int[] lookupTable83;
	static int[] lookupTable84;
	static int[] lookupTable85;
	static int[] lookupTable86;
	static int[] lookupTable87;
	static int[] lookupTable88;
	static int[] lookupTable89;
	static int[] lookupTable90;
	static int[] lookupTable91;
	static int[] lookupTable92;
	static int[] lookupTable93;
	static int[] lookupTable94;
	static int[] lookupTable95;
	static int[] lookupTable96;
	static int[] lookupTable97;
	static int[] lookupTable98;
	static int[] lookupTable99;
	static int[] lookupTable100;
	static int[] lookupTable101;
	static int[] lookupTable102;
	static int[] lookupTable103;
	static int[] lookupTable104;
	static int[] lookupTable105;
	static int[] lookupTable106;
	static int[] lookupTable107;
	static int[] lookupTable108;
	static int[] lookupTable109;
	static int[] lookupTable110;
	static int[] lookupTable111;
	static int[] lookupTable112;
	static int[] lookupTable113;
	static int lookupValue1;
	static int lookupValue2;
	static int lookupValue3;
	static int lookupValue4;
	static int lookupValue5;
	static int lookupValue6;
	static int lookupValue7;
	static int lookupValue8;
	static int lookupValue9;
	static int lookupValue10;
	static int lookupValue11;
	static int lookupValue12;
	static int lookupValue13;
	static int lookupValue14;
	static int lookupValue15;
	static int lookupValue16;
	static int lookupValue17;
	static int lookupValue18;
	static int lookupValue19;
	static int lookupValue20;
	static int lookupValue21;
	static int lookupValue22;
	static int lookupValue23;
	static int lookupValue24;
	static int lookupValue25;
	static int lookupValue26;
	static int lookupValue27;
	static int lookupValue28;
	static int lookupValue29;
	static int lookupValue30;
	static int lookupValue31;
	static int lookupValue32;
	static int lookupValue33;
	static int lookupValue34;
	static int lookupValue35;
	static int lookupValue36;
	static int lookupValue37;
	static int lookupValue38;
	static int lookupValue39;
	static int lookupValue40;
	static int lookupValue41;
	static int lookupValue42;
	static int lookupValue43;
	static int lookupValue44;
	static int lookupValue45;
	static int lookupValue46;
	static int lookupValue47;
	static int lookupValue48;
	static int lookupValue49;
	static int lookupValue50;
	static int lookupValue51;
	static int lookupValue52;
	static int lookupValue53;
	static int lookupValue54;
	static int lookupValue55;
	static int lookupValue56;
	static int lookupValue57;
	static int lookupValue58;
	static int lookupValue59;
	static int lookupValue60;
	static int lookupValue61;
	static int lookupValue62;
	static int lookupValue63;
	static int lookupValue64;
	static int lookupValue65;
	static int lookupValue66;
	static int lookupValue67;
	static int lookupValue68;
	static int lookupValue69;
	static int lookupValue70;
	static int lookupValue71;
	static int lookupValue72;
	static int lookupValue73;
	static int lookupValue74;
	static int lookupValue75;
	static int lookupValue76;
	static int lookupValue77;
	static int lookupValue78;
	static int lookupValue79;
	static int lookupValue80;
	static int lookupValue81;
	static int lookupValue82;
	static int lookupValue83;
	static int lookupValue84;
	static int lookupValue85;
	static int lookupValue86;
	static int lookupValue87;
	static int lookupValue88;
	static int lookupValue89;
	static int[][] tileGrid;
	static int[] gridColumns;
	static int[] gridRows;
	static int[] gridFlags;
	int gridX;
	int gridY;
	static int[][] collisionGrid;
	static int gridSize;
	public static int selectedLevel = -1;
	public static long startTime = 0L;
	public static int levelNumber = 1;
	public int prestigeTotal;
	public int[] inventory;
	public static int[] ammoTotals = new int[4];
	public boolean levelWon;
	public boolean levelLost;
	public int bonusPoints;
	public int timeBonus;
	public int penalty;
	public int rank;
	public boolean showIntro;
	static int[] achievements = new int[19];
	static int maxAchievements = 15;
	static boolean debugMode = false;
	static boolean demoMode = false;
	/**
	 * debugMode is declared and initialised above this line, so trialMode starts as false.
	 */
	static boolean trialMode = GameScreen.debugMode;
	Image backgroundImage;
	Image frameImage;
	Image iconImage;
	Image cursorImage;
	static int animFrame = 0;
	static int animTimer = 0;
	static int animDelay = 0;
	static byte keyState;
	static byte lastKey;
	static int tickCount = 0;

	public GameScreen(MIDlet midlet) {
		super(midlet);
		prestigeLabels = new String[] { "Uzi Submachine Gun", "Kelvar Armour",
				"Nine mm Round", "Shock Mines" };
		// This is the last index of the four prestigeLabels entries.
		entryCount = 3;
		shopSelection = 0;
		shopOffset = 0;
		objects = new GameObject[100];
		// A value of -1 means no object is held. objectData rows are read by COLUMN_X, COLUMN_Y
		// and COLUMN_TYPE.
		lastObjectIndex = -1;
		objectData = new int[100][3];
		COLUMN_X = 0;
		COLUMN_Y = 1;
		COLUMN_TYPE = 2;
		selectedObject = -1;
		objectTimer = 0;
		objectActive = false;
		SWITCH_OFF = 0;
		SWITCH_ON = 1;
		DIR_UP = 0;
		DIR_DOWN = 1;
		DIR_LEFT = 2;
		DIR_RIGHT = 3;
		direction = 0;
		firstFrame = true;
		tileFlags = new int[82];
		roomFlags = new int[34];
		frameCounter = 0;
		moving = false;
		jumping = false;
		falling = false;
		// The layout assumes 176 by 208 pixels. The centre x used throughout is 88.
		screenWidth = 176;
		screenHeight = 208;
		level = 1;
		doorOpen = false;
		alarmOn = false;
		soundEnabled = true;
		vibrationEnabled = false;
		keyFound = false;
		cardFound = false;
		exitOpen = false;
		musicEnabled = true;
		stage = 0;
		trailPoints = new int[60][2];
		// This must equal the number of rows in trailPoints and trailBuffer.
		trailLength = 60;
		trailBuffer = new int[60][2];
		comboFirst = new int[] { 2, 3, 3 };
		comboSecond = new int[] { 7, 1, 10 };
		comboThird = new int[] { 5, 8, 8 };
		comboFourth = new int[] { 4, 13, 9 };
		roomLinks = new int[][] { { 0, 55 }, { 2, 99 }, { 5, 55 }, { 8, 3 },
				{ 1, 9 }, { 2, 55 }, { 0, 55 }, { 8, 4 }, { 7, 99 }, { 4, 8 },
				{ 9, 7 }, { 81, 5 }, { 0, 55 }, { 0, 99 }, { 0, 55 }, { 10, 6 },
				{ 0, 55 } };
		bonusScore = 0;
		cheatEnabled = false;
		showHints = true;
		hintShown = 0;
		tutorialDone = false;
		markers = new int[100][2];
		markerCount = 0;
		markersVisible = false;
		roomStates = new byte[34];
		firstRun = true;
		menuIndex = 0;
		PHASE_START = 0;
		PHASE_PLAY = 1;
		PHASE_WIN = 2;
		PHASE_LOSE = 3;
		// Only the first level starts unlocked.
		unlockedLevels = new int[] { 1, 0, 0, 0 };
		stageScores = new int[4];
		levelLoaded = false;
		loadStep = 0;
		loadTotal = 0;
		gameStarted = false;
		gameEnded = false;
		resumeRequested = false;
		firstLoad = true;
		// Play starts paused, so entities do not update until this is cleared.
		paused = true;
		showTutorial = true;
		panelHeight = 225;
		barFill = 0;
		barOffset = 0;
		prestigeTotal = 0;
		inventory = new int[4];
		levelWon = false;
		levelLost = false;
		bonusPoints = 0;
		timeBonus = 0;
		rank = 0;
		showIntro = true;
	}

	/**
	 * Handles a command code: 0 loads the resources, 1 returns from play, 3
	 * saves, 5 restarts the sequence of the current screen.
	 */
	public void onCommand(int key) {
		// Codes without a branch here, such as OPEN, are handled only by super.onCommand.
		final int NEXT = 0;
		final int BACK = 1;
		final int OPEN = 2;
		final int TRIGGER = 3;
		final int TICK = 5;

		if (key == NEXT) {

			screen = new OptionScreen(this, 12);
			// The first argument of each item is one of this method's command codes.
			screen.addItem(0, 1061, -1, 0);
			screen.addItem(OPEN, 1059, 1, 0);
			screen.addItem(TRIGGER, 1060, 1, 0);
			screen.addItem(BACK, 1058, -1, 0);

			fontLarge = GlyphFont.fromGlyphs(ResourceLoader.loadFrames(1026));

			textRenderer = new TextRenderer(this);
			levels = new SequencePlayer();
			stringTable = new TextTable(1062);
			splashTop = ResourceLoader.getImage(1057);
			splashMiddle = ResourceLoader.getImage(3074);
			splashBottom = ResourceLoader.getImage(1034);

			imageLeft = ResourceLoader.getImage(1056);
			imageRight = ResourceLoader.getImage(1040);
			ResourceLoader.release();

			rng = new Random();

			available = 0;
			available++;
			available++;
			// available reaches 2 before the array is sized, and persistState(0) runs only after
			// gameIds exists.
			gameIds = new int[available];
			persistState(0);
			// gameIds is filled two entries per pass with no bound check between them, so
			// available must stay even. With available at 2 the loop runs once and writes 33 then
			// 35.
			for (int j = 0; available > j;) {
				gameIds[j++] = 33;
				gameIds[j++] = 35;
			}

		} else if (key == BACK) {
			// This runs for every BACK, even when the state does not change.
			resetLayout();
			// With charge left, play and states 30 to 32 go to state 10. returnState keeps the
			// state being left, and the bar is cleared before initScreen.
			if (charge != 0 && (screenState == 11 || screenState == 30
					|| screenState == 31 || screenState == 32)) {

				barProgress = 0;
				barY = 0;
				barFill = 0;

				returnState = screenState;
				screenState = 10;
				initScreen();
			} else if (charge <= 0 && screenState == 11) {

				reset();

				switch (mode) {
				case 0:
					barProgress = 0;
					barY = 0;
					barFill = 0;

					returnState = screenState;
					screenState = 13;
					initScreen();
					break;

				case 1:
					barProgress = 0;
					barY = 0;
					barFill = 0;

					returnState = screenState;
					screenState = 15;
					initScreen();
					break;

				default:
					break;
				}
			}
		} else if (key == TRIGGER) {

			persistState(1);

		} else if (key == TICK) {

			switch (screenState) {

			case 2:
				beginSequence(0);
				log("here");
				break;
			case 12:
			case 14:
			case 16:
				beginSequence(6);
				break;

			case 11:
				switch (mode) {
				case 0:
					beginSequence(9);
					break;
				case 1:
					beginSequence(4);
					// falls through to the next sequence
				case 2:
					beginSequence(5);
					break;
				default:
					break;
				}
				break;

			default:
				break;
			}

		}
		// The base class sees every code, after the local handling.
		super.onCommand(key);
	}

	/**
	 * Advances the game by one step: reads the input, scrolls the text panel
	 * and updates the entities of the running game.
	 */
	public void update() {

		try {

			inputCode = querySignal();

			// While loadingDelay counts down, one per step, input is still read but nothing else
			// runs. drawScreen shows the loading text during this time.
			if (loadingDelay > 0) {

				--loadingDelay;
				return;
			}

			// unsupportedMode is set by drawScreen when the display is wider than 240 pixels.
			if (unsupportedMode == false) {
				redraw();
			} else {
				if (screenState != 11) {
					finishUpdate();
				}

			}

			// In state 3, buttons 6 and 1 reset the bar instead of scrolling it.
			if (screenState == 3) {

				if (this.isButton6()) {
					barProgress = 0;
					barFill = 0;

				} else if (this.isButton1()) {
					barProgress = 0;
					barFill = 0;

				} else {
					if (screenState != 3) {
						if (this.isButton6()) {
							if (barMax > (barProgress + barMin)) {
								barProgress++;
								barY -= textRenderer.advance();
							}

						} else if (this.isButton1()) {
							if (barProgress > 0) {
								barProgress--;
								barY += textRenderer.advance();
							}

						}
					}
				}
			} else {

				// Scrolling is allowed only while paused or outside play (state 11). State 10
				// never scrolls.
				if (this.isButton6() && (paused || screenState != 11)) {

					if (screenState != 10) {

						// This keeps barProgress + barMin below the maximum. For
						// example, with a maximum of 10 and a minimum of 4, barProgress stops at
						// 5. barY always moves by textRenderer.advance() against barProgress, so
						// the two stay paired.
						if (barMax > (barProgress + barMin)) {
							barProgress++;
							barY -= textRenderer.advance();
							log("as:" + barProgress);
						}

					}

				} else {
					if (this.isButton1() && (paused || screenState != 11)) {

						if (screenState != 10) {
							if (barProgress > 0) {
								barProgress--;
								barY += textRenderer.advance();
								log("as:" + barProgress);
							}

						}
					}
				}
			}

			// This runs on every step that gets past the loading delay, whatever the state.
			this.updateState2();

			// Entities advance only in state 11, in mode 0 or 1, and when not paused. State 11 in
			// another mode runs neither this nor finishUpdate.
			switch (screenState) {

			case 11:
				switch (mode) {
				case 0:
					if (!paused)
						updateEntities();
					break;

				case 1:
					if (!paused)
						updateEntities();
					break;
				}
				break;

			default:
				finishUpdate();
				break;
			}

		} catch (Exception e) {

		}

	}

	/**
	 * Draws the current screen state.
	 */
	public void drawScreen(Graphics g) {

		try {
			if (loadingDelay > 0) {
				g.setColor(0x808080);
				g.fillRect(0, 0, screenWidth, screenHeight);

				g.setColor(0xffffff);

				if (!hidden) {
					// The dots alternate on even and odd delay counts. Outside mode 0 the longer
					// text is always shown.
					if (loadingDelay % 2 == 0 && mode == 0) {
						drawTextStyled(g, "Server Room . . ",
								screenWidth / 2 - 50, screenHeight / 2, 20, 3);
					} else {
						drawTextStyled(g, "Server Room . . . . ",
								screenWidth / 2 - 50, screenHeight / 2, 20, 3);
					}
				} else {
					if (loadingDelay % 2 == 0) {
						drawTextStyled(g, "Loading . . ", screenWidth / 2 - 50,
								screenHeight / 2, 20, 3);
					} else {
						drawTextStyled(g, "Loading . . . . ",
								screenWidth / 2 - 50, screenHeight / 2, 20, 3);
					}
				}

				return;
			}

			// wider displays are not supported
			if (getWidth() > 240) {
				unsupportedMode = true;
				resetLayout();

				if (screenState == 11) {
					barProgress = 0;
					barY = 0;
					barFill = 0;

					screenState = 10;
					initScreen();
				}

				g.setColor(0xffffff);
				g.fillRect(0, 0, 320, 320);

				g.setClip(0, 0, 500, 500);
				g.translate(80, 0);

				g.setColor(0xffffff);

				g.fillRect(0, 0, 500, 500);

				drawTextStyled(g, "The Game Does Not Support", 0, 105, 20, 2);
				drawTextStyled(g, "This Mode.", 50, 120, 20, 2);

				this.finishUpdate();
				return;

			} else {

				// When the width fits again, the sequence of the current state is restarted once,
				// then the flag is cleared.
				if (unsupportedMode) {

					switch (screenState) {
					case 2:
						beginSequence(0);
						break;
					case 12:
					case 14:
					case 16:
						beginSequence(6);
						break;
					case 11:
						switch (mode) {
						case 0:
							beginSequence(9);
							break;
						case 1:
							beginSequence(4);
							break;
						case 2:
							beginSequence(5);
							break;
						}
						break;
					}

					unsupportedMode = false;
				}
			}

			switch (screenState) {

			case 0:
				this.paintSplash(g);
				break;

			case 1:
			case 7:
			case 8:
			case 9:
			case 18:
			case 21:
			case 25:
			case 33:
				paintTitle(g);
				break;

			case 2:
				paintHintScreen(g);
				break;

			case 23:
				paintBlank(g);
				break;
			case 27:
				paintPrestigePoints(g);
				break;

			case 3:
			case 10:
				paintOptionList(g);
				break;

			case 4:
				paintGameList(g);
				break;

			case 5:
				paintPage(g);
				break;

			case 6:
				paintHeaderImage(g);
				break;

			case 34:
				paintScoreValues(g);
				break;

			case 11:
				paintGame(g);
				break;

			case 20:
				paintCutScenePage(g);
				break;

			case 16:
				clearBackground(g);
				paintWinLose(g);
				paintFooterLabels(g);
				break;

			case 19:
				clearBackground(g);
				paintIntroAnimation(g);
				paintFooterLabels(g);
				break;

			case 12:
				clearBackground(g);
				paintWinLose(g);
				// inventory[3] holds the prestige points. States 12 and 14 show ammoTotals[0] and
				// ammoTotals[2] as the level score.
				drawText(g, "Prestige Points :  " + inventory[3], screenWidth,
						88, titleY + 40, 17, 1);
				drawText(g, "Level score :  " + ammoTotals[0], screenWidth,
						88, titleY + 60, 17, 1);
				paintFooterLabels(g);
				break;

			case 14:
				clearBackground(g);
				paintWinLose(g);
				drawText(g, "Prestige Points :  " + inventory[3], screenWidth,
						88, titleY + 40, 17, 1);
				drawText(g, "Level score :  " + ammoTotals[2], screenWidth,
						88, titleY + 60, 17, 1);
				paintFooterLabels(g);
				break;

			case 13:
				paintWinLose(g);
				break;

			case 15:
				paintWinLose(g);
				break;

			case 17:
				paintWinLose(g);
				break;

			case 24:
				paintNameEntry(g);
				break;

			case 26:
				paintList(g);
				break;

			case 28:
				paintBuyScreen(g);
				break;

			case 29:
				paintPrestigeMenu(g);
				break;

			case 30:
				animator.render(g);
				break;

			case 31:
				animator.render(g);
				break;

			case 32:
				animator.render(g);
				break;

			case 35:
				clearBackground(g);
				paintPrestigeSummary(g);
				paintFooterLabels(g);
				break;

			default:
				break;
			}

		} catch (Exception e) {

			g.drawString("  PaintGameView", 40, screenHeight - 22, 20);

			e.printStackTrace();
		}

	}

	/**
	 * Paints the splash images over 90 frames, then frees them and opens the
	 * title screen.
	 * 
	 * @param g
	 */
	public void paintSplash(Graphics g) {
		if (cntSplash >= 0 && cntSplash < 45) {
			// -1 sets the colour to white, since only the low 24 bits are used.
			g.setColor(-1);
			g.fillRect(0, 0, screenWidth, screenHeight);
			// Anchor 17 is HCENTER|TOP and 20 is TOP|LEFT. x = 88 centres the image on the
			// 176-pixel width.
			g.drawImage(splashMiddle, 88, 20, 17);
			g.drawImage(splashBottom, 88,
					screenHeight - (20 + splashBottom.getHeight()), 17);
		}
		cntSplash++;
		// cntSplash is incremented between the two checks. On the call that enters at 44, both
		// phases draw, and the second covers the first. On the call that enters at 89, nothing is
		// drawn and the splash is released.
		if (cntSplash >= 45 && cntSplash < 90) {
			g.setColor(-1);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(splashTop, 88 - splashTop.getWidth() / 20,
					screenHeight / 2 - splashTop.getHeight() / 2, 17);
		}
		// The splash images are released here and are not used again afterwards.
		if (cntSplash >= 90) {
			splashMiddle = null;
			splashTop = null;
			splashBottom = null;
			loadMenuInterfaceImages();
			clearStatus();
			cntSplash = 0;
			screenState = 1;
			initScreen();
		}
		log("loadCounter " + cntSplash);
	}

	public void paintHintScreen(Graphics g) {
		clearBackground(g);

		g.drawImage(hintImage, 0, 0, 20);
		paintFooterLabels(g);
	}

	public void paintList(Graphics g) {
		clearBackground(g);

		if (titleTextId != -1)
			drawTextStyled(g, stringTable.getText(titleTextId), 88, titleY, 17,
					2);

		// The bound is inclusive, so itemCount is the string id of the last row, not a row count.
		// For example, firstItem 5 and itemCount 8 give four rows, ids 5 to 8. cursorPos is
		// counted from firstItem.
		for (int i = 0; i <= itemCount - firstItem; i++) {
			if (i == cursorPos)
				drawTextStyled(g, stringTable.getText(firstItem + i), 88,
						listStartY + (i * itemSpacing), 17, 2);
			else
				drawTextStyled(g, stringTable.getText(firstItem + i), 88,
						listStartY + (i * itemSpacing), 17, 1);
		}
		paintFooterLabels(g);
	}

	public void paintBlank(Graphics g) {

	}

	public void paintPrestigePoints(Graphics g) {
		clearBackground(g);

		// Only odd icon slots are used here, so cursorPos 2 reads menuIcons[5]. The array must
		// hold at least 2 * cursorPos + 2 images.
		g.drawImage(menuIcons[cursorPos * 2 + 1], 88, titleY - 40, 17);

		if (titleTextId != -1)
			drawTextStyled(g, "PRESTIGE POINTS : " + inventory[3], 88,
					highlightY + 15 - 55, 17, 1);

		paintFooterLabels(g);
	}

}
