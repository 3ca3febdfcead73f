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
public class GameScreen extends GameCanvasBase implements Tables {

    /**
     * This value selects which of the two layer sets render draws: 0 or 1. It is static, so one
     * assignment switches every instance.
     */
    public static int mode = 0;
    /**
     * render uses only element 0 of each of these Frame arrays. Each array must therefore hold a
     * non-null Frame at index 0 before a frame is drawn, even if the matching position tables are
     * empty at that moment.
     */
    Frame[] bgTiles;
    Frame[] backTiles;
    Frame[] midTiles;
    Frame[] overlayTiles;
    Frame[] effectTiles;
    Frame[] frontTiles;
    Frame[] propTiles;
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
    /**
     * The door loops index this array with values taken from the doorIds arrays, so its length
     * must cover the largest id stored in any of them.
     */
    public Sprite[] enemySprites;
    /**
     * gameState and openSideB are read at the moment each drawDoor call is made. Because they are
     * static, a change applies to every door group in both modes from the next frame on. They
     * start at 1 and 0.
     */
    public static int gameState = 1;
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
     * blocksKey3And8 has the inverse sense of exitOpen. The marker is drawn while blocksKey3And8 is
     * false, whereas the exit image is drawn while exitOpen is true.
     */
    boolean blocksKey3And8;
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
    static int[] layer60X;
    static int[] layer59X;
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
    static int[] layer60Y;
    static int[] layer59Y;
    /**
     * render reads rows 3, 4, 5, 7, 8, 11, 13, 14 and 15 of anchorPoints. Each of those rows needs
     * at least two entries, x at [0] and y at [1].
     */
    static int[][] anchorPoints;
    /**
     * This array is allocated as 25 rows of two ints, all zero until filled. render reads only row
     * 8 and draws the marker there without a camera offset.
     */
    static int[][] imagePositions = new int[25][2];
    /**
     * Each doorIdsN array pairs with doorXN and doorYN of the same number and must be at least as
     * long as doorXN. Each entry is used twice in one call: as an index into enemySprites and
     * again as the id argument to drawDoor. Every value must therefore be in range for
     * enemySprites.
     */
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
    static int[] mode1DoorSlots3;
    static int[] mode1DoorSlots4;
    static int[] mode1DoorSlots5;
    static int[] mode1DoorSlots6;
    static int[] mode1DoorSlots7;
    static int[] mode1DoorSlots8;
    static int[] mode1DoorSlots9;
    static int[] mode1DoorSlots10;
    static int[] mode1DoorSlots11;
    static int[] doorIds21;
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
    static int[] doorX21;
    static int[] doorY21;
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
    static int[] mode1ItemY5;
    static int[] mode1DoorY7;
    static int[] mode1CoverY;
    static int[] mode1ItemY6;
    static int[] mode1DoorY8;
    static int[] mode1EnemyY5;
    static int[] mode1EnemyY6;
    static int[] mode1ItemY7;
    static int[] mode1DoorY9;
    static int[] mode1ItemY8;
    static int[] mode1EnemyY7;
    static int[] mode1DoorY10;
    static int[] mode1DoorY11;
    static int[] mode1ItemY9;
    static int[] mode1EnemyY8;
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
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[1]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        // Tile positions are passed to draw exactly as stored, with no camera
                        // offset subtracted, unlike the sprite positions above. Whatever space
                        // these tables hold, they do not follow camera.getOffsetX/Y in this
                        // method.
                        for (int i = 0; i < layer52X.length; i++) {
                            frontTiles[0].draw(g, layer52X[i], layer52Y[i], 0);
                        }
                        for (int i = 0; i < layer55X.length; i++) {
                            coverTiles[0].draw(g, layer55X[i], layer55Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        // A neighbouring area's actor is drawn at this depth only while its
                        // areaIndex differs from activeIndex. Once that sprite's areaIndex equals
                        // the area being shown, it is skipped here. Its shadow below uses the same
                        // test, so the pair appears or vanishes together apart from the alert
                        // condition.
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer53X.length; i++) {
                            propTiles[0].draw(g, layer53X[i], layer53Y[i], 0);
                        }
                        // drawDoorAt runs first and drawCurves follows, so whatever drawCurves
                        // draws lands over that door. Wherever row 4 appears in mode 0, the pair
                        // is followed by drawCurves with 4, which keeps the door, guards, actor
                        // and shadow stacked the same way in each of those areas.
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        drawCurves(g, 4);
                        // The same mode0DoorSlots10 entry both picks the sprite from enemySprites and is
                        // passed on as the id argument. Keep the two uses reading the same index.
                        for (int i = 0; i < layer54X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots10[i]], layer54X[i], layer54Y[i], mode0DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer39X.length; i++) {
                            effectTiles[0].draw(g, layer39X[i], layer39Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 2 in mode 0 starts with its own pair. It then draws its props, the
                    // blinking exit image, hazards, the layer10X and layer32X groups and the overlay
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
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[2]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < layer9X.length; i++) {
                            propTiles[0].draw(g, layer9X[i], layer9Y[i], 0);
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
                        for (int i = 0; i < layer11X.length; i++) {
                            hazardTiles[0].draw(g, layer11X[i], layer11Y[i], 0);
                        }
                        for (int i = 0; i < layer10X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots2[i]], layer10X[i], layer10Y[i], mode0DoorSlots2[i], gameState, 3, g);
                        }
                        for (int i = 0; i < layer15X.length; i++) {
                            frontTiles[0].draw(g, layer15X[i], layer15Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                        for (int i = 0; i < layer16X.length; i++) {
                            coverTiles[0].draw(g, layer16X[i], layer16Y[i], 0);
                        }
                        for (int i = 0; i < layer32X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots5[i]], layer32X[i], layer32Y[i], mode0DoorSlots5[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer24X.length; i++) {
                            overlayTiles[0].draw(g, layer24X[i], layer24Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer14X.length; i++) {
                            propTiles[0].draw(g, layer14X[i], layer14Y[i], 0);
                        }
                        for (int i = 0; i < layer26X.length; i++) {
                            propTiles[0].draw(g, layer26X[i], layer26Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer52X.length; i++) {
                            frontTiles[0].draw(g, layer52X[i], layer52Y[i], 0);
                        }
                        for (int i = 0; i < layer55X.length; i++) {
                            coverTiles[0].draw(g, layer55X[i], layer55Y[i], 0);
                        }
                        for (int i = 0; i < layer54X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots10[i]], layer54X[i], layer54Y[i], mode0DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer39X.length; i++) {
                            effectTiles[0].draw(g, layer39X[i], layer39Y[i], 0);
                        }
                        for (int i = 0; i < layer53X.length; i++) {
                            propTiles[0].draw(g, layer53X[i], layer53Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        drawCurves(g, 4);
                        sprite = (Sprite2) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer31X.length; i++) {
                            frontTiles[0].draw(g, layer31X[i], layer31Y[i], 0);
                        }
                        for (int i = 0; i < layer34X.length; i++) {
                            propTiles[0].draw(g, layer34X[i], layer34Y[i], 0);
                        }
                        break;
                    }
                    // Area 3 in mode 0 has the deepest stack. After its own pair come the pairs
                    // for slots 8, 5, 2 and 7, each placed among the tiles of the area it borders.
                    // The back, mid and layer25X tiles at the end therefore cover everything drawn
                    // before them in this case.
                    case 3: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[3]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < layer7X.length; i++) {
                            propTiles[0].draw(g, layer7X[i], layer7Y[i], 0);
                        }
                        for (int i = 0; i < layer13X.length; i++) {
                            hazardTiles[0].draw(g, layer13X[i], layer13Y[i], 0);
                        }
                        for (int i = 0; i < layer12X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots3[i]], layer12X[i], layer12Y[i], mode0DoorSlots3[i], gameState, 3, g);
                        }
                        for (int i = 0; i < layer9X.length; i++) {
                            propTiles[0].draw(g, layer9X[i], layer9Y[i], 0);
                        }
                        // The exit image here is drawn after props and before the layer5X tiles
                        // and the doors. Those later layers can therefore cover it in area 3,
                        // unlike in mode 1, where it is drawn last.
                        if (exitOpen) {
                            if (blinkState) {
                                g.drawImage(imageSheet, drawX, hotspotY, 17);
                            } else {
                                g.drawImage(imageSheet, drawX, hotspotY - 6, 17);
                            }
                        }
                        for (int i = 0; i < layer5X.length; i++) {
                            frontTiles[0].draw(g, layer5X[i], layer5Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[7][0], anchorPoints[7][1], 1, g);
                        for (int i = 0; i < layer8X.length; i++) {
                            coverTiles[0].draw(g, layer8X[i], layer8Y[i], 0);
                        }
                        for (int i = 0; i < layer6X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots[i]], layer6X[i], layer6Y[i], mode0DoorSlots[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer15X.length; i++) {
                            frontTiles[0].draw(g, layer15X[i], layer15Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                        sprite = (Sprite2) sprites.elementAt(actorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer14X.length; i++) {
                            propTiles[0].draw(g, layer14X[i], layer14Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[2]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[2]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer24X.length; i++) {
                            overlayTiles[0].draw(g, layer24X[i], layer24Y[i], 0);
                        }
                        for (int i = 0; i < layer17X.length; i++) {
                            propTiles[0].draw(g, layer17X[i], layer17Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[15][0], anchorPoints[15][1], 1, g);
                        for (int i = 0; i < layer18X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots4[i]], layer18X[i], layer18Y[i], mode0DoorSlots4[i], gameState, 3, g);
                        }
                        for (int i = 0; i < layer19X.length; i++) {
                            groundTiles[0].draw(g, layer19X[i], layer19Y[i], 0);
                        }
                        for (int i = 0; i < layer20X.length; i++) {
                            hazardTiles[0].draw(g, layer20X[i], layer20Y[i], 0);
                        }
                        for (int i = 0; i < layer23X.length; i++) {
                            effectTiles[0].draw(g, layer23X[i], layer23Y[i], 0);
                        }
                        for (int i = 0; i < layer21X.length; i++) {
                            frontTiles[0].draw(g, layer21X[i], layer21Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[15][0], anchorPoints[15][1], 1, g);
                        // drawCurves is called with 81 here, after the second row 15 door draw
                        // and before slot 7's pair. Whatever it draws covers that door and lies
                        // under slot 7's actor.
                        drawCurves(g, 81);
                        sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer26X.length; i++) {
                            propTiles[0].draw(g, layer26X[i], layer26Y[i], 0);
                        }
                        for (int i = 0; i < layer27X.length; i++) {
                            groundTiles[0].draw(g, layer27X[i], layer27Y[i], 0);
                        }
                        for (int i = 0; i < layer31X.length; i++) {
                            frontTiles[0].draw(g, layer31X[i], layer31Y[i], 0);
                        }
                        for (int i = 0; i < layer29X.length; i++) {
                            backTiles[0].draw(g, layer29X[i], layer29Y[i], 0);
                        }
                        for (int i = 0; i < layer28X.length; i++) {
                            midTiles[0].draw(g, layer28X[i], layer28Y[i], 0);
                        }
                        for (int i = 0; i < layer25X.length; i++) {
                            frontTiles[0].draw(g, layer25X[i], layer25Y[i], 0);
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
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < layer56X.length; i++) {
                            frontTiles[0].draw(g, layer56X[i], layer56Y[i], 0);
                        }
                        for (int i = 0; i < layer58X.length; i++) {
                            coverTiles[0].draw(g, layer58X[i], layer58Y[i], 0);
                        }
                        for (int i = 0; i < layer57X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots11[i]], layer57X[i], layer57Y[i], mode0DoorSlots11[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 5 in mode 0 draws its own pair, its front, prop and hazard tiles and
                    // the layer35X group. It then draws slot 4's pair beside row 4's door and slot
                    // 9's pair last. Both neighbour pairs carry the areaIndex check.
                    case 5: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[5]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < layer31X.length; i++) {
                            frontTiles[0].draw(g, layer31X[i], layer31Y[i], 0);
                        }
                        for (int i = 0; i < layer34X.length; i++) {
                            propTiles[0].draw(g, layer34X[i], layer34Y[i], 0);
                        }
                        for (int i = 0; i < layer36X.length; i++) {
                            hazardTiles[0].draw(g, layer36X[i], layer36Y[i], 0);
                        }
                        for (int i = 0; i < layer35X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots6[i]], layer35X[i], layer35Y[i], mode0DoorSlots6[i], gameState, 3, g);
                        }
                        for (int i = 0; i < layer53X.length; i++) {
                            propTiles[0].draw(g, layer53X[i], layer53Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        drawCurves(g, 4);
                        sprite = (Sprite2) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer37X.length; i++) {
                            frontTiles[0].draw(g, layer37X[i], layer37Y[i], 0);
                        }
                        for (int i = 0; i < layer38X.length; i++) {
                            wallTiles[0].draw(g, layer38X[i], layer38Y[i], 0);
                        }
                        for (int i = 0; i < layer56X.length; i++) {
                            frontTiles[0].draw(g, layer56X[i], layer56Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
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
                        for (int i = 0; i < layer34X.length; i++) {
                            propTiles[0].draw(g, layer34X[i], layer34Y[i], 0);
                        }
                        for (int i = 0; i < layer36X.length; i++) {
                            hazardTiles[0].draw(g, layer36X[i], layer36Y[i], 0);
                        }
                        for (int i = 0; i < layer35X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots6[i]], layer35X[i], layer35Y[i], mode0DoorSlots6[i], gameState, 3, g);
                        }
                        for (int i = 0; i < layer25X.length; i++) {
                            frontTiles[0].draw(g, layer25X[i], layer25Y[i], 0);
                        }
                        // Here slot 15's actor is paired with shadowActorIds[81], not [15]. The
                        // same pairing is used in mode 0 areas 7, 8, 11 and 81, so both slots must
                        // be valid whenever any of those areas is drawn.
                        sprite = (Sprite2) sprites.elementAt(actorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer51X.length; i++) {
                            propTiles[0].draw(g, layer51X[i], layer51Y[i], 0);
                        }
                        for (int i = 0; i < layer53X.length; i++) {
                            propTiles[0].draw(g, layer53X[i], layer53Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        for (int i = 0; i < layer37X.length; i++) {
                            frontTiles[0].draw(g, layer37X[i], layer37Y[i], 0);
                        }
                        for (int i = 0; i < layer38X.length; i++) {
                            wallTiles[0].draw(g, layer38X[i], layer38Y[i], 0);
                        }
                        for (int i = 0; i < layer56X.length; i++) {
                            frontTiles[0].draw(g, layer56X[i], layer56Y[i], 0);
                        }
                        for (int i = 0; i < layer30X.length; i++) {
                            bgTiles[0].draw(g, layer30X[i], layer30Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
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
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < layer21X.length; i++) {
                            frontTiles[0].draw(g, layer21X[i], layer21Y[i], 0);
                        }
                        for (int i = 0; i < layer22X.length; i++) {
                            wallTiles[0].draw(g, layer22X[i], layer22Y[i], 0);
                        }
                        drawCurves(g, 81);
                        for (int i = 0; i < layer26X.length; i++) {
                            propTiles[0].draw(g, layer26X[i], layer26Y[i], 0);
                        }
                        for (int i = 0; i < layer27X.length; i++) {
                            groundTiles[0].draw(g, layer27X[i], layer27Y[i], 0);
                        }
                        for (int i = 0; i < layer31X.length; i++) {
                            frontTiles[0].draw(g, layer31X[i], layer31Y[i], 0);
                        }
                        for (int i = 0; i < layer28X.length; i++) {
                            midTiles[0].draw(g, layer28X[i], layer28Y[i], 0);
                        }
                        for (int i = 0; i < layer34X.length; i++) {
                            propTiles[0].draw(g, layer34X[i], layer34Y[i], 0);
                        }
                        for (int i = 0; i < layer36X.length; i++) {
                            hazardTiles[0].draw(g, layer36X[i], layer36Y[i], 0);
                        }
                        for (int i = 0; i < layer25X.length; i++) {
                            frontTiles[0].draw(g, layer25X[i], layer25Y[i], 0);
                        }
                        // This draws only the shadow from slot 81, filtered by areaIndex. No actor
                        // image is drawn at this depth.
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer51X.length; i++) {
                            propTiles[0].draw(g, layer51X[i], layer51Y[i], 0);
                        }
                        for (int i = 0; i < layer30X.length; i++) {
                            bgTiles[0].draw(g, layer30X[i], layer30Y[i], 0);
                        }
                        for (int i = 0; i < layer37X.length; i++) {
                            frontTiles[0].draw(g, layer37X[i], layer37Y[i], 0);
                        }
                        for (int i = 0; i < layer38X.length; i++) {
                            wallTiles[0].draw(g, layer38X[i], layer38Y[i], 0);
                        }
                        break;
                    }
                    // Area 8 in mode 0 stacks its own pair and then the pairs for slots 7, 15 with
                    // shadow 81, and 10. Each neighbour pair sits just above the tiles and doors
                    // of the area it borders, and the layer48X tiles are drawn last.
                    case 8: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < layer17X.length; i++) {
                            propTiles[0].draw(g, layer17X[i], layer17Y[i], 0);
                        }
                        for (int i = 0; i < layer20X.length; i++) {
                            hazardTiles[0].draw(g, layer20X[i], layer20Y[i], 0);
                        }
                        for (int i = 0; i < layer18X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots4[i]], layer18X[i], layer18Y[i], mode0DoorSlots4[i], gameState, 3, g);
                        }
                        for (int i = 0; i < layer19X.length; i++) {
                            groundTiles[0].draw(g, layer19X[i], layer19Y[i], 0);
                        }
                        for (int i = 0; i < layer23X.length; i++) {
                            effectTiles[0].draw(g, layer23X[i], layer23Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer26X.length; i++) {
                            propTiles[0].draw(g, layer26X[i], layer26Y[i], 0);
                        }
                        for (int i = 0; i < layer21X.length; i++) {
                            frontTiles[0].draw(g, layer21X[i], layer21Y[i], 0);
                        }
                        for (int i = 0; i < layer22X.length; i++) {
                            wallTiles[0].draw(g, layer22X[i], layer22Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[15][0], anchorPoints[15][1], 1, g);
                        drawCurves(g, 81);
                        for (int i = 0; i < layer25X.length; i++) {
                            frontTiles[0].draw(g, layer25X[i], layer25Y[i], 0);
                        }
                        for (int i = 0; i < layer40X.length; i++) {
                            frontTiles[0].draw(g, layer40X[i], layer40Y[i], 0);
                        }
                        for (int i = 0; i < layer41X.length; i++) {
                            propTiles[0].draw(g, layer41X[i], layer41Y[i], 0);
                        }
                        for (int i = 0; i < layer43X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots7[i]], layer43X[i], layer43Y[i], mode0DoorSlots7[i], gameState, 3, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer51X.length; i++) {
                            propTiles[0].draw(g, layer51X[i], layer51Y[i], 0);
                        }
                        for (int i = 0; i < layer30X.length; i++) {
                            bgTiles[0].draw(g, layer30X[i], layer30Y[i], 0);
                        }
                        for (int i = 0; i < layer33X.length; i++) {
                            overlayTiles[0].draw(g, layer33X[i], layer33Y[i], 0);
                        }
                        // drawCurves with 10 runs just before slot 10's pair, so that actor and
                        // shadow cover whatever it draws.
                        drawCurves(g, 10);
                        sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer48X.length; i++) {
                            propTiles[0].draw(g, layer48X[i], layer48Y[i], 0);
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
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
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
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < layer48X.length; i++) {
                            propTiles[0].draw(g, layer48X[i], layer48Y[i], 0);
                        }
                        for (int i = 0; i < layer50X.length; i++) {
                            hazardTiles[0].draw(g, layer50X[i], layer50Y[i], 0);
                        }
                        for (int i = 0; i < layer47X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots9[i]], layer47X[i], layer47Y[i], mode0DoorSlots9[i], gameState, 3, g);
                        }
                        for (int i = 0; i < layer30X.length; i++) {
                            bgTiles[0].draw(g, layer30X[i], layer30Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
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
                        for (int i = 0; i < layer46X.length; i++) {
                            frontTiles[0].draw(g, layer46X[i], layer46Y[i], 0);
                        }
                        for (int i = 0; i < layer41X.length; i++) {
                            propTiles[0].draw(g, layer41X[i], layer41Y[i], 0);
                        }
                        for (int i = 0; i < layer42X.length; i++) {
                            hazardTiles[0].draw(g, layer42X[i], layer42Y[i], 0);
                        }
                        for (int i = 0; i < layer43X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots7[i]], layer43X[i], layer43Y[i], mode0DoorSlots7[i], gameState, 3, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer51X.length; i++) {
                            propTiles[0].draw(g, layer51X[i], layer51Y[i], 0);
                        }
                        for (int i = 0; i < layer45X.length; i++) {
                            coverTiles[0].draw(g, layer45X[i], layer45Y[i], 0);
                        }
                        drawCurves(g, 10);
                        sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 12 in mode 0 draws only its own pair here. The shared tail then adds
                    // layer60X, layer59X and the layer10X group above it.
                    case 12:
                        if (showActors) {
                            Sprite2 sprite = (Sprite2) sprites.elementAt(actorIds[12]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[12]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        break;
                    // Area 13 in mode 0 draws its pair, the area 2 style front, cover and door
                    // layers, then slot 12's pair with no areaIndex check. The layer10X group from
                    // the tail ends up above all of these.
                    case 13: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[13]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < layer15X.length; i++) {
                            frontTiles[0].draw(g, layer15X[i], layer15Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                        for (int i = 0; i < layer16X.length; i++) {
                            coverTiles[0].draw(g, layer16X[i], layer16Y[i], 0);
                        }
                        for (int i = 0; i < layer32X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots5[i]], layer32X[i], layer32Y[i], mode0DoorSlots5[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer23X.length; i++) {
                            effectTiles[0].draw(g, layer23X[i], layer23Y[i], 0);
                        }
                        for (int i = 0; i < layer38X.length; i++) {
                            wallTiles[0].draw(g, layer38X[i], layer38Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 14 in mode 0 has no showActors block. Slot 13's and slot 12's pairs are
                    // drawn unconditionally apart from alert and a null animation. The layer35X
                    // group is drawn before the hazards and the layer12X group, so those cover it.
                    case 14: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < layer5X.length; i++) {
                            frontTiles[0].draw(g, layer5X[i], layer5Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[7][0], anchorPoints[7][1], 1, g);
                        for (int i = 0; i < layer7X.length; i++) {
                            propTiles[0].draw(g, layer7X[i], layer7Y[i], 0);
                        }
                        drawCurves(g, 13);
                        for (int i = 0; i < layer35X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots6[i]], layer35X[i], layer35Y[i], mode0DoorSlots6[i], gameState, 3, g);
                        }
                        for (int i = 0; i < layer13X.length; i++) {
                            hazardTiles[0].draw(g, layer13X[i], layer13Y[i], 0);
                        }
                        for (int i = 0; i < layer12X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots3[i]], layer12X[i], layer12Y[i], mode0DoorSlots3[i], gameState, 3, g);
                        }
                        for (int i = 0; i < layer49X.length; i++) {
                            groundTiles[0].draw(g, layer49X[i], layer49Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer15X.length; i++) {
                            frontTiles[0].draw(g, layer15X[i], layer15Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                        for (int i = 0; i < layer16X.length; i++) {
                            coverTiles[0].draw(g, layer16X[i], layer16Y[i], 0);
                        }
                        for (int i = 0; i < layer32X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots5[i]], layer32X[i], layer32Y[i], mode0DoorSlots5[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer23X.length; i++) {
                            effectTiles[0].draw(g, layer23X[i], layer23Y[i], 0);
                        }
                        for (int i = 0; i < layer38X.length; i++) {
                            wallTiles[0].draw(g, layer38X[i], layer38Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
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
                        for (int i = 0; i < layer53X.length; i++) {
                            propTiles[0].draw(g, layer53X[i], layer53Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        drawCurves(g, 4);
                        sprite = (Sprite2) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer37X.length; i++) {
                            frontTiles[0].draw(g, layer37X[i], layer37Y[i], 0);
                        }
                        for (int i = 0; i < layer38X.length; i++) {
                            wallTiles[0].draw(g, layer38X[i], layer38Y[i], 0);
                        }
                        for (int i = 0; i < layer56X.length; i++) {
                            frontTiles[0].draw(g, layer56X[i], layer56Y[i], 0);
                        }
                        for (int i = 0; i < layer30X.length; i++) {
                            bgTiles[0].draw(g, layer30X[i], layer30Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 81 in mode 0 opens with slot 15's actor and shadow 81 under showActors.
                    // The later pairs for slots 10 and 9 are not filtered by areaIndex. The
                    // layer45X tiles are drawn twice, before and after layer51X, so the second pass
                    // covers those props.
                    case 81: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[15]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[81]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < layer46X.length; i++) {
                            frontTiles[0].draw(g, layer46X[i], layer46Y[i], 0);
                        }
                        for (int i = 0; i < layer45X.length; i++) {
                            coverTiles[0].draw(g, layer45X[i], layer45Y[i], 0);
                        }
                        for (int i = 0; i < layer44X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots8[i]], layer44X[i], layer44Y[i], mode0DoorSlots8[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer51X.length; i++) {
                            propTiles[0].draw(g, layer51X[i], layer51Y[i], 0);
                        }
                        for (int i = 0; i < layer45X.length; i++) {
                            coverTiles[0].draw(g, layer45X[i], layer45Y[i], 0);
                        }
                        for (int i = 0; i < layer33X.length; i++) {
                            overlayTiles[0].draw(g, layer33X[i], layer33Y[i], 0);
                        }
                        drawCurves(g, 10);
                        sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer48X.length; i++) {
                            propTiles[0].draw(g, layer48X[i], layer48Y[i], 0);
                        }
                        for (int i = 0; i < layer50X.length; i++) {
                            hazardTiles[0].draw(g, layer50X[i], layer50Y[i], 0);
                        }
                        for (int i = 0; i < layer47X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots9[i]], layer47X[i], layer47Y[i], mode0DoorSlots9[i], gameState, 3, g);
                        }
                        for (int i = 0; i < layer30X.length; i++) {
                            bgTiles[0].draw(g, layer30X[i], layer30Y[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Any other area number draws nothing of its own and falls through to the
                    // shared tail.
                    default:
                        break;
                }
                // This tail runs for every mode 0 area, including numbers with no case of their
                // own. layer60X and then layer59X are therefore drawn last and cover everything the
                // area case drew.
                for (int i = 0; i < layer60X.length; i++) {
                    frontTiles[0].draw(g, layer60X[i], layer60Y[i], 0);
                }
                for (int i = 0; i < layer59X.length; i++) {
                    propTiles[0].draw(g, layer59X[i], layer59Y[i], 0);
                }
                // Areas 12, 13 and 14 get the layer10X group drawn above the shared tail. Area 2
                // draws the same group inside its own case instead, at a lower depth. Both paths
                // return, so mode 0 never reaches the end of the outer switch.
                if (activeIndex == 12 || activeIndex == 13 || activeIndex == 14) {
                    for (int i = 0; i < layer10X.length; i++) {
                        drawDoor(enemySprites[mode0DoorSlots2[i]], layer10X[i], layer10Y[i], mode0DoorSlots2[i], gameState, 3, g);
                    }
                    return;
                }
                return;
            // Mode 1 has its own area cases. They use the floor and wall tables, drawLaserHitPrompt and
            // drawLaserBeams instead of the mode 0 front and prop layers. Apart from areas 1 and 2,
            // mode 1 never touches initialDraw.
            case 1:
                switch (activeIndex) {
                    case 1:
                        if (showActors) {
                            Sprite2 sprite = (Sprite2) sprites.elementAt(actorIds[1]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[1]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        drawLaserBeams(g, 1);
                        // The flag is cleared before drawBackdrop is called, so anything reading
                        // initialDraw during that call already sees false. Area 1 also calls
                        // drawLaserBeams before the flag changes, so that call still sees the
                        // earlier value.
                        initialDraw = false;
                        drawBackdrop(g);
                        break;
                    case 2:
                        if (showActors) {
                            Sprite2 sprite = (Sprite2) sprites.elementAt(actorIds[2]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[2]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        // Area 2 clears the flag and calls drawBackdrop just as area 1 does, but
                        // without the drawLaserBeams call first.
                        initialDraw = false;
                        drawBackdrop(g);
                        break;
                    case 3:
                        if (showActors) {
                            Sprite2 sprite = (Sprite2) sprites.elementAt(actorIds[3]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        drawLaserBeams(g, 3);
                        break;
                    // Area 4 in mode 1 draws no actors at all, only drawLaserBeams followed by the
                    // shared tail.
                    case 4:
                        drawLaserBeams(g, 4);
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
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[5]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < mode1EnemyX2.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX2[i], mode1EnemyY2[i], 0);
                        }
                        drawCurves(g, 6);
                        for (int i = 0; i < mode1ItemX2.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX2[i], mode1ItemY2[i], 0);
                        }
                        drawLaserHitPrompt(g, 6);
                        // drawLaserHitPrompt runs for 6 and then for 10 before slot 10's pair, so that
                        // actor and shadow cover both object sets.
                        drawLaserHitPrompt(g, 10);
                        sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1DoorX3.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots3[i]], mode1DoorX3[i], mode1DoorY3[i], mode1DoorSlots3[i], gameState, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[6]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX5.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX5[i], mode1ItemY5[i], 0);
                        }
                        for (int i = 0; i < mode1DoorX7.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots7[i]], mode1DoorX7[i], mode1DoorY7[i], mode1DoorSlots7[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1CoverX.length; i++) {
                            coverTiles[0].draw(g, mode1CoverX[i], mode1CoverY[i], 0);
                        }
                        for (int i = 0; i < mode1EnemyX3.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX3[i], mode1EnemyY3[i], 0);
                        }
                        // The marker is drawn at imagePositions[8] exactly as stored, with no camera
                        // offset, and uses the same 6-pixel blink and anchor 17 as the exit image.
                        // Only blocksKey3And8 being false lets it draw.
                        if (!blocksKey3And8) {
                            if (blinkState) {
                                g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1], 17);
                            } else {
                                g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1] - 6, 17);
                            }
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX4.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX4[i], mode1EnemyY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                        for (int i = 0; i < mode1DoorX4.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots4[i]], mode1DoorX4[i], mode1DoorY4[i], mode1DoorSlots4[i], gameState, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX3.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);
                        }
                        for (int i = 0; i < mode1DoorX5.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots5[i]], mode1DoorX5[i], mode1DoorY5[i], mode1DoorSlots5[i], gameState, 0, g);
                        }
                        drawLaserHitPrompt(g, 9);
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1DoorX6.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots6[i]], mode1DoorX6[i], mode1DoorY6[i], mode1DoorSlots6[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        drawCurves(g, 11);
                        break;
                    }
                    // Area 6 in mode 1 starts with drawLaserBeams and then repeats area 5's
                    // sequence from the mode1EnemyX3 tiles onward. It continues through slot 11's pair,
                    // the mode1EnemyX7 tiles, drawLaserHitPrompt with 4, and the mode1DoorX10 and mode1DoorX11 groups.
                    case 6: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        drawLaserBeams(g, 6);
                        for (int i = 0; i < mode1EnemyX3.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX3[i], mode1EnemyY3[i], 0);
                        }
                        if (!blocksKey3And8) {
                            if (blinkState) {
                                g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1], 17);
                            } else {
                                g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1] - 6, 17);
                            }
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX4.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX4[i], mode1EnemyY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                        for (int i = 0; i < mode1DoorX4.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots4[i]], mode1DoorX4[i], mode1DoorY4[i], mode1DoorSlots4[i], gameState, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX3.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);
                        }
                        for (int i = 0; i < mode1DoorX5.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots5[i]], mode1DoorX5[i], mode1DoorY5[i], mode1DoorSlots5[i], gameState, 0, g);
                        }
                        drawLaserHitPrompt(g, 9);
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1DoorX6.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots6[i]], mode1DoorX6[i], mode1DoorY6[i], mode1DoorSlots6[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        drawCurves(g, 11);
                        sprite = (Sprite2) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        // The mode1EnemyX7 tiles, drawLaserHitPrompt with 4 and the two door groups after
                        // them form the closing block shared by mode 1 areas 6 through 9, 11 and
                        // 13 to 15. Area 13 leaves out the mode1EnemyX7 tiles and drawLaserHitPrompt with 4
                        // before its door groups.
                        for (int i = 0; i < mode1EnemyX7.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);
                        }
                        drawLaserHitPrompt(g, 4);
                        for (int i = 0; i < mode1DoorX10.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], mode1DoorX10[i], mode1DoorY10[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1DoorX11.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], mode1DoorX11[i], mode1DoorY11[i], mode1DoorSlots11[i], gameState, 0, g);
                        }
                        break;
                    }
                    // Area 7 in mode 1 has no opening pair. It begins at the mode1EnemyX4 tiles and
                    // runs the same sequence as area 6 from that point, ending with the slot 4
                    // shadow.
                    case 7: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < mode1EnemyX4.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX4[i], mode1EnemyY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                        for (int i = 0; i < mode1DoorX4.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots4[i]], mode1DoorX4[i], mode1DoorY4[i], mode1DoorSlots4[i], gameState, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX3.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);
                        }
                        for (int i = 0; i < mode1DoorX5.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots5[i]], mode1DoorX5[i], mode1DoorY5[i], mode1DoorSlots5[i], gameState, 0, g);
                        }
                        drawLaserHitPrompt(g, 9);
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1DoorX6.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots6[i]], mode1DoorX6[i], mode1DoorY6[i], mode1DoorSlots6[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        drawCurves(g, 11);
                        sprite = (Sprite2) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX7.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);
                        }
                        drawLaserHitPrompt(g, 4);
                        for (int i = 0; i < mode1DoorX10.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], mode1DoorX10[i], mode1DoorY10[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1DoorX11.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], mode1DoorX11[i], mode1DoorY11[i], mode1DoorSlots11[i], gameState, 0, g);
                        }
                        // Only the slot 4 shadow is drawn here, and only while its areaIndex
                        // differs from activeIndex. No actor image from slot 4 appears in mode 1.
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 8 in mode 1 draws its own pair under showActors, then continues from
                    // the mode1ItemX3 tiles with the same sequence as areas 6 and 7.
                    case 8: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < mode1ItemX3.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);
                        }
                        for (int i = 0; i < mode1DoorX5.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots5[i]], mode1DoorX5[i], mode1DoorY5[i], mode1DoorSlots5[i], gameState, 0, g);
                        }
                        drawLaserHitPrompt(g, 9);
                        sprite = (Sprite2) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1DoorX6.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots6[i]], mode1DoorX6[i], mode1DoorY6[i], mode1DoorSlots6[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        drawCurves(g, 11);
                        sprite = (Sprite2) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX7.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);
                        }
                        drawLaserHitPrompt(g, 4);
                        for (int i = 0; i < mode1DoorX10.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], mode1DoorX10[i], mode1DoorY10[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1DoorX11.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], mode1DoorX11[i], mode1DoorY11[i], mode1DoorSlots11[i], gameState, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 9 in mode 1 calls drawLaserBeams and then picks up the shared sequence
                    // at the mode1ItemX4 tiles. It has no pair for its own slot.
                    case 9: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        drawLaserBeams(g, 9);
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        drawCurves(g, 11);
                        sprite = (Sprite2) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX7.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);
                        }
                        drawLaserHitPrompt(g, 4);
                        for (int i = 0; i < mode1DoorX10.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], mode1DoorX10[i], mode1DoorY10[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1DoorX11.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], mode1DoorX11[i], mode1DoorY11[i], mode1DoorSlots11[i], gameState, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 10 in mode 1 calls drawLaserBeams and then draws the slot 12 and slot 13
                    // pairs without showActors or areaIndex checks. It ends with slot 15's shadow
                    // alone.
                    case 10: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        drawLaserBeams(g, 10);
                        for (int i = 0; i < mode1ItemX5.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX5[i], mode1ItemY5[i], 0);
                        }
                        for (int i = 0; i < mode1DoorX7.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots7[i]], mode1DoorX7[i], mode1DoorY7[i], mode1DoorSlots7[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX6.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX6[i], mode1ItemY6[i], 0);
                        }
                        drawDoorAt(anchorPoints[13][0], anchorPoints[13][1], 1, g);
                        drawCurves(g, 13);
                        sprite = (Sprite2) sprites.elementAt(actorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1DoorX8.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots8[i]], mode1DoorX8[i], mode1DoorY8[i], mode1DoorSlots8[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1EnemyX5.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX5[i], mode1EnemyY5[i], 0);
                        }
                        // Slot 15's shadow is drawn without its actor and without an areaIndex
                        // check, so it appears whenever its animation is set.
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 11 in mode 1 opens with the mode1EnemyX6 tiles and the row 14 door. It then
                    // draws slot 14's pair, the mode1ItemX8 tiles and the row 3 door, and ends on the
                    // shared closing block.
                    case 11: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        for (int i = 0; i < mode1EnemyX6.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX6[i], mode1EnemyY6[i], 0);
                        }
                        drawDoorAt(anchorPoints[14][0], anchorPoints[14][1], 0, g);
                        for (int i = 0; i < mode1ItemX7.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX7[i], mode1ItemY7[i], 0);
                        }
                        for (int i = 0; i < mode1DoorX9.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots9[i]], mode1DoorX9[i], mode1DoorY9[i], mode1DoorSlots9[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX8.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX8[i], mode1ItemY8[i], 0);
                        }
                        drawDoorAt(anchorPoints[3][0], anchorPoints[3][1], 1, g);
                        drawLaserHitPrompt(g, 3);
                        for (int i = 0; i < mode1EnemyX7.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);
                        }
                        drawLaserHitPrompt(g, 4);
                        for (int i = 0; i < mode1DoorX10.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], mode1DoorX10[i], mode1DoorY10[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1DoorX11.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], mode1DoorX11[i], mode1DoorY11[i], mode1DoorSlots11[i], gameState, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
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
                        for (int i = 0; i < mode1ItemX6.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX6[i], mode1ItemY6[i], 0);
                        }
                        drawDoorAt(anchorPoints[13][0], anchorPoints[13][1], 1, g);
                        drawCurves(g, 13);
                        for (int i = 0; i < mode1DoorX8.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots8[i]], mode1DoorX8[i], mode1DoorY8[i], mode1DoorSlots8[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX5.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX5[i], mode1EnemyY5[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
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
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[13]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < mode1EnemyX5.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX5[i], mode1EnemyY5[i], 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX6.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX6[i], mode1EnemyY6[i], 0);
                        }
                        drawDoorAt(anchorPoints[14][0], anchorPoints[14][1], 0, g);
                        for (int i = 0; i < mode1ItemX7.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX7[i], mode1ItemY7[i], 0);
                        }
                        for (int i = 0; i < mode1DoorX9.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots9[i]], mode1DoorX9[i], mode1DoorY9[i], mode1DoorSlots9[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX8.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX8[i], mode1ItemY8[i], 0);
                        }
                        drawDoorAt(anchorPoints[3][0], anchorPoints[3][1], 1, g);
                        drawLaserHitPrompt(g, 3);
                        for (int i = 0; i < mode1DoorX10.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], mode1DoorX10[i], mode1DoorY10[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1DoorX11.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], mode1DoorX11[i], mode1DoorY11[i], mode1DoorSlots11[i], gameState, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 14 in mode 1 draws its own pair and then the mode1ItemX8 block. It ends with
                    // the shadows of slots 3 and 4, each filtered by areaIndex.
                    case 14: {
                        Sprite2 sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (Sprite2) sprites.elementAt(actorIds[14]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (Sprite2) sprites.elementAt(shadowActorIds[14]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < mode1ItemX8.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX8[i], mode1ItemY8[i], 0);
                        }
                        drawDoorAt(anchorPoints[3][0], anchorPoints[3][1], 1, g);
                        drawLaserHitPrompt(g, 3);
                        for (int i = 0; i < mode1EnemyX7.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);
                        }
                        drawLaserHitPrompt(g, 4);
                        for (int i = 0; i < mode1DoorX10.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], mode1DoorX10[i], mode1DoorY10[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1DoorX11.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], mode1DoorX11[i], mode1DoorY11[i], mode1DoorSlots11[i], gameState, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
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
                        for (int i = 0; i < mode1EnemyX6.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX6[i], mode1EnemyY6[i], 0);
                        }
                        drawDoorAt(anchorPoints[14][0], anchorPoints[14][1], 0, g);
                        for (int i = 0; i < mode1ItemX7.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX7[i], mode1ItemY7[i], 0);
                        }
                        for (int i = 0; i < mode1DoorX9.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots9[i]], mode1DoorX9[i], mode1DoorY9[i], mode1DoorSlots9[i], openSideB, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(actorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX8.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX8[i], mode1ItemY8[i], 0);
                        }
                        drawDoorAt(anchorPoints[3][0], anchorPoints[3][1], 0, g);
                        drawLaserHitPrompt(g, 3);
                        for (int i = 0; i < mode1EnemyX7.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);
                        }
                        drawLaserHitPrompt(g, 4);
                        for (int i = 0; i < mode1DoorX10.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], mode1DoorX10[i], mode1DoorY10[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1DoorX11.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], mode1DoorX11[i], mode1DoorY11[i], mode1DoorSlots11[i], gameState, 0, g);
                        }
                        sprite = (Sprite2) sprites.elementAt(shadowActorIds[3]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        break;
                    }
                    // Area 16 in mode 1 draws only drawLaserBeams and the mode1ItemX4 tiles before the
                    // shared tail.
                    case 16:
                        drawLaserBeams(g, 16);
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        break;
                    // Area 17 in mode 1 draws no actors. Its wall, floor and door layers, plus
                    // drawLaserHitPrompt with 16, all sit beneath the shared tail.
                    case 17:
                        for (int i = 0; i < mode1ItemX3.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);
                        }
                        for (int i = 0; i < mode1EnemyX3.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX3[i], mode1EnemyY3[i], 0);
                        }
                        for (int i = 0; i < mode1DoorX4.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots4[i]], mode1DoorX4[i], mode1DoorY4[i], mode1DoorSlots4[i], gameState, 0, g);
                        }
                        drawLaserHitPrompt(g, 16);
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        break;
                    // Any other area number draws nothing here and goes on to the shared mode 1
                    // tail.
                    default:
                        break;
                }
                // This tail runs for every mode 1 area, including unlisted ones. The layers go on
                // in this order: mode1ItemX9, mode1EnemyX8, mode1ShadowX, mode1DecorX and mode1SignX, then the doorX21 group
                // and finally the exit image. Each later layer covers the ones before it. mode1ShadowY,
                // mode1DecorY and mode1SignY must be at least as long as their X arrays.
                for (int i = 0; i < mode1ItemX9.length; i++) {
                    itemTiles[0].draw(g, mode1ItemX9[i], mode1ItemY9[i], 0);
                }
                for (int i = 0; i < mode1EnemyX8.length; i++) {
                    enemyTiles[0].draw(g, mode1EnemyX8[i], mode1EnemyY8[i], 0);
                }
                for (int i = 0; i < mode1ShadowX.length; i++) {
                    shadowTiles[0].draw(g, mode1ShadowX[i], mode1ShadowY[i], 0);
                }
                for (int i = 0; i < mode1DecorX.length; i++) {
                    decorTiles[0].draw(g, mode1DecorX[i], mode1DecorY[i], 0);
                }
                for (int i = 0; i < mode1SignX.length; i++) {
                    signTiles[0].draw(g, mode1SignX[i], mode1SignY[i], 0);
                }
                for (int i = 0; i < doorX21.length; i++) {
                    drawDoor(enemySprites[doorIds21[i]], doorX21[i], doorY21[i], doorIds21[i], gameState, 0, g);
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

    // Stands in for the missing backdrop painter of mode 1 areas 1 and 2; no piece says what it draws.
    void drawBackdrop(Graphics g) {
    }
}
