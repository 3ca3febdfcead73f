/*
 * Runs three mini-games on a host GameScreen, chosen by the level code (32, 33 or 34). In the lane
 * game, numbered objects rise through colour lanes and must be answered with the matching key. In
 * the memory game, digits flash on a 3x3 grid and must be keyed back in order. In the mirror game,
 * the player turns six mirrors and fires a beam that reflects across the screen toward a guard or
 * thief sprite. setLevel must precede initLevel, which loads sprites and seeds that level's
 * arrays; after that, paint advances the simulation once per frame and reports wins and losses
 * through GameScreen's static actionCode and screenState, while handleInput changes the same
 * fields from the host's key flags. The shared countdown in timeLeft ends each level at zero, and
 * firstFrame holds every level on the host's intro stage until the fire key is pressed.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Level logic, object tracking, and screen-specific paint rules.
 */
public class GameLevel implements Tables {
    /**
     * Owning screen; supplies key flags, text drawing, intersection tests and the
     * actionQueued/hackSuccess state this class writes to end a level.
     */
    GameScreen host;
    /**
     * Level code 32, 33 or 34; every switch in paint, handleInput, initLevel and resetBeams
     * branches on it, so other values do nothing.
     */
    int level;
    /**
     * Stays true until handleInput sees the fire key; while it is true, paint draws only the intro
     * stage and tickTimer is not called.
     */
    boolean firstFrame = true;
    //Level1
    //MAIN GAME LAYER ARRAYS
    public Frame f[];
    public SpriteSet s;
    /**
     * One sprite per rising object; index i always pairs with row i of mainGameArray.
     */
    public Sprite[] mainObjects;
    /**
     * Drawn with its index set to the current miss count while miss is 0, 1 or 2.
     */
    public Sprite animKB;
    /**
     * Height of each lane band in the lane-versus-object intersection test.
     */
    public final int PLAYER_SIZE = 30;
    /**
     * Screen width and the width of each lane band; lanes are parked at multiples of -SCREEN_SIZE.
     */
    public final int SCREEN_SIZE = 320;
    public final int LANE_COUNT = 3;
    public final int LANE_LEFT = 0;
    public final int LANE_MIDDLE = 1;
    public final int LANE_RIGHT = 2;
    public final int X_COORD = 0;
    public final int Y_COORD = 1;
    /**
     * Top y of the lane bands; the object intersection test uses this band from y 80 to 110.
     */
    public int LANE_Y_COORD = 80;
    public final int MAX_MISSES = 5;
    /**
     * Hit codes stored in column 4 of mainGameArray; only CODE_NO_HIT and CODE_MISSED objects can
     * still be answered.
     */
    public final int CODE_NO_HIT = 0;
    public final int CODE_HIT = 1;
    public final int CODE_MISSED = 2;
    public final int CODE_HITDEAD = 3;
    public final int CODE_BAD_HIT = 4;
    /**
     * Three rows, one per object; columns are x, y, lane colour 0..2, displayed number 4..6 and
     * hit code.
     */
    public int[][] mainGameArray;
    /**
     * Object box size used in the lane intersection test.
     */
    public final int ANIM_WIDTH = 42;
    public final int ANIM_HEIGHT = 30;
    /**
     * Set by paint's intersection scan and consumed (hasHit cleared) by handleInput on the next
     * key check.
     */
    public int hitLane;
    public int hitObject;
    public boolean hasHit;
    public Random rand;
    /**
     * Wrong-key count for the lane game; paint ends the level as a loss at 3.
     */
    public int miss;
    //fill level
    public int fillLevel;
    /**
     * Per lane: x offset and colour id; lanes slide in from the left at 20 px per frame while
     * enterPlayfield is set.
     */
    public int[][] lane;
    /**
     * True while lanes slide in; objects do not move during this phase.
     */
    public boolean enterPlayfield;
    /**
     * True while objects rise; set when a lane slides off the right edge and cleared when a wave
     * of objects finishes.
     */
    public boolean flyin;
    /**
     * Objects that have reached the top this wave; at 6 the wave stops recycling objects and
     * finishes.
     */
    public int objectsPassed;
    public int any;
    /**
     * Pixels objects rise per frame; starts at 10 and grows by one after every wave.
     */
    public int flyoutSpeed;
    /**
     * Sprites for the mirror game; l1Timer is also reassigned by loadAssets for the memory game's
     * timer.
     */
    public Frame l1Frames[];
    public SpriteSet l1Sprites;
    public Sprite l1CPU, l1Alarm, l1Guard, l1Thief, l1Timer;
    //END LEVEL1
    //CONVEYOR ARRAYS (LEVEL 3)
    public int selected;
    public final int COLS = 9;
    /**
     * Six mirrors by COLS columns: EA x, EB y, EC angle in degrees (0..180), ED a graphic value,
     * EE/EF and EG/EH the two end points paint computes from the angle, EI the frame group.
     */
    public int[][] conveyorArray;
    public final int EA = 0;
    public final int EB = 1;
    public final int EC = 2;
    public final int ED = 3;
    public final int EE = 4;
    public final int EF = 5;
    public final int EG = 6;
    public final int EH = 7;
    public final int EI = 8;    //if == 1 the second frame group is used
    public int pending;
    public final int PA = 0;
    public final int PB = 1;
    public final int PC = 2;
    public final int PD = 3;
    //beams
    public int[][] beamArray;
    /**
     * Number of valid points in beamArray; the newest point is beamArray[beams - 1].
     */
    public int beams;
    /**
     * Mirrors with index at or below this value are skipped in the bounce test; at -1 every mirror
     * is tested.
     */
    public int last;
    /**
     * Frames left during which bounce tests are skipped after a reflection.
     */
    public int timer;
    /**
     * True once the beam is fired; paint only extends and draws the beam while it holds.
     */
    public boolean doit;
    /**
     * Set on firing; blocks rotation, selection and firing until resetBeams clears it, while the
     * reset key still works.
     */
    public boolean playerDead;
    //END CONVEYOR ARRAYS
    //FLASH ARRAYS  ( LEVEL 2)
    public int sequenceLength;
    public int maxInputs;
    public int maxChecks;
    public int requiredCorrect;
    /**
     * Screen position and number (1..9, row-major) of each cell in the 3x3 memory grid.
     */
    public int[][] cellX;
    public int[][] cellY;
    public int[][] cellNo;
    /**
     * Numbers in the order they were flashed; paintBoard writes index shownCount each frame a
     * number is blinking.
     */
    public int[] dispArray;
    /**
     * Numbers the player entered, in order; a non-digit key stores 100, which can never match.
     */
    public int[] playerArray;
    /**
     * Number currently blinking on the grid.
     */
    public int flashNumber;
    /**
     * Next write index in playerArray; capped by maxInputs so it stays inside the array.
     */
    public int cursor;
    public int nextCellNo;
    /**
     * Frames the current number has been processed; below 10 it blinks on even counts, from 10 it
     * shows steadily.
     */
    public int blinkCount;
    /**
     * Frames since the last input; the correct/wrong feedback blinks while it is below 10 and the
     * result is decided after it.
     */
    public int feedbackCount;
    /**
     * How many times the flashed number has advanced; input is ignored until it reaches
     * sequenceLength.
     */
    public int shownCount;
    /**
     * How many entered numbers have been compared against dispArray, one per frame that sees
     * newInput.
     */
    public int checkedCount;
    public int correctCount;
    public int wrongCount;
    /**
     * Set by handleInput per keyed number and cleared by paintBoard once that input is compared.
     */
    public boolean newInput;
    public boolean lastCorrect;
    public boolean lastWrong;
    /**
     * Set when a non-digit key is entered; paintBoard ends the level as a loss on the next frame.
     */
    public boolean invalidKey;
    public int cellStartX;
    public int cellStartY;
    /**
     * Where paintBoard draws the feedback frame for the last entered digit.
     */
    public int cursorX;
    public int cursorY;
    /**
     * Bit mask of values already returned by uniqueRandom, bit n - min per value; static, so
     * shared by every instance.
     */
    public static int usedNo;
    /**
     * Count of values recorded in usedNo since the last reset.
     */
    public static int usedCount;
    //END FLASH ARRAYS
    //END LEVEL 2
    //TIMER VARIABLES
    public long now = 0;
    public long startTime = 0;
    /**
     * Seconds left; each level loses when it reaches 0.
     */
    public int timeLeft = 60;
    //END TIMER VARIABLES
    SpriteFrame[] flashFrames;

    /**
     * Removes at most one second per call, then measures again from now, so a long stall between
     * frames still costs only one second; with startTime at its initial 0, the first call after
     * the intro removes a second at once.
     */
    public void tickTimer() {
        now = System.currentTimeMillis();
        long seconds = (now - startTime) / 1000;
        if (seconds >= 1) {
            timeLeft--;
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Allocates the arrays of all three levels up front; sprites and level-specific contents come
     * later from initLevel, so initLevel must run before paint or handleInput.
     */
    public GameLevel(GameScreen screen) {
        //MAIN GAME LAYER ARRAYS
        mainObjects = new Sprite[3];
        mainGameArray = new int[3][5];
        lane = new int[3][2];
        any = 0;
        fillLevel = 0;
        enterPlayfield = false;
        flyin = false;
        objectsPassed = 0;
        flyoutSpeed = 10;
        //conveyor arrays
        conveyorArray = new int[6][COLS];
        selected = 0;
        pending = 0;
        // 1000 rows, while paint stops adding rows at 900, so beam writes stay inside the array.
        beamArray = new int[1000][4];
        beams = 0;
        // -1 lets the bounce scan test every mirror index 0..5.
        last = -1;
        timer = 0;
        doit = false;
        playerDead = false;
        host = screen;
        rand = new Random();
    }

    /**
     * Re-arms the current level: the lane game gets three new random objects, the memory game is
     * left unchanged, and the mirror game drops its beam back to the start point and unlocks
     * input; it reads sprites, so initLevel must have run first.
     */
    public void resetBeams()
    {
        switch (level) {
            case 32:
                //reset level 1 here
                for (int i = 0; i < 3; i++) {
                    // x lands in 0..238, and any value from 0 to 93 is moved to 98, so objects
                    // start inside the play clip (x 93..282); x 238 plus the 42 px width still
                    // ends at 280.
                    mainGameArray[i][X_COORD] = rand.nextInt(239);
                    if (mainGameArray[i][X_COORD] >= 0 && mainGameArray[i][X_COORD] <= 93) {
                        mainGameArray[i][X_COORD] = 98;
                    }
                    // Objects start 150 px apart at y 240, 390 and 540, below the clip, so they
                    // rise into view one after another.
                    mainGameArray[i][Y_COORD] = 240 + i * 150;
                    //lane colour
                    mainGameArray[i][2] = rand.nextInt(3);
                    //number shown on the object
                    mainGameArray[i][3] = rand.nextInt(3) + 4;
                    //hit state
                    mainGameArray[i][4] = CODE_NO_HIT;
                    // Sprite frame by colour: left colour uses frame 2, middle frame 0, right
                    // frame 1.
                    switch (mainGameArray[i][2]) {
                        case LANE_LEFT:
                            mainObjects[i].setFrame(2);
                            break;
                        case LANE_MIDDLE:
                            mainObjects[i].setFrame(0);
                            break;
                        case LANE_RIGHT:
                            mainObjects[i].setFrame(1);
                            break;
                    }
                }
                break;
            case 33:
                return;
            // Only beamArray[0] is rewritten; older points past index 0 stay in the array but fall
            // outside the beams count.
            case 34:
                //conveyor arrays
                beams = 0;
                // Start point is the top centre of the alarm sprite, heading 90, which the beam
                // step turns into straight up the screen.
                beamArray[beams][0] = l1Alarm.x + l1Alarm.getWidth(0) / 2;
                beamArray[beams][1] = l1Alarm.y;
                beamArray[beams][2] = 90;   //angle
                // Clearing both flags stops the beam and lets rotation, selection and firing work
                // again.
                doit = false;
                playerDead = false;
                beams++;
                break;
        }
    }

    /**
     * Loads the selected level's sprites and seeds its state; it reads the level field, so
     * setLevel must be called first.
     */
    public void initLevel() {
        switch (level) {
            case 32:
                //init level 1 here
                enterPlayfield = true;
                // Loads the lane game's frames and sprite set; every object sprite and animKB
                // share this one set.
                f = ResourceLoader.loadFrames(17411);
                s = ResourceLoader.loadSpriteSet(17408);
                s.setParts(f);
                mainObjects[0] = new Sprite(s);
                mainObjects[1] = new Sprite(s);
                mainObjects[2] = new Sprite(s);
                animKB = new Sprite(s);
                animKB.setFrame(3);
                // Lanes start at x 0, -320 and -640 with colour ids equal to their index, so each
                // slides into view one screen width after the previous.
                lane[LANE_LEFT][X_COORD] = -SCREEN_SIZE * LANE_LEFT;
                lane[LANE_LEFT][Y_COORD] = LANE_LEFT;
                lane[LANE_MIDDLE][X_COORD] = -SCREEN_SIZE * LANE_MIDDLE;
                lane[LANE_MIDDLE][Y_COORD] = LANE_MIDDLE;
                lane[LANE_RIGHT][X_COORD] = -SCREEN_SIZE * LANE_RIGHT;
                lane[LANE_RIGHT][Y_COORD] = LANE_RIGHT;
                //place the falling objects
                for (int i = 0; i < 3; i++) {
                    // Same placement as resetBeams, except x is drawn from 0..237 here.
                    mainGameArray[i][X_COORD] = rand.nextInt(238);
                    if (mainGameArray[i][X_COORD] >= 0 && mainGameArray[i][X_COORD] <= 93) {
                        mainGameArray[i][X_COORD] = 98;
                    }
                    mainGameArray[i][Y_COORD] = 240 + i * 150;
                    //lane colour
                    mainGameArray[i][2] = rand.nextInt(3);
                    //number shown on the object
                    mainGameArray[i][3] = rand.nextInt(3) + 4;
                    //hit state
                    mainGameArray[i][4] = CODE_NO_HIT;
                    switch (mainGameArray[i][2]) {
                        case LANE_LEFT:
                            mainObjects[i].setFrame(2);
                            break;
                        case LANE_MIDDLE:
                            mainObjects[i].setFrame(0);
                            break;
                        case LANE_RIGHT:
                            mainObjects[i].setFrame(1);
                            break;
                    }
                }
                break;
            case 33:
                //load level 2 resources
                loadAssets();
                initBoard();
                break;
            case 34:
                // Right border used to place the right mirror column 78 px from it.
                int borderg = 320;     //this is right border
                //populate conveyor array
                l1Frames = ResourceLoader.loadFrames(17412);
                l1Sprites = ResourceLoader.loadSpriteSet(17409);
                l1Sprites.setParts(l1Frames);
                l1CPU = new Sprite(l1Sprites);
                l1Alarm = new Sprite(l1Sprites);
                l1Guard = new Sprite(l1Sprites);
                l1Thief = new Sprite(l1Sprites);
                l1Timer = new Sprite(l1Sprites);
                l1Alarm.setFrame(3);
                l1Guard.setFrame(5);
                l1Thief.setFrame(6);
                l1Timer.setFrame(4);
                // Mirrors sit in two columns, x 78 and x 242, and three rows, y 80, 160 and 240;
                // the left column uses frame group 0 and the right column group 1, and all start
                // at angle 0.
                conveyorArray[EA][EA] = 80 - 2;     //col //x
                conveyorArray[EA][EB] = borderg / 4;       //row //y
                conveyorArray[EA][EC] = 0;          //angle starting
                conveyorArray[EA][ED] = 4;          //graphic
                conveyorArray[EA][EI] = 0;
                conveyorArray[EB][EA] = borderg - 78;    //col //x
                conveyorArray[EB][EB] = borderg / 4;       //row //y
                conveyorArray[EB][EC] = 0;          //angle starting
                conveyorArray[EB][ED] = 5;          //graphic
                conveyorArray[EB][EI] = 1;
                conveyorArray[EC][EA] = 80 - 2;          //col //x
                conveyorArray[EC][EB] = borderg / 2;      //row //y
                conveyorArray[EC][EC] = 0;          //angle starting
                conveyorArray[EC][ED] = 6;          //graphic
                conveyorArray[EC][EI] = 0;
                conveyorArray[ED][EA] = borderg - 78;    //col //x
                conveyorArray[ED][EB] = borderg / 2;      //row //y
                conveyorArray[ED][EC] = 0;          //angle starting
                conveyorArray[ED][ED] = 5;          //graphic
                conveyorArray[ED][EI] = 1;
                conveyorArray[EE][EA] = 80 - 2;            //col //x
                conveyorArray[EE][EB] = borderg / 2 + 80;   //row //y
                conveyorArray[EE][EC] = 0;          //angle starting
                conveyorArray[EE][ED] = 6;          //graphic
                conveyorArray[EE][EI] = 0;
                conveyorArray[EF][EA] = borderg - 78;  //col //x
                conveyorArray[EF][EB] = borderg / 2 + 80; //row //y
                conveyorArray[EF][EC] = 0;          //angle starting
                conveyorArray[EF][ED] = 5;          //graphic
                conveyorArray[EF][EI] = 1;
                //place in basic positions
                //alarm
                l1Alarm.setX(SCREEN_SIZE / 4);
                // Alarm sits at x 80 with its bottom 9 px above y 320.
                l1Alarm.setY(SCREEN_SIZE - l1Alarm.getHeight(0) - 9);
                //guard
                l1Guard.setX(SCREEN_SIZE / 4 + SCREEN_SIZE / 4);
                // Guard at x 160 and thief just right of the alarm, both at y 46; paint tests them
                // 50 px higher than their sprite position.
                l1Guard.setY(46);
                //thief
                l1Thief.setX(l1Alarm.x + 5);
                l1Thief.setY(46);
                //timerSprite
                l1Timer.setX((SCREEN_SIZE - l1Timer.getWidth(0)) / 2);
                l1Timer.setY(0);
                //populate beams array
                beamArray[beams][0] = l1Alarm.x + l1Alarm.getWidth(0) / 2;
                beamArray[beams][1] = l1Alarm.y;
                beamArray[beams][2] = 90;   //angle
                beams++;
                //END CONVEYOR
                break;
        }
    }

    /**
     * Draws one frame of the active level and, in the same call, advances its simulation and
     * checks its end conditions; it must run once per frame after initLevel.
     */
    public void paint(javax.microedition.lcdui.Graphics g) {
        // The countdown is frozen while the intro stage is shown.
        if (!firstFrame) {
            tickTimer();
        }
        // Clears the full 320x240 area before the level draws.
        g.setColor(0xffffff);
        g.fillRect(0, 0, 320, 240);
        switch (level) {
            case 32:
                int background = 0;
                g.setColor(background);
                g.fillRect(0, 0, SCREEN_SIZE, 240);
                // Backdrop frame 17 of the lane game's sprite set.
                s.paint(g, 17, 0, 0, 0);
                // Intro: queues action 18 and lets the host draw its stage; nothing moves until
                // handleInput clears firstFrame.
                if (firstFrame) {
                    host.actionQueued = true;
                    GameScreen.actionCode = 18;
                    host.drawStage(g);
                    return;
                }
                // Lanes move right 20 px per frame; once one reaches 320 it is parked at -640 and
                // objects start rising. From 0, -320 and -640 this takes 16 frames and leaves the
                // middle lane at x 0 covering the screen; after the next wave the lanes resume
                // from their parked offsets, so the right lane then takes over.
                if (enterPlayfield) {
                    for (int i = 0; i < 3; i++) {
                        lane[i][X_COORD] += 20;
                        if (lane[i][X_COORD] >= SCREEN_SIZE) {
                            lane[i][X_COORD] = -SCREEN_SIZE * LANE_RIGHT;
                            enterPlayfield = false;
                            flyin = true;
                        }
                    }
                }
                //clip before painting the play area
                g.setClip(93, 27, 189, 160);
                // Each frame every object rises by flyoutSpeed; an object at or above y 0 is
                // scored and either recycled or, in the wave's last phase, retired.
                if (flyin) {
                    for (int i = 0; i < 3; i++) {
                        mainGameArray[i][Y_COORD] -= flyoutSpeed;
                        // After six objects have passed, objects are no longer recycled; each is
                        // scored once when it crosses the top and then marked CODE_BAD_HIT so the
                        // following frames cannot score it again or make it answerable.
                        if (objectsPassed == 6) {
                            if (mainGameArray[i][Y_COORD] <= 0) {
                                if (mainGameArray[i][4] == CODE_MISSED) {
                                    fillLevel--;
                                    if (fillLevel < 0) {
                                        fillLevel = 0;
                                    }
                                } else if (mainGameArray[i][4] == CODE_HIT) {
                                    fillLevel++;
                                }
                                // CODE_BAD_HIT is neither CODE_NO_HIT nor CODE_MISSED, so the
                                // intersection scan and number drawing skip this object.
                                mainGameArray[i][4] = CODE_BAD_HIT;
                            }
                            // The wave ends only when all three objects are at or above y 0; until
                            // then the remaining objects keep moving.
                            if (!(mainGameArray[0][Y_COORD] <= 0 && mainGameArray[1][Y_COORD] <= 0 && mainGameArray[2][Y_COORD] <= 0)) {
                                continue;
                            }
                            // New objects, lanes slide in again, the pass count restarts and
                            // objects rise 1 px per frame faster next wave.
                            resetBeams();
                            flyin = false;
                            enterPlayfield = true;
                            objectsPassed = 0;
                            flyoutSpeed++;
                            break;
                        }
                        // A missed answer lowers fillLevel (not below 0), a hit raises it and an
                        // unanswered object changes nothing; the object then respawns at y 390,
                        // below the clip, with a new colour, position and number.
                        if (mainGameArray[i][Y_COORD] <= 0) {
                            objectsPassed++;
                            if (mainGameArray[i][4] == CODE_MISSED) {
                                fillLevel--;
                                if (fillLevel < 0) {
                                    fillLevel = 0;
                                }
                            } else if (mainGameArray[i][4] == CODE_HIT) {
                                fillLevel++;
                            }
                            //pick up a new object.
                            mainGameArray[i][Y_COORD] = 390;
                            mainGameArray[i][2] = rand.nextInt(3);
                            mainGameArray[i][4] = CODE_NO_HIT;
                            // Same x rule as initial placement: 0..93 is pushed to 98.
                            mainGameArray[i][X_COORD] = rand.nextInt(239);
                            if (mainGameArray[i][X_COORD] >= 0 && mainGameArray[i][X_COORD] <= 93) {
                                mainGameArray[i][X_COORD] = 98;
                            }
                            // new number shown on the object
                            mainGameArray[i][3] = rand.nextInt(3) + 4;
                            switch (mainGameArray[i][2]) {
                                case LANE_LEFT:
                                    mainObjects[i].setFrame(2);
                                    continue;
                                case LANE_MIDDLE:
                                    mainObjects[i].setFrame(0);
                                    break;
                                case LANE_RIGHT:
                                    mainObjects[i].setFrame(1);
                                    continue;
                            }
                        }
                    }
                }
                // An object can be answered while it overlaps a lane band of its own colour and is
                // still unanswered or missed; the break only leaves the lane loop, so when several
                // objects match, the highest index wins. hasHit is only set here and cleared by
                // handleInput.
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) {
                        if (host.intersects(mainGameArray[i][X_COORD], mainGameArray[i][Y_COORD], ANIM_WIDTH, ANIM_HEIGHT, lane[j][X_COORD], LANE_Y_COORD, SCREEN_SIZE, PLAYER_SIZE) && lane[j][Y_COORD] == mainGameArray[i][2] && (mainGameArray[i][4] == CODE_NO_HIT || mainGameArray[i][4] == CODE_MISSED)) {
                            hasHit = true;
                            hitLane = j;
                            hitObject = i;
                            break;
                        }
                    }
                }
                // Lane bands are drawn with frame 15, 14 or 16 for colour id 0, 1 or 2.
                for (int i = 0; i < 3; i++) {
                    switch (lane[i][Y_COORD]) {
                        case 0:
                            g.setColor(0xff0000);
                            s.paint(g, 15, lane[i][X_COORD], LANE_Y_COORD, 0);
                            break;
                        case 1:
                            g.setColor(0xff00);
                            s.paint(g, 14, lane[i][X_COORD], LANE_Y_COORD, 0);
                            break;
                        case 2:
                            g.setColor(0xff);
                            s.paint(g, 16, lane[i][X_COORD], LANE_Y_COORD, 0);
                            break;
                    }
                }
                // Answered objects animate; unanswered and missed ones show their number, centred
                // horizontally and 5 px above the vertical centre.
                for (int i = 0; i < 3; i++) {
                    //if hit animate
                    if (mainGameArray[i][4] == CODE_HIT) {
                        mainObjects[i].animate(GameScreen.animTick);
                    }
                    mainObjects[i].draw(g, mainGameArray[i][X_COORD], mainGameArray[i][Y_COORD], 0);
                    // Only answerable objects show the number that decides the required key.
                    if (mainGameArray[i][4] == CODE_NO_HIT || mainGameArray[i][4] == CODE_MISSED) {
                        host.drawFontText(g, String.valueOf(mainGameArray[i][3]), mainGameArray[i][X_COORD] + mainObjects[i].getWidth(0) / 2, mainGameArray[i][Y_COORD] + mainObjects[i].getHeight(0) / 2 - 5, Graphics.HCENTER | Graphics.TOP, 2);
                    }
                }
                //clip
                g.setClip(0, 0, SCREEN_SIZE, 240);  ///keep to this
                // Drawn after clipping is restored to the full screen, so the score bar and HUD
                // sit outside the play area.
                g.setColor(0xff00);
                // Bar grows upward from y 199 by 163 px at a full fillLevel of 10; for example
                // fillLevel 5 gives height 815/10 = 81, drawn from y 118.
                g.fillRect(35, 199 - 163 * fillLevel / 10, 7, 163 * fillLevel / 10);
                // animKB shows one frame per miss count, and disappears from the third miss on.
                if (miss < 3) {
                    animKB.setIndex(miss);
                    animKB.paint(g);
                }
                // Loss on three wrong keys or when time runs out: action 13 and screenState 11.
                if (miss >= 3 || timeLeft <= 0) {
                    GameScreen.screenState = 11;
                    host.actionQueued = true;
                    GameScreen.actionCode = 13;      //lose
                }
                // Win at fillLevel 10. With the host's bonus flag set, action 14 is queued only in
                // gameMode 0; without it, the host's alert and every camera record's column 3 are
                // cleared and action 12 is queued. Both cases set hackSuccess, clear the bonus
                // flag and move to screenState 11.
                if (fillLevel >= 10) {
                    if (host.hasBonus) {
                        if (GameScreen.gameMode == 0) {
                            host.hackSuccess = true;
                            GameScreen.actionCode = 14;
                            host.finished = true;
                        }
                    } else {
                        // Camera rows run over GameScreen.recordCount entries; only column 3 of
                        // each is touched.
                        host.alerted = false;
                        for (int j = 0; j < GameScreen.recordCount; j++) {
                            GameScreen.cameras[j][3] = 0;
                        }
                        GameScreen.animFrame2 = 0;
                        host.actionQueued = true;
                        GameScreen.actionCode = 12;
                    }
                    host.hackSuccess = true;
                    host.hasBonus = false;
                    GameScreen.screenState = 11;
                }
                //ends old level1 paint
                //**********************
                //NEW TIMER PAINT
                g.setColor(0xff0000);
                // Timer badge in the top-right corner; the PLAYER_SIZE terms cancel, putting the
                // circle at y 5 and the text at y 10.
                g.fillArc(SCREEN_SIZE - 20, PLAYER_SIZE + 5 - PLAYER_SIZE, 20, 20, 0, 360);
                //end graphic for new timer paint
                host.drawFontText(g, String.valueOf(timeLeft), SCREEN_SIZE - 10, PLAYER_SIZE + 10 - PLAYER_SIZE, Graphics.HCENTER | Graphics.TOP, 2);
                //END NEW TIMER
                break;
            case 33:
                // Grey backdrop behind the memory board.
                g.setColor(127, 123, 122);
                g.fillRect(0, 0, SCREEN_SIZE, 240);
                // The board is drawn shifted 40 px right and 40 px up; paintBoard undoes this for
                // the intro stage and then restores it.
                g.translate(40, -40);
                paintBoard(g);
                g.translate(40, 40);
                break;
            case 34:
                g.setColor(0);
                g.fillRect(0, 0, SCREEN_SIZE, 240);
                // Backdrop frame 9 is centred horizontally and placed 10 px below vertical centre
                // (ANIM_HEIGHT - 20).
                l1Sprites.paint(g, 9, (SCREEN_SIZE - l1Sprites.getFrame(9).getWidth(0)) / 2, (240 - l1Sprites.getFrame(9).getHeight(0)) / 2 + ANIM_HEIGHT - 20, 0);
                // Intro for the mirror game: queues action 20 and draws the host's stage instead
                // of the level.
                if (firstFrame) {
                    host.actionQueued = true;
                    GameScreen.actionCode = 20;
                    host.drawStage(g);
                    return;
                }
                //paint the mirrors and collect their hit boxes
                int cycles = 6;
                int pts[][][] = new int[conveyorArray.length][cycles][2];
                // Rebuilt every frame from each mirror's current frame: selector 0 fills
                // b1horizontal, whose hits stop the beam, and selector 1 fills b1vertical, whose
                // hits reflect it.
                HitBox b1horizontal[][] = new HitBox[conveyorArray.length][];
                HitBox b1vertical[][] = new HitBox[conveyorArray.length][];
                // Each mirror's frame comes from its angle: angle / 20 gives 0..9, and 9 (angle
                // 180) is pulled back to 8. For example 90 uses frame 4 and 150 frame 7;
                // right-column mirrors add 12 to reach their own frame group.
                for (int i = 0; i < conveyorArray.length; i++) {
                    if (conveyorArray[i][EI] == 0) {
                        int indexer = conveyorArray[i][EC] / 20;
                        if (indexer == 9) {
                            indexer--;
                        }
                        l1Sprites.paint(g, indexer, conveyorArray[i][EA], conveyorArray[i][EB], 0);
                        // Arrays are sized by the frame's hitBoxCount and every slot gets a new
                        // HitBox before collectHitBoxes fills it.
                        int sizer = l1Sprites.getFrame(indexer).hitBoxCount();
                        b1horizontal[i] = new HitBox[sizer];
                        for (int a = 0; a < sizer; a++) {
                            b1horizontal[i][a] = new HitBox();
                        }
                        l1Sprites.getFrame(indexer).collectHitBoxes(0, b1horizontal[i], 0);
                        for (int a = 0; a < sizer; a++) {
                            // Box offsets are relative to the mirror, so the mirror's x and y are
                            // added to place them on screen.
                            b1horizontal[i][a].x = conveyorArray[i][EA] + b1horizontal[i][a].getOffsetX(0);
                            b1horizontal[i][a].y = conveyorArray[i][EB] + b1horizontal[i][a].getOffsetY(0);
                        }
                        b1vertical[i] = new HitBox[sizer];
                        for (int a = 0; a < sizer; a++) {
                            b1vertical[i][a] = new HitBox();
                        }
                        l1Sprites.getFrame(indexer).collectHitBoxes(0, b1vertical[i], 1);
                        for (int a = 0; a < sizer; a++) {
                            b1vertical[i][a].x = conveyorArray[i][EA] + b1vertical[i][a].getOffsetX(0);
                            b1vertical[i][a].y = conveyorArray[i][EB] + b1vertical[i][a].getOffsetY(0);
                        }
                    } else {
                        int indexer = conveyorArray[i][EC] / 20;
                        if (indexer == 9) {
                            indexer--;
                        }
                        // Same steps as the left column, using frames 12..20.
                        l1Sprites.paint(g, 12 + indexer, conveyorArray[i][EA], conveyorArray[i][EB], 0);
                        int sizer = l1Sprites.getFrame(12 + indexer).hitBoxCount();
                        b1horizontal[i] = new HitBox[sizer];
                        for (int a = 0; a < sizer; a++) {
                            b1horizontal[i][a] = new HitBox();
                        }
                        l1Sprites.getFrame(12 + indexer).collectHitBoxes(0, b1horizontal[i], 0);
                        for (int a = 0; a < sizer; a++) {
                            b1horizontal[i][a].x = conveyorArray[i][EA] + b1horizontal[i][a].getOffsetX(0);
                            b1horizontal[i][a].y = conveyorArray[i][EB] + b1horizontal[i][a].getOffsetY(0);
                        }
                        b1vertical[i] = new HitBox[sizer];
                        for (int a = 0; a < sizer; a++) {
                            b1vertical[i][a] = new HitBox();
                        }
                        l1Sprites.getFrame(12 + indexer).collectHitBoxes(0, b1vertical[i], 1);
                        for (int a = 0; a < sizer; a++) {
                            b1vertical[i][a].x = conveyorArray[i][EA] + b1vertical[i][a].getOffsetX(0);
                            b1vertical[i][a].y = conveyorArray[i][EB] + b1vertical[i][a].getOffsetY(0);
                        }
                    }
                    // Selected mirror gets a red 50x50 outline centred on its x and spanning 75 to
                    // 25 px above its y.
                    if (selected == i) {
                        g.setColor(0xff0000);
                        g.drawRect(conveyorArray[i][EA] - 25, conveyorArray[i][EB] - 25 - 50, 50, 50);
                    }
                }
                // Actors animate on the shared animation tick before being drawn over the mirrors.
                l1Alarm.animate(GameScreen.animTick);
                l1Guard.animate(GameScreen.animTick);
                l1Thief.animate(GameScreen.animTick);
                l1Alarm.paint(g);
                l1Guard.paint(g);
                l1Thief.paint(g);
                //end points of each mirror from its angle
                for (int i = 0; i < conveyorArray.length; i++) {
                    // 3840 is 15 in 8-bit fixed point, so each end point lies 15 px from the
                    // mirror centre along its angle; >> 8 drops the fraction.
                    int holderX = 3840;
                    int holderY = 0;
                    // At angle 0 cosTimes gives 3840 and sinTimes 0, so EE/EF is (x + 15, y) and
                    // EG/EH is (x - 15, y).
                    long tempY = conveyorArray[i][EB] - (sinTimes(holderX, conveyorArray[i][EC]) >> 8);
                    long tempX = conveyorArray[i][EA] + (cosTimes(holderX, conveyorArray[i][EC]) >> 8);
                    conveyorArray[i][EE] = (int) tempX;
                    conveyorArray[i][EF] = (int) tempY;
                    tempY = conveyorArray[i][EB] + (sinTimes(holderX, conveyorArray[i][EC]) >> 8);
                    tempX = conveyorArray[i][EA] - (cosTimes(holderX, conveyorArray[i][EC]) >> 8);
                    conveyorArray[i][EG] = (int) tempX;
                    conveyorArray[i][EH] = (int) tempY;
                    // Step between the six points runs from EG/EH toward EE/EF; at angle 0 the 30
                    // px span gives a step of 6, so the points are x - 15, -9, -3, 3, 9 and 15.
                    holderX = (conveyorArray[i][EE] - conveyorArray[i][EG]) / 5;
                    holderY = (conveyorArray[i][EF] - conveyorArray[i][EH]) / 5;
                    for (int k = 0; k < cycles; k++) {
                        pts[i][k][X_COORD] = conveyorArray[i][EG] + holderX * k;
                        pts[i][k][Y_COORD] = conveyorArray[i][EH] + holderY * k;
                        g.setColor(0xff0000);
                    }
                }
                //plot the beams
                if (doit) {
                    //step the beam forward by one segment
                    long heading = beamArray[beams - 1][2];
                    // Each frame appends a point 10 px (2560 >> 8) from the newest one along its
                    // heading. Heading 90 adds sinTimes(2560, 90) >> 8 = -10 to y, moving up;
                    // heading 0 adds 10 to x, moving right.
                    int incx = 0;
                    int incy = 0;
                    incy = beamArray[beams - 1][1];
                    incx = beamArray[beams - 1][0];
                    incy = incy + (sinTimes(2560, 180 - (int) heading) >> 8);
                    incx = incx - (cosTimes(2560, 180 - (int) heading) >> 8);
                    // The new point keeps the heading of the previous one; only a bounce below
                    // changes it.
                    long angle = beamArray[beams - 1][2];
                    beamArray[beams][0] = incx;
                    beamArray[beams][1] = incy;
                    beamArray[beams][2] = (int) angle;
                    // At 900 points the count stops growing and the same slot is rewritten each
                    // frame.
                    if (beams < 900)
                    {
                        beams++;
                    }
                    // After a bounce the next two frames skip collision tests, so the beam can
                    // leave the mirror's boxes before it is tested again.
                    if (timer <= 0) {
                        for (int i = 0; i < conveyorArray.length; i++) {
                            // A bounce needs at least two points, so the starting point never
                            // collides.
                            if (beams > 1) {
                                if (last < i) {
                                    boolean doOnce = false;
                                    int logo = 0;
                                    // The newest point is tested as a 5x5 box against each mirror
                                    // in turn.
                                    HitBox h1 = new HitBox();
                                    h1.set(beamArray[beams - 1][0], beamArray[beams - 1][1], 5, 5);
                                    // Reflecting-face boxes are tested first; logo records which
                                    // mirror was hit.
                                    for (int k = 0; k < b1vertical[i].length; k++) {
                                        if (b1vertical[i][k].intersects(h1)) {
                                            doOnce = true;
                                            logo = i;
                                            break;
                                        }
                                    }
                                    // Back boxes are only tested when no face box was hit.
                                    boolean doOnce2 = false;
                                    if (!doOnce) {
                                        for (int k = 0; k < b1horizontal[i].length; k++) {
                                            if (b1horizontal[i][k].intersects(h1)) {
                                                doOnce2 = true;
                                                break;
                                            }
                                        }
                                    }
                                    //remove the last segment on a collision with the back
                                    if (doOnce2) {
                                        // Dropping the newest point makes the next frame recompute
                                        // the same point from the previous one, so a beam against
                                        // a mirror's back stays where it is.
                                        beams--;
                                        doOnce2 = false;
                                    } else if (doOnce) {
                                        //bounce off the mirror
                                        timer = 2;
                                        // Reflection works on the incoming heading. For heading 90
                                        // hitting a mirror at 45: 45 <= 90 gives 90 + 90 = 180,
                                        // and 90 + (90 - 180) + 180 = 180, so the beam leaves
                                        // heading left.
                                        long delta = beamArray[beams - 1][2];
                                        if (delta <= 180 && delta >= 0) {
                                            // Flat mirrors (0 or 180) skip the angle adjustment.
                                            if (conveyorArray[logo][EC] != 0 && conveyorArray[logo][EC] != 180) {
                                                if (conveyorArray[logo][EC] > 90) {
                                                    delta -= (180 - conveyorArray[logo][EC]) * 2;
                                                } else if (conveyorArray[logo][EC] <= 90) {
                                                    delta += conveyorArray[logo][EC] * 2;
                                                }
                                            }
                                            // A flat mirror hit head-on from below (heading 90)
                                            // returns 270, sending the beam straight back down.
                                            if (delta == 90) {
                                                delta = 360 - delta;
                                            } else {
                                                delta = 90 + (90 - delta) + 180;
                                            }
                                            //check for angles beyond 360
                                            if (delta > 360) {
                                                // Headings above 360 wrap, and negatives wrap
                                                // upward, for example -30 becomes 330; 360 itself is
                                                // kept and the trig helpers treat it like 0.
                                                delta = delta % 360;
                                            }
                                            if (delta < 0) {
                                                delta = 360 + delta % 360;
                                            }
                                        } else if (delta > 180 && delta <= 360) {
                                            // Same adjustment for headings in the lower half
                                            // (181..360). For heading 270 and mirror 45: 270 + 90
                                            // = 360, then 270 + (270 - 360) - 180 = 0, so the beam
                                            // leaves heading right.
                                            if (conveyorArray[logo][EC] != 0 && conveyorArray[logo][EC] != 180) {
                                                if (conveyorArray[logo][EC] > 90) {
                                                    delta -= (180 - conveyorArray[logo][EC]) * 2;
                                                } else if (conveyorArray[logo][EC] <= 90) {
                                                    delta += conveyorArray[logo][EC] * 2;
                                                }
                                            }
                                            // A vertical downward beam on a flat mirror turns to
                                            // 90, straight back up.
                                            if (delta == 270) {
                                                delta = 360 - delta;
                                            } else {
                                                delta = 270 + (270 - delta) - 180;
                                            }
                                            if (delta > 360) {
                                                delta = delta % 360;
                                            }
                                            if (delta < 0) {
                                                delta = 360 + delta % 360;
                                            }
                                        }
                                        // Stored on the newest point, so the next step moves along
                                        // the reflected heading.
                                        beamArray[beams - 1][2] = (int) delta;
                                    }
                                }
                            }
                        }
                    } else {
                        // Counts down the pause after a bounce; the check loop resumes at 0.
                        timer--;
                    }
                    //draw beam increments on according to array
                    for (int j = 1; j < beams; j++) {
                        // The beam is drawn as green segments joining consecutive points.
                        g.setColor(24, 255, 0);
                        g.drawLine(beamArray[j - 1][0], beamArray[j - 1][1], beamArray[j][0], beamArray[j][1]);
                    }
                }
                //LOOK if intersects guard
                if (host.intersects(l1Guard.x, l1Guard.y - 50, l1Guard.getWidth(0), l1Guard.getHeight(0), beamArray[beams - 1][0], beamArray[beams - 1][1], 5, 5)) {
                    // Win when the newest beam point meets the guard's box, taken 50 px above the
                    // sprite position: the hidden flag is set and mirrored into initFlag, and
                    // action 11 and screenState 11 are queued. The test runs every frame, even
                    // before firing.
                    host.log("no alarm" + host.easterEgg);
                    GameScreen.animFrame2 = 0;
                    GameScreen.hidden = true;
                    GameScreen.initFlag = GameScreen.hidden;
                    host.actionQueued = true;
                    host.hackSuccess = true;
                    GameScreen.actionCode = 11;
                    GameScreen.screenState = 11;
                } else //leave if intersects thief
                    if (host.intersects(l1Thief.x, l1Thief.y - 50, l1Thief.getWidth(0), l1Thief.getHeight(0), beamArray[beams - 1][0], beamArray[beams - 1][1], 5, 5) || timeLeft <= 0) {
                        // Loss when the beam reaches the thief's box, taken the same way, or when
                        // time runs out: action 13.
                        GameScreen.animFrame2 = 0;
                        host.actionQueued = true;
                        GameScreen.actionCode = 13;
                        GameScreen.screenState = 11;
                    }
                //draw timer on hud
                g.setColor(0xff0000);
                // Timer badge in the bottom-left corner, with the text centred on x 25.
                g.fillArc(20 - 5, 215, 20, 20, 0, 360);
                //end graphic for new timer paint
                host.drawFontText(g, String.valueOf(timeLeft), 20 + 5, 220, Graphics.HCENTER | Graphics.TOP, 2);
                //END NEW TIMER
                //endconveyor
                break;
        }
    }

    /**
     * Reads the host's key flags for the current frame and applies at most one action to the
     * active level; it must follow paint, because the lane game relies on the hasHit that paint
     * sets.
     */
    public void handleInput() {
        // In the lane game firstKey, fireKey and thirdKey are the answers for the numbers 4, 5 and
        // 6.
        boolean firstKey = host.isFlag20Or2();
        boolean fireKey = host.isFlag21Or8();
        boolean thirdKey = host.isFlag22Or5();
        // Mirror rotation and selection each accept either of two flags.
        boolean rotateDown = (host.isFlag2() || host.isFlag20Or2());
        boolean rotateUp = (host.isFlag5() || host.isFlag22Or5());
        boolean resetKey = host.isFlag16();
        host.isFlag17();
        host.isFlag18Or1();
        host.isFlag19();
        host.isFlag23();
        host.isFlag24Or6();
        host.isFlag25();
        boolean selectNext = (host.isFlag1() || host.isFlag18Or1());
        boolean selectPrevious = (host.isFlag6() || host.isFlag24Or6());
        // During the intro only the fire key is accepted; that press clears firstFrame and is
        // consumed, so it does not also act in the level.
        if (!fireKey) {
            if (firstFrame) {
                return;
            }
        }
        if (firstFrame) {
            firstFrame = false;
            GameScreen.animFrame2 = 0;
            return;
        }
        switch (level) {
            case 32:
                // With an answerable object, the number picks the right key: 4 needs firstKey, 5
                // fireKey, 6 thirdKey. The right key marks a hit, another of the three keys adds a
                // miss, and no key marks it missed. hasHit is cleared each time, but a missed
                // object still overlapping its lane is found again by the next frame's scan,
                // giving another chance.
                if (hasHit) {
                    // Only numbers 4..6 are generated, so each answerable object falls into one of
                    // these cases.
                    switch (mainGameArray[hitObject][3]) {
                        case 4:
                            if (firstKey) {
                                mainGameArray[hitObject][4] = CODE_HIT;
                                break;
                            } else if (fireKey || thirdKey) {
                                miss++;
                                break;
                            }
                            // Reached when none of the three answer keys is down this frame.
                            mainGameArray[hitObject][4] = CODE_MISSED;
                            break;
                        case 5:
                            if (fireKey) {
                                mainGameArray[hitObject][4] = CODE_HIT;
                                break;
                            } else if (firstKey || thirdKey) {
                                miss++;
                                break;
                            }
                            mainGameArray[hitObject][4] = CODE_MISSED;
                            break;
                        case 6:
                            if (thirdKey) {
                                mainGameArray[hitObject][4] = CODE_HIT;
                                break;
                            } else if (firstKey || fireKey) {
                                miss++;
                                break;
                            }
                            mainGameArray[hitObject][4] = CODE_MISSED;
                            break;
                    }
                    hasHit = false;
                } else {
                    // Pressing an answer key with nothing to answer costs a miss.
                    if (firstKey || fireKey || thirdKey) {
                        miss++;
                        return;
                    }
                }
                break;
            case 33:
                // After a wrong answer or a full correct sequence, input is ignored while
                // paintBoard finishes the feedback and ends the level.
                if (wrongCount > 0) {
                    return;
                }
                if (correctCount >= requiredCorrect) {
                    return;
                }
                //keys are ignored while the sequence is still shown
                if (shownCount < sequenceLength) {
                    // Keys are ignored until the whole sequence has been shown.
                    if (host.isFlag16() || host.isFlag17()
                            || host.isFlag18Or1()
                            || host.isFlag19() || host.isFlag20Or2()
                            || host.isFlag21Or8() || host.isFlag22Or5() || host.isFlag23() || host.isFlag24Or6() || host.isFlag25()) {
                        return;
                    }
                    break;
                }
                // The cursor limit equals the playerArray length set by loadAssets for the same
                // gameMode (4, 5 or 6).
                if (cursor < maxInputs) {
                    // Key codes 17..25 enter the digits 1..9, and the cursor moves to that cell's
                    // column (x 33, 95 or 152) and row (y 90, 140 or 190); for example code 21
                    // stores 5 at (95, 140). Only the first matching key is handled per call.
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 17)) {
                        playerArray[cursor] = 1;
                        cursorX = 33;
                        cursorY = 90;
                        newInput = true;
                        lastCorrect = false;
                        lastWrong = false;
                        feedbackCount = 0;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 18)) {
                        playerArray[cursor] = 2;
                        cursorX = 95;
                        cursorY = 90;
                        newInput = true;
                        host.refresh();
                        lastCorrect = false;
                        lastWrong = false;
                        feedbackCount = 0;
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 19)) {
                        playerArray[cursor] = 3;
                        cursorX = 152;
                        cursorY = 90;
                        newInput = true;
                        host.refresh();
                        lastCorrect = false;
                        lastWrong = false;
                        feedbackCount = 0;
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 20)) {
                        playerArray[cursor] = 4;
                        cursorX = 33;
                        cursorY = 140;
                        newInput = true;
                        lastCorrect = false;
                        lastWrong = false;
                        feedbackCount = 0;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 21)) {
                        playerArray[cursor] = 5;
                        cursorX = 95;
                        cursorY = 140;
                        newInput = true;
                        lastCorrect = false;
                        lastWrong = false;
                        feedbackCount = 0;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 22)) {
                        playerArray[cursor] = 6;
                        cursorX = 152;
                        cursorY = 140;
                        newInput = true;
                        lastCorrect = false;
                        lastWrong = false;
                        feedbackCount = 0;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 23)) {
                        playerArray[cursor] = 7;
                        cursorX = 33;
                        cursorY = 190;
                        newInput = true;
                        lastCorrect = false;
                        lastWrong = false;
                        feedbackCount = 0;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 24)) {
                        playerArray[cursor] = 8;
                        cursorX = 95;
                        cursorY = 190;
                        newInput = true;
                        lastCorrect = false;
                        lastWrong = false;
                        feedbackCount = 0;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 25)) {
                        playerArray[cursor] = 9;
                        cursorX = 152;
                        cursorY = 190;
                        newInput = true;
                        lastCorrect = false;
                        lastWrong = false;
                        feedbackCount = 0;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    //any other key ends the round
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 1)) {
                        // These other key codes store 100, which can never match a shown number,
                        // and set invalidKey, so paintBoard ends the level as a loss.
                        playerArray[cursor] = 100;
                        invalidKey = true;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 6)) {
                        playerArray[cursor] = 100;
                        invalidKey = true;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 2)) {
                        playerArray[cursor] = 100;
                        invalidKey = true;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 5)) {
                        playerArray[cursor] = 100;
                        invalidKey = true;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 8)) {
                        playerArray[cursor] = 100;
                        invalidKey = true;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 27)) {
                        playerArray[cursor] = 100;
                        invalidKey = true;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 29)) {
                        playerArray[cursor] = 100;
                        invalidKey = true;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 10)) {
                        playerArray[cursor] = 100;
                        invalidKey = true;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 3)) {
                        playerArray[cursor] = 100;
                        invalidKey = true;
                        host.refresh();
                        cursor++;
                        return;
                    }
                    if (((GameCanvasBase) host).wasKeyPressed((byte) 16)) {
                        playerArray[cursor] = 100;
                        invalidKey = true;
                        host.refresh();
                        cursor++;
                        return;
                    }
                }
                break;
            case 34:
                // Actions are tried in a fixed order (rotate up, rotate down, next, previous,
                // fire, reset), and only the first one held is applied per call.
                if (rotateUp && !playerDead) {
                    // Rotation up runs 0, 30, 50, 70, 90, 110, 130, 150, then 170, which is raised
                    // to 180; angles therefore stay within 0..180.
                    if (conveyorArray[selected][EC] == 0) {
                        conveyorArray[selected][EC] += 30;
                    } else {
                        conveyorArray[selected][EC] += 20;
                    }
                    // Any angle above 160 is set to 180 so the top step lands exactly on the flat
                    // position.
                    if (conveyorArray[selected][EC] > 180) {
                        conveyorArray[selected][EC] = 180;
                        break;
                    }
                    if (conveyorArray[selected][EC] >= 160) {
                        conveyorArray[selected][EC] = 180;
                        break;
                    }
                    break;
                }
                // Rotation down mirrors it: 180, 150, 130, 110, 90, 70, 50, 30, then 10, which is
                // dropped to 0.
                if (rotateDown && !playerDead) {
                    if (conveyorArray[selected][EC] == 180) {
                        conveyorArray[selected][EC] -= 30;
                    } else {
                        conveyorArray[selected][EC] -= 20;
                    }
                    if (conveyorArray[selected][EC] == 10) {
                        conveyorArray[selected][EC] = 0;
                        break;
                    }
                    if (conveyorArray[selected][EC] < 0) {
                        conveyorArray[selected][EC] = 0;
                        break;
                    }
                    break;
                }
                // Selection wraps around the six mirrors in both directions.
                if (selectNext && !playerDead) {
                    selected++;
                    if (selected > conveyorArray.length - 1) {
                        selected = 0;
                        break;
                    }
                    break;
                }
                if (selectPrevious && !playerDead) {
                    selected--;
                    if (selected < 0) {
                        selected = conveyorArray.length - 1;
                        break;
                    }
                    break;
                }
                // Firing starts the beam in paint and locks all controls except reset.
                if (fireKey && !playerDead) {
                    //send beam
                    doit = true;
                    playerDead = true;
                    break;
                }
                // Reset works even after firing, clearing the beam and unlocking controls through
                // resetBeams.
                if (resetKey) {
                    resetBeams();
                }
                break;
        }
    }

    // fixed * cos(angle), sine table scaled by 10000
    public final int cosTimes(int fixed, int angle) {
        // Brings the angle into 0..360: 370 becomes 10 and -30 becomes 330; -360 gives 360, which
        // is handled like 0.
        if (angle >= 360) {
            angle = angle % 360;
        }
        if (angle < 0) {
            angle = 360 + angle % 360;
        }
        // Each quadrant reads the table with a mirrored index, for example cos 120 = -sin 30, so
        // only entries 0..90 are read. With the callers' values (3840, 2560) times 10000 the
        // product stays well inside int range.
        if (angle <= 90) {
            return fixed * Tables.sineTable[90 - angle] / 10000;
        } else if (angle > 90 && angle <= 180) {
            return -fixed * Tables.sineTable[angle - 90] / 10000;
        } else if (angle > 180 && angle <= 270) {
            return -fixed * Tables.sineTable[270 - angle] / 10000;
        } else if (angle > 270 && angle <= 360) {
            return fixed * Tables.sineTable[angle - 270] / 10000;
        }
        return 0;
    }

    // -fixed * sin(angle), so angles up to 180 point up on screen
    public final int sinTimes(int fixed, int angle) {
        // Same wrapping as cosTimes.
        if (angle >= 360) {
            angle = angle % 360;
        }
        if (angle < 0) {
            angle = 360 + angle % 360;
        }
        // The result is negated in the first two quadrants, so adding it to a screen y moves up
        // for angles 0..180 and down for 181..360.
        if (angle <= 90) {
            return -fixed * Tables.sineTable[angle] / 10000;
        } else if (angle > 90 && angle <= 180) {
            return -fixed * Tables.sineTable[180 - angle] / 10000;
        } else if (angle > 180 && angle <= 270) {
            return fixed * Tables.sineTable[angle - 180] / 10000;
        } else if (angle > 270 && angle <= 360) {
            return fixed * Tables.sineTable[360 - angle] / 10000;
        }
        return 0;
    }

    /**
     * Must be called before initLevel, since initLevel, paint and handleInput all switch on this
     * value.
     */
    public void setLevel(int a) {
        level = a;
    }

    /**
     * Clears the shared used mask so every value in range becomes available again.
     */
    public void resetUsed() {
        usedCount = 0;
        usedNo = 0;
    }

    /**
     * The remainder lies in -(range-1)..(range-1), and its absolute value plus min gives min..max
     * inclusive; for (1, 9) the remainder's magnitude 0..8 becomes 1..9.
     */
    public int randomInt(int min, int max) {
        return Math.abs(rand.nextInt() % (max + 1 - min)) + min;
    }

    /**
     * Draws until it finds a value whose bit is not yet set in usedNo, then records it. The mask
     * resets once every value in the range, or 32 values, has been used, so (1, 9) returns each
     * number once per nine calls; the int mask limits a range to 32 values.
     */
    public int uniqueRandom(int min, int max) {
        int number;
        do {
            if (usedCount >= 32 || usedCount >= max - min + 1) {
                resetUsed();
            }
            // A shift binds weaker than a minus, so the bit tested is 1 << (number - min).
            number = randomInt(min, max);
        } while ((usedNo & 1 << number - min) != 0);
        // Recording the value here is what stops it from returning again until the mask is reset.
        usedNo |= (1 << (number - min));
        usedCount++;
        return number;
    }

    //READ LEVEL2 RESOURCES
    public void loadAssets() {
        // Loads the memory game's sprite set; this local s is separate from the lane game's s
        // field.
        Frame[] frames = ResourceLoader.loadFrames(1029);
        SpriteSet s = ResourceLoader.loadSpriteSet(1024);
        s.setParts(frames);
        flashFrames = new SpriteFrame[8];
        // l1Timer is reused as the memory game's timer sprite and later painted by paintBoard.
        l1Timer = new Sprite(s);
        l1Timer.setFrame(0);
        // paintBoard uses indices 0..6 of these frames.
        for (int i = 0; i < 8; i++) {
            //level 2 play state
            flashFrames[i] = s.getFrame(i);
        }
        cellX = new int[3][3];
        cellY = new int[3][3];
        cellNo = new int[3][3];
        // Both arrays get maxInputs slots for the same gameMode, so initBoard and handleInput
        // agree on their length; other modes leave them unallocated.
        switch (GameScreen.gameMode) {
            case 0:
                dispArray = new int[4];
                playerArray = new int[4];
                break;
            case 1:
                dispArray = new int[5];
                playerArray = new int[5];
                break;
            case 2:
                dispArray = new int[6];
                playerArray = new int[6];
                break;
        }
    }

    //END READING LEVEL2 RESOURCES
    //FLASH INITIALIZING
    public void initBoard() {
        // Resets every counter and flag of the memory game, sets the difficulty from gameMode and
        // lays out the grid; loadAssets must have allocated the arrays first.
        nextCellNo = 1;
        blinkCount = 0;
        feedbackCount = 0;
        shownCount = 0;
        cursor = 0;
        checkedCount = 0;
        correctCount = 0;
        wrongCount = 0;
        newInput = false;
        lastCorrect = false;
        lastWrong = false;
        invalidKey = false;
        cellStartX = 60;
        cellStartY = 85;
        // Each mode needs one more input than the number of sequence advances: mode 0 shows 4
        // numbers (indices 0..3) and expects 4 correct inputs.
        switch (GameScreen.gameMode) {
            case 0:
                sequenceLength = 3;
                maxInputs = 4;
                maxChecks = 4;
                requiredCorrect = 4;
                break;
            case 1:
                sequenceLength = 4;
                maxInputs = 5;
                maxChecks = 5;
                requiredCorrect = 5;
                break;
            case 2:
                sequenceLength = 5;
                maxInputs = 6;
                maxChecks = 6;
                requiredCorrect = 6;
                break;
        }
        // Cells sit at x 60, 122, 184 and y 85, 135, 185, numbered 1..9 row by row.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                cellX[i][j] = cellStartX;
                cellY[i][j] = cellStartY;
                cellNo[i][j] = nextCellNo;
                cellStartX += 62;
                nextCellNo++;
            }
            cellStartX = 60;
            cellStartY += 50;
        }
        // Picks the first number to flash; later ones come from paintBoard through the same shared
        // mask.
        flashNumber = uniqueRandom(1, 9); //0 doesnt exist here
    }

    /**
     * Draws the grid, flashes the sequence, checks entered numbers, shows feedback and decides the
     * result; it runs inside paint's translated coordinates.
     */
    public void paintBoard(javax.microedition.lcdui.Graphics g) {
        flashFrames[0].draw(g, 0, 0, 0);
        // For the intro the board offset is cancelled, so the host's stage draws at the
        // untranslated position.
        g.translate(-40, 40);
        // Intro for the memory game queues action 19 and skips the rest.
        if (firstFrame) {
            host.actionQueued = true;
            GameScreen.actionCode = 19;
            host.drawStage(g);
            return;
        }
        g.translate(40, -40);
        //blink the current number, then pick the next one
        for (int i = 0; i < 3; i++) {
            // Every cell number is drawn each frame; the flashing cell is drawn only on even
            // counts below 10 so it blinks.
            for (int j = 0; j < 3; j++) {
                if (cellNo[i][j] == flashNumber) {
                    // The flashing number is stored at dispArray[shownCount] on every frame it is
                    // processed, so the stored sequence follows exactly what was shown.
                    blinkCount++;
                    dispArray[shownCount] = cellNo[i][j];
                    if (blinkCount < 10) {
                        if (blinkCount % 2 == 0) {
                            host.drawFontText(g, String.valueOf(cellNo[i][j]), cellX[i][j], cellY[i][j], Graphics.HCENTER | Graphics.TOP, 4);
                        }
                    } else {
                        // From the tenth frame the number shows steadily; while more numbers are
                        // due, the next one is picked and shownCount advances. After the last
                        // advance the final number stays lit and is never replaced.
                        host.drawFontText(g, String.valueOf(cellNo[i][j]), cellX[i][j], cellY[i][j], Graphics.HCENTER | Graphics.TOP, 4);
                        if (shownCount < sequenceLength) {
                            flashNumber = uniqueRandom(1, 9);
                            blinkCount = 0;
                            shownCount++;
                        }
                    }
                } else {
                    host.drawFontText(g, String.valueOf(cellNo[i][j]), cellX[i][j], cellY[i][j], Graphics.HCENTER | Graphics.TOP, 4);
                }
            }
        }
        // A non-digit key or an expired timer ends the level as a loss.
        if (invalidKey || timeLeft <= 0) {
            host.actionQueued = true;
            GameScreen.actionCode = 13;
            GameScreen.screenState = 11;
        }
        //compare the newest input with the shown sequence
        if (newInput && checkedCount < maxChecks)
        {
            // Compares one input per frame at index checkedCount; since handleInput adds at most
            // one input per call, cursor and checkedCount stay in step.
            if (playerArray[checkedCount] == dispArray[checkedCount])
            {
                lastCorrect = true;
                correctCount++;
            } else {
                lastWrong = true;
                wrongCount++;
            }
            checkedCount++;
            newInput = false;
        }
        // For 10 frames after an input, the feedback frame for the digit's column blinks at the
        // cursor position: 1, 4, 7 use frames 1 or 4, 2, 5, 8 use 2 or 5, and 3, 6, 9 use 3 or 6,
        // for correct and wrong.
        if (lastCorrect && feedbackCount < 10) {
            if (feedbackCount % 2 == 0) {
                // checkedCount is at least 1 here, because lastCorrect and lastWrong are only set
                // when an input has been checked.
                if (playerArray[checkedCount - 1] == 1 || playerArray[checkedCount - 1] == 4 || playerArray[checkedCount - 1] == 7) {
                    flashFrames[1].draw(g, cursorX, cursorY, 0);
                } else if (playerArray[checkedCount - 1] == 2 || playerArray[checkedCount - 1] == 5 || playerArray[checkedCount - 1] == 8) {
                    flashFrames[2].draw(g, cursorX, cursorY, 0);
                } else if (playerArray[checkedCount - 1] == 3 || playerArray[checkedCount - 1] == 6 || playerArray[checkedCount - 1] == 9) {
                    flashFrames[3].draw(g, cursorX, cursorY, 0);
                }
            }
        } else if (lastWrong && feedbackCount < 10 && feedbackCount % 2 == 0) {
            if (playerArray[checkedCount - 1] == 1 || playerArray[checkedCount - 1] == 4 || playerArray[checkedCount - 1] == 7) {
                flashFrames[4].draw(g, cursorX, cursorY, 0);
            } else if (playerArray[checkedCount - 1] == 2 || playerArray[checkedCount - 1] == 5 || playerArray[checkedCount - 1] == 8) {
                flashFrames[5].draw(g, cursorX, cursorY, 0);
            } else if (playerArray[checkedCount - 1] == 3 || playerArray[checkedCount - 1] == 6 || playerArray[checkedCount - 1] == 9) {
                flashFrames[6].draw(g, cursorX, cursorY, 0);
            }
        }
        // Counts every frame, so the result checks below wait for the current feedback to finish
        // blinking.
        feedbackCount++;
        // Win after all required inputs are correct and the last feedback has played; mode 1 sets
        // action 22, other modes keep the current action code.
        if (correctCount >= requiredCorrect && checkedCount >= maxChecks && feedbackCount >= 10) {
            host.log("no alarm" + host.easterEgg);
            if (GameScreen.gameMode == 1) {
                GameScreen.actionCode = 22;
            }
            host.actionQueued = true;
            GameScreen.screenState = 11;
            return;
        } else if (wrongCount > 0 && feedbackCount >= 10 || timeLeft <= 0) {
            // Loss once a wrong input's feedback has played, or as soon as time runs out, since ||
            // binds weaker than &&.
            host.actionQueued = true;
            GameScreen.actionCode = 13;
            GameScreen.screenState = 11;
            return;
        }
        // The timer HUD is drawn 5 px right and 30 px down, and the shift is undone afterwards.
        g.translate(5, 30);
        l1Timer.animate(GameScreen.animTick);
        l1Timer.paint(g);
        g.setColor(0xff0000);
        // The red bar loses 22 px per second: 60 s gives 22 * 59 = 1298 px, cut off at the screen
        // edge, and at 1 s it has zero width.
        g.fillRect(l1Timer.x + 32, l1Timer.y + 17 + 2, 22 * (timeLeft - 1), 5);
        g.setColor(0xff0000);
        g.fillArc((l1Timer.x + 7) + 1, 20, 20, 20, 0, 360);
        host.drawFontText(g, String.valueOf(timeLeft), (l1Timer.x + 8 + 7) + 2, 23, Graphics.HCENTER | Graphics.TOP, 2);
        g.translate(-5, -30);
    }
}
