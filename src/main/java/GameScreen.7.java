import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Paints one of two fixed scenes, chosen by the static mode, from per-layer position tables and
 * the entities in sprites. Door animation state is advanced as a side effect of painting.
 */
public class GameScreen extends BaseCanvas implements Drawable {
    public static int mode;
    public static int inputCode;
    Clip[] bgTiles;
    Clip[] backTiles;
    Clip[] midTiles;
    Clip[] overlayTiles;
    Clip[] effectTiles;
    Clip[] frontTiles;
    Clip[] propTiles;
    Clip[] floorTiles;
    Clip[] groundTiles;
    Clip[] wallTiles;
    Clip[] hazardTiles;
    Clip[] coverTiles;
    Clip[] shadowTiles;
    Clip[] enemyTiles;
    Clip[] itemTiles;
    Clip[] decorTiles;
    Clip[] signTiles;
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
    static boolean drawBackdrop = true;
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
    boolean active2;
    boolean jumpRequested;
    boolean alert;
    public Vector sprites;
    Camera camera;
    static int[] mode0WallX;
    static int[] mode0GroundX;
    static int[] mode0FrontX;
    static int[] mode0DoorX;
    static int[] mode0PropX;
    static int[] mode0CoverX;
    static int[] mode0PropX2;
    static int[] mode0DoorX2;
    static int[] mode0HazardX;
    static int[] mode0DoorX3;
    static int[] mode0HazardX2;
    static int[] mode0PropX3;
    static int[] mode0FrontX2;
    static int[] mode0CoverX2;
    static int[] mode0FrontX3;
    static int[] mode0PropX4;
    static int[] mode0DoorX4;
    static int[] mode0GroundX2;
    static int[] mode0HazardX3;
    static int[] mode0EffectX;
    static int[] mode0WallX2;
    static int[] mode0OverlayX;
    static int[] mode0FrontX4;
    static int[] mode0PropX5;
    static int[] mode0GroundX3;
    static int[] mode0MidX;
    static int[] mode0BackX;
    static int[] mode0BgX;
    static int[] mode0FrontX5;
    static int[] mode0DoorX5;
    static int[] mode0OverlayX2;
    static int[] mode0PropX6;
    static int[] mode0DoorX6;
    static int[] mode0HazardX4;
    static int[] mode0FrontX6;
    static int[] mode0WallX3;
    static int[] mode0EffectX2;
    static int[] mode0FrontX7;
    static int[] mode0PropX7;
    static int[] mode0HazardX5;
    static int[] mode0DoorX7;
    static int[] mode0PropX9;
    static int[] mode0DoorX8;
    static int[] mode0CoverX3;
    static int[] mode0FrontX8;
    static int[] mode0DoorX9;
    static int[] mode0PropX8;
    static int[] mode0GroundX4;
    static int[] mode0HazardX6;
    static int[] mode0FrontX9;
    static int[] mode0FrontX10;
    static int[] mode0PropX10;
    static int[] mode0DoorX10;
    static int[] mode0CoverX4;
    static int[] mode0DoorX11;
    static int[] mode0CoverX5;
    static int[] mode0FloorX;
    static int[] mode0WallY;
    static int[] mode0GroundY;
    static int[] mode0FrontY;
    static int[] mode0DoorY;
    static int[] mode0PropY;
    static int[] mode0CoverY;
    static int[] mode0PropY2;
    static int[] mode0DoorY2;
    static int[] mode0HazardY;
    static int[] mode0DoorY3;
    static int[] mode0HazardY2;
    static int[] mode0PropY3;
    static int[] mode0FrontY2;
    static int[] mode0CoverY2;
    static int[] mode0PropY4;
    static int[] mode0DoorY4;
    static int[] mode0GroundY2;
    static int[] mode0HazardY3;
    static int[] mode0FrontY3;
    static int[] mode0WallY2;
    static int[] mode0EffectY;
    static int[] mode0OverlayY;
    static int[] mode0FrontY4;
    static int[] mode0PropY5;
    static int[] mode0GroundY3;
    static int[] mode0MidY;
    static int[] mode0BackY;
    static int[] mode0BgY;
    static int[] mode0FrontY5;
    static int[] mode0DoorY5;
    static int[] mode0OverlayY2;
    static int[] mode0PropY6;
    static int[] mode0DoorY6;
    static int[] mode0HazardY4;
    static int[] mode0FrontY6;
    static int[] mode0WallY3;
    static int[] mode0EffectY2;
    static int[] mode0FrontY7;
    static int[] mode0PropY7;
    static int[] mode0HazardY5;
    static int[] mode0DoorY7;
    static int[] mode0DoorY8;
    static int[] mode0CoverY3;
    static int[] mode0FrontY8;
    static int[] mode0DoorY9;
    static int[] mode0PropY8;
    static int[] mode0GroundY4;
    static int[] mode0HazardY6;
    static int[] mode0PropY9;
    static int[] mode0FrontY9;
    static int[] mode0FrontY10;
    static int[] mode0PropY10;
    static int[] mode0DoorY10;
    static int[] mode0CoverY4;
    static int[] mode0DoorY11;
    static int[] mode0CoverY5;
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
                    if (entry.kind == 1)
                        shadowActorIds[entry.actorId] = i;
                    else
                    if (entry.kind == 3)
                        if (entry.actorId == 81) {
                            // Ids 81 and 51 are stored in actorIds slots 15 and 16 rather than at
                            // their own index. shadowActorIds gets no such remapping and is read
                            // at index 81 further down, so it must hold at least 82 entries.
                            actorIds[15] = i;
                        } else
                        if (entry.actorId == 51)
                            actorIds[16] = i;
                        else
                            actorIds[entry.actorId] = i;

                }

                drawDoorAt(anchorPoints[2][0], anchorPoints[2][1], 1, g);
                drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                paintGuards(g, 2);
                paintGuards(g, 8);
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
                for (int i = 0; i < mode0WallX.length; i++)
                    wallTiles[0].draw(g, mode0WallX[i], mode0WallY[i], 0);

                for (int i = 0; i < mode0GroundX.length; i++)
                    groundTiles[0].draw(g, mode0GroundX[i], mode0GroundY[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[3]);
                // Actors are placed on screen by subtracting the camera origin: actor.x 200 with
                // originX 120 gives screenX 80. Tile, marker and door positions in this method are
                // passed as stored, without this subtraction.
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                // The entity whose actorId equals activeIndex is skipped in both passes. A kind 3
                // entry is drawn only while alert is set; the kind 1 entry drawn next does not
                // depend on alert.
                if (actor.drawable != null && actor.actorId != activeIndex && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0FrontX.length; i++)
                    frontTiles[0].draw(g, mode0FrontX[i], mode0FrontY[i], 0);

                drawDoorAt(anchorPoints[7][0], anchorPoints[7][1], 1, g);
                // Door slot arrays run parallel to the position arrays. Each slot both selects the
                // sprite from enemySprites and is compared with doorIndex inside drawDoor. Doors
                // given openSideB open on sequence 0 and close on 2; doors given gameState, with
                // its start value 1, open on 1 and close on 3.
                for (int i = 0; i < mode0DoorX.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots[i]], mode0DoorX[i], mode0DoorY[i], mode0DoorSlots[i], openSideB, 0, g);

                for (int i = 0; i < mode0PropX.length; i++)
                    propTiles[0].draw(g, mode0PropX[i], mode0PropY[i], 0);

                for (int i = 0; i < mode0CoverX.length; i++)
                    coverTiles[0].draw(g, mode0CoverX[i], mode0CoverY[i], 0);

                paintGuards(g, 13);
                actor = (Sprite2) sprites.elementAt(actorIds[2]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 3 && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[2]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 3)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0PropX2.length; i++)
                    propTiles[0].draw(g, mode0PropX2[i], mode0PropY2[i], 0);

                if (exitOpen)
                    if (blinkState)
                        g.drawImage(imageSheet, drawX, hotspotY, 17);
                    else
                        g.drawImage(imageSheet, drawX, hotspotY - 6, 17);
                actor = (Sprite2) sprites.elementAt(actorIds[1]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[1]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0DoorX2.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots2[i]], mode0DoorX2[i], mode0DoorY2[i], mode0DoorSlots2[i], gameState, 3, g);

                for (int i = 0; i < mode0HazardX.length; i++)
                    hazardTiles[0].draw(g, mode0HazardX[i], mode0HazardY[i], 0);

                for (int i = 0; i < mode0DoorX3.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots3[i]], mode0DoorX3[i], mode0DoorY3[i], mode0DoorSlots3[i], gameState, 3, g);

                for (int i = 0; i < mode0HazardX2.length; i++)
                    hazardTiles[0].draw(g, mode0HazardX2[i], mode0HazardY2[i], 0);

                for (int i = 0; i < mode0PropX3.length; i++)
                    propTiles[0].draw(g, mode0PropX3[i], mode0PropY3[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[13]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 14 && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 14)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0FrontX2.length; i++)
                    frontTiles[0].draw(g, mode0FrontX2[i], mode0FrontY2[i], 0);

                drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                for (int i = 0; i < mode0CoverX2.length; i++)
                    coverTiles[0].draw(g, mode0CoverX2[i], mode0CoverY2[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[8]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 3 && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 3)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0PropX4.length; i++)
                    propTiles[0].draw(g, mode0PropX4[i], mode0PropY4[i], 0);

                for (int i = 0; i < mode0DoorX4.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots4[i]], mode0DoorX4[i], mode0DoorY4[i], mode0DoorSlots4[i], gameState, 3, g);

                for (int i = 0; i < mode0GroundX2.length; i++)
                    groundTiles[0].draw(g, mode0GroundX2[i], mode0GroundY2[i], 0);

                for (int i = 0; i < mode0HazardX3.length; i++)
                    hazardTiles[0].draw(g, mode0HazardX3[i], mode0HazardY3[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[7]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 2 && activeIndex != 3 && activeIndex != 8 && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 2 && activeIndex != 3 && activeIndex != 8)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0FrontX3.length; i++)
                    frontTiles[0].draw(g, mode0FrontX3[i], mode0FrontY3[i], 0);

                drawDoorAt(anchorPoints[15][0], anchorPoints[15][1], 1, g);
                for (int i = 0; i < mode0WallX2.length; i++)
                    wallTiles[0].draw(g, mode0WallX2[i], mode0WallY2[i], 0);

                if (activeIndex != 8 && activeIndex != 3)
                    paintGuards(g, 81);
                for (int i = 0; i < mode0EffectX.length; i++)
                    effectTiles[0].draw(g, mode0EffectX[i], mode0EffectY[i], 0);

                for (int i = 0; i < mode0OverlayX.length; i++)
                    overlayTiles[0].draw(g, mode0OverlayX[i], mode0OverlayY[i], 0);

                for (int i = 0; i < mode0PropX5.length; i++)
                    propTiles[0].draw(g, mode0PropX5[i], mode0PropY5[i], 0);

                for (int i = 0; i < mode0FrontX4.length; i++)
                    frontTiles[0].draw(g, mode0FrontX4[i], mode0FrontY4[i], 0);

                for (int i = 0; i < mode0GroundX3.length; i++)
                    groundTiles[0].draw(g, mode0GroundX3[i], mode0GroundY3[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[5]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 1 && activeIndex != 2 && activeIndex != 3 && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 1 && activeIndex != 2 && activeIndex != 3)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0MidX.length; i++)
                    midTiles[0].draw(g, mode0MidX[i], mode0MidY[i], 0);

                for (int i = 0; i < mode0BackX.length; i++)
                    backTiles[0].draw(g, mode0BackX[i], mode0BackY[i], 0);

                for (int i = 0; i < mode0MidX.length; i++)
                    midTiles[0].draw(g, mode0MidX[i], mode0MidY[i], 0);

                if (!blocksKey12)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[12][0], imagePositions[12][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[12][0], imagePositions[12][1] - 6, 17);
                actor = (Sprite2) sprites.elementAt(actorIds[6]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[6]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0BgX.length; i++)
                    bgTiles[0].draw(g, mode0BgX[i], mode0BgY[i], 0);

                for (int i = 0; i < mode0FrontX5.length; i++)
                    frontTiles[0].draw(g, mode0FrontX5[i], mode0FrontY5[i], 0);

                for (int i = 0; i < mode0DoorX5.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots5[i]], mode0DoorX5[i], mode0DoorY5[i], mode0DoorSlots5[i], openSideB, 0, g);

                actor = (Sprite2) sprites.elementAt(actorIds[10]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 8 && activeIndex != 81 && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 8 && activeIndex != 81)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0PropX6.length; i++)
                    propTiles[0].draw(g, mode0PropX6[i], mode0PropY6[i], 0);

                for (int i = 0; i < mode0DoorX6.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots6[i]], mode0DoorX6[i], mode0DoorY6[i], mode0DoorSlots6[i], gameState, 3, g);

                for (int i = 0; i < mode0HazardX4.length; i++)
                    hazardTiles[0].draw(g, mode0HazardX4[i], mode0HazardY4[i], 0);

                // This front layer is skipped entirely while activeIndex is 5, 6 or 7.
                if (activeIndex != 6 && activeIndex != 5 && activeIndex != 7)
                    for (int i = 0; i < mode0FrontX6.length; i++)
                        frontTiles[0].draw(g, mode0FrontX6[i], mode0FrontY6[i], 0);

                for (int i = 0; i < mode0WallX3.length; i++)
                    wallTiles[0].draw(g, mode0WallX3[i], mode0WallY3[i], 0);

                for (int i = 0; i < mode0EffectX2.length; i++)
                    effectTiles[0].draw(g, mode0EffectX2[i], mode0EffectY2[i], 0);

                for (int i = 0; i < mode0FrontX7.length; i++)
                    frontTiles[0].draw(g, mode0FrontX7[i], mode0FrontY7[i], 0);

                for (int i = 0; i < mode0PropX7.length; i++)
                    propTiles[0].draw(g, mode0PropX7[i], mode0PropY7[i], 0);

                for (int i = 0; i < mode0HazardX5.length; i++)
                    hazardTiles[0].draw(g, mode0HazardX5[i], mode0HazardY5[i], 0);

                for (int i = 0; i < mode0DoorX7.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots7[i]], mode0DoorX7[i], mode0DoorY7[i], mode0DoorSlots7[i], gameState, 3, g);

                // actorIds[15] holds the entity whose actorId is 81, so actor.actorId is compared
                // with activeIndex as 81. Its kind 1 partner is looked up directly as
                // shadowActorIds[81].
                actor = (Sprite2) sprites.elementAt(actorIds[15]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 8 && activeIndex != 11 && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 8 && activeIndex != 11)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0FrontX8.length; i++)
                    frontTiles[0].draw(g, mode0FrontX8[i], mode0FrontY8[i], 0);

                for (int i = 0; i < mode0DoorX8.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots8[i]], mode0DoorX8[i], mode0DoorY8[i], mode0DoorSlots8[i], openSideB, 0, g);

                for (int i = 0; i < mode0CoverX3.length; i++)
                    coverTiles[0].draw(g, mode0CoverX3[i], mode0CoverY3[i], 0);

                for (int i = 0; i < mode0PropX8.length; i++)
                    propTiles[0].draw(g, mode0PropX8[i], mode0PropY8[i], 0);

                for (int i = 0; i < mode0DoorX9.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots9[i]], mode0DoorX9[i], mode0DoorY9[i], mode0DoorSlots9[i], gameState, 3, g);

                for (int i = 0; i < mode0GroundX4.length; i++)
                    groundTiles[0].draw(g, mode0GroundX4[i], mode0GroundY4[i], 0);

                for (int i = 0; i < mode0HazardX6.length; i++)
                    hazardTiles[0].draw(g, mode0HazardX6[i], mode0HazardY6[i], 0);

                for (int i = 0; i < mode0PropX9.length; i++)
                    propTiles[0].draw(g, mode0PropX9[i], mode0PropY9[i], 0);

                if (!blocksKey3And8)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[3][0], imagePositions[3][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[3][0], imagePositions[3][1] - 6, 17);
                for (int i = 0; i < mode0BgX.length; i++)
                    bgTiles[0].draw(g, mode0BgX[i], mode0BgY[i], 0);

                for (int i = 0; i < mode0OverlayX2.length; i++)
                    overlayTiles[0].draw(g, mode0OverlayX2[i], mode0OverlayY2[i], 0);

                if (activeIndex != 11 && activeIndex != 81 && activeIndex != 8)
                    paintGuards(g, 10);
                for (int i = 0; i < mode0FrontX9.length; i++)
                    frontTiles[0].draw(g, mode0FrontX9[i], mode0FrontY9[i], 0);

                for (int i = 0; i < mode0PropX10.length; i++)
                    propTiles[0].draw(g, mode0PropX10[i], mode0PropY10[i], 0);

                drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                if (activeIndex != 1 && activeIndex != 1 && activeIndex != 5 && activeIndex != 6)
                    paintGuards(g, 4);
                actor = (Sprite2) sprites.elementAt(actorIds[4]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 1 && activeIndex != 5 && activeIndex != 51 && activeIndex != 2 && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 1 && activeIndex != 5 && activeIndex != 51 && activeIndex != 2)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0DoorX10.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots10[i]], mode0DoorX10[i], mode0DoorY10[i], mode0DoorSlots10[i], openSideB, 0, g);

                for (int i = 0; i < mode0CoverX4.length; i++)
                    coverTiles[0].draw(g, mode0CoverX4[i], mode0CoverY4[i], 0);

                for (int i = 0; i < mode0FrontX10.length; i++)
                    frontTiles[0].draw(g, mode0FrontX10[i], mode0FrontY10[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[9]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 10 && activeIndex != 81 && activeIndex != 4 && activeIndex != 51 && activeIndex != 6 && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 10 && activeIndex != 81 && activeIndex != 4 && activeIndex != 51 && activeIndex != 6)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode0EffectX2.length; i++)
                    effectTiles[0].draw(g, mode0EffectX2[i], mode0EffectY2[i], 0);

                for (int i = 0; i < mode0DoorX11.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots11[i]], mode0DoorX11[i], mode0DoorY11[i], mode0DoorSlots11[i], openSideB, 0, g);

                for (int i = 0; i < mode0CoverX5.length; i++)
                    coverTiles[0].draw(g, mode0CoverX5[i], mode0CoverY5[i], 0);

                // Mode 0 returns here without touching drawBackdrop; only the mode 1 path resets
                // it.
                return;

            case 1:
                // Same indexing as mode 0 but without remapping ids 81 and 51, so in this mode
                // every kind 3 entry is stored at its own actorId.
                for (int i = 0; i < sprites.size(); i++) {
                    Sprite2 entry = (Sprite2) sprites.elementAt(i);
                    if (entry.kind == 1)
                        shadowActorIds[entry.actorId] = i;
                    else
                    if (entry.kind == 3)
                        actorIds[entry.actorId] = i;
                }

                actor = (Sprite2) sprites.elementAt(actorIds[1]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                // && binds tighter than ||, so this reads !drawBackdrop || (activeIndex != 1 &&
                // activeIndex != 2). While drawBackdrop is true, active ids 1 and 2 hide this
                // actor; clearing it lifts that exclusion.
                if (actor.drawable != null && actor.actorId != activeIndex && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(actorIds[2]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[1]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[2]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX[i], mode1EnemyY[i], 0);

                drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 0, g);
                paintGuards(g, 5);
                for (int i = 0; i < mode1ItemX.length; i++)
                    itemTiles[0].draw(g, mode1ItemX[i], mode1ItemY[i], 0);

                paintGuards(g, 7);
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
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX2.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX2[i], mode1EnemyY2[i], 0);

                paintGuards(g, 6);
                drawIndicators(g, 6);
                for (int i = 0; i < mode1ItemX2.length; i++)
                    itemTiles[0].draw(g, mode1ItemX2[i], mode1ItemY2[i], 0);

                drawIndicators(g, 10);
                actor = (Sprite2) sprites.elementAt(actorIds[10]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                // Unlike most actors, this one and actor 6 below are drawn only while activeIndex
                // is exactly 5.
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex == 5 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && activeIndex == 5)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1DoorX3.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots3[i]], mode1DoorX3[i], mode1DoorY3[i], mode1DoorSlots3[i], gameState, 0, g);

                actor = (Sprite2) sprites.elementAt(actorIds[6]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex == 5 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[6]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && activeIndex == 5)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX3.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX3[i], mode1EnemyY3[i], 0);

                if (!blocksKey3And8)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1] - 6, 17);
                // Actor 7 in this mode is drawn only while activeIndex is exactly 6.
                actor = (Sprite2) sprites.elementAt(actorIds[7]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex == 6 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex == 6 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX4.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX4[i], mode1EnemyY4[i], 0);

                drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                for (int i = 0; i < mode1DoorX4.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots4[i]], mode1DoorX4[i], mode1DoorY4[i], mode1DoorSlots4[i], gameState, 0, g);

                actor = (Sprite2) sprites.elementAt(actorIds[8]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 6 && activeIndex != 7 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 6 && activeIndex != 7 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1ItemX3.length; i++)
                    itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);

                drawIndicators(g, 9);
                drawIndicators(g, 16);
                for (int i = 0; i < mode1DoorX5.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots5[i]], mode1DoorX5[i], mode1DoorY5[i], mode1DoorSlots5[i], gameState, 0, g);

                drawIndicators(g, 9);
                actor = (Sprite2) sprites.elementAt(actorIds[9]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 6 && activeIndex != 7 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 6 && activeIndex != 7 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && activeIndex != 8)
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1DoorX6.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots6[i]], mode1DoorX6[i], mode1DoorY6[i], mode1DoorSlots6[i], openSideB, 0, g);

                for (int i = 0; i < mode1ItemX4.length; i++)
                    itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);

                drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                paintGuards(g, 11);
                actor = (Sprite2) sprites.elementAt(actorIds[11]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 6 && activeIndex != 7 && activeIndex != 8 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && activeIndex != 9 && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[11]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 6 && activeIndex != 7 && activeIndex != 8 && activeIndex != 9 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1ItemX5.length; i++)
                    itemTiles[0].draw(g, mode1ItemX5[i], mode1ItemY5[i], 0);

                for (int i = 0; i < mode1DoorX7.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots7[i]], mode1DoorX7[i], mode1DoorY7[i], mode1DoorSlots7[i], openSideB, 0, g);

                for (int i = 0; i < mode1CoverX.length; i++)
                    coverTiles[0].draw(g, mode1CoverX[i], mode1CoverY[i], 0);

                actor = (Sprite2) sprites.elementAt(actorIds[12]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 10 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[12]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 10 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1ItemX6.length; i++)
                    itemTiles[0].draw(g, mode1ItemX6[i], mode1ItemY6[i], 0);

                drawDoorAt(anchorPoints[13][0], anchorPoints[13][1], 1, g);
                paintGuards(g, 13);
                if (!blocksKey9)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[9][0], imagePositions[9][1], 17);
                    else
                        g.drawImage(imageSheet, imagePositions[9][0], imagePositions[9][1] - 6, 17);
                actor = (Sprite2) sprites.elementAt(actorIds[13]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 10 && activeIndex != 12 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 10 && activeIndex != 12 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1DoorX8.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots8[i]], mode1DoorX8[i], mode1DoorY8[i], mode1DoorSlots8[i], openSideB, 0, g);

                for (int i = 0; i < mode1EnemyX5.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX5[i], mode1EnemyY5[i], 0);

                // Only the kind 1 entry for id 15 is drawn in this mode; no kind 3 entry for id 15
                // is read here.
                actor = (Sprite2) sprites.elementAt(shadowActorIds[15]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 12 && activeIndex != 13 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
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
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 11 && activeIndex != 13 && activeIndex != 15 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[14]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 11 && activeIndex != 13 && activeIndex != 15 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1ItemX8.length; i++)
                    itemTiles[0].draw(g, mode1ItemX8[i], mode1ItemY8[i], 0);

                drawDoorAt(anchorPoints[3][0], anchorPoints[3][1], 1, g);
                drawIndicators(g, 3);
                for (int i = 0; i < mode1EnemyX7.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);

                drawIndicators(g, 4);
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
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 12 && activeIndex != 13 && activeIndex != 14 && activeIndex != 15 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                actor = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                screenX = actor.x - camera.originX();
                screenY = actor.y - camera.originY();
                if (actor.drawable != null && actor.actorId != activeIndex && activeIndex != 7 && activeIndex != 8 && activeIndex != 9 && activeIndex != 11 && activeIndex != 14 && (!drawBackdrop || activeIndex != 1 && activeIndex != 2))
                    actor.drawable.draw(g, screenX, screenY, 0);
                // drawBackdrop is reset on every mode 1 paint, so clearing it elsewhere lasts a
                // single frame unless it is cleared again before the next paint.
                drawBackdrop = true;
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
            if (sprite.sequence() == sequence) {
                sprite.animate(inputCode);
            } else {
                // This mirrors the frame index so the switched-to sequence resumes at the matching
                // position. With frameCount 8 and frame 2, reversedFrame is 7 - 2 = 5. Here setX
                // receives a sequence number and setY a frame index.
                int reversedFrame = (sprite.frameCount() - 1) - sprite.frame();
                sprite.setX(sequence);
                sprite.setY(reversedFrame);
            }
        } else
        if (sprite.frame() > 0 && sprite.frame() < sprite.frameCount() - 1 && sprite.sequence() == sequence) {
            int reversedFrame = (sprite.frameCount() - 1) - sprite.frame();
            sprite.setX(sequence + 2);
            sprite.setY(reversedFrame);
            log("door Closed");
            // A door that starts closing sets doorState back to 0 and sets allowAll again.
            doorState = 0;
            allowAll = true;
        } else
        if (sprite.frame() == sprite.frameCount() - 1 && sprite.sequence() == sequence) {
            sprite.setX(sequence + 2);
            jumpRequested = false;
            doorClosedFlag = true;
            log("door Closed");
            doorState = 0;
            allowAll = true;
        } else
        if (sprite.frame() < sprite.frameCount() - 1 && sprite.sequence() == sequence + 2)
            sprite.animate(inputCode);
        else
        if (sprite.frame() == sprite.frameCount() - 1 && sprite.sequence() == sequence + 2)
            sprite.setX(sequence);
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
            doorLeft.animate(inputCode);
            doorRight.animate(inputCode);
        }
        if (side == 0) {
            doorLeft.draw(g, x, y, 0);
            return;
        }
        if (side == 1)
            doorRight.draw(g, x, y, 0);
    }
}
