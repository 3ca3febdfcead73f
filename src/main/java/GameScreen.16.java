/**
 * GameScreen holds the per-level object tables that storeRecord fills. Most tables and counts are
 * static, so every GameScreen instance shares them. Only doors, doorCount, doors2, quadCount,
 * enemySprites and type79X belong to a single instance.
 */
public class GameScreen extends GameCanvasBase implements Tables {
    public SpriteSet context;
    public Sprite[] enemySprites;
    /**
     * gameState, openSideB, typeC and typeD are the modes passed to Sprite.setSequence when a record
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
    static int[] layer0X;
    static int[] layer3X;
    static int[] propX;
    static int[] layer4X;
    static int[] extraX;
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
    static int[] layer1X;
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
    static int[] layer2X;
    static int[] layer8ClipX;
    static int[] layer7ClipX;
    static int[] layer52X;
    static int[] layer56X;
    static int[] layer53X;
    static int[] layer54X;
    static int[] layer55X;
    static int[] layer57X;
    static int[] layer58X;
    static int[] layer60X;
    static int[] layer59X;
    static int[] triggerX;
    static int[] layer61X;
    static int[] layer62X;
    static int[] layer0Y;
    static int[] layer3Y;
    static int[] propY;
    static int[] layer4Y;
    static int[] extraY;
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
    static int[] layer1Y;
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
    static int[] layer2Y;
    static int[] layer51Y;
    static int[] layer8ClipY;
    static int[] layer7ClipY;
    static int[] layer52Y;
    static int[] layer56Y;
    static int[] layer53Y;
    static int[] layer54Y;
    static int[] layer55Y;
    static int[] layer57Y;
    static int[] layer58Y;
    static int[] layer60Y;
    static int[] layer59Y;
    static int[] triggerY;
    /**
     * zoneIds[i] is the 16-bit field of the i-th type-220 record, kept in step with layer59X
     * and layer59Y.
     */
    static int[] zoneIds;
    /**
     * triggerMessages[i] is the 16-bit field of the i-th type-216 record, kept in step with triggerX
     * and triggerY. It also selects the row of imagePositions.
     */
    static int[] triggerMessages;
    static int[] layer61Y;
    static int[] layer62Y;
    /**
     * storeRecord only ever increases these counts and never resets them. Storing a second level
     * into the same tables without clearing them appends after the earlier entries.
     */
    static int layer0Count;
    static int layer3Count;
    static int propCount;
    static int layer4Count;
    static int extraCount;
    static int layer5Count;
    static int layer6Count;
    static int layer7Count;
    static int layer8Count;
    static int layer9Count;
    static int layer10Count;
    static int layer11Count;
    static int layer12Count;
    static int layer13Count;
    static int layer14Count;
    static int layer15Count;
    static int layer16Count;
    static int layer17Count;
    static int layer18Count;
    static int layer19Count;
    static int layer20Count;
    static int layer21Count;
    static int layer22Count;
    static int layer23Count;
    static int layer24Count;
    static int layer25Count;
    static int layer26Count;
    static int layer1Count;
    static int layer27Count;
    static int layer28Count;
    static int layer29Count;
    static int layer30Count;
    static int layer31Count;
    static int layer32Count;
    static int layer33Count;
    static int layer34Count;
    static int layer35Count;
    static int layer36Count;
    static int layer37Count;
    static int layer38Count;
    static int layer39Count;
    static int layer40Count;
    static int layer41Count;
    static int layer42Count;
    static int layer43Count;
    static int layer44Count;
    static int layer45Count;
    static int layer47Count;
    static int layer48Count;
    static int layer46Count;
    static int layer49Count;
    static int layer50Count;
    static int layer2Count;
    static int layer51Count;
    static int layer8ClipCount;
    static int layer7ClipCount;
    static int layer52Count;
    static int layer56Count;
    static int layer53Count;
    static int layer54Count;
    static int layer55Count;
    static int layer57Count;
    static int layer58Count;
    static int layer60Count;
    static int layer59Count;
    static int triggerCount;
    /**
     * anchorPoints is indexed by the id carried in a type-9 record, not by a count. A repeated id
     * overwrites the earlier position.
     */
    static int[][] anchorPoints;
    static int layer62Count;
    static int layer61Count;
    /**
     * Each row of spawnPoints is {field, x, y, field, field}. The first field is read before the
     * position is stored.
     */
    static int[][] spawnPoints;
    static int spawnPointCount;
    /**
     * Rows are chosen by triggerMessages values, so every type-216 field must lie in 0..24.
     */
    static int[][] imagePositions = new int[25][2];
    /**
     * typeNSprite[i] is the enemySprites index given by the i-th type-N record.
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
    static int[] type128Sprite;
    static int[] mode1DoorSlots;
    int[] type79X;
    /**
     * The remaining columns and counts that storeRecord fills and no other piece declares.
     */
    static int layer9ClipCount;
    static int layer63Count;
    static int layer64Count;
    static int layer65Count;
    static int layer66Count;
    int type66Count;
    int[] type66Y;
    static int layer67Count;
    int type67Count;
    int[] type67Y;
    static int layer68Count;
    int type68Count;
    int[] type68Y;
    static int layer69Count;
    int type69Count;
    int[] type69Y;
    static int layer70Count;
    int type70Count;
    int[] type70Y;
    static int layer71Count;
    int type71Count;
    int[] type71Y;
    static int layer72Count;
    int type72Count;
    int[] type72Y;
    static int layer73Count;
    int type73Count;
    int[] type73Y;
    static int layer74Count;
    int type74Count;
    int[] type74Y;
    static int layer75Count;
    int type75Count;
    int[] type75Y;
    static int layer76Count;
    int type76Count;
    int[] type76Y;
    static int layer77Count;
    int type77Count;
    int[] type77Sprite;
    int[] type77Y;
    static int layer78Count;
    int type78Count;
    int[] type78Y;
    static int layer79Count;
    int type79Count;
    int[] type79Y;
    static int layer80Count;
    int type80Count;
    int[] type80Y;
    static int layer81Count;
    int type81Count;
    int[] type81Y;
    static int layer82Count;
    int type82Count;
    int[] type82Y;
    static int layer83Count;
    int type83Count;
    int[] type83Y;
    static int layer84Count;
    int type84Count;
    int[] type84Y;
    static int layer85Count;
    int type85Count;
    int[] type85Y;
    static int layer86Count;
    int type86Count;
    int[] type86Y;
    static int layer87Count;
    int type87Count;
    int[] type87Y;
    static int layer88Count;
    int type88Count;
    int[] type88Y;
    static int layer89Count;
    int type89Count;
    int[] type89Sprite;
    int[] type89Y;
    static int layer90Count;
    int type90Count;
    int[] type90Y;
    static int layer91Count;
    int type91Count;
    int[] type91Y;
    static int layer92Count;
    int type92Count;
    int[] type92Y;
    static int layer93Count;
    int type93Count;
    int[] type93Y;
    static int layer94Count;
    int type94Count;
    int[] type94Y;
    static int layer95Count;
    int type95Count;
    int[] type95Y;
    static int layer96Count;
    int type96Count;
    int[] type96Y;
    static int layer97Count;
    int type97Count;
    int[] type97Y;
    static int layer98Count;
    int type98Count;
    int[] type98Sprite;
    int[] type98Y;
    static int layer99Count;
    int type99Count;
    int[] type99Y;
    static int layer100Count;
    int type100Count;
    int[] type100Sprite;
    int[] type100Y;
    static int layer101Count;
    int type101Count;
    int[] type101Y;
    static int layer102Count;
    int type102Count;
    int[] type102Y;
    static int layer103Count;
    int type103Count;
    int[] type103Sprite;
    int[] type103Y;
    static int layer104Count;
    int type104Count;
    int[] type104Y;
    static int layer105Count;
    int type105Count;
    int[] type105Y;
    static int layer106Count;
    int type106Count;
    int[] type106Y;
    static int layer107Count;
    int type107Count;
    int[] type107Y;
    static int layer108Count;
    int type108Count;
    int[] type108Y;
    static int layer109Count;
    int type109Count;
    int[] type109Y;
    static int layer110Count;
    int type110Count;
    int[] type110Y;
    static int layer111Count;
    int type111Count;
    int[] type111Y;
    static int layer112Count;
    static int layer113Count;
    static int type113Count;
    static int[] type113X;
    static int[] type113Y;
    static int layer114Count;
    static int type114Count;
    static int[] type114X;
    static int[] type114Y;
    static int layer115Count;
    static int type115Count;
    static int[] type115X;
    static int[] type115Y;
    static int layer116Count;
    static int type116Count;
    static int[] type116X;
    static int[] type116Y;
    static int layer117Count;
    static int type117Count;
    static int[] type117Extra;
    static int[] type117X;
    static int[] type117Y;
    static int layer118Count;
    static int type118Count;
    static int[] type118X;
    static int[] type118Y;
    static int layer119Count;
    static int type119Count;
    static int[] type119X;
    static int[] type119Y;
    static int layer120Count;
    static int type120Count;
    static int[] type120X;
    static int[] type120Y;
    static int layer121Count;
    static int type121Count;
    static int[] type121X;
    static int[] type121Y;
    static int layer122Count;
    static int type122Count;
    static int[] type122X;
    static int[] type122Y;
    static int layer123Count;
    static int type123Count;
    static int[] type123X;
    static int[] type123Y;
    static int layer124Count;
    static int type124Count;
    static int[] type124X;
    static int[] type124Y;
    static int layer125Count;
    static int type125Count;
    static int[] type125X;
    static int[] type125Y;
    static int type126Count;
    static int[] type126X;
    static int[] type126Y;
    static int type127Count;
    static int[] type127X;
    static int[] type127Y;
    static int type128Count;
    static int[] type128X;
    static int[] type128Y;
    static int type129Count;
    static int[] type129X;
    static int[] type129Y;
    static int type130Count;
    static int[] type130X;
    static int[] type130Y;
    static int type131Count;
    static int[] type131X;
    static int[] type131Y;
    static int[] type146Extra;
    static int type175Count;
    static int[] type175X;
    static int[] type175Y;
    static int type176Count;
    static int[] type176X;
    static int[] type176Y;
    static int type177Count;
    static int[] type177X;
    static int[] type177Y;
    static int[] type181Extra;
    int type209Count;
    int[] type209Y;
    int type210Count;
    int[] type210Sprite;
    int[] type210Y;
    int type211Count;
    int[] type211Y;
    int type212Count;
    int[] type212Y;
    int type213Count;
    int[] type213Y;
    int type215Count;
    int[] type215Y;
    int type217Count;
    int[] type217Y;
    int type219Count;
    int[] type219Y;
    static int decorCount;
    static int enemyCount;
    int miscCount;
    int pathEntryCount;
    static int sceneryCount;
    static int spawnTableCount;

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
            layer0X[layer0Count] = j;
            layer0Y[layer0Count] = k;
            layer0Count++;
            return;

        case 1:
            readBits(0);
            layer3X[layer3Count] = j;
            layer3Y[layer3Count] = k;
            layer3Count++;
            return;

        case 2:
            readBits(0);
            propX[propCount] = j;
            propY[propCount] = k;
            propCount++;
            return;

        case 3:
            readBits(0);
            layer4X[layer4Count] = j;
            layer4Y[layer4Count] = k;
            layer4Count++;
            return;

        case 4:
            readBits(0);
            log((new StringBuffer()).append("here").toString());
            extraX[extraCount] = j;
            extraY[extraCount] = k;
            extraCount++;
            return;

        case 5:
            readBits(0);
            layer5X[layer5Count] = j;
            layer5Y[layer5Count] = k;
            layer5Count++;
            return;

        case 6:
            // The 16-bit value is both the entry in mode0DoorSlots and the slot in enemySprites. Two
            // records with the same value share one slot, and the second Sprite replaces the
            // first. This case sets the mode from openSideB.
            int l = readBits(16);
            layer6X[layer6Count] = j;
            layer6Y[layer6Count] = k;
            mode0DoorSlots[layer6Count] = l;
            layer6Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 7:
            readBits(0);
            layer7X[layer7Count] = j;
            layer7Y[layer7Count] = k;
            layer7Count++;
            return;

        case 8:
            readBits(0);
            layer8X[layer8Count] = j;
            layer8Y[layer8Count] = k;
            layer8Count++;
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
            layer9X[layer9Count] = j;
            layer9Y[layer9Count] = k;
            layer9Count++;
            return;

        case 11:
            // Same pattern as type 6, but the mode comes from gameState.
            l = readBits(16);
            layer10X[layer10Count] = j;
            layer10Y[layer10Count] = k;
            mode0DoorSlots2[layer10Count] = l;
            layer10Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 12:
            readBits(0);
            layer11X[layer11Count] = j;
            layer11Y[layer11Count] = k;
            layer11Count++;
            return;

        case 13:
            l = readBits(16);
            layer12X[layer12Count] = j;
            layer12Y[layer12Count] = k;
            mode0DoorSlots3[layer12Count] = l;
            layer12Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 14:
            readBits(0);
            layer13X[layer13Count] = j;
            layer13Y[layer13Count] = k;
            layer13Count++;
            return;

        case 15:
            readBits(0);
            layer14X[layer14Count] = j;
            layer14Y[layer14Count] = k;
            layer14Count++;
            return;

        case 16:
            readBits(0);
            layer15X[layer15Count] = j;
            layer15Y[layer15Count] = k;
            layer15Count++;
            return;

        case 17:
            readBits(0);
            layer16X[layer16Count] = j;
            layer16Y[layer16Count] = k;
            layer16Count++;
            return;

        case 18:
            readBits(0);
            layer17X[layer17Count] = j;
            layer17Y[layer17Count] = k;
            layer17Count++;
            return;

        case 19:
            l = readBits(16);
            layer18X[layer18Count] = j;
            layer18Y[layer18Count] = k;
            mode0DoorSlots4[layer18Count] = l;
            layer18Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 20:
            readBits(0);
            layer19X[layer19Count] = j;
            layer19Y[layer19Count] = k;
            layer19Count++;
            return;

        case 21:
            readBits(0);
            layer20X[layer20Count] = j;
            layer20Y[layer20Count] = k;
            layer20Count++;
            return;

        case 22:
            readBits(0);
            layer21X[layer21Count] = j;
            layer21Y[layer21Count] = k;
            layer21Count++;
            return;

        case 23:
            readBits(0);
            layer22X[layer22Count] = j;
            layer22Y[layer22Count] = k;
            layer22Count++;
            return;

        case 24:
            readBits(0);
            layer23X[layer23Count] = j;
            layer23Y[layer23Count] = k;
            layer23Count++;
            return;

        case 25:
            readBits(0);
            layer24X[layer24Count] = j;
            layer24Y[layer24Count] = k;
            layer24Count++;
            return;

        case 26:
            readBits(0);
            layer25X[layer25Count] = j;
            layer25Y[layer25Count] = k;
            layer25Count++;
            return;

        case 27:
            readBits(0);
            layer26X[layer26Count] = j;
            layer26Y[layer26Count] = k;
            layer26Count++;
            return;

        case 28:
            readBits(0);
            // Only one type-28 position is kept. Every record writes index 0, so the last one
            // wins, while layer1Count still counts them all.
            layer1X[0] = j;
            layer1Y[0] = k;
            layer1Count++;
            return;

        case 29:
            readBits(0);
            layer27X[layer27Count] = j;
            layer27Y[layer27Count] = k;
            layer27Count++;
            return;

        case 30:
            readBits(0);
            layer28X[layer28Count] = j;
            layer28Y[layer28Count] = k;
            layer28Count++;
            return;

        case 31:
            readBits(0);
            layer29X[layer29Count] = j;
            layer29Y[layer29Count] = k;
            layer29Count++;
            return;

        case 32:
            readBits(0);
            layer30X[layer30Count] = j;
            layer30Y[layer30Count] = k;
            layer30Count++;
            return;

        case 33:
            readBits(0);
            layer31X[layer31Count] = j;
            layer31Y[layer31Count] = k;
            layer31Count++;
            return;

        case 34:
            l = readBits(16);
            layer32X[layer32Count] = j;
            layer32Y[layer32Count] = k;
            mode0DoorSlots5[layer32Count] = l;
            layer32Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 35:
            readBits(0);
            layer33X[layer33Count] = j;
            layer33Y[layer33Count] = k;
            layer33Count++;
            return;

        case 36:
            readBits(0);
            layer34X[layer34Count] = j;
            layer34Y[layer34Count] = k;
            layer34Count++;
            return;

        case 37:
            l = readBits(16);
            layer35X[layer35Count] = j;
            layer35Y[layer35Count] = k;
            mode0DoorSlots6[layer35Count] = l;
            layer35Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 38:
            readBits(0);
            layer36X[layer36Count] = j;
            layer36Y[layer36Count] = k;
            layer36Count++;
            return;

        case 39:
            readBits(0);
            layer37X[layer37Count] = j;
            layer37Y[layer37Count] = k;
            layer37Count++;
            return;

        case 40:
            readBits(0);
            layer38X[layer38Count] = j;
            layer38Y[layer38Count] = k;
            layer38Count++;
            return;

        case 41:
            readBits(0);
            layer39X[layer39Count] = j;
            layer39Y[layer39Count] = k;
            layer39Count++;
            return;

        case 42:
            readBits(0);
            layer40X[layer40Count] = j;
            layer40Y[layer40Count] = k;
            layer40Count++;
            return;

        case 43:
            readBits(0);
            layer41X[layer41Count] = j;
            layer41Y[layer41Count] = k;
            layer41Count++;
            return;

        case 44:
            readBits(0);
            layer42X[layer42Count] = j;
            layer42Y[layer42Count] = k;
            layer42Count++;
            return;

        case 45:
            l = readBits(16);
            layer43X[layer43Count] = j;
            layer43Y[layer43Count] = k;
            mode0DoorSlots7[layer43Count] = l;
            layer43Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 46:
            l = readBits(16);
            layer44X[layer44Count] = j;
            layer44Y[layer44Count] = k;
            mode0DoorSlots8[layer44Count] = l;
            layer44Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 47:
            readBits(0);
            layer45X[layer45Count] = j;
            layer45Y[layer45Count] = k;
            layer45Count++;
            return;

        case 48:
            readBits(0);
            layer46X[layer46Count] = j;
            layer46Y[layer46Count] = k;
            layer46Count++;
            return;

        case 49:
            l = readBits(16);
            layer47X[layer47Count] = j;
            layer47Y[layer47Count] = k;
            mode0DoorSlots9[layer47Count] = l;
            layer47Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 50:
            readBits(0);
            layer48X[layer48Count] = j;
            layer48Y[layer48Count] = k;
            layer48Count++;
            return;

        case 51:
            readBits(0);
            layer49X[layer49Count] = j;
            layer49Y[layer49Count] = k;
            layer49Count++;
            return;

        case 52:
            readBits(0);
            layer50X[layer50Count] = j;
            layer50Y[layer50Count] = k;
            layer50Count++;
            return;

        case 53:
            readBits(0);
            layer2X[layer2Count] = j;
            layer2Y[layer2Count] = k;
            layer2Count++;
            return;

        case 54:
            readBits(0);
            layer51X[layer51Count] = j;
            layer51Y[layer51Count] = k;
            layer51Count++;
            return;

        case 55:
            readBits(0);
            layer8ClipX[layer8ClipCount] = j;
            layer8ClipY[layer8ClipCount] = k;
            layer8ClipCount++;
            return;

        case 56:
            readBits(0);
            layer7ClipX[layer7ClipCount] = j;
            layer7ClipY[layer7ClipCount] = k;
            layer7ClipCount++;
            return;

        case 57:
            readBits(0);
            layer52X[layer52Count] = j;
            layer52Y[layer52Count] = k;
            layer52Count++;
            return;

        case 58:
            readBits(0);
            layer53X[layer53Count] = j;
            layer53Y[layer53Count] = k;
            layer53Count++;
            return;

        case 59:
            l = readBits(16);
            layer54X[layer54Count] = j;
            layer54Y[layer54Count] = k;
            mode0DoorSlots10[layer54Count] = l;
            layer54Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 60:
            readBits(0);
            layer55X[layer55Count] = j;
            layer55Y[layer55Count] = k;
            layer55Count++;
            return;

        case 61:
            readBits(0);
            layer56X[layer56Count] = j;
            layer56Y[layer56Count] = k;
            layer56Count++;
            return;

        case 62:
            l = readBits(16);
            layer57X[layer57Count] = j;
            layer57Y[layer57Count] = k;
            mode0DoorSlots11[layer57Count] = l;
            layer57Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 63:
            readBits(0);
            layer58X[layer58Count] = j;
            layer58Y[layer58Count] = k;
            layer58Count++;
            return;

        case 64:
            readBits(0);
            layer60X[layer60Count] = j;
            layer60Y[layer60Count] = k;
            layer60Count++;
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
            enemySprites[l] = new Sprite(null);
            enemySprites[l].setSequence(0);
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
            enemySprites[l].setSequence(gameState);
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
            enemySprites[l].setSequence(typeC);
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
            enemySprites[l].setSequence(0);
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
            enemySprites[l].setSequence(typeC);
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
            enemySprites[l].setSequence(typeC);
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
            enemySprites[l].setSequence(gameState);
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
            sceneryX[sceneryCount] = j;
            sceneryY[sceneryCount] = k;
            sceneryCount++;
            return;

        case 133:
            readBits(0);
            enemyX[enemyCount] = j;
            enemyY[enemyCount] = k;
            enemyCount++;
            return;

        case 134:
            readBits(0);
            decorX[decorCount] = j;
            decorY[decorCount] = k;
            decorCount++;
            return;

        case 135:
            readBits(0);
            layer9ClipX[layer9ClipCount] = j;
            layer9ClipY[layer9ClipCount] = k;
            layer9ClipCount++;
            return;

        case 136:
            l = readBits(16);
            layer63X[layer63Count] = j;
            layer63Y[layer63Count] = k;
            mode1DoorSlots[layer63Count] = l;
            layer63Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 137:
            l = readBits(16);
            layer64X[layer64Count] = j;
            layer64Y[layer64Count] = k;
            mode1DoorSlots2[layer64Count] = l;
            layer64Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 138:
            readBits(0);
            layer65X[layer65Count] = j;
            layerY[layer65Count] = k;
            layer65Count++;
            return;

        case 139:
            readBits(0);
            layer66X[layer66Count] = j;
            layer66Y[layer66Count] = k;
            layer66Count++;
            return;

        case 140:
            readBits(0);
            layer67X[layer67Count] = j;
            layer67Y[layer67Count] = k;
            layer67Count++;
            return;

        case 141:
            readBits(0);
            layer68X[layer68Count] = j;
            layer68Y[layer68Count] = k;
            layer68Count++;
            return;

        case 142:
            readBits(0);
            layer69X[layer69Count] = j;
            layer69Y[layer69Count] = k;
            layer69Count++;
            return;

        case 143:
            readBits(0);
            layer70X[layer70Count] = j;
            layer70Y[layer70Count] = k;
            layer70Count++;
            return;

        case 144:
            l = readBits(16);
            layer71X[layer71Count] = j;
            layer71Y[layer71Count] = k;
            mode1DoorSlots3[layer71Count] = l;
            layer71Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 145:
            readBits(0);
            layer72X[layer72Count] = j;
            layer72Y[layer72Count] = k;
            layer72Count++;
            return;

        case 146:
            // Type 146 reads a 4-bit and a 16-bit field without keeping them, then keeps the third
            // field in type146Extra.
            readBits(4);
            readBits(16);
            l = readBits(16);
            type146Extra[layer73Count] = l;
            layer73X[layer73Count] = j;
            layer73Y[layer73Count] = k;
            layer73Count++;
            return;

        case 147:
            readBits(0);
            layer74X[layer74Count] = j;
            layer74Y[layer74Count] = k;
            layer74Count++;
            return;

        case 148:
            readBits(0);
            layer75X[layer75Count] = j;
            layer75Y[layer75Count] = k;
            layer75Count++;
            return;

        case 149:
            readBits(0);
            layer76X[layer76Count] = j;
            layer76Y[layer76Count] = k;
            layer76Count++;
            return;

        case 150:
            readBits(0);
            layer77X[layer77Count] = j;
            layer77Y[layer77Count] = k;
            layer77Count++;
            return;

        case 151:
            readBits(0);
            layer78X[layer78Count] = j;
            layer78Y[layer78Count] = k;
            layer78Count++;
            return;

        case 152:
            readBits(0);
            layer79X[layer79Count] = j;
            layer79Y[layer79Count] = k;
            layer79Count++;
            return;

        case 153:
            l = readBits(16);
            layer80X[layer80Count] = j;
            layer80Y[layer80Count] = k;
            mode1DoorSlots4[layer80Count] = l;
            layer80Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 154:
            readBits(0);
            layer81X[layer81Count] = j;
            layer81Y[layer81Count] = k;
            layer81Count++;
            return;

        case 155:
            readBits(0);
            layer82X[layer82Count] = j;
            layer82Y[layer82Count] = k;
            layer82Count++;
            return;

        case 156:
            readBits(0);
            layer83X[layer83Count] = j;
            layer83Y[layer83Count] = k;
            layer83Count++;
            return;

        case 157:
            readBits(0);
            layer84X[layer84Count] = j;
            layer84Y[layer84Count] = k;
            layer84Count++;
            return;

        case 158:
            l = readBits(16);
            layer85Y[layer85Count] = k;
            layer85X[layer85Count] = j;
            mode1DoorSlots5[layer85Count] = l;
            layer85Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 159:
            readBits(0);
            layer86X[layer86Count] = j;
            layer86Y[layer86Count] = k;
            layer86Count++;
            return;

        case 160:
            readBits(0);
            layer87X[layer87Count] = j;
            layer87Y[layer87Count] = k;
            layer87Count++;
            return;

        case 161:
            l = readBits(16);
            layer88X[layer88Count] = j;
            layer88Y[layer88Count] = k;
            mode1DoorSlots6[layer88Count] = l;
            layer88Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 162:
            readBits(0);
            layer89X[layer89Count] = j;
            layer89Y[layer89Count] = k;
            layer89Count++;
            return;

        case 163:
            readBits(3);
            layer90X[layer90Count] = j;
            layer90Y[layer90Count] = k;
            layer90Count++;
            return;

        case 164:
            readBits(0);
            layer91X[layer91Count] = j;
            layer91Y[layer91Count] = k;
            layer91Count++;
            return;

        case 165:
            l = readBits(16);
            layer92X[layer92Count] = j;
            layer92Y[layer92Count] = k;
            mode1DoorSlots7[layer92Count] = l;
            layer92Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 166:
            readBits(0);
            layer93X[layer93Count] = j;
            layer93Y[layer93Count] = k;
            layer93Count++;
            return;

        case 167:
            readBits(0);
            layer94X[layer94Count] = j;
            layer94Y[layer94Count] = k;
            layer94Count++;
            return;

        case 168:
            readBits(0);
            layer95X[layer95Count] = j;
            layer95Y[layer95Count] = k;
            layer95Count++;
            return;

        case 169:
            readBits(0);
            layer96X[layer96Count] = j;
            layer96Y[layer96Count] = k;
            layer96Count++;
            return;

        case 170:
            readBits(0);
            layer97X[layer97Count] = j;
            layer97Y[layer97Count] = k;
            layer97Count++;
            return;

        case 171:
            readBits(0);
            layer98X[layer98Count] = j;
            layer98Y[layer98Count] = k;
            layer98Count++;
            return;

        case 172:
            readBits(0);
            layer99X[layer99Count] = j;
            layer99Y[layer99Count] = k;
            layer99Count++;
            return;

        case 173:
            readBits(0);
            layer100X[layer100Count] = j;
            layer100Y[layer100Count] = k;
            layer100Count++;
            return;

        case 174:
            readBits(0);
            layer101X[layer101Count] = j;
            layer101Y[layer101Count] = k;
            layer101Count++;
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
            layer102X[layer102Count] = j;
            layer102Y[layer102Count] = k;
            mode1DoorSlots8[layer102Count] = l;
            layer102Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 179:
            readBits(0);
            layer103X[layer103Count] = j;
            layer103Y[layer103Count] = k;
            layer103Count++;
            return;

        case 180:
            readBits(0);
            layer104X[layer104Count] = j;
            layer104Y[layer104Count] = k;
            layer104Count++;
            return;

        case 181:
            readBits(0);
            l = readBits(16);
            type181Extra[layer105Count] = l;
            layer105X[layer105Count] = j;
            layer105Y[layer105Count] = k;
            layer105Count++;
            return;

        case 182:
            readBits(0);
            layer106X[layer106Count] = j;
            layer106Y[layer106Count] = k;
            layer106Count++;
            return;

        case 183:
            l = readBits(16);
            layer107X[layer107Count] = j;
            layer107Y[layer107Count] = k;
            mode1DoorSlots9[layer107Count] = l;
            layer107Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 184:
            readBits(0);
            layer108X[layer108Count] = j;
            layer108Y[layer108Count] = k;
            layer108Count++;
            return;

        case 185:
            readBits(0);
            layer109X[layer109Count] = j;
            layer109Y[layer109Count] = k;
            layer109Count++;
            return;

        case 186:
            readBits(0);
            layer110X[layer110Count] = j;
            layer110Y[layer110Count] = k;
            layer110Count++;
            return;

        case 187:
            readBits(0);
            layer111X[layer111Count] = j;
            layer111Y[layer111Count] = k;
            layer111Count++;
            return;

        case 188:
            readBits(3);
            layer112X[layer112Count] = j;
            layer112Y[layer112Count] = k;
            layer112Count++;
            return;

        case 189:
            readBits(0);
            layer113X[layer113Count] = j;
            layer113Y[layer113Count] = k;
            layer113Count++;
            return;

        case 190:
            readBits(0);
            layer114X[layer114Count] = j;
            layer114Y[layer114Count] = k;
            layer114Count++;
            return;

        case 191:
            readBits(0);
            layer115X[layer115Count] = j;
            layer115Y[layer115Count] = k;
            layer115Count++;
            return;

        case 192:
            readBits(0);
            layer116X[layer116Count] = j;
            layer116Y[layer116Count] = k;
            layer116Count++;
            return;

        case 193:
            l = readBits(16);
            layer117X[layer117Count] = j;
            layer117Y[layer117Count] = k;
            mode1DoorSlots10[layer117Count] = l;
            layer117Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideB);
            return;

        case 194:
            l = readBits(16);
            layer118X[layer118Count] = j;
            layer118Y[layer118Count] = k;
            mode1DoorSlots11[layer118Count] = l;
            layer118Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 195:
            readBits(0);
            layer119X[layer119Count] = j;
            layer119Y[layer119Count] = k;
            layer119Count++;
            return;

        case 196:
            readBits(0);
            layer120X[layer120Count] = j;
            layer120Y[layer120Count] = k;
            layer120Count++;
            return;

        case 197:
            readBits(0);
            layer121X[layer121Count] = j;
            layer121Y[layer121Count] = k;
            layer121Count++;
            return;

        case 198:
            readBits(0);
            layer122X[layer122Count] = j;
            layer122Y[layer122Count] = k;
            layer122Count++;
            return;

        case 199:
            readBits(0);
            layer123X[layer123Count] = j;
            layer123Y[layer123Count] = k;
            layer123Count++;
            return;

        case 200:
            l = readBits(16);
            layer124X[layer124Count] = j;
            layer124Y[layer124Count] = k;
            type200Sprite[layer124Count] = l;
            layer124Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(gameState);
            return;

        case 201:
            readBits(0);
            layer125X[layer125Count] = j;
            layer125Y[layer125Count] = k;
            layer125Count++;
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
            enemySprites[l].setSequence(typeD);
            return;

        case 211:
            l = readBits(16);
            type211X[type211Count] = j;
            type211Y[type211Count] = k;
            type211Sprite[type211Count] = l;
            // The second 16-bit field is read after the sprite index and kept in type211Extra.
            type211Extra[type211Count] = readBits(16);
            type211Count++;
            enemySprites[l] = new Sprite(null);
            enemySprites[l].setSequence(0);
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
            nextIndexPath[pathEntryCount] = new short[8];
            nextIndexPath[pathEntryCount][0] = (short)l2;
            nextIndexPath[pathEntryCount][1] = (short)i3;
            nextIndexPath[pathEntryCount][2] = (short)j;
            nextIndexPath[pathEntryCount][3] = (short)k;
            nextIndexPath[pathEntryCount][4] = (short)k2;
            nextIndexPath[pathEntryCount][5] = (short)(flag ? 1 : 0);
            nextIndexPath[pathEntryCount][6] = (short)k1;
            nextIndexPath[pathEntryCount][7] = (short)l;
            // The log shows pathTotal as it was before the update below.
            log((new StringBuffer()).append("total_paths").append(pathTotal).append(" ").append(nextIndexPath[pathEntryCount][1]).toString());
            // pathTotal stays one above the largest slot-1 value seen so far, so values 0, 3, 1
            // leave it at 4. It never decreases here.
            if(pathTotal <= nextIndexPath[pathEntryCount][1])
                pathTotal = nextIndexPath[pathEntryCount][1] + 1;
            pathEntryCount++;
            return;

        case 215:
            readBits(0);
            type215X[type215Count] = j;
            type215Y[type215Count] = k;
            type215Count++;
            return;

        case 216:
            // The field indexes imagePositions, which has 25 rows, so it must be 0..24. Otherwise
            // an ArrayIndexOutOfBoundsException is thrown after triggerMessages, triggerX and triggerY
            // are written but before triggerCount moves. A repeated value overwrites the earlier
            // imagePositions row, though both records stay in the type-216 arrays.
            triggerMessages[triggerCount] = readBits(16);
            triggerX[triggerCount] = j;
            triggerY[triggerCount] = k;
            imagePositions[triggerMessages[triggerCount]][0] = triggerX[triggerCount];
            imagePositions[triggerMessages[triggerCount]][1] = triggerY[triggerCount];
            triggerCount++;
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
            // miscX, miscY, doorIds and doorTargets.
            miscX[miscCount] = j;
            miscY[miscCount] = k;
            doorIds[miscCount] = readBits(16);
            doorTargets[miscCount] = readBits(16);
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
            // zoneIds.
            zoneIds[layer59Count] = readBits(16);
            layer59X[layer59Count] = j;
            layer59Y[layer59Count] = k;
            layer59Count++;
            return;

        case 222:
            readBits(0);
            layer61X[layer61Count] = j;
            layer61Y[layer61Count] = k;
            layer61Count++;
            return;

        case 223:
            readBits(0);
            layer62X[layer62Count] = j;
            layer62Y[layer62Count] = k;
            layer62Count++;
            return;

        // Types without a case, such as 203, 207, 221 and anything above 223, are ignored: no
        // field is read and nothing is stored.
        default:
            break;
        }
    }
}
