/**
 * GameScreen holds the per-level object tables that storeRecord fills. Most tables and counts are
 * static, so every GameScreen instance shares them. Only doors, doorCount, doors2, quadCount,
 * enemySprites and type79X belong to a single instance.
 */
public class GameScreen extends BaseCanvas implements Drawable {
    public AnimationSet context;
    public Sprite[] enemySprites;
    /**
     * gameState, openSideB, typeC and typeD are the modes passed to Sprite.setMode when a record
     * creates a sprite. Each is read at the moment its record is stored, so changing one later
     * does not affect sprites already made. They start as 1, 0, 1 and 1.
     */
    public static int gameState = 1;
    public static int openSideB = 0;
    public static int typeC = 1;
    public static int typeD = 1;
    /**
     * Each row of doors is {x, y, 16-bit field} from a type-65 record. doorCount is the next free
     * row.
     */
    public int[][] doors;
    public int doorCount;
    /**
     * Each row of curves is a 14-slot short array created by a type-208 record. curveCount is the
     * next free row.
     */
    public static int curveCount;
    public static short[][] curves;
    /**
     * Each row of doors2 is {x, y, field, field} from a type-202 record. quadCount is the next
     * free row.
     */
    int[][] doors2;
    int quadCount;
    /**
     * Each typeNX array pairs with typeNY and typeNCount, and entry i holds the position of the
     * i-th type-N record. storeRecord writes at index typeNCount with no bounds check. Each array
     * therefore needs room for every type-N record in a level, or an
     * ArrayIndexOutOfBoundsException stops the load partway.
     */
    static int[] type0X;
    static int[] type1X;
    static int[] type2X;
    static int[] type3X;
    static int[] type4X;
    static int[] type5X;
    static int[] type6X;
    static int[] type7X;
    static int[] type8X;
    static int[] type10X;
    static int[] type11X;
    static int[] type12X;
    static int[] type13X;
    static int[] type14X;
    static int[] type15X;
    static int[] type16X;
    static int[] type17X;
    static int[] type22X;
    static int[] type18X;
    static int[] type19X;
    static int[] type20X;
    static int[] type21X;
    static int[] type24X;
    static int[] type23X;
    static int[] type25X;
    static int[] type26X;
    static int[] type27X;
    static int[] type28X;
    static int[] type29X;
    static int[] type30X;
    static int[] type31X;
    static int[] type32X;
    static int[] type33X;
    static int[] type34X;
    static int[] type35X;
    static int[] type36X;
    static int[] type37X;
    static int[] type38X;
    static int[] type39X;
    static int[] type40X;
    static int[] type41X;
    static int[] type42X;
    static int[] type43X;
    static int[] type44X;
    static int[] type45X;
    static int[] type54X;
    static int[] type46X;
    static int[] type47X;
    static int[] type48X;
    static int[] type49X;
    static int[] type50X;
    static int[] type51X;
    static int[] type52X;
    static int[] type53X;
    static int[] type55X;
    static int[] type56X;
    static int[] type57X;
    static int[] type61X;
    static int[] type58X;
    static int[] type59X;
    static int[] type60X;
    static int[] type62X;
    static int[] type63X;
    static int[] type64X;
    static int[] type220X;
    static int[] type216X;
    static int[] type222X;
    static int[] type223X;
    static int[] type0Y;
    static int[] type1Y;
    static int[] type2Y;
    static int[] type3Y;
    static int[] type4Y;
    static int[] type5Y;
    static int[] type6Y;
    static int[] type7Y;
    static int[] type8Y;
    static int[] type10Y;
    static int[] type11Y;
    static int[] type12Y;
    static int[] type13Y;
    static int[] type14Y;
    static int[] type15Y;
    static int[] type16Y;
    static int[] type17Y;
    static int[] type18Y;
    static int[] type19Y;
    static int[] type20Y;
    static int[] type21Y;
    static int[] type22Y;
    static int[] type23Y;
    static int[] type24Y;
    static int[] type25Y;
    static int[] type26Y;
    static int[] type27Y;
    static int[] type28Y;
    static int[] type29Y;
    static int[] type30Y;
    static int[] type31Y;
    static int[] type32Y;
    static int[] type33Y;
    static int[] type34Y;
    static int[] type35Y;
    static int[] type36Y;
    static int[] type37Y;
    static int[] type38Y;
    static int[] type39Y;
    static int[] type40Y;
    static int[] type41Y;
    static int[] type42Y;
    static int[] type43Y;
    static int[] type44Y;
    static int[] type45Y;
    static int[] type46Y;
    static int[] type47Y;
    static int[] type48Y;
    static int[] type49Y;
    static int[] type50Y;
    static int[] type51Y;
    static int[] type52Y;
    static int[] type53Y;
    static int[] type54Y;
    static int[] type55Y;
    static int[] type56Y;
    static int[] type57Y;
    static int[] type61Y;
    static int[] type58Y;
    static int[] type59Y;
    static int[] type60Y;
    static int[] type62Y;
    static int[] type63Y;
    static int[] type64Y;
    static int[] type220Y;
    static int[] type216Y;
    /**
     * pickupTile[i] is the 16-bit field of the i-th type-220 record, kept in step with type220X
     * and type220Y.
     */
    static int[] pickupTile;
    /**
     * triggerType[i] is the 16-bit field of the i-th type-216 record, kept in step with type216X
     * and type216Y. It also selects the row of imagePositions.
     */
    static int[] triggerType;
    static int[] type222Y;
    static int[] type223Y;
    /**
     * storeRecord only ever increases these counts and never resets them. Storing a second level
     * into the same tables without clearing them appends after the earlier entries.
     */
    static int type0Count;
    static int type1Count;
    static int type2Count;
    static int type3Count;
    static int type4Count;
    static int type5Count;
    static int type6Count;
    static int type7Count;
    static int type8Count;
    static int type10Count;
    static int type11Count;
    static int type12Count;
    static int type13Count;
    static int type14Count;
    static int type15Count;
    static int type16Count;
    static int type17Count;
    static int type18Count;
    static int type19Count;
    static int type20Count;
    static int type21Count;
    static int type22Count;
    static int type23Count;
    static int type24Count;
    static int type25Count;
    static int type26Count;
    static int type27Count;
    static int type28Count;
    static int type29Count;
    static int type30Count;
    static int type31Count;
    static int type32Count;
    static int type33Count;
    static int type34Count;
    static int type35Count;
    static int type36Count;
    static int type37Count;
    static int type38Count;
    static int type39Count;
    static int type40Count;
    static int type41Count;
    static int type42Count;
    static int type43Count;
    static int type44Count;
    static int type45Count;
    static int type46Count;
    static int type47Count;
    static int type49Count;
    static int type50Count;
    static int type48Count;
    static int type51Count;
    static int type52Count;
    static int type53Count;
    static int type54Count;
    static int type55Count;
    static int type56Count;
    static int type57Count;
    static int type61Count;
    static int type58Count;
    static int type59Count;
    static int type60Count;
    static int type62Count;
    static int type63Count;
    static int type64Count;
    static int type220Count;
    static int type216Count;
    /**
     * anchorPoints is indexed by the id carried in a type-9 record, not by a count. A repeated id
     * overwrites the earlier position.
     */
    static int[][] anchorPoints;
    static int type223Count;
    static int type222Count;
    /**
     * Each row of spawnPoints is {field, x, y, field, field}. The first field is read before the
     * position is stored.
     */
    static int[][] spawnPoints;
    static int spawnPointCount;
    /**
     * Rows are chosen by triggerType values, so every type-216 field must lie in 0..24.
     */
    static int[][] imagePositions = new int[25][2];
    /**
     * typeNSprite[i] is the enemySprites index given by the i-th type-N record.
     */
    static int[] type13Sprite;
    static int[] type6Sprite;
    static int[] type19Sprite;
    static int[] type34Sprite;
    static int[] type37Sprite;
    static int[] type11Sprite;
    static int[] type59Sprite;
    static int[] type62Sprite;
    static int[] type45Sprite;
    static int[] type46Sprite;
    static int[] type49Sprite;
    static int[] type128Sprite;
    static int[] type136Sprite;
    int[] type79X;

    // Stores one level record of type i at position (j, k); further fields are read from the stream.
    public void storeRecord(int i, int j, int k) {
        // Each case calls readBits in the order its fields sit in the record, so reordering the
        // calls sends fields to the wrong slots. Entries go in at the current count. No case
        // checks array bounds or rejects a duplicate id.
        switch(i) {
        case 0:
            // Records of this shape carry nothing kept beyond the position, and the readBits(0)
            // result is dropped.
            readBits(0);
            type0X[type0Count] = j;
            type0Y[type0Count] = k;
            type0Count++;
            return;

        case 1:
            readBits(0);
            type1X[type1Count] = j;
            type1Y[type1Count] = k;
            type1Count++;
            return;

        case 2:
            readBits(0);
            type2X[type2Count] = j;
            type2Y[type2Count] = k;
            type2Count++;
            return;

        case 3:
            readBits(0);
            type3X[type3Count] = j;
            type3Y[type3Count] = k;
            type3Count++;
            return;

        case 4:
            readBits(0);
            log((new StringBuffer()).append("here").toString());
            type4X[type4Count] = j;
            type4Y[type4Count] = k;
            type4Count++;
            return;

        case 5:
            readBits(0);
            type5X[type5Count] = j;
            type5Y[type5Count] = k;
            type5Count++;
            return;

        case 6:
            // The 16-bit value is both the entry in type6Sprite and the slot in enemySprites. Two
            // records with the same value share one slot, and the second Sprite replaces the
            // first. This case sets the mode from openSideB.
            int l = readBits(16);
            type6X[type6Count] = j;
            type6Y[type6Count] = k;
            type6Sprite[type6Count] = l;
            type6Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 7:
            readBits(0);
            type7X[type7Count] = j;
            type7Y[type7Count] = k;
            type7Count++;
            return;

        case 8:
            readBits(0);
            type8X[type8Count] = j;
            type8Y[type8Count] = k;
            type8Count++;
            return;

        case 9:
            // Type 9 keeps no count; the 18-bit id picks the anchorPoints row. An id of 81 is
            // stored in row 15, so ids 81 and 15 land in the same row and the later record wins.
            l = readBits(18);
            log((new StringBuffer()).append("int: ").append(l).toString());
            if(l == 81)
                l = 15;
            anchorPoints[l][0] = j;
            anchorPoints[l][1] = k;
            return;

        case 10:
            readBits(0);
            type10X[type10Count] = j;
            type10Y[type10Count] = k;
            type10Count++;
            return;

        case 11:
            // Same pattern as type 6, but the mode comes from gameState.
            l = readBits(16);
            type11X[type11Count] = j;
            type11Y[type11Count] = k;
            type11Sprite[type11Count] = l;
            type11Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 12:
            readBits(0);
            type12X[type12Count] = j;
            type12Y[type12Count] = k;
            type12Count++;
            return;

        case 13:
            l = readBits(16);
            type13X[type13Count] = j;
            type13Y[type13Count] = k;
            type13Sprite[type13Count] = l;
            type13Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 14:
            readBits(0);
            type14X[type14Count] = j;
            type14Y[type14Count] = k;
            type14Count++;
            return;

        case 15:
            readBits(0);
            type15X[type15Count] = j;
            type15Y[type15Count] = k;
            type15Count++;
            return;

        case 16:
            readBits(0);
            type16X[type16Count] = j;
            type16Y[type16Count] = k;
            type16Count++;
            return;

        case 17:
            readBits(0);
            type17X[type17Count] = j;
            type17Y[type17Count] = k;
            type17Count++;
            return;

        case 18:
            readBits(0);
            type18X[type18Count] = j;
            type18Y[type18Count] = k;
            type18Count++;
            return;

        case 19:
            l = readBits(16);
            type19X[type19Count] = j;
            type19Y[type19Count] = k;
            type19Sprite[type19Count] = l;
            type19Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 20:
            readBits(0);
            type20X[type20Count] = j;
            type20Y[type20Count] = k;
            type20Count++;
            return;

        case 21:
            readBits(0);
            type21X[type21Count] = j;
            type21Y[type21Count] = k;
            type21Count++;
            return;

        case 22:
            readBits(0);
            type22X[type22Count] = j;
            type22Y[type22Count] = k;
            type22Count++;
            return;

        case 23:
            readBits(0);
            type23X[type23Count] = j;
            type23Y[type23Count] = k;
            type23Count++;
            return;

        case 24:
            readBits(0);
            type24X[type24Count] = j;
            type24Y[type24Count] = k;
            type24Count++;
            return;

        case 25:
            readBits(0);
            type25X[type25Count] = j;
            type25Y[type25Count] = k;
            type25Count++;
            return;

        case 26:
            readBits(0);
            type26X[type26Count] = j;
            type26Y[type26Count] = k;
            type26Count++;
            return;

        case 27:
            readBits(0);
            type27X[type27Count] = j;
            type27Y[type27Count] = k;
            type27Count++;
            return;

        case 28:
            readBits(0);
            // Only one type-28 position is kept. Every record writes index 0, so the last one
            // wins, while type28Count still counts them all.
            type28X[0] = j;
            type28Y[0] = k;
            type28Count++;
            return;

        case 29:
            readBits(0);
            type29X[type29Count] = j;
            type29Y[type29Count] = k;
            type29Count++;
            return;

        case 30:
            readBits(0);
            type30X[type30Count] = j;
            type30Y[type30Count] = k;
            type30Count++;
            return;

        case 31:
            readBits(0);
            type31X[type31Count] = j;
            type31Y[type31Count] = k;
            type31Count++;
            return;

        case 32:
            readBits(0);
            type32X[type32Count] = j;
            type32Y[type32Count] = k;
            type32Count++;
            return;

        case 33:
            readBits(0);
            type33X[type33Count] = j;
            type33Y[type33Count] = k;
            type33Count++;
            return;

        case 34:
            l = readBits(16);
            type34X[type34Count] = j;
            type34Y[type34Count] = k;
            type34Sprite[type34Count] = l;
            type34Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 35:
            readBits(0);
            type35X[type35Count] = j;
            type35Y[type35Count] = k;
            type35Count++;
            return;

        case 36:
            readBits(0);
            type36X[type36Count] = j;
            type36Y[type36Count] = k;
            type36Count++;
            return;

        case 37:
            l = readBits(16);
            type37X[type37Count] = j;
            type37Y[type37Count] = k;
            type37Sprite[type37Count] = l;
            type37Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 38:
            readBits(0);
            type38X[type38Count] = j;
            type38Y[type38Count] = k;
            type38Count++;
            return;

        case 39:
            readBits(0);
            type39X[type39Count] = j;
            type39Y[type39Count] = k;
            type39Count++;
            return;

        case 40:
            readBits(0);
            type40X[type40Count] = j;
            type40Y[type40Count] = k;
            type40Count++;
            return;

        case 41:
            readBits(0);
            type41X[type41Count] = j;
            type41Y[type41Count] = k;
            type41Count++;
            return;

        case 42:
            readBits(0);
            type42X[type42Count] = j;
            type42Y[type42Count] = k;
            type42Count++;
            return;

        case 43:
            readBits(0);
            type43X[type43Count] = j;
            type43Y[type43Count] = k;
            type43Count++;
            return;

        case 44:
            readBits(0);
            type44X[type44Count] = j;
            type44Y[type44Count] = k;
            type44Count++;
            return;

        case 45:
            l = readBits(16);
            type45X[type45Count] = j;
            type45Y[type45Count] = k;
            type45Sprite[type45Count] = l;
            type45Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 46:
            l = readBits(16);
            type46X[type46Count] = j;
            type46Y[type46Count] = k;
            type46Sprite[type46Count] = l;
            type46Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 47:
            readBits(0);
            type47X[type47Count] = j;
            type47Y[type47Count] = k;
            type47Count++;
            return;

        case 48:
            readBits(0);
            type48X[type48Count] = j;
            type48Y[type48Count] = k;
            type48Count++;
            return;

        case 49:
            l = readBits(16);
            type49X[type49Count] = j;
            type49Y[type49Count] = k;
            type49Sprite[type49Count] = l;
            type49Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 50:
            readBits(0);
            type50X[type50Count] = j;
            type50Y[type50Count] = k;
            type50Count++;
            return;

        case 51:
            readBits(0);
            type51X[type51Count] = j;
            type51Y[type51Count] = k;
            type51Count++;
            return;

        case 52:
            readBits(0);
            type52X[type52Count] = j;
            type52Y[type52Count] = k;
            type52Count++;
            return;

        case 53:
            readBits(0);
            type53X[type53Count] = j;
            type53Y[type53Count] = k;
            type53Count++;
            return;

        case 54:
            readBits(0);
            type54X[type54Count] = j;
            type54Y[type54Count] = k;
            type54Count++;
            return;

        case 55:
            readBits(0);
            type55X[type55Count] = j;
            type55Y[type55Count] = k;
            type55Count++;
            return;

        case 56:
            readBits(0);
            type56X[type56Count] = j;
            type56Y[type56Count] = k;
            type56Count++;
            return;

        case 57:
            readBits(0);
            type57X[type57Count] = j;
            type57Y[type57Count] = k;
            type57Count++;
            return;

        case 58:
            readBits(0);
            type58X[type58Count] = j;
            type58Y[type58Count] = k;
            type58Count++;
            return;

        case 59:
            l = readBits(16);
            type59X[type59Count] = j;
            type59Y[type59Count] = k;
            type59Sprite[type59Count] = l;
            type59Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 60:
            readBits(0);
            type60X[type60Count] = j;
            type60Y[type60Count] = k;
            type60Count++;
            return;

        case 61:
            readBits(0);
            type61X[type61Count] = j;
            type61Y[type61Count] = k;
            type61Count++;
            return;

        case 62:
            l = readBits(16);
            type62X[type62Count] = j;
            type62Y[type62Count] = k;
            type62Sprite[type62Count] = l;
            type62Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 63:
            readBits(0);
            type63X[type63Count] = j;
            type63Y[type63Count] = k;
            type63Count++;
            return;

        case 64:
            readBits(0);
            type64X[type64Count] = j;
            type64Y[type64Count] = k;
            type64Count++;
            return;

        case 65:
            // The 16-bit field is read before the position is written and goes into slot 2 of the
            // door row.
            l = readBits(16);
            doors[doorCount][0] = j;
            doors[doorCount][1] = k;
            doors[doorCount][2] = l;
            doorCount++;
            return;

        case 66:
            readBits(0);
            type66X[type66Count] = j;
            type66Y[type66Count] = k;
            type66Count++;
            return;

        case 67:
            readBits(0);
            type67X[type67Count] = j;
            type67Y[type67Count] = k;
            type67Count++;
            return;

        case 68:
            readBits(0);
            type68X[type68Count] = j;
            type68Y[type68Count] = k;
            type68Count++;
            return;

        case 69:
            readBits(0);
            type69X[type69Count] = j;
            type69Y[type69Count] = k;
            type69Count++;
            return;

        case 70:
            readBits(0);
            type70X[type70Count] = j;
            type70Y[type70Count] = k;
            type70Count++;
            return;

        case 71:
            l = readBits(16);
            type71X[type71Count] = j;
            type71Y[type71Count] = k;
            type71Sprite[type71Count] = l;
            // The second 16-bit field is read after the sprite index and kept in type71Extra.
            type71Extra[type71Count] = readBits(16);
            type71Count++;
            ((Object[]) null)[l] = new Sprite(null);
            ((Sprite) null).setMode(0);
            return;

        case 72:
            readBits(0);
            type72X[type72Count] = j;
            type72Y[type72Count] = k;
            type72Count++;
            return;

        case 73:
            readBits(0);
            type73X[type73Count] = j;
            type73Y[type73Count] = k;
            type73Count++;
            return;

        case 74:
            readBits(0);
            type74X[type74Count] = j;
            type74Y[type74Count] = k;
            type74Count++;
            return;

        case 75:
            // The 3-bit field is read but its value is not kept. Types 87, 119, 163, 188 and 217
            // handle the same field the same way.
            readBits(3);
            type75X[type75Count] = j;
            type75Y[type75Count] = k;
            type75Count++;
            return;

        case 76:
            readBits(0);
            type76X[type76Count] = j;
            type76Y[type76Count] = k;
            type76Count++;
            return;

        case 77:
            l = readBits(16);
            type77X[type77Count] = j;
            type77Y[type77Count] = k;
            type77Sprite[type77Count] = l;
            type77Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 78:
            readBits(0);
            type78X[type78Count] = j;
            type78Y[type78Count] = k;
            type78Count++;
            // break leaves the switch exactly as return would, because nothing follows the switch.
            break;

        case 79:
            readBits(0);
            type79X[type79Count] = j;
            type79Y[type79Count] = k;
            type79Count++;
            return;

        case 80:
            readBits(0);
            type80X[type80Count] = j;
            type80Y[type80Count] = k;
            type80Count++;
            return;

        case 81:
            readBits(0);
            type81X[type81Count] = j;
            type81Y[type81Count] = k;
            type81Count++;
            return;

        case 82:
            readBits(0);
            type82X[type82Count] = j;
            type82Y[type82Count] = k;
            type82Count++;
            return;

        case 83:
            readBits(0);
            type83X[type83Count] = j;
            type83Y[type83Count] = k;
            type83Count++;
            return;

        case 84:
            readBits(0);
            type84X[type84Count] = j;
            type84Y[type84Count] = k;
            type84Count++;
            return;

        case 85:
            readBits(0);
            type85X[type85Count] = j;
            type85Y[type85Count] = k;
            type85Count++;
            return;

        case 86:
            readBits(0);
            type86X[type86Count] = j;
            type86Y[type86Count] = k;
            type86Count++;
            return;

        case 87:
            readBits(3);
            type87X[type87Count] = j;
            type87Y[type87Count] = k;
            type87Count++;
            return;

        case 88:
            readBits(0);
            type88X[type88Count] = j;
            type88Y[type88Count] = k;
            type88Count++;
            return;

        case 89:
            // Same sprite pattern, with the mode taken from typeC.
            l = readBits(16);
            type89X[type89Count] = j;
            type89Y[type89Count] = k;
            type89Sprite[type89Count] = l;
            type89Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(typeC);
            return;

        case 90:
            readBits(0);
            type90X[type90Count] = j;
            type90Y[type90Count] = k;
            type90Count++;
            return;

        case 91:
            readBits(0);
            type91X[type91Count] = j;
            type91Y[type91Count] = k;
            type91Count++;
            return;

        case 92:
            readBits(0);
            type92X[type92Count] = j;
            type92Y[type92Count] = k;
            type92Count++;
            return;

        case 93:
            readBits(0);
            type93X[type93Count] = j;
            type93Y[type93Count] = k;
            type93Count++;
            return;

        case 94:
            readBits(0);
            type94X[type94Count] = j;
            type94Y[type94Count] = k;
            type94Count++;
            return;

        case 95:
            readBits(0);
            type95X[type95Count] = j;
            type95Y[type95Count] = k;
            type95Count++;
            return;

        case 96:
            readBits(0);
            type96X[type96Count] = j;
            type96Y[type96Count] = k;
            type96Count++;
            return;

        case 97:
            readBits(0);
            type97X[type97Count] = j;
            type97Y[type97Count] = k;
            type97Count++;
            return;

        case 98:
            l = readBits(16);
            type98X[type98Count] = j;
            type98Y[type98Count] = k;
            type98Sprite[type98Count] = l;
            type98Count++;
            enemySprites[l] = new Sprite(context);
            // This case passes a fixed mode of 0 instead of one of the static modes.
            enemySprites[l].setMode(0);
            return;

        case 99:
            readBits(0);
            type99X[type99Count] = j;
            type99Y[type99Count] = k;
            type99Count++;
            return;

        case 100:
            l = readBits(16);
            type100X[type100Count] = j;
            type100Y[type100Count] = k;
            type100Sprite[type100Count] = l;
            type100Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(typeC);
            return;

        case 101:
            readBits(0);
            type101X[type101Count] = j;
            type101Y[type101Count] = k;
            type101Count++;
            return;

        case 102:
            readBits(0);
            type102X[type102Count] = j;
            type102Y[type102Count] = k;
            type102Count++;
            return;

        case 103:
            l = readBits(16);
            type103X[type103Count] = j;
            type103Y[type103Count] = k;
            type103Sprite[type103Count] = l;
            type103Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(typeC);
            return;

        case 104:
            readBits(0);
            type104X[type104Count] = j;
            type104Y[type104Count] = k;
            type104Count++;
            return;

        case 105:
            readBits(0);
            type105X[type105Count] = j;
            type105Y[type105Count] = k;
            type105Count++;
            return;

        case 106:
            readBits(0);
            type106X[type106Count] = j;
            type106Y[type106Count] = k;
            type106Count++;
            return;

        case 107:
            readBits(0);
            type107X[type107Count] = j;
            type107Y[type107Count] = k;
            type107Count++;
            return;

        case 108:
            readBits(0);
            type108X[type108Count] = j;
            type108Y[type108Count] = k;
            type108Count++;
            return;

        case 109:
            readBits(0);
            type109X[type109Count] = j;
            type109Y[type109Count] = k;
            type109Count++;
            return;

        case 110:
            readBits(0);
            type110X[type110Count] = j;
            type110Y[type110Count] = k;
            type110Count++;
            return;

        case 111:
            readBits(0);
            type111X[type111Count] = j;
            type111Y[type111Count] = k;
            type111Count++;
            return;

        case 112:
            // Fields arrive as l, k1, k2, l2, but slots 1 and 2 take them swapped: slot 1 holds
            // the third field and slot 2 the second. Slots 3 and 4 hold the position and slot 5
            // the fourth field.
            l = readBits(16);
            int k1 = readBits(16);
            int k2 = readBits(16);
            int l2 = readBits(16);
            spawnTable[spawnTableCount][0] = l;
            spawnTable[spawnTableCount][1] = k2;
            spawnTable[spawnTableCount][2] = k1;
            spawnTable[spawnTableCount][3] = j;
            spawnTable[spawnTableCount][4] = k;
            spawnTable[spawnTableCount][5] = l2;
            spawnTableCount++;
            return;

        case 113:
            readBits(0);
            type113X[type113Count] = j;
            type113Y[type113Count] = k;
            type113Count++;
            return;

        case 114:
            readBits(0);
            type114X[type114Count] = j;
            type114Y[type114Count] = k;
            type114Count++;
            return;

        case 115:
            readBits(0);
            type115X[type115Count] = j;
            type115Y[type115Count] = k;
            type115Count++;
            return;

        case 116:
            readBits(0);
            type116X[type116Count] = j;
            type116Y[type116Count] = k;
            type116Count++;
            return;

        case 117:
            readBits(0);
            // After the readBits(0) call, a 16-bit field follows and is kept in type117Extra. Type
            // 181 is laid out the same way.
            l = readBits(16);
            type117Extra[type117Count] = l;
            type117X[type117Count] = j;
            type117Y[type117Count] = k;
            type117Count++;
            return;

        case 118:
            readBits(0);
            type118X[type118Count] = j;
            type118Y[type118Count] = k;
            type118Count++;
            return;

        case 119:
            readBits(3);
            type119X[type119Count] = j;
            type119Y[type119Count] = k;
            type119Count++;
            return;

        case 120:
            readBits(0);
            type120X[type120Count] = j;
            type120Y[type120Count] = k;
            type120Count++;
            return;

        case 121:
            readBits(0);
            type121X[type121Count] = j;
            type121Y[type121Count] = k;
            type121Count++;
            return;

        case 122:
            readBits(0);
            type122X[type122Count] = j;
            type122Y[type122Count] = k;
            type122Count++;
            return;

        case 123:
            readBits(0);
            type123X[type123Count] = j;
            type123Y[type123Count] = k;
            type123Count++;
            return;

        case 124:
            readBits(0);
            type124X[type124Count] = j;
            type124Y[type124Count] = k;
            type124Count++;
            return;

        case 125:
            readBits(0);
            type125X[type125Count] = j;
            type125Y[type125Count] = k;
            type125Count++;
            return;

        case 126:
            readBits(0);
            type126X[type126Count] = j;
            type126Y[type126Count] = k;
            type126Count++;
            return;

        case 127:
            readBits(0);
            type127X[type127Count] = j;
            type127Y[type127Count] = k;
            type127Count++;
            return;

        case 128:
            l = readBits(16);
            type128X[type128Count] = j;
            type128Y[type128Count] = k;
            type128Sprite[type128Count] = l;
            type128Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 129:
            readBits(0);
            type129X[type129Count] = j;
            type129Y[type129Count] = k;
            type129Count++;
            return;

        case 130:
            readBits(0);
            type130X[type130Count] = j;
            type130Y[type130Count] = k;
            type130Count++;
            return;

        case 131:
            readBits(0);
            type131X[type131Count] = j;
            type131Y[type131Count] = k;
            type131Count++;
            return;

        case 132:
            readBits(0);
            type132X[type132Count] = j;
            type132Y[type132Count] = k;
            type132Count++;
            return;

        case 133:
            readBits(0);
            type133X[type133Count] = j;
            type133Y[type133Count] = k;
            type133Count++;
            return;

        case 134:
            readBits(0);
            type134X[type134Count] = j;
            type134Y[type134Count] = k;
            type134Count++;
            return;

        case 135:
            readBits(0);
            type135X[type135Count] = j;
            type135Y[type135Count] = k;
            type135Count++;
            return;

        case 136:
            l = readBits(16);
            type136X[type136Count] = j;
            type136Y[type136Count] = k;
            type136Sprite[type136Count] = l;
            type136Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 137:
            l = readBits(16);
            type137X[type137Count] = j;
            type137Y[type137Count] = k;
            type137Sprite[type137Count] = l;
            type137Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 138:
            readBits(0);
            type138X[type138Count] = j;
            type138Y[type138Count] = k;
            type138Count++;
            return;

        case 139:
            readBits(0);
            type139X[type139Count] = j;
            type139Y[type139Count] = k;
            type139Count++;
            return;

        case 140:
            readBits(0);
            type140X[type140Count] = j;
            type140Y[type140Count] = k;
            type140Count++;
            return;

        case 141:
            readBits(0);
            type141X[type141Count] = j;
            type141Y[type141Count] = k;
            type141Count++;
            return;

        case 142:
            readBits(0);
            type142X[type142Count] = j;
            type142Y[type142Count] = k;
            type142Count++;
            return;

        case 143:
            readBits(0);
            type143X[type143Count] = j;
            type143Y[type143Count] = k;
            type143Count++;
            return;

        case 144:
            l = readBits(16);
            type144X[type144Count] = j;
            type144Y[type144Count] = k;
            type144Sprite[type144Count] = l;
            type144Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 145:
            readBits(0);
            type145X[type145Count] = j;
            type145Y[type145Count] = k;
            type145Count++;
            return;

        case 146:
            // Type 146 reads a 4-bit and a 16-bit field without keeping them, then keeps the third
            // field in type146Extra.
            readBits(4);
            readBits(16);
            l = readBits(16);
            type146Extra[type146Count] = l;
            type146X[type146Count] = j;
            type146Y[type146Count] = k;
            type146Count++;
            return;

        case 147:
            readBits(0);
            type147X[type147Count] = j;
            type147Y[type147Count] = k;
            type147Count++;
            return;

        case 148:
            readBits(0);
            type148X[type148Count] = j;
            type148Y[type148Count] = k;
            type148Count++;
            return;

        case 149:
            readBits(0);
            type149X[type149Count] = j;
            type149Y[type149Count] = k;
            type149Count++;
            return;

        case 150:
            readBits(0);
            type150X[type150Count] = j;
            type150Y[type150Count] = k;
            type150Count++;
            return;

        case 151:
            readBits(0);
            type151X[type151Count] = j;
            type151Y[type151Count] = k;
            type151Count++;
            return;

        case 152:
            readBits(0);
            type152X[type152Count] = j;
            type152Y[type152Count] = k;
            type152Count++;
            return;

        case 153:
            l = readBits(16);
            type153X[type153Count] = j;
            type153Y[type153Count] = k;
            type153Sprite[type153Count] = l;
            type153Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 154:
            readBits(0);
            type154X[type154Count] = j;
            type154Y[type154Count] = k;
            type154Count++;
            return;

        case 155:
            readBits(0);
            type155X[type155Count] = j;
            type155Y[type155Count] = k;
            type155Count++;
            return;

        case 156:
            readBits(0);
            type156X[type156Count] = j;
            type156Y[type156Count] = k;
            type156Count++;
            return;

        case 157:
            readBits(0);
            type157X[type157Count] = j;
            type157Y[type157Count] = k;
            type157Count++;
            return;

        case 158:
            l = readBits(16);
            type158Y[type158Count] = k;
            type158X[type158Count] = j;
            type158Sprite[type158Count] = l;
            type158Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 159:
            readBits(0);
            type159X[type159Count] = j;
            type159Y[type159Count] = k;
            type159Count++;
            return;

        case 160:
            readBits(0);
            type160X[type160Count] = j;
            type160Y[type160Count] = k;
            type160Count++;
            return;

        case 161:
            l = readBits(16);
            type161X[type161Count] = j;
            type161Y[type161Count] = k;
            type161Sprite[type161Count] = l;
            type161Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 162:
            readBits(0);
            type162X[type162Count] = j;
            type162Y[type162Count] = k;
            type162Count++;
            return;

        case 163:
            readBits(3);
            type163X[type163Count] = j;
            type163Y[type163Count] = k;
            type163Count++;
            return;

        case 164:
            readBits(0);
            type164X[type164Count] = j;
            type164Y[type164Count] = k;
            type164Count++;
            return;

        case 165:
            l = readBits(16);
            type165X[type165Count] = j;
            type165Y[type165Count] = k;
            type165Sprite[type165Count] = l;
            type165Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 166:
            readBits(0);
            type166X[type166Count] = j;
            type166Y[type166Count] = k;
            type166Count++;
            return;

        case 167:
            readBits(0);
            type167X[type167Count] = j;
            type167Y[type167Count] = k;
            type167Count++;
            return;

        case 168:
            readBits(0);
            type168X[type168Count] = j;
            type168Y[type168Count] = k;
            type168Count++;
            return;

        case 169:
            readBits(0);
            type169X[type169Count] = j;
            type169Y[type169Count] = k;
            type169Count++;
            return;

        case 170:
            readBits(0);
            type170X[type170Count] = j;
            type170Y[type170Count] = k;
            type170Count++;
            return;

        case 171:
            readBits(0);
            type171X[type171Count] = j;
            type171Y[type171Count] = k;
            type171Count++;
            return;

        case 172:
            readBits(0);
            type172X[type172Count] = j;
            type172Y[type172Count] = k;
            type172Count++;
            return;

        case 173:
            readBits(0);
            type173X[type173Count] = j;
            type173Y[type173Count] = k;
            type173Count++;
            return;

        case 174:
            readBits(0);
            type174X[type174Count] = j;
            type174Y[type174Count] = k;
            type174Count++;
            return;

        case 175:
            readBits(0);
            type175X[type175Count] = j;
            type175Y[type175Count] = k;
            type175Count++;
            return;

        case 176:
            readBits(0);
            type176X[type176Count] = j;
            type176Y[type176Count] = k;
            type176Count++;
            return;

        case 177:
            readBits(0);
            type177X[type177Count] = j;
            type177Y[type177Count] = k;
            type177Count++;
            return;

        case 178:
            l = readBits(16);
            type178X[type178Count] = j;
            type178Y[type178Count] = k;
            type178Sprite[type178Count] = l;
            type178Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 179:
            readBits(0);
            type179X[type179Count] = j;
            type179Y[type179Count] = k;
            type179Count++;
            return;

        case 180:
            readBits(0);
            type180X[type180Count] = j;
            type180Y[type180Count] = k;
            type180Count++;
            return;

        case 181:
            readBits(0);
            l = readBits(16);
            type181Extra[type181Count] = l;
            type181X[type181Count] = j;
            type181Y[type181Count] = k;
            type181Count++;
            return;

        case 182:
            readBits(0);
            type182X[type182Count] = j;
            type182Y[type182Count] = k;
            type182Count++;
            return;

        case 183:
            l = readBits(16);
            type183X[type183Count] = j;
            type183Y[type183Count] = k;
            type183Sprite[type183Count] = l;
            type183Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 184:
            readBits(0);
            type184X[type184Count] = j;
            type184Y[type184Count] = k;
            type184Count++;
            return;

        case 185:
            readBits(0);
            type185X[type185Count] = j;
            type185Y[type185Count] = k;
            type185Count++;
            return;

        case 186:
            readBits(0);
            type186X[type186Count] = j;
            type186Y[type186Count] = k;
            type186Count++;
            return;

        case 187:
            readBits(0);
            type187X[type187Count] = j;
            type187Y[type187Count] = k;
            type187Count++;
            return;

        case 188:
            readBits(3);
            type188X[type188Count] = j;
            type188Y[type188Count] = k;
            type188Count++;
            return;

        case 189:
            readBits(0);
            type189X[type189Count] = j;
            type189Y[type189Count] = k;
            type189Count++;
            return;

        case 190:
            readBits(0);
            type190X[type190Count] = j;
            type190Y[type190Count] = k;
            type190Count++;
            return;

        case 191:
            readBits(0);
            type191X[type191Count] = j;
            type191Y[type191Count] = k;
            type191Count++;
            return;

        case 192:
            readBits(0);
            type192X[type192Count] = j;
            type192Y[type192Count] = k;
            type192Count++;
            return;

        case 193:
            l = readBits(16);
            type193X[type193Count] = j;
            type193Y[type193Count] = k;
            type193Sprite[type193Count] = l;
            type193Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(openSideB);
            return;

        case 194:
            l = readBits(16);
            type194X[type194Count] = j;
            type194Y[type194Count] = k;
            type194Sprite[type194Count] = l;
            type194Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 195:
            readBits(0);
            type195X[type195Count] = j;
            type195Y[type195Count] = k;
            type195Count++;
            return;

        case 196:
            readBits(0);
            type196X[type196Count] = j;
            type196Y[type196Count] = k;
            type196Count++;
            return;

        case 197:
            readBits(0);
            type197X[type197Count] = j;
            type197Y[type197Count] = k;
            type197Count++;
            return;

        case 198:
            readBits(0);
            type198X[type198Count] = j;
            type198Y[type198Count] = k;
            type198Count++;
            return;

        case 199:
            readBits(0);
            type199X[type199Count] = j;
            type199Y[type199Count] = k;
            type199Count++;
            return;

        case 200:
            l = readBits(16);
            type200X[type200Count] = j;
            type200Y[type200Count] = k;
            type200Sprite[type200Count] = l;
            type200Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(gameState);
            return;

        case 201:
            readBits(0);
            type201X[type201Count] = j;
            type201Y[type201Count] = k;
            type201Count++;
            return;

        case 202:
            // Unlike most cases, this one makes no readBits(0) call; the two 16-bit fields come
            // straight after the position.
            doors2[quadCount][0] = j;
            doors2[quadCount][1] = k;
            doors2[quadCount][2] = readBits(16);
            doors2[quadCount][3] = readBits(16);
            quadCount++;
            return;

        case 204:
            // deviceTable is indexed by the id read first, not by a count, so a repeated id
            // overwrites that row. Slots 0 to 2 take the next three fields in read order, and
            // slots 3 and 4 take the position.
            l = readBits(16);
            deviceTable[l][0] = readBits(16);
            deviceTable[l][1] = readBits(16);
            deviceTable[l][2] = readBits(16);
            deviceTable[l][3] = j;
            deviceTable[l][4] = k;
            return;

        case 205:
            readBits(0);
            // Only one type-205 position is kept, and a later type-205 record replaces it.
            drawX = j;
            hotspotY = k;
            return;

        case 206:
            // The first field goes into slot 0 before the position is stored. The last two fields
            // go into slots 3 and 4.
            spawnPoints[spawnPointCount][0] = readBits(16);
            spawnPoints[spawnPointCount][1] = j;
            spawnPoints[spawnPointCount][2] = k;
            spawnPoints[spawnPointCount][3] = readBits(16);
            spawnPoints[spawnPointCount][4] = readBits(16);
            spawnPointCount++;
            return;

        case 208:
            readBits(0);
            // The position is cast to short, so values outside -32768..32767 wrap around. Slot 3
            // is always 1. Slots 0 and 11 are never written and keep the array's initial 0.
            curves[curveCount] = new short[14];
            curves[curveCount][1] = (short)(j + 0);
            curves[curveCount][2] = (short)(k + 0);
            curves[curveCount][3] = 1;
            // Fields are read into slots 4, 8, 6, 7 and 13 in that order. The order follows the
            // record, not the slot numbers.
            curves[curveCount][4] = (short)readBits(16);
            curves[curveCount][8] = (short)readBits(16);
            curves[curveCount][6] = (short)readBits(16);
            curves[curveCount][7] = (short)readBits(16);
            // Worked values for slot 5, with angles in 0..359. Start 30, end 90 gives (30 + 90) /
            // 2 = 60. Start 300, end 40 (sum 340) gives 300 + (360 - 300 + 40) / 2 = 350. Start
            // 350, end 30 (sum 380) gives 380 % 360 / 2 = 10. Equal angles count as a full turn,
            // so 90 and 90 give 90 + 360 / 2 = 270. For angles in 0..359 the result stays below
            // 360. Integer division drops the half degree, so 30 and 91 give 60.
            curves[curveCount][13] = (short)readBits(16);
            // slot 5 gets the angle halfway between the start (6) and end (7) angles
            if(curves[curveCount][6] >= curves[curveCount][7])
                if(curves[curveCount][6] + curves[curveCount][7] < 360)
                    curves[curveCount][5] = (short)(curves[curveCount][6] + (360 - curves[curveCount][6] + curves[curveCount][7]) / 2);
                else
                    curves[curveCount][5] = (short)(Math.abs(curves[curveCount][6] + curves[curveCount][7]) % 360 / 2);
            else
                curves[curveCount][5] = (short)(Math.abs(curves[curveCount][6] + curves[curveCount][7]) / 2);
            curves[curveCount][9] = 0;
            curves[curveCount][10] = 0;
            curves[curveCount][12] = 0;
            curveCount++;
            return;

        case 209:
            readBits(0);
            type209X[type209Count] = j;
            type209Y[type209Count] = k;
            type209Count++;
            return;

        case 210:
            // Same sprite pattern, with the mode taken from typeD.
            l = readBits(16);
            type210X[type210Count] = j;
            type210Y[type210Count] = k;
            type210Sprite[type210Count] = l;
            type210Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setMode(typeD);
            return;

        case 211:
            l = readBits(16);
            type211X[type211Count] = j;
            type211Y[type211Count] = k;
            type211Sprite[type211Count] = l;
            // The second 16-bit field is read after the sprite index and kept in type211Extra.
            type211Extra[type211Count] = readBits(16);
            type211Count++;
            ((Object[]) null)[l] = new Sprite(null);
            ((Sprite) null).setMode(0);
            return;

        case 212:
            readBits(0);
            type212X[type212Count] = j;
            type212Y[type212Count] = k;
            type212Count++;
            return;

        case 213:
            readBits(0);
            type213X[type213Count] = j;
            type213Y[type213Count] = k;
            type213Count++;
            return;

        case 214:
            // Fields are read as l, k1, a 2-bit k2, l2, i3, then a flag. The path row holds them
            // as 0 = l2, 1 = i3, 2 and 3 = position, 4 = k2, 5 = flag as 1 or 0, 6 = k1 and 7 = l.
            // Every value is cast to short.
            l = readBits(16);
            k1 = readBits(16);
            k2 = readBits(2);
            l2 = readBits(16);
            int i3 = readBits(16);
            boolean flag = readFlag();
            nextIndexPath[pathCount] = new short[8];
            nextIndexPath[pathCount][0] = (short)l2;
            nextIndexPath[pathCount][1] = (short)i3;
            nextIndexPath[pathCount][2] = (short)j;
            nextIndexPath[pathCount][3] = (short)k;
            nextIndexPath[pathCount][4] = (short)k2;
            nextIndexPath[pathCount][5] = (short)(flag ? 1 : 0);
            nextIndexPath[pathCount][6] = (short)k1;
            nextIndexPath[pathCount][7] = (short)l;
            // The log shows pathTotal as it was before the update below.
            log((new StringBuffer()).append("total_paths").append(pathTotal).append(" ").append(nextIndexPath[pathCount][1]).toString());
            // pathTotal stays one above the largest slot-1 value seen so far, so values 0, 3, 1
            // leave it at 4. It never decreases here.
            if(pathTotal <= nextIndexPath[pathCount][1])
                pathTotal = nextIndexPath[pathCount][1] + 1;
            pathCount++;
            return;

        case 215:
            readBits(0);
            type215X[type215Count] = j;
            type215Y[type215Count] = k;
            type215Count++;
            return;

        case 216:
            // The field indexes imagePositions, which has 25 rows, so it must be 0..24. Otherwise
            // an ArrayIndexOutOfBoundsException is thrown after triggerType, type216X and type216Y
            // are written but before type216Count moves. A repeated value overwrites the earlier
            // imagePositions row, though both records stay in the type-216 arrays.
            triggerType[type216Count] = readBits(16);
            type216X[type216Count] = j;
            type216Y[type216Count] = k;
            imagePositions[triggerType[type216Count]][0] = type216X[type216Count];
            imagePositions[triggerType[type216Count]][1] = type216Y[type216Count];
            type216Count++;
            return;

        case 217:
            readBits(3);
            type217X[type217Count] = j;
            type217Y[type217Count] = k;
            type217Count++;
            return;

        case 218:
            l = j;
            k1 = k;
            // Each type-218 record adds its position and two 16-bit fields at index miscCount in
            // miscX, miscY, pathIds and pathNext.
            miscX[miscCount] = j;
            miscY[miscCount] = k;
            pathIds[miscCount] = readBits(16);
            pathNext[miscCount] = readBits(16);
            miscCount++;
            return;

        case 219:
            readBits(0);
            type219X[type219Count] = j;
            type219Y[type219Count] = k;
            type219Count++;
            return;

        case 220:
            // The 16-bit field is read before the position and kept at the same index in
            // pickupTile.
            pickupTile[type220Count] = readBits(16);
            type220X[type220Count] = j;
            type220Y[type220Count] = k;
            type220Count++;
            return;

        case 222:
            readBits(0);
            type222X[type222Count] = j;
            type222Y[type222Count] = k;
            type222Count++;
            return;

        case 223:
            readBits(0);
            type223X[type223Count] = j;
            type223Y[type223Count] = k;
            type223Count++;
            return;

        // Types without a case, such as 203, 207, 221 and anything above 223, are ignored: no
        // field is read and nothing is stored.
        default:
            break;
        }
    }
}
