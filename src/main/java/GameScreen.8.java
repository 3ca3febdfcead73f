import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * GameScreen keeps the per-area tile position tables and draws the layers for the current area. In
 * every branch of render, call order is depth order: under MIDP Graphics each later draw paints
 * over the pixels of earlier ones. Moving a loop or a sprite draw up or down changes what covers
 * what, even though nothing else about the frame changes. Most of the state read here is static,
 * so it is shared by every instance of the class.
 */
public class GameScreen extends BaseCanvas implements Drawable {

    /**
     * This value selects which of the two layer sets render draws: 0 or 1. It is static, so one
     * assignment switches every instance.
     */
    public static int mode = 0;
    /**
     * render uses only element 0 of each of these Clip arrays. Each array must therefore hold a
     * non-null Clip at index 0 before a frame is drawn, even if the matching position tables are
     * empty at that moment.
     */
    Clip[] pillarTiles;
    Clip[] backTiles;
    Clip[] midTiles;
    Clip[] overlayTiles;
    Clip[] effectTiles;
    Clip[] frontTiles;
    Clip[] propTiles;
    Clip[] groundTiles;
    Clip[] signTiles;
    Clip[] hazardTiles;
    Clip[] coverTiles;
    Clip[] bgTiles;
    Clip[] floorTiles;
    Clip[] wallTiles;
    Clip[] grassTiles;
    Clip[] shadowTiles;
    Image imageSheet;
    /**
     * The door loops index this array with values taken from the doorIds arrays, so its length
     * must cover the largest id stored in any of them.
     */
    public Sprite[] enemySprites;
    /**
     * openSideA and openSideB are read at the moment each drawDoor call is made. Because they are
     * static, a change applies to every door group in both modes from the next frame on. They
     * start at 1 and 0.
     */
    public static int openSideA = 1;
    public static int openSideB = 0;
    /**
     * initialDraw starts true. In mode 1, render sets it to false in areas 1 and 2, and nothing in
     * render sets it back. Once cleared, it stays false until other code resets it.
     */
    static boolean initialDraw = true;
    /**
     * These arrays map slot numbers to indices in sprites. Within render, actorIds is read at
     * slots up to 15, so it needs at least 16 entries. shadowActorIds is read at slot 81 as well
     * as 1 to 15, so it needs at least 82 entries. Every stored value must be a valid index into
     * sprites.
     */
    public int[] shadowActorIds;
    public int[] actorIds;
    /**
     * markerHidden has the inverse sense of exitOpen. The marker is drawn while markerHidden is
     * false, whereas the exit image is drawn while exitOpen is true.
     */
    boolean markerHidden;
    /**
     * When blinkState is true, the exit image and the marker image are drawn at their base y; when
     * it is false, they are drawn 6 pixels higher. Toggling it between frames makes them bob.
     * Because it is static, every instance blinks in step.
     */
    static boolean blinkState;
    /**
     * The exit image is drawn only while this is true: in mode 0 within areas 2 and 3, and in mode
     * 1 at the very end for every area.
     */
    boolean exitOpen;
    /**
     * activeIndex selects the case in both modes. It is also compared with each neighbour sprite's
     * areaIndex to decide whether that sprite is drawn at a given depth.
     */
    int activeIndex;
    boolean locked;
    /**
     * showActors gates only the first actor and shadow pair at the top of an area's case. Every
     * later pair in the same case is drawn whether or not it is set.
     */
    boolean showActors;
    /**
     * alert gates every actor image in render, but never a shadow. With alert false, shadows still
     * appear wherever their animation is non-null.
     */
    boolean alert;
    /**
     * Every element render reads from sprites must be a Sprite2, or the cast throws
     * ClassCastException. An index at or beyond size() makes elementAt throw
     * ArrayIndexOutOfBoundsException. A sprite whose animation is null is skipped silently rather
     * than failing.
     */
    public Vector sprites;
    /**
     * The camera offset is subtracted from sprite positions only. Tiles, doors, the exit image and
     * the marker are drawn at their stored positions.
     */
    Camera camera;
    /**
     * Each xxxXn array pairs index for index with the xxxYn array that has the same prefix and
     * number, whatever order they are declared in. Every loop is bounded only by the X array's
     * length, so the Y array must be at least as long. A shorter Y array throws
     * ArrayIndexOutOfBoundsException partway through a layer. An empty pair simply draws nothing.
     * All of these arrays must be non-null before render runs, because .length is read on them
     * unconditionally.
     */
    static int[] frontX1;
    static int[] doorX1;
    static int[] propX1;
    static int[] coverX1;
    static int[] propX2;
    static int[] doorX2;
    static int[] hazardX1;
    static int[] doorX3;
    static int[] hazardX2;
    static int[] propX3;
    static int[] frontX2;
    static int[] coverX2;
    static int[] frontX3;
    static int[] propX4;
    static int[] doorX4;
    static int[] groundX1;
    static int[] hazardX3;
    static int[] effectX1;
    static int[] signX1;
    static int[] overlayX1;
    static int[] frontX4;
    static int[] propX5;
    static int[] groundX2;
    static int[] midX;
    static int[] backX;
    static int[] pillarX;
    static int[] frontX5;
    static int[] doorX5;
    static int[] overlayX2;
    static int[] propX6;
    static int[] doorX6;
    static int[] hazardX4;
    static int[] frontX6;
    static int[] signX2;
    static int[] effectX2;
    static int[] frontX7;
    static int[] propX7;
    static int[] hazardX5;
    static int[] doorX7;
    static int[] propX8;
    static int[] doorX8;
    static int[] coverX3;
    static int[] frontX8;
    static int[] doorX9;
    static int[] propX9;
    static int[] groundX3;
    static int[] hazardX6;
    static int[] frontX9;
    static int[] frontX10;
    static int[] propX10;
    static int[] doorX10;
    static int[] coverX4;
    static int[] doorX11;
    static int[] coverX5;
    static int[] frontX11;
    static int[] propX11;
    static int[] frontY1;
    static int[] doorY1;
    static int[] propY1;
    static int[] coverY1;
    static int[] propY2;
    static int[] doorY2;
    static int[] hazardY1;
    static int[] doorY3;
    static int[] hazardY2;
    static int[] propY3;
    static int[] frontY2;
    static int[] coverY2;
    static int[] propY4;
    static int[] doorY4;
    static int[] groundY1;
    static int[] hazardY3;
    static int[] frontY3;
    static int[] signY1;
    static int[] effectY1;
    static int[] overlayY1;
    static int[] frontY4;
    static int[] propY5;
    static int[] groundY2;
    static int[] midY;
    static int[] backY;
    static int[] pillarY;
    static int[] frontY5;
    static int[] doorY5;
    static int[] overlayY2;
    static int[] propY6;
    static int[] doorY6;
    static int[] hazardY4;
    static int[] frontY6;
    static int[] signY2;
    static int[] effectY2;
    static int[] frontY7;
    static int[] propY7;
    static int[] hazardY5;
    static int[] doorY7;
    static int[] doorY8;
    static int[] coverY3;
    static int[] frontY8;
    static int[] doorY9;
    static int[] propY9;
    static int[] groundY3;
    static int[] hazardY6;
    static int[] propY8;
    static int[] frontY9;
    static int[] frontY10;
    static int[] propY10;
    static int[] doorY10;
    static int[] coverY4;
    static int[] doorY11;
    static int[] coverY5;
    static int[] frontY11;
    static int[] propY11;
    /**
     * render reads rows 3, 4, 5, 7, 8, 11, 13, 14 and 15 of anchorPoints. Each of those rows needs
     * at least two entries, x at [0] and y at [1].
     */
    static int[][] anchorPoints;
    /**
     * This array is allocated as 25 rows of two ints, all zero until filled. render reads only row
     * 8 and draws the marker there without a camera offset.
     */
    static int[][] markerPoints = new int[25][2];
    /**
     * Each doorIdsN array pairs with doorXN and doorYN of the same number and must be at least as
     * long as doorXN. Each entry is used twice in one call: as an index into enemySprites and
     * again as the id argument to drawDoor. Every value must therefore be in range for
     * enemySprites.
     */
    static int[] doorIds3;
    static int[] doorIds1;
    static int[] doorIds4;
    static int[] doorIds5;
    static int[] doorIds6;
    static int[] doorIds2;
    static int[] doorIds10;
    static int[] doorIds11;
    static int[] doorIds7;
    static int[] doorIds8;
    static int[] doorIds9;
    static int[] doorIds12;
    static int[] doorIds13;
    static int[] doorIds14;
    static int[] doorIds15;
    static int[] doorIds16;
    static int[] doorIds17;
    static int[] doorIds18;
    static int[] doorIds19;
    static int[] doorIds20;
    static int[] doorIds21;
    static int[] floorX1;
    static int[] wallX1;
    static int[] doorX12;
    static int[] floorX2;
    static int[] floorX3;
    static int[] doorX13;
    static int[] wallX2;
    static int[] doorX14;
    static int[] doorX15;
    static int[] wallX3;
    static int[] wallX4;
    static int[] doorX16;
    static int[] coverX6;
    static int[] wallX5;
    static int[] doorX17;
    static int[] floorX4;
    static int[] floorX5;
    static int[] wallX6;
    static int[] doorX18;
    static int[] wallX7;
    static int[] floorX6;
    static int[] doorX19;
    static int[] doorX20;
    static int[] wallX8;
    static int[] floorX7;
    static int[] bgX;
    static int[] grassX;
    static int[] shadowX;
    static int[] doorX21;
    static int[] floorY1;
    static int[] wallY1;
    static int[] doorY12;
    static int[] floorY2;
    static int[] floorY3;
    static int[] doorY13;
    static int[] wallY2;
    static int[] doorY14;
    static int[] doorY15;
    static int[] wallY3;
    static int[] wallY4;
    static int[] doorY16;
    static int[] coverY6;
    static int[] wallY5;
    static int[] doorY17;
    static int[] floorY4;
    static int[] floorY5;
    static int[] wallY6;
    static int[] doorY18;
    static int[] wallY7;
    static int[] floorY6;
    static int[] doorY19;
    static int[] doorY20;
    static int[] wallY8;
    static int[] floorY7;
    /**
     * drawX is the horizontal centre of the exit image, not its left edge, because every drawImage
     * call that uses it passes anchor 17.
     */
    int drawX;

    // Draws the tiles, doors and actors that sit in front of the current area, per mode.
    public void render(Graphics g) {
        // Mode 0 always returns once its shared tail has run, and mode 1 ends with break. No code
        // runs after this switch, and any mode value other than 0 or 1 draws nothing at all.
        switch (mode) {
            case 0:
                switch (activeIndex) {
                    // Area 1 in mode 0 draws its own actor pair, then its front and cover tiles,
                    // then slot 5's pair, then its props and doors, and finally slot 4's pair on
                    // top. A neighbour pair drawn later covers the tiles drawn before it.
                    case 1: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        // In this pattern the actor is drawn only when its animation is non-null
                        // and alert is set. Its shadow needs only a non-null animation and ignores
                        // alert. The screen position is the world position minus the camera
                        // offset: a sprite at x 200 with offsetX 120 draws at x 80, and one at x
                        // 100 with offsetX 120 draws at x -20, partly or fully off the left edge.
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[1]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[1]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        // Tile positions are passed to draw exactly as stored, with no camera
                        // offset subtracted, unlike the sprite positions above. Whatever space
                        // these tables hold, they do not follow camera.getOffsetX/Y in this
                        // method.
                        for (int i = 0; i < frontX9.length; i++) {
                            frontTiles[0].draw(g, frontX9[i], frontY9[i], 0);
                        }
                        for (int i = 0; i < coverX4.length; i++) {
                            coverTiles[0].draw(g, coverX4[i], coverY4[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        // A neighbouring area's actor is drawn at this depth only while its
                        // areaIndex differs from activeIndex. Once that sprite's areaIndex equals
                        // the area being shown, it is skipped here. Its shadow below uses the same
                        // test, so the pair appears or vanishes together apart from the alert
                        // condition.
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX10.length; i++) {
                            propTiles[0].draw(g, propX10[i], propY10[i], 0);
                        }
                        // drawDoorAt runs first and paintGuards follows, so whatever paintGuards
                        // draws lands over that door. Wherever row 4 appears in mode 0, the pair
                        // is followed by paintGuards with 4, which keeps the door, guards, actor
                        // and shadow stacked the same way in each of those areas.
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        paintGuards(g, 4);
                        // The same doorIds10 entry both picks the sprite from enemySprites and is
                        // passed on as the id argument. Keep the two uses reading the same index.
                        for (int i = 0; i < doorX10.length; i++) {
                            drawDoor(enemySprites[doorIds10[i]], doorX10[i], doorY10[i], doorIds10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < effectX2.length; i++) {
                            effectTiles[0].draw(g, effectX2[i], effectY2[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 2 in mode 0 starts with its own pair. It then draws its props, the
                    // blinking exit image, hazards, the doorX2 and doorX5 groups and the overlay
                    // tiles, then the pairs for slots 7, 5 and 4 among their areas' tiles. Because
                    // the exit image is drawn this early, every later hazard, door and tile loop
                    // can cover it.
                    case 2: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[2]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[2]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < propX2.length; i++) {
                            propTiles[0].draw(g, propX2[i], propY2[i], 0);
                        }
                        // The anchor 17 is Graphics.HCENTER | Graphics.TOP, so drawX is the
                        // image's horizontal centre and the y value is its top edge. With hotspotY
                        // at 100, the top sits at 100 when blinkState is true and at 94 when it is
                        // false. No camera offset is applied, so drawX and hotspotY are used as
                        // given.
                        if (exitOpen) {
                            if (blinkState) {
                                g.drawImage(imageSheet, drawX, hotspotY, 17);
                            } else {
                                g.drawImage(imageSheet, drawX, hotspotY - 6, 17);
                            }
                        }
                        for (int i = 0; i < hazardX1.length; i++) {
                            hazardTiles[0].draw(g, hazardX1[i], hazardY1[i], 0);
                        }
                        for (int i = 0; i < doorX2.length; i++) {
                            drawDoor(enemySprites[doorIds2[i]], doorX2[i], doorY2[i], doorIds2[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < frontX2.length; i++) {
                            frontTiles[0].draw(g, frontX2[i], frontY2[i], 0);
                        }
                        drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                        for (int i = 0; i < coverX2.length; i++) {
                            coverTiles[0].draw(g, coverX2[i], coverY2[i], 0);
                        }
                        for (int i = 0; i < doorX5.length; i++) {
                            drawDoor(enemySprites[doorIds5[i]], doorX5[i], doorY5[i], doorIds5[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < overlayX1.length; i++) {
                            overlayTiles[0].draw(g, overlayX1[i], overlayY1[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX3.length; i++) {
                            propTiles[0].draw(g, propX3[i], propY3[i], 0);
                        }
                        for (int i = 0; i < propX5.length; i++) {
                            propTiles[0].draw(g, propX5[i], propY5[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < frontX9.length; i++) {
                            frontTiles[0].draw(g, frontX9[i], frontY9[i], 0);
                        }
                        for (int i = 0; i < coverX4.length; i++) {
                            coverTiles[0].draw(g, coverX4[i], coverY4[i], 0);
                        }
                        for (int i = 0; i < doorX10.length; i++) {
                            drawDoor(enemySprites[doorIds10[i]], doorX10[i], doorY10[i], doorIds10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < effectX2.length; i++) {
                            effectTiles[0].draw(g, effectX2[i], effectY2[i], 0);
                        }
                        for (int i = 0; i < propX10.length; i++) {
                            propTiles[0].draw(g, propX10[i], propY10[i], 0);
                        }
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        paintGuards(g, 4);
                        sprite = (Sprite2) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < frontX5.length; i++) {
                            frontTiles[0].draw(g, frontX5[i], frontY5[i], 0);
                        }
                        for (int i = 0; i < propX6.length; i++) {
                            propTiles[0].draw(g, propX6[i], propY6[i], 0);
                        }
                        break;
                    }
                    // Area 3 in mode 0 has the deepest stack. After its own pair come the pairs
                    // for slots 8, 5, 2 and 7, each placed among the tiles of the area it borders.
                    // The back, mid and frontX4 tiles at the end therefore cover everything drawn
                    // before them in this case.
                    case 3: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[3]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < propX1.length; i++) {
                            propTiles[0].draw(g, propX1[i], propY1[i], 0);
                        }
                        for (int i = 0; i < hazardX2.length; i++) {
                            hazardTiles[0].draw(g, hazardX2[i], hazardY2[i], 0);
                        }
                        for (int i = 0; i < doorX3.length; i++) {
                            drawDoor(enemySprites[doorIds3[i]], doorX3[i], doorY3[i], doorIds3[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < propX2.length; i++) {
                            propTiles[0].draw(g, propX2[i], propY2[i], 0);
                        }
                        // The exit image here is drawn after props and before the frontX1 tiles
                        // and the doors. Those later layers can therefore cover it in area 3,
                        // unlike in mode 1, where it is drawn last.
                        if (exitOpen) {
                            if (blinkState) {
                                g.drawImage(imageSheet, drawX, hotspotY, 17);
                            } else {
                                g.drawImage(imageSheet, drawX, hotspotY - 6, 17);
                            }
                        }
                        for (int i = 0; i < frontX1.length; i++) {
                            frontTiles[0].draw(g, frontX1[i], frontY1[i], 0);
                        }
                        drawDoorAt(anchorPoints[7][0], anchorPoints[7][1], 1, g);
                        for (int i = 0; i < coverX1.length; i++) {
                            coverTiles[0].draw(g, coverX1[i], coverY1[i], 0);
                        }
                        for (int i = 0; i < doorX1.length; i++) {
                            drawDoor(enemySprites[doorIds1[i]], doorX1[i], doorY1[i], doorIds1[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < frontX2.length; i++) {
                            frontTiles[0].draw(g, frontX2[i], frontY2[i], 0);
                        }
                        drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                        sprite = (Sprite2) sprites.elementAt(actorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX3.length; i++) {
                            propTiles[0].draw(g, propX3[i], propY3[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[2]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[2]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < overlayX1.length; i++) {
                            overlayTiles[0].draw(g, overlayX1[i], overlayY1[i], 0);
                        }
                        for (int i = 0; i < propX4.length; i++) {
                            propTiles[0].draw(g, propX4[i], propY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[15][0], anchorPoints[15][1], 1, g);
                        for (int i = 0; i < doorX4.length; i++) {
                            drawDoor(enemySprites[doorIds4[i]], doorX4[i], doorY4[i], doorIds4[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < groundX1.length; i++) {
                            groundTiles[0].draw(g, groundX1[i], groundY1[i], 0);
                        }
                        for (int i = 0; i < hazardX3.length; i++) {
                            hazardTiles[0].draw(g, hazardX3[i], hazardY3[i], 0);
                        }
                        for (int i = 0; i < effectX1.length; i++) {
                            effectTiles[0].draw(g, effectX1[i], effectY1[i], 0);
                        }
                        for (int i = 0; i < frontX3.length; i++) {
                            frontTiles[0].draw(g, frontX3[i], frontY3[i], 0);
                        }
                        drawDoorAt(anchorPoints[15][0], anchorPoints[15][1], 1, g);
                        // paintGuards is called with 81 here, after the second row 15 door draw
                        // and before slot 7's pair. Whatever it draws covers that door and lies
                        // under slot 7's actor.
                        paintGuards(g, 81);
                        sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX5.length; i++) {
                            propTiles[0].draw(g, propX5[i], propY5[i], 0);
                        }
                        for (int i = 0; i < groundX2.length; i++) {
                            groundTiles[0].draw(g, groundX2[i], groundY2[i], 0);
                        }
                        for (int i = 0; i < frontX5.length; i++) {
                            frontTiles[0].draw(g, frontX5[i], frontY5[i], 0);
                        }
                        for (int i = 0; i < backX.length; i++) {
                            backTiles[0].draw(g, backX[i], backY[i], 0);
                        }
                        for (int i = 0; i < midX.length; i++) {
                            midTiles[0].draw(g, midX[i], midY[i], 0);
                        }
                        for (int i = 0; i < frontX4.length; i++) {
                            frontTiles[0].draw(g, frontX4[i], frontY4[i], 0);
                        }
                        break;
                    }
                    // Area 4 in mode 0 draws the slot 9 pair without comparing areaIndex with
                    // activeIndex. That actor therefore appears whenever its animation is set and
                    // alert is true, even when its areaIndex is 4.
                    case 4: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[4]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < frontX10.length; i++) {
                            frontTiles[0].draw(g, frontX10[i], frontY10[i], 0);
                        }
                        for (int i = 0; i < coverX5.length; i++) {
                            coverTiles[0].draw(g, coverX5[i], coverY5[i], 0);
                        }
                        for (int i = 0; i < doorX11.length; i++) {
                            drawDoor(enemySprites[doorIds11[i]], doorX11[i], doorY11[i], doorIds11[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 5 in mode 0 draws its own pair, its front, prop and hazard tiles and
                    // the doorX6 group. It then draws slot 4's pair beside row 4's door and slot
                    // 9's pair last. Both neighbour pairs carry the areaIndex check.
                    case 5: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[5]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < frontX5.length; i++) {
                            frontTiles[0].draw(g, frontX5[i], frontY5[i], 0);
                        }
                        for (int i = 0; i < propX6.length; i++) {
                            propTiles[0].draw(g, propX6[i], propY6[i], 0);
                        }
                        for (int i = 0; i < hazardX4.length; i++) {
                            hazardTiles[0].draw(g, hazardX4[i], hazardY4[i], 0);
                        }
                        for (int i = 0; i < doorX6.length; i++) {
                            drawDoor(enemySprites[doorIds6[i]], doorX6[i], doorY6[i], doorIds6[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < propX10.length; i++) {
                            propTiles[0].draw(g, propX10[i], propY10[i], 0);
                        }
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        paintGuards(g, 4);
                        sprite = (Sprite2) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < frontX6.length; i++) {
                            frontTiles[0].draw(g, frontX6[i], frontY6[i], 0);
                        }
                        for (int i = 0; i < signX2.length; i++) {
                            signTiles[0].draw(g, signX2[i], signY2[i], 0);
                        }
                        for (int i = 0; i < frontX10.length; i++) {
                            frontTiles[0].draw(g, frontX10[i], frontY10[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 6 in mode 0 has no showActors block and starts straight with tiles.
                    // Neighbour actors are the only sprites drawn, and each is filtered by
                    // areaIndex.
                    case 6: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < propX6.length; i++) {
                            propTiles[0].draw(g, propX6[i], propY6[i], 0);
                        }
                        for (int i = 0; i < hazardX4.length; i++) {
                            hazardTiles[0].draw(g, hazardX4[i], hazardY4[i], 0);
                        }
                        for (int i = 0; i < doorX6.length; i++) {
                            drawDoor(enemySprites[doorIds6[i]], doorX6[i], doorY6[i], doorIds6[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < frontX4.length; i++) {
                            frontTiles[0].draw(g, frontX4[i], frontY4[i], 0);
                        }
                        // Here slot 15's actor is paired with shadowActorIds[81], not [15]. The
                        // same pairing is used in mode 0 areas 7, 8, 11 and 81, so both slots must
                        // be valid whenever any of those areas is drawn.
                        sprite = (Sprite2) sprites.elementAt(actorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX8.length; i++) {
                            propTiles[0].draw(g, propX8[i], propY8[i], 0);
                        }
                        for (int i = 0; i < propX10.length; i++) {
                            propTiles[0].draw(g, propX10[i], propY10[i], 0);
                        }
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        for (int i = 0; i < frontX6.length; i++) {
                            frontTiles[0].draw(g, frontX6[i], frontY6[i], 0);
                        }
                        for (int i = 0; i < signX2.length; i++) {
                            signTiles[0].draw(g, signX2[i], signY2[i], 0);
                        }
                        for (int i = 0; i < frontX10.length; i++) {
                            frontTiles[0].draw(g, frontX10[i], frontY10[i], 0);
                        }
                        for (int i = 0; i < pillarX.length; i++) {
                            pillarTiles[0].draw(g, pillarX[i], pillarY[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // In area 7 of mode 0, only the opening pair is tied to showActors. Further
                    // down, slot 81's shadow is drawn on its own, without an actor draw beside it.
                    case 7: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < frontX3.length; i++) {
                            frontTiles[0].draw(g, frontX3[i], frontY3[i], 0);
                        }
                        for (int i = 0; i < signX1.length; i++) {
                            signTiles[0].draw(g, signX1[i], signY1[i], 0);
                        }
                        paintGuards(g, 81);
                        for (int i = 0; i < propX5.length; i++) {
                            propTiles[0].draw(g, propX5[i], propY5[i], 0);
                        }
                        for (int i = 0; i < groundX2.length; i++) {
                            groundTiles[0].draw(g, groundX2[i], groundY2[i], 0);
                        }
                        for (int i = 0; i < frontX5.length; i++) {
                            frontTiles[0].draw(g, frontX5[i], frontY5[i], 0);
                        }
                        for (int i = 0; i < midX.length; i++) {
                            midTiles[0].draw(g, midX[i], midY[i], 0);
                        }
                        for (int i = 0; i < propX6.length; i++) {
                            propTiles[0].draw(g, propX6[i], propY6[i], 0);
                        }
                        for (int i = 0; i < hazardX4.length; i++) {
                            hazardTiles[0].draw(g, hazardX4[i], hazardY4[i], 0);
                        }
                        for (int i = 0; i < frontX4.length; i++) {
                            frontTiles[0].draw(g, frontX4[i], frontY4[i], 0);
                        }
                        // This draws only the shadow from slot 81, filtered by areaIndex. No actor
                        // image is drawn at this depth.
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX8.length; i++) {
                            propTiles[0].draw(g, propX8[i], propY8[i], 0);
                        }
                        for (int i = 0; i < pillarX.length; i++) {
                            pillarTiles[0].draw(g, pillarX[i], pillarY[i], 0);
                        }
                        for (int i = 0; i < frontX6.length; i++) {
                            frontTiles[0].draw(g, frontX6[i], frontY6[i], 0);
                        }
                        for (int i = 0; i < signX2.length; i++) {
                            signTiles[0].draw(g, signX2[i], signY2[i], 0);
                        }
                        break;
                    }
                    // Area 8 in mode 0 stacks its own pair and then the pairs for slots 7, 15 with
                    // shadow 81, and 10. Each neighbour pair sits just above the tiles and doors
                    // of the area it borders, and the propX9 tiles are drawn last.
                    case 8: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < propX4.length; i++) {
                            propTiles[0].draw(g, propX4[i], propY4[i], 0);
                        }
                        for (int i = 0; i < hazardX3.length; i++) {
                            hazardTiles[0].draw(g, hazardX3[i], hazardY3[i], 0);
                        }
                        for (int i = 0; i < doorX4.length; i++) {
                            drawDoor(enemySprites[doorIds4[i]], doorX4[i], doorY4[i], doorIds4[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < groundX1.length; i++) {
                            groundTiles[0].draw(g, groundX1[i], groundY1[i], 0);
                        }
                        for (int i = 0; i < effectX1.length; i++) {
                            effectTiles[0].draw(g, effectX1[i], effectY1[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX5.length; i++) {
                            propTiles[0].draw(g, propX5[i], propY5[i], 0);
                        }
                        for (int i = 0; i < frontX3.length; i++) {
                            frontTiles[0].draw(g, frontX3[i], frontY3[i], 0);
                        }
                        for (int i = 0; i < signX1.length; i++) {
                            signTiles[0].draw(g, signX1[i], signY1[i], 0);
                        }
                        drawDoorAt(anchorPoints[15][0], anchorPoints[15][1], 1, g);
                        paintGuards(g, 81);
                        for (int i = 0; i < frontX4.length; i++) {
                            frontTiles[0].draw(g, frontX4[i], frontY4[i], 0);
                        }
                        for (int i = 0; i < frontX7.length; i++) {
                            frontTiles[0].draw(g, frontX7[i], frontY7[i], 0);
                        }
                        for (int i = 0; i < propX7.length; i++) {
                            propTiles[0].draw(g, propX7[i], propY7[i], 0);
                        }
                        for (int i = 0; i < doorX7.length; i++) {
                            drawDoor(enemySprites[doorIds7[i]], doorX7[i], doorY7[i], doorIds7[i], openSideA, 3, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX8.length; i++) {
                            propTiles[0].draw(g, propX8[i], propY8[i], 0);
                        }
                        for (int i = 0; i < pillarX.length; i++) {
                            pillarTiles[0].draw(g, pillarX[i], pillarY[i], 0);
                        }
                        for (int i = 0; i < overlayX2.length; i++) {
                            overlayTiles[0].draw(g, overlayX2[i], overlayY2[i], 0);
                        }
                        // paintGuards with 10 runs just before slot 10's pair, so that actor and
                        // shadow cover whatever it draws.
                        paintGuards(g, 10);
                        sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX9.length; i++) {
                            propTiles[0].draw(g, propX9[i], propY9[i], 0);
                        }
                        break;
                    }
                    // Area 9 in mode 0 draws only its own pair, gated by showActors. Everything
                    // else on screen for this area comes from the shared tail.
                    case 9:
                        if (showActors) {
                            Sprite2 sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        break;
                    // Area 10 in mode 0 draws the slot 9 pair without an areaIndex check. That
                    // actor draws whenever alert is set and its animation exists, wherever it
                    // stands.
                    case 10: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < propX9.length; i++) {
                            propTiles[0].draw(g, propX9[i], propY9[i], 0);
                        }
                        for (int i = 0; i < hazardX6.length; i++) {
                            hazardTiles[0].draw(g, hazardX6[i], hazardY6[i], 0);
                        }
                        for (int i = 0; i < doorX9.length; i++) {
                            drawDoor(enemySprites[doorIds9[i]], doorX9[i], doorY9[i], doorIds9[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < pillarX.length; i++) {
                            pillarTiles[0].draw(g, pillarX[i], pillarY[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 11 in mode 0 has no showActors block, and none of its pairs compare
                    // areaIndex. Slot 15 with shadow 81, and slot 10, are drawn whenever their
                    // animations exist, with alert gating only the actors.
                    case 11: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < frontX8.length; i++) {
                            frontTiles[0].draw(g, frontX8[i], frontY8[i], 0);
                        }
                        for (int i = 0; i < propX7.length; i++) {
                            propTiles[0].draw(g, propX7[i], propY7[i], 0);
                        }
                        for (int i = 0; i < hazardX5.length; i++) {
                            hazardTiles[0].draw(g, hazardX5[i], hazardY5[i], 0);
                        }
                        for (int i = 0; i < doorX7.length; i++) {
                            drawDoor(enemySprites[doorIds7[i]], doorX7[i], doorY7[i], doorIds7[i], openSideA, 3, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX8.length; i++) {
                            propTiles[0].draw(g, propX8[i], propY8[i], 0);
                        }
                        for (int i = 0; i < coverX3.length; i++) {
                            coverTiles[0].draw(g, coverX3[i], coverY3[i], 0);
                        }
                        paintGuards(g, 10);
                        sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 12 in mode 0 draws only its own pair here. The shared tail then adds
                    // frontX11, propX11 and the doorX2 group above it.
                    case 12:
                        if (showActors) {
                            Sprite2 sprite = (Sprite2) sprites.elementAt(actorIds[12]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[12]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        break;
                    // Area 13 in mode 0 draws its pair, the area 2 style front, cover and door
                    // layers, then slot 12's pair with no areaIndex check. The doorX2 group from
                    // the tail ends up above all of these.
                    case 13: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[13]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < frontX2.length; i++) {
                            frontTiles[0].draw(g, frontX2[i], frontY2[i], 0);
                        }
                        drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                        for (int i = 0; i < coverX2.length; i++) {
                            coverTiles[0].draw(g, coverX2[i], coverY2[i], 0);
                        }
                        for (int i = 0; i < doorX5.length; i++) {
                            drawDoor(enemySprites[doorIds5[i]], doorX5[i], doorY5[i], doorIds5[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < effectX1.length; i++) {
                            effectTiles[0].draw(g, effectX1[i], effectY1[i], 0);
                        }
                        for (int i = 0; i < signX2.length; i++) {
                            signTiles[0].draw(g, signX2[i], signY2[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 14 in mode 0 has no showActors block. Slot 13's and slot 12's pairs are
                    // drawn unconditionally apart from alert and a null animation. The doorX6
                    // group is drawn before the hazards and the doorX3 group, so those cover it.
                    case 14: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < frontX1.length; i++) {
                            frontTiles[0].draw(g, frontX1[i], frontY1[i], 0);
                        }
                        drawDoorAt(anchorPoints[7][0], anchorPoints[7][1], 1, g);
                        for (int i = 0; i < propX1.length; i++) {
                            propTiles[0].draw(g, propX1[i], propY1[i], 0);
                        }
                        paintGuards(g, 13);
                        for (int i = 0; i < doorX6.length; i++) {
                            drawDoor(enemySprites[doorIds6[i]], doorX6[i], doorY6[i], doorIds6[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < hazardX2.length; i++) {
                            hazardTiles[0].draw(g, hazardX2[i], hazardY2[i], 0);
                        }
                        for (int i = 0; i < doorX3.length; i++) {
                            drawDoor(enemySprites[doorIds3[i]], doorX3[i], doorY3[i], doorIds3[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < groundX3.length; i++) {
                            groundTiles[0].draw(g, groundX3[i], groundY3[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < frontX2.length; i++) {
                            frontTiles[0].draw(g, frontX2[i], frontY2[i], 0);
                        }
                        drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                        for (int i = 0; i < coverX2.length; i++) {
                            coverTiles[0].draw(g, coverX2[i], coverY2[i], 0);
                        }
                        for (int i = 0; i < doorX5.length; i++) {
                            drawDoor(enemySprites[doorIds5[i]], doorX5[i], doorY5[i], doorIds5[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < effectX1.length; i++) {
                            effectTiles[0].draw(g, effectX1[i], effectY1[i], 0);
                        }
                        for (int i = 0; i < signX2.length; i++) {
                            signTiles[0].draw(g, signX2[i], signY2[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 51 in mode 0 has no showActors block. It draws the row 4 door, guards
                    // and slot 4's pair, then the front, sign and pillar tiles, and slot 9's pair
                    // last. Both pairs are filtered by areaIndex.
                    case 51: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < propX10.length; i++) {
                            propTiles[0].draw(g, propX10[i], propY10[i], 0);
                        }
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        paintGuards(g, 4);
                        sprite = (Sprite2) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < frontX6.length; i++) {
                            frontTiles[0].draw(g, frontX6[i], frontY6[i], 0);
                        }
                        for (int i = 0; i < signX2.length; i++) {
                            signTiles[0].draw(g, signX2[i], signY2[i], 0);
                        }
                        for (int i = 0; i < frontX10.length; i++) {
                            frontTiles[0].draw(g, frontX10[i], frontY10[i], 0);
                        }
                        for (int i = 0; i < pillarX.length; i++) {
                            pillarTiles[0].draw(g, pillarX[i], pillarY[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 81 in mode 0 opens with slot 15's actor and shadow 81 under showActors.
                    // The later pairs for slots 10 and 9 are not filtered by areaIndex. The
                    // coverX3 tiles are drawn twice, before and after propX8, so the second pass
                    // covers those props.
                    case 81: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[15]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < frontX8.length; i++) {
                            frontTiles[0].draw(g, frontX8[i], frontY8[i], 0);
                        }
                        for (int i = 0; i < coverX3.length; i++) {
                            coverTiles[0].draw(g, coverX3[i], coverY3[i], 0);
                        }
                        for (int i = 0; i < doorX8.length; i++) {
                            drawDoor(enemySprites[doorIds8[i]], doorX8[i], doorY8[i], doorIds8[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < propX8.length; i++) {
                            propTiles[0].draw(g, propX8[i], propY8[i], 0);
                        }
                        for (int i = 0; i < coverX3.length; i++) {
                            coverTiles[0].draw(g, coverX3[i], coverY3[i], 0);
                        }
                        for (int i = 0; i < overlayX2.length; i++) {
                            overlayTiles[0].draw(g, overlayX2[i], overlayY2[i], 0);
                        }
                        paintGuards(g, 10);
                        sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < propX9.length; i++) {
                            propTiles[0].draw(g, propX9[i], propY9[i], 0);
                        }
                        for (int i = 0; i < hazardX6.length; i++) {
                            hazardTiles[0].draw(g, hazardX6[i], hazardY6[i], 0);
                        }
                        for (int i = 0; i < doorX9.length; i++) {
                            drawDoor(enemySprites[doorIds9[i]], doorX9[i], doorY9[i], doorIds9[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < pillarX.length; i++) {
                            pillarTiles[0].draw(g, pillarX[i], pillarY[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Any other area number draws nothing of its own and falls through to the
                    // shared tail.
                    default:
                        break;
                }
                // This tail runs for every mode 0 area, including numbers with no case of their
                // own. frontX11 and then propX11 are therefore drawn last and cover everything the
                // area case drew.
                for (int i = 0; i < frontX11.length; i++) {
                    frontTiles[0].draw(g, frontX11[i], frontY11[i], 0);
                }
                for (int i = 0; i < propX11.length; i++) {
                    propTiles[0].draw(g, propX11[i], propY11[i], 0);
                }
                // Areas 12, 13 and 14 get the doorX2 group drawn above the shared tail. Area 2
                // draws the same group inside its own case instead, at a lower depth. Both paths
                // return, so mode 0 never reaches the end of the outer switch.
                if (activeIndex == 12 || activeIndex == 13 || activeIndex == 14) {
                    for (int i = 0; i < doorX2.length; i++) {
                        drawDoor(enemySprites[doorIds2[i]], doorX2[i], doorY2[i], doorIds2[i], openSideA, 3, g);
                    }
                    return;
                }
                return;
            // Mode 1 has its own area cases. They use the floor and wall tables, paintObjects and
            // paintRoomBase instead of the mode 0 front and prop layers. Apart from areas 1 and 2,
            // mode 1 never touches initialDraw.
            case 1:
                switch (activeIndex) {
                    case 1:
                        if (showActors) {
                            Sprite2 sprite = (Sprite2) sprites.elementAt(actorIds[1]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[1]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        paintRoomBase(g, 1);
                        // The flag is cleared before drawBackdrop is called, so anything reading
                        // initialDraw during that call already sees false. Area 1 also calls
                        // paintRoomBase before the flag changes, so that call still sees the
                        // earlier value.
                        initialDraw = false;
                        drawBackdrop(g);
                        break;
                    case 2:
                        if (showActors) {
                            Sprite2 sprite = (Sprite2) sprites.elementAt(actorIds[2]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[2]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        // Area 2 clears the flag and calls drawBackdrop just as area 1 does, but
                        // without the paintRoomBase call first.
                        initialDraw = false;
                        drawBackdrop(g);
                        break;
                    case 3:
                        if (showActors) {
                            Sprite2 sprite = (Sprite2) sprites.elementAt(actorIds[3]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        paintRoomBase(g, 3);
                        break;
                    // Area 4 in mode 1 draws no actors at all, only paintRoomBase followed by the
                    // shared tail.
                    case 4:
                        paintRoomBase(g, 4);
                        break;
                    // Area 5 in mode 1 is the longest case in this mode. After its own pair it
                    // walks through the layers of areas 10, 7, 8, 9 and 11 in turn, each group
                    // followed by that area's actor pair. None of these pairs compare areaIndex.
                    case 5: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[5]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < floorX1.length; i++) {
                            floorTiles[0].draw(g, floorX1[i], floorY1[i], 0);
                        }
                        paintGuards(g, 6);
                        for (int i = 0; i < wallX1.length; i++) {
                            wallTiles[0].draw(g, wallX1[i], wallY1[i], 0);
                        }
                        paintObjects(g, 6);
                        // paintObjects runs for 6 and then for 10 before slot 10's pair, so that
                        // actor and shadow cover both object sets.
                        paintObjects(g, 10);
                        sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < doorX12.length; i++) {
                            drawDoor(enemySprites[doorIds12[i]], doorX12[i], doorY12[i], doorIds12[i], openSideA, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[6]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < wallX4.length; i++) {
                            wallTiles[0].draw(g, wallX4[i], wallY4[i], 0);
                        }
                        for (int i = 0; i < doorX16.length; i++) {
                            drawDoor(enemySprites[doorIds16[i]], doorX16[i], doorY16[i], doorIds16[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < coverX6.length; i++) {
                            coverTiles[0].draw(g, coverX6[i], coverY6[i], 0);
                        }
                        for (int i = 0; i < floorX2.length; i++) {
                            floorTiles[0].draw(g, floorX2[i], floorY2[i], 0);
                        }
                        // The marker is drawn at markerPoints[8] exactly as stored, with no camera
                        // offset, and uses the same 6-pixel blink and anchor 17 as the exit image.
                        // Only markerHidden being false lets it draw.
                        if (!markerHidden) {
                            if (blinkState) {
                                g.drawImage(imageSheet, markerPoints[8][0], markerPoints[8][1], 17);
                            } else {
                                g.drawImage(imageSheet, markerPoints[8][0], markerPoints[8][1] - 6, 17);
                            }
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < floorX3.length; i++) {
                            floorTiles[0].draw(g, floorX3[i], floorY3[i], 0);
                        }
                        drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                        for (int i = 0; i < doorX13.length; i++) {
                            drawDoor(enemySprites[doorIds13[i]], doorX13[i], doorY13[i], doorIds13[i], openSideA, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < wallX2.length; i++) {
                            wallTiles[0].draw(g, wallX2[i], wallY2[i], 0);
                        }
                        for (int i = 0; i < doorX14.length; i++) {
                            drawDoor(enemySprites[doorIds14[i]], doorX14[i], doorY14[i], doorIds14[i], openSideA, 0, g);
                        }
                        paintObjects(g, 9);
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < doorX15.length; i++) {
                            drawDoor(enemySprites[doorIds15[i]], doorX15[i], doorY15[i], doorIds15[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < wallX3.length; i++) {
                            wallTiles[0].draw(g, wallX3[i], wallY3[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        paintGuards(g, 11);
                        break;
                    }
                    // Area 6 in mode 1 starts with paintRoomBase and then repeats area 5's
                    // sequence from the floorX2 tiles onward. It continues through slot 11's pair,
                    // the floorX6 tiles, paintObjects with 4, and the doorX19 and doorX20 groups.
                    case 6: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        paintRoomBase(g, 6);
                        for (int i = 0; i < floorX2.length; i++) {
                            floorTiles[0].draw(g, floorX2[i], floorY2[i], 0);
                        }
                        if (!markerHidden) {
                            if (blinkState) {
                                g.drawImage(imageSheet, markerPoints[8][0], markerPoints[8][1], 17);
                            } else {
                                g.drawImage(imageSheet, markerPoints[8][0], markerPoints[8][1] - 6, 17);
                            }
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < floorX3.length; i++) {
                            floorTiles[0].draw(g, floorX3[i], floorY3[i], 0);
                        }
                        drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                        for (int i = 0; i < doorX13.length; i++) {
                            drawDoor(enemySprites[doorIds13[i]], doorX13[i], doorY13[i], doorIds13[i], openSideA, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < wallX2.length; i++) {
                            wallTiles[0].draw(g, wallX2[i], wallY2[i], 0);
                        }
                        for (int i = 0; i < doorX14.length; i++) {
                            drawDoor(enemySprites[doorIds14[i]], doorX14[i], doorY14[i], doorIds14[i], openSideA, 0, g);
                        }
                        paintObjects(g, 9);
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < doorX15.length; i++) {
                            drawDoor(enemySprites[doorIds15[i]], doorX15[i], doorY15[i], doorIds15[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < wallX3.length; i++) {
                            wallTiles[0].draw(g, wallX3[i], wallY3[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        paintGuards(g, 11);
                        sprite = (Sprite2) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        // The floorX6 tiles, paintObjects with 4 and the two door groups after
                        // them form the closing block shared by mode 1 areas 6 through 9, 11 and
                        // 13 to 15. Area 13 leaves out the floorX6 tiles and paintObjects with 4
                        // before its door groups.
                        for (int i = 0; i < floorX6.length; i++) {
                            floorTiles[0].draw(g, floorX6[i], floorY6[i], 0);
                        }
                        paintObjects(g, 4);
                        for (int i = 0; i < doorX19.length; i++) {
                            drawDoor(enemySprites[doorIds19[i]], doorX19[i], doorY19[i], doorIds19[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < doorX20.length; i++) {
                            drawDoor(enemySprites[doorIds20[i]], doorX20[i], doorY20[i], doorIds20[i], openSideA, 0, g);
                        }
                        break;
                    }
                    // Area 7 in mode 1 has no opening pair. It begins at the floorX3 tiles and
                    // runs the same sequence as area 6 from that point, ending with the slot 4
                    // shadow.
                    case 7: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < floorX3.length; i++) {
                            floorTiles[0].draw(g, floorX3[i], floorY3[i], 0);
                        }
                        drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                        for (int i = 0; i < doorX13.length; i++) {
                            drawDoor(enemySprites[doorIds13[i]], doorX13[i], doorY13[i], doorIds13[i], openSideA, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < wallX2.length; i++) {
                            wallTiles[0].draw(g, wallX2[i], wallY2[i], 0);
                        }
                        for (int i = 0; i < doorX14.length; i++) {
                            drawDoor(enemySprites[doorIds14[i]], doorX14[i], doorY14[i], doorIds14[i], openSideA, 0, g);
                        }
                        paintObjects(g, 9);
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < doorX15.length; i++) {
                            drawDoor(enemySprites[doorIds15[i]], doorX15[i], doorY15[i], doorIds15[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < wallX3.length; i++) {
                            wallTiles[0].draw(g, wallX3[i], wallY3[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        paintGuards(g, 11);
                        sprite = (Sprite2) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < floorX6.length; i++) {
                            floorTiles[0].draw(g, floorX6[i], floorY6[i], 0);
                        }
                        paintObjects(g, 4);
                        for (int i = 0; i < doorX19.length; i++) {
                            drawDoor(enemySprites[doorIds19[i]], doorX19[i], doorY19[i], doorIds19[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < doorX20.length; i++) {
                            drawDoor(enemySprites[doorIds20[i]], doorX20[i], doorY20[i], doorIds20[i], openSideA, 0, g);
                        }
                        // Only the slot 4 shadow is drawn here, and only while its areaIndex
                        // differs from activeIndex. No actor image from slot 4 appears in mode 1.
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 8 in mode 1 draws its own pair under showActors, then continues from
                    // the wallX2 tiles with the same sequence as areas 6 and 7.
                    case 8: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < wallX2.length; i++) {
                            wallTiles[0].draw(g, wallX2[i], wallY2[i], 0);
                        }
                        for (int i = 0; i < doorX14.length; i++) {
                            drawDoor(enemySprites[doorIds14[i]], doorX14[i], doorY14[i], doorIds14[i], openSideA, 0, g);
                        }
                        paintObjects(g, 9);
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < doorX15.length; i++) {
                            drawDoor(enemySprites[doorIds15[i]], doorX15[i], doorY15[i], doorIds15[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < wallX3.length; i++) {
                            wallTiles[0].draw(g, wallX3[i], wallY3[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        paintGuards(g, 11);
                        sprite = (Sprite2) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < floorX6.length; i++) {
                            floorTiles[0].draw(g, floorX6[i], floorY6[i], 0);
                        }
                        paintObjects(g, 4);
                        for (int i = 0; i < doorX19.length; i++) {
                            drawDoor(enemySprites[doorIds19[i]], doorX19[i], doorY19[i], doorIds19[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < doorX20.length; i++) {
                            drawDoor(enemySprites[doorIds20[i]], doorX20[i], doorY20[i], doorIds20[i], openSideA, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 9 in mode 1 calls paintRoomBase and then picks up the shared sequence
                    // at the wallX3 tiles. It has no pair for its own slot.
                    case 9: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        paintRoomBase(g, 9);
                        for (int i = 0; i < wallX3.length; i++) {
                            wallTiles[0].draw(g, wallX3[i], wallY3[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        paintGuards(g, 11);
                        sprite = (Sprite2) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < floorX6.length; i++) {
                            floorTiles[0].draw(g, floorX6[i], floorY6[i], 0);
                        }
                        paintObjects(g, 4);
                        for (int i = 0; i < doorX19.length; i++) {
                            drawDoor(enemySprites[doorIds19[i]], doorX19[i], doorY19[i], doorIds19[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < doorX20.length; i++) {
                            drawDoor(enemySprites[doorIds20[i]], doorX20[i], doorY20[i], doorIds20[i], openSideA, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 10 in mode 1 calls paintRoomBase and then draws the slot 12 and slot 13
                    // pairs without showActors or areaIndex checks. It ends with slot 15's shadow
                    // alone.
                    case 10: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        paintRoomBase(g, 10);
                        for (int i = 0; i < wallX4.length; i++) {
                            wallTiles[0].draw(g, wallX4[i], wallY4[i], 0);
                        }
                        for (int i = 0; i < doorX16.length; i++) {
                            drawDoor(enemySprites[doorIds16[i]], doorX16[i], doorY16[i], doorIds16[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < wallX5.length; i++) {
                            wallTiles[0].draw(g, wallX5[i], wallY5[i], 0);
                        }
                        drawDoorAt(anchorPoints[13][0], anchorPoints[13][1], 1, g);
                        paintGuards(g, 13);
                        sprite = (Sprite2) sprites.elementAt(actorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < doorX17.length; i++) {
                            drawDoor(enemySprites[doorIds17[i]], doorX17[i], doorY17[i], doorIds17[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < floorX4.length; i++) {
                            floorTiles[0].draw(g, floorX4[i], floorY4[i], 0);
                        }
                        // Slot 15's shadow is drawn without its actor and without an areaIndex
                        // check, so it appears whenever its animation is set.
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 11 in mode 1 opens with the floorX5 tiles and the row 14 door. It then
                    // draws slot 14's pair, the wallX7 tiles and the row 3 door, and ends on the
                    // shared closing block.
                    case 11: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < floorX5.length; i++) {
                            floorTiles[0].draw(g, floorX5[i], floorY5[i], 0);
                        }
                        drawDoorAt(anchorPoints[14][0], anchorPoints[14][1], 0, g);
                        for (int i = 0; i < wallX6.length; i++) {
                            wallTiles[0].draw(g, wallX6[i], wallY6[i], 0);
                        }
                        for (int i = 0; i < doorX18.length; i++) {
                            drawDoor(enemySprites[doorIds18[i]], doorX18[i], doorY18[i], doorIds18[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < wallX7.length; i++) {
                            wallTiles[0].draw(g, wallX7[i], wallY7[i], 0);
                        }
                        drawDoorAt(anchorPoints[3][0], anchorPoints[3][1], 1, g);
                        paintObjects(g, 3);
                        for (int i = 0; i < floorX6.length; i++) {
                            floorTiles[0].draw(g, floorX6[i], floorY6[i], 0);
                        }
                        paintObjects(g, 4);
                        for (int i = 0; i < doorX19.length; i++) {
                            drawDoor(enemySprites[doorIds19[i]], doorX19[i], doorY19[i], doorIds19[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < doorX20.length; i++) {
                            drawDoor(enemySprites[doorIds20[i]], doorX20[i], doorY20[i], doorIds20[i], openSideA, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 12 in mode 1 draws slot 13's pair and slot 15's shadow unconditionally
                    // apart from a null animation. It draws slot 3's shadow only while that
                    // sprite's areaIndex differs from 12.
                    case 12: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < wallX5.length; i++) {
                            wallTiles[0].draw(g, wallX5[i], wallY5[i], 0);
                        }
                        drawDoorAt(anchorPoints[13][0], anchorPoints[13][1], 1, g);
                        paintGuards(g, 13);
                        for (int i = 0; i < doorX17.length; i++) {
                            drawDoor(enemySprites[doorIds17[i]], doorX17[i], doorY17[i], doorIds17[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < floorX4.length; i++) {
                            floorTiles[0].draw(g, floorX4[i], floorY4[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 13 in mode 1 draws its own pair, then slot 15's shadow and slot 14's
                    // pair. It ends with slot 3's shadow filtered by areaIndex.
                    case 13: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[13]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < floorX4.length; i++) {
                            floorTiles[0].draw(g, floorX4[i], floorY4[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < floorX5.length; i++) {
                            floorTiles[0].draw(g, floorX5[i], floorY5[i], 0);
                        }
                        drawDoorAt(anchorPoints[14][0], anchorPoints[14][1], 0, g);
                        for (int i = 0; i < wallX6.length; i++) {
                            wallTiles[0].draw(g, wallX6[i], wallY6[i], 0);
                        }
                        for (int i = 0; i < doorX18.length; i++) {
                            drawDoor(enemySprites[doorIds18[i]], doorX18[i], doorY18[i], doorIds18[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < wallX7.length; i++) {
                            wallTiles[0].draw(g, wallX7[i], wallY7[i], 0);
                        }
                        drawDoorAt(anchorPoints[3][0], anchorPoints[3][1], 1, g);
                        paintObjects(g, 3);
                        for (int i = 0; i < doorX19.length; i++) {
                            drawDoor(enemySprites[doorIds19[i]], doorX19[i], doorY19[i], doorIds19[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < doorX20.length; i++) {
                            drawDoor(enemySprites[doorIds20[i]], doorX20[i], doorY20[i], doorIds20[i], openSideA, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 14 in mode 1 draws its own pair and then the wallX7 block. It ends with
                    // the shadows of slots 3 and 4, each filtered by areaIndex.
                    case 14: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[14]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null && alert) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[14]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.animation != null) {
                                sprite.animation.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < wallX7.length; i++) {
                            wallTiles[0].draw(g, wallX7[i], wallY7[i], 0);
                        }
                        drawDoorAt(anchorPoints[3][0], anchorPoints[3][1], 1, g);
                        paintObjects(g, 3);
                        for (int i = 0; i < floorX6.length; i++) {
                            floorTiles[0].draw(g, floorX6[i], floorY6[i], 0);
                        }
                        paintObjects(g, 4);
                        for (int i = 0; i < doorX19.length; i++) {
                            drawDoor(enemySprites[doorIds19[i]], doorX19[i], doorY19[i], doorIds19[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < doorX20.length; i++) {
                            drawDoor(enemySprites[doorIds20[i]], doorX20[i], doorY20[i], doorIds20[i], openSideA, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && sprite.areaIndex != activeIndex) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 15 in mode 1 draws slot 3's shadow with no areaIndex check, so it
                    // appears whenever its animation is set. The row 3 door is drawn here with 0
                    // as its third argument.
                    case 15: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < floorX5.length; i++) {
                            floorTiles[0].draw(g, floorX5[i], floorY5[i], 0);
                        }
                        drawDoorAt(anchorPoints[14][0], anchorPoints[14][1], 0, g);
                        for (int i = 0; i < wallX6.length; i++) {
                            wallTiles[0].draw(g, wallX6[i], wallY6[i], 0);
                        }
                        for (int i = 0; i < doorX18.length; i++) {
                            drawDoor(enemySprites[doorIds18[i]], doorX18[i], doorY18[i], doorIds18[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null && alert) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < wallX7.length; i++) {
                            wallTiles[0].draw(g, wallX7[i], wallY7[i], 0);
                        }
                        drawDoorAt(anchorPoints[3][0], anchorPoints[3][1], 0, g);
                        paintObjects(g, 3);
                        for (int i = 0; i < floorX6.length; i++) {
                            floorTiles[0].draw(g, floorX6[i], floorY6[i], 0);
                        }
                        paintObjects(g, 4);
                        for (int i = 0; i < doorX19.length; i++) {
                            drawDoor(enemySprites[doorIds19[i]], doorX19[i], doorY19[i], doorIds19[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < doorX20.length; i++) {
                            drawDoor(enemySprites[doorIds20[i]], doorX20[i], doorY20[i], doorIds20[i], openSideA, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.animation != null) {
                            sprite.animation.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 16 in mode 1 draws only paintRoomBase and the wallX3 tiles before the
                    // shared tail.
                    case 16:
                        paintRoomBase(g, 16);
                        for (int i = 0; i < wallX3.length; i++) {
                            wallTiles[0].draw(g, wallX3[i], wallY3[i], 0);
                        }
                        break;
                    // Area 17 in mode 1 draws no actors. Its wall, floor and door layers, plus
                    // paintObjects with 16, all sit beneath the shared tail.
                    case 17:
                        for (int i = 0; i < wallX2.length; i++) {
                            wallTiles[0].draw(g, wallX2[i], wallY2[i], 0);
                        }
                        for (int i = 0; i < floorX2.length; i++) {
                            floorTiles[0].draw(g, floorX2[i], floorY2[i], 0);
                        }
                        for (int i = 0; i < doorX13.length; i++) {
                            drawDoor(enemySprites[doorIds13[i]], doorX13[i], doorY13[i], doorIds13[i], openSideA, 0, g);
                        }
                        paintObjects(g, 16);
                        for (int i = 0; i < wallX3.length; i++) {
                            wallTiles[0].draw(g, wallX3[i], wallY3[i], 0);
                        }
                        break;
                    // Any other area number draws nothing here and goes on to the shared mode 1
                    // tail.
                    default:
                        break;
                }
                // This tail runs for every mode 1 area, including unlisted ones. The layers go on
                // in this order: wallX8, floorX7, bgX, grassX and shadowX, then the doorX21 group
                // and finally the exit image. Each later layer covers the ones before it. bgY,
                // grassY and shadowY must be at least as long as their X arrays.
                for (int i = 0; i < wallX8.length; i++) {
                    wallTiles[0].draw(g, wallX8[i], wallY8[i], 0);
                }
                for (int i = 0; i < floorX7.length; i++) {
                    floorTiles[0].draw(g, floorX7[i], floorY7[i], 0);
                }
                for (int i = 0; i < bgX.length; i++) {
                    bgTiles[0].draw(g, bgX[i], bgY[i], 0);
                }
                for (int i = 0; i < grassX.length; i++) {
                    grassTiles[0].draw(g, grassX[i], grassY[i], 0);
                }
                for (int i = 0; i < shadowX.length; i++) {
                    shadowTiles[0].draw(g, shadowX[i], shadowY[i], 0);
                }
                for (int i = 0; i < doorX21.length; i++) {
                    drawDoor(enemySprites[doorIds21[i]], doorX21[i], doorY21[i], doorIds21[i], openSideA, 0, g);
                }
                // In mode 1 the exit image is the last thing drawn, so it sits above every tile,
                // door and actor in the frame. In mode 0 it appears only inside areas 2 and 3,
                // where later layers of those cases can cover it.
                if (exitOpen) {
                    if (blinkState) {
                        g.drawImage(imageSheet, drawX, hotspotY, 17);
                        // Returning here has the same effect as reaching the break below. The
                        // other blink position falls through to that break instead.
                        return;
                    }
                    g.drawImage(imageSheet, drawX, hotspotY - 6, 17);
                }
                break;
            default:
                break;
        }
    }
}
