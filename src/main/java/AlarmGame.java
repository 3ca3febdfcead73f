/*
 * Runs three timed mini-games on one shared GameScreen, picked by state: 30 is a colour-key
 * reaction game, 32 is a mirror-angling ball puzzle and 31 is a number-sequence memory game. A
 * caller sets the state with transferState and then calls enterState; after that it calls render
 * and handleInput, once per frame by the look of their per-call counters. render draws, moves and
 * judges. handleInput turns keys and pointer taps into flags and state changes that the next
 * render reads. Until the player confirms the intro, every state only draws its intro overlay and
 * the timer is frozen. Each outcome is reported through static GameScreen fields (screenState 11
 * plus a messageState code) and flags on the host.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * state 30, 31 or 32 selects which game enterState, render and handleInput run.
 */
public class AlarmGame implements Tables {

    /**
     * Host screen that supplies drawing helpers, overlap tests and key queries, and receives the
     * game's result flags.
     */
    GameScreen host;
    /**
     * Only 30, 31 and 32 have behaviour in enterState, render, resetLevel and handleInput; any
     * other value does nothing there.
     */
    int state;
    /**
     * Cleared only in handleInput, on the first call that sees keyGreenDown while it is set;
     * render also holds secondsLeft still until then.
     */
    boolean intro = true; //começar com introdução
	public 	Frame[]  		sprites;
	public	SpriteSet		spriteBank;

	/**
	 * One sprite per lane; its sequence is chosen from that lane's direction each time the lane is
	 * randomised.
	 */
	public  Sprite[] 		carSprites = new Sprite[3];
	
	public	Sprite hazardSprite; 

	public final int topY = 30;
	public final int screenWidth = 240;

	public final int laneCount = 3;
	public final int dirLeft = 0;
	public final int dirRight = 1;
	public final int dirDown = 2;
	public final int dirNone = 0;
	public final int dirStill = 1;
	/**
	 * Top edge of the 240x30 strip where the movers are drawn and tested for overlap.
	 */
	public int barY = 130;

	public final int maxTries = 5;
	/**
	 * Judgement codes for lanes column 4: kindNone means not yet judged, kindFirst means the
	 * matching colour key was pressed (+1 score when it reaches the top), kindSecond means a hit
	 * passed with no key (-1 score, floored at 0), and kindFourth marks a lane already scored in
	 * the last sweep of a cycle.
	 */
	public final int kindNone = 0;
	public final int kindFirst = 1;
	public final int kindSecond = 2;
	public final int kindThird = 3;
	public final int kindFourth = 4;
	/**
	 * One row per lane: x, y, direction (0..2 as the dir constants), colour index 4..6 that names
	 * the key to press, and judgement kind.
	 */
	public int[][] lanes = new int[3][5];
	public final int itemWidth = 42;
	public final int itemHeight = 30;
	/**
	 * Written by render when an item overlaps a mover with its direction and read by handleInput;
	 * hitLane is the mover index and hitIndex the lane index.
	 */
	public int hitLane;
	public int hitIndex;
	public boolean hitFlag;
	public Random rng;
	/**
	 * Grows on a wrong colour key, on a colour key with no hit pending, or on a tap that misses
	 * the item; 3 loses the game.
	 */
	public int missCount = 0;
    /**
     * Reaching 10 wins. The bar is 162*score/10 px wide, so score 5 gives 81 px and score 10 gives
     * 162 px.
     */
    public int score = 0;
	/**
	 * One row per mover: x and direction. x grows by 20 px per frame only while movingPhase is
	 * set.
	 */
	public int[][] movers = new int[3][2];
    /**
     * Exactly one of movingPhase and fallingPhase is set after enterState; render switches between
     * them.
     */
    public boolean movingPhase = false;
    public boolean fallingPhase = false;
    public int fallCounter = 0;
	public int sequence = 0;
    /**
     * Pixels an item rises per frame in fallingPhase; it grows by 1 at the end of each full cycle
     * (10, 11, 12 ...).
     */
    public int fallSpeed = 10;

////////////////////////level2
	public 	Frame[] sprites2;
	public	SpriteSet spriteBank2;

	public  Sprite handSprite; 
	public  Sprite playerSprite;
	public	Sprite alarmLeft;
	public  Sprite alarmRight;
	public  Sprite clockSprite;
	/**
	 * Row of slotTable that the arrows and the launch key act on; wraps over 0..5.
	 */
	public int selectedSlot = 0;
	public final int slotCount = 9;
	/**
	 * Six slot rows of 9 columns: x, y, angle in degrees kept within 0..180, type, plus-end x and
	 * y, minus-end x and y, and a flag that picks frames from 12 upward.
	 */
	public int[][] slotTable = new int[6][9];
    public final int slotTypeZero = 0;
	public final int slotTypeOne = 1;
	public final int slotTypeTwo = 2;
	public final int slotTypeThree = 3;
	public final int slotTypeFour = 4;
	public final int slotTypeFive = 5;
	public final int slotTypeSix = 6;
	public final int slotTypeSeven = 7;
	public final int slotTypeEight = 8;
	public int alarmsUsed = 0;
	public final int dirCodeZero = 0;
	public final int dirCodeOne = 1;
	public final int dirCodeTwo = 2;
	public final int dirCodeThree = 3;
	/**
	 * Ball trail, one row per point: x, y and heading in degrees. pathLength is the number of
	 * valid rows and must stay at least 1, because render reads row pathLength-1.
	 */
	public  int[][] ballPath = new int[1000][4];
	public int pathLength = 0;
	/**
	 * Only slots with a higher index are tested for collision; at -1 every slot is tested.
	 */
	public int lastSlotHit = -1;
	/**
	 * Set to 2 on a bounce. While it is above 0, render skips collision tests and counts it down,
	 * so the ball can move out of the hitbox before it is tested again.
	 */
	public int bounceCooldown = 0;
	/**
	 * launchRequested makes render extend the path each frame; launched blocks slot edits and
	 * relaunching until resetLevel clears both.
	 */
	public boolean launchRequested = false;
	public boolean launched = false;
////////////////////////level3
	public int showCount;
	public int maxRounds;
	public int shownTotal;
	public int expectedTotal;
	public int[][] cellX;
	public int[][] cellY;
	public int[][] cellValue;
	/**
	 * shownSequence holds the targets in the order shown and expectedSequence the player's
	 * answers; drawGrid compares them index by index.
	 */
	public int[] shownSequence;
	public int[] expectedSequence;
	public int target;
	public int roundsDone;
	/**
	 * nextCell numbers the grid cells during layout. matchCount counts the frames the current
	 * target has been shown. correctCount is the index of the target being shown.
	 */
	public int nextCell;
	public int matchCount;
	/**
	 * Frames since the last answer; it drives the 10-frame feedback blink and delays the end
	 * checks.
	 */
	public int tickCount;
	public int correctCount;
	public int checkedCount;
	public int correctTotal;
	public int wrongCount;
	public boolean waitingInput;
	public boolean correctFlag;
	public boolean wrongFlag;
	public boolean timeoutFlag;

	public int cellStartX; 
	public int cellStartY;

	/**
	 * Screen position of the feedback tile, set by whichever number key was pressed.
	 */
	public int pressX;
	public int pressY;
	
	/**
	 * Bit v-min is set for each value pickUnique has returned. Both fields are static, so this
	 * history is shared by every instance and carries over from round to round.
	 */
	public static int usedMask;
	public static int usedCount;

////////////////////////
	public long currentMillis = 0;
	public long startTime = 0;
	/**
	 * Counts down once per second of render calls after the intro; it is not clamped, and each
	 * state treats 0 or less as a loss.
	 */
	public int secondsLeft = 60;

	/**
	 * Drops at most one second per call whatever the gap, and resetting startTime discards the
	 * leftover milliseconds; a 2500 ms stall costs only one second.
	 */
	public void updateSecondsLeft() {
		currentMillis = System.currentTimeMillis();
		// A second is counted once 1000 ms have passed since startTime. While startTime is still
		// 0, the first call always counts one.
		if(((currentMillis-startTime)/1000)>=1) {
			secondsLeft--;
			startTime = System.currentTimeMillis();
		}
	}

    /**
     * state stays 0 until transferState is called, so enterState does nothing before then.
     */
    public AlarmGame(GameScreen host) {
		this.host = host;
        this.rng = new Random();
    }

    /**
     * Loads resources for the current state, so call transferState first. State 31 needs loadTiles
     * before startRound.
     */
    public void enterState() {
		switch(state) {

			case 30:
				movingPhase = true;
				// The frames are attached to the sprite set before any Sprite is built on that
				// set.
				sprites =    ResourceLoader.loadFrames(17411);
				spriteBank = ResourceLoader.loadSpriteSet(17408);
				spriteBank.setParts(sprites);

				carSprites[0] = new Sprite(spriteBank);
				carSprites[1] = new Sprite(spriteBank);
				carSprites[2] = new Sprite(spriteBank);

				hazardSprite = new Sprite(spriteBank);
				hazardSprite.setSequence(3);

				// Car lanes for movingPhase
				movers[0][0] = 0; movers[0][1] = dirLeft;
				// Movers start one screen width apart at 0, -240 and -480, so they cross the strip
				// one after another.
				movers[1][0] = -screenWidth; movers[1][1] = dirRight;
				movers[2][0] = -2 * screenWidth; movers[2][1] = dirDown;
				
				// Initialize lanes
				for (int i = 0; i < laneCount; i++) {
					// x is drawn from 0..167, and any value 0..24 becomes 30, so x ends up in
					// 25..167.
					lanes[i][0] = rng.nextInt(168);
					if (lanes[i][0] >= 0 && lanes[i][0] <= 24) {
						lanes[i][0] = 30;
					}
					// Items start below the 320 px screen at y 320, 470 and 620, so they arrive
					// one after another.
					lanes[i][1] = 320 + 150 * i;
					lanes[i][2] = rng.nextInt(laneCount);       // direction
					lanes[i][3] = rng.nextInt(3) + 4;           // color index 4-6
					lanes[i][4] = kindNone;						// type
					
					// Set sprite sequence
					switch(lanes[i][2]) {
						// Sprite sequence by direction: left uses 2, right 0 and down 1.
						case dirLeft:  carSprites[i].setSequence(2); break;
						case dirRight: carSprites[i].setSequence(0); break;
						case dirDown:  carSprites[i].setSequence(1); break;
					}
				}
				break;

	        case 31:
				// loadTiles must run first because it creates the grid and sequence arrays that
				// startRound fills.
				loadTiles();
				startRound();
				break;

	        case 32:
		        sprites2 = ResourceLoader.loadFrames(17412);
			    spriteBank2 = ResourceLoader.loadSpriteSet(17409);
		        spriteBank2.setParts(sprites2);

		        handSprite = new Sprite(spriteBank2);
		        playerSprite = new Sprite(spriteBank2);
		        alarmLeft = new Sprite(spriteBank2);
		        alarmRight = new Sprite(spriteBank2);
				clockSprite = new Sprite(spriteBank2);

				playerSprite.setSequence(3); //cano
		        alarmLeft.setSequence(5);
		        alarmRight.setSequence(6);
				clockSprite.setSequence(4);

				//slots
				//X Y Angle type Xrotate Yrotate XrotateMinus YrotateMinus MovingOrNot
				slotTable[0][0]=40;    slotTable[0][1]= 80 ;    slotTable[0][2] = 0;   slotTable[0][3] = slotTypeFour; slotTable[0][8] = 0;
				// Slots at x 40 keep column 8 at 0, and slots at x 200 set it to 1, so render
				// paints them from frames 12 upward. Every slot starts at angle 0.
				slotTable[1][0]=200;   slotTable[1][1]= 80 ;    slotTable[1][2] = 0;   slotTable[1][3] = slotTypeFive; slotTable[1][8] = 1;
				slotTable[2][0]=40;    slotTable[2][1]= 160 ;   slotTable[2][2] = 0;   slotTable[2][3] = slotTypeSix; slotTable[2][8] = 0;
				slotTable[3][0]=200;   slotTable[3][1]= 160 ;   slotTable[3][2] = 0;   slotTable[3][3] = slotTypeFive; slotTable[3][8] = 1;
				slotTable[4][0]=40;    slotTable[4][1]= 240 ;   slotTable[4][2] = 0;   slotTable[4][3] = slotTypeSix; slotTable[4][8] = 0;
				slotTable[5][0]=200;   slotTable[5][1]= 240 ;   slotTable[5][2] = 0;   slotTable[5][3] = slotTypeFive; slotTable[5][8] = 1;

				playerSprite.setX(40);
				// Places the player's bottom edge 9 px above the bottom of the 320 px screen.
				playerSprite.setY(320-playerSprite.getFrameHeight(0)-9);

				alarmLeft.setX(120);
				alarmLeft.setY(46);

				// Placed after the player so that it can use the player's x; with the player at 40
				// it sits at 45.
				alarmRight.setX(playerSprite.x+5);
				alarmRight.setY(46);

				clockSprite.setX((screenWidth - clockSprite.getFrameWidth(0))/2);
			    clockSprite.setY(0);

				// The trail starts at the top centre of the player with heading 90. pathLength
				// becomes 1, which render needs before it reads row pathLength-1.
				ballPath[pathLength][0]=playerSprite.x+(playerSprite.getFrameWidth(0))/2;      // X
				ballPath[pathLength][1]=playerSprite.y;                      // Y
				ballPath[pathLength][2]=90;                                    // Angle
				pathLength++;
		        break;
		}
	}

	/**
	 * Re-randomises the lanes for 30 or clears the ball path for 32. Other states do nothing.
	 */
	public void resetLevel() {
		switch(state) {
			case 30:
				for (int i = 0; i < laneCount; i++) {
					// Uses the same x, y, direction and colour rules as enterState, so each cycle
					// starts from fresh lanes.
					lanes[i][0] = rng.nextInt(168);
					if (lanes[i][0] >= 0 && lanes[i][0] <= 24) {
						lanes[i][0] = 30;
					}
					lanes[i][1] = 320 + 150 * i;
					lanes[i][2] = rng.nextInt(laneCount);
					lanes[i][3] = rng.nextInt(3) + 4;
					lanes[i][4] = kindNone;

					// Set sprite sequence
					switch(lanes[i][2]) {
						case dirLeft:  carSprites[i].setSequence(2); break;
						case dirRight: carSprites[i].setSequence(0); break;
						case dirDown:  carSprites[i].setSequence(1); break;
					}
				}
				break;
			case 32:
				// Only the trail and the launch flags are reset; slot angles and selectedSlot keep
				// their values.
				pathLength = 0;
				ballPath[pathLength][0]=playerSprite.x+(playerSprite.getFrameWidth(0))/2;      // X
				ballPath[pathLength][1]=playerSprite.y;                      // Y
				ballPath[pathLength][2]=90;                                    // Angle
				launchRequested = false;
				launched = false;
				pathLength++;
				break;
		}
	}

	/**
	 * Only stores the value; nothing is loaded until enterState runs.
	 */
	public void transferState(int s) { state = s; }

	// Render methods -----------------------------------------------------------------------------------------
	
	public void render(Graphics g) {
		// The timer runs only after the intro, so time spent reading the intro is free.
		if (!intro)
			updateSecondsLeft();

		g.setColor(0x00FFFFFF);
		g.fillRect(0, 0, screenWidth, 320);

		switch(state) {

			case 30:
				g.setColor(0x00000000);
				g.fillRect(0, 0, screenWidth, 320);

				// The background is drawn before the intro check so the overlay lies over it;
				// break then skips all game logic for this frame.
				spriteBank.paint(g, 17, 0 , 0, 0);
				if(intro){
					host.actionPending = true;
                	GameScreen.messageState= 18;
					host.drawOverlayOnGround(g);
					break;
				}

				// At 20 px per frame mover 0 goes from 0 to 240 in 12 frames. It then jumps to
				// -480 and falling starts, while the other movers stay where they are (0 and -240)
				// until the next moving phase.
				if (movingPhase) {
					for (int i = 0; i < 3; i++) {
						movers[i][0] += 20;
						if (movers[i][0] >= screenWidth) {
							movers[i][0] = -2 * screenWidth;
							movingPhase = false;
							fallingPhase = true; // now drop the candle
						}
					}
				}
				// Items and movers are drawn inside a window derived from frame 0's size; the
				// full-screen clip is restored after the items are drawn.
				g.setClip((screenWidth/2) - spriteBank.getFrame(0).getWidth(0)/2+16-1, 160 - spriteBank.getFrame(0).getHeight(0)/2+17+25, spriteBank.getFrame(0).getWidth(0)-35, spriteBank.getFrame(0).getHeight(0)-61-17);
				// Items rise by fallSpeed px per frame. Before fallCounter reaches 6, each item
				// that reaches y 0 is scored and respawned at y 470, and each respawn adds 1 to
				// fallCounter. At 6, items that reach the top are scored once and left there.
				if (fallingPhase) {
					for (int i = 0; i < laneCount; i++) {
						lanes[i][1] -= fallSpeed;
						if (fallCounter == 6) {
							if (lanes[i][1] <= 0) {
								if (lanes[i][4] == kindSecond) {
									score--;
									if (score < 0) score = 0;
								} else if (lanes[i][4] == kindFirst) {
									score++;
								}
								// kindFourth matches neither scoring case, so an item left at the
								// top is not scored again on later frames.
								lanes[i][4] = kindFourth;
							}
							// Once all three items are at the top, the lanes are re-randomised,
							// moving starts again and fallSpeed goes up by 1 (for example 10 to
							// 11).
							if (lanes[0][1] <= 0 && lanes[1][1] <= 0 && lanes[2][1] <= 0) {
								resetLevel();
								fallingPhase = false;
								movingPhase = true; // go back to moving
								fallCounter = 0;
								fallSpeed++;
								break;
							}
						} else {
							if (lanes[i][1] <= 0) {
								fallCounter++;
								// score update
								if (lanes[i][4] == kindSecond) {
									score--;
									if (score < 0) score = 0;
								} else if (lanes[i][4] == kindFirst) {
									score++;
								}
								// reset lane properly
								lanes[i][1] = 470;
								lanes[i][2] = rng.nextInt(laneCount); // random direction
								lanes[i][4] = kindNone;
								lanes[i][0] = rng.nextInt(168);
								// Here a low x is shifted rather than replaced, so 0..24 becomes
								// 30..54.
								if (lanes[i][0] >= 0 && lanes[i][0] <= 24)
									lanes[i][0] += 30;
								lanes[i][3] = rng.nextInt(3) + 4;
								switch(lanes[i][2]) {
									case dirLeft:  carSprites[i].setSequence(2); break;
									case dirRight: carSprites[i].setSequence(0); break;
									case dirDown:  carSprites[i].setSequence(1); break;
								}
							}
						}
					}
				}

				// Collision with car wheels
				for (int i = 0; i < laneCount; i++) {
					for (int i2 = 0; i2 < 3; i2++) {
						// Each item is tested against each mover's 240x30 strip. A hit needs equal
						// directions and an item that is unjudged or kindSecond. The break leaves
						// only the mover loop, so a later lane can overwrite hitIndex in the same
						// frame.
						if (host.overlaps(lanes[i][0], lanes[i][1], itemWidth, itemHeight, movers[i2][0], barY, 240, 30)) {
							if (movers[i2][1] == lanes[i][2] && (lanes[i][4] == kindNone || lanes[i][4] == kindSecond)) {
								hitFlag = true;
								hitLane = i2;
								hitIndex = i;
								break;
							}
						}
					}
				}

				// Draw moving cars
				for (int i = 0; i < 3; i++) {
					// Each direction paints its own frame (1, 2 or 3) at the mover's x on barY.
					switch (movers[i][1]) {
						case dirLeft:
							g.setColor(0x00FF0000); // red
							spriteBank.paint(g, 1, movers[i][0], barY, 0);
							break;

						case dirRight:
							g.setColor(0x0000FF00); // green
							spriteBank.paint(g, 2, movers[i][0], barY, 0);
							break;

						case dirDown:
							g.setColor(0x000000FF); // blue
							spriteBank.paint(g, 3, movers[i][0], barY, 0);
							break;
					}
				}

				// Draw falling candles
				for (int i = 0; i < laneCount; i++) {
					// Only items judged correct play their animation.
					if(lanes[i][4]==kindFirst){
						carSprites[i].advance(GameScreen.inputCode);
					}
					switch(lanes[i][2]) {
						case dirLeft:
						case dirRight:
						case dirDown:
							carSprites[i].draw(g, lanes[i][0], lanes[i][1], 0);
							// The colour index is written over items that still await a key
							// (unjudged or kindSecond).
							if(lanes[i][4] == kindNone||lanes[i][4] == kindSecond)
								host.drawTextStyled(g, ""+lanes[i][3], lanes[i][0] + (carSprites[i].getFrameWidth(0)/2),lanes[i][1] + (carSprites[i].getFrameHeight(0)/2) - 5, (Graphics.TOP | Graphics.HCENTER), 2);
							break;
					}
				} 
				
				g.setClip(0,0,screenWidth,320);

				// Progress bar
				g.setColor(0x0000FF00);
				g.fillRect(itemHeight + 18, topY, 162 * score / 10, 8);

				// Hazard indicator

				if (missCount < 3){
					hazardSprite.setFrame(missCount);
					hazardSprite.draw(g, 0, 320 - hazardSprite.getFrameHeight(0), 0);
				}

				// Lose condition
				if (missCount >= 3 || secondsLeft <= 0) {
					GameScreen.screenState = 11;
					host.actionPending = true;
                	GameScreen.messageState= 13;
				}
				
				// Win condition
				if (score >= 10) {
					// Both branches end with screenState 11. Only when host.isBoss is false are
					// alarmTriggered and curves column 3 cleared.
					if(!host.isBoss){
						// This check runs after the loss check, so in a frame that meets both,
						// messageState 12 replaces 13. Clearing column 3 of every curve and
						// barProgress happens only on this branch.
						host.alarmTriggered = false;
						for (int s = 0; s < GameScreen.curveCount; s++) {
							GameScreen.curves[s][3] = 0;
						}
						GameScreen.barProgress = 0;
						host.actionPending = true;
                		GameScreen.messageState= 12;
					}
					else if(GameScreen.mode==0){
						host.actionPending = true;
						host.bonusArmed = true;
						GameScreen.messageState= 14;
						host.exitOpen = true;
					} 

					// Every win sets bonusArmed and clears isBoss, whichever branch above ran.
					host.bonusArmed = true;
					host.isBoss = false;
					GameScreen.screenState = 11;
				}

				g.setColor(0x00FF0000);
				// The timer disc sits in the top-right corner, with its number centred at x 230.
				g.fillArc((screenWidth - 20), 5, 20, 20, 0, 360);
				host.drawTextStyled(g, ""+secondsLeft, (screenWidth - 10), topY-20, (Graphics.TOP | Graphics.HCENTER), 2);

				break;

		    case 32:
				g.setColor(0x00000000);
				g.fillRect(0, 0, screenWidth, 320);

				// Frame 9 is centred on the screen and moved 10 px down.
				spriteBank2.paint(g, 9, (screenWidth - spriteBank2.getFrame(9).getWidth(0))/2 , (320 - spriteBank2.getFrame(9).getHeight(0))/2 + 10, 0);


				if(intro){
					host.actionPending = true;
                	GameScreen.messageState= 20;
					host.drawOverlayOnGround(g);
					break;
				}

				// Hitboxes are rebuilt every frame from each slot's current frame. Set B (index 1)
				// makes the ball bounce and set A (index 0) stops it; each box is placed at the
				// slot position plus its offset.
				HitBox hbsA[][] = new HitBox[slotTable.length][],
					   hbsB[][] = new HitBox[slotTable.length][];		            
				int pivots [][] [] = new int[slotTable.length][6][2];	
	
				// ---------------------------------------
	            for (int i = 0; i < slotTable.length; i++){
					if(slotTable[i][8]==0){
						// Angle / 20 picks the frame, and 9 is folded to 8. So 30 gives 1, 90
						// gives 4, and 160 and 180 both give 8. Slots with column 8 set add 12.
						int frame = slotTable[i][2] / 20;
						if(frame==9) frame--;
						spriteBank2.paint(g, frame, slotTable[i][0], slotTable[i][1], 0);
						int n = spriteBank2.getFrame(frame).hitBoxCount();
						hbsA[i]=new HitBox[n];
						for (int k=0; k<n; k++) hbsA[i][k]= new HitBox();        
					    spriteBank2.getFrame(frame).collectHitBoxes(0, hbsA[i], 0);  
		            	for (int k=0; k<n; k++) hbsA[i][k].x = slotTable[i][0] + hbsA[i][k].getOffsetX(0);
		            	for (int k=0; k<n; k++) hbsA[i][k].y = slotTable[i][1] + hbsA[i][k].getOffsetY(0);

					    hbsB[i]=new HitBox[n];
						for (int k=0; k<n; k++) hbsB[i][k]= new HitBox();        
					    spriteBank2.getFrame(frame).collectHitBoxes(0, hbsB[i], 1);  
		            	for (int k=0; k<n; k++) hbsB[i][k].x = slotTable[i][0] + hbsB[i][k].getOffsetX(0);
		            	for (int k=0; k<n; k++) hbsB[i][k].y = slotTable[i][1] + hbsB[i][k].getOffsetY(0);
					}
					else{
						int frame = slotTable[i][2] / 20;
						if(frame==9) frame--;
						spriteBank2.paint(g, 12+frame, slotTable[i][0], slotTable[i][1], 0);
						int n = spriteBank2.getFrame(12+frame).hitBoxCount();
						hbsA[i]=new HitBox[n];
						for (int k=0; k<n; k++) hbsA[i][k]= new HitBox();        
					    spriteBank2.getFrame(12+frame).collectHitBoxes(0, hbsA[i], 0);  
		            	for (int k=0; k<n; k++) hbsA[i][k].x = slotTable[i][0] + hbsA[i][k].getOffsetX(0);
		            	for (int k=0; k<n; k++) hbsA[i][k].y = slotTable[i][1] + hbsA[i][k].getOffsetY(0);

					    hbsB[i]=new HitBox[n];
						for (int k=0; k<n; k++) hbsB[i][k]= new HitBox();        
					    spriteBank2.getFrame(12+frame).collectHitBoxes(0, hbsB[i], 1);  
		            	for (int k=0; k<n; k++) hbsB[i][k].x = slotTable[i][0] + hbsB[i][k].getOffsetX(0);
		            	for (int k=0; k<n; k++) hbsB[i][k].y = slotTable[i][1] + hbsB[i][k].getOffsetY(0);
					}

					// Only the selected slot shows its arrows and a red 50x50 box, and not while
					// the launch key is held. A held arrow paints the pressed frame (29 or 31)
					// instead of 28 or 30.
					if(selectedSlot == i && !keyGreenDown){
						if(leftArrowDown)
	            			spriteBank2.paint(g, 29, 95 - spriteBank2.getFrame(29).getWidth(0), slotTable[i][1], 0);
		        		else {
	           				spriteBank2.paint(g, 28, 95 - spriteBank2.getFrame(29).getWidth(0), slotTable[i][1], 0);
						}

	           			if(rightArrowDown)
	            			spriteBank2.paint(g, 31, 145, slotTable[i][1], 0);
		        		else
	           				spriteBank2.paint(g, 30, 145, slotTable[i][1], 0);

	           			g.setColor(0x00FF0000);
	   					GameCanvasBase.drawRect(g, ((slotTable[i][0]) - 25), (slotTable[i][1]) - 25, 50, 50);
					}
				}	

				// ---------------------------------------
		 
	            playerSprite.advance(GameScreen.inputCode);
	           	alarmLeft.advance(GameScreen.inputCode);
	           	alarmRight.advance(GameScreen.inputCode);

				if(secondsLeft<10)
				clockSprite.advance(GameScreen.inputCode);
				
	            playerSprite.paint(g);
	            alarmLeft.paint(g);
				alarmRight.paint(g);
				clockSprite.paint(g);

				// compute slot endpoints and pivots
		        for (int i = 0; i < slotTable.length; i++)
		        {
					// 3840 >> 8 gives 15, so each end point lies 15 px from the slot's centre
					// along its angle: columns 4..5 for the plus end and 6..7 for the minus end.
					slotTable[i][4] = slotTable[i][0]+(cosScaled(3840,slotTable[i][2])>>8);
					slotTable[i][5] = slotTable[i][1]-(sinScaled(3840,slotTable[i][2])>>8);
					
					slotTable[i][6] = slotTable[i][0]-(cosScaled(3840,slotTable[i][2])>>8);
					slotTable[i][7] = slotTable[i][1]+(sinScaled(3840,slotTable[i][2])>>8);

					int n = 5;
					// Five equal integer steps give six points from the minus end toward the plus
					// end. Any remainder of the division is lost, so the last point can fall a
					// pixel or so short.
					int stepX = (slotTable[i][4] - slotTable[i][6]) / n;
					int stepY = (slotTable[i][5] - slotTable[i][7]) / n;

					// Equidistant pivot points along the slot, endpoints included
					for (int step = 0; step < n + 1; step++) {
						pivots[i][step][0] = slotTable[i][6] + stepX * step;
						pivots[i][step][1] = slotTable[i][7] + stepY * step;
						g.setColor(0x00FF0000);
					}
				}

				// Each frame while launched, a new point is placed 10 px (2560 >> 8) from the last
				// one along its heading, and it keeps that heading.
				if(launchRequested){

					int angleDraw=ballPath[pathLength-1][2];
					int ypro=ballPath[pathLength-1][1]+(sinScaled(2560,180-angleDraw)>>8); // speed
					int xpro=ballPath[pathLength-1][0]-(cosScaled(2560,180-angleDraw)>>8); // speed
					
        			ballPath[pathLength][0]=xpro;      // X
        			ballPath[pathLength][1]=ypro;      // Y
        			ballPath[pathLength][2]=angleDraw;                                    // Angle

					// At 900 the count stops growing: later points are written to row 900, which
					// the drawing loop never reaches.
					if (pathLength < 900) pathLength++;

					if(bounceCooldown<=0){

						for (int i = 0; i < slotTable.length; i++){

							// pathLength > 1 keeps the starting point out of the tests.
							if (pathLength>1&&lastSlotHit<i) {
								boolean collideB = false;
				
								// The ball is a 5x5 box at the newest point.
								HitBox	hitboxBall = new HitBox();
								hitboxBall.set(ballPath[pathLength-1][0],ballPath[pathLength-1][1], 5, 5);
				
        						for (int k = 0; k < hbsB[i].length; k++){
									if(hbsB[i][k].intersects(hitboxBall)){
										collideB=true;
										break;
									}
        						}

								boolean collideA = false;

								// A is tested only when B missed, so a point touching both counts
								// as a bounce.
								if(!collideB){
				
        							for (int k = 0; k < hbsA[i].length; k++){
										if(hbsA[i][k].intersects(hitboxBall)){
											collideA=true;
											break;
										}	
        							}
								}

								// Removing the newest point makes the ball stall: each frame the
								// same point is computed again and removed again.
								if(collideA){
									pathLength--;
								}
								
								else if(collideB) {
									// Trace: heading 90 on a flat slot (angle 0) gives 270, and
									// heading 270 gives 90. Heading 90 on a slot at 30 gives 90 +
									// 60 = 150, then 90 + (90 - 150) + 180 = 210. Heading 300 on a
									// flat slot gives 270 - 30 - 180 = 60.
									bounceCooldown=2;

									long tempAngle=ballPath[pathLength-1][2];

									// reflect the angle off the slot's incline
									if(tempAngle > 180 && tempAngle <= 360) {

										if(slotTable[i][2]!=0&&slotTable[i][2]!=180){
											if(slotTable[i][2] > 90){
												tempAngle -= (180-slotTable[i][2])*2;
											}
											else if(slotTable[i][2] <= 90){
												tempAngle += slotTable[i][2]*2;
											}
										}

										if(tempAngle==270){
											tempAngle=360-tempAngle;
										}
										else{
											tempAngle=270+(270-tempAngle);
											tempAngle-=180;
										}

										// The result is folded into 0..360; 360 is kept, and
										// negative values wrap, so -30 becomes 330.
										if (tempAngle > 360) {
											tempAngle = tempAngle % 360;
										}

										if (tempAngle < 0) {
											tempAngle = 360 + tempAngle % 360;
										}
									}
									
									else if(tempAngle >= 0 && tempAngle <= 180) {
										if(slotTable[i][2]!=0&&slotTable[i][2]!=180){
											if(slotTable[i][2] > 90){
												tempAngle -= (180-slotTable[i][2])*2;
											}
											else if(slotTable[i][2] <= 90){
												tempAngle += slotTable[i][2]*2;
											}
										}

										if(tempAngle==90){
											tempAngle=360-tempAngle;
										}
										else{
											tempAngle=90+(90-tempAngle);
											tempAngle+=180;
										}

										if (tempAngle > 360) {
											tempAngle = tempAngle % 360;
										}
									
										if (tempAngle < 0) {
											tempAngle = 360 + tempAngle % 360;
										}										
									}

									ballPath[pathLength-1][2]=(int)tempAngle;                                    // Angle
								}
							}
						}
					}
					else bounceCooldown--;


						// The whole trail is redrawn as green segments, from row 0 to row
						// pathLength-1.
						for (int i2 = 1; i2 < pathLength; i2++){
					
							g.setColor(24, 255, 0);
							GameCanvasBase.drawLine(g, ballPath[i2-1][0], ballPath[i2-1][1],ballPath[i2][0], ballPath[i2][1]);
						}
				}
				
				// Only the newest path point is tested. alarmLeft sets messageState 11; alarmRight
				// or running out of time sets 13.
				if (host.overlaps(alarmLeft.x, alarmLeft.y, alarmLeft.getFrameWidth(0),alarmLeft.getFrameHeight(0),	  ballPath[pathLength-1][0],ballPath[pathLength-1][1],5,5)){
					host.log("no alarm");

					GameScreen.barProgress = 0;
					// Set together, so endReached and its copy agree after a win.
					GameScreen.endReached = true;
					GameScreen.endReachedCopy = GameScreen.endReached;
					host.actionPending = true;	
					host.bonusArmed = true;	
					GameScreen.messageState= 11;
					GameScreen.screenState = 11;
				}
				 else if (host.overlaps(alarmRight.x, alarmRight.y, alarmRight.getFrameWidth(0),alarmRight.getFrameHeight(0),	  ballPath[pathLength-1][0],ballPath[pathLength-1][1],5,5) || secondsLeft <= 0){
					GameScreen.barProgress = 0;
					host.actionPending = true;
                	GameScreen.messageState= 13;
                	GameScreen.screenState= 11;
				}

				 g.setColor(0x00FF0000);
                 // The division happens before the multiplication, so a 120 px frame gives 2 px
                 // per second, and a frame narrower than 60 px gives no bar at all.
                 g.fillRect(clockSprite.x + 30, clockSprite.y + 14, (clockSprite.getFrameWidth(0) / 60) * secondsLeft, 5);

				g.setColor(0x00FF0000);
				g.fillArc((clockSprite.x+5), 5, 20, 20, 0, 360);
				host.drawTextStyled(g, ""+secondsLeft, (clockSprite.x+15), topY-20, (Graphics.TOP | Graphics.HCENTER), 2);

				// reset button
				spriteBank2.paint(g, 32, 170 , (320 - spriteBank2.getFrame(32).getHeight(0)), 0);
		        break;

			case 31:

					 // All drawing, judging and the end checks for this state run in drawGrid.
					 drawGrid(g);
				break;
        }
    }

	// Input methods ------------------------------------------------------------------------------------------

	boolean keyRedDown, keyGreenDown, keyBlueDown;
	boolean leftArrowDown, rightArrowDown;
	boolean tapRequested;
	boolean keyFourDown, keyFiveDown, keySixDown,
            keySevenDown, keyEightDown, keyNineDown,
            keyStarDown, keyHashDown;
	SpriteFrame[] tileFrames;

	public void handleInput() {
		// Some flags read overlapping buttons: the arrows also react to the colour keys that share
		// their buttons, and the star and hash flags react to the shared number keys.
		keyRedDown = host.isButton20Or2();
		keyGreenDown = host.isButton21Or8();
		keyBlueDown = host.isButton22Or5();
		leftArrowDown = host.isButton2() || host.isButton20Or2();
		rightArrowDown = host.isButton5() || host.isButton22Or5();
        tapRequested = host.isButton16();
		keyFourDown = host.isButton17();
        	keyFiveDown = host.isButton18Or1();
        	keySixDown = host.isButton19();
        	keySevenDown = host.isButton23();
        	keyEightDown = host.isButton24Or6();
        	keyNineDown = host.isButton25();
        	keyStarDown = host.isButton1() || host.isButton18Or1();
        	keyHashDown = host.isButton6() || host.isButton24Or6();
		
		// Type 1 is a pointer event here. Its position is stored on the host, and the event is
		// consumed once it has been mapped.
		if (Input.eventType() == 1) {
			host.pointerX = Input.eventX();
			host.pointerY = Input.eventY();
			if (intro){
				if (host.overlaps(host.pointerX , host.pointerY, 1,1, 0,200,screenWidth, 30)) {
				   host.log("hiiiii");
				   keyGreenDown = true;
				}	
			}
			else{
				switch(state) {
					case 30:
						// A tap on a 40x40 box at the last hit item presses the key for that
						// item's colour. Any other tap on the screen counts as a miss. hitIndex is
						// used even when hitFlag is clear.
						if(host.overlaps(host.pointerX, host.pointerY, 1,1,lanes[hitIndex][0], lanes[hitIndex][1], 40, 40)){
							
							switch (lanes[hitIndex][3]) {
								case 4: keyRedDown = true; break;
								case 5: keyGreenDown = true; break;
								case 6: keyBlueDown = true; break;
								default: break;
							}
							break;
						}
						else if(host.overlaps(host.pointerX, host.pointerY, 1,1,2,2,screenWidth, 320)){
							missCount ++;
						}
						
						break;

					case 32:
						// Slot rows are scanned in order. A tap on an arrow zone or on a slot box
						// stops the scan, but the launch and reset zones do not, so they are
						// reached only when no earlier row's arrow or slot zone matched.
						for (int i = 0; i < slotTable.length; i++) {
							if (host.overlaps(host.pointerX, host.pointerY, 1,1,95 - (spriteBank2.getFrame(29).getWidth(0)),(slotTable[i][1]) - 30, 25, 60)) {
								leftArrowDown = true;
								break;
							}
							else if (host.overlaps(host.pointerX, host.pointerY, 1,1,145,(slotTable[i][1]) - 30, 25, 60)) {
								rightArrowDown = true;
								break;
							}
							else if (host.overlaps(host.pointerX, host.pointerY, 1,1,(slotTable[i][0] - 25),(slotTable[i][1]) - 25, 50, 50)) {
								selectedSlot = i;
								break;
							}
							else if (host.overlaps(host.pointerX, host.pointerY, 1,1,105,290, 30, 30)) {
								keyGreenDown = true;
							}
							else if (host.overlaps(host.pointerX, host.pointerY, 1,1,170,320 - spriteBank2.getFrame(32).getHeight(0), 50, 20)) {
								tapRequested = true;
							}
							
						}
						break;			
				}
			}
			Input.consumeEvent();
		}

		// During the intro, input does nothing until 5/FIRE or a tap in the strip at y 200..230 sets
		// keyGreenDown. That press only ends the intro and is not judged.
		if(!keyGreenDown && intro)
			return;

		if(intro){
			intro=false;
			// The press that ends the intro also zeroes barProgress and returns, so it cannot
			// count as a miss.
			GameScreen.barProgress = 0;
			return;
		}

		switch(state) {

			case 30:
				// Judged only on the call after render flagged a hit. The matching key gives
				// kindFirst, another colour key counts a miss, and no colour key gives kindSecond.
				// A kindSecond item can be hit again, so a later correct press still turns it into
				// kindFirst.
				if (hitFlag) {
					switch (lanes[hitIndex][3]) {
						case 4:
							if (keyRedDown) lanes[hitIndex][4] = kindFirst;
							else if (keyGreenDown || keyBlueDown) missCount++;
							else lanes[hitIndex][4] = kindSecond;
							break;
						case 5:
							if (keyGreenDown) lanes[hitIndex][4] = kindFirst;
							else if (keyRedDown || keyBlueDown) missCount++;
							else lanes[hitIndex][4] = kindSecond;
							break;
						case 6:
							if (keyBlueDown) lanes[hitIndex][4] = kindFirst;
							else if (keyRedDown || keyGreenDown) missCount++;
							else lanes[hitIndex][4] = kindSecond;
							break;
					}
					hitFlag = false;
				} else if (keyRedDown || keyGreenDown || keyBlueDown) {
					missCount++;
				}
				break;

			case 32:

		        // Right steps angles 0, 30, 50, ... 150, 170; 170 snaps to 180. Left walks back
		        // 180, 150, ... 30, 10; 10 snaps to 0. So angles stay on the same grid both ways.
		        if(rightArrowDown && !launched){

					if(slotTable[selectedSlot][2]==0)
			    		slotTable[selectedSlot][2]+=30;
					else slotTable[selectedSlot][2]+=20;

				   if(slotTable[selectedSlot][2]>180)
				     		slotTable[selectedSlot][2]=180;
				   else if(slotTable[selectedSlot][2]>=160)
				     		slotTable[selectedSlot][2]=180;
		        }
		        else if(leftArrowDown && !launched){

					if(slotTable[selectedSlot][2]==180)
				   		slotTable[selectedSlot][2]-=30;
					else slotTable[selectedSlot][2]-=20;

				   if(slotTable[selectedSlot][2]==10)
					   slotTable[selectedSlot][2]=0;
				   else if(slotTable[selectedSlot][2]<0)
					   slotTable[selectedSlot][2]=0;
		        }
		        // UP/2 selects the next mirror and DOWN/8 the one before, as taps on a slot do.
		        else if(keyStarDown && !launched)
					selectedSlot = (selectedSlot + 1) % slotTable.length;
		        else if(keyHashDown && !launched)
					selectedSlot = (selectedSlot + slotTable.length - 1) % slotTable.length;

			// Launches once, and break skips the reset tap check in the same call.
			if(keyGreenDown && !launched){
				launchRequested=true;
				launched=true;
				break;
			}

			// The reset tap works even after launch and clears the trail so a new launch is
			// possible.
			if(tapRequested){
				resetLevel();
			}

				break;

			case 31:
			
				// Answers are taken only while some are still owed and none has been wrong yet.
				if (correctTotal < expectedTotal && wrongCount <= 0) {
					if (correctCount < showCount) { // sequence is still being shown
						return;
					}

					if (roundsDone < maxRounds) { // correct sequence that I need to guess
						// check to add seen input
						if(host.isPressed((byte) 17)) {
							// Keys 17..25 answer 1..9 on a 3x3 layout: x 33, 95 or 152 and y 90,
							// 140 or 190. Each answer is stored at roundsDone, waitingInput is set
							// so drawGrid checks it, and tickCount restarts the feedback blink;
							// return takes at most one key per call.
							expectedSequence[roundsDone] = 1;
							pressX = 33;
							pressY = 90;
							waitingInput = true;
							correctFlag = false;
							wrongFlag = false;
							tickCount = 0;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if(host.isPressed((byte) 18)) {
							expectedSequence[roundsDone] = 2;
							pressX = 95;
							pressY = 90;
							waitingInput = true;
							host.finishUpdate();
							correctFlag = false;
							wrongFlag = false;
							tickCount = 0;
							roundsDone++;
							return;
						} else if(host.isPressed((byte) 19)) {
							expectedSequence[roundsDone] = 3;
							pressX = 152;
							pressY = 90;
							waitingInput = true;
							host.finishUpdate();
							correctFlag = false;
							wrongFlag = false;
							tickCount = 0;
							roundsDone++;
							return;
						}  else if(host.isPressed((byte) 20)) {
							expectedSequence[roundsDone] = 4;
							pressX = 33;
							pressY = 140;
							waitingInput = true;
							correctFlag = false;
							wrongFlag = false;
							tickCount = 0;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if(host.isPressed((byte) 21)) {
							expectedSequence[roundsDone] = 5;
							pressX = 95;
							pressY = 140;
							waitingInput = true;
							correctFlag = false;
							wrongFlag = false;
							tickCount = 0;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if(host.isPressed((byte) 22)) {
							expectedSequence[roundsDone] = 6;
							pressX = 152;
							pressY = 140;
							waitingInput = true;
							correctFlag = false;
							wrongFlag = false;
							tickCount = 0;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if(host.isPressed((byte) 23)) {
							expectedSequence[roundsDone] = 7;
							pressX = 33;
							pressY = 190;
							waitingInput = true;
							correctFlag = false;
							wrongFlag = false;
							tickCount = 0;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if(host.isPressed((byte) 24)) {
							expectedSequence[roundsDone] = 8;
							pressX = 95;
							pressY = 190;
							waitingInput = true;
							correctFlag = false;
							wrongFlag = false;
							tickCount = 0;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if(host.isPressed((byte) 25)) {
							expectedSequence[roundsDone] = 9;
							pressX = 152;
							pressY = 190;
							waitingInput = true;
							correctFlag = false;
							wrongFlag = false;
							tickCount = 0;
							host.finishUpdate();
							roundsDone++;
							return;
						}

						// any other key ends the round as a failure
						if (host.isPressed((byte) 1)) {
							// 100 never matches a grid value (1..9), and timeoutFlag makes the
							// next drawGrid end the game as a loss.
							expectedSequence[roundsDone] = 100;
							timeoutFlag = true;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if (host.isPressed((byte) 6)) {
							expectedSequence[roundsDone] = 100;
							timeoutFlag = true;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if (host.isPressed((byte) 2)) {
							expectedSequence[roundsDone] = 100;
							timeoutFlag = true;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if (host.isPressed((byte) 5)) {
							expectedSequence[roundsDone] = 100;
							timeoutFlag = true;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if (host.isPressed((byte) 8)) {
							expectedSequence[roundsDone] = 100;
							timeoutFlag = true;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if (host.isPressed((byte) 27)) {
							expectedSequence[roundsDone] = 100;
							timeoutFlag = true;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if (host.isPressed((byte) 29)) {
							expectedSequence[roundsDone] = 100;
							timeoutFlag = true;
							host.finishUpdate();
							roundsDone++;
							return;
						} else if (host.isPressed((byte) 10)) {
							expectedSequence[roundsDone] = 100;
							timeoutFlag = true;
							host.finishUpdate();
							roundsDone++;
							return;
					} else if (host.isPressed((byte) 3)) {
						expectedSequence[roundsDone] = 100;
						timeoutFlag = true;
						host.finishUpdate();
						roundsDone++;
						return;
					} else if (host.isPressed((byte) 16)) {
						expectedSequence[roundsDone] = 100;
						timeoutFlag = true;
						host.finishUpdate();
						roundsDone++;
						return;
					}
				}
			}
			break;
		}
	}

	// Level methods ------------------------------------------------------------------------------------------

	public final int cosScaled(int u, int x) {
		// Returns u times the cosine of x degrees over 10000, folding each quadrant onto sineTable
		// indices 0..90. Callers pass u with 8 fraction bits and shift right by 8: 3840 stands for
		// 15 px and 2560 for 10 px.
		if (x >= 360) x %= 360;
		// A negative angle wraps into range, so -30 becomes 330. After these two lines x lies in
		// 0..359, so one of the branches below always returns.
		if (x < 0) x = 360 + x % 360;
		if (x <= 90) return u * sineTable[90 - x]/10000;
		else if (x > 90 && x <= 180) return -u * sineTable[x - 90]/10000;
		else if (x > 180 && x <= 270) return -u * sineTable[270 - x]/10000;
		else if (x > 270 && x <= 360) return u * sineTable[x - 270]/10000;
		return 0;
	}

	/**
	 * Uses the same folding as cosScaled, with a minus sign for 0..180 and a plus sign for
	 * 181..359.
	 */
	public final int sinScaled(int u, int x) {
		if (x >= 360) x %= 360;
		if (x < 0) x = 360 + x % 360;
		if (x <= 90) return -u * sineTable[x]/10000;
		else if (x > 90 && x <= 180) return -u * sineTable[180 - x]/10000;
		else if (x > 180 && x <= 270) return u * sineTable[x - 180]/10000;
		else if (x > 270 && x <= 360) return u * sineTable[360 - x]/10000;
		return 0;
	}        

	public int random(int min, int max) {
		// nextInt() % span can be negative, and abs folds it back into 0..span-1. For min 1 and
		// max 9, -23 % 9 is -5, which becomes 5 and then 6.
		return Math.abs((rng.nextInt()) % ((max + 1) - min)) + min;
	}

	public void resetSelection() {
		// Makes every value in the range available again to pickUnique.
		usedMask = usedCount = 0;
	}

	public int pickUnique(int min, int max) {
		while (true) {
			// Once every value in the range has been used (or 32, the width of the mask), the
			// history is cleared. With 1..9, the 10th call starts over and can repeat a value. The
			// loop retries until the random value is one not yet used.
			if (usedCount >= 32 || usedCount >= (max - min + 1)) {
				resetSelection();
			}
			int v = random(min, max);
			if (0 == (usedMask & (1 << (v - min)))) {
				usedMask |= 1 << (v - min);
				usedCount++;
				return v;
			}
		}
	}

	public void loadTiles() {
		// These locals hide the state-32 fields of the same names, so those fields keep their
		// values. clockSprite is replaced with a sprite from this set.
		Frame[]  sprites2 = ResourceLoader.loadFrames(1030);
		SpriteSet  spriteBank2 = ResourceLoader.loadSpriteSet(1024);
		spriteBank2.setParts(sprites2);
		tileFrames = new SpriteFrame[8];

		clockSprite = new Sprite(spriteBank2);
		clockSprite.setSequence(0);

		for (int i = 0; i < 8; i++) {
			// Frame 0 is the background; 1..3 are the correct-answer tiles and 4..6 the
			// wrong-answer tiles, one per grid column.
			tileFrames[i] = spriteBank2.getFrame(i);
		}
			cellX = new int[3][3];
			cellY = new int[3][3];
			cellValue = new int[3][3];

		// Sequence arrays are sized showCount + 1 for mode 0..2.
		switch(GameScreen.mode) {
			// For any other mode the arrays keep whatever they held before.
			case 0: shownSequence = new int[4]; expectedSequence = new int[4]; break;
			case 1: shownSequence = new int[5]; expectedSequence = new int[5]; break;
			case 2: shownSequence = new int[6]; expectedSequence = new int[6]; break;
		}
	}

	public void startRound() {
		// Clears every counter and flag so one round's state never leaks into the next; usedMask
		// is not cleared here.
		nextCell = 1;
		matchCount = 0;
		tickCount = 0;
		correctCount = 0;
		roundsDone = 0;
		checkedCount = 0;
		correctTotal = 0;
		wrongCount = 0;
		waitingInput = false;
		correctFlag = false;
		wrongFlag = false;
		timeoutFlag = false;

		cellStartX = 60;
		cellStartY = 100;

		// Per mode, showCount + 1 numbers are shown and the same number of answers is
		// expected.
		switch(GameScreen.mode) {
			case 0:
				showCount = 3;            
				maxRounds = 4;          
				shownTotal = 4;           
				expectedTotal = 4;
				break;

			case 1:
				showCount = 4;            
				maxRounds = 5;          
				shownTotal = 5;           
				expectedTotal = 5;
				break;

			case 2:
				showCount = 5;            
				maxRounds = 6;          
				shownTotal = 6;           
				expectedTotal = 6;
				break;
		}

		// Cells are laid out row by row at x 60, 122 and 184 and y 100, 150 and 200, and numbered
		// 1..9. Cell [1][2] holds 6 at (184, 150).
		for (int i = 0; i < 3; i++) {
			for (int n = 0; n < 3; n++) {
				cellX[i][n] = cellStartX;
				cellY[i][n] = cellStartY;
				cellValue[i][n] = nextCell;
				cellStartX += 62;
				nextCell++;
			}
			cellStartX = 60;
			cellStartY += 50;
		}

		// first random number
		target = pickUnique(1, 9);
	}

	public void drawGrid(Graphics g) {
		
		// The background is drawn before the intro check, and the overlay (message 19) is drawn on
		// top.
		tileFrames[0].draw(g, 0, 0, 0);

	if(intro){
		host.actionPending = true;
        GameScreen.messageState= 19;
		host.drawOverlayOnGround(g);
		return;
	}

	for (int i = 0; i < 3; i++) {
		for (int n = 0; n < 3; n++) {
			// The target is recorded at correctCount every frame it is found. matchCount is
			// incremented before the test, so the number shows on counts 2, 4, 6 and 8 and then
			// stays lit. At 10 the next target is picked unless correctCount has reached
			// showCount; in that case the last target stays lit.
			if (cellValue[i][n] == target) {
				matchCount ++;

				shownSequence[correctCount] = cellValue[i][n];

				// blink the target number
				if (matchCount < 10) {
					if (matchCount % 2 == 0) {
						host.drawTextStyled(g, ""+cellValue[i][n], cellX[i][n], cellY[i][n], (Graphics.TOP | Graphics.HCENTER), 4);
					}
				}
				else { // shown long enough, move on to the next number

					host.drawTextStyled(g, ""+cellValue[i][n], cellX[i][n], cellY[i][n], (Graphics.TOP | Graphics.HCENTER), 4);

					if (correctCount < showCount) {
						target = pickUnique(1, 9);
						matchCount = 0;
						correctCount++;
					}
				}
			}
			else {
				host.drawTextStyled(g, ""+cellValue[i][n], cellX[i][n], cellY[i][n], (Graphics.TOP | Graphics.HCENTER), 4);
			}
		}
	}

	// There is no return here, so the rest of the frame still runs after a loss is flagged.
	if (timeoutFlag || secondsLeft <= 0) {
		GameScreen.barProgress = 0;
		host.actionPending = true;
		GameScreen.messageState= 13;
		GameScreen.screenState= 11;
	}

	if (waitingInput && checkedCount < shownTotal) {
		// One pending answer is compared per frame, against the target shown at the same index.
		if (expectedSequence[checkedCount] == shownSequence[checkedCount]) {
			correctFlag = true;
			correctTotal++;
		} else {
			wrongFlag = true;
			wrongCount++;
		}
		checkedCount++;
		waitingInput = false;
	}

	// temporary green and red;
	if (correctFlag && tickCount < 10) {
		// The tile is chosen by the answer's column: 1/4/7 left, 2/5/8 middle, 3/6/9 right. It
		// blinks on even ticks below 10. Answer 100 draws no tile.
		if (tickCount % 2 == 0) {
			//highlight current and then remove highlight
					if(expectedSequence[checkedCount-1] == 1 || expectedSequence[checkedCount-1] == 4 || expectedSequence[checkedCount-1] == 7) {
            tileFrames[1].draw(g, pressX, pressY, 0);
					}
        else if(expectedSequence[checkedCount-1] == 2 || expectedSequence[checkedCount-1] == 5 || expectedSequence[checkedCount-1] == 8) {
            tileFrames[2].draw(g, pressX, pressY, 0);
					}
        else if(expectedSequence[checkedCount-1] == 3 || expectedSequence[checkedCount-1] == 6 || expectedSequence[checkedCount-1] == 9) {
            tileFrames[3].draw(g, pressX, pressY, 0);
					}
		}
	} else if (wrongFlag && tickCount < 10) {
		if (tickCount % 2 == 0) {
			if(expectedSequence[checkedCount-1] == 1 || expectedSequence[checkedCount-1] == 4 || expectedSequence[checkedCount-1] == 7) {
            tileFrames[4].draw(g, pressX, pressY, 0);
					}
        else if(expectedSequence[checkedCount-1] == 2 || expectedSequence[checkedCount-1] == 5 || expectedSequence[checkedCount-1] == 8) {
            tileFrames[5].draw(g, pressX, pressY, 0);
					}
        else if(expectedSequence[checkedCount-1] == 3 || expectedSequence[checkedCount-1] == 6 || expectedSequence[checkedCount-1] == 9) {
            tileFrames[6].draw(g, pressX, pressY, 0);
					}
		}
	}

	tickCount++;

	// CONDITION: Win (no alarm)
	if (correctTotal >= expectedTotal && checkedCount >= shownTotal && tickCount >= 10) {
		host.log("no alarm");
		GameScreen.barProgress = 0;
		if (GameScreen.mode==1) {
			GameScreen.messageState= 22;
		}
			host.actionPending = true;
			GameScreen.screenState = 11;
		return;
	}	
	
	// CONDITION: Lose (alarm)
	if ((wrongCount > 0 && tickCount >= 10) || secondsLeft <= 0) {
		GameScreen.barProgress = 0;
		host.actionPending = true;
		GameScreen.messageState= 13;
		GameScreen.screenState= 11;
		return;
	} 

		clockSprite.advance(GameScreen.inputCode);
		clockSprite.paint(g);
		g.setColor(0x00FF0000);
		// The bar is 22 px per second beyond the first: 5 seconds gives 88 px and 1 second gives
		// none.
		g.fillRect(clockSprite.x + 32, clockSprite.y + 14+2, (22) * (secondsLeft - 1), 5);
		g.setColor(0x00FF0000);
		g.fillArc((clockSprite.x+6+1), 17, 20, 20, 0, 360);
		host.drawTextStyled(g, ""+secondsLeft, (clockSprite.x+15+2), 22, (Graphics.TOP | Graphics.HCENTER), 2);
	}
}
