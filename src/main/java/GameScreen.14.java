import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends GameCanvasBase implements Tables {

	private GlyphFont fontSmall;
	private GlyphFont fontMedium;
	private GlyphFont fontLarge;
	private AlarmGame animator;
	private TextRenderer textRenderer;
	private TextTable stringTable;
	public static int screenState = 0;
	public static int stage;
	public static int focusIndex;
	public static int focusDelay;
	public static int titleTextId;
	public static int titleY;
	public static int cursorOffset;
	public static int highlightY;
	public static int selectionMode;
	public static int firstItem;
	public static int itemCount;
	public static int listStartY;
	public static int itemSpacing;

	public static int cursorPos;

	public static int selectedIndex2;
	public static int choiceIndex;
	public static int mode;

	public static int available;

	public static int hintX;
	public static int hintY;
	public static int markerX;
	public static int markerY;
	public static int trackX;
	public static int trackY;
	
	public Image imageLeft;
	public Image imageRight;
	public long currentTime = 0;

	public int alertTimer = 30;
	public boolean hasCard;

	public int selectionIndex = 0;
	
	public int boxX ;
	public int boxY;

	public int boxWidth ;
	public int boxHeight ;

	public int scrollOffset ;
	
	public static int inputCode;

	
	public int entryCount;

	public static char[] nameChars = new char[9];
	public static byte textLength = 0;
	static String enteredName;
	public int blinkTick;
	boolean pendingMove;
	Sprite controller;

	public Sprite[] enemySprites;
	public static int gameState = 1;

	public boolean alarmTriggered;
	boolean doorClosedFlag ;
	int doorState ;
	boolean allowAll ; 
	static byte messageState;
	/** Number of rows of {@link #curves} in use. */
	public static int curveCount;
	public static short[][] curves;
	boolean isTimerActive;

	int cursorX;
	boolean exitOpen;
	int screenWidth ;
	int screenHeight;
	int activeIndex ;
	boolean followingPath ;
	boolean canAct ;
	byte animPhase ;
	boolean busy2 ;
	boolean attacked;
	boolean isLocked ;
	boolean dying ;
	boolean alert ;
	public Vector sprites ;
	byte charge ;
	boolean isBoss ;
	boolean actionPending ;
	boolean canHit ;
	static boolean debugMode = false;

	public static int barTotal ;

	public static int barProgress ;

	public static int barY ;
	public static int barMax;
	public static int barMin ;
	/** Fill length of the scroll bar: barProgress * barHeight / (barMax - barMin). */
	public int barFill = 0;

	public int barHeight = 0;
	int playerX;
	int playerY;
	Camera camera;
	static int[][] anchorPoints;
	static int[] layerOrder;
	static int[] layerY;
	static int layer65X[];
	static int[][] deviceTable;

	public int[] inventory;
	public boolean levelFlag;
	
	static boolean isLaserHold;
	static boolean endReachedCopy = GameScreen.endReached;
	static int blinkCount = 0;
	static int blinkFrame = 0;
	public void reset() {
		int i ;
		debugMode = false;
		allowAll= false;
		doorClosedFlag = true;
		
	
		 // Modes 0 and 1 drop the camera, so it must be set again before paintGame runs in those
		 // modes; mode 2 keeps it.
		 switch (mode) {
			case 0:
				resetState();
				camera = null;
				break;
			case 1:
				resetState();
				camera = null;
				break;
			case 2:
				resetState();
				break;
		}
		endReached= false;
		// The copy is taken at class load, so it must be synced here to match endReached after a
		// reset.
		endReachedCopy = endReached;

		// Only the first curveCount rows are touched; each needs at least four entries.
		for (i = 0; i < curveCount; i++) {

			curves[i][3] = 1;
		}
		sprites = null;
	
		busy2 = false;
		dying = false;
		animPhase = 0;
		cursorX = 0;
		alert =  false;
		messageState = 0;
		actionPending = false;
		exitOpen = false;
		attacked = false;
		activeIndex = 0;
		alarmTriggered = false;
		alertTimer = 0;
		doorClosedFlag = true;
		doorState = 0;
		allowAll = false;
		isLocked = false;
		isTimerActive = false;
	}


	public void onIdle() {
		switch (mode) {
			case 0: break;
		}
	}

	/** Top-level Paint dispatch: fills the background, then delegates to mode-specific render. */
	public void paintGame(Graphics graphics) {
	
		clearBackground(graphics);

		// Draw order sets layering: camera, scene, sprites, mines, player, then render. Mode 0
		// puts the overlay under the HUD, mode 1 puts it on top.
		switch (mode) {
			case 0:
				graphics.fillRect(0, 0, getWidth(), getHeight());
				camera.render(graphics);
				
				paintScene(graphics);
				paintSprites(graphics);
				drawMines(graphics);

				controller.setX(playerX);
				controller.setY(playerY);
				controller.paint(graphics);

				render(graphics);
				if (actionPending) {

					drawOverlayOnGround(graphics);
				}
				paintHud(graphics);
				break;
			case 1:
				graphics.fillRect(0, 0, getWidth(), getHeight());
				camera.render(graphics);

				drawLaserBeams(graphics, 1);
				drawDoorAt(anchorPoints[1][0], anchorPoints[1][1], 1, graphics);
				drawDoorAt(anchorPoints[2][0], anchorPoints[2][1], 0, graphics);

				// layer65X, layerOrder and layerY are read as parallel arrays; the length of
				// layer65X sets the count, and each layerOrder entry must index enemySprites.
				for (int i = 0; i < layer65X.length; i++) {
					drawDoor(enemySprites[layerOrder[i]], layer65X[i], layerY[i], layerOrder[i], gameState, 0, graphics);

				}
				paintScene(graphics);
				paintSprites(graphics);
				drawMines(graphics);

				controller.setX(playerX);
				controller.setY(playerY);
				controller.paint(graphics);

				render(graphics);
				paintHud(graphics);
				if (actionPending) {

					drawOverlayOnGround(graphics);
				}
				break;
	        }
		
			graphics.setColor(0x00ff00);

			// Five rows narrowing downward form a small triangle: row 0 spans screenWidth - 10 to
			// screenWidth at screenHeight - 7, row 4 spans screenWidth - 6 to screenWidth - 4 at
			// screenHeight - 3.
			for (int i = 0; i < 5; i++) {

				graphics.drawLine((screenWidth - 5) - (5 - i), (screenHeight - 7) + i,
						(screenWidth - 5) + (5 - i),(screenHeight - 7) + i);
			}
		
	}


	public void updatePlay() {
		
		if (!isButton1()) {
			isButton18Or1();
		}
		if (!isButton6()) {
			isButton24Or6();
		}
		if (!isButton2()) {
			isButton20Or2();
		}
		if (!isButton5()) {
			isButton22Or5();
		}
		// dirDown is true for either button 8 or button 21.
		boolean dirDown = isButton8() || isButton21Or8();
		boolean actionBtn = isButton27();

		isButton29();
		isButton20Or2();
		isButton22Or5();

		switch (mode) {
			case 0:
				// While a message is pending, play is frozen and finishUpdate runs; the normal
				// play path ends at the break without it.
				if (actionPending) {
					pendingMove = false;

					// Message 4 is the only one that leaves play in mode 0: reset() clears the
					// game and screen 13 follows.
					if ((dirDown || actionBtn) && messageState == 4) {
						reset();
						screenState = 13;
						initScreen();

					}
					if (((dirDown || actionBtn) && (messageState != 4 ))) {
						
							canHit = false;
							actionPending = false;
							if (messageState == 6 || messageState == 7) {

								followingPath = true;
								canAct = false;

							}
							if (messageState == 1) {
								// The AlarmGame must exist before initScreen, because screens 30
								// to 32 call into animator straight away.
								animator = new AlarmGame(this);
								screenState = 30;
								initScreen();
								
							} else if (messageState == 2) {
								// Message 2 in mode 0 starts a boss round limited to 60 seconds.
								isBoss = true;
								animator = new AlarmGame(this);
								animator.secondsLeft = 60;
								screenState = 30;
								initScreen();
							}

					}
					finishUpdate();
					return;

				}
				if (!hasPending) {
					
					updateState();
					getItems();

					updateScroll();
					
					pendingMove = controller.advance(inputCode);
					checkTriggers();
					if (exitOpen ) {
						checkDamage();
						return;
					}
				}
				break;
			case 1:
				
				if (actionPending) {
					pendingMove = false;

					// In mode 1 a key never closes message 4, so that dialog stays until something
					// else clears actionPending.
					if ((dirDown || actionBtn) && messageState != 4) {
							canHit = false;
							actionPending = false;
							
							// Messages 28..30 chain on to the next one; 31 closes the dialog.
							if (messageState == 6) {

								barProgress = 0;
								followingPath = true;
								canAct = false;

							}else if (messageState == 28) {

								messageState = 29;
								// Each chained message resets barProgress so its text starts
								// unscrolled, and sets actionPending again to keep the dialog
								// open.
								barProgress = 0;
								actionPending = true;
								
							} else if (messageState == 29) {

								messageState = 30;
								barProgress = 0;
								actionPending = true;
							} else if (messageState == 30) {
								messageState = 31;
								barProgress = 0;
								actionPending = true;
							} else if (messageState == 31) {
								canHit = false;
								actionPending = false;
								
							} 
							 else if (messageState == 7) {

								barProgress = 0;
								followingPath = true;
								canAct = false;
	                         }
							// This test sees messageState after the chain above; in mode 1
							// messages 1 and 2 both open screen 30 without the 60-second limit
							// used in mode 0.
							if (messageState == 1 || messageState == 2) {
								animator = new AlarmGame(this);
								screenState = 30;
								initScreen();
								
							}
							else if (messageState == 10) {
								animator = new AlarmGame(this);
								screenState = 32;
								initScreen();
							}

					}
					finishUpdate();
					return;

				}
				if (!hasPending) {

					
					getItems();

					// A laser hold stops player input, state updates and scrolling, while pickups,
					// animation, collision and triggers keep running.
					if (!isLaserHold) {
						pendingMove = controller.advance(inputCode);
						updateState() ;
					    updateScroll();
					}
					advanceAnimation();
					// Collision is checked only before the end is reached and while the active
					// checkpoint's second value is positive.
					if (!endReached && deviceTable[activeIndex][1] > 0) {
						if (checkLaserGunHit(activeIndex)) {
							
							log("laserBlink "+blinkCount);
							// The hold ends only after blinkCount passes 3; charge and both blink
							// counters return to 0 with it.
							if (blinkCount>3) {
							charge = 0;
							blinkFrame = 0;
							blinkCount=0;
							isLaserHold = false;
							}
							
						}
					}
					checkTriggers();
					if (exitOpen) {
						checkDamage();
			
					}
				}
				break;
		}
	}


	public void finishUpdate() {
		commitFrame();
	}


	public boolean isButton10() {
		return isPressed((byte) 10);
	}


	public boolean isButton17() {
		return isPressed((byte) 17);
	}


	public boolean isButton18Or1() {
		return (isPressed((byte) 18) || isPressed((byte) 1));
	}


	public boolean isButton19() {
		return isPressed((byte) 19);
	}


	public boolean isButton20Or2() {
		return (isPressed((byte) 20) || (isPressed((byte) 2)));
	}


	public boolean isButton21Or8() {
		return (isPressed((byte) 21) || (isPressed((byte) 8)));
	}


	public boolean isButton22Or5() {
		return (isPressed((byte) 22) || (isPressed((byte) 5)));
	}


	public boolean isButton23() {
		return isPressed((byte) 23);
	}


	public boolean isButton24Or6() {
		return (isPressed((byte) 24) || isPressed((byte) 6));
	}


	public boolean isButton25() {
		return isPressed((byte) 25);
	}


	public boolean isButton16() {
		return isPressed((byte) 16);
	}


	public boolean isButton1() {
		return isPressed((byte) 1);
	}


	public boolean isButton6() {
		return isPressed((byte) 6);
	}


	public boolean isButton2() {
		return isPressed((byte) 2);
	}


	public boolean isButton5() {
		return isPressed((byte) 5);
	}


	public boolean isButton27() {
		return isPressed((byte) 27);
	}


	public boolean isButton29() {
		return isPressed((byte) 29);
	}


	public boolean isButton8() {
		return isPressed((byte) 8);
	}


	public boolean isButton4() {
		return isPressed((byte) 4);
	}


	public void drawScrollBar(Graphics graphics, int titleStringId, int startY, int color, int visibleH) {
		

		if (screenState == 5 || screenState == 8 || screenState == 9 || screenState == 4) {
			textRenderer.draw(fontLarge, stringTable.getText(titleStringId), color);
		} else {
			textRenderer.draw(fontLarge, stringTable.getText(titleStringId), color);
		}
		// barY is reset only at the top of the text, so a scrolled position keeps its own barY.
		if (barProgress == 0) {
			barY = startY + 5;
		}

		
		// Rounds the clip height down to whole lines, e.g. 100 pixels at 12 per line gives 96, so
		// no line is drawn half cut.
		int actualSH = visibleH / textRenderer.getLineHeight() * textRenderer.getLineHeight();
		barHeight = visibleH;

		// Guards the division; when total and visible line counts are equal, barFill keeps its
		// previous value.
		if (barMax - barMin != 0) {
			// With 2 lines scrolled, a 100-pixel bar and 12 total against 8 visible lines, the
			// fill is 2 * 100 / (12 - 8) = 50.
			barFill = barProgress * barHeight / (barMax - barMin);
			
		}
		graphics.setClip(0, startY, screenWidth, actualSH);

		if (messageState == 28 || messageState == 30) {
			textRenderer.draw(graphics, 88 - textRenderer.getWidth() / 2 - 20, barY - 3, Graphics.TOP | Graphics.HCENTER);
		} else if (messageState == 29 || messageState == 31) {
			textRenderer.draw(graphics, 88 - textRenderer.getWidth() / 2 + 20, barY - 3, Graphics.TOP | Graphics.HCENTER);
		
		} else {
				textRenderer.draw(graphics, 88 - (textRenderer.getWidth() / 2), barY - 3, Graphics.TOP | Graphics.HCENTER);
			}
	
		// Restores the full-screen clip so later drawing is not cut to the text window.
		graphics.setClip(0, 0, screenWidth, screenHeight);
		// barTotal, barMax and barMin are set after drawing, so the fill and the arrow tests above
		// use the counts from the previous call; on the first call they still hold their old
		// values.
		barTotal = (textRenderer.getLineHeight() * textRenderer.getLineCount());
		barMax = textRenderer.getLineCount();
		barMin = visibleH / textRenderer.getLineHeight();

		// The down arrow shows only while lines remain below the window: 12 lines, 8 visible, 3
		// scrolled gives 12 > 11.
		if (barMax > barMin + barProgress) {
			if (messageState == 28 || messageState == 30) {
				
				graphics.drawImage(imageRight, 86 - 18, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
			} else if (messageState == 29 || messageState == 31) {

				
				graphics.drawImage(imageRight, 111, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
			} else {
				if (screenState == 5 || screenState == 20) {
		
					graphics.drawImage(imageRight, 86, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
				} else {
	
					graphics.drawImage(imageRight, 86, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
				}
			}
		}
	
		// The up arrow shows once the text has scrolled at least one line.
		if (barProgress > 0) {
			if (messageState == 28 || messageState == 30) {
				
               graphics.drawImage(imageLeft, 78, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
			} else if (messageState == 29 || messageState == 31) {
		
				graphics.drawImage(imageLeft, 121, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT); 
			} else {
				if (screenState == 5 || screenState == 20) {
				
					graphics.drawImage(imageLeft, 96, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT); 
				} else {
				
					graphics.drawImage(imageLeft, 96, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
				}
			}
		}

	}

	/**
	 * Font 1 is small, 2 medium and 3 large; screen 11 forces the large font for 1 and 2. Other
	 * values set no text before drawing.
	 */
	public void drawText(Graphics graphics, String str, int colorOverride, int x, int y, int anchor, int fontIndex) {
		switch (fontIndex) {
		case 1:
			if(screenState ==11) {
				textRenderer.draw(fontLarge, str, colorOverride);
			} else {
				textRenderer.draw(fontSmall, str, colorOverride);
			}
			break;
		case 2:
			if(screenState ==11) {
				textRenderer.draw(fontLarge, str, colorOverride);
			} else {
				textRenderer.draw(fontMedium, str, colorOverride);
			}
			
			break;
		case 3:
			textRenderer.draw(fontLarge, str, colorOverride);
			break;
		}

		// Only for TOP | HCENTER is x moved left by half the rendered width; any other anchor uses
		// x as given.
		int adjustedX = (anchor == (Graphics.TOP | Graphics.HCENTER)) ? x - textRenderer.getWidth() / 2 : x;
		textRenderer.draw(graphics, adjustedX, y,  anchor);
		
	}

	/**
	 * The color argument picks the font, 1 to 3; any other value draws nothing.
	 */
	public void drawTextStyled(Graphics g, String s, int x, int y, int anchor, int color) {
		switch (color) {
		case 1:
			fontSmall.drawTextAt(g, s, x, y, anchor);
			break;
		case 2:
			fontMedium.drawTextAt(g, s, x, y, anchor);
			break;
		case 3:
			fontLarge.drawTextAt(g, s, x, y, anchor);

			break;

		}
	}

	public void log(String message) {
		System.out.println(message);
	}


	/** Initializes the screen; sets anchors and triggers the appropriate loaders for the current screenState. */
	public void initScreen() {
	// Every layout value is set back to -1 or 0 first, so a screen sets only the values it uses.
	barProgress = 0;
		setRepeatDelay(10);
		setFrameDelay(100);
		if(screenState == 11 ) {
			barProgress = 0;
		}
		focusIndex = -1;
		focusDelay = -1;

		titleTextId = -1;

		titleY = -1;
		cursorOffset = -1;
		highlightY = -1;
		selectionMode = 0;
		firstItem = -1;
		itemCount = -1;
		listStartY = -1;
		itemSpacing = -1;
		markerX = -1;
		markerY = -1;
		hintX = -1;
		hintY = -1;
		
		resetLayout();

		switch (screenState) {
			case 1:
				focusIndex = 14;
				focusDelay = 15;
			
				titleTextId = 0;
				titleY = 94;
				break;
			case 2:
				titleY = 15;
				focusIndex = 8;
				focusDelay = -1;
				loadHintImage();
				beginSequence(0);
			
				break;
			case 3:
				focusIndex = 5;
				focusDelay = 18;

            	if (hasCard) {
        	         firstItem = 21;
			         listStartY = 20;      
                } else {

					firstItem = 22;
				    listStartY = 30;
				}
			
				itemCount = 27;
				itemSpacing = 25;

				loadMenuInterfaceImages();
				clearStatus();
				loadMenuImages();
				// reset() already calls resetState for modes 0 to 2; the second call covers any
				// other mode.
				reset();
				resetState();
				barProgress = 0;
				barY = 0;
				barFill = 0;
				break;

			case 4:
			
				releaseBaseImages();
				focusIndex = 19;
				focusDelay = 6;

				firstItem = 0;
				// The list length follows the current available count.
				itemCount = available;
				listStartY = 8;
				itemSpacing = 35;

				titleY = 70;
				trackX = 30;
				trackY = 145;
				highlightY = 125;
				markerX = 120;
				markerY = 50;
		
				
				barProgress = 0;
				barY = 0;
				barFill = 0;
			
				loadSprites();
				break;
		

			case 5:
				focusIndex = 13;
				titleTextId = 30;
				 cursorOffset = 58;
				titleY = 20;
				highlightY = 45;
				hintX = 50;
				hintY = 40;
				markerX = 120;
				markerY = 100;

				cursorPos = 0;
				hasCard = false;
				selectionIndex = 0;
				beginSequence(11);
				loadMenuInterfaceImages();
				clearStatus();
				loadCutSceneImage();
				break;
			case 6:
				
				focusIndex = -1;
				focusDelay = 12;
				
				titleY = 55;
				highlightY = 150;
				cursorPos = 0;
				
				barProgress = 0;
				barY = 0;
				barFill = 0;
				
				clearStatus();
				loadMenuInterfaceImages();
				
				break;
			case 7:
				focusIndex = -1;
				focusDelay = 12;
				titleTextId = 24;
				cursorOffset = 41;
				titleY = 15;
				highlightY = 45;

				markerX = 120;
				markerY = 100;
				cursorPos = 0;
				clearStatus();
				loadMenuInterfaceImages();
				break;
			
			case 8:
				focusIndex = -1;
				focusDelay = 12;
				titleTextId = 26;
				cursorOffset = 48;
				titleY = 15;
				highlightY = 45;

				markerX = 120;
				markerY = 100;
				cursorPos = 0;
				clearStatus();
				loadMenuInterfaceImages();
				break;

			case 9:
				focusIndex = -1;
				focusDelay = 12;
				titleTextId = 27;
				cursorOffset = 49;
				titleY = 15;
				highlightY = 45;

				markerX = 120;
				markerY = 100;
				cursorPos = 0;
				clearStatus();
				loadMenuInterfaceImages();
				
				break;

			case 10:

				
				focusIndex = 5;
				focusDelay = 6;
				
				firstItem = 37;
				itemCount = 38;
				itemSpacing = 35;
		
				// Integer halves: with a 176-pixel width and spacing 35 this is 88 - 17 = 71.
				listStartY = ((screenWidth / 2) - (itemSpacing / 2));

				
				loadMenuInterfaceImages();
				
				barProgress = 0;
				barY = 0;
				barFill = 0;
				
				break;

			case 11:
				releaseAllImages();
				releaseFooterImage() ;
				releaseBackgroundImage();
				releaseSprites();
				initLevel();
				onIdle();
				// Each mode gets the same title and its own sequence.
				stage = 2;
				switch (mode) {
				case 0:
					titleTextId = 60;
					beginSequence(9);
					break;
				case 1:
					titleTextId = 60;
					beginSequence(4);
					break;
				case 2:
					titleTextId = 60;
					beginSequence(5);
					break;

				}
				break;
				
	
			
			case 12:
				focusIndex = 8;
				focusDelay = -1;
				titleY = 54;
				loadMenuInterfaceImages();
				clearStatus();
				loadResultImages();
				reset();
				beginSequence(6);
				hasCard = false;
				selectionIndex = 0;
				break;
			case 13:
				focusIndex = 14;
				focusDelay = 15;
				titleY = 104;
				loadMenuInterfaceImages();
				clearStatus();
				loadResultImages();
				loadStatusImages();
				beginSequence(7);
				hasCard = false;
				selectionIndex = 0;
				break;
			case 14:
				focusIndex = 8;
				focusDelay = -1;
				titleY = 54;
				
				reset();
				clearStatus();
				loadMenuInterfaceImages();
				loadResultImages();
				beginSequence(6);
				hasCard = false;
				selectionIndex = 0;
				levelFlag = false;
				// Needs cellState to have at least two rows of two entries.
				cellState[1][1] = 0;
				break;

			case 15:
				focusIndex = 14;
				focusDelay = 15;
				titleY = 104;
				loadMenuInterfaceImages();
				clearStatus();
				loadStatusImages();
				loadResultImages();
				beginSequence(7);
				hasCard = false;
				selectionIndex = 0;
				break;
			case 16:
				focusIndex = 8;
				focusDelay = -1;
				titleY = 54;
				reset();
				loadResultImages();
				beginSequence(6);
				levelFlag = false;
				cellState[1][1] = 0;
				break;
			case 17:
				focusIndex = 14;
				focusDelay = 15;
				titleY = 104;
				loadMenuInterfaceImages();
				clearStatus();
				loadResultImages();
				beginSequence(7);
				break;
			


			case 19:
				focusIndex = 8;
				focusDelay = -1;
				titleY = 94;
				releaseBaseImages();
				clearStatus();
				loadHudImages();
				reset();
				resetState();
				beginSequence(8);
				barProgress = 0;
				barY = 0;
				barFill = 0;
				hasCard = false;
				selectionIndex = 0;
				break;

			case 20:
				focusIndex = 19;
				focusDelay = 12;
				titleY = 20;
				highlightY = 150;
				hintX = 50;
				hintY = 40;
				markerX = 150;
				markerY = 70; 
				beginSequence(11);
				barProgress = 0;
				barY = 0;
				barFill = 0;
				releaseBaseImages();
				releaseSprites();
				clearStatus();
				switch(mode) {
				case 0:
					titleTextId = 43;
				    cursorOffset = 50;
				    break;
				case 1:
					titleTextId = 44;
					cursorOffset = 51;
					break;
				}
				break;
			case 21:
				focusIndex = 14;
				focusDelay = 15	;
				titleTextId = 4;
				titleY = 94;
				barProgress = 0;
				barY = 0;
				barFill = 0;
				break;
	
			case 23:

				break;
			case 24:
				// Name entry starts empty: no stored name, length 0, first character slot cleared.
				enteredName = null;
				blinkTick = 0;
				textLength = 0;
				nameChars[0] = 0;
				focusIndex = 8;
				focusDelay = 12;
				titleY = 24;
				highlightY = 104;
				scrollOffset = 0;
				clearStatus();
				loadMenuInterfaceImages();

				break;
	
	
			case 25:
				focusIndex = 14;
				focusDelay = 15;
				titleTextId = 3;
				titleY = 94;
				loadMenuInterfaceImages();
				break;
			case 26:
				focusIndex = 5;
				focusDelay = 12;
				titleTextId = 23;
				titleY = 55;

				firstItem = 31;
				itemCount = 32;
				listStartY = 94;
				itemSpacing = 25;

				cursorPos = 0;
				break;
			case 27:
				focusIndex = -1;
				focusDelay = 12;
				titleTextId = 32;
				titleY = 55;
				highlightY = 150;
				break;
			case 28:
				titleY = 94;
				focusIndex = 20;
				focusDelay = 19;
				break;
			case 29:
				listStartY = 18;
				choiceIndex = 0;
				highlightY = 125;
				markerX = 120;
				markerY = 50;
			
				barProgress = 0;
				barY = 0;
				barFill = 0;
				loadSprites();
				updatePrestigeState();
				// The bound is inclusive, so cellTable needs entryCount + 1 rows; the loop only
				// logs.
				for (int i = 0; i <= entryCount; i++) {
					log("*****JORDAN******" + cellTable[i][1] + "+" +selectedIndex2);
				}
				break;
			// Screens 30 to 32 need animator set beforehand.
			case 30:
				animator.transferState(30);
				animator.enterState();
				
				break;
			case 31:
				animator.transferState(31);
				animator.enterState();
				break;	
			case 32:
				animator.transferState(32);
				animator.enterState();
				break;
			case 33:
				focusIndex = 14;
				focusDelay = 15;
				titleTextId = 1;
				titleY = 94;
				clearStatus();
				loadMenuInterfaceImages();
				break;
			case 34:
				focusIndex = 13;
				// focusDelay is enabled only when the fourth inventory entry is at least 300.
				if(inventory[3] >= 300) {
				focusDelay = 12;
				} else {
					focusDelay =-1;
				}
				boxX = 88;
				boxY = 45;
				boxWidth = 30;
				boxHeight = 215;

				loadMenuInterfaceImages();
				clearStatus();

				break;
			case 35:
				focusIndex = 14;
				focusDelay = 15;
				titleTextId =42;
				int screenHeightFor = screenHeight;
				// With a 208-pixel screen height the title sits at 104 - 40 = 64.
				titleY = (screenHeightFor /2)-40;
				clearStatus();
				break;
		}
	}
}
