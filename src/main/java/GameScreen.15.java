public class GameScreen extends BaseCanvas implements Drawable {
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
    public static short[][] table208Rows;
    /**
     * Each row of doors2 holds 4 ints. The number of rows comes from the size passed for id 202.
     */
    int[][] doors2;
    /**
     * The static tables are shared by every GameScreen, so reallocating one through any instance
     * replaces it for all of them. tableNPrimary and tableNSecondary are created together at the
     * same length, and index i in each refers to the same entry.
     */
    static int[] table0Primary;
    static int[] table1Primary;
    static int[] table2Primary;
    static int[] table3Primary;
    static int[] table4Primary;
    static int[] table5Primary;
    static int[] table6Primary;
    static int[] table7Primary;
    static int[] table8Primary;
    static int[] table10Primary;
    static int[] table11Primary;
    static int[] table12Primary;
    static int[] table13Primary;
    static int[] table14Primary;
    static int[] table15Primary;
    static int[] table16Primary;
    static int[] table17Primary;
    static int[] table22Primary;
    static int[] table18Primary;
    static int[] table19Primary;
    static int[] table20Primary;
    static int[] table21Primary;
    static int[] table24Primary;
    static int[] table23Primary;
    static int[] table25Primary;
    static int[] table26Primary;
    static int[] table27Primary;
    static int[] table28Primary;
    static int[] table29Primary;
    static int[] table30Primary;
    static int[] table31Primary;
    static int[] table32Primary;
    static int[] table33Primary;
    static int[] table34Primary;
    static int[] table35Primary;
    static int[] table36Primary;
    static int[] table37Primary;
    static int[] table38Primary;
    static int[] table39Primary;
    static int[] table40Primary;
    static int[] table41Primary;
    static int[] table42Primary;
    static int[] table43Primary;
    static int[] table44Primary;
    static int[] table45Primary;
    static int[] table54Primary;
    static int[] table46Primary;
    static int[] table47Primary;
    static int[] table48Primary;
    static int[] table49Primary;
    static int[] table50Primary;
    static int[] table51Primary;
    static int[] table52Primary;
    static int[] table53Primary;
    static int[] table55Primary;
    static int[] table56Primary;
    static int[] table57Primary;
    static int[] table61Primary;
    static int[] table58Primary;
    static int[] table59Primary;
    static int[] table60Primary;
    static int[] table62Primary;
    static int[] table63Primary;
    static int[] table208Primary;
    static int[] table64Primary;
    static int[] table220Primary;
    /**
     * table216Secondary is declared among the primaries, but it is allocated under id 216 together
     * with table216Primary and table216Tertiary, all at the same length.
     */
    static int[] table216Secondary;
    static int[] table222Primary;
    static int[] table223Primary;
    static int[] table0Secondary;
    static int[] table1Secondary;
    static int[] table2Secondary;
    static int[] table3Secondary;
    static int[] table4Secondary;
    static int[] table5Secondary;
    static int[] table6Secondary;
    static int[] table7Secondary;
    static int[] table8Secondary;
    static int[] table10Secondary;
    static int[] table11Secondary;
    static int[] table12Secondary;
    static int[] table13Secondary;
    static int[] table14Secondary;
    static int[] table15Secondary;
    static int[] table16Secondary;
    static int[] table17Secondary;
    static int[] table18Secondary;
    static int[] table19Secondary;
    static int[] table20Secondary;
    static int[] table21Secondary;
    static int[] table22Secondary;
    static int[] table23Secondary;
    static int[] table24Secondary;
    static int[] table25Secondary;
    static int[] table26Secondary;
    static int[] table27Secondary;
    static int[] table28Secondary;
    static int[] table29Secondary;
    static int[] table30Secondary;
    static int[] table31Secondary;
    static int[] table32Secondary;
    static int[] table33Secondary;
    static int[] table34Secondary;
    static int[] table35Secondary;
    static int[] table36Secondary;
    static int[] table37Secondary;
    static int[] table38Secondary;
    static int[] table39Secondary;
    static int[] table40Secondary;
    static int[] table41Secondary;
    static int[] table42Secondary;
    static int[] table43Secondary;
    static int[] table44Secondary;
    static int[] table45Secondary;
    static int[] table46Secondary;
    static int[] table47Secondary;
    static int[] table48Secondary;
    static int[] table49Secondary;
    static int[] table50Secondary;
    static int[] table51Secondary;
    static int[] table52Secondary;
    static int[] table53Secondary;
    static int[] table54Secondary;
    static int[] table55Secondary;
    static int[] table56Secondary;
    static int[] table57Secondary;
    static int[] table61Secondary;
    static int[] table58Secondary;
    static int[] table59Secondary;
    static int[] table60Secondary;
    static int[] table62Secondary;
    static int[] table63Secondary;
    static int[] table208Secondary;
    static int[] table64Secondary;
    static int[] table220Secondary;
    static int[] table216Tertiary;
    static int[] table220Tertiary;
    static int[] table216Primary;
    static int[] table222Secondary;
    static int[] table223Secondary;
    /**
     * table9Grid always has 20 rows of 2 ints. table206Grid has a number of rows that follows the
     * size argument, with 5 ints in each row.
     */
    static int[][] table9Grid;
    static int[][] table206Grid;
    /**
     * A Tertiary array exists only for ids that allocate a third parallel column. It always has
     * the same length as that id's Primary and Secondary arrays.
     */
    static int[] table13Tertiary;
    static int[] table6Tertiary;
    static int[] table19Tertiary;
    static int[] table34Tertiary;
    static int[] table37Tertiary;
    static int[] table11Tertiary;
    static int[] table59Tertiary;
    static int[] table62Tertiary;
    static int[] table45Tertiary;
    static int[] table46Tertiary;
    static int[] table49Tertiary;
    static int[] table128Tertiary;
    static int[] table136Tertiary;
    static int[] table137Tertiary;
    static int[] table144Tertiary;
    static int[] table153Tertiary;
    static int[] table158Tertiary;
    static int[] table161Tertiary;
    static int[] table165Tertiary;
    static int[] table178Tertiary;
    static int[] table183Tertiary;
    static int[] table193Tertiary;
    static int[] table194Tertiary;
    static int[] table200Tertiary;
    /**
     * The instance tables are separate for each GameScreen. Reallocating one affects only the
     * screen that made the call.
     */
    int[] table209Primary;
    int[] table94Primary;
    int[] table95Primary;
    int[] table110Primary;
    int[] table111Primary;
    int[] table66Primary;
    int[] table67Primary;
    int[] table73Primary;
    int[] table74Primary;
    int[] table68Primary;
    int[] table69Primary;
    int[] table96Primary;
    int[] table97Primary;
    int[] table85Primary;
    int[] table86Primary;
    int[] table79Primary;
    int[] table82Primary;
    int[] table70Primary;
    int[] table72Primary;
    int[] table80Primary;
    int[] table81Primary;
    int[] table88Primary;
    int[] table102Primary;
    int[] table107Primary;
    int[] table109Primary;
    int[] table83Primary;
    int[] table101Primary;
    int[] table108Primary;
    int[] table106Primary;
    int[] table104Primary;
    int[] table92Primary;
    int[] table90Primary;
    int[] table91Primary;
    int[] table89Primary;
    int[] table100Primary;
    int[] table98Primary;
    int[] table103Primary;
    int[] table105Primary;
    int[] table93Primary;
    int[] table84Primary;
    int[] table99Primary;
    int[] table215Primary;
    int[] table210Primary;
    int[] table211Primary;
    /**
     * The Quaternary arrays belong to the ids that allocate four parallel columns. All four are
     * created at the same length in one case.
     */
    int[] table211Tertiary;
    int[] table211Quaternary;
    int[] table71Tertiary;
    int[] table71Quaternary;
    int[] table71Primary;
    int[] table212Primary;
    int[] table213Primary;
    int[] table217Primary;
    int[] table75Primary;
    int[] table87Primary;
    int[] table219Primary;
    int[] table76Primary;
    int[] table78Primary;
    int[] table77Primary;

    // Allocates the arrays that belong to the table with the given id, sized to the given length.
    public void allocateWorldTables(int tableId, int size) {
        // Every case throws away the arrays that were there and builds new ones. Old contents are
        // not copied or resized, and new int arrays start filled with zeros. All arrays of one id
        // get the same length, so index i in each of them describes the same entry. A negative
        // size throws NegativeArraySizeException on the first allocation of a case that uses size,
        // before any field of that id is replaced. A size of zero gives empty arrays.
        switch (tableId) {
            case 0:
                table0Primary = new int[size];
                table0Secondary = new int[size];
                return;
            case 1:
                table1Primary = new int[size];
                table1Secondary = new int[size];
                return;
            case 2:
                table2Primary = new int[size];
                table2Secondary = new int[size];
                return;
            case 3:
                table3Primary = new int[size];
                table3Secondary = new int[size];
                return;
            case 4:
                table4Primary = new int[size];
                table4Secondary = new int[size];
                return;
            case 5:
                table5Primary = new int[size];
                table5Secondary = new int[size];
                return;
            case 6:
                table6Primary = new int[size];
                table6Secondary = new int[size];
                // Id 6 has a third parallel column. Code that fills entry i must fill index i in
                // all three arrays so they stay in step.
                table6Tertiary = new int[size];
                return;
            case 7:
                table7Primary = new int[size];
                table7Secondary = new int[size];
                return;
            case 8:
                table8Primary = new int[size];
                table8Secondary = new int[size];
                return;
            case 9:
                // The size argument is ignored here. This grid always has 20 rows of 2 ints,
                // whatever the caller passes, and a negative size does not throw for this id.
                table9Grid = new int[20][2];
                return;
            case 10:
                table10Primary = new int[size];
                table10Secondary = new int[size];
                return;
            case 11:
                table11Primary = new int[size];
                table11Secondary = new int[size];
                table11Tertiary = new int[size];
                return;
            case 12:
                table12Primary = new int[size];
                table12Secondary = new int[size];
                return;
            case 13:
                table13Primary = new int[size];
                table13Secondary = new int[size];
                table13Tertiary = new int[size];
                return;
            case 14:
                table14Primary = new int[size];
                table14Secondary = new int[size];
                return;
            case 15:
                table15Primary = new int[size];
                table15Secondary = new int[size];
                return;
            case 16:
                table16Primary = new int[size];
                table16Secondary = new int[size];
                return;
            case 17:
                table17Primary = new int[size];
                table17Secondary = new int[size];
                return;
            case 18:
                table18Primary = new int[size];
                table18Secondary = new int[size];
                return;
            case 19:
                table19Primary = new int[size];
                table19Secondary = new int[size];
                table19Tertiary = new int[size];
                return;
            case 20:
                table20Primary = new int[size];
                table20Secondary = new int[size];
                return;
            case 21:
                table21Primary = new int[size];
                table21Secondary = new int[size];
                return;
            case 22:
                table22Primary = new int[size];
                table22Secondary = new int[size];
                return;
            case 23:
                table23Primary = new int[size];
                table23Secondary = new int[size];
                return;
            case 24:
                table24Primary = new int[size];
                table24Secondary = new int[size];
                return;
            case 25:
                table25Primary = new int[size];
                table25Secondary = new int[size];
                return;
            case 26:
                table26Primary = new int[size];
                table26Secondary = new int[size];
                return;
            case 27:
                table27Primary = new int[size];
                table27Secondary = new int[size];
                return;
            case 28:
                table28Primary = new int[size];
                table28Secondary = new int[size];
                return;
            case 29:
                table29Primary = new int[size];
                table29Secondary = new int[size];
                return;
            case 30:
                table30Primary = new int[size];
                table30Secondary = new int[size];
                return;
            case 31:
                table31Primary = new int[size];
                table31Secondary = new int[size];
                return;
            case 32:
                table32Primary = new int[size];
                table32Secondary = new int[size];
                return;
            case 33:
                table33Primary = new int[size];
                table33Secondary = new int[size];
                return;
            case 34:
                table34Primary = new int[size];
                table34Secondary = new int[size];
                table34Tertiary = new int[size];
                return;
            case 35:
                table35Primary = new int[size];
                table35Secondary = new int[size];
                return;
            case 36:
                table36Primary = new int[size];
                table36Secondary = new int[size];
                return;
            case 37:
                table37Primary = new int[size];
                table37Secondary = new int[size];
                table37Tertiary = new int[size];
                return;
            case 38:
                table38Primary = new int[size];
                table38Secondary = new int[size];
                return;
            case 39:
                table39Primary = new int[size];
                table39Secondary = new int[size];
                return;
            case 40:
                table40Primary = new int[size];
                table40Secondary = new int[size];
                return;
            case 41:
                table41Primary = new int[size];
                table41Secondary = new int[size];
                return;
            case 42:
                table42Primary = new int[size];
                table42Secondary = new int[size];
                return;
            case 43:
                table43Primary = new int[size];
                table43Secondary = new int[size];
                return;
            case 44:
                table44Primary = new int[size];
                table44Secondary = new int[size];
                return;
            case 45:
                table45Primary = new int[size];
                table45Secondary = new int[size];
                table45Tertiary = new int[size];
                return;
            case 46:
                table46Primary = new int[size];
                table46Secondary = new int[size];
                table46Tertiary = new int[size];
                return;
            case 47:
                table47Primary = new int[size];
                table47Secondary = new int[size];
                return;
            case 48:
                table48Primary = new int[size];
                table48Secondary = new int[size];
                return;
            case 49:
                table49Primary = new int[size];
                table49Secondary = new int[size];
                table49Tertiary = new int[size];
                return;
            case 50:
                table50Primary = new int[size];
                table50Secondary = new int[size];
                return;
            case 51:
                table51Primary = new int[size];
                table51Secondary = new int[size];
                return;
            case 52:
                table52Primary = new int[size];
                table52Secondary = new int[size];
                return;
            case 53:
                table53Primary = new int[size];
                table53Secondary = new int[size];
                return;
            case 54:
                table54Primary = new int[size];
                table54Secondary = new int[size];
                return;
            case 55:
                table55Primary = new int[size];
                table55Secondary = new int[size];
                return;
            case 56:
                table56Primary = new int[size];
                table56Secondary = new int[size];
                return;
            case 57:
                table57Primary = new int[size];
                table57Secondary = new int[size];
                return;
            case 58:
                table58Primary = new int[size];
                table58Secondary = new int[size];
                return;
            case 59:
                table59Primary = new int[size];
                table59Secondary = new int[size];
                table59Tertiary = new int[size];
                return;
            case 60:
                table60Primary = new int[size];
                table60Secondary = new int[size];
                return;
            case 61:
                table61Primary = new int[size];
                table61Secondary = new int[size];
                return;
            case 62:
                table62Primary = new int[size];
                table62Secondary = new int[size];
                table62Tertiary = new int[size];
                return;
            case 63:
                table63Primary = new int[size];
                table63Secondary = new int[size];
                return;
            case 64:
                table64Primary = new int[size];
                table64Secondary = new int[size];
                return;
            case 65:
                // The number of rows follows the size argument, and the width is always 3.
                doors = new int[size][3];
                return;
            case 66:
                table66Primary = new int[size];
                table66Secondary = new int[size];
                return;
            case 67:
                table67Primary = new int[size];
                table67Secondary = new int[size];
                return;
            case 68:
                table68Primary = new int[size];
                table68Secondary = new int[size];
                return;
            case 69:
                table69Primary = new int[size];
                table69Secondary = new int[size];
                return;
            case 70:
                table70Primary = new int[size];
                table70Secondary = new int[size];
                return;
            case 71:
                // Id 71 allocates four parallel columns of equal length. One entry spans index i
                // in all four arrays.
                table71Primary = new int[size];
                table71Secondary = new int[size];
                table71Tertiary = new int[size];
                table71Quaternary = new int[size];
                return;
            case 72:
                table72Primary = new int[size];
                table72Secondary = new int[size];
                return;
            case 73:
                table73Primary = new int[size];
                table73Secondary = new int[size];
                return;
            case 74:
                table74Primary = new int[size];
                table74Secondary = new int[size];
                return;
            case 75:
                table75Primary = new int[size];
                table75Secondary = new int[size];
                return;
            case 76:
                table76Primary = new int[size];
                table76Secondary = new int[size];
                return;
            case 77:
                table77Primary = new int[size];
                table77Secondary = new int[size];
                table77Tertiary = new int[size];
                return;
            case 78:
                table78Primary = new int[size];
                table78Secondary = new int[size];
                break;
            case 79:
                table79Primary = new int[size];
                table79Secondary = new int[size];
                return;
            case 80:
                table80Primary = new int[size];
                table80Secondary = new int[size];
                return;
            case 81:
                table81Primary = new int[size];
                table81Secondary = new int[size];
                return;
            case 82:
                table82Primary = new int[size];
                table82Secondary = new int[size];
                return;
            case 83:
                table83Primary = new int[size];
                table83Secondary = new int[size];
                return;
            case 84:
                table84Primary = new int[size];
                table84Secondary = new int[size];
                return;
            case 85:
                table85Primary = new int[size];
                table85Secondary = new int[size];
                return;
            case 86:
                table86Primary = new int[size];
                table86Secondary = new int[size];
                return;
            case 87:
                table87Primary = new int[size];
                table87Secondary = new int[size];
                return;
            case 88:
                table88Primary = new int[size];
                table88Secondary = new int[size];
                return;
            case 89:
                table89Primary = new int[size];
                table89Secondary = new int[size];
                table89Tertiary = new int[size];
                return;
            case 90:
                table90Primary = new int[size];
                table90Secondary = new int[size];
                return;
            case 91:
                table91Primary = new int[size];
                table91Secondary = new int[size];
                return;
            case 92:
                table92Primary = new int[size];
                table92Secondary = new int[size];
                return;
            case 93:
                table93Primary = new int[size];
                table93Secondary = new int[size];
                return;
            case 94:
                table94Primary = new int[size];
                table94Secondary = new int[size];
                return;
            case 95:
                table95Primary = new int[size];
                table95Secondary = new int[size];
                return;
            case 96:
                table96Primary = new int[size];
                table96Secondary = new int[size];
                return;
            case 97:
                table97Primary = new int[size];
                table97Secondary = new int[size];
                return;
            case 98:
                table98Primary = new int[size];
                table98Secondary = new int[size];
                table98Tertiary = new int[size];
                return;
            case 99:
                table99Primary = new int[size];
                table99Secondary = new int[size];
                return;
            case 100:
                table100Primary = new int[size];
                table100Secondary = new int[size];
                table100Tertiary = new int[size];
                return;
            case 101:
                table101Primary = new int[size];
                table101Secondary = new int[size];
                return;
            case 102:
                table102Primary = new int[size];
                table102Secondary = new int[size];
                return;
            case 103:
                table103Primary = new int[size];
                table103Secondary = new int[size];
                table103Tertiary = new int[size];
                return;
            case 104:
                table104Primary = new int[size];
                table104Secondary = new int[size];
                return;
            case 105:
                table105Primary = new int[size];
                table105Secondary = new int[size];
                return;
            case 106:
                table106Primary = new int[size];
                table106Secondary = new int[size];
                return;
            case 107:
                table107Primary = new int[size];
                table107Secondary = new int[size];
                return;
            case 108:
                table108Primary = new int[size];
                table108Secondary = new int[size];
                return;
            case 109:
                table109Primary = new int[size];
                table109Secondary = new int[size];
                return;
            case 110:
                table110Primary = new int[size];
                table110Secondary = new int[size];
                return;
            case 111:
                table111Primary = new int[size];
                table111Secondary = new int[size];
                return;
            case 112:
                // The number of rows follows the size argument, and each row always holds 6 ints.
                spawnTable = new int[size][6];
                return;
            case 113:
                table113Primary = new int[size];
                table113Secondary = new int[size];
                return;
            case 114:
                table114Primary = new int[size];
                table114Secondary = new int[size];
                return;
            case 115:
                table115Primary = new int[size];
                table115Secondary = new int[size];
                return;
            case 116:
                table116Primary = new int[size];
                table116Secondary = new int[size];
                return;
            case 117:
                table117Primary = new int[size];
                table117Secondary = new int[size];
                table117Tertiary = new int[size];
                return;
            case 118:
                table118Primary = new int[size];
                table118Secondary = new int[size];
                return;
            case 119:
                table119Primary = new int[size];
                table119Secondary = new int[size];
                return;
            case 120:
                table120Primary = new int[size];
                table120Secondary = new int[size];
                return;
            case 121:
                table121Primary = new int[size];
                table121Secondary = new int[size];
                return;
            case 122:
                table122Primary = new int[size];
                table122Secondary = new int[size];
                return;
            case 123:
                table123Primary = new int[size];
                table123Secondary = new int[size];
                return;
            case 124:
                table124Primary = new int[size];
                table124Secondary = new int[size];
                return;
            case 125:
                table125Primary = new int[size];
                table125Secondary = new int[size];
                return;
            case 126:
                table126Primary = new int[size];
                table126Secondary = new int[size];
                return;
            case 127:
                table127Primary = new int[size];
                table127Secondary = new int[size];
                return;
            case 128:
                table128Primary = new int[size];
                table128Secondary = new int[size];
                table128Tertiary = new int[size];
                return;
            case 129:
                table129Primary = new int[size];
                table129Secondary = new int[size];
                return;
            case 130:
                table130Primary = new int[size];
                table130Secondary = new int[size];
                return;
            case 131:
                table131Primary = new int[size];
                table131Secondary = new int[size];
                return;
            case 132:
                table132Primary = new int[size];
                table132Secondary = new int[size];
                return;
            case 133:
                table133Primary = new int[size];
                table133Secondary = new int[size];
                return;
            case 134:
                table134Primary = new int[size];
                table134Secondary = new int[size];
                return;
            case 135:
                table135Primary = new int[size];
                table135Secondary = new int[size];
                return;
            case 136:
                table136Primary = new int[size];
                table136Secondary = new int[size];
                table136Tertiary = new int[size];
                return;
            case 137:
                table137Primary = new int[size];
                table137Secondary = new int[size];
                table137Tertiary = new int[size];
                return;
            case 138:
                table138Primary = new int[size];
                table138Secondary = new int[size];
                return;
            case 139:
                table139Primary = new int[size];
                table139Secondary = new int[size];
                return;
            case 140:
                table140Primary = new int[size];
                table140Secondary = new int[size];
                return;
            case 141:
                table141Primary = new int[size];
                table141Secondary = new int[size];
                return;
            case 142:
                table142Primary = new int[size];
                table142Secondary = new int[size];
                return;
            case 143:
                table143Primary = new int[size];
                table143Secondary = new int[size];
                return;
            case 144:
                table144Primary = new int[size];
                table144Secondary = new int[size];
                table144Tertiary = new int[size];
                return;
            case 145:
                table145Primary = new int[size];
                table145Secondary = new int[size];
                return;
            case 146:
                table146Primary = new int[size];
                table146Secondary = new int[size];
                table146Tertiary = new int[size];
                return;
            case 147:
                table147Primary = new int[size];
                table147Secondary = new int[size];
                return;
            case 148:
                table148Primary = new int[size];
                table148Secondary = new int[size];
                return;
            case 149:
                table149Primary = new int[size];
                table149Secondary = new int[size];
                return;
            case 150:
                table150Primary = new int[size];
                table150Secondary = new int[size];
                return;
            case 151:
                table151Primary = new int[size];
                table151Secondary = new int[size];
                return;
            case 152:
                table152Primary = new int[size];
                table152Secondary = new int[size];
                return;
            case 153:
                table153Primary = new int[size];
                table153Secondary = new int[size];
                table153Tertiary = new int[size];
                return;
            case 154:
                table154Primary = new int[size];
                table154Secondary = new int[size];
                return;
            case 155:
                table155Primary = new int[size];
                table155Secondary = new int[size];
                return;
            case 156:
                table156Primary = new int[size];
                table156Secondary = new int[size];
                return;
            case 157:
                table157Primary = new int[size];
                table157Secondary = new int[size];
                return;
            case 158:
                table158Primary = new int[size];
                table158Secondary = new int[size];
                table158Tertiary = new int[size];
                return;
            case 159:
                table159Primary = new int[size];
                table159Secondary = new int[size];
                return;
            case 160:
                table160Primary = new int[size];
                table160Secondary = new int[size];
                return;
            case 161:
                table161Primary = new int[size];
                table161Secondary = new int[size];
                table161Tertiary = new int[size];
                return;
            case 162:
                table162Primary = new int[size];
                table162Secondary = new int[size];
                return;
            case 163:
                table163Primary = new int[size];
                table163Secondary = new int[size];
                return;
            case 164:
                table164Primary = new int[size];
                table164Secondary = new int[size];
                return;
            case 165:
                table165Primary = new int[size];
                table165Secondary = new int[size];
                table165Tertiary = new int[size];
                return;
            case 166:
                table166Primary = new int[size];
                table166Secondary = new int[size];
                return;
            case 167:
                table167Primary = new int[size];
                table167Secondary = new int[size];
                return;
            case 168:
                table168Primary = new int[size];
                table168Secondary = new int[size];
                return;
            case 169:
                table169Primary = new int[size];
                table169Secondary = new int[size];
                return;
            case 170:
                table170Primary = new int[size];
                table170Secondary = new int[size];
                return;
            case 171:
                table171Primary = new int[size];
                table171Secondary = new int[size];
                return;
            case 172:
                table172Primary = new int[size];
                table172Secondary = new int[size];
                return;
            case 173:
                table173Primary = new int[size];
                table173Secondary = new int[size];
                return;
            case 174:
                table174Primary = new int[size];
                table174Secondary = new int[size];
                return;
            case 175:
                table175Primary = new int[size];
                table175Secondary = new int[size];
                return;
            case 176:
                table176Primary = new int[size];
                table176Secondary = new int[size];
                return;
            case 177:
                table177Primary = new int[size];
                table177Secondary = new int[size];
                return;
            case 178:
                table178Primary = new int[size];
                table178Secondary = new int[size];
                table178Tertiary = new int[size];
                return;
            case 179:
                table179Primary = new int[size];
                table179Secondary = new int[size];
                return;
            case 180:
                table180Primary = new int[size];
                table180Secondary = new int[size];
                return;
            case 181:
                table181Primary = new int[size];
                table181Secondary = new int[size];
                table181Tertiary = new int[size];
                return;
            case 182:
                table182Primary = new int[size];
                table182Secondary = new int[size];
                return;
            case 183:
                table183Primary = new int[size];
                table183Secondary = new int[size];
                table183Tertiary = new int[size];
                return;
            case 184:
                table184Primary = new int[size];
                table184Secondary = new int[size];
                return;
            case 185:
                table185Primary = new int[size];
                table185Secondary = new int[size];
                return;
            case 186:
                table186Primary = new int[size];
                table186Secondary = new int[size];
                return;
            case 187:
                table187Primary = new int[size];
                table187Secondary = new int[size];
                return;
            case 188:
                table188Primary = new int[size];
                table188Secondary = new int[size];
                return;
            case 189:
                table189Primary = new int[size];
                table189Secondary = new int[size];
                return;
            case 190:
                table190Primary = new int[size];
                table190Secondary = new int[size];
                return;
            case 191:
                table191Primary = new int[size];
                table191Secondary = new int[size];
                return;
            case 192:
                table192Primary = new int[size];
                table192Secondary = new int[size];
                return;
            case 193:
                table193Primary = new int[size];
                table193Secondary = new int[size];
                table193Tertiary = new int[size];
                return;
            case 194:
                table194Primary = new int[size];
                table194Secondary = new int[size];
                table194Tertiary = new int[size];
                return;
            case 195:
                table195Primary = new int[size];
                table195Secondary = new int[size];
                return;
            case 196:
                table196Primary = new int[size];
                table196Secondary = new int[size];
                return;
            case 197:
                table197Primary = new int[size];
                table197Secondary = new int[size];
                return;
            case 198:
                table198Primary = new int[size];
                table198Secondary = new int[size];
                return;
            case 199:
                table199Primary = new int[size];
                table199Secondary = new int[size];
                return;
            case 200:
                table200Primary = new int[size];
                table200Secondary = new int[size];
                table200Tertiary = new int[size];
                return;
            case 201:
                table201Primary = new int[size];
                table201Secondary = new int[size];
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
                table204Grid = new int[19][5];
                return;
            // Id 205 allocates nothing and leaves every field as it was. The effect is the same as
            // the default branch.
            case 205:
                return;
            case 206:
                // Unlike the grids for ids 9 and 204, this grid's row count follows the size
                // argument. The width is always 5.
                table206Grid = new int[size][5];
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
                table208Rows = new short[size][];
                table208Entries = new TableEntry[size];
                return;
            case 209:
                table209Primary = new int[size];
                table209Secondary = new int[size];
                return;
            case 210:
                table210Primary = new int[size];
                table210Secondary = new int[size];
                table210Tertiary = new int[size];
                return;
            case 211:
                // Id 211 allocates four parallel columns of equal length. One entry spans index i
                // in all four arrays.
                table211Primary = new int[size];
                table211Secondary = new int[size];
                table211Tertiary = new int[size];
                table211Quaternary = new int[size];
                return;
            case 212:
                table212Primary = new int[size];
                table212Secondary = new int[size];
                return;
            case 213:
                table213Primary = new int[size];
                table213Secondary = new int[size];
                return;
            case 214:
                // Only the outer array is created, and every inner row starts as null. Count and
                // index go back to 0, so after reallocation the table reads as empty rather than
                // pointing past rows that no longer exist.
                table214Rows = new short[size][];
                table214Count = 0;
                table214Index = 0;
                return;
            case 215:
                table215Primary = new int[size];
                table215Secondary = new int[size];
                return;
            case 216:
                // All three arrays for id 216 are static and share one length, so this allocation
                // replaces them for every GameScreen.
                table216Primary = new int[size];
                table216Secondary = new int[size];
                table216Tertiary = new int[size];
                return;
            case 217:
                table217Primary = new int[size];
                table217Secondary = new int[size];
                return;
            case 218:
                table218Primary = new int[size];
                table218Secondary = new int[size];
                table218Tertiary = new int[size];
                table218Quaternary = new int[size];
                // The counter goes back to 0 together with the four new arrays. Otherwise it would
                // still count entries from the arrays that were just replaced.
                table218Count = 0;
                return;
            case 219:
                table219Primary = new int[size];
                table219Secondary = new int[size];
                return;
            case 220:
                // All three arrays for id 220 are static and share one length, so this allocation
                // replaces them for every GameScreen.
                table220Primary = new int[size];
                table220Secondary = new int[size];
                table220Tertiary = new int[size];
                return;
            case 222:
                table222Primary = new int[size];
                table222Secondary = new int[size];
                return;
            case 223:
                table223Primary = new int[size];
                table223Secondary = new int[size];
                return;
            // Ids with no case, such as 203, 207, 221, anything above 223 or any negative id, land
            // here. They allocate nothing, leave every field unchanged and raise no error.
            default:
                break;
        }
    }
}
