import java.util.Vector;

/**
 * Play screen state. Many fields are static, so their values survive between instances and between
 * calls to initLevel.
 */
public class GameScreen extends GameCanvasBase implements Tables {
    public static int screenState = 0;
    public static int mode;
    public int alertTimer = 30;
    public int pauseTimer = 0;
    public int bonusA = 0;
    public int alarmMeter = 2000;
    public int bonusB = 0;
    public int returnState = 0;
    int animTick;
    Sprite controller;
    SpriteSet spriteSetA;
    SpriteSet spriteSetB;
    SpriteSet spriteSetC;
    public static int gameState = 1;
    public static int openSideB = 0;
    static int tickCount = 0;
    static byte messageState;
    boolean blocksKey9;
    int cursorX;
    int bonusTimer;
    boolean paused;
    int activeIndex;
    int[][] doors2;
    int quadCount;
    int explodedIndex;
    int alertX;
    int alertY;
    public Vector sprites;
    public short[][] pathPoints;
    public short[] pathWidths;
    public short[] pathHeights;
    public boolean[] loops;
    public boolean[] pathDone;
    public byte[] pathState;
    Frame[] vertexBuffer;
    SpriteSet guardSprites;
    byte pathCount;
    byte flashLength;
    byte charge;
    int[][] events;
    boolean hasFlagA;
    boolean hasSlotBonus;
    boolean isBoss;
    boolean active3;
    boolean actionPending;
    boolean canHit;
    static boolean debugMode = false;
    public static int barProgress;
    int playerX;
    int playerY;
    Camera camera;
    static int[] layer3X;
    static int[] layer4X;
    static int[] layer5X;
    static int[] layer6X;
    static int[] layer7X;
    static int[] layer8X;
    static int[] layer9X;
    static int[] layer10X;
    static int[] layer11X;
    static int[] layer12X;
    static int[] layer13X;
    static int[] layer14X;
    static int[] layer15X;
    static int[] layer16X;
    static int[] layer21X;
    static int[] layer17X;
    static int[] layer18X;
    static int[] layer19X;
    static int[] layer20X;
    static int[] layer23X;
    static int[] layer22X;
    static int[] layer24X;
    static int[] layer25X;
    static int[] layer26X;
    static int[] layer27X;
    static int[] layer28X;
    static int[] layer29X;
    static int[] layer30X;
    static int[] layer31X;
    static int[] layer32X;
    static int[] layer33X;
    static int[] layer34X;
    static int[] layer35X;
    static int[] layer36X;
    static int[] layer37X;
    static int[] layer38X;
    static int[] layer39X;
    static int[] layer40X;
    static int[] layer41X;
    static int[] layer42X;
    static int[] layer43X;
    static int[] layer51X;
    static int[] layer44X;
    static int[] layer45X;
    static int[] layer46X;
    static int[] layer47X;
    static int[] layer48X;
    static int[] layer49X;
    static int[] layer50X;
    static int[] layer52X;
    static int[] layer56X;
    static int[] layer53X;
    static int[] layer54X;
    static int[] layer55X;
    static int[] layer57X;
    static int[] layer58X;
    static int[] layer59X;
    static int[] layer61X;
    static int[] layer62X;
    static int[] layer1X;
    static int[] layer2X;
    static int[] layer3Y;
    static int[] layer4Y;
    static int[] layer5Y;
    static int[] layer6Y;
    static int[] layer7Y;
    static int[] layer8Y;
    static int[] layer9Y;
    static int[] layer10Y;
    static int[] layer11Y;
    static int[] layer12Y;
    static int[] layer13Y;
    static int[] layer14Y;
    static int[] layer15Y;
    static int[] layer16Y;
    static int[] layer17Y;
    static int[] layer18Y;
    static int[] layer19Y;
    static int[] layer20Y;
    static int[] layer21Y;
    static int[] layer22Y;
    static int[] layer23Y;
    static int[] layer24Y;
    static int[] layer25Y;
    static int[] layer26Y;
    static int[] layer27Y;
    static int[] layer28Y;
    static int[] layer29Y;
    static int[] layer30Y;
    static int[] layer31Y;
    static int[] layer32Y;
    static int[] layer33Y;
    static int[] layer34Y;
    static int[] layer35Y;
    static int[] layer36Y;
    static int[] layer37Y;
    static int[] layer38Y;
    static int[] layer39Y;
    static int[] layer40Y;
    static int[] layer41Y;
    static int[] layer42Y;
    static int[] layer43Y;
    static int[] layer44Y;
    static int[] layer45Y;
    static int[] layer46Y;
    static int[] layer47Y;
    static int[] layer48Y;
    static int[] layer49Y;
    static int[] layer50Y;
    static int[] layer51Y;
    static int[] layer52Y;
    static int[] layer56Y;
    static int[] layer53Y;
    static int[] layer54Y;
    static int[] layer55Y;
    static int[] layer57Y;
    static int[] layer58Y;
    static int[] layer59Y;
    static int[] layer61Y;
    static int[] layer62Y;
    static int[] layer1Y;
    static int[] layer2Y;
    static int[][] anchorPoints;
    static int[][] spawnPoints;
    static int[][] imagePositions = new int[25][2];
    private short[][] nextIndexPath;
    private int pathTotal;
    int[] miscX;
    int[] miscY;
    static int[] layer63X;
    static int[] layer64X;
    static int[] layer65X;
    static int[] layer66X;
    static int[] layer67X;
    static int[] layer68X;
    static int[] layer69X;
    static int[] layer70X;
    static int[] layer71X;
    static int[] layer72X;
    static int[] layer73X;
    static int[] layer74X;
    static int[] layer75X;
    static int[] layer76X;
    static int[] layer77X;
    static int[] layer78X;
    static int[] layer79X;
    static int[] layer80X;
    static int[] layer81X;
    static int[] layer82X;
    static int[] layer83X;
    static int[] layer84X;
    static int[] layer85X;
    static int[] layer86X;
    static int[] layer87X;
    static int[] layer88X;
    static int[] layer89X;
    static int[] layer90X;
    static int[] layer91X;
    static int[] layer92X;
    static int[] layer93X;
    static int[] layer94X;
    static int[] layer95X;
    static int[] layer96X;
    static int[] layer97X;
    static int[] layer98X;
    static int[] layer99X;
    static int[] layer100X;
    static int[] layer101X;
    static int[] layer102X;
    static int[] layer103X;
    static int[] layer104X;
    static int[] layer105X;
    static int[] layer106X;
    static int[] layer63Y;
    static int[] layer64Y;
    static int[] layer66Y;
    static int[] layer67Y;
    static int[] layer68Y;
    static int[] layer69Y;
    static int[] layer70Y;
    static int[] layer71Y;
    static int[] layer72Y;
    static int[] layer73Y;
    static int[] layer75Y;
    static int[] layer76Y;
    static int[] layer77Y;
    static int[] layer78Y;
    static int[] layer79Y;
    static int[] layer80Y;
    static int[] layer81Y;
    static int[] layer82Y;
    static int[] layer83Y;
    static int[] layer84Y;
    static int[] layer85Y;
    static int[] layer86Y;
    static int[] layer87Y;
    static int[] layer88Y;
    static int[] layer89Y;
    static int[] layer90Y;
    static int[] layer91Y;
    static int[] layer92Y;
    static int[] layer93Y;
    static int[] layer94Y;
    static int[] layer95Y;
    static int[] layer96Y;
    static int[] layer97Y;
    static int[] layer98Y;
    static int[] layer99Y;
    static int[] layer100Y;
    static int[] layer101Y;
    static int[] layer102Y;
    static int[] layer103Y;
    static int[] layer104Y;
    static int[] layer105Y;
    static int[] layer106Y;
    static int[] layer107Y;
    static int[] layer108Y;
    static int[] layer109Y;
    static int[] layer110Y;
    static int[] layer111Y;
    static int[] layer112Y;
    static int[] layer113Y;
    static int[] layer114Y;
    static int[] layer115Y;
    static int[] layer116Y;
    static int[] layer117Y;
    static int[] layer118Y;
    static int[] layer119Y;
    static int[] layer120Y;
    static int[] layer121Y;
    static int[] layer122Y;
    static int[] layer123Y;
    static int[] layer124Y;
    static int[] layer125Y;
    static int[][] spawnTable;
    boolean bonusUnlocked;
    int slotMultiplier = 1;
    int timeBonusMultiplier = 1;

    /**
     * Resets the per-level counters and flags, then, for the current mode, builds the sprite list
     * and shifts the level coordinates by the camera offset.
     */
    public void initLevel() {
        cursorX = 0;
        isBoss = false;
        alertX = 0;
        alertY = 0;
        hintShown = 0;
        active3 = true;
        paused = false;
        // Images are released before either mode loads its own resources below.
        releaseAllImages();
        animTick = 0;
        explodedIndex = 0;
        pauseTimer = 0;
        bonusA = 0;
        alarmMeter = 2000;
        bonusB = 0;
        // returnState records the screenState in effect when the level starts.
        returnState = screenState;
        barProgress = 0;
        alertTimer = 30;
        canHit = true;
        debugMode = false;
        // Modes 0 and 1 each build a level. Any other mode value leaves only the resets above in
        // effect.
        switch (mode) {
            case 0:
                activeIndex = 1;
                events = Tables.frameTable;
                actionPending = true;
                messageState = 5;
                // The extra 30 is added only when cellState[0][1] is exactly 1. hasFlagA takes
                // bonusUnlocked on the next line either way.
                if (cellState[0][1] == 1) {
                    hasFlagA = bonusUnlocked;
                    bonusTimer += 30;
                }
                hasFlagA = bonusUnlocked;
                // bonusTimer is not cleared in initLevel, so this adds to whatever it already
                // holds. Example: cellState[2][1] of 2 with a timeBonusMultiplier of 1 adds 60.
                bonusTimer += cellState[2][1] * 30 * timeBonusMultiplier;
                // The product is narrowed to byte. cellState[1][1] up to 12 fits (120); 13 gives
                // 130, which wraps to -126.
                shield = (byte) (cellState[1][1] * 10);
                // Example: cellState[3][1] of 2 with a slotMultiplier of 1 gives 6.
                initSlots(cellState[3][1] * 3 * slotMultiplier);
                if (cellState[3][1] > 0) {
                    hasSlotBonus = true;
                }
                charge = 15;
                sprites = null;
                // A fresh Vector must exist before the door, path and spawn loops add to it. With
                // a capacity increment of 0, the Vector doubles its capacity each time it has to
                // grow.
                sprites = new Vector(0, 0);
                loadLevelAssets();
                gameState = 1;
                // gameState and openSideB are static, so the values set here are visible to every
                // user of the class. Mode 0 uses 1 and 0.
                openSideB = 0;
                ((GameCanvasBase) this).showLevelTitle(4154);
                camera.setScrollSpeed(1000);
                initDoors();
                // One door sprite is added per row of doors2 up to quadCount, so doors2 must hold
                // at least quadCount rows. The index is cast to byte and wraps past 127.
                for (int index = 0; index < quadCount; index++) {
                    sprites.addElement(new Sprite2(doors2[index][0], doors2[index][1], (byte) 2, (byte) 0, (byte) index));
                }
                if (pathTotal > 0) {
                    pathPoints = new short[pathTotal][];
                    pathWidths = new short[pathTotal];
                    pathHeights = new short[pathTotal];
                    loops = new boolean[pathTotal];
                    pathDone = new boolean[pathTotal];
                    pathState = new byte[pathTotal];
                    int index = 0;
                    for (int pathIndex = 0; pathIndex < pathTotal; pathIndex++) {
                        for (int entryIndex = 0; entryIndex < nextIndexPath.length; entryIndex++) {
                            if (nextIndexPath[entryIndex][1] == pathIndex) {
                                index++;
                            }
                        }
                        // Each path gets three shorts per waypoint, sized by counting the table
                        // entries whose column 1 names that path. Example: a path with four
                        // entries gets an array of 12. A path id below pathTotal with no entries
                        // gets a zero-length array, and reading its first waypoint further down
                        // then throws.
                        pathPoints[pathIndex] = new short[3 * index];
                        index = 0;
                    }
                    // Entries are placed by the step in column 0, not by table order, so the table
                    // may list steps in any order. A path's steps must run from 0 to its entry
                    // count minus one. A step at or past the count throws
                    // ArrayIndexOutOfBoundsException, and a repeated step overwrites one slot and
                    // leaves another at zero. Example: step 2 fills slots 6, 7 and 8.
                    for (int pathIndex = 0; pathIndex < nextIndexPath.length; pathIndex++) {
                        short step = nextIndexPath[pathIndex][0];
                        pathPoints[nextIndexPath[pathIndex][1]][3 * step] = nextIndexPath[pathIndex][2];
                        log(new StringBuffer("NEXT_INDEX_PATH_X = ").append(nextIndexPath[pathIndex][2]).toString());
                        pathPoints[nextIndexPath[pathIndex][1]][3 * step + 1] = nextIndexPath[pathIndex][3];
                        log(new StringBuffer("NEXT_INDEX_PATH_Y = ").append(nextIndexPath[pathIndex][3]).toString());
                        // The third value is stored one higher than in the table, e.g. 4 becomes
                        // 5. Anything reading pathPoints sees the raised value.
                        pathPoints[nextIndexPath[pathIndex][1]][3 * step + 2] = (short) (nextIndexPath[pathIndex][4] + 1);
                        // Loop flag, width and height are written once per entry, so for a path
                        // with several entries the last one in table order decides them.
                        loops[nextIndexPath[pathIndex][1]] = nextIndexPath[pathIndex][5] == 1;
                        pathWidths[nextIndexPath[pathIndex][1]] = nextIndexPath[pathIndex][6];
                        pathHeights[nextIndexPath[pathIndex][1]] = nextIndexPath[pathIndex][7];
                    }
                    for (int pathIndex = 0; pathIndex < pathHeights.length; pathIndex++) {
                        log(new StringBuffer("i: ").append(pathHeights[pathIndex]).toString());
                    }
                    for (int pathIndex = 0; pathIndex < pathPoints.length; pathIndex++) {
                        // Each path sprite starts at its step-0 waypoint. Width and height are
                        // narrowed to byte, so values above 127 wrap to negatives.
                        sprites.addElement(new Sprite2(pathPoints[pathIndex][0], pathPoints[pathIndex][1], (byte) 1, (byte) 0, (byte) pathIndex, (byte) pathWidths[pathIndex],
                                (byte) pathWidths[pathIndex], (byte) 5, (byte) pathHeights[pathIndex], new Sprite(spriteSetB), (byte) 0));
                        pathState[pathIndex] = 0;
                        pathCount++;
                    }
                    // Spawn points are added only inside the pathTotal check, so a level whose
                    // pathTotal is 0 gets neither path sprites nor spawn sprites.
                    for (int pathIndex = 0; pathIndex < spawnPoints.length; pathIndex++) {
                        sprites.addElement(new Sprite2(spawnPoints[pathIndex][1], spawnPoints[pathIndex][2], (byte) 3, (byte) 0, (byte) pathIndex, (byte) spawnPoints[pathIndex][0],
                                (byte) spawnPoints[pathIndex][0], (byte) 8, (byte) spawnPoints[pathIndex][4], new Sprite(spriteSetA), (byte) spawnPoints[pathIndex][3]));
                        flashLength++;
                    }
                }
                // The viewport is set before anything is shifted, so the player position and every
                // array below use the offsets as they stand after this call.
                camera.setViewport(176, 208);
                // The start position is shifted before it is given to the controller. The
                // controller calls must stay after these two subtractions.
                playerX -= camera.getOffsetX();
                playerY -= camera.getOffsetY();
                controller.setSequence(0);
                controller.setX(playerX);
                controller.setY(playerY);
                // Shift all level coordinates by the camera offset
                for (int index = 0; index < layer1X.length; index++) {
                    layer1X[index] -= camera.getOffsetX();
                    layer1Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer2X.length; index++) {
                    layer2X[index] -= camera.getOffsetX();
                    layer2Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer3X.length; index++) {
                    layer3X[index] -= camera.getOffsetX();
                    layer3Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer4X.length; index++) {
                    layer4X[index] -= camera.getOffsetX();
                    layer4Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer5X.length; index++) {
                    layer5X[index] -= camera.getOffsetX();
                    layer5Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer6X.length; index++) {
                    layer6X[index] -= camera.getOffsetX();
                    layer6Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer7X.length; index++) {
                    layer7X[index] -= camera.getOffsetX();
                    layer7Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer8X.length; index++) {
                    layer8X[index] -= camera.getOffsetX();
                    layer8Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < anchorPoints.length; index++) {
                    anchorPoints[index][0] -= camera.getOffsetX();
                    anchorPoints[index][1] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer9X.length; index++) {
                    layer9X[index] -= camera.getOffsetX();
                    layer9Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer10X.length; index++) {
                    layer10X[index] -= camera.getOffsetX();
                    layer10Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer11X.length; index++) {
                    layer11X[index] -= camera.getOffsetX();
                    layer11Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer12X.length; index++) {
                    layer12X[index] -= camera.getOffsetX();
                    layer12Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer13X.length; index++) {
                    layer13X[index] -= camera.getOffsetX();
                    layer13Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer14X.length; index++) {
                    layer14X[index] -= camera.getOffsetX();
                    layer14Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer15X.length; index++) {
                    layer15X[index] -= camera.getOffsetX();
                    layer15Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer16X.length; index++) {
                    layer16X[index] -= camera.getOffsetX();
                    layer16Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer17X.length; index++) {
                    layer17X[index] -= camera.getOffsetX();
                    layer17Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer18X.length; index++) {
                    layer18X[index] -= camera.getOffsetX();
                    layer18Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer19X.length; index++) {
                    layer19X[index] -= camera.getOffsetX();
                    layer19Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer20X.length; index++) {
                    layer20X[index] -= camera.getOffsetX();
                    layer20Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer21X.length; index++) {
                    layer21X[index] -= camera.getOffsetX();
                    layer21Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer22X.length; index++) {
                    layer22X[index] -= camera.getOffsetX();
                    layer22Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer23X.length; index++) {
                    layer23X[index] -= camera.getOffsetX();
                    layer23Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer24X.length; index++) {
                    layer24X[index] -= camera.getOffsetX();
                    layer24Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer25X.length; index++) {
                    layer25X[index] -= camera.getOffsetX();
                    layer25Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer26X.length; index++) {
                    layer26X[index] -= camera.getOffsetX();
                    layer26Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer27X.length; index++) {
                    layer27X[index] -= camera.getOffsetX();
                    layer27Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer28X.length; index++) {
                    layer28X[index] -= camera.getOffsetX();
                    layer28Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer29X.length; index++) {
                    layer29X[index] -= camera.getOffsetX();
                    layer29Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer30X.length; index++) {
                    layer30X[index] -= camera.getOffsetX();
                    layer30Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer31X.length; index++) {
                    layer31X[index] -= camera.getOffsetX();
                    layer31Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer32X.length; index++) {
                    layer32X[index] -= camera.getOffsetX();
                    layer32Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer33X.length; index++) {
                    layer33X[index] -= camera.getOffsetX();
                    layer33Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer34X.length; index++) {
                    layer34X[index] -= camera.getOffsetX();
                    layer34Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer35X.length; index++) {
                    layer35X[index] -= camera.getOffsetX();
                    layer35Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer36X.length; index++) {
                    layer36X[index] -= camera.getOffsetX();
                    layer36Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer37X.length; index++) {
                    layer37X[index] -= camera.getOffsetX();
                    layer37Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer38X.length; index++) {
                    layer38X[index] -= camera.getOffsetX();
                    layer38Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer39X.length; index++) {
                    layer39X[index] -= camera.getOffsetX();
                    layer39Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer40X.length; index++) {
                    layer40X[index] -= camera.getOffsetX();
                    layer40Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer41X.length; index++) {
                    layer41X[index] -= camera.getOffsetX();
                    layer41Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer42X.length; index++) {
                    layer42X[index] -= camera.getOffsetX();
                    layer42Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer43X.length; index++) {
                    layer43X[index] -= camera.getOffsetX();
                    layer43Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer44X.length; index++) {
                    layer44X[index] -= camera.getOffsetX();
                    layer44Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer45X.length; index++) {
                    layer45X[index] -= camera.getOffsetX();
                    layer45Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer46X.length; index++) {
                    layer46X[index] -= camera.getOffsetX();
                    layer46Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer47X.length; index++) {
                    layer47X[index] -= camera.getOffsetX();
                    layer47Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer48X.length; index++) {
                    layer48X[index] -= camera.getOffsetX();
                    layer48Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer49X.length; index++) {
                    layer49X[index] -= camera.getOffsetX();
                    layer49Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer50X.length; index++) {
                    layer50X[index] -= camera.getOffsetX();
                    layer50Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer51X.length; index++) {
                    layer51X[index] -= camera.getOffsetX();
                    layer51Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer52X.length; index++) {
                    layer52X[index] -= camera.getOffsetX();
                    layer52Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer53X.length; index++) {
                    layer53X[index] -= camera.getOffsetX();
                    layer53Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer54X.length; index++) {
                    layer54X[index] -= camera.getOffsetX();
                    layer54Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer55X.length; index++) {
                    layer55X[index] -= camera.getOffsetX();
                    layer55Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer56X.length; index++) {
                    layer56X[index] -= camera.getOffsetX();
                    layer56Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer57X.length; index++) {
                    layer57X[index] -= camera.getOffsetX();
                    layer57Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer58X.length; index++) {
                    layer58X[index] -= camera.getOffsetX();
                    layer58Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer59X.length; index++) {
                    layer59X[index] -= camera.getOffsetX();
                    layer59Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < miscX.length; index++) {
                    miscX[index] -= camera.getOffsetX();
                    miscY[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer61X.length; index++) {
                    layer61X[index] -= camera.getOffsetX();
                    layer61Y[index] -= camera.getOffsetY();
                }
                // drawX and hotspotY are single values, shifted by the same offset as the arrays.
                drawX -= camera.getOffsetX();
                hotspotY -= camera.getOffsetY();
                for (int index = 0; index < layer62X.length; index++) {
                    layer62X[index] -= camera.getOffsetX();
                    layer62Y[index] -= camera.getOffsetY();
                }
                // imagePositions is allocated once for the class (25 rows) and never reallocated
                // here, so its shift builds up across calls just like the other static arrays.
                for (int index = 0; index < imagePositions.length; index++) {
                    imagePositions[index][0] -= camera.getOffsetX();
                    imagePositions[index][1] -= camera.getOffsetY();
                }
                vertexBuffer = ResourceLoader.loadFrames(5126);
                guardSprites = ResourceLoader.loadSpriteSet(5121);
                // Clips are attached only after the animation set is loaded, since setParts is
                // called on the set that loadSpriteSet returns.
                guardSprites.setParts(vertexBuffer);
                // Mode 0 returns here, so none of the mode 1 setup below runs for it.
                return;
            case 1:
                blocksKey9 = true;
                events = Tables.pieceTable;
                charge = 15;
                actionPending = false;
                // Same rule as mode 0: the extra 30 only when cellState[0][1] is exactly 1.
                if (cellState[0][1] == 1) {
                    hasFlagA = bonusUnlocked;
                    bonusTimer += 30;
                }
                hasFlagA = bonusUnlocked;
                bonusTimer += cellState[2][1] * 30 * timeBonusMultiplier;
                shield = (byte) (cellState[1][1] * 10);
                initSlots(cellState[3][1] * 3 * slotMultiplier);
                if (cellState[3][1] > 0) {
                    hasSlotBonus = true;
                }
                // In this mode the pending action and message 32 are set only when a slot or flag
                // bonus was granted. Otherwise actionPending stays false from the assignment
                // above.
                if (hasSlotBonus || hasFlagA) {
                    actionPending = true;
                    messageState = 32;
                }
                sprites = null;
                // A fresh Vector must exist before the loops below add sprites to it.
                sprites = new Vector(0, 0);
                loadLevelAssets();
                // Mode 1 sets the static gameState to 5 and openSideB to 4, where mode 0 uses 1
                // and 0.
                gameState = 5;
                openSideB = 4;
                ((GameCanvasBase) this).showLevelTitle(11342);
                camera.setScrollSpeed(1000);
                initDoors();
                for (int index = 0; index < quadCount; index++) {
                    sprites.addElement(new Sprite2(doors2[index][0], doors2[index][1], (byte) 2, (byte) 0, (byte) index));
                }
                if (pathTotal > 0) {
                    pathPoints = new short[pathTotal][];
                    pathWidths = new short[pathTotal];
                    pathHeights = new short[pathTotal];
                    loops = new boolean[pathTotal];
                    pathDone = new boolean[pathTotal];
                    pathState = new byte[pathTotal];
                    int index = 0;
                    for (int pathIndex = 0; pathIndex < pathTotal; pathIndex++) {
                        for (int entryIndex = 0; entryIndex < nextIndexPath.length; entryIndex++) {
                            if (nextIndexPath[entryIndex][1] == pathIndex) {
                                index++;
                            }
                        }
                        pathPoints[pathIndex] = new short[3 * index];
                        index = 0;
                    }
                    // Same placement rule as mode 0: slots come from the step in column 0. Steps
                    // of each path must run from 0 to its entry count minus one.
                    for (int pathIndex = 0; pathIndex < nextIndexPath.length; pathIndex++) {
                        short step = nextIndexPath[pathIndex][0];
                        pathPoints[nextIndexPath[pathIndex][1]][3 * step] = nextIndexPath[pathIndex][2];
                        log(new StringBuffer("NEXT_INDEX_PATH_X = ").append(nextIndexPath[pathIndex][2]).toString());
                        pathPoints[nextIndexPath[pathIndex][1]][3 * step + 1] = nextIndexPath[pathIndex][3];
                        log(new StringBuffer("NEXT_INDEX_PATH_Y = ").append(nextIndexPath[pathIndex][3]).toString());
                        pathPoints[nextIndexPath[pathIndex][1]][3 * step + 2] = (short) (nextIndexPath[pathIndex][4] + 1);
                        loops[nextIndexPath[pathIndex][1]] = nextIndexPath[pathIndex][5] == 1;
                        pathWidths[nextIndexPath[pathIndex][1]] = nextIndexPath[pathIndex][6];
                        pathHeights[nextIndexPath[pathIndex][1]] = nextIndexPath[pathIndex][7];
                    }
                    for (int pathIndex = 0; pathIndex < pathPoints.length; pathIndex++) {
                        sprites.addElement(new Sprite2(pathPoints[pathIndex][0], pathPoints[pathIndex][1], (byte) 1, (byte) 0, (byte) pathIndex, (byte) pathWidths[pathIndex],
                                (byte) pathWidths[pathIndex], (byte) 5, (byte) pathHeights[pathIndex], new Sprite(spriteSetB), (byte) 0));
                        pathState[pathIndex] = 0;
                        pathCount++;
                    }
                    for (int pathIndex = 0; pathIndex < spawnPoints.length; pathIndex++) {
                        sprites.addElement(new Sprite2(spawnPoints[pathIndex][1], spawnPoints[pathIndex][2], (byte) 3, (byte) 0, (byte) pathIndex, (byte) spawnPoints[pathIndex][0],
                                (byte) spawnPoints[pathIndex][0], (byte) 8, (byte) spawnPoints[pathIndex][4], new Sprite(spriteSetA), (byte) spawnPoints[pathIndex][3]));
                        flashLength++;
                    }
                    // Rows whose column 2 is 3 get a sprite from spriteSetC and all others one
                    // from spriteSetB. Like the spawn points, these rows are added only when
                    // pathTotal is above 0.
                    for (int pathIndex = 0; pathIndex < spawnTable.length; pathIndex++) {
                        if (spawnTable[pathIndex][2] == 3) {
                            sprites.addElement(new Sprite2(spawnTable[pathIndex][3], spawnTable[pathIndex][4], (byte) 4, (byte) 0, (byte) pathIndex, (byte) spawnTable[pathIndex][0],
                                    (byte) spawnTable[pathIndex][2], (byte) 8, (byte) spawnTable[pathIndex][1], new Sprite(spriteSetC), (byte) spawnTable[pathIndex][5]));
                        } else {
                            sprites.addElement(new Sprite2(spawnTable[pathIndex][3], spawnTable[pathIndex][4], (byte) 4, (byte) 0, (byte) pathIndex, (byte) spawnTable[pathIndex][0],
                                    (byte) spawnTable[pathIndex][2], (byte) 8, (byte) spawnTable[pathIndex][1], new Sprite(spriteSetB), (byte) spawnTable[pathIndex][5]));
                        }
                    }
                }
                camera.setViewport(448, 768);
                // The start position is shifted before the controller receives it, as in mode 0.
                playerX -= camera.getOffsetX();
                playerY -= camera.getOffsetY();
                controller.setSequence(0);
                controller.setX(playerX);
                controller.setY(playerY);
                // activeIndex becomes 4 in this mode and 1 in mode 0. tickCount restarts at 0 only
                // in this mode.
                activeIndex = 4;
                tickCount = 0;
                // Shift all level coordinates by the camera offset
                for (int index = 0; index < layer63X.length; index++) {
                    layer63X[index] -= camera.getOffsetX();
                    layer63Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer64X.length; index++) {
                    layer64X[index] -= camera.getOffsetX();
                    layer64Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer65X.length; index++) {
                    layer65X[index] -= camera.getOffsetX();
                    layerY[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer66X.length; index++) {
                    layer66X[index] -= camera.getOffsetX();
                    layer66Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer67X.length; index++) {
                    layer67X[index] -= camera.getOffsetX();
                    layer67Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer68X.length; index++) {
                    layer68X[index] -= camera.getOffsetX();
                    layer68Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer69X.length; index++) {
                    layer69X[index] -= camera.getOffsetX();
                    layer69Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer70X.length; index++) {
                    layer70X[index] -= camera.getOffsetX();
                    layer70Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer71X.length; index++) {
                    layer71X[index] -= camera.getOffsetX();
                    layer71Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer72X.length; index++) {
                    layer72X[index] -= camera.getOffsetX();
                    layer72Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer73X.length; index++) {
                    layer73X[index] -= camera.getOffsetX();
                    layer73Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer74X.length; index++) {
                    layer74X[index] -= camera.getOffsetX();
                    layer74Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer75X.length; index++) {
                    layer75X[index] -= camera.getOffsetX();
                    layer75Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer76X.length; index++) {
                    layer76X[index] -= camera.getOffsetX();
                    layer76Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer77X.length; index++) {
                    layer77X[index] -= camera.getOffsetX();
                    layer77Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer78X.length; index++) {
                    layer78X[index] -= camera.getOffsetX();
                    layer78Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer79X.length; index++) {
                    layer79X[index] -= camera.getOffsetX();
                    layer79Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer80X.length; index++) {
                    layer80X[index] -= camera.getOffsetX();
                    layer80Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer81X.length; index++) {
                    layer81X[index] -= camera.getOffsetX();
                    layer81Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer82X.length; index++) {
                    layer82X[index] -= camera.getOffsetX();
                    layer82Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer83X.length; index++) {
                    layer83X[index] -= camera.getOffsetX();
                    layer83Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer84X.length; index++) {
                    layer84X[index] -= camera.getOffsetX();
                    layer84Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer85X.length; index++) {
                    layer85X[index] -= camera.getOffsetX();
                    layer85Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer86X.length; index++) {
                    layer86X[index] -= camera.getOffsetX();
                    layer86Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer87X.length; index++) {
                    layer87X[index] -= camera.getOffsetX();
                    layer87Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer88X.length; index++) {
                    layer88X[index] -= camera.getOffsetX();
                    layer88Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer89X.length; index++) {
                    layer89X[index] -= camera.getOffsetX();
                    layer89Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer90X.length; index++) {
                    layer90X[index] -= camera.getOffsetX();
                    layer90Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer91X.length; index++) {
                    layer91X[index] -= camera.getOffsetX();
                    layer91Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer92X.length; index++) {
                    layer92X[index] -= camera.getOffsetX();
                    layer92Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer93X.length; index++) {
                    layer93X[index] -= camera.getOffsetX();
                    layer93Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer94X.length; index++) {
                    layer94X[index] -= camera.getOffsetX();
                    layer94Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer95X.length; index++) {
                    layer95X[index] -= camera.getOffsetX();
                    layer95Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer96X.length; index++) {
                    layer96X[index] -= camera.getOffsetX();
                    layer96Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer97X.length; index++) {
                    layer97X[index] -= camera.getOffsetX();
                    layer97Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer98X.length; index++) {
                    layer98X[index] -= camera.getOffsetX();
                    layer98Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer99X.length; index++) {
                    layer99X[index] -= camera.getOffsetX();
                    layer99Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer100X.length; index++) {
                    layer100X[index] -= camera.getOffsetX();
                    layer100Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer101X.length; index++) {
                    layer101X[index] -= camera.getOffsetX();
                    layer101Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer102X.length; index++) {
                    layer102X[index] -= camera.getOffsetX();
                    layer102Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer103X.length; index++) {
                    layer103X[index] -= camera.getOffsetX();
                    layer103Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer104X.length; index++) {
                    layer104X[index] -= camera.getOffsetX();
                    layer104Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer105X.length; index++) {
                    layer105X[index] -= camera.getOffsetX();
                    layer105Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer106X.length; index++) {
                    layer106X[index] -= camera.getOffsetX();
                    layer106Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer107X.length; index++) {
                    layer107X[index] -= camera.getOffsetX();
                    layer107Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer108X.length; index++) {
                    layer108X[index] -= camera.getOffsetX();
                    layer108Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer109X.length; index++) {
                    layer109X[index] -= camera.getOffsetX();
                    layer109Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer110X.length; index++) {
                    layer110X[index] -= camera.getOffsetX();
                    layer110Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer111X.length; index++) {
                    layer111X[index] -= camera.getOffsetX();
                    layer111Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer112X.length; index++) {
                    layer112X[index] -= camera.getOffsetX();
                    layer112Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer113X.length; index++) {
                    layer113X[index] -= camera.getOffsetX();
                    layer113Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer114X.length; index++) {
                    layer114X[index] -= camera.getOffsetX();
                    layer114Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer115X.length; index++) {
                    layer115X[index] -= camera.getOffsetX();
                    layer115Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer116X.length; index++) {
                    layer116X[index] -= camera.getOffsetX();
                    layer116Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer117X.length; index++) {
                    layer117X[index] -= camera.getOffsetX();
                    layer117Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer118X.length; index++) {
                    layer118X[index] -= camera.getOffsetX();
                    layer118Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer119X.length; index++) {
                    layer119X[index] -= camera.getOffsetX();
                    layer119Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer120X.length; index++) {
                    layer120X[index] -= camera.getOffsetX();
                    layer120Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer121X.length; index++) {
                    layer121X[index] -= camera.getOffsetX();
                    layer121Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer122X.length; index++) {
                    layer122X[index] -= camera.getOffsetX();
                    layer122Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer123X.length; index++) {
                    layer123X[index] -= camera.getOffsetX();
                    layer123Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer124X.length; index++) {
                    layer124X[index] -= camera.getOffsetX();
                    layer124Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer125X.length; index++) {
                    layer125X[index] -= camera.getOffsetX();
                    layer125Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer61X.length; index++) {
                    layer61X[index] -= camera.getOffsetX();
                    layer61Y[index] -= camera.getOffsetY();
                }
                for (int index = 0; index < layer62X.length; index++) {
                    layer62X[index] -= camera.getOffsetX();
                    layer62Y[index] -= camera.getOffsetY();
                }
                // Same in-place shift of the class-wide imagePositions as in mode 0.
                for (int index = 0; index < imagePositions.length; index++) {
                    imagePositions[index][0] -= camera.getOffsetX();
                    imagePositions[index][1] -= camera.getOffsetY();
                }
                for (int index = 0; index < miscX.length; index++) {
                    miscX[index] -= camera.getOffsetX();
                    miscY[index] -= camera.getOffsetY();
                }
                // drawX and hotspotY get the same offset shift as in mode 0.
                drawX -= camera.getOffsetX();
                hotspotY -= camera.getOffsetY();
                laserOnImageForLeftEmitter = ResourceLoader.getImage(10280);
                laserOnImageForRightEmitter = ResourceLoader.getImage(10277);
                laserOnImage = ResourceLoader.getImage(10279);
                laserOffImage = ResourceLoader.getImage(10278);
                // Only columns 3 and 4 of deviceTable are shifted, as an x, y pair. The other
                // columns keep their values.
                for (int index = 0; index < deviceTable.length; index++) {
                    deviceTable[index][3] -= camera.getOffsetX();
                    deviceTable[index][4] -= camera.getOffsetY();
                }
                // The count is fixed at 19, so offset must have at least 19 entries.
                for (int index = 0; index < 19; index++) {
                    offset[index] = 0;
                }
                animCnt = 0;
                blinkCount = 0;
                blinkFrame = 0;
                isLaserHold = false;
                vertexBuffer = ResourceLoader.loadFrames(5126);
                guardSprites = ResourceLoader.loadSpriteSet(5121);
                // As in mode 0, the clips are loaded first and then attached to the freshly loaded
                // animation set.
                guardSprites.setParts(vertexBuffer);
                // anchorPoints is shifted here, after the resource loads, rather than with the
                // layer arrays. It is static and shifted in place like them.
                for (int index = 0; index < anchorPoints.length; index++) {
                    anchorPoints[index][0] -= camera.getOffsetX();
                    anchorPoints[index][1] -= camera.getOffsetY();
                }
                break;
            default:
                break;
        }
    }

    // Stand-in for initDoors, which no piece wrote: a level starts with no door being opened.
    void initDoors() {
        doorTemp = -1;
    }

}
