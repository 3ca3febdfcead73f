import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Paints one of two fixed scenes, chosen by the static mode, from per-layer position tables and
 * the entities in sprites. Door animation state is advanced as a side effect of painting.
 */
public class GameScreen extends GameCanvasBase implements Tables {
    public static int mode;
    public static int inputCode;
    Frame[] bgTiles;
    Frame[] backTiles;
    Frame[] midTiles;
    Frame[] overlayTiles;
    Frame[] effectTiles;
    Frame[] frontTiles;
    Frame[] propTiles;
    Frame[] floorTiles;
    Frame[] groundTiles;
    Frame[] wallTiles;
    Frame[] hazardTiles;
    Frame[] coverTiles;
    Frame[] shadowTiles;
    Frame[] enemyTiles;
    Frame[] itemTiles;
    Frame[] decorTiles;
    Frame[] signTiles;
    Image imageSheet;
    public Sprite[] enemySprites;
    public int doorIndex;
    /**
     * Used as the opening sequence number for one group of doors. Their closing sequence is this
     * value plus 2, so 3 with the start value of 1.
     */
    public static int gameState = 1;
    /**
     * Used as the opening sequence number for the other door group. With the start value 0, their
     * closing sequence is 2.
     */
    public static int openSideB = 0;
    public Sprite doorLeft;
    public Sprite doorRight;
    public boolean alarmTriggered;
    /**
     * Static; every mode 1 paint sets it back to true at the end.
     */
    static boolean initialDraw = true;
    boolean doorClosedFlag;
    int doorState;
    boolean allowAll;
    /**
     * Maps an actor id to its index in sprites for kind 1 entries. It is refilled, not cleared, at
     * the start of each paint, and mode 0 reads index 81.
     */
    public int[] shadowActorIds;
    /**
     * Maps an actor id to its index in sprites for kind 3 entries. In mode 0, ids 81 and 51 are
     * stored at 15 and 16 instead.
     */
    public int[] actorIds;
    boolean blocksKey12;
    boolean alarmSystemHacked;
    boolean blocksKey3And8;
    boolean blocksKey9;
    boolean blocksKey11;
    static boolean blinkState;
    boolean exitOpen;
    int activeIndex;
    boolean scrolledY;
    boolean jumpRequested;
    boolean alert;
    public Vector sprites;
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
    static int[] mode0FloorX;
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
    static int[] mode0FloorY;
    static int[][] anchorPoints;
    /**
     * Holds 25 x,y pairs of marker positions; paintScene reads entries 3, 8, 9, 11, 12 and 14.
     */
    static int[][] imagePositions = new int[25][2];
    static int[] mode0DoorSlots3;
    static int[] mode0DoorSlots;
    static int[] mode0DoorSlots4;
    static int[] mode0DoorSlots5;
    static int[] mode0DoorSlots6;
    static int[] mode0DoorSlots2;
    static int[] mode0DoorSlots10;
    static int[] mode0DoorSlots11;
    static int[] mode0DoorSlots7;
    static int[] mode0DoorSlots8;
    static int[] mode0DoorSlots9;
    static int[] mode1DoorSlots;
    static int[] mode1DoorSlots2;
    static int[] mode1DoorSlots3;
    static int[] mode1DoorSlots4;
    static int[] mode1DoorSlots5;
    static int[] mode1DoorSlots6;
    static int[] mode1DoorSlots7;
    static int[] mode1DoorSlots8;
    static int[] mode1DoorSlots9;
    static int[] mode1DoorSlots10;
    static int[] mode1DoorSlots11;
    static int[] mode1EnemyX;
    static int[] mode1ItemX;
    static int[] mode1DoorX;
    static int[] mode1DoorX2;
    static int[] mode1MidX;
    static int[] mode1EnemyX2;
    static int[] mode1ItemX2;
    static int[] mode1DoorX3;
    static int[] mode1EnemyX3;
    static int[] mode1EnemyX4;
    static int[] mode1DoorX4;
    static int[] mode1ItemX3;
    static int[] mode1DoorX5;
    static int[] mode1DoorX6;
    static int[] mode1ItemX4;
    static int[] mode1ItemX5;
    static int[] mode1DoorX7;
    static int[] mode1CoverX;
    static int[] mode1ItemX6;
    static int[] mode1DoorX8;
    static int[] mode1EnemyX5;
    static int[] mode1EnemyX6;
    static int[] mode1ItemX7;
    static int[] mode1DoorX9;
    static int[] mode1ItemX8;
    static int[] mode1EnemyX7;
    static int[] mode1DoorX10;
    static int[] mode1DoorX11;
    static int[] mode1ItemX9;
    static int[] mode1EnemyX8;
    static int[] mode1ShadowX;
    static int[] mode1DecorX;
    static int[] mode1SignX;
    static int[] mode1EnemyY;
    static int[] mode1ItemY;
    static int[] mode1DoorY;
    static int[] mode1DoorY2;
    static int[] mode1MidY;
    static int[] mode1EnemyY2;
    static int[] mode1ItemY2;
    static int[] mode1DoorY3;
    static int[] mode1EnemyY3;
    static int[] mode1EnemyY4;
    static int[] mode1DoorY4;
    static int[] mode1ItemY3;
    static int[] mode1DoorY5;
    static int[] mode1DoorY6;
    static int[] mode1ItemY4;
    static int[] mode1ShadowY;
    static int[] mode1DecorY;
    static int[] mode1SignY;

    public void paintScene(Graphics g) {
        Sprite2 actor;
        int screenX;
        int screenY;
        // Draw order is depth order. Everything is painted back to front with no sorting, so
        // moving a block changes what covers what. Painting also advances door animations. Any
        // mode other than 0 or 1 paints nothing.
        switch (mode) {
            default:
                return;

            case 0:
                // Index the entities by actor id; kind 1 and kind 3 go into separate tables
                for (int i = 0; i < sprites.size(); i++) {
                    // Neither table is cleared first. An id that no entity carries this frame
                    // keeps the index left from before. Every id read below must resolve to an
                    // index still inside sprites, or elementAt throws
                    // ArrayIndexOutOfBoundsException.
                    Sprite2 entry = (Sprite2) sprites.elementAt(i);
                    if (entry.type == 1)
                        shadowActorIds[entry.room] = i;
                    else
                    if (entry.type == 3)
                        if (entry.room == 81) {
                            // Ids 81 and 51 are stored in actorIds slots 15 and 16 rather than at
                            // their own index. shadowActorIds gets no such remapping and is read
                            // at index 81 further down, so it must hold at least 82 entries.
                            actorIds[15] = i;
                        } else
                        if (entry.room == 51)
                            actorIds[16] = i;
                        else
                            actorIds[entry.room] = i;

                }

                drawDoorAt(anchorPoints[2][0], anchorPoints[2][1], 1, g);
                drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                drawCurves(g, 2);
                drawCurves(g, 8);
                // Each tile layer draws its clip at index 0 at every stored position. Only the X
                // array's length bounds the loop, so the matching Y array must be at least as
                // long.
                for (int i = 0; i < mode0FloorX.length; i++)
                    floorTiles[0].draw(g, mode0FloorX[i], mode0FloorY[i], 0);

                // The marker blinks by alternating between its stored position and 6 pixels
                // higher, chosen by blinkState; y 40 alternates with 34. Anchor 17 is
                // Graphics.HCENTER | Graphics.TOP, so the stored point is the top centre of the
                // image.
                if (!alarmSystemHacked)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[14][0], imagePositions[14][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[14][0], imagePositions[14][1] - 6, 17);
                for (int i = 0; i < layer3X.length; i++)
                    wallTiles[0].draw(g, layer3X[i], layer3Y[i], 0);

                for (int i = 0; i < layer4X.length; i++)
                    groundTiles[0].draw(g, layer4X[i], layer4Y[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[3]);
                // Actors are placed on screen by subtracting the camera origin: actor.x 200 with
                // originX 120 gives screenX 80. Tile, marker and door positions in this method are
                // passed as stored, without this subtraction.
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                // The entity whose actorId equals activeIndex is skipped in both passes. A kind 3
                // entry is drawn only while alert is set; the kind 1 entry drawn next does not
                // depend on alert.
                if (actor.sprite != null && actor.room != activeIndex && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer5X.length; i++)
                    frontTiles[0].draw(g, layer5X[i], layer5Y[i], 0);

                drawDoorAt(anchorPoints[7][0], anchorPoints[7][1], 1, g);
                // Door slot arrays run parallel to the position arrays. Each slot both selects the
                // sprite from enemySprites and is compared with doorIndex inside drawDoor. Doors
                // given openSideB open on sequence 0 and close on 2; doors given gameState, with
                // its start value 1, open on 1 and close on 3.
                for (int i = 0; i < layer6X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots[i]], layer6X[i], layer6Y[i], mode0DoorSlots[i], openSideB, 0, g);

                for (int i = 0; i < layer7X.length; i++)
                    propTiles[0].draw(g, layer7X[i], layer7Y[i], 0);

                for (int i = 0; i < layer8X.length; i++)
                    coverTiles[0].draw(g, layer8X[i], layer8Y[i], 0);

                drawCurves(g, 13);
                actor = (Sprite2) sprites.elementAt(actorIds[2]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 3 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[2]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 3)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer9X.length; i++)
                    propTiles[0].draw(g, layer9X[i], layer9Y[i], 0);

                if (exitOpen)
                    if (blinkState)
                        g.drawImage(imageSheet, drawX, hotspotY, 17);
                    else
                        g.drawImage(imageSheet, drawX, hotspotY - 6, 17);
                actor = (Sprite2) sprites.elementAt(actorIds[1]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[1]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer10X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots2[i]], layer10X[i], layer10Y[i], mode0DoorSlots2[i], gameState, 3, g);

                for (int i = 0; i < layer11X.length; i++)
                    hazardTiles[0].draw(g, layer11X[i], layer11Y[i], 0);

                for (int i = 0; i < layer12X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots3[i]], layer12X[i], layer12Y[i], mode0DoorSlots3[i], gameState, 3, g);

                for (int i = 0; i < layer13X.length; i++)
                    hazardTiles[0].draw(g, layer13X[i], layer13Y[i], 0);

                for (int i = 0; i < layer14X.length; i++)
                    propTiles[0].draw(g, layer14X[i], layer14Y[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[13]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 14 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 14)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer15X.length; i++)
                    frontTiles[0].draw(g, layer15X[i], layer15Y[i], 0);

                drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                for (int i = 0; i < layer16X.length; i++)
                    coverTiles[0].draw(g, layer16X[i], layer16Y[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[8]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 3 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 3)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer17X.length; i++)
                    propTiles[0].draw(g, layer17X[i], layer17Y[i], 0);

                for (int i = 0; i < layer18X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots4[i]], layer18X[i], layer18Y[i], mode0DoorSlots4[i], gameState, 3, g);

                for (int i = 0; i < layer19X.length; i++)
                    groundTiles[0].draw(g, layer19X[i], layer19Y[i], 0);

                for (int i = 0; i < layer20X.length; i++)
                    hazardTiles[0].draw(g, layer20X[i], layer20Y[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[7]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 2 && activeIndex != 3 && activeIndex != 8 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 2 && activeIndex != 3 && activeIndex != 8)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer21X.length; i++)
                    frontTiles[0].draw(g, layer21X[i], layer21Y[i], 0);

                drawDoorAt(anchorPoints[15][0], anchorPoints[15][1], 1, g);
                for (int i = 0; i < layer22X.length; i++)
                    wallTiles[0].draw(g, layer22X[i], layer22Y[i], 0);

                if (activeIndex != 8 && activeIndex != 3)
                    drawCurves(g, 81);
                for (int i = 0; i < layer23X.length; i++)
                    effectTiles[0].draw(g, layer23X[i], layer23Y[i], 0);

                for (int i = 0; i < layer24X.length; i++)
                    overlayTiles[0].draw(g, layer24X[i], layer24Y[i], 0);

                for (int i = 0; i < layer26X.length; i++)
                    propTiles[0].draw(g, layer26X[i], layer26Y[i], 0);

                for (int i = 0; i < layer25X.length; i++)
                    frontTiles[0].draw(g, layer25X[i], layer25Y[i], 0);

                for (int i = 0; i < layer27X.length; i++)
                    groundTiles[0].draw(g, layer27X[i], layer27Y[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[5]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 1 && activeIndex != 2 && activeIndex != 3 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 1 && activeIndex != 2 && activeIndex != 3)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer28X.length; i++)
                    midTiles[0].draw(g, layer28X[i], layer28Y[i], 0);

                for (int i = 0; i < layer29X.length; i++)
                    backTiles[0].draw(g, layer29X[i], layer29Y[i], 0);

                for (int i = 0; i < layer28X.length; i++)
                    midTiles[0].draw(g, layer28X[i], layer28Y[i], 0);

                if (!blocksKey12)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[12][0], imagePositions[12][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[12][0], imagePositions[12][1] - 6, 17);
                actor = (Sprite2) sprites.elementAt(actorIds[6]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[6]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer30X.length; i++)
                    bgTiles[0].draw(g, layer30X[i], layer30Y[i], 0);

                for (int i = 0; i < layer31X.length; i++)
                    frontTiles[0].draw(g, layer31X[i], layer31Y[i], 0);

                for (int i = 0; i < layer32X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots5[i]], layer32X[i], layer32Y[i], mode0DoorSlots5[i], openSideB, 0, g);

                actor = (Sprite2) sprites.elementAt(actorIds[10]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 8 && activeIndex != 81 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 8 && activeIndex != 81)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer34X.length; i++)
                    propTiles[0].draw(g, layer34X[i], layer34Y[i], 0);

                for (int i = 0; i < layer35X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots6[i]], layer35X[i], layer35Y[i], mode0DoorSlots6[i], gameState, 3, g);

                for (int i = 0; i < layer36X.length; i++)
                    hazardTiles[0].draw(g, layer36X[i], layer36Y[i], 0);

                // This front layer is skipped entirely while activeIndex is 5, 6 or 7.
                if (activeIndex != 6 && activeIndex != 5 && activeIndex != 7)
                    for (int i = 0; i < layer37X.length; i++)
                        frontTiles[0].draw(g, layer37X[i], layer37Y[i], 0);

                for (int i = 0; i < layer38X.length; i++)
                    wallTiles[0].draw(g, layer38X[i], layer38Y[i], 0);

                for (int i = 0; i < layer39X.length; i++)
                    effectTiles[0].draw(g, layer39X[i], layer39Y[i], 0);

                for (int i = 0; i < layer40X.length; i++)
                    frontTiles[0].draw(g, layer40X[i], layer40Y[i], 0);

                for (int i = 0; i < layer41X.length; i++)
                    propTiles[0].draw(g, layer41X[i], layer41Y[i], 0);

                for (int i = 0; i < layer42X.length; i++)
                    hazardTiles[0].draw(g, layer42X[i], layer42Y[i], 0);

                for (int i = 0; i < layer43X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots7[i]], layer43X[i], layer43Y[i], mode0DoorSlots7[i], gameState, 3, g);

                // actorIds[15] holds the entity whose actorId is 81, so actor.room is compared
                // with activeIndex as 81. Its kind 1 partner is looked up directly as
                // shadowActorIds[81].
                actor = (Sprite2) sprites.elementAt(actorIds[15]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 8 && activeIndex != 11 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 8 && activeIndex != 11)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer46X.length; i++)
                    frontTiles[0].draw(g, layer46X[i], layer46Y[i], 0);

                for (int i = 0; i < layer44X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots8[i]], layer44X[i], layer44Y[i], mode0DoorSlots8[i], openSideB, 0, g);

                for (int i = 0; i < layer45X.length; i++)
                    coverTiles[0].draw(g, layer45X[i], layer45Y[i], 0);

                for (int i = 0; i < layer48X.length; i++)
                    propTiles[0].draw(g, layer48X[i], layer48Y[i], 0);

                for (int i = 0; i < layer47X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots9[i]], layer47X[i], layer47Y[i], mode0DoorSlots9[i], gameState, 3, g);

                for (int i = 0; i < layer49X.length; i++)
                    groundTiles[0].draw(g, layer49X[i], layer49Y[i], 0);

                for (int i = 0; i < layer50X.length; i++)
                    hazardTiles[0].draw(g, layer50X[i], layer50Y[i], 0);

                for (int i = 0; i < layer51X.length; i++)
                    propTiles[0].draw(g, layer51X[i], layer51Y[i], 0);

                if (!blocksKey3And8)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[3][0], imagePositions[3][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[3][0], imagePositions[3][1] - 6, 17);
                for (int i = 0; i < layer30X.length; i++)
                    bgTiles[0].draw(g, layer30X[i], layer30Y[i], 0);

                for (int i = 0; i < layer33X.length; i++)
                    overlayTiles[0].draw(g, layer33X[i], layer33Y[i], 0);

                if (activeIndex != 11 && activeIndex != 81 && activeIndex != 8)
                    drawCurves(g, 10);
                for (int i = 0; i < layer52X.length; i++)
                    frontTiles[0].draw(g, layer52X[i], layer52Y[i], 0);

                for (int i = 0; i < layer53X.length; i++)
                    propTiles[0].draw(g, layer53X[i], layer53Y[i], 0);

                drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                if (activeIndex != 1 && activeIndex != 1 && activeIndex != 5 && activeIndex != 6)
                    drawCurves(g, 4);
                actor = (Sprite2) sprites.elementAt(actorIds[4]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 1 && activeIndex != 5 && activeIndex != 51 && activeIndex != 2 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 1 && activeIndex != 5 && activeIndex != 51 && activeIndex != 2)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer54X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots10[i]], layer54X[i], layer54Y[i], mode0DoorSlots10[i], openSideB, 0, g);

                for (int i = 0; i < layer55X.length; i++)
                    coverTiles[0].draw(g, layer55X[i], layer55Y[i], 0);

                for (int i = 0; i < layer56X.length; i++)
                    frontTiles[0].draw(g, layer56X[i], layer56Y[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[9]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 10 && activeIndex != 81 && activeIndex != 4 && activeIndex != 51 && activeIndex != 6 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 10 && activeIndex != 81 && activeIndex != 4 && activeIndex != 51 && activeIndex != 6)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer39X.length; i++)
                    effectTiles[0].draw(g, layer39X[i], layer39Y[i], 0);

                for (int i = 0; i < layer57X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots11[i]], layer57X[i], layer57Y[i], mode0DoorSlots11[i], openSideB, 0, g);

                for (int i = 0; i < layer58X.length; i++)
                    coverTiles[0].draw(g, layer58X[i], layer58Y[i], 0);

                // Mode 0 returns here without touching initialDraw; only the mode 1 path resets
                // it.
                return;

            case 1:
                // Same indexing as mode 0 but without remapping ids 81 and 51, so in this mode
                // every kind 3 entry is stored at its own actorId.
                for (int i = 0; i < sprites.size(); i++) {
                    Sprite2 entry = (Sprite2) sprites.elementAt(i);
                    if (entry.type == 1)
                        shadowActorIds[entry.room] = i;
                    else
                    if (entry.type == 3)
                        actorIds[entry.room] = i;
                }

                actor = (Sprite2) sprites.elementAt(actorIds[1]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                // && binds tighter than ||, so this reads !initialDraw || (activeIndex != 1 &&
                // activeIndex != 2). While initialDraw is true, active ids 1 and 2 hide this
                // actor; clearing it lifts that exclusion.
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(actorIds[2]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[1]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[2]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX[i], mode1EnemyY[i], 0);

                drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 0, g);
                drawCurves(g, 5);
                for (int i = 0; i < mode1ItemX.length; i++)
                    itemTiles[0].draw(g, mode1ItemX[i], mode1ItemY[i], 0);

                drawCurves(g, 7);
                for (int i = 0; i < mode1DoorX.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots[i]], mode1DoorX[i], mode1DoorY[i], mode1DoorSlots[i], openSideB, 0, g);

                for (int i = 0; i < mode1DoorX2.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots2[i]], mode1DoorX2[i], mode1DoorY2[i], mode1DoorSlots2[i], gameState, 0, g);

                for (int i = 0; i < mode1MidX.length; i++)
                    midTiles[0].draw(g, mode1MidX[i], mode1MidY[i], 0);

                if (!blocksKey12)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[12][0], imagePositions[12][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[12][0], imagePositions[12][1] - 6, 17);
                actor = (Sprite2) sprites.elementAt(actorIds[5]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX2.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX2[i], mode1EnemyY2[i], 0);

                drawCurves(g, 6);
                drawLaserBeams(g, 6);
                for (int i = 0; i < mode1ItemX2.length; i++)
                    itemTiles[0].draw(g, mode1ItemX2[i], mode1ItemY2[i], 0);

                drawLaserBeams(g, 10);
                actor = (Sprite2) sprites.elementAt(actorIds[10]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                // Unlike most actors, this one and actor 6 below are drawn only while activeIndex
                // is exactly 5.
                if (actor.sprite != null && actor.room != activeIndex && activeIndex == 5 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2) && activeIndex == 5)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1DoorX3.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots3[i]], mode1DoorX3[i], mode1DoorY3[i], mode1DoorSlots3[i], gameState, 0, g);

                actor = (Sprite2) sprites.elementAt(actorIds[6]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex == 5 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[6]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2) && activeIndex == 5)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX3.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX3[i], mode1EnemyY3[i], 0);

                if (!blocksKey3And8)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1] - 6, 17);
                // Actor 7 in this mode is drawn only while activeIndex is exactly 6.
                actor = (Sprite2) sprites.elementAt(actorIds[7]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex == 6 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex == 6 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX4.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX4[i], mode1EnemyY4[i], 0);

                drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                for (int i = 0; i < mode1DoorX4.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots4[i]], mode1DoorX4[i], mode1DoorY4[i], mode1DoorSlots4[i], gameState, 0, g);

                actor = (Sprite2) sprites.elementAt(actorIds[8]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1ItemX3.length; i++)
                    itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);

                drawLaserBeams(g, 9);
                drawLaserBeams(g, 16);
                for (int i = 0; i < mode1DoorX5.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots5[i]], mode1DoorX5[i], mode1DoorY5[i], mode1DoorSlots5[i], gameState, 0, g);

                drawLaserBeams(g, 9);
                actor = (Sprite2) sprites.elementAt(actorIds[9]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && activeIndex != 8)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1DoorX6.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots6[i]], mode1DoorX6[i], mode1DoorY6[i], mode1DoorSlots6[i], openSideB, 0, g);

                for (int i = 0; i < mode1ItemX4.length; i++)
                    itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);

                drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                drawCurves(g, 11);
                actor = (Sprite2) sprites.elementAt(actorIds[11]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && activeIndex != 8 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && activeIndex != 9 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[11]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && activeIndex != 8 && activeIndex != 9 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1ItemX5.length; i++)
                    itemTiles[0].draw(g, mode1ItemX5[i], mode1ItemY5[i], 0);

                for (int i = 0; i < mode1DoorX7.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots7[i]], mode1DoorX7[i], mode1DoorY7[i], mode1DoorSlots7[i], openSideB, 0, g);

                for (int i = 0; i < mode1CoverX.length; i++)
                    coverTiles[0].draw(g, mode1CoverX[i], mode1CoverY[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[12]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 10 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[12]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 10 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1ItemX6.length; i++)
                    itemTiles[0].draw(g, mode1ItemX6[i], mode1ItemY6[i], 0);

                drawDoorAt(anchorPoints[13][0], anchorPoints[13][1], 1, g);
                drawCurves(g, 13);
                if (!blocksKey9)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[9][0], imagePositions[9][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[9][0], imagePositions[9][1] - 6, 17);
                actor = (Sprite2) sprites.elementAt(actorIds[13]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 10 && activeIndex != 12 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 10 && activeIndex != 12 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1DoorX8.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots8[i]], mode1DoorX8[i], mode1DoorY8[i], mode1DoorSlots8[i], openSideB, 0, g);

                for (int i = 0; i < mode1EnemyX5.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX5[i], mode1EnemyY5[i], 0);

                // Only the kind 1 entry for id 15 is drawn in this mode; no kind 3 entry for id 15
                // is read here.
                actor = (Sprite2) sprites.elementAt(shadowActorIds[15]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 12 && activeIndex != 13 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX6.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX6[i], mode1EnemyY6[i], 0);

                drawDoorAt(anchorPoints[14][0], anchorPoints[14][1], 0, g);
                for (int i = 0; i < mode1ItemX7.length; i++)
                    itemTiles[0].draw(g, mode1ItemX7[i], mode1ItemY7[i], 0);

                for (int i = 0; i < mode1DoorX9.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots9[i]], mode1DoorX9[i], mode1DoorY9[i], mode1DoorSlots9[i], openSideB, 0, g);

                if (!blocksKey11)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[11][0], imagePositions[11][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[11][0], imagePositions[11][1] - 6, 17);
                actor = (Sprite2) sprites.elementAt(actorIds[14]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 11 && activeIndex != 13 && activeIndex != 15 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[14]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 11 && activeIndex != 13 && activeIndex != 15 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1ItemX8.length; i++)
                    itemTiles[0].draw(g, mode1ItemX8[i], mode1ItemY8[i], 0);

                drawDoorAt(anchorPoints[3][0], anchorPoints[3][1], 1, g);
                drawLaserBeams(g, 3);
                for (int i = 0; i < mode1EnemyX7.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);

                drawLaserBeams(g, 4);
                for (int i = 0; i < mode1DoorX10.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots10[i]], mode1DoorX10[i], mode1DoorY10[i], mode1DoorSlots10[i], openSideB, 0, g);

                for (int i = 0; i < mode1DoorX11.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots11[i]], mode1DoorX11[i], mode1DoorY11[i], mode1DoorSlots11[i], gameState, 0, g);

                for (int i = 0; i < mode1ItemX9.length; i++)
                    itemTiles[0].draw(g, mode1ItemX9[i], mode1ItemY9[i], 0);

                for (int i = 0; i < mode1EnemyX8.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX8[i], mode1EnemyY8[i], 0);

                for (int i = 0; i < mode1ShadowX.length; i++)
                    shadowTiles[0].draw(g, mode1ShadowX[i], mode1ShadowY[i], 0);

                for (int i = 0; i < mode1DecorX.length; i++)
                    decorTiles[0].draw(g, mode1DecorX[i], mode1DecorY[i], 0);

                for (int i = 0; i < mode1SignX.length; i++)
                    signTiles[0].draw(g, mode1SignX[i], mode1SignY[i], 0);

                // Shadows 3 and 4 are painted after every mode 1 tile layer, so they sit on top of
                // all of that scenery.
                actor = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 12 && activeIndex != 13 && activeIndex != 14 && activeIndex != 15 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 7 && activeIndex != 8 && activeIndex != 9 && activeIndex != 11 && activeIndex != 14 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                // initialDraw is reset on every mode 1 paint, so clearing it elsewhere lasts a
                // single frame unless it is cleared again before the next paint.
                initialDraw = true;
                break;
        }
    }

    // The active door plays its opening sequence; any other door runs its closing
    // sequence (sequence + 2) and then returns to the opening sequence.
    public void drawDoor(Sprite sprite, int x, int y, int slot, int sequence, int variant, Graphics g) {
        // doorState and allowAll are instance fields that every drawDoor call may write, and
        // paintScene makes many calls per frame. After a paint they hold whatever the last writing
        // call left. A door that starts closing later in the draw order resets doorState to 0,
        // even if an earlier slot matched doorIndex.
        if (doorIndex == slot) {
            doorState = slot;
            allowAll = false;
            // The active door is already on the requested sequence, so it keeps stepping with the
            // current inputCode.
            if (sprite.getSequence() == sequence) {
                sprite.advance(inputCode);
            } else {
                // This mirrors the frame index so the switched-to sequence resumes at the matching
                // position. With frameCount 8 and frame 2, reversedFrame is 7 - 2 = 5.
                int reversedFrame = (sprite.getFrameCount() - 1) - sprite.getFrame();
                sprite.setSequence(sequence);
                sprite.setFrame(reversedFrame);
            }
        } else
        if (sprite.getFrame() > 0 && sprite.getFrame() < sprite.getFrameCount() - 1 && sprite.getSequence() == sequence) {
            int reversedFrame = (sprite.getFrameCount() - 1) - sprite.getFrame();
            sprite.setSequence(sequence + 2);
            sprite.setFrame(reversedFrame);
            log("door Closed");
            // A door that starts closing sets doorState back to 0 and sets allowAll again.
            doorState = 0;
            allowAll = true;
        } else
        if (sprite.getFrame() == sprite.getFrameCount() - 1 && sprite.getSequence() == sequence) {
            sprite.setSequence(sequence + 2);
            jumpRequested = false;
            doorClosedFlag = true;
            log("door Closed");
            doorState = 0;
            allowAll = true;
        } else
        if (sprite.getFrame() < sprite.getFrameCount() - 1 && sprite.getSequence() == sequence + 2)
            sprite.advance(inputCode);
        else
        if (sprite.getFrame() == sprite.getFrameCount() - 1 && sprite.getSequence() == sequence + 2)
            sprite.setSequence(sequence);
        // Every path ends here, so the door is drawn on each call whichever branch ran. A sprite
        // on a sequence that is neither sequence nor sequence + 2 is drawn but never changed. x
        // and y are used as passed, with no camera offset.
        sprite.draw(g, x, y, 0);
    }

    /**
     * doorLeft and doorRight are single shared sprites. Every call advances both while
     * alarmTriggered is set. paintScene makes six calls per paint in either mode, so each sprite
     * advances six times a frame. side picks which one is drawn; any other value draws nothing but
     * still animates both.
     */
    public void drawDoorAt(int x, int y, int side, Graphics g) {
        if (alarmTriggered) {
            doorLeft.advance(inputCode);
            doorRight.advance(inputCode);
        }
        if (side == 0) {
            doorLeft.draw(g, x, y, 0);
            return;
        }
        if (side == 1)
            doorRight.draw(g, x, y, 0);
    }
}
