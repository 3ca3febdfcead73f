public class GameScreen extends GameCanvasBase implements Tables {
    /**
     * Each row of doors holds 3 ints. The number of rows comes from the size passed for id 65.
     */
    public int[][] doors;
    /**
     * This array has one slot per row of table 208, and every slot is null until it is filled. It
     * is created together with the table 208 arrays at the same length.
     */
    TableEntry[] table208Entries;
    /**
     * This field is static, so it is shared across all GameScreen instances. Id 208 creates only
     * its outer array, each row is null until assigned, and rows may differ in length.
     */
    public static short[][] curves;
    /**
     * Each row of doors2 holds 4 ints. The number of rows comes from the size passed for id 202.
     */
    int[][] doors2;
    /**
     * The static tables are shared by every GameScreen, so reallocating one through any instance
     * replaces it for all of them. tableNPrimary and tableNSecondary are created together at the
     * same length, and index i in each refers to the same entry.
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
    static int[] table208Primary;
    static int[] layer60X;
    static int[] layer59X;
    /**
     * triggerX is declared among the primaries, but it is allocated under id 216 together
     * with triggerMessages and triggerY, all at the same length.
     */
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
    static int[] table208Secondary;
    static int[] layer60Y;
    static int[] layer59Y;
    static int[] triggerY;
    static int[] zoneIds;
    static int[] triggerMessages;
    static int[] layer61Y;
    static int[] layer62Y;
    /**
     * anchorPoints always has 20 rows of 2 ints. spawnPoints has a number of rows that follows the
     * size argument, with 5 ints in each row.
     */
    static int[][] anchorPoints;
    static int[][] spawnPoints;
    /**
     * A Tertiary array exists only for ids that allocate a third parallel column. It always has
     * the same length as that id's Primary and Secondary arrays.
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
    static int[] type200Sprite;
    /**
     * The instance tables are separate for each GameScreen. Reallocating one affects only the
     * screen that made the call.
     */
    int[] type209X;
    int[] type94X;
    int[] type95X;
    int[] type110X;
    int[] type111X;
    int[] type66X;
    int[] type67X;
    int[] type73X;
    int[] type74X;
    int[] type68X;
    int[] type69X;
    int[] type96X;
    int[] type97X;
    int[] type85X;
    int[] type86X;
    int[] type79X;
    int[] type82X;
    int[] type70X;
    int[] type72X;
    int[] type80X;
    int[] type81X;
    int[] type88X;
    int[] type102X;
    int[] type107X;
    int[] type109X;
    int[] type83X;
    int[] type101X;
    int[] type108X;
    int[] type106X;
    int[] type104X;
    int[] type92X;
    int[] type90X;
    int[] type91X;
    int[] type89X;
    int[] type100X;
    int[] type98X;
    int[] type103X;
    int[] type105X;
    int[] type93X;
    int[] type84X;
    int[] type99X;
    int[] type215X;
    int[] type210X;
    int[] type211X;
    /**
     * The Quaternary arrays belong to the ids that allocate four parallel columns. All four are
     * created at the same length in one case.
     */
    int[] type211Sprite;
    int[] type211Extra;
    int[] type71Sprite;
    int[] type71Extra;
    int[] type71X;
    int[] type212X;
    int[] type213X;
    int[] type217X;
    int[] type75X;
    int[] type87X;
    int[] type219X;
    int[] type76X;
    int[] type78X;
    int[] type77X;

    // Allocates the arrays that belong to the table with the given id, sized to the given length.
    public void allocateWorldTables(int tableId, int size) {
        // Every case throws away the arrays that were there and builds new ones. Old contents are
        // not copied or resized, and new int arrays start filled with zeros. All arrays of one id
        // get the same length, so index i in each of them describes the same entry. A negative
        // size throws NegativeArraySizeException on the first allocation of a case that uses size,
        // before any field of that id is replaced. A size of zero gives empty arrays.
        switch (tableId) {
            case 0:
                layer0X = new int[size];
                layer0Y = new int[size];
                return;
            case 1:
                layer3X = new int[size];
                layer3Y = new int[size];
                return;
            case 2:
                propX = new int[size];
                propY = new int[size];
                return;
            case 3:
                layer4X = new int[size];
                layer4Y = new int[size];
                return;
            case 4:
                extraX = new int[size];
                extraY = new int[size];
                return;
            case 5:
                layer5X = new int[size];
                layer5Y = new int[size];
                return;
            case 6:
                layer6X = new int[size];
                layer6Y = new int[size];
                // Id 6 has a third parallel column. Code that fills entry i must fill index i in
                // all three arrays so they stay in step.
                mode0DoorSlots = new int[size];
                return;
            case 7:
                layer7X = new int[size];
                layer7Y = new int[size];
                return;
            case 8:
                layer8X = new int[size];
                layer8Y = new int[size];
                return;
            case 9:
                // The size argument is ignored here. This grid always has 20 rows of 2 ints,
                // whatever the caller passes, and a negative size does not throw for this id.
                anchorPoints = new int[20][2];
                return;
            case 10:
                layer9X = new int[size];
                layer9Y = new int[size];
                return;
            case 11:
                layer10X = new int[size];
                layer10Y = new int[size];
                mode0DoorSlots2 = new int[size];
                return;
            case 12:
                layer11X = new int[size];
                layer11Y = new int[size];
                return;
            case 13:
                layer12X = new int[size];
                layer12Y = new int[size];
                mode0DoorSlots3 = new int[size];
                return;
            case 14:
                layer13X = new int[size];
                layer13Y = new int[size];
                return;
            case 15:
                layer14X = new int[size];
                layer14Y = new int[size];
                return;
            case 16:
                layer15X = new int[size];
                layer15Y = new int[size];
                return;
            case 17:
                layer16X = new int[size];
                layer16Y = new int[size];
                return;
            case 18:
                layer17X = new int[size];
                layer17Y = new int[size];
                return;
            case 19:
                layer18X = new int[size];
                layer18Y = new int[size];
                mode0DoorSlots4 = new int[size];
                return;
            case 20:
                layer19X = new int[size];
                layer19Y = new int[size];
                return;
            case 21:
                layer20X = new int[size];
                layer20Y = new int[size];
                return;
            case 22:
                layer21X = new int[size];
                layer21Y = new int[size];
                return;
            case 23:
                layer22X = new int[size];
                layer22Y = new int[size];
                return;
            case 24:
                layer23X = new int[size];
                layer23Y = new int[size];
                return;
            case 25:
                layer24X = new int[size];
                layer24Y = new int[size];
                return;
            case 26:
                layer25X = new int[size];
                layer25Y = new int[size];
                return;
            case 27:
                layer26X = new int[size];
                layer26Y = new int[size];
                return;
            case 28:
                layer1X = new int[size];
                layer1Y = new int[size];
                return;
            case 29:
                layer27X = new int[size];
                layer27Y = new int[size];
                return;
            case 30:
                layer28X = new int[size];
                layer28Y = new int[size];
                return;
            case 31:
                layer29X = new int[size];
                layer29Y = new int[size];
                return;
            case 32:
                layer30X = new int[size];
                layer30Y = new int[size];
                return;
            case 33:
                layer31X = new int[size];
                layer31Y = new int[size];
                return;
            case 34:
                layer32X = new int[size];
                layer32Y = new int[size];
                mode0DoorSlots5 = new int[size];
                return;
            case 35:
                layer33X = new int[size];
                layer33Y = new int[size];
                return;
            case 36:
                layer34X = new int[size];
                layer34Y = new int[size];
                return;
            case 37:
                layer35X = new int[size];
                layer35Y = new int[size];
                mode0DoorSlots6 = new int[size];
                return;
            case 38:
                layer36X = new int[size];
                layer36Y = new int[size];
                return;
            case 39:
                layer37X = new int[size];
                layer37Y = new int[size];
                return;
            case 40:
                layer38X = new int[size];
                layer38Y = new int[size];
                return;
            case 41:
                layer39X = new int[size];
                layer39Y = new int[size];
                return;
            case 42:
                layer40X = new int[size];
                layer40Y = new int[size];
                return;
            case 43:
                layer41X = new int[size];
                layer41Y = new int[size];
                return;
            case 44:
                layer42X = new int[size];
                layer42Y = new int[size];
                return;
            case 45:
                layer43X = new int[size];
                layer43Y = new int[size];
                mode0DoorSlots7 = new int[size];
                return;
            case 46:
                layer44X = new int[size];
                layer44Y = new int[size];
                mode0DoorSlots8 = new int[size];
                return;
            case 47:
                layer45X = new int[size];
                layer45Y = new int[size];
                return;
            case 48:
                layer46X = new int[size];
                layer46Y = new int[size];
                return;
            case 49:
                layer47X = new int[size];
                layer47Y = new int[size];
                mode0DoorSlots9 = new int[size];
                return;
            case 50:
                layer48X = new int[size];
                layer48Y = new int[size];
                return;
            case 51:
                layer49X = new int[size];
                layer49Y = new int[size];
                return;
            case 52:
                layer50X = new int[size];
                layer50Y = new int[size];
                return;
            case 53:
                layer2X = new int[size];
                layer2Y = new int[size];
                return;
            case 54:
                layer51X = new int[size];
                layer51Y = new int[size];
                return;
            case 55:
                layer8ClipX = new int[size];
                layer8ClipY = new int[size];
                return;
            case 56:
                layer7ClipX = new int[size];
                layer7ClipY = new int[size];
                return;
            case 57:
                layer52X = new int[size];
                layer52Y = new int[size];
                return;
            case 58:
                layer53X = new int[size];
                layer53Y = new int[size];
                return;
            case 59:
                layer54X = new int[size];
                layer54Y = new int[size];
                mode0DoorSlots10 = new int[size];
                return;
            case 60:
                layer55X = new int[size];
                layer55Y = new int[size];
                return;
            case 61:
                layer56X = new int[size];
                layer56Y = new int[size];
                return;
            case 62:
                layer57X = new int[size];
                layer57Y = new int[size];
                mode0DoorSlots11 = new int[size];
                return;
            case 63:
                layer58X = new int[size];
                layer58Y = new int[size];
                return;
            case 64:
                layer60X = new int[size];
                layer60Y = new int[size];
                return;
            case 65:
                // The number of rows follows the size argument, and the width is always 3.
                doors = new int[size][3];
                return;
            case 66:
                type66X = new int[size];
                type66Y = new int[size];
                return;
            case 67:
                type67X = new int[size];
                type67Y = new int[size];
                return;
            case 68:
                type68X = new int[size];
                type68Y = new int[size];
                return;
            case 69:
                type69X = new int[size];
                type69Y = new int[size];
                return;
            case 70:
                type70X = new int[size];
                type70Y = new int[size];
                return;
            case 71:
                // Id 71 allocates four parallel columns of equal length. One entry spans index i
                // in all four arrays.
                type71X = new int[size];
                type71Y = new int[size];
                type71Sprite = new int[size];
                type71Extra = new int[size];
                return;
            case 72:
                type72X = new int[size];
                type72Y = new int[size];
                return;
            case 73:
                type73X = new int[size];
                type73Y = new int[size];
                return;
            case 74:
                type74X = new int[size];
                type74Y = new int[size];
                return;
            case 75:
                type75X = new int[size];
                type75Y = new int[size];
                return;
            case 76:
                type76X = new int[size];
                type76Y = new int[size];
                return;
            case 77:
                type77X = new int[size];
                type77Y = new int[size];
                type77Sprite = new int[size];
                return;
            case 78:
                type78X = new int[size];
                type78Y = new int[size];
                break;
            case 79:
                type79X = new int[size];
                type79Y = new int[size];
                return;
            case 80:
                type80X = new int[size];
                type80Y = new int[size];
                return;
            case 81:
                type81X = new int[size];
                type81Y = new int[size];
                return;
            case 82:
                type82X = new int[size];
                type82Y = new int[size];
                return;
            case 83:
                type83X = new int[size];
                type83Y = new int[size];
                return;
            case 84:
                type84X = new int[size];
                type84Y = new int[size];
                return;
            case 85:
                type85X = new int[size];
                type85Y = new int[size];
                return;
            case 86:
                type86X = new int[size];
                type86Y = new int[size];
                return;
            case 87:
                type87X = new int[size];
                type87Y = new int[size];
                return;
            case 88:
                type88X = new int[size];
                type88Y = new int[size];
                return;
            case 89:
                type89X = new int[size];
                type89Y = new int[size];
                type89Sprite = new int[size];
                return;
            case 90:
                type90X = new int[size];
                type90Y = new int[size];
                return;
            case 91:
                type91X = new int[size];
                type91Y = new int[size];
                return;
            case 92:
                type92X = new int[size];
                type92Y = new int[size];
                return;
            case 93:
                type93X = new int[size];
                type93Y = new int[size];
                return;
            case 94:
                type94X = new int[size];
                type94Y = new int[size];
                return;
            case 95:
                type95X = new int[size];
                type95Y = new int[size];
                return;
            case 96:
                type96X = new int[size];
                type96Y = new int[size];
                return;
            case 97:
                type97X = new int[size];
                type97Y = new int[size];
                return;
            case 98:
                type98X = new int[size];
                type98Y = new int[size];
                type98Sprite = new int[size];
                return;
            case 99:
                type99X = new int[size];
                type99Y = new int[size];
                return;
            case 100:
                type100X = new int[size];
                type100Y = new int[size];
                type100Sprite = new int[size];
                return;
            case 101:
                type101X = new int[size];
                type101Y = new int[size];
                return;
            case 102:
                type102X = new int[size];
                type102Y = new int[size];
                return;
            case 103:
                type103X = new int[size];
                type103Y = new int[size];
                type103Sprite = new int[size];
                return;
            case 104:
                type104X = new int[size];
                type104Y = new int[size];
                return;
            case 105:
                type105X = new int[size];
                type105Y = new int[size];
                return;
            case 106:
                type106X = new int[size];
                type106Y = new int[size];
                return;
            case 107:
                type107X = new int[size];
                type107Y = new int[size];
                return;
            case 108:
                type108X = new int[size];
                type108Y = new int[size];
                return;
            case 109:
                type109X = new int[size];
                type109Y = new int[size];
                return;
            case 110:
                type110X = new int[size];
                type110Y = new int[size];
                return;
            case 111:
                type111X = new int[size];
                type111Y = new int[size];
                return;
            case 112:
                // The number of rows follows the size argument, and each row always holds 6 ints.
                spawnTable = new int[size][6];
                return;
            case 113:
                type113X = new int[size];
                type113Y = new int[size];
                return;
            case 114:
                type114X = new int[size];
                type114Y = new int[size];
                return;
            case 115:
                type115X = new int[size];
                type115Y = new int[size];
                return;
            case 116:
                type116X = new int[size];
                type116Y = new int[size];
                return;
            case 117:
                type117X = new int[size];
                type117Y = new int[size];
                type117Extra = new int[size];
                return;
            case 118:
                type118X = new int[size];
                type118Y = new int[size];
                return;
            case 119:
                type119X = new int[size];
                type119Y = new int[size];
                return;
            case 120:
                type120X = new int[size];
                type120Y = new int[size];
                return;
            case 121:
                type121X = new int[size];
                type121Y = new int[size];
                return;
            case 122:
                type122X = new int[size];
                type122Y = new int[size];
                return;
            case 123:
                type123X = new int[size];
                type123Y = new int[size];
                return;
            case 124:
                type124X = new int[size];
                type124Y = new int[size];
                return;
            case 125:
                type125X = new int[size];
                type125Y = new int[size];
                return;
            case 126:
                type126X = new int[size];
                type126Y = new int[size];
                return;
            case 127:
                type127X = new int[size];
                type127Y = new int[size];
                return;
            case 128:
                type128X = new int[size];
                type128Y = new int[size];
                type128Sprite = new int[size];
                return;
            case 129:
                type129X = new int[size];
                type129Y = new int[size];
                return;
            case 130:
                type130X = new int[size];
                type130Y = new int[size];
                return;
            case 131:
                type131X = new int[size];
                type131Y = new int[size];
                return;
            case 132:
                sceneryX = new int[size];
                sceneryY = new int[size];
                return;
            case 133:
                enemyX = new int[size];
                enemyY = new int[size];
                return;
            case 134:
                decorX = new int[size];
                decorY = new int[size];
                return;
            case 135:
                layer9ClipX = new int[size];
                layer9ClipY = new int[size];
                return;
            case 136:
                layer63X = new int[size];
                layer63Y = new int[size];
                mode1DoorSlots = new int[size];
                return;
            case 137:
                layer64X = new int[size];
                layer64Y = new int[size];
                mode1DoorSlots2 = new int[size];
                return;
            case 138:
                layer65X = new int[size];
                layerY = new int[size];
                return;
            case 139:
                layer66X = new int[size];
                layer66Y = new int[size];
                return;
            case 140:
                layer67X = new int[size];
                layer67Y = new int[size];
                return;
            case 141:
                layer68X = new int[size];
                layer68Y = new int[size];
                return;
            case 142:
                layer69X = new int[size];
                layer69Y = new int[size];
                return;
            case 143:
                layer70X = new int[size];
                layer70Y = new int[size];
                return;
            case 144:
                layer71X = new int[size];
                layer71Y = new int[size];
                mode1DoorSlots3 = new int[size];
                return;
            case 145:
                layer72X = new int[size];
                layer72Y = new int[size];
                return;
            case 146:
                layer73X = new int[size];
                layer73Y = new int[size];
                type146Extra = new int[size];
                return;
            case 147:
                layer74X = new int[size];
                layer74Y = new int[size];
                return;
            case 148:
                layer75X = new int[size];
                layer75Y = new int[size];
                return;
            case 149:
                layer76X = new int[size];
                layer76Y = new int[size];
                return;
            case 150:
                layer77X = new int[size];
                layer77Y = new int[size];
                return;
            case 151:
                layer78X = new int[size];
                layer78Y = new int[size];
                return;
            case 152:
                layer79X = new int[size];
                layer79Y = new int[size];
                return;
            case 153:
                layer80X = new int[size];
                layer80Y = new int[size];
                mode1DoorSlots4 = new int[size];
                return;
            case 154:
                layer81X = new int[size];
                layer81Y = new int[size];
                return;
            case 155:
                layer82X = new int[size];
                layer82Y = new int[size];
                return;
            case 156:
                layer83X = new int[size];
                layer83Y = new int[size];
                return;
            case 157:
                layer84X = new int[size];
                layer84Y = new int[size];
                return;
            case 158:
                layer85X = new int[size];
                layer85Y = new int[size];
                mode1DoorSlots5 = new int[size];
                return;
            case 159:
                layer86X = new int[size];
                layer86Y = new int[size];
                return;
            case 160:
                layer87X = new int[size];
                layer87Y = new int[size];
                return;
            case 161:
                layer88X = new int[size];
                layer88Y = new int[size];
                mode1DoorSlots6 = new int[size];
                return;
            case 162:
                layer89X = new int[size];
                layer89Y = new int[size];
                return;
            case 163:
                layer90X = new int[size];
                layer90Y = new int[size];
                return;
            case 164:
                layer91X = new int[size];
                layer91Y = new int[size];
                return;
            case 165:
                layer92X = new int[size];
                layer92Y = new int[size];
                mode1DoorSlots7 = new int[size];
                return;
            case 166:
                layer93X = new int[size];
                layer93Y = new int[size];
                return;
            case 167:
                layer94X = new int[size];
                layer94Y = new int[size];
                return;
            case 168:
                layer95X = new int[size];
                layer95Y = new int[size];
                return;
            case 169:
                layer96X = new int[size];
                layer96Y = new int[size];
                return;
            case 170:
                layer97X = new int[size];
                layer97Y = new int[size];
                return;
            case 171:
                layer98X = new int[size];
                layer98Y = new int[size];
                return;
            case 172:
                layer99X = new int[size];
                layer99Y = new int[size];
                return;
            case 173:
                layer100X = new int[size];
                layer100Y = new int[size];
                return;
            case 174:
                layer101X = new int[size];
                layer101Y = new int[size];
                return;
            case 175:
                type175X = new int[size];
                type175Y = new int[size];
                return;
            case 176:
                type176X = new int[size];
                type176Y = new int[size];
                return;
            case 177:
                type177X = new int[size];
                type177Y = new int[size];
                return;
            case 178:
                layer102X = new int[size];
                layer102Y = new int[size];
                mode1DoorSlots8 = new int[size];
                return;
            case 179:
                layer103X = new int[size];
                layer103Y = new int[size];
                return;
            case 180:
                layer104X = new int[size];
                layer104Y = new int[size];
                return;
            case 181:
                layer105X = new int[size];
                layer105Y = new int[size];
                type181Extra = new int[size];
                return;
            case 182:
                layer106X = new int[size];
                layer106Y = new int[size];
                return;
            case 183:
                layer107X = new int[size];
                layer107Y = new int[size];
                mode1DoorSlots9 = new int[size];
                return;
            case 184:
                layer108X = new int[size];
                layer108Y = new int[size];
                return;
            case 185:
                layer109X = new int[size];
                layer109Y = new int[size];
                return;
            case 186:
                layer110X = new int[size];
                layer110Y = new int[size];
                return;
            case 187:
                layer111X = new int[size];
                layer111Y = new int[size];
                return;
            case 188:
                layer112X = new int[size];
                layer112Y = new int[size];
                return;
            case 189:
                layer113X = new int[size];
                layer113Y = new int[size];
                return;
            case 190:
                layer114X = new int[size];
                layer114Y = new int[size];
                return;
            case 191:
                layer115X = new int[size];
                layer115Y = new int[size];
                return;
            case 192:
                layer116X = new int[size];
                layer116Y = new int[size];
                return;
            case 193:
                layer117X = new int[size];
                layer117Y = new int[size];
                mode1DoorSlots10 = new int[size];
                return;
            case 194:
                layer118X = new int[size];
                layer118Y = new int[size];
                mode1DoorSlots11 = new int[size];
                return;
            case 195:
                layer119X = new int[size];
                layer119Y = new int[size];
                return;
            case 196:
                layer120X = new int[size];
                layer120Y = new int[size];
                return;
            case 197:
                layer121X = new int[size];
                layer121Y = new int[size];
                return;
            case 198:
                layer122X = new int[size];
                layer122Y = new int[size];
                return;
            case 199:
                layer123X = new int[size];
                layer123Y = new int[size];
                return;
            case 200:
                layer124X = new int[size];
                layer124Y = new int[size];
                type200Sprite = new int[size];
                return;
            case 201:
                layer125X = new int[size];
                layer125Y = new int[size];
                return;
            case 202:
                // The number of rows follows the size argument, and the width is always 4.
                doors2 = new int[size][4];
                // The message is logged only after the allocation has succeeded. A negative size
                // throws first, so nothing is logged.
                log("door collision tile is detected");
                return;
            case 204:
                // The size argument is ignored here. This grid always has 19 rows of 5 ints, and a
                // negative size does not throw for this id.
                deviceTable = new int[19][5];
                return;
            // Id 205 allocates nothing and leaves every field as it was. The effect is the same as
            // the default branch.
            case 205:
                return;
            case 206:
                // Unlike the grids for ids 9 and 204, this grid's row count follows the size
                // argument. The width is always 5.
                spawnPoints = new int[size][5];
                return;
            case 208:
                // Primary, Secondary and Rows are static and shared by every GameScreen, but
                // table208Entries belongs to this instance. Allocating id 208 through one screen
                // resizes the shared arrays for all screens, while another screen's
                // table208Entries keeps its old length.
                table208Primary = new int[size];
                table208Secondary = new int[size];
                // Only the outer array is created here. Each inner short row stays null until
                // something assigns it, and every slot of table208Entries also starts as null.
                curves = new short[size][];
                table208Entries = new TableEntry[size];
                return;
            case 209:
                type209X = new int[size];
                type209Y = new int[size];
                return;
            case 210:
                type210X = new int[size];
                type210Y = new int[size];
                type210Sprite = new int[size];
                return;
            case 211:
                // Id 211 allocates four parallel columns of equal length. One entry spans index i
                // in all four arrays.
                type211X = new int[size];
                type211Y = new int[size];
                type211Sprite = new int[size];
                type211Extra = new int[size];
                return;
            case 212:
                type212X = new int[size];
                type212Y = new int[size];
                return;
            case 213:
                type213X = new int[size];
                type213Y = new int[size];
                return;
            case 214:
                // Only the outer array is created, and every inner row starts as null. Count and
                // index go back to 0, so after reallocation the table reads as empty rather than
                // pointing past rows that no longer exist.
                nextIndexPath = new short[size][];
                pathEntryCount = 0;
                pathTotal = 0;
                return;
            case 215:
                type215X = new int[size];
                type215Y = new int[size];
                return;
            case 216:
                // All three arrays for id 216 are static and share one length, so this allocation
                // replaces them for every GameScreen.
                triggerMessages = new int[size];
                triggerX = new int[size];
                triggerY = new int[size];
                return;
            case 217:
                type217X = new int[size];
                type217Y = new int[size];
                return;
            case 218:
                miscX = new int[size];
                miscY = new int[size];
                doorIds = new int[size];
                doorTargets = new int[size];
                // The counter goes back to 0 together with the four new arrays. Otherwise it would
                // still count entries from the arrays that were just replaced.
                miscCount = 0;
                return;
            case 219:
                type219X = new int[size];
                type219Y = new int[size];
                return;
            case 220:
                // All three arrays for id 220 are static and share one length, so this allocation
                // replaces them for every GameScreen.
                layer59X = new int[size];
                layer59Y = new int[size];
                zoneIds = new int[size];
                return;
            case 222:
                layer61X = new int[size];
                layer61Y = new int[size];
                return;
            case 223:
                layer62X = new int[size];
                layer62Y = new int[size];
                return;
            // Ids with no case, such as 203, 207, 221, anything above 223 or any negative id, land
            // here. They allocate nothing, leave every field unchanged and raise no error.
            default:
                break;
        }
    }
}
