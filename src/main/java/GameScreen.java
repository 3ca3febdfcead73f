import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Holds the screen's state as fields, with none of it local to a method. The static fields are
 * shared by every GameScreen instance, while the instance fields belong to one object each.
 */
public class GameScreen extends GameCanvasBase implements Tables {

    private Screen screen;

    private GlyphFont fontSmall;

    private GlyphFont fontMedium;

    private GlyphFont fontLarge;

    private AlarmGame animator;

    private TextRenderer textRenderer;

    private TextTable stringTable;

    /**
     * This is static and null until some code assigns it, so any call on it before then throws
     * NullPointerException. Once set, every instance draws from the same sequence.
     */
    public static Random rng;

    public static boolean active;

    /**
     * Static initializers run once, when the class is loaded, not per instance. A new GameScreen
     * therefore sees whatever screenState the previous one left, not 0.
     */
    public static int screenState = 0;

    public static int pageIndex;

    public static int leftLabel;

    public static int rightLabel;

    public static int titleTextId;

    public static int titleY;

    public static int cursorOffset;

    public static int textBoxY;

    public static int itemLimit;

    public static int firstItem;

    public static int lastItem;

    public static int listStartY;

    public static int itemSpacing;

    public static int cursorPos;

    public static int selectedMission;

    public static int choiceIndex;


    /**
     * This value selects which of the two layer sets render draws: 0 or 1. It is static, so one
     * assignment switches every instance.
     */
    public static int mode = 0;

    public static int available;

    public static int[] gameIds;

    public static int pickedCount;

    public static int pickedIndex;

    public static int textBoxWidth;

    public static int textBoxHeight;

    public static int markerIndex;

    public static int markerCount;

    /**
     * Static image references stay reachable, and so stay in memory, until the field is set to
     * null. That holds even after the GameScreen that loaded them is gone.
     */
    public static Image logoImage;

    public static Image titleImage;

    public Image imageLeft;

    public Image imageRight;

    /**
     * Instance initializers like these run again on every construction, so each new GameScreen
     * starts from these values. The static fields above are not reset the same way.
     */
    public int recoilTimer = 0;

    public long currentTime = 0;

    public long countdownStart = 0;

    public int alertTimer = 30;

    public long frameNow = 0;

    public long lastFrameTime = 0;

    public int frameCount = 0;

    public int loopLimit = 15;

    public int idleLimit = 5;

    public boolean hasCard;

    public int selectionIndex = 0;

    public int pauseTimer = 0;

    public int bonusA = 0;

    public int alarmMeter = 2000;

    public int bonusB = 0;

    public int boxX;

    public int boxY;

    public int boxWidth;

    public int boxHeight;

    public boolean bonusArmed = false;

    public boolean bonusAwardedM = false;

    public boolean bonusAwardedN = false;

    public boolean bonusAwardedO = false;

    public int returnState = 0;

    public int scrollOffset;

    public boolean resumeFlag = false;

    public static int inputCode;

    public static boolean keyLatched;

    public boolean woodenDoorUnlocked;

    public boolean serverDoorUnlocked;

    public boolean thirdLevelUnlocked;

    public int pendingCount = 0;

    /**
     * Like logoImage and titleImage, this static reference keeps its image alive across instances
     * until it is cleared.
     */
    public static Image bannerImage;

    public boolean busy;

    public boolean facingLeft;

    /**
     * These four start as the distinct codes 0, 1, 2 and 3. They are ordinary mutable fields
     * rather than constants, so anything that assigns them can make two of them equal.
     */
    public int modeNone = 0;

    public int activeDevice = 1;

    public int slotB = 2;

    public int slotC = 3;

    public String[] prestigeLabels;

    public int entryCount;

    int animTick;

    /**
     * This buffer has nine slots, indices 0 to 8. Writing at index 9 or beyond throws
     * ArrayIndexOutOfBoundsException.
     */
    public static char[] nameChars = new char[9];

    /**
     * Starts at 0. As a count of characters in nameChars it must stay within 0 to 9, and as an
     * index it must stay within 0 to 8. Being a byte it can hold -128 to 127, so its type does not
     * enforce that bound.
     */
    public static byte textLength = 0;

    /**
     * keyFirst to keyNinth hold 0 to 8, one value per slot of nameChars and per row of
     * multiTapKeys. They are static but not final, so they can be reassigned.
     */
    private static byte keyFirst = 0;

    private static byte keySecond = 1;

    private static byte keyThird = 2;

    private static byte keyFourth = 3;

    private static byte keyFifth = 4;

    private static byte keySixth = 5;

    private static byte keySeventh = 6;

    private static byte keyEighth = 7;

    private static byte keyNinth = 8;

    static String enteredName;

    public int blinkTick;

    SpriteSet spriteSheet;

    Sprite choiceSpriteA;

    Sprite prestigeSprite;

    Sprite choiceSpriteB;

    Sprite choiceSpriteC;

    Sprite animSprite;

    public Image backgroundImage;

    public Image cutSceneImage;

    Image optionImage1;

    Image optionImage2;

    Image optionImage3;

    Image optionImage4;

    Image optionImage5;

    Image optionImage6;

    Image optionImage7;

    Image optionImage8;

    Image optionImage9;

    Image optionImage10;

    Image optionImage11;

    Image optionImage12;

    Image optionImage13;

    Image optionImage14;

    Image optionImage15;

    Image optionImage16;

    Image[] menuIcons;

    Image[] tileImages;

    public Image hintImage;

    public Image winImage;

    public Image loseImage;

    public Image footerImage;

    public Image loseTitleImage;

    public Image winTitleImage;

    public Image sparkImage;

    public Image topImage;

    public Image bottomImage;

    public Image trailImage;

    public Image dividerImage;

    public Image gridImage;

    public Image bandImage;

    public Image leftSideImage;

    public Image rightSideImage;

    public Image lowerImage;

    /**
     * The rows follow the standard phone keypad letter groups for keys 2 to 9, and each ends with
     * that key's digit. The ninth row holds only a space. Row lengths differ: 4 for most rows, 5
     * for the P-Q-R-S-7 and W-X-Y-Z-9 rows, and 1 for the space row. Any index that steps through
     * a row must therefore wrap on that row's own length. For example, a fixed modulus of 4 would
     * never reach 'S', '7', 'Z' or '9', and would run past the end of the space row.
     */
    private static char[][] multiTapKeys = {{'A', 'B', 'C', '2'}, {'D', 'E', 'F', '3'}, {'G', 'H', 'I', '4'}, {'J', 'K', 'L', '5'}, {'M', 'N', 'O', '6'}, {'P', 'Q', 'R', 'S', '7'}, {'T', 'U', 'V', '8'}, {'W', 'X', 'Y', 'Z', '9'}, {' '}};

    boolean pendingMove;

    Frame[] bgTiles;

    Frame[] tileSet1;

    Frame[] tileSet2;

    Frame[] tileSet3;

    Frame[] backTiles;

    Frame[] tileSet4;

    Frame[] midTiles;

    Frame[] tileSet5;

    Frame[] tileSet6;

    Frame[] tileSet7;

    Frame[] overlayTiles;

    Frame[] tileSet8;

    Frame[] tileSet9;

    Frame[] effectTiles;

    Frame[] tileSet10;

    Frame[] tileSet11;

    Frame[] tileSet12;

    Frame[] tileSet13;

    Frame[] tileSet14;

    Frame[] tileSet15;

    Frame[] tileSet16;

    Frame[] tileSet17;

    Frame[] tileSet18;

    Frame[] frontTiles;

    Frame[] propTiles;

    Frame[] tileSet19;

    Frame[] tileSet20;

    Frame[] tileSet21;

    Frame[] tileSet22;

    Frame[] tileSet23;

    Frame[] tileSet24;

    Frame[] tileSet25;

    Frame[] tileSet26;

    Frame[] tileSet27;

    Frame[] tileSet28;

    Frame[] tileSet29;

    Frame[] tileSet30;

    Frame[] tileSet31;

    Frame[] tileSet32;

    Frame[] tileSet33;

    Frame[] tileSet34;

    Frame[] tileSet35;

    Frame[] tileSet36;

    Frame[] tileSet37;

    Frame[] tileSet38;

    Frame[] tileSet39;

    Frame[] tileSet40;

    Frame[] tileSet41;

    Frame[] tileSet42;

    Frame[] tileSet43;

    Frame[] tileSet44;

    Frame[] tileSet45;

    Frame[] tileSet46;

    Frame[] tileSet47;

    Frame[] tileSet48;

    Frame[] tileSet49;

    Frame[] tileSet50;

    Frame[] tileSet51;

    Frame[] tileSet52;

    Frame[] tileSet53;

    Frame[] tileSet54;

    Frame[] tileSet55;

    Frame[] tileSet56;

    Frame[] tileSet57;

    Frame[] tileSet58;

    Frame[] tileSet59;

    Frame[] tileSet60;

    Frame[] tileSet61;

    Frame[] tileSet62;

    Frame[] tileSet63;

    Frame[] tileSet64;

    Frame[] tileSet65;

    Frame[] tileSet66;

    Frame[] tileSet67;

    Frame[] tileSet68;

    Frame[] tileSet69;

    Frame[] tileSet70;

    Frame[] tileSet71;

    Frame[] tileSet72;

    Frame[] tileSet73;

    Frame[] tileSet74;

    Frame[] tileSet75;

    Frame[] tileSet76;

    Frame[] tileSet77;

    Frame[] tileSet78;

    Frame[] tileSet79;

    Frame[] tileSet80;

    Frame[] tileSet81;

    Frame[] tileSet82;

    Frame[] tileSet83;

    Frame[] tileSet84;

    Frame[] tileSet85;

    Frame[] tileSet86;

    Frame[] tileSet87;

    Frame[] tileSet88;

    Frame[] tileSet89;

    Frame[] tileSet90;

    Frame[] tileSet91;

    Frame[] tileSet92;

    Frame[] tileSet93;

    Frame[] tileSet94;

    Frame[] tileSet95;

    Frame[] tileSet96;

    Frame[] tileSet97;

    Frame[] tileSet98;

    Frame[] tileSet99;

    Frame[] tileSet100;

    Frame[] tileSet101;

    Frame[] tileSet102;

    public Frame[] tileSet103;

    public SpriteSet animationSet1;

    Image optionImage17;

    Image optionImage18;

    Image optionImage19;

    Image optionImage20;

    Image optionImage21;

    Image optionImage22;

    Image optionImage23;

    Image optionImage24;

    Image optionImage25;

    Image optionImage26;

    Image optionImage27;

    Image optionImage28;

    Frame[] tileSet104;

    SpriteSet animationSet2;

    Sprite sprite1;

    Frame[] tileSet105;

    SpriteSet animationSet3;

    Frame[] tileSet106;

    SpriteSet animationSet4;

    SpriteSet animationSet5;

    public Frame[] tileSet107;

    public SpriteSet animationSet6;

    public Sprite[] spriteGroup1;

    public int counter1;

    /**
     * These six static counters start alternately at 1 and 0. Being static, they keep their values
     * between instances.
     */
    public static int globalCounter1 = 1;

    public static int globalCounter2 = 0;

    public static int globalCounter3 = 1;

    public static int globalCounter4 = 0;

    public static int globalCounter5 = 1;

    public static int globalCounter6 = 0;

    public Frame[] tileSet108;

    public SpriteSet animationSet7;

    public Sprite sprite2;

    public Sprite sprite3;

    public int[][] grid1;

    public int counter2;

    public int counter3;

    public boolean flag1;

    public int counter4;

    /**
     * Static and not final, so every instance reads and writes the same value.
     */
    static int globalCounter7 = 0;

    /**
     * Starts true at class load, not per instance.
     */
    static boolean globalFlag1 = true;

    boolean flag2;

    int counter5;

    boolean flag3;

    public int[] list1;

    public int[] list2;

    boolean flag4;

    boolean flag5;

    static byte globalCode1;

    boolean flag6;

    boolean flag7;

    boolean flag8;

    boolean flag9;

    boolean flag10;

    boolean flag11;

    Sprite[] spriteGroup2;

    public static int globalCounter8;

    /**
     * A static grid, so there is one copy for all instances. Its entries are shorts and must fit
     * -32768 to 32767; larger ints are truncated when cast in.
     */
    public static short[][] shortGrid1;

    boolean flag12;

    boolean flag13;

    boolean flag14;

    boolean flag15;

    boolean flag16;

    int counter6;

    int counter7;

    int counter8;

    int counter9;

    int counter10;

    boolean flag17;

    boolean flag18;

    static byte globalCode2;

    boolean flag19;

    static boolean globalFlag2;

    boolean flag20;

    boolean flag21;

    boolean flag22;

    boolean flag23;

    int counter11;

    int counter12;

    int counter13;

    boolean flag24;

    boolean flag25;

    boolean flag26;

    boolean flag27;

    boolean flag28;

    boolean flag29;

    boolean flag30;

    /**
     * Byte fields such as this one hold -128 to 127, and arithmetic stored back into them wraps
     * silently.
     */
    byte code1;

    boolean flag31;

    byte code2;

    boolean flag32;

    boolean flag33;

    int[][] grid2;

    int counter14;

    int[][] grid3;

    int[] list3;

    int[] list4;

    int[] list5;

    int[] list6;

    int[][] grid4;

    static int globalCounter9;

    byte code3;

    byte code4;

    boolean flag34;

    boolean flag35;

    int[][] grid5;

    int counter15;

    boolean flag36;

    public boolean flag37;

    public int counter16;

    public int counter17;

    public int counter18;

    public int counter19;

    public int counter20;

    public int counter21;

    public int counter22;

    public int counter23;

    boolean flag38;

    boolean flag39;

    boolean flag40;

    boolean flag41;

    boolean flag42;

    boolean flag43;

    boolean flag44;

    boolean flag45;

    boolean flag46;

    boolean flag47;

    byte code5;

    byte code6;

    int[][] grid6;

    int counter24;

    boolean flag48;

    boolean flag49;

    int counter25;

    int counter26;

    byte[] byteList1;

    boolean flag50;

    boolean flag51;

    byte code7;

    boolean flag52;

    boolean flag53;

    boolean flag54;

    int counter27;

    int counter28;

    Frame[] tileSet109;

    SpriteSet animationSet8;

    Sprite[] spriteGroup3;

    int counter29;

    int[][] grid7;

    int counter30;

    int[] list7;

    int[] list8;

    boolean flag55;

    int counter31;

    int counter32;

    /**
     * A raw Vector stores plain Objects, so each element must be cast back to its real type when
     * read. Vector's methods are synchronized.
     */
    public Vector items;

    public short[][] shortGrid2;

    public short[] shortList1;

    public short[] shortList2;

    public boolean[] flagList1;

    public boolean[] flagList2;

    public byte[] byteList2;

    Frame[] tileSet110;

    SpriteSet animationSet9;

    byte code8;

    byte code9;

    byte code10;

    int[][] grid8;

    boolean flag56;

    boolean flag57;

    boolean flag58;

    boolean flag59;

    boolean flag60;

    boolean flag61;

    /**
     * Starts false at class load and is shared by all instances.
     */
    static boolean globalFlag3 = false;

    public static int globalCounter10;

    public static int globalCounter11;

    public static int globalCounter12;

    public static int globalCounter13;

    public static int globalCounter14;

    public int counter33;

    public int counter34;

    public int counter35;

    int counter36;

    int counter37;

    int counter38;

    int counter39;

    int counter40;

    int counter41;

    int counter42;

    int counter43;

    Sprite controller;

    boolean[][] flagGrid;

    int counter44;

    boolean[] flagList3;

    /**
     * Static array references default to null. Each staticTable must be created or assigned before
     * it is indexed, and once set it is shared by all instances.
     */
    static int[] staticTable1;

    static int[] staticTable2;

    static int[] staticTable3;

    static int[] staticTable4;

    static int[] staticTable5;

    static int[] staticTable6;

    static int[] staticTable7;

    static int[] staticTable8;

    static int[] staticTable9;

    static int[] staticTable10;

    static int[] staticTable11;

    static int[] staticTable12;

    static int[] staticTable13;

    static int[] staticTable14;

    static int[] staticTable15;

    static int[] staticTable16;

    static int[] staticTable17;

    static int[] staticTable18;

    static int[] staticTable19;

    static int[] staticTable20;

    static int[] staticTable21;

    static int[] staticTable22;

    static int[] staticTable23;

    static int[] staticTable24;

    static int[] staticTable25;

    static int[] staticTable26;

    static int[] staticTable27;

    static int[] staticTable28;

    static int[] staticTable29;

    static int[] staticTable30;

    static int[] staticTable31;

    static int[] staticTable32;

    static int[] staticTable33;

    static int[] staticTable34;

    static int[] staticTable35;

    static int[] staticTable36;

    static int[] staticTable37;

    static int[] staticTable38;

    static int[] staticTable39;

    static int[] staticTable40;

    static int[] staticTable41;

    static int[] staticTable42;

    static int[] staticTable43;

    static int[] staticTable44;

    static int[] staticTable45;

    static int[] staticTable46;

    static int[] staticTable47;

    static int[] staticTable48;

    static int[] staticTable49;

    static int[] staticTable50;

    static int[] staticTable51;

    static int[] staticTable52;

    static int[] staticTable53;

    static int[] staticTable54;

    static int[] staticTable55;

    static int[] staticTable56;

    static int[] staticTable57;

    static int[] staticTable58;

    static int[] staticTable59;

    static int[] staticTable60;

    static int[] staticTable61;

    static int[] staticTable62;

    static int[] staticTable63;

    static int[] staticTable64;

    static int[] staticTable65;

    static int[] staticTable66;

    static int[] staticTable67;

    static int[] staticTable68;

    static int[] staticTable69;

    static int[] staticTable70;

    static int[] staticTable71;

    static int[] staticTable72;

    static int[] staticTable73;

    static int[] staticTable74;

    static int[] staticTable75;

    static int[] staticTable76;

    static int[] staticTable77;

    static int[] staticTable78;

    static int[] staticTable79;

    static int[] staticTable80;

    static int[] staticTable81;

    static int[] staticTable82;

    static int[] staticTable83;

    static int[] staticTable84;

    static int[] staticTable85;

    static int[] staticTable86;

    static int[] staticTable87;

    static int[] staticTable88;

    static int[] staticTable89;

    static int[] staticTable90;

    static int[] staticTable91;

    static int[] staticTable92;

    static int[] staticTable93;

    static int[] staticTable94;

    static int[] staticTable95;

    static int[] staticTable96;

    static int[] staticTable97;

    static int[] staticTable98;

    static int[] staticTable99;

    static int[] staticTable100;

    static int[] staticTable101;

    static int[] staticTable102;

    static int[] staticTable103;

    static int[] staticTable104;

    static int[] staticTable105;

    static int[] staticTable106;

    static int[] staticTable107;

    static int[] staticTable108;

    static int[] staticTable109;

    static int[] staticTable110;

    static int[] staticTable111;

    static int[] staticTable112;

    static int[] staticTable113;

    static int[] staticTable114;

    static int[] staticTable115;

    static int[] staticTable116;

    static int[] staticTable117;

    static int[] staticTable118;

    static int[] staticTable119;

    static int[] staticTable120;

    static int[] staticTable121;

    static int[] staticTable122;

    static int[] staticTable123;

    static int[] staticTable124;

    static int[] staticTable125;

    static int[] staticTable126;

    static int[] staticTable127;

    static int[] staticTable128;

    static int[] staticTable129;

    static int[] staticTable130;

    static int[] staticTable131;

    static int[] staticTable132;

    static int[] staticTable133;

    static int[] staticTable134;

    static int[] staticTable135;

    static int[] staticTable136;

    static int[] staticTable137;

    static int[] staticTable138;

    static int[] staticTable139;

    static int[] staticTable140;

    static int globalCounter15;

    static int globalCounter16;

    static int globalCounter17;

    static int globalCounter18;

    static int globalCounter19;

    static int globalCounter20;

    static int globalCounter21;

    static int globalCounter22;

    static int globalCounter23;

    static int globalCounter24;

    static int globalCounter25;

    static int globalCounter26;

    static int globalCounter27;

    static int globalCounter28;

    static int globalCounter29;

    static int globalCounter30;

    static int globalCounter31;

    static int globalCounter32;

    static int globalCounter33;

    static int globalCounter34;

    static int globalCounter35;

    static int globalCounter36;

    static int globalCounter37;

    static int globalCounter38;

    static int globalCounter39;

    static int globalCounter40;

    static int globalCounter41;

    static int globalCounter42;

    static int globalCounter43;

    static int globalCounter44;

    static int globalCounter45;

    static int globalCounter46;

    static int globalCounter47;

    static int globalCounter48;

    static int globalCounter49;

    static int globalCounter50;

    static int globalCounter51;

    static int globalCounter52;

    static int globalCounter53;

    static int globalCounter54;

    static int globalCounter55;

    static int globalCounter56;

    static int globalCounter57;

    static int globalCounter58;

    static int globalCounter59;

    static int globalCounter60;

    static int globalCounter61;

    static int globalCounter62;

    static int globalCounter63;

    static int globalCounter64;

    static int globalCounter65;

    static int globalCounter66;

    static int globalCounter67;

    static int globalCounter68;

    static int globalCounter69;

    static int globalCounter70;

    static int globalCounter71;

    static int globalCounter72;

    static int globalCounter73;

    static int globalCounter74;

    static int globalCounter75;

    static int globalCounter76;

    static int globalCounter77;

    static int globalCounter78;

    static int globalCounter79;

    static int globalCounter80;

    static int globalCounter81;

    static int globalCounter82;

    static int globalCounter83;

    static int globalCounter84;

    static int globalCounter85;

    static int globalCounter86;

    static int globalCounter87;

    static int globalCounter88;

    static int globalCounter89;

    static int globalCounter90;

    static int globalCounter91;

    static int globalCounter92;

    static int globalCounter93;

    static int globalCounter94;

    static int globalCounter95;

    static int globalCounter96;

    static int globalCounter97;

    static int globalCounter98;

    static int globalCounter99;

    static int globalCounter100;

    static int globalCounter101;

    static int globalCounter102;

    static int globalCounter103;

    static int globalCounter104;

    static int globalCounter105;

    static int globalCounter106;

    static int globalCounter107;

    static int globalCounter108;

    static int globalCounter109;

    static int globalCounter110;

    static int globalCounter111;

    static int globalCounter112;

    static int[][] globalGrid1;

    static int globalCounter113;

    static int globalCounter114;

    static int[][] globalGrid2;

    static int globalCounter115;

    /**
     * This is the only static grid here that is created at class load. It has 25 rows of 2 ints
     * each, all 0 at the start, so valid indices are [0..24][0..1].
     */
    static int[][] globalGrid3 = new int[25][2];

    static int[] staticTable141;

    static int[] staticTable142;

    static int[] staticTable143;

    static int[] staticTable144;

    static int[] staticTable145;

    static int[] staticTable146;

    static int[] staticTable147;

    static int[] staticTable148;

    static int[] staticTable149;

    static int[] staticTable150;

    static int[] staticTable151;

    static int[] staticTable152;

    static int[] staticTable153;

    static int[] staticTable154;

    static int[] staticTable155;

    static int[] staticTable156;

    static int[] staticTable157;

    static int[] staticTable158;

    static int[] staticTable159;

    static int[] staticTable160;

    static int[] staticTable161;

    static int[] staticTable162;

    static int[] staticTable163;

    static int[] staticTable164;

    /**
     * Instance array fields default to null for every new object. Each table must be allocated or
     * assigned before use on that instance.
     */
    int[] table1;

    int[] table2;

    int[] table3;

    int[] table4;

    int[] table5;

    int[] table6;

    int[] table7;

    int[] table8;

    int[] table9;

    int[] table10;

    int[] table11;

    int[] table12;

    int[] table13;

    int[] table14;

    int[] table15;

    int[] table16;

    int[] table17;

    int[] table18;

    int[] table19;

    int[] table20;

    int[] table21;

    int[] table22;

    int[] table23;

    int[] table24;

    int[] table25;

    int[] table26;

    int[] table27;

    int[] table28;

    int[] table29;

    int[] table30;

    int[] table31;

    int[] table32;

    int[] table33;

    int[] table34;

    int[] table35;

    int[] table36;

    int[] table37;

    int[] table38;

    int[] table39;

    int[] table40;

    int[] table41;

    int[] table42;

    int[] table43;

    int[] table44;

    int[] table45;

    int[] table46;

    int[] table47;

    int[] table48;

    int[] table49;

    int[] table50;

    int[] table51;

    int[] table52;

    int[] table53;

    int[] table54;

    int[] table55;

    int[] table56;

    int[] table57;

    int[] table58;

    int[] table59;

    int[] table60;

    int[] table61;

    int[] table62;

    int[] table63;

    int[] table64;

    int[] table65;

    int[] table66;

    int[] table67;

    int[] table68;

    int[] table69;

    int[] table70;

    int[] table71;

    int[] table72;

    int[] table73;

    int[] table74;

    int[] table75;

    int[] table76;

    int[] table77;

    int[] table78;

    int[] table79;

    int[] table80;

    int[] table81;

    int[] table82;

    int[] table83;

    int[] table84;

    int[] table85;

    int[] table86;

    int[] table87;

    int[] table88;

    int[] table89;

    int[] table90;

    int[] table91;

    int[] table92;

    int[] table93;

    int[] table94;

    int[] table95;

    int[] table96;

    int[] table97;

    int[] table98;

    int[] table99;

    int[] table100;

    int[] table101;

    int[] table102;

    int[] table103;

    int[] table104;

    int[] table105;

    int[] table106;

    int[] table107;

    int[] table108;

    int[] table109;

    int[] table110;

    int[] table111;

    int[] table112;

    int[] table113;

    int[] table114;

    int[] table115;

    int[] table116;

    int[] table117;

    int[] table118;

    int[] table119;

    int[] table120;

    int[] table121;

    int[] table122;

    int[] table123;

    int[] table124;

    int[] table125;

    int[] table126;

    int[] table127;

    int[] table128;

    int[] table129;

    int[] table130;

    int[] table131;

    int[] table132;

    int[] table133;

    int[] table134;

    int[] table135;

    int[] table136;

    int[] table137;

    int[] table138;

    int[] table139;

    int[] table140;

    int[] table141;

    int[] table142;

    int[] table143;

    int[] table144;

    int[] table145;

    int[] table146;

    int[] table147;

    int[] table148;

    int[] table149;

    int[] table150;

    int[] table151;

    int[] table152;

    int[] table153;

    int[] table154;

    int[] table155;

    int[] table156;

    int[] table157;

    int[] table158;

    int[] table159;

    int[] table160;

    /**
     * Instance int fields default to 0 on each construction.
     */
    int counter45;

    int counter46;

    int counter47;

    int counter48;

    int counter49;

    int counter50;

    int counter51;

    int counter52;

    int counter53;

    int counter54;

    int counter55;

    int counter56;

    int counter57;

    int counter58;

    int counter59;

    int counter60;

    int counter61;

    int counter62;

    int counter63;

    int counter64;

    int counter65;

    int counter66;

    int counter67;

    int counter68;

    int counter69;

    int counter70;

    int counter71;

    int counter72;

    int counter73;

    int counter74;

    int counter75;

    int counter76;

    int counter77;

    int counter78;

    int counter79;

    int counter80;

    int counter81;

    int counter82;

    int counter83;

    int counter84;

    int counter85;

    int counter86;

    int counter87;

    int counter88;

    int counter89;

    int counter90;

    int counter91;

    int counter92;

    int counter93;

    int counter94;

    int counter95;

    int counter96;

    int counter97;

    int counter98;

    int counter99;

    int counter100;

    int counter101;

    int counter102;

    int counter103;

    int counter104;

    int counter105;

    int counter106;

    int counter107;

    int counter108;

    int counter109;

    int counter110;

    int counter111;

    int counter112;

    int counter113;

    int counter114;

    int counter115;

    int counter116;

    int counter117;

    int counter118;

    int counter119;

    int counter120;

    int counter121;

    int counter122;

    int counter123;

    int counter124;

    int[] table161;

    int[] table162;

    int[] table163;

    int[] table164;

    int[] table165;

    int[] table166;

    private int counter125;

    /**
     * This is private and starts null, so only code inside GameScreen can allocate or read it.
     */
    private short[][] shortGrid3;

    private int counter126;

    int[] table167;

    int[] table168;

    int[] table169;

    int[] table170;

    int counter127;

    static int[] staticTable165;

    static int[] staticTable166;

    static int[] staticTable167;

    static int[] staticTable168;

    static int[] staticTable169;

    static int[] staticTable170;

    static int[] staticTable171;

    static int[] staticTable172;

    static int[] staticTable173;

    static int[] staticTable174;

    static int[] staticTable175;

    static int[] staticTable176;

    static int[] staticTable177;

    static int[] staticTable178;

    static int[] staticTable179;

    static int[] staticTable180;

    static int[] staticTable181;

    static int[] staticTable182;

    static int[] staticTable183;

    static int[] staticTable184;

    static int[] staticTable185;

    static int[] staticTable186;

    static int[] staticTable187;

    static int[] staticTable188;

    static int[] staticTable189;

    static int[] staticTable190;

    static int[] staticTable191;

    static int[] staticTable192;

    static int[] staticTable193;

    static int[] staticTable194;

    static int[] staticTable195;

    static int[] staticTable196;

    static int[] staticTable197;

    static int[] staticTable198;

    static int[] staticTable199;

    static int[] staticTable200;

    static int[] staticTable201;

    static int[] staticTable202;

    static int[] staticTable203;

    static int[] staticTable204;

    static int[] staticTable205;

    static int[] staticTable206;

    static int[] staticTable207;

    static int[] staticTable208;

    static int[] staticTable209;

    static int[] staticTable210;

    static int[] staticTable211;

    static int[] staticTable212;

    static int[] staticTable213;

    static int[] staticTable214;

    static int[] staticTable215;

    static int[] staticTable216;

    static int[] staticTable217;

    static int[] staticTable218;

    static int[] staticTable219;

    static int[] staticTable220;

    static int[] staticTable221;

    static int[] staticTable222;

    static int[] staticTable223;

    static int[] staticTable224;

    static int[] staticTable225;

    static int[] staticTable226;

    static int[] staticTable227;

    static int[] staticTable228;

    static int[] staticTable229;



	public static Image splashTop;

	public static Image splashMiddle;

	public int loadingDelay = 0;

	public static boolean unsupportedMode;

	public int cntSplash = 0;

	public static Image splashBottom;

	public int[][] cellTable = new int[][] { { 3000, 0 }, { 3000, 0 }, { 300, 0 },
			{ 800, 0 }, };

	public int[][] cellState = new int[][] { { 3000, 0 }, { 3000, 0 }, { 300, 0 },
			{ 800, 0 }, };

	int shopSelection;

	public int shopOffset;

	Sprite[] actors;

	public GameObject[] objects;

	public int lastObjectIndex;

	public int[][] objectData;

	public final int COLUMN_X;

	public final int COLUMN_Y;

	public final int COLUMN_TYPE;

	public int selectedObject;

	public int objectTimer;

	public boolean objectActive;

	public final int SWITCH_OFF;

	public final int SWITCH_ON;

	public final int DIR_UP;

	public final int DIR_DOWN;

	public final int DIR_LEFT;

	public final int DIR_RIGHT;

	public int direction;

	boolean firstFrame;

	public int[] tileFlags;

	public int[] roomFlags;

	int frameCounter;

	boolean moving;

	boolean jumping;

	boolean falling;

	int screenWidth;

	int screenHeight;

	int level;

	static boolean doorOpen = false;

	boolean alarmOn;

	boolean soundEnabled;

	boolean vibrationEnabled;

	boolean keyFound;

	boolean cardFound;

	boolean exitOpen;

	boolean musicEnabled;

	boolean hidden;

	int[][] trailPoints;

	int trailLength;

	int[][] trailBuffer;

	int[] comboFirst;

	int[] comboSecond;

	int[] comboThird;

	int[] comboFourth;

	int[][] roomLinks;

	int bonusScore;

	public boolean cheatEnabled;

	boolean showHints;

	static int hintShown = 0;

	boolean tutorialDone;

	int[][] markers;

	boolean markersVisible;

	byte[] roomStates;

	boolean firstRun;

	int menuIndex;

	final int PHASE_START;

	final int PHASE_PLAY;

	final int PHASE_WIN;

	final int PHASE_LOSE;

	int[] unlockedLevels;

	int[] stageScores;

	boolean levelLoaded;

	int loadStep;

	int loadTotal;

	byte charge;

	boolean gameStarted;

	boolean gameEnded;

	boolean resumeRequested;

	boolean firstLoad;

	boolean paused;

	boolean showTutorial;

	public static int barProgress;

	public static int barY;

	public static int barMax;

	public static int barMin;

	public int panelHeight;

	/** Fill length of the scroll bar: barProgress * barHeight / (barMax - barMin). */
	public int barFill = 0;

	public int barOffset;

	static int[] lookupTable1;

	static int[] lookupTable2;

	static int[] lookupTable3;

	static int[] lookupTable4;

	static int[] lookupTable5;

	static int[] lookupTable6;

	static int[] lookupTable7;

	static int[] lookupTable8;

	static int[] lookupTable9;

	static int[] lookupTable10;

	static int[] lookupTable11;

	static int[] lookupTable12;

	static int[] lookupTable13;

	static int[] lookupTable14;

	static int[] lookupTable15;

	static int[] lookupTable16;

	static int[] lookupTable17;

	static int[] lookupTable18;

	static int[] lookupTable19;

	static int[] lookupTable20;

	static int[] lookupTable21;

	static int[] lookupTable22;

	static int[] lookupTable23;

	static int[] lookupTable24;

	static int[] lookupTable25;

	static int[] lookupTable26;

	static int[] lookupTable27;

	static int[] lookupTable28;

	static int[] lookupTable29;

	static int[] lookupTable30;

	static int[] lookupTable31;

	static int[] lookupTable32;

	static int[] lookupTable33;

	static int[] lookupTable34;

	static int[] lookupTable35;

	static int[] lookupTable36;

	static int[] lookupTable37;

	static int[] lookupTable38;

	static int[] lookupTable39;

	static int[] lookupTable40;

	static int[] lookupTable41;

	static int[] lookupTable42;

	static int[] lookupTable43;

	static int[] lookupTable44;

	static int[] lookupTable45;

	static int[] lookupTable46;

	static int[] lookupTable47;

	static int[] lookupTable48;

	static int[] lookupTable49;

	static int[] lookupTable50;

	static int[] lookupTable51;

	static int[] lookupTable52;

	static int[] lookupTable53;

	static int[] lookupTable54;

	static int[] lookupTable55;

	static int[] lookupTable56;

	static int[] lookupTable57;

	static int[] lookupTable58;

	static int[] lookupTable59;

	static int[] lookupTable60;

	static int[] lookupTable61;

	static int[] lookupTable62;

	static int[] lookupTable63;

	static int[] lookupTable64;

	static int[] lookupTable65;

	static int[] lookupTable66;

	static int[] lookupTable67;

	static int[] lookupTable68;

	static int[] lookupTable69;

	static int[] lookupTable70;

	static int[] lookupTable71;

	static int[] lookupTable72;

	static int[] lookupTable73;

	static int[] lookupTable74;

	static int[] lookupTable75;

	static int[] lookupTable76;

	static int[] lookupTable77;

	static int[] lookupTable78;

	static int[] lookupTable79;

	static int[] lookupTable80;

	static int[] lookupTable81;

	static int[] lookupTable82;

	static int[] lookupTable83;

	static int[] lookupTable84;

	static int[] lookupTable85;

	static int[] lookupTable86;

	static int[] lookupTable87;

	static int[] lookupTable88;

	static int[] lookupTable89;

	static int[] lookupTable90;

	static int[] lookupTable91;

	static int[] lookupTable92;

	static int[] lookupTable93;

	static int[] lookupTable94;

	static int[] lookupTable95;

	static int[] lookupTable96;

	static int[] lookupTable97;

	static int[] lookupTable98;

	static int[] lookupTable99;

	static int[] lookupTable100;

	static int[] lookupTable101;

	static int[] lookupTable102;

	static int[] lookupTable103;

	static int[] lookupTable104;

	static int[] lookupTable105;

	static int[] lookupTable106;

	static int[] lookupTable107;

	static int[] lookupTable108;

	static int[] lookupTable109;

	static int[] lookupTable110;

	static int[] lookupTable111;

	static int[] lookupTable112;

	static int[] lookupTable113;

	static int lookupValue1;

	static int lookupValue2;

	static int lookupValue3;

	static int lookupValue4;

	static int lookupValue5;

	static int lookupValue6;

	static int lookupValue7;

	static int lookupValue8;

	static int lookupValue9;

	static int lookupValue10;

	static int lookupValue11;

	static int lookupValue12;

	static int lookupValue13;

	static int lookupValue14;

	static int lookupValue15;

	static int lookupValue16;

	static int lookupValue17;

	static int lookupValue18;

	static int lookupValue19;

	static int lookupValue20;

	static int lookupValue21;

	static int lookupValue22;

	static int lookupValue23;

	static int lookupValue24;

	static int lookupValue25;

	static int lookupValue26;

	static int lookupValue27;

	static int lookupValue28;

	static int lookupValue29;

	static int lookupValue30;

	static int lookupValue31;

	static int lookupValue32;

	static int lookupValue33;

	static int lookupValue34;

	static int lookupValue35;

	static int lookupValue36;

	static int lookupValue37;

	static int lookupValue38;

	static int lookupValue39;

	static int lookupValue40;

	static int lookupValue41;

	static int lookupValue42;

	static int lookupValue43;

	static int lookupValue44;

	static int lookupValue45;

	static int lookupValue46;

	static int lookupValue47;

	static int lookupValue48;

	static int lookupValue49;

	static int lookupValue50;

	static int lookupValue51;

	static int lookupValue52;

	static int lookupValue53;

	static int lookupValue54;

	static int lookupValue55;

	static int lookupValue56;

	static int lookupValue57;

	static int lookupValue58;

	static int lookupValue59;

	static int lookupValue60;

	static int lookupValue61;

	static int lookupValue62;

	static int lookupValue63;

	static int lookupValue64;

	static int lookupValue65;

	static int lookupValue66;

	static int lookupValue67;

	static int lookupValue68;

	static int lookupValue69;

	static int lookupValue70;

	static int lookupValue71;

	static int lookupValue72;

	static int lookupValue73;

	static int lookupValue74;

	static int lookupValue75;

	static int lookupValue76;

	static int lookupValue77;

	static int lookupValue78;

	static int lookupValue79;

	static int lookupValue80;

	static int lookupValue81;

	static int lookupValue82;

	static int lookupValue83;

	static int lookupValue84;

	static int lookupValue85;

	static int lookupValue86;

	static int lookupValue87;

	static int lookupValue88;

	static int lookupValue89;

	static int[][] tileGrid;

	static int[] gridColumns;

	static int[] gridRows;

	static int[] gridFlags;

	int gridX;

	int gridY;

	static int[][] collisionGrid;

	static int gridSize;

	public static int selectedLevel = -1;

	public static long startTime = 0L;

	public static int levelNumber = 1;

	public int prestigeTotal;

	public int[] inventory;

	public static int[] ammoTotals = new int[4];

	public boolean levelWon;

	public boolean levelLost;

	public int bonusPoints;

	public int timeBonus;

	public int penalty;

	public int rank;

	public boolean showIntro;

	static int[] achievements = new int[19];

	static int maxAchievements = 15;

	static boolean debugMode = false;

	static boolean demoMode = false;

	/**
	 * debugMode is declared and initialised above this line, so trialMode starts as false.
	 */
	static boolean trialMode = GameScreen.debugMode;

	Image frameImage;

	Image iconImage;

	Image cursorImage;

	static int animFrame = 0;

	static int animTimer = 0;

	static int animDelay = 0;

	static byte keyState;

	static byte lastKey;

	static int tickCount = 0;


	public GameScreen(MIDlet midlet) {
		super(midlet);
		prestigeLabels = new String[] { "Uzi Submachine Gun", "Kelvar Armour",
				"Nine mm Round", "Shock Mines" };
		// This is the last index of the four prestigeLabels entries.
		entryCount = 3;
		shopSelection = 0;
		shopOffset = 0;
		objects = new GameObject[100];
		// A value of -1 means no object is held. objectData rows are read by COLUMN_X, COLUMN_Y
		// and COLUMN_TYPE.
		lastObjectIndex = -1;
		objectData = new int[100][3];
		COLUMN_X = 0;
		COLUMN_Y = 1;
		COLUMN_TYPE = 2;
		selectedObject = -1;
		objectTimer = 0;
		objectActive = false;
		SWITCH_OFF = 0;
		SWITCH_ON = 1;
		DIR_UP = 0;
		DIR_DOWN = 1;
		DIR_LEFT = 2;
		DIR_RIGHT = 3;
		direction = 0;
		firstFrame = true;
		tileFlags = new int[82];
		roomFlags = new int[34];
		frameCounter = 0;
		moving = false;
		jumping = false;
		falling = false;
		// The layout assumes 176 by 208 pixels. The centre x used throughout is 88.
		screenWidth = 176;
		screenHeight = 208;
		level = 1;
		doorOpen = false;
		alarmOn = false;
		soundEnabled = true;
		vibrationEnabled = false;
		keyFound = false;
		cardFound = false;
		exitOpen = false;
		musicEnabled = true;
		stage = 0;
		trailPoints = new int[60][2];
		// This must equal the number of rows in trailPoints and trailBuffer.
		trailLength = 60;
		trailBuffer = new int[60][2];
		comboFirst = new int[] { 2, 3, 3 };
		comboSecond = new int[] { 7, 1, 10 };
		comboThird = new int[] { 5, 8, 8 };
		comboFourth = new int[] { 4, 13, 9 };
		roomLinks = new int[][] { { 0, 55 }, { 2, 99 }, { 5, 55 }, { 8, 3 },
				{ 1, 9 }, { 2, 55 }, { 0, 55 }, { 8, 4 }, { 7, 99 }, { 4, 8 },
				{ 9, 7 }, { 81, 5 }, { 0, 55 }, { 0, 99 }, { 0, 55 }, { 10, 6 },
				{ 0, 55 } };
		bonusScore = 0;
		cheatEnabled = false;
		showHints = true;
		hintShown = 0;
		tutorialDone = false;
		markers = new int[100][2];
		markerCount = 0;
		markersVisible = false;
		roomStates = new byte[34];
		firstRun = true;
		menuIndex = 0;
		PHASE_START = 0;
		PHASE_PLAY = 1;
		PHASE_WIN = 2;
		PHASE_LOSE = 3;
		// Only the first level starts unlocked.
		unlockedLevels = new int[] { 1, 0, 0, 0 };
		stageScores = new int[4];
		levelLoaded = false;
		loadStep = 0;
		loadTotal = 0;
		gameStarted = false;
		gameEnded = false;
		resumeRequested = false;
		firstLoad = true;
		// Play starts paused, so entities do not update until this is cleared.
		paused = true;
		showTutorial = true;
		panelHeight = 225;
		barFill = 0;
		barOffset = 0;
		prestigeTotal = 0;
		inventory = new int[4];
		levelWon = false;
		levelLost = false;
		bonusPoints = 0;
		timeBonus = 0;
		rank = 0;
		showIntro = true;
	}


	/**
	 * Handles a command code: 0 loads the resources, 1 returns from play, 3
	 * saves, 5 restarts the sequence of the current screen.
	 */
	public void onCommand(int key) {
		// Codes without a branch here, such as OPEN, are handled only by super.onCommand.
		final int NEXT = 0;
		final int BACK = 1;
		final int OPEN = 2;
		final int TRIGGER = 3;
		final int TICK = 5;

		if (key == NEXT) {

			screen = new OptionScreen(this, 12);
			// The first argument of each item is one of this method's command codes.
			screen.addItem(0, 1061, -1, 0);
			screen.addItem(OPEN, 1059, 1, 0);
			screen.addItem(TRIGGER, 1060, 1, 0);
			screen.addItem(BACK, 1058, -1, 0);

			fontLarge = GlyphFont.fromGlyphs(ResourceLoader.loadFrames(1026));

			textRenderer = new TextRenderer(this);
			levels = new SequencePlayer();
			stringTable = new TextTable(1062);
			splashTop = ResourceLoader.getImage(1057);
			splashMiddle = ResourceLoader.getImage(3074);
			splashBottom = ResourceLoader.getImage(1034);

			imageLeft = ResourceLoader.getImage(1056);
			imageRight = ResourceLoader.getImage(1040);
			ResourceLoader.release();

			rng = new Random();

			available = 0;
			available++;
			available++;
			// available reaches 2 before the array is sized, and persistState(0) runs only after
			// gameIds exists.
			gameIds = new int[available];
			persistState(0);
			// gameIds is filled two entries per pass with no bound check between them, so
			// available must stay even. With available at 2 the loop runs once and writes 33 then
			// 35.
			for (int j = 0; available > j;) {
				gameIds[j++] = 33;
				gameIds[j++] = 35;
			}

		} else if (key == BACK) {
			// This runs for every BACK, even when the state does not change.
			resetLayout();
			// With charge left, play and states 30 to 32 go to state 10. returnState keeps the
			// state being left, and the bar is cleared before initScreen.
			if (charge != 0 && (screenState == 11 || screenState == 30
					|| screenState == 31 || screenState == 32)) {

				barProgress = 0;
				barY = 0;
				barFill = 0;

				returnState = screenState;
				screenState = 10;
				initScreen();
			} else if (charge <= 0 && screenState == 11) {

				reset();

				switch (mode) {
				case 0:
					barProgress = 0;
					barY = 0;
					barFill = 0;

					returnState = screenState;
					screenState = 13;
					initScreen();
					break;

				case 1:
					barProgress = 0;
					barY = 0;
					barFill = 0;

					returnState = screenState;
					screenState = 15;
					initScreen();
					break;

				default:
					break;
				}
			}
		} else if (key == TRIGGER) {

			persistState(1);

		} else if (key == TICK) {

			switch (screenState) {

			case 2:
				beginSequence(0);
				log("here");
				break;
			case 12:
			case 14:
			case 16:
				beginSequence(6);
				break;

			case 11:
				switch (mode) {
				case 0:
					beginSequence(9);
					break;
				case 1:
					beginSequence(4);
					break;
				case 2:
					beginSequence(5);
					break;
				default:
					break;
				}
				break;

			default:
				break;
			}

		}
		// The base class sees every code, after the local handling.
		super.onCommand(key);
	}


	/**
	 * Advances the game by one step: reads the input, scrolls the text panel
	 * and updates the entities of the running game.
	 */
	public void update() {

		try {

			inputCode = querySignal();

			// While loadingDelay counts down, one per step, input is still read but nothing else
			// runs. drawScreen shows the loading text during this time.
			if (loadingDelay > 0) {

				--loadingDelay;
				return;
			}

			// unsupportedMode is set by drawScreen when the display is wider than 240 pixels.
			if (unsupportedMode == false) {
				redraw();
			} else {
				if (screenState != 11) {
					finishUpdate();
				}

			}

			// In state 3, buttons 6 and 1 reset the bar instead of scrolling it.
			if (screenState == 3) {

				if (this.isButton6()) {
					barProgress = 0;
					barFill = 0;

				} else if (this.isButton1()) {
					barProgress = 0;
					barFill = 0;

				} else {
					if (screenState != 3) {
						if (this.isButton6()) {
							if (barMax > (barProgress + barMin)) {
								barProgress++;
								barY -= textRenderer.advance();
							}

						} else if (this.isButton1()) {
							if (barProgress > 0) {
								barProgress--;
								barY += textRenderer.advance();
							}

						}
					}
				}
			} else {

				// Scrolling is allowed only while paused or outside play (state 11). State 10
				// never scrolls.
				if (this.isButton6() && (paused || screenState != 11)) {

					if (screenState != 10) {

						// This keeps barProgress + barMin below the maximum. For
						// example, with a maximum of 10 and a minimum of 4, barProgress stops at
						// 5. barY always moves by textRenderer.advance() against barProgress, so
						// the two stay paired.
						if (barMax > (barProgress + barMin)) {
							barProgress++;
							barY -= textRenderer.advance();
							log("as:" + barProgress);
						}

					}

				} else {
					if (this.isButton1() && (paused || screenState != 11)) {

						if (screenState != 10) {
							if (barProgress > 0) {
								barProgress--;
								barY += textRenderer.advance();
								log("as:" + barProgress);
							}

						}
					}
				}
			}

			// This runs on every step that gets past the loading delay, whatever the state.
			this.updateScreenKeys();

			// Entities advance only in state 11, in mode 0 or 1, and when not paused. State 11 in
			// another mode runs neither this nor finishUpdate.
			switch (screenState) {

			case 11:
				switch (mode) {
				case 0:
					if (!paused)
						updateEntities();
					break;

				case 1:
					if (!paused)
						updateEntities();
					break;
				}
				break;

			default:
				finishUpdate();
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Draws the current screen state.
	 */
	public void drawScreen(Graphics g) {

		try {
			if (loadingDelay > 0) {
				g.setColor(0x808080);
				g.fillRect(0, 0, screenWidth, screenHeight);

				g.setColor(0xffffff);

				if (!hidden) {
					// The dots alternate on even and odd delay counts. Outside mode 0 the longer
					// text is always shown.
					if (loadingDelay % 2 == 0 && mode == 0) {
						drawTextStyled(g, "Server Room . . ",
								screenWidth / 2 - 50, screenHeight / 2, Graphics.TOP | Graphics.LEFT, 3);
					} else {
						drawTextStyled(g, "Server Room . . . . ",
								screenWidth / 2 - 50, screenHeight / 2, Graphics.TOP | Graphics.LEFT, 3);
					}
				} else {
					if (loadingDelay % 2 == 0) {
						drawTextStyled(g, "Loading . . ", screenWidth / 2 - 50,
								screenHeight / 2, Graphics.TOP | Graphics.LEFT, 3);
					} else {
						drawTextStyled(g, "Loading . . . . ",
								screenWidth / 2 - 50, screenHeight / 2, Graphics.TOP | Graphics.LEFT, 3);
					}
				}

				return;
			}

			// wider displays are not supported
			if (getWidth() > 240) {
				unsupportedMode = true;
				resetLayout();

				if (screenState == 11) {
					barProgress = 0;
					barY = 0;
					barFill = 0;

					screenState = 10;
					initScreen();
				}

				g.setColor(0xffffff);
				g.fillRect(0, 0, 320, 320);

				g.setClip(0, 0, 500, 500);
				g.translate(80, 0);

				g.setColor(0xffffff);

				g.fillRect(0, 0, 500, 500);

				drawTextStyled(g, "The Game Does Not Support", 0, 105, Graphics.TOP | Graphics.LEFT, 2);
				drawTextStyled(g, "This Mode.", 50, 120, Graphics.TOP | Graphics.LEFT, 2);

				this.finishUpdate();
				return;

			} else {

				// When the width fits again, the sequence of the current state is restarted once,
				// then the flag is cleared.
				if (unsupportedMode) {

					switch (screenState) {
					case 2:
						beginSequence(0);
						break;
					case 12:
					case 14:
					case 16:
						beginSequence(6);
						break;
					case 11:
						switch (mode) {
						case 0:
							beginSequence(9);
							break;
						case 1:
							beginSequence(4);
							break;
						case 2:
							beginSequence(5);
							break;
						}
						break;
					}

					unsupportedMode = false;
				}
			}

			switch (screenState) {

			case 0:
				this.paintSplash(g);
				break;

			case 1:
			case 7:
			case 8:
			case 9:
			case 21:
			case 25:
			case 33:
				paintHeaderImage(g);
				break;

			case 18:
				paintTitle(g);
				break;

			case 2:
				paintHintScreen(g);
				break;

			case 23:
				paintBlank(g);
				break;
			case 27:
				paintPrestigePoints(g);
				break;

			case 3:
			case 10:
				paintOptionList(g);
				break;

			case 4:
				paintGameList(g);
				break;

			case 5:
				paintPage(g);
				break;

			case 6:
				paintHeaderImage(g);
				break;

			case 34:
				paintScoreValues(g);
				break;

			case 11:
				paintGame(g);
				break;

			case 20:
				paintCutScenePage(g);
				break;

			case 16:
				clearBackground(g);
				paintWinLose(g);
				paintFooterLabels(g);
				break;

			case 19:
				clearBackground(g);
				paintIntroAnimation(g);
				paintFooterLabels(g);
				break;

			case 12:
				clearBackground(g);
				paintWinLose(g);
				// inventory[3] holds the prestige points. States 12 and 14 show ammoTotals[0] and
				// ammoTotals[2] as the level score.
				drawText(g, "Prestige Points :  " + inventory[3], screenWidth,
						88, titleY + 40, Graphics.TOP | Graphics.HCENTER, 1);
				drawText(g, "Level score :  " + ammoTotals[0], screenWidth,
						88, titleY + 60, Graphics.TOP | Graphics.HCENTER, 1);
				paintFooterLabels(g);
				break;

			case 14:
				clearBackground(g);
				paintWinLose(g);
				drawText(g, "Prestige Points :  " + inventory[3], screenWidth,
						88, titleY + 40, Graphics.TOP | Graphics.HCENTER, 1);
				drawText(g, "Level score :  " + ammoTotals[2], screenWidth,
						88, titleY + 60, Graphics.TOP | Graphics.HCENTER, 1);
				paintFooterLabels(g);
				break;

			case 13:
				paintWinLose(g);
				break;

			case 15:
				paintWinLose(g);
				break;

			case 17:
				paintWinLose(g);
				break;

			case 24:
				paintNameEntry(g);
				break;

			case 26:
				paintList(g);
				break;

			case 28:
				paintBuyScreen(g);
				break;

			case 29:
				paintPrestigeMenu(g);
				break;

			case 30:
				animator.render(g);
				break;

			case 31:
				animator.render(g);
				break;

			case 32:
				animator.render(g);
				break;

			case 35:
				clearBackground(g);
				paintPrestigeSummary(g);
				paintFooterLabels(g);
				break;

			default:
				break;
			}

		} catch (Exception e) {

			g.drawString("  PaintGameView", 40, screenHeight - 22, Graphics.TOP | Graphics.LEFT);

			e.printStackTrace();
		}

	}


	/**
	 * Paints the splash images over 90 frames, then frees them and opens the
	 * title screen.
	 * 
	 * @param g
	 */
	public void paintSplash(Graphics g) {
		if (cntSplash >= 0 && cntSplash < 45) {
			// -1 sets the colour to white, since only the low 24 bits are used.
			g.setColor(-1);
			g.fillRect(0, 0, screenWidth, screenHeight);
			// x = 88 centres the image on the 176-pixel width.
			g.drawImage(splashMiddle, 88, 20, Graphics.TOP | Graphics.HCENTER);
			g.drawImage(splashBottom, 88,
					screenHeight - (20 + splashBottom.getHeight()), Graphics.TOP | Graphics.HCENTER);
		}
		cntSplash++;
		// cntSplash is incremented between the two checks. On the call that enters at 44, both
		// phases draw, and the second covers the first. On the call that enters at 89, nothing is
		// drawn and the splash is released.
		if (cntSplash >= 45 && cntSplash < 90) {
			g.setColor(-1);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(splashTop, 88,
					screenHeight / 2 - splashTop.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
		}
		// The splash images are released here and are not used again afterwards.
		if (cntSplash >= 90) {
			splashMiddle = null;
			splashTop = null;
			splashBottom = null;
			loadMenuInterfaceImages();
			clearStatus();
			cntSplash = 0;
			screenState = 1;
			initScreen();
		}
		log("loadCounter " + cntSplash);
	}


	public void paintHintScreen(Graphics g) {
		clearBackground(g);

		g.drawImage(hintImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		paintFooterLabels(g);
	}


	public void paintList(Graphics g) {
		clearBackground(g);

		if (titleTextId != -1)
			drawTextStyled(g, stringTable.getText(titleTextId), 88, titleY, Graphics.TOP | Graphics.HCENTER,
					2);

		// The bound is inclusive, so lastItem is the string id of the last row, not a row count.
		// For example, firstItem 5 and lastItem 8 give four rows, ids 5 to 8. cursorPos is
		// counted from firstItem.
		for (int i = 0; i <= lastItem - firstItem; i++) {
			if (i == cursorPos)
				drawTextStyled(g, stringTable.getText(firstItem + i), 88,
						listStartY + (i * itemSpacing), Graphics.TOP | Graphics.HCENTER, 2);
			else
				drawTextStyled(g, stringTable.getText(firstItem + i), 88,
						listStartY + (i * itemSpacing), Graphics.TOP | Graphics.HCENTER, 1);
		}
		paintFooterLabels(g);
	}


	public void paintBlank(Graphics g) {

	}


	public void paintPrestigePoints(Graphics g) {
		clearBackground(g);

		// Only odd icon slots are used here, so cursorPos 2 reads menuIcons[5]. The array must
		// hold at least 2 * cursorPos + 2 images.
		g.drawImage(menuIcons[cursorPos * 2 + 1], 88, titleY - 40, Graphics.TOP | Graphics.HCENTER);

		if (titleTextId != -1)
			drawTextStyled(g, "PRESTIGE POINTS : " + inventory[3], 88,
					textBoxY + 15 - 55, Graphics.TOP | Graphics.HCENTER, 1);

		paintFooterLabels(g);
	}




   public boolean firstItemLocked;

   public boolean secondItemLocked;

   public int thirdItemCount;

   public int fourthItemCount;


   public void paintBuyScreen(Graphics g) {
      this.clearBackground(g);
      this.drawText(g, "Buy Screen", this.screenWidth, 88, titleY, Graphics.TOP | Graphics.HCENTER, 1);
      this.paintFooterLabels(g);
   }


   /**
    * Row icons come in pairs: index 2*i is the normal image and 2*i + 1 the one shown under the
    * cursor. Rows run from 0 to lastItem - firstItem inclusive.
    */
   public void paintOptionList(Graphics g) {
      this.clearBackground(g);
      if (screenState == 3) {
         for(int i = 0; i <= lastItem - firstItem; ++i) {
            // Row 3 + selectionIndex uses the pair three places further on when not active. With
            // selectionIndex 0 that is icons 12 and 13, which loadMenuImages fills.
            if (i != 3 + selectionIndex) {
               if (i != cursorPos) {
                  g.drawImage(this.menuIcons[i * 2], 88, listStartY + i * itemSpacing, Graphics.TOP | Graphics.HCENTER);
               } else {
                  g.drawImage(this.menuIcons[i * 2 + 1], 88, listStartY + i * itemSpacing, Graphics.TOP | Graphics.HCENTER);
               }
            } else if (active) {
               if (i != cursorPos) {
                  g.drawImage(this.menuIcons[i * 2], 88, listStartY + i * itemSpacing, Graphics.TOP | Graphics.HCENTER);
               } else {
                  g.drawImage(this.menuIcons[i * 2 + 1], 88, listStartY + i * itemSpacing, Graphics.TOP | Graphics.HCENTER);
               }
            } else if (i != cursorPos) {
               g.drawImage(this.menuIcons[(i + 3) * 2], 88, listStartY + i * itemSpacing, Graphics.TOP | Graphics.HCENTER);
            } else {
               g.drawImage(this.menuIcons[(i + 3) * 2 + 1], 88, listStartY + i * itemSpacing, Graphics.TOP | Graphics.HCENTER);
            }
         }
      } else if (screenState == 10) {
         g.setColor(51, 8, 9);
         g.fillRect(0, 0, this.screenWidth, this.screenHeight);

         for(int i = 0; i <= lastItem - firstItem; ++i) {
            // Entry 38 has text 39 or 40 appended, depending on active. Style 2 marks the cursor
            // row and style 1 the others.
            if (firstItem + i == 38) {
               if (i == cursorPos) {
                  this.drawTextStyled(g, this.stringTable.getText(firstItem + i) + " " + this.stringTable.getText(active ? 39 : 40), 88, listStartY + i * itemSpacing, Graphics.TOP | Graphics.HCENTER, 2);
               } else {
                  this.drawTextStyled(g, this.stringTable.getText(firstItem + i) + " " + this.stringTable.getText(active ? 39 : 40), 88, listStartY + i * itemSpacing, Graphics.TOP | Graphics.HCENTER, 1);
               }
            } else if (i == cursorPos) {
               this.drawTextStyled(g, this.stringTable.getText(firstItem + i), 88, listStartY + i * itemSpacing, Graphics.TOP | Graphics.HCENTER, 2);
            } else {
               this.drawTextStyled(g, this.stringTable.getText(firstItem + i), 88, listStartY + i * itemSpacing, Graphics.TOP | Graphics.HCENTER, 1);
            }
         }
      }

      this.paintFooterLabels(g);
   }


   public void paintPage(Graphics g) {
      this.clearBackground(g);
      this.paintHeaderImage(g);
      this.paintFooterLabels(g);
   }


   public void paintCutScenePage(Graphics g) {
      this.clearBackground(g);
      this.drawText(g, "CutScene Page", this.screenWidth, 88, titleY, Graphics.TOP | Graphics.HCENTER, 1);
      this.paintFooterLabels(g);
   }


   public void paintGameList(Graphics g) {
      this.clearBackground(g);
      this.log("Current animation index is " + this.animSprite.getSequence());
      this.log("Current Frame index is " + this.animSprite.getFrame());

      for(int i = 0; i <= 1; ++i) {
         this.spriteSheet.getFrame(1).draw(g, 0, 0, 0);
      }

      // gameIds needs at least available entries. With none, only the notice below is drawn.
      if (available > 0) {
         for(int i = 0; i < available; ++i) {
            if (i == selectedMission) {
               this.drawTextStyled(g, this.stringTable.getText(gameIds[i]), 88, listStartY, Graphics.TOP | Graphics.HCENTER, 2);
               this.drawScrollBar(g, 50 + selectedMission, textBoxY, textBoxWidth, textBoxHeight);
               switch(selectedMission) {
               // Only choices 0 and 1 move choiceSpriteA. Other selections leave it where it was.
               case 0:
                  this.choiceSpriteA.setX(93);
                  this.choiceSpriteA.setY(58);
                  break;
               case 1:
                  this.choiceSpriteA.setX(125);
                  this.choiceSpriteA.setY(67);
                  if (this.animSprite.getSequence() != 7) {
                     this.animSprite.setSequence(7);
                  }

                  this.animSprite.paint(g);
                  // busy holds what advance returned. While it is true, choiceSpriteA is neither
                  // painted nor advanced below.
                  this.busy = this.animSprite.advance(inputCode);
                  if (this.facingLeft) {
                     this.spriteSheet.getFrame(55).paint(g);
                  }
               }
            }
         }
      } else {
         this.drawTextStyled(g, "NO GAMES INCLUDED", 88, 104, Graphics.TOP | Graphics.HCENTER, 2);
      }

      if (this.choiceSpriteA.getSequence() != 0) {
         this.choiceSpriteA.setSequence(0);
      }

      this.spriteSheet.getFrame(5).draw(g, 93, 58, 0);
      this.spriteSheet.getFrame(5).draw(g, 125, 67, 0);
      this.spriteSheet.getFrame(5).draw(g, 125, 67, 0);
      if (!this.busy) {
         this.choiceSpriteA.paint(g);
         this.choiceSpriteA.advance(inputCode);
      }

      // The position is set only when the animation changes, so it is applied once and then kept.
      if (this.choiceSpriteB.getSequence() != 6) {
         this.choiceSpriteB.setSequence(6);
         this.choiceSpriteB.setX(165);
         this.choiceSpriteB.setY(10);
      }

      if (this.choiceSpriteC.getSequence() != 5) {
         this.choiceSpriteC.setSequence(5);
         this.choiceSpriteC.setX(0);
         this.choiceSpriteC.setY(10);
      }

      this.log("menuSelectedId" + cursorPos);
      // Sprite B is hidden while choice 1 is selected, and sprite C while choice 0 is selected.
      if (selectedMission != 1) {
         this.choiceSpriteB.paint(g);
         this.choiceSpriteB.advance(inputCode);
      }

      if (selectedMission != 0) {
         this.choiceSpriteC.paint(g);
         this.choiceSpriteC.advance(inputCode);
      }

      this.paintFooterLabels(g);
   }


   /**
    * Marks each cellTable row as affordable ([i][1] = 1) when inventory[3] reaches its cost in
    * [i][0], then forces the locked rows off. Rows 0 through entryCount are visited, so cellTable
    * needs entryCount + 1 rows.
    */
   public void updatePrestigeState() {
      choiceIndex = 0;
      int i = 0;

      while(true) {
         if (i > this.entryCount) {
            if (this.firstItemLocked) {
               this.cellTable[0][1] = 0;
               if (choiceIndex == 0) {
                  choiceIndex = this.activeDevice;
               }
            }

            // Runs after the first lock, so a choice already moved from 0 to activeDevice moves
            // again to slotB when both locks are set.
            if (this.secondItemLocked) {
               this.cellTable[this.activeDevice][1] = 0;
               if (choiceIndex == this.activeDevice) {
                  choiceIndex = this.slotB;
               }
            }

            return;
         }

         if (this.inventory[3] >= this.cellTable[i][0]) {
            this.cellTable[i][1] = 1;
            if (choiceIndex == -1) {
               choiceIndex = i;
            }
         } else {
            this.cellTable[i][1] = 0;
         }

         ++i;
      }
   }


   public void paintPrestigeMenu(Graphics g) {
      this.clearBackground(g);

      for(int i = 0; i <= 2; ++i) {
         this.spriteSheet.getFrame(2).draw(g, 0, 0, 0);
      }

      // Choices 0 to 3 pick prestige animations 1 to 4. Any other choice keeps the current
      // animation.
      switch(choiceIndex) {
      case 0:
         if (this.prestigeSprite.getSequence() != 1) {
            this.prestigeSprite.setSequence(1);
         }
         break;
      case 1:
         if (this.prestigeSprite.getSequence() != 2) {
            this.prestigeSprite.setSequence(2);
         }
         break;
      case 2:
         if (this.prestigeSprite.getSequence() != 3) {
            this.prestigeSprite.setSequence(3);
         }
         break;
      case 3:
         if (this.prestigeSprite.getSequence() != 4) {
            this.prestigeSprite.setSequence(4);
         }
      }

      if (available > 0) {
         for(int i = 0; i < available; ++i) {
            if (i == selectedMission) {
               this.drawTextStyled(g, this.stringTable.getText(gameIds[i]), 88, listStartY, Graphics.TOP | Graphics.HCENTER, 1);
               this.drawText(g, this.stringTable.getText(57), this.screenWidth, 5, 105, Graphics.TOP | Graphics.LEFT, 3);
               this.drawText(g, "" + this.inventory[3], this.screenWidth, 138, 105, Graphics.TOP | Graphics.LEFT, 3);
               this.drawScrollBar(g, 53 + choiceIndex, textBoxY, textBoxWidth, textBoxHeight);
               switch(selectedMission) {
               // Case 0 paints all four overlays and then falls through into the shared entry
               // drawing.
               case 0:
                  this.spriteSheet.getFrame(72).paint(g);
                  this.spriteSheet.getFrame(73).paint(g);
                  this.spriteSheet.getFrame(74).paint(g);
                  this.spriteSheet.getFrame(75).paint(g);
               case 1:
               case 2:
               case 3:
                  for(int entry = 0; entry <= this.entryCount; ++entry) {
                     // Each entry has two states: even when its row is unaffordable, odd when
                     // affordable. For example, entry 2 affordable gives 5, which draws element 17
                     // without overlay 74. Only entries 0 to 3 have a case, so later entries draw
                     // nothing.
                     int state = entry * 2 + this.cellTable[entry][1];
                     // Forces an even state, so selection 0 shows every entry with its overlay
                     // whatever its affordability.
                     if (selectedMission == 0 && state % 2 != 0) {
                        --state;
                     }

                     switch(state) {
                     case 0:
                        this.spriteSheet.getFrame(15).paint(g);
                        this.spriteSheet.getFrame(72).paint(g);
                        break;
                     case 1:
                        this.spriteSheet.getFrame(15).paint(g);
                        break;
                     case 2:
                        this.spriteSheet.getFrame(16).paint(g);
                        this.spriteSheet.getFrame(73).paint(g);
                        break;
                     case 3:
                        this.spriteSheet.getFrame(16).paint(g);
                        break;
                     case 4:
                        this.spriteSheet.getFrame(17).paint(g);
                        this.spriteSheet.getFrame(74).paint(g);
                        break;
                     case 5:
                        this.spriteSheet.getFrame(17).paint(g);
                        break;
                     case 6:
                        this.spriteSheet.getFrame(18).paint(g);
                        this.spriteSheet.getFrame(75).paint(g);
                        break;
                     case 7:
                        this.spriteSheet.getFrame(18).paint(g);
                     }
                  }

                  if (choiceIndex >= 0) {
                     this.prestigeSprite.paint(g);
                     this.prestigeSprite.advance(inputCode);
                     // cellTable is indexed by choiceIndex here and below, so choiceIndex must
                     // stay within 0 to entryCount.
                     if (this.cellTable[choiceIndex][1] == 0 || selectedMission == 0) {
                        switch(choiceIndex) {
                        case 0:
                           this.spriteSheet.getFrame(72).paint(g);
                           break;
                        case 1:
                           this.spriteSheet.getFrame(73).paint(g);
                           break;
                        case 2:
                           this.spriteSheet.getFrame(74).paint(g);
                           break;
                        case 3:
                           this.spriteSheet.getFrame(75).paint(g);
                        }
                     }
                  }
               }
            }
         }
      }

      // The right footer label appears only when the current choice can be confirmed. Every
      // blocked path leaves rightLabel at -1 and shows label 19 on the left.
      rightLabel = -1;
      if (selectedMission != 0 && this.inventory[3] > 0) {
         if (this.firstItemLocked && choiceIndex == 0) {
            leftLabel = 19;
         } else if (this.cellTable[choiceIndex][0] > this.inventory[3]) {
            leftLabel = 19;
         } else if (this.secondItemLocked && choiceIndex == this.activeDevice) {
            leftLabel = 19;
         } else if (this.cellTable[choiceIndex][0] > this.inventory[3]) {
            leftLabel = 19;
         } else {
            leftLabel = 5;
            rightLabel = 19;
         }
      } else {
         leftLabel = 19;
      }

      this.log("::" + this.firstItemLocked + "::" + this.secondItemLocked);
      this.paintFooterLabels(g);
   }


   /**
    * Lists every row whose cellState[i][1] is 1, 20 pixels apart from y 35. boxY counts the lines
    * drawn. The footer labels are painted before the list.
    */
   public void paintPrestigeSummary(Graphics g) {
      this.clearBackground(g);
      this.boxY = 0;
      this.paintFooterLabels(g);

      String label;
      for(int i = 0; i <= this.entryCount; ++i) {
         if (this.cellState[i][1] == 1) {
            label = this.prestigeLabels[i];
            // The slotB and slotC rows carry their counts, as in "label X 3".
            if (i == this.slotB) {
               label = label + " X " + this.thirdItemCount;
            }

            if (i == this.slotC) {
               label = label + " X " + this.fourthItemCount;
            }

            this.drawTextStyled(g, label, this.boxX, 35 + this.boxY * 20, Graphics.TOP | Graphics.HCENTER, 2);
            ++this.boxY;
         }
      }

      // With no lines, the points text is centred at y 104. Otherwise it sits 40 pixels below the
      // last line; for example, two lines at 35 and 55 put it at 95.
      if (this.boxY == 0) {
         this.drawTextStyled(g, " Prestige Points remaining  " + this.inventory[3], 88, 104, Graphics.TOP | Graphics.HCENTER, 1);
      } else {
         this.drawTextStyled(g, " Prestige Points remaining  " + this.inventory[3], 88, 55 + this.boxY * 20, Graphics.TOP | Graphics.HCENTER, 1);
      }
   }


   public void paintHeaderImage(Graphics g) {
      this.clearBackground(g);
      if (screenState != 21) {
         if (this.footerImage != null) {
            g.drawImage(this.footerImage, 88, 104 - this.footerImage.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
         }
      } else {
         g.setColor(51, 8, 9);
         g.fillRect(0, 0, this.screenWidth, this.screenHeight);
      }

      if (screenState == 1 || screenState == 21 || screenState == 25 || screenState == 33) {
         this.drawText(g, this.stringTable.getText(titleTextId), this.screenWidth - 50, 88, titleY, Graphics.TOP | Graphics.HCENTER, 3);
      }

      // Each case stores in cursorOffset the same id it passes to drawScrollBar.
      switch(screenState) {
      case 5:
         cursorOffset = 58;
         g.drawImage(this.cutSceneImage, 88, titleY, Graphics.TOP | Graphics.HCENTER);
         this.drawScrollBar(g, 58, textBoxY, textBoxWidth, textBoxHeight);
         break;
      case 6:
      default:
         break;
      case 7:
         cursorOffset = 41;
         g.drawImage(this.menuIcons[5 + this.selectionIndex * 2], 88, titleY, Graphics.TOP | Graphics.HCENTER);
         this.drawScrollBar(g, 41, textBoxY, textBoxWidth, textBoxHeight);
         break;
      case 8:
         cursorOffset = 48;
         g.drawImage(this.menuIcons[9 + this.selectionIndex * 2], 88, titleY, Graphics.TOP | Graphics.HCENTER);
         this.drawScrollBar(g, 48, textBoxY, textBoxWidth, textBoxHeight);
         break;
      case 9:
         cursorOffset = 49;
         g.drawImage(this.menuIcons[11 + this.selectionIndex * 2], 88, titleY, Graphics.TOP | Graphics.HCENTER);
         this.drawScrollBar(g, 49, textBoxY, textBoxWidth, textBoxHeight);
      }

      this.paintFooterLabels(g);
   }


   public void paintScoreValues(Graphics g) {
      this.clearBackground(g);

      for(int i = 0; i < ammoTotals.length; ++i) {
         // Rows for indexes 0 to 3 land at y 54, 94, 134 and 174.
         this.drawTextStyled(g, "" + ammoTotals[i], 128, 94 + (i - 1) * 40, Graphics.TOP | Graphics.HCENTER, 3);
      }

      // A titleTextId of -1 means no title is drawn.
      if (titleTextId != -1) {
         this.drawTextStyled(g, this.stringTable.getText(titleTextId), 88, titleY, Graphics.TOP | Graphics.HCENTER, 2);
      }

      this.paintFooterLabels(g);
   }


   /**
    * Always ends with the dark red fill over a fixed 176x208 area, whatever screenWidth and
    * screenHeight hold. That fill covers the grey one.
    */
   public void clearBackground(Graphics g) {
      g.setColor(8421504);
      g.fillRect(0, 0, 176, 208);
      if (screenState != 11) {
         ;
      }

      g.setColor(51, 8, 9);
      g.fillRect(0, 0, 176, 208);
   }


   /**
    * The footer is painted first. The lose states 13, 15 and 17 then clear the screen, so only the
    * win states 12 and 14 keep it.
    */
   public void paintWinLose(Graphics g) {
      this.log("In Win loose");
      if (this.footerImage != null) {
         g.drawImage(this.footerImage, 88, 104 - this.footerImage.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
      }

      // These state groups match those in loadResultImages, which loads the images drawn here.
      switch(screenState) {
      case 12:
      case 14:
         if (this.winImage != null) {
            g.drawImage(this.winImage, 88, 15, Graphics.TOP | Graphics.HCENTER);
         }

         if (this.winTitleImage != null) {
            g.drawImage(this.winTitleImage, 88, 104 - this.winTitleImage.getHeight() / 2 - 40, Graphics.TOP | Graphics.HCENTER);
         }
         break;
      case 13:
      case 15:
      case 17:
         this.clearBackground(g);
         this.paintRetryAnimation(g);
      case 16:
      default:
         ;
      }
   }


   /**
    * animTick is shared with paintRetryAnimation and grows by one on each paint.
    */
   public void paintIntroAnimation(Graphics g) {
      if (this.topImage != null) {
         g.drawImage(this.topImage, 88, 16, Graphics.TOP | Graphics.HCENTER);
      }

      if (this.bandImage != null) {
         // Draws 61 band copies 2 pixels apart, covering y 45 to 165.
         for(int i = 0; i <= 60; ++i) {
            g.drawImage(this.bandImage, 88, 45 + i * 2, Graphics.TOP | Graphics.HCENTER);
         }
      }

      if (this.sparkImage != null) {
         // The spark blinks on ticks 0, 4, ... 20, then stays on every frame.
         if (this.animTick % 4 == 0 && this.animTick <= 20) {
            g.drawImage(this.sparkImage, 88, 50, Graphics.TOP | Graphics.HCENTER);
         } else if (this.animTick > 20) {
            g.drawImage(this.sparkImage, 88, 50, Graphics.TOP | Graphics.HCENTER);
         }
      }

      ++this.animTick;
      if (this.bottomImage != null) {
         g.drawImage(this.bottomImage, 88, 104 - this.bottomImage.getHeight() / 2 + 15, Graphics.TOP | Graphics.HCENTER);
      }

      if (this.lowerImage != null) {
         g.drawImage(this.lowerImage, 88, 150, Graphics.TOP | Graphics.HCENTER);
      }

      if (this.leftSideImage != null) {
         g.drawImage(this.leftSideImage, 13, 178, Graphics.TOP | Graphics.LEFT);
         drawTiledStrip(g, this.leftSideImage, 107, 14, this.screenWidth - 120, 178, 0, true);
      }

      if (this.rightSideImage != null) {
         g.drawImage(this.rightSideImage, 0, 18, Graphics.TOP | Graphics.LEFT);
         drawTiledStrip(g, this.rightSideImage, 56, 14, this.screenWidth - 56, 18, 0, true);
      }

   }


   public void paintRetryAnimation(Graphics g) {
      if (this.loseTitleImage != null) {
         if (this.animTick % 4 == 0 && this.animTick <= 20) {
            g.drawImage(this.loseImage, 88, 15, Graphics.TOP | Graphics.HCENTER);
         } else if (this.animTick > 20) {
            g.drawImage(this.loseImage, 88, 15, Graphics.TOP | Graphics.HCENTER);
         }
      }

      ++this.animTick;
      if (this.bandImage != null) {
         // Draws 61 band copies 2 pixels apart, covering y 50 to 170.
         for(int i = 0; i <= 60; ++i) {
            g.drawImage(this.bandImage, 88, 50 + i * 2, Graphics.TOP | Graphics.HCENTER);
         }
      }

      if (this.loseImage != null) {
         g.drawImage(this.loseTitleImage, 88, 94, Graphics.TOP | Graphics.HCENTER);
      }

      if (this.leftSideImage != null) {
         g.drawImage(this.leftSideImage, 13, 178, Graphics.TOP | Graphics.LEFT);
         drawTiledStrip(g, this.leftSideImage, 107, 14, this.screenWidth - 120, 178, 0, true);
      }

      if (this.rightSideImage != null) {
         g.drawImage(this.rightSideImage, 0, 18, Graphics.TOP | Graphics.LEFT);
         drawTiledStrip(g, this.rightSideImage, 56, 14, this.screenWidth - 56, 18, 0, true);
      }

      // The prompt and footer labels appear only after 20 ticks.
      if (this.animTick > 20) {
         this.drawTextStyled(g, "RETRY ?", 88, titleY + 40, Graphics.TOP | Graphics.HCENTER, 2);
         this.paintFooterLabels(g);
      }

   }


   // Draws the image column by column through one-pixel-wide clips.
   public static void drawTiledStrip(Graphics g, Image image, int stripWidth, int stripHeight, int x, int y, int frame, boolean flag) {
      // Mirrors one frame horizontally. Screen column x+c shows image pixel offset-c, so with
      // stripWidth 14 and frame 0 (offset 14), column x+1 shows pixel 13 and column x+14 shows
      // pixel 0. The frame picks which stripWidth-wide block of the image is used; frame 1 reads
      // pixels 14 to 27.
      int half = stripWidth >> 1;
      int columns = half + 1;
      int offset = stripWidth * (frame + 1);

      // Each pass fills one column in each half, so an odd stripWidth drops its last column. For
      // example, 107 gives half 53 and covers x+1 to x+106. Column x itself is never drawn.
      for(int column = 1; column < columns; ++column) {
         g.setClip(column + x, y, 1, stripHeight);
         g.drawImage(image, x + 0 + 2 * column - offset, y, Graphics.TOP | Graphics.LEFT);
         g.setClip(column + half + x, y, 1, stripHeight);
         g.drawImage(image, x + 0 + 2 * (column + half) - offset, y, Graphics.TOP | Graphics.LEFT);
      }

      // Resets the clip to the full 176x208 screen, not to any clip the caller had set before.
      g.setClip(0, 0, 176, 208);
   }


   private void paintTitle(Graphics g) {
      this.drawText(g, this.stringTable.getText(42), this.screenWidth, 88, titleY, Graphics.TOP | Graphics.HCENTER, 1);
   }


   /**
    * A text id of -1 hides that label. Anchored TOP|LEFT and TOP|RIGHT, the two
    * labels sit in the bottom corners.
    */
   public void paintFooterLabels(Graphics g) {
      g.setColor(0);
      if (leftLabel != -1) {
         this.drawTextStyled(g, this.stringTable.getText(leftLabel), 5, this.screenHeight - 13, Graphics.TOP | Graphics.LEFT, 1);
      }

      if (rightLabel != -1) {
         this.drawTextStyled(g, this.stringTable.getText(rightLabel), this.screenWidth - 10, this.screenHeight - 13, Graphics.TOP | Graphics.RIGHT, 1);
      }

   }


   public void paintNameEntry(Graphics g) {
      this.clearBackground(g);
      this.paintHeaderImage(g);
      // blinkTick runs 1 through 7 and then resets, so the name and cursor show on 3 paints out of
      // every 7.
      ++this.blinkTick;
      String emptyText = "";
      enteredName = "";

      for(int i = 0; i < textLength; ++i) {
         // A zero char means no character has been entered.
         if (nameChars[i] != 0) {
            enteredName = enteredName + nameChars[i];
         }
      }

      this.drawTextStyled(g, "Enter Your Name", 88, titleY, Graphics.TOP | Graphics.HCENTER, 1);
      this.drawTextStyled(g, "Use * To Clear", 88, titleY + 20, Graphics.TOP | Graphics.HCENTER, 1);
      this.drawTextStyled(g, emptyText, 60, 109, Graphics.TOP | Graphics.LEFT, 2);
      if (this.blinkTick < 4) {
         this.drawTextStyled(g, enteredName, 60, 109, Graphics.TOP | Graphics.LEFT, 2);
         // setColor(int) keeps only the low 24 bits, so -1 gives white.
         g.setColor(-1);
         // The underscore cursor is dropped once the name reaches eight characters.
         if (enteredName.length() <= 7) {
            g.drawString("_", 60, 109, Graphics.TOP | Graphics.LEFT);
         }
      }

      if (this.blinkTick >= 7) {
         this.blinkTick = 0;
      }

      this.paintFooterLabels(g);
   }


   public void updateNothing() {
   }


   public void loadCutSceneImage() {
      this.cutSceneImage = ResourceLoader.getImage(2068);
   }


   public void releaseTileImages() {
      this.tileImages = null;
   }


   /**
    * Fills icon pairs as normal then highlighted. Selection 1 puts the 1035/1036 pair first and
    * moves every other pair one place down. Other selectionIndex values leave menuIcons as it was,
    * though the fonts are still reloaded.
    */
   public void loadMenuImages() {
      this.fontSmall = GlyphFont.fromGlyphs(ResourceLoader.loadFrames(1027));
      this.fontMedium = GlyphFont.fromGlyphs(ResourceLoader.loadFrames(7168));
      switch(this.selectionIndex) {
      case 0:
         this.menuIcons = new Image[16];
         this.menuIcons[0] = ResourceLoader.getImage(1045);
         this.menuIcons[1] = ResourceLoader.getImage(1046);
         this.menuIcons[2] = ResourceLoader.getImage(1048);
         this.menuIcons[3] = ResourceLoader.getImage(1049);
         this.menuIcons[4] = ResourceLoader.getImage(1042);
         this.menuIcons[5] = ResourceLoader.getImage(1043);
         this.menuIcons[6] = ResourceLoader.getImage(1054);
         this.menuIcons[7] = ResourceLoader.getImage(1055);
         this.menuIcons[12] = ResourceLoader.getImage(1052);
         this.menuIcons[13] = ResourceLoader.getImage(1053);
         this.menuIcons[8] = ResourceLoader.getImage(1031);
         this.menuIcons[9] = ResourceLoader.getImage(1032);
         this.menuIcons[10] = ResourceLoader.getImage(1037);
         this.menuIcons[11] = ResourceLoader.getImage(1038);
         this.menuIcons[14] = ResourceLoader.getImage(1035);
         this.menuIcons[15] = ResourceLoader.getImage(1036);
         break;
      case 1:
         this.menuIcons = new Image[16];
         this.menuIcons[0] = ResourceLoader.getImage(1035);
         this.menuIcons[1] = ResourceLoader.getImage(1036);
         this.menuIcons[2] = ResourceLoader.getImage(1045);
         this.menuIcons[3] = ResourceLoader.getImage(1046);
         this.menuIcons[4] = ResourceLoader.getImage(1048);
         this.menuIcons[5] = ResourceLoader.getImage(1049);
         this.menuIcons[6] = ResourceLoader.getImage(1042);
         this.menuIcons[7] = ResourceLoader.getImage(1043);
         this.menuIcons[8] = ResourceLoader.getImage(1054);
         this.menuIcons[9] = ResourceLoader.getImage(1055);
         this.menuIcons[14] = ResourceLoader.getImage(1052);
         this.menuIcons[15] = ResourceLoader.getImage(1053);
         this.menuIcons[10] = ResourceLoader.getImage(1031);
         this.menuIcons[11] = ResourceLoader.getImage(1032);
         this.menuIcons[12] = ResourceLoader.getImage(1037);
         this.menuIcons[13] = ResourceLoader.getImage(1038);
      }

   }


   /**
    * Drops references so the images can be collected. The footer, hint, result images and sprites
    * are released by their own methods.
    */
   public void releaseAllImages() {
      this.cutSceneImage = null;
      this.releaseTileImages();
      this.fontSmall = null;
      this.fontMedium = null;
      this.menuIcons = null;
      this.optionImage1 = null;
      this.optionImage9 = null;
      this.optionImage2 = null;
      this.optionImage10 = null;
      this.optionImage3 = null;
      this.optionImage11 = null;
      this.optionImage4 = null;
      this.optionImage12 = null;
      this.optionImage5 = null;
      this.optionImage13 = null;
      this.optionImage6 = null;
      this.optionImage14 = null;
      this.optionImage7 = null;
      this.optionImage15 = null;
      this.optionImage8 = null;
      this.optionImage16 = null;
   }


   public void loadMenuInterfaceImages() {
      this.log("Here loadMenuInterfaceImages");
      this.fontSmall = GlyphFont.fromGlyphs(ResourceLoader.loadFrames(1027));
      this.fontMedium = GlyphFont.fromGlyphs(ResourceLoader.loadFrames(7168));
      // No footer image is loaded for states 2, 3 and 10.
      if (screenState != 2 && screenState != 3 && screenState != 10) {
         this.footerImage = ResourceLoader.getImage(3080);
         this.log("Here loadMenuInterfaceImages+++++++++++");
      }

   }


   public void loadHintImage() {
      this.hintImage = ResourceLoader.getImage(7174);
   }


   public void releaseHintImage() {
      this.hintImage = null;
   }


   /**
    * Frames are loaded into the sheet before the five sprites are built on it. All five share that
    * one sheet.
    */
   public void loadSprites() {
      this.spriteSheet = ResourceLoader.loadSpriteSet(3072);
      this.spriteSheet.setParts(ResourceLoader.loadFrames(3073));
      this.choiceSpriteA = new Sprite(this.spriteSheet);
      this.prestigeSprite = new Sprite(this.spriteSheet);
      this.choiceSpriteB = new Sprite(this.spriteSheet);
      this.choiceSpriteC = new Sprite(this.spriteSheet);
      this.animSprite = new Sprite(this.spriteSheet);
   }


   public void releaseSprites() {
      this.spriteSheet = null;
      this.choiceSpriteA = null;
      this.prestigeSprite = null;
      this.choiceSpriteB = null;
      this.choiceSpriteC = null;
      this.animSprite = null;
   }


   public void releaseFooterImage() {
      this.footerImage = null;
   }


   public void releaseBackgroundImage() {
      this.backgroundImage = null;
   }


   /**
    * State 12 or 14 loads the win pair, and 13, 15 or 17 the lose pair. The footer is loaded for
    * every state.
    */
   public void loadResultImages() {
      switch(screenState) {
      case 12:
      case 14:
         this.winImage = ResourceLoader.getImage(3077);
         this.winTitleImage = ResourceLoader.getImage(2058);
         break;
      case 13:
      case 15:
      case 17:
         this.loseImage = ResourceLoader.getImage(3078);
         this.loseTitleImage = ResourceLoader.getImage(3079);
         break;
      default:
         break;
      }

      this.footerImage = ResourceLoader.getImage(3080);
   }



/**
 * Screen that loads and drops its images and clips in groups (base, HUD, status, level). Each load
 * has a matching release that nulls the same fields, and all resources are fetched from
 * ResourceLoader by numeric id.
 */


    public Image SearchImage;

    public Image PlayImage;

    public Image TituloLImage;

    public Image AImage;

    public Image BLImage;

    public Image CommandImage;


    Frame[] stageClips1;

    Frame[] stageClips2;

    Frame[] clips4101;

    Frame[] stageClips3;

    Frame[] stageClips4;

    Frame[] stageClips5;

    Frame[] stageClips6;

    Frame[] stageClips7;

    Frame[] stageClips8;

    Frame[] stageClips9;

    Frame[] stageClips10;

    Frame[] stageClips11;

    Frame[] stageClips12;

    Frame[] stageClips13;

    Frame[] stageClips14;

    Frame[] stageClips15;

    Frame[] stageClips16;

    Frame[] stageClips17;

    Frame[] stageClips18;

    Frame[] stageClips19;

    Frame[] stageClips20;

    Frame[] stageClips21;

    Frame[] stageClips22;

    Frame[] extraClips1;

    Frame[] extraClips2;

    Frame[] extraClips3;

    Frame[] extraClips4;

    Frame[] extraClips5;

    Frame[] extraClips6;

    Frame[] extraClips7;

    Frame[] extraClips8;

    Frame[] extraClips9;

    Frame[] extraClips10;

    Frame[] extraClips11;

    Frame[] extraClips12;

    Frame[] extraClips13;

    Frame[] extraClips14;

    Frame[] extraClips15;

    Frame[] extraClips16;

    Frame[] extraClips17;

    Frame[] extraClips18;

    Frame[] extraClips19;

    Frame[] extraClips20;

    Frame[] extraClips21;

    Frame[] extraClips22;

    Frame[] extraClips23;

    Frame[] extraClips24;

    Frame[] extraClips25;

    Frame[] extraClips26;

    Frame[] extraClips27;

    Frame[] extraClips28;

    Frame[] extraClips29;

    Frame[] extraClips30;

    Frame[] extraClips31;

    Frame[] secondStageClips1;

    Frame[] secondStageClips2;

    Frame[] secondStageClips3;

    Frame[] secondStageClips4;

    Frame[] secondStageClips5;

    Frame[] secondStageClips6;

    Frame[] secondStageClips7;

    Frame[] secondStageClips8;

    Frame[] secondStageClips9;

    Frame[] secondStageClips10;

    Frame[] secondStageClips11;

    Frame[] secondStageClips12;

    Frame[] secondStageClips13;

    Frame[] secondStageClips14;

    Frame[] secondStageClips15;

    Frame[] secondStageClips16;

    Frame[] secondStageClips17;

    Frame[] secondStageClips18;

    Frame[] secondStageClips19;

    Frame[] secondStageClips20;

    Frame[] secondStageClips21;

    Frame[] secondStageClips22;

    Frame[] secondStageClips23;

    Frame[] secondStageClips24;

    Frame[] secondStageClips25;

    Frame[] secondStageClips26;

    Frame[] secondStageClips27;

    Frame[] secondStageClips28;

    Frame[] secondStageClips29;

    Frame[] secondStageClips30;

    Frame[] secondStageClips31;

    Frame[] secondStageClips32;

    Frame[] secondStageClips33;

    Frame[] secondStageClips34;

    Frame[] secondStageClips35;

    Frame[] secondStageClips36;

    Frame[] clips11301;

    Frame[] clips4122;

    public Frame[] BlockClips;

    public SpriteSet levelMap;

    Image LeafImage;

    Frame[] playerClips;

    SpriteSet playerSet;

    Frame[] spareClips;

    SpriteSet spriteSetB;

    Frame[] layerClips;

    SpriteSet spriteSetA;

    SpriteSet spriteSetC;

    public Frame[] heroClips;

    public SpriteSet cameraSprites;

    public int doorTemp;

    public Frame[] ActionClips;

    public Sprite doorLeft;

    public Sprite doorRight;

    public int stageCounter;

    public int[] counterTable = new int[0];

    public int[] valueTable = new int[0];

    boolean LifeUamp;

    boolean TankIsOpened;

    boolean TreasureKeyHit;

    boolean hasKey;

    boolean isKoopaShellMode;

    boolean KopitaFelt;

    public static int sharedCounter;

    int levelPhase;

    boolean blockHasCoin;

    int progressCounter;

    public boolean heroHit;

    boolean KopitaIsBehindPipeDead;

    byte[] levelFlags = new byte[0];

    boolean heroHasWon;

    int[] BlockCount = new int[4];

    int[] BTankWidth = new int[4];

    boolean eventStarted;

    boolean eventDone;

    static int[] pathTable;

    static int[] stepTable;

    /**
     * Static counters shared across all instances; resetState zeroes them only when mode is 0 or
     * 1.
     */
    static int levelCounter1;

    static int levelCounter2;

    static int levelCounter3;

    static int levelCounter4;

    static int levelCounter5;

    static int levelCounter6;

    static int levelCounter7;

    static int levelCounter8;

    static int levelCounter9;

    static int levelCounter10;

    static int levelCounter11;

    static int levelCounter12;

    static int levelCounter13;

    static int levelCounter14;

    static int levelCounter15;

    static int levelCounter16;

    static int levelCounter17;

    static int levelCounter18;

    static int levelCounter19;

    static int levelCounter20;

    static int levelCounter21;

    static int levelCounter22;

    static int levelCounter23;

    static int levelCounter24;

    static int levelCounter25;

    static int levelCounter26;

    static int levelCounter27;

    static int levelCounter28;

    static int levelCounter29;

    static int levelCounter30;

    static int levelCounter31;

    static int levelCounter32;

    static int levelCounter33;

    static int levelCounter34;

    static int levelCounter35;

    static int levelCounter36;

    static int levelCounter37;

    static int levelCounter38;

    static int levelCounter39;

    static int levelCounter40;

    static int levelCounter41;

    static int levelCounter42;

    static int levelCounter43;

    static int levelCounter44;

    static int levelCounter45;

    static int levelCounter46;

    static int levelCounter47;

    static int levelCounter48;

    static int levelCounter49;

    static int levelCounter50;

    static int levelCounter51;

    static int levelCounter52;

    static int levelCounter53;

    static int levelCounter54;

    static int levelCounter55;

    static int levelCounter56;

    static int levelCounter57;

    static int levelCounter58;

    static int levelCounter59;

    static int levelCounter60;

    static int levelCounter61;

    static int levelCounter62;

    static int levelCounter63;

    static int levelCounter64;

    static int levelCounter65;

    static int levelCounter66;

    static int levelCounter67;

    static int levelCounter68;

    static int levelCounter69;

    static int levelCounter70;

    static int levelCounter71;

    static int levelCounter72;

    static int levelCounter73;

    static int levelCounter74;

    static int levelCounter75;

    static int levelCounter76;

    static int levelCounter77;

    static int levelCounter78;

    static int levelCounter79, levelCounter80, levelCounter81, levelCounter82, levelCounter83, levelCounter84, levelCounter85, levelCounter86, levelCounter87, levelCounter88, levelCounter89, levelCounter90, levelCounter91, levelCounter92, levelCounter93, levelCounter94, levelCounter95, levelCounter96;

    int stageStat1, stageStat2, stageStat3, stageStat4, stageStat5, stageStat6, stageStat7, stageStat8, stageStat9, stageStat10, stageStat11, stageStat12, stageStat13, stageStat14, stageStat15,
        stageStat16, stageStat17, stageStat18, stageStat19, stageStat20, stageStat21, stageStat22, stageStat23, stageStat24, stageStat25, stageStat26, stageStat27, stageStat28, stageStat29, stageStat30,
        stageStat31, stageStat32, stageStat33, stageStat34, stageStat35, stageStat36, stageStat37, stageStat38, stageStat39, stageStat40, stageStat41, stageStat42, stageStat43, stageStat44, stageStat45,
        stageStat46, stageStat47, stageStat48, stageStat49, stageStat50, stageStat51, stageStat52, stageStat53, stageStat54, stageStat55, stageStat56, stageStat57, stageStat58, stageStat59, stageStat60,
        stageStat61, stageStat62, stageStat63, stageStat64, stageStat65, stageStat66, stageStat67, stageStat68, stageStat69, stageStat70, stageStat71, stageStat72, stageStat73, stageStat74, stageStat75,
        stageStat76, stageStat77, stageStat78, stageStat79, stageStat80, stageStat81, stageStat82, stageStat83, stageStat84, stageStat85, stageStat86, stageStat87, stageStat88, stageStat89, stageStat90;

    int sectionCounter1, sectionCounter2, sectionCounter3, sectionCounter4, stageIndex, stageValue, phaseOffset;

    int[][] positionPairs;

    
    /**
     * footerImage and sparkImage are also assigned by loadHudImages, so calling this after
     * loadHudImages drops those two as well.
     */
    public void releaseBaseImages() {
        SearchImage = null;
        PlayImage = null;
        footerImage = null;
        sparkImage = null;
        TituloLImage = null;
    }


    // --- MÉTODOS PARA LOADING ---
    public void loadHudImages() {
        // A superset of loadStatusImages: the same seven status images plus topImage,
        // bottomImage, sparkImage and CommandImage. Pair it with releaseHudImages, because
        // releaseStatusImages leaves those four loaded.
        topImage = ResourceLoader.getImage(3081);
        bottomImage = ResourceLoader.getImage(2069);
        sparkImage = ResourceLoader.getImage(3075);
        footerImage = ResourceLoader.getImage(3080);
        lowerImage = ResourceLoader.getImage(2057);
        AImage = ResourceLoader.getImage(2056);
        bandImage = ResourceLoader.getImage(2055);
        leftSideImage = ResourceLoader.getImage(2065);
        rightSideImage = ResourceLoader.getImage(2059);
        BLImage = ResourceLoader.getImage(2060);
        CommandImage = ResourceLoader.getImage(2064);
    }


    public void releaseHudImages() {
        topImage = null;
        sparkImage = null;
        footerImage = null;
        bottomImage = null;
        lowerImage = null;
        AImage = null;
        bandImage = null;
        leftSideImage = null;
        rightSideImage = null;
        BLImage = null;
        CommandImage = null;
    }


    public void loadStatusImages() {
        // Loads the same ids into the same fields as the matching lines of loadHudImages, so
        // calling both just loads them twice.
        footerImage = ResourceLoader.getImage(3080);
        lowerImage = ResourceLoader.getImage(2057);
        AImage = ResourceLoader.getImage(2056);
        bandImage = ResourceLoader.getImage(2055);
        leftSideImage = ResourceLoader.getImage(2065);
        rightSideImage = ResourceLoader.getImage(2059);
        BLImage = ResourceLoader.getImage(2060);
    }


    public void releaseStatusImages() {
        // footerImage is shared with the base and HUD image groups; clearing it here clears it for
        // them too.
        footerImage = null;
        lowerImage = null;
        leftSideImage = null;
        AImage = null;
        bandImage = null;
        rightSideImage = null;
        BLImage = null;
    }


    // --- LÓGICA DE TIEMPO ---
    // Resta uno al contador cuando ha pasado más de un segundo desde la última vez
    public void tickCountdown() {
        currentTime = System.currentTimeMillis();
        // This fires once 1000 ms or more have passed. While countdownStart is still 0 the
        // difference is the whole clock value, so the first call always decrements.
        if ((currentTime - countdownStart) / 1000 >= 1) {
            alertTimer--;
            // The clock is read again rather than reusing currentTime, and any time past the
            // threshold is dropped: a 3500 ms gap lowers alertTimer by one, not by one a
            // second. Nothing here stops alertTimer from going below zero.
            countdownStart = System.currentTimeMillis();
        }
    }


    // Avanza un cuadro cuando han pasado más de 40 ms por dos
    public void advanceFrame() {
        frameNow = System.currentTimeMillis();
        // Same integer-division rule as tickCountdown: a frame advances only after 80 ms or more,
        // since 79 / 40 is 1 and 80 / 40 is 2. A long stall still adds just one frame, so
        // frameCount counts steps taken, not elapsed time.
        if ((frameNow - lastFrameTime) / 40 > 1) {
            frameCount++;
            lastFrameTime = System.currentTimeMillis();
        }
    }


    /**
     * Loads the assets every level uses, then the clips for the current mode, so mode must be set
     * before this runs. Any mode other than 0 or 1 gets only the shared part.
     */
    public void loadLevelAssets() {
        // The HUD's icons (paintHud); which entry is which icon is not in the code: BVida ("life")
        // frames the energy bar, K(ey)Place and M(unition) by their names, the rest by id.
        LeafImage = ResourceLoader.getImage(1050);
        keyIcon = ResourceLoader.getImage(2048);
        lockIcon = ResourceLoader.getImage(2049);
        pistolIcon = ResourceLoader.getImage(2051);
        pistolAmmoIcon = ResourceLoader.getImage(2052);
        shotgunIcon = ResourceLoader.getImage(2053);
        rifleIcon = ResourceLoader.getImage(2054);
        ammoIcon = ResourceLoader.getImage(2061);
        energyIcon = ResourceLoader.getImage(2063);
        batteryIcon = ResourceLoader.getImage(2066);
        frameIcon = ResourceLoader.getImage(2050);
        cornerIcon = ResourceLoader.getImage(1033);
        // The markers' image (paintScene blinks them); no load of it is in the code: 2062 is one
        // of the two entries of pack 2 (2062, 2067) that nothing else loads.
        imageSheet = ResourceLoader.getImage(2062);

        playerClips = ResourceLoader.loadFrames(4111);
        playerSet = ResourceLoader.loadSpriteSet(4096);
        playerSet.setParts(playerClips);
        controller = new Sprite(playerSet);

        heroClips = ResourceLoader.loadFrames(5132);
        cameraSprites = ResourceLoader.loadSpriteSet(5123);
        cameraSprites.setParts(heroClips);

        ActionClips = ResourceLoader.loadFrames(5125);
        // The door set: drawDoorAt's doors are its sequences 0 and 1, as storeRecord's door sprites
        // (mode 0 opens on 0/1, closes on 2/3; mode 1 on 4/5, 6/7).
        context = ResourceLoader.loadSpriteSet(5120);
        context.setParts(ActionClips);
        doorLeft = new Sprite(context);
        doorRight = new Sprite(context);
        doorLeft.setSequence(0);
        doorRight.setSequence(1);

        BlockClips = ResourceLoader.loadFrames(1029);
        levelMap = ResourceLoader.loadSpriteSet(1025);
        levelMap.setParts(BlockClips);

        switch (mode) {
            case 0:
                // One of 4097/4098/4101 is no painter's table; the order can't tell which (4101 left).
                bgTiles = ResourceLoader.loadFrames(4097);
                backTiles = ResourceLoader.loadFrames(4098);
                clips4101 = ResourceLoader.loadFrames(4101);
                midTiles = ResourceLoader.loadFrames(4104);
                overlayTiles = ResourceLoader.loadFrames(4106);
                effectTiles = ResourceLoader.loadFrames(4119);
                frontTiles = ResourceLoader.loadFrames(4120);
                propTiles = ResourceLoader.loadFrames(4121);
                floorTiles = ResourceLoader.loadFrames(5138);
                groundTiles = ResourceLoader.loadFrames(5136);
                wallTiles = ResourceLoader.loadFrames(5137);
                hazardTiles = ResourceLoader.loadFrames(5134);
                coverTiles = ResourceLoader.loadFrames(5135);
                layerClips = ResourceLoader.loadFrames(5133);
                // spriteSetA and spriteSetB are two sets loaded from the same id that
                // share one layerClips array. Mode 0 never assigns spriteSetC, so after
                // resetState it stays null in this mode.
                spriteSetA = ResourceLoader.loadSpriteSet(5124);
                spriteSetA.setParts(layerClips);
                spriteSetB = ResourceLoader.loadSpriteSet(5124);
                spriteSetB.setParts(layerClips);
                // Returns instead of breaking, so anything added after the switch would run for
                // mode 1 but be skipped for mode 0.
                return;
            case 1:
                shadowTiles = ResourceLoader.loadFrames(10260);
                enemyTiles = ResourceLoader.loadFrames(11299);
                itemTiles = ResourceLoader.loadFrames(11297);
                decorTiles = ResourceLoader.loadFrames(11296);
                // midTiles and coverTiles are loaded in both modes; resetState clears them for
                // either one.
                midTiles = ResourceLoader.loadFrames(4104);
                coverTiles = ResourceLoader.loadFrames(5135);
                layerClips = ResourceLoader.loadFrames(10258);
                // Three sets loaded from the same id, all sharing the one layerClips array.
                spriteSetA = ResourceLoader.loadSpriteSet(10241);
                spriteSetA.setParts(layerClips);
                spriteSetB = ResourceLoader.loadSpriteSet(10241);
                spriteSetB.setParts(layerClips);
                spriteSetC = ResourceLoader.loadSpriteSet(10241);
                spriteSetC.setParts(layerClips);
                // signTiles is the painters' fifth mode-1 table in order; the order can't tell it from 11301/4122.
                signTiles = ResourceLoader.loadFrames(11290);
                clips11301 = ResourceLoader.loadFrames(11301);
                clips4122 = ResourceLoader.loadFrames(4122);
                break;
            default:
                break;
        }
    }


    /**
     * Clears per-level state before the next load. Fields that loadLevelAssets sets but this
     * method does not null (the level images, BlockClips, levelMap, ActionClips, context and
     * both fireball sprites) stay referenced until loadLevelAssets overwrites them.
     */
    public void resetState() {
        playerClips = null;
        playerSet = null;
        controller = null;
        spareClips = null;
        spriteSetB = null;
        layerClips = null;
        spriteSetA = null;
        spriteSetC = null;

        // Everything before the switch is reset for every mode value, including values the switch
        // ignores.
        heroHasWon = false;
        KopitaIsBehindPipeDead = false;
        heroHit = false;
        blockHasCoin = false;
        KopitaFelt = false;
        LifeUamp = false;
        TankIsOpened = false;
        TreasureKeyHit = false;
        hasKey = false;
        isKoopaShellMode = false;
        KopitaFelt = false;
        levelPhase = 0;
        phaseOffset = 0;
        eventStarted = false;
        eventStarted = false;
        eventDone = false;
        // levelFlags, BlockCount, BTankWidth, valueTable and counterTable are cleared in place,
        // so any other holder of the same array sees the zeros.
        for (int i = 0; i < levelFlags.length; i++) {
            levelFlags[i] = 0;
        }
        for (int i = 0; i < BlockCount.length; i++) {
            BTankWidth[i] = 0;
        }
        // BlockCount needs at least four entries. After a reset, index 0 holds 1 and indices 1 to
        // 3 hold 0.
        BlockCount[0] = 1;
        BlockCount[1] = 0;
        BlockCount[2] = 0;
        BlockCount[3] = 0;
        doorTemp = -1;
        heroClips = null;
        cameraSprites = null;
        // Only modes 0 and 1 clear the clip arrays, counters and tables; with any other mode value
        // the switch does nothing and those fields keep their old contents. Both modes share one
        // branch, so clips loaded by either mode are dropped whichever mode loaded them.
        switch (mode) {
            case 0:
            case 1:
                bgTiles = null;
                backTiles = null;
                stageClips1 = null;
                stageClips2 = null;
                clips4101 = null;
                stageClips3 = null;
                midTiles = null;
                stageClips4 = null;
                stageClips5 = null;
                stageClips6 = null;
                overlayTiles = null;
                stageClips7 = null;
                stageClips8 = null;
                effectTiles = null;
                stageClips9 = null;
                stageClips10 = null;
                stageClips11 = null;
                stageClips12 = null;
                stageClips14 = null;
                stageClips15 = null;
                stageClips16 = null;
                stageClips17 = null;
                frontTiles = null;
                propTiles = null;
                stageClips18 = null;
                stageClips19 = null;
                stageClips20 = null;
                stageClips21 = null;
                stageClips22 = null;
                floorTiles = null;
                groundTiles = null;
                wallTiles = null;
                hazardTiles = null;
                coverTiles = null;
                // pathTable, stepTable, the levelCounter fields and sharedCounter are static, so
                // this reset is seen by every GameScreen instance, not only this one.
                pathTable = null;
                stepTable = null;
                levelCounter1 = 0;
                levelCounter2 = 0;
                levelCounter3 = 0;
                levelCounter4 = 0;
                levelCounter5 = 0;
                levelCounter6 = 0;
                levelCounter7 = 0;
                levelCounter8 = 0;
                levelCounter9 = 0;
                levelCounter10 = 0;
                levelCounter11 = 0;
                levelCounter12 = 0;
                levelCounter13 = 0;
                levelCounter14 = 0;
                levelCounter15 = 0;
                levelCounter16 = 0;
                levelCounter17 = 0;
                levelCounter18 = 0;
                levelCounter19 = 0;
                levelCounter20 = 0;
                levelCounter21 = 0;
                levelCounter22 = 0;
                levelCounter23 = 0;
                levelCounter24 = 0;
                levelCounter25 = 0;
                levelCounter26 = 0;
                levelCounter27 = 0;
                levelCounter28 = 0;
                levelCounter29 = 0;
                levelCounter30 = 0;
                levelCounter31 = 0;
                levelCounter32 = 0;
                levelCounter33 = 0;
                levelCounter34 = 0;
                levelCounter35 = 0;
                levelCounter36 = 0;
                levelCounter37 = 0;
                levelCounter38 = 0;
                levelCounter39 = 0;
                levelCounter40 = 0;
                levelCounter41 = 0;
                levelCounter42 = 0;
                levelCounter43 = 0;
                levelCounter44 = 0;
                levelCounter45 = 0;
                levelCounter46 = 0;
                levelCounter47 = 0;
                levelCounter48 = 0;
                levelCounter49 = 0;
                levelCounter50 = 0;
                levelCounter51 = 0;
                levelCounter52 = 0;
                levelCounter53 = 0;
                levelCounter54 = 0;
                levelCounter55 = 0;
                levelCounter56 = 0;
                levelCounter57 = 0;
                levelCounter58 = 0;
                levelCounter59 = 0;
                levelCounter60 = 0;
                levelCounter61 = 0;
                levelCounter62 = 0;
                levelCounter63 = 0;
                levelCounter64 = 0;
                levelCounter65 = 0;
                levelCounter66 = 0;
                levelCounter67 = 0;
                levelCounter68 = 0;
                levelCounter69 = 0;
                levelCounter70 = 0;
                levelCounter71 = 0;
                levelCounter72 = 0;
                levelCounter73 = 0;
                levelCounter74 = 0;
                levelCounter75 = 0;
                levelCounter76 = 0;
                levelCounter77 = 0;
                levelCounter78 = 0;
                levelCounter79 = 0;
                levelCounter80 = 0;
                levelCounter81 = 0;
                levelCounter82 = 0;
                levelCounter83 = 0;
                levelCounter84 = 0;
                levelCounter85 = 0;
                levelCounter86 = 0;
                levelCounter87 = 0;
                levelCounter88 = 0;
                levelCounter89 = 0;
                levelCounter90 = 0;
                levelCounter91 = 0;
                levelCounter92 = 0;
                levelCounter93 = 0;
                levelCounter94 = 0;
                levelCounter95 = 0;
                levelCounter96 = 0;
                stageCounter = 0;
                sharedCounter = 0;
                progressCounter = 0;
                stageIndex = 0;
                stageValue = 0;
                sectionCounter1 = 0;
                sectionCounter2 = 0;
                sectionCounter3 = 0;
                sectionCounter4 = 0;
                stageClips13 = null;
                for (int i = 0; i < valueTable.length; i++) {
                    valueTable[i] = 0;
                }
                for (int i = 0; i < counterTable.length; i++) {
                    counterTable[i] = 0;
                }
                extraClips1 = null;
                extraClips2 = null;
                extraClips3 = null;
                extraClips4 = null;
                extraClips5 = null;
                extraClips6 = null;
                extraClips7 = null;
                extraClips8 = null;
                extraClips9 = null;
                extraClips10 = null;
                extraClips11 = null;
                extraClips12 = null;
                extraClips13 = null;
                extraClips14 = null;
                extraClips15 = null;
                extraClips16 = null;
                extraClips17 = null;
                extraClips18 = null;
                extraClips19 = null;
                extraClips20 = null;
                extraClips21 = null;
                extraClips22 = null;
                extraClips23 = null;
                extraClips24 = null;
                extraClips25 = null;
                extraClips26 = null;
                extraClips27 = null;
                extraClips28 = null;
                extraClips29 = null;
                extraClips30 = null;
                extraClips31 = null;
                frontTiles = null;
                propTiles = null;
                stageClips21 = null;
                stageClips5 = null;
                stageClips7 = null;
                stageClips20 = null;
                stageClips19 = null;
                floorTiles = null;
                overlayTiles = null;
                stageClips15 = null;
                stageClips16 = null;
                stageClips14 = null;
                stageClips17 = null;
                effectTiles = null;
                stageClips9 = null;
                stageClips10 = null;
                hazardTiles = null;
                bgTiles = null;
                stageClips8 = null;
                stageClips13 = null;
                stageClips1 = null;
                clips4101 = null;
                table1 = null;
                table2 = null;
                table3 = null;
                table4 = null;
                table5 = null;
                table6 = null;
                table7 = null;
                table8 = null;
                table9 = null;
                table10 = null;
                table11 = null;
                table12 = null;
                table13 = null;
                table14 = null;
                table15 = null;
                table16 = null;
                table17 = null;
                table18 = null;
                table19 = null;
                table20 = null;
                table21 = null;
                table22 = null;
                table23 = null;
                table24 = null;
                table25 = null;
                table26 = null;
                table27 = null;
                table28 = null;
                table29 = null;
                table30 = null;
                table31 = null;
                table32 = null;
                table33 = null;
                table34 = null;
                table35 = null;
                table36 = null;
                table37 = null;
                table38 = null;
                table39 = null;
                table40 = null;
                table41 = null;
                table42 = null;
                table43 = null;
                table44 = null;
                table45 = null;
                table46 = null;
                table47 = null;
                table48 = null;
                table49 = null;
                table50 = null;
                table51 = null;
                table52 = null;
                table53 = null;
                table54 = null;
                table55 = null;
                table56 = null;
                table57 = null;
                table58 = null;
                table59 = null;
                table60 = null;
                table61 = null;
                table62 = null;
                table63 = null;
                table64 = null;
                table65 = null;
                table66 = null;
                table67 = null;
                table68 = null;
                table69 = null;
                table70 = null;
                table71 = null;
                table72 = null;
                table73 = null;
                table74 = null;
                table75 = null;
                table76 = null;
                table77 = null;
                table78 = null;
                table79 = null;
                table80 = null;
                table81 = null;
                table82 = null;
                table83 = null;
                table84 = null;
                table85 = null;
                table86 = null;
                table87 = null;
                table88 = null;
                table89 = null;
                table90 = null;
                table91 = null;
                table92 = null;
                table93 = null;
                table94 = null;
                table95 = null;
                table96 = null;
                table97 = null;
                table98 = null;
                table99 = null;
                table100 = null;
                table101 = null;
                table102 = null;
                table103 = null;
                table104 = null;
                table105 = null;
                table106 = null;
                table107 = null;
                table108 = null;
                table109 = null;
                table110 = null;
                table111 = null;
                table112 = null;
                table113 = null;
                table114 = null;
                table115 = null;
                table116 = null;
                table117 = null;
                table118 = null;
                table119 = null;
                table120 = null;
                table121 = null;
                table122 = null;
                table123 = null;
                table124 = null;
                table125 = null;
                table126 = null;
                table127 = null;
                table128 = null;
                table129 = null;
                table130 = null;
                table131 = null;
                table132 = null;
                table133 = null;
                table134 = null;
                table135 = null;
                table136 = null;
                table137 = null;
                table138 = null;
                table139 = null;
                table140 = null;
                table141 = null;
                table142 = null;
                table143 = null;
                table144 = null;
                table145 = null;
                table146 = null;
                table147 = null;
                table148 = null;
                table149 = null;
                table150 = null;
                table151 = null;
                table152 = null;
                table153 = null;
                table154 = null;
                table155 = null;
                table156 = null;
                table157 = null;
                table158 = null;
                table159 = null;
                table160 = null;
                counter45 = 0;
                counter46 = 0;
                counter47 = 0;
                counter48 = 0;
                counter49 = 0;
                counter50 = 0;
                counter51 = 0;
                counter52 = 0;
                counter53 = 0;
                counter54 = 0;
                counter55 = 0;
                counter56 = 0;
                counter57 = 0;
                counter58 = 0;
                counter59 = 0;
                counter60 = 0;
                counter61 = 0;
                counter62 = 0;
                counter63 = 0;
                counter64 = 0;
                counter65 = 0;
                counter66 = 0;
                counter67 = 0;
                counter68 = 0;
                counter69 = 0;
                counter70 = 0;
                counter71 = 0;
                counter72 = 0;
                counter73 = 0;
                counter74 = 0;
                counter75 = 0;
                counter76 = 0;
                counter77 = 0;
                counter78 = 0;
                counter79 = 0;
                counter80 = 0;
                counter81 = 0;
                counter82 = 0;
                counter83 = 0;
                counter84 = 0;
                counter85 = 0;
                counter86 = 0;
                counter87 = 0;
                counter88 = 0;
                counter89 = 0;
                counter90 = 0;
                counter91 = 0;
                counter92 = 0;
                counter93 = 0;
                counter94 = 0;
                counter95 = 0;
                counter96 = 0;
                counter97 = 0;
                counter98 = 0;
                counter99 = 0;
                counter100 = 0;
                counter101 = 0;
                counter102 = 0;
                counter103 = 0;
                counter104 = 0;
                counter105 = 0;
                counter106 = 0;
                counter107 = 0;
                counter108 = 0;
                counter109 = 0;
                counter110 = 0;
                counter111 = 0;
                counter112 = 0;
                counter113 = 0;
                counter114 = 0;
                counter115 = 0;
                counter116 = 0;
                counter117 = 0;
                counter118 = 0;
                counter119 = 0;
                counter120 = 0;
                counter121 = 0;
                counter122 = 0;
                counter123 = 0;
                counter124 = 0;
                table161 = null;
                table162 = null;
                table163 = null;
                table164 = null;
                table165 = null;
                table166 = null;
                shadowTiles = null;
                enemyTiles = null;
                itemTiles = null;
                decorTiles = null;
                secondStageClips1 = null;
                secondStageClips2 = null;
                secondStageClips3 = null;
                secondStageClips4 = null;
                secondStageClips5 = null;
                secondStageClips6 = null;
                secondStageClips7 = null;
                secondStageClips8 = null;
                secondStageClips9 = null;
                secondStageClips10 = null;
                secondStageClips11 = null;
                secondStageClips12 = null;
                secondStageClips13 = null;
                secondStageClips14 = null;
                secondStageClips15 = null;
                secondStageClips16 = null;
                secondStageClips17 = null;
                secondStageClips18 = null;
                secondStageClips19 = null;
                secondStageClips20 = null;
                secondStageClips21 = null;
                secondStageClips22 = null;
                secondStageClips23 = null;
                secondStageClips24 = null;
                secondStageClips25 = null;
                secondStageClips26 = null;
                secondStageClips27 = null;
                secondStageClips28 = null;
                secondStageClips29 = null;
                secondStageClips30 = null;
                secondStageClips31 = null;
                stageClips1 = null;
                secondStageClips32 = null;
                midTiles = null;
                stageClips21 = null;
                floorTiles = null;
                coverTiles = null;
                stageClips7 = null;
                stageClips17 = null;
                bgTiles = null;
                secondStageClips33 = null;
                secondStageClips34 = null;
                secondStageClips35 = null;
                signTiles = null;
                secondStageClips36 = null;
                clips11301 = null;
                clips4122 = null;
                stageStat1 = 0;
                stageStat2 = 0;
                stageStat3 = 0;
                stageStat4 = 0;
                stageStat5 = 0;
                stageStat6 = 0;
                stageStat7 = 0;
                stageStat8 = 0;
                stageStat9 = 0;
                stageStat10 = 0;
                stageStat11 = 0;
                stageStat12 = 0;
                stageStat13 = 0;
                stageStat14 = 0;
                stageStat15 = 0;
                stageStat16 = 0;
                stageStat17 = 0;
                stageStat18 = 0;
                stageStat19 = 0;
                stageStat20 = 0;
                stageStat21 = 0;
                stageStat22 = 0;
                stageStat23 = 0;
                stageStat24 = 0;
                stageStat25 = 0;
                stageStat26 = 0;
                stageStat27 = 0;
                stageStat28 = 0;
                stageStat29 = 0;
                stageStat30 = 0;
                stageStat31 = 0;
                stageStat32 = 0;
                stageStat33 = 0;
                stageStat34 = 0;
                stageStat35 = 0;
                stageStat36 = 0;
                stageStat37 = 0;
                stageStat38 = 0;
                stageStat39 = 0;
                stageStat40 = 0;
                stageStat41 = 0;
                stageStat42 = 0;
                stageStat43 = 0;
                stageStat44 = 0;
                stageStat45 = 0;
                stageStat46 = 0;
                stageStat47 = 0;
                stageStat48 = 0;
                stageStat49 = 0;
                stageStat50 = 0;
                stageStat51 = 0;
                stageStat52 = 0;
                stageStat53 = 0;
                stageStat54 = 0;
                stageStat55 = 0;
                stageStat56 = 0;
                stageStat57 = 0;
                stageStat58 = 0;
                stageStat59 = 0;
                stageStat60 = 0;
                stageStat61 = 0;
                stageStat62 = 0;
                stageStat63 = 0;
                stageStat64 = 0;
                stageStat65 = 0;
                stageStat66 = 0;
                stageStat67 = 0;
                stageStat68 = 0;
                stageStat69 = 0;
                stageStat70 = 0;
                stageStat71 = 0;
                stageStat72 = 0;
                stageStat73 = 0;
                stageStat74 = 0;
                stageStat75 = 0;
                stageStat76 = 0;
                stageStat77 = 0;
                stageStat78 = 0;
                stageStat79 = 0;
                stageStat80 = 0;
                stageStat81 = 0;
                stageStat82 = 0;
                stageStat83 = 0;
                stageStat84 = 0;
                stageStat85 = 0;
                stageStat86 = 0;
                stageStat87 = 0;
                stageStat88 = 0;
                stageStat89 = 0;
                stageStat90 = 0;
                stageCounter = 0;
                sharedCounter = 0;
                progressCounter = 0;
                stageIndex = 0;
                stageValue = 0;
                for (int i = 0; i < valueTable.length; i++) {
                    valueTable[i] = 0;
                }
                for (int i = 0; i < counterTable.length; i++) {
                    counterTable[i] = 0;
                }
                // positionPairs is the only table here checked for null; when present, each row
                // needs at least two entries.
                if (positionPairs != null) {
                    for (int i = 0; i < positionPairs.length; i++) {
                        positionPairs[i][0] = 0;
                        positionPairs[i][1] = 0;
                    }
                }
                break;
            default:
                break;
        }
    }




/**
 * Most coordinate arrays are static and belong to the class, so one instance's changes to them are
 * seen by every instance. miscY and the Frame arrays belong to each instance.
 */
 
	// Places every scenery clip of the current mode at its stored coordinates.
	public void placeScenery() {		switch (mode) {
		// The X array's length decides how many clips are placed, so each Y array must be at least
		// as long as its X array. No default case: any mode other than 0 or 1 places nothing.
		case 0:
			// Only element 0 of each Frame array is placed, at every coordinate pair. The array may
			// hold more clips, but it must hold at least one, or indexing throws before anything
			// in that group is placed.
			for (int i = 0; i < layer74X.length; i++) camera.place(layer74Clip[0],
					layer74X[i], layer74Y[i], 0);
			for (int i = 0; i < propX.length; i++) camera.place(propTiles[0],
					propX[i], propY[i], 0);
			for (int i = 0; i < extraX.length; i++) camera.place(extraTiles[0],
					extraX[i], extraY[i], 0);
			for (int i = 0; i < layer8ClipX.length; i++) camera.place(layer8Clip[0],
					layer8ClipX[i], layer8ClipY[i], 0);
			for (int i = 0; i < layer7ClipX.length; i++) camera.place(layer7Clip[0],
					layer7ClipX[i], layer7ClipY[i], 0);
			break;

		case 1:
			for (int i = 0; i < sceneryX.length; i++) camera.place(sceneryTiles[0],
					sceneryX[i], sceneryY[i], 0);
			for (int i = 0; i < enemyX.length; i++) camera.place(enemyTiles[0],
					enemyX[i], enemyY[i], 0);
			for (int i = 0; i < decorX.length; i++) camera.place(decorTiles[0],
					decorX[i], decorY[i], 0);
			for (int i = 0; i < layer28X.length; i++) camera.place(layer7Clip[0],
					layer28X[i], layer28Y[i], 0);
			for (int i = 0; i < layer9ClipX.length; i++) camera.place(layer9Clip[0],
					layer9ClipX[i], layer9ClipY[i], 0);
			break;
		}
	}


	
	// Moves every stored y coordinate of the current mode up by delta.
	public void shiftY(int delta) {
		// Each loop indexes the Y array with the length of its X array (or of the named array), so
		// every Y array must be at least that long, or ArrayIndexOutOfBoundsException is thrown
		// partway and the earlier shifts stay applied. Every array read must be non-null, since
		// reading .length on null throws NullPointerException. Coordinates decrease by delta: with
		// hotspotY 120 and delta 30 the result is 90, and a negative delta moves everything the
		// other way. The int subtraction wraps silently on overflow. Any mode other than 0 or 1
		// changes nothing, and scrolledY is left as it was.
		switch (mode) {
		case 0:
			// Mode 0 does not change the coordinates that placeScenery reads (layer74Y, propY,
			// extraY, layer8ClipY, layer7ClipY).
			hotspotY -= delta;
			for(int i=0; i< layer1Y.length; i++) layer1Y[i] -= delta;
			for(int i=0; i< layer2Y.length; i++) layer2Y[i] -= delta;
			for(int i=0; i< miscY.length; i++) miscY[i] -= delta;
			for (int i=0; i< layer3X.length; i++) layer3Y[i] -= delta;
			for (int i=0; i< layer4X.length; i++) layer4Y[i] -= delta;
			for (int i=0; i< layer5X.length; i++) layer5Y[i] -= delta;
			for (int i=0; i< layer6X.length; i++) layer6Y[i] -= delta;
			for (int i=0; i< layer7X.length; i++) layer7Y[i] -= delta;
			for (int i=0; i< layer8X.length; i++) layer8Y[i] -= delta;
			// Only column 1 of each anchor row is shifted. Column 0 stays as it is.
			for (int i=0; i< anchorPoints.length; i++) anchorPoints[i][1] -= delta;
			for (int i=0; i< layer9X.length; i++) layer9Y[i] -= delta;
			for (int i=0; i< layer10X.length; i++) layer10Y[i] -= delta;
			for (int i=0; i< layer11X.length; i++) layer11Y[i] -= delta;
			for (int i=0; i< layer12X.length; i++) layer12Y[i] -= delta;
			for (int i=0; i< layer13X.length; i++) layer13Y[i] -= delta;
			for (int i=0; i< layer14X.length; i++) layer14Y[i] -= delta;
			for (int i=0; i< layer15X.length; i++) layer15Y[i] -= delta;
			for (int i=0; i< layer16X.length; i++) layer16Y[i] -= delta;
			for (int i=0; i< layer17X.length; i++) layer17Y[i] -= delta;
			for (int i=0; i< layer18X.length; i++) layer18Y[i] -= delta;
			for (int i=0; i< layer19X.length; i++) layer19Y[i] -= delta;
			for (int i=0; i< layer20X.length; i++) layer20Y[i] -= delta;
			for (int i=0; i< layer21X.length; i++) layer21Y[i] -= delta;
			for (int i=0; i< layer22X.length; i++) layer22Y[i] -= delta;
			for (int i=0; i< layer23X.length; i++) layer23Y[i] -= delta;
			for (int i=0; i< layer24X.length; i++) layer24Y[i] -= delta;
			for (int i=0; i< layer25X.length; i++) layer25Y[i] -= delta;
			for (int i=0; i< layer26X.length; i++) layer26Y[i] -= delta;
			for (int i=0; i< layer27X.length; i++) layer27Y[i] -= delta;
			for (int i=0; i< layer28X.length; i++) layer28Y[i] -= delta;
			for (int i=0; i< layer29X.length; i++) layer29Y[i] -= delta;
			for (int i=0; i< layer30X.length; i++) layer30Y[i] -= delta;
			for (int i=0; i< layer31X.length; i++) layer31Y[i] -= delta;
			for (int i=0; i< layer32X.length; i++) layer32Y[i] -= delta;
			for (int i=0; i< layer33X.length; i++) layer33Y[i] -= delta;
			for (int i=0; i< layer34X.length; i++) layer34Y[i] -= delta;
			for (int i=0; i< layer35X.length; i++) layer35Y[i] -= delta;
			for (int i=0; i< layer36X.length; i++) layer36Y[i] -= delta;
			for (int i=0; i< layer37X.length; i++) layer37Y[i] -= delta;
			for (int i=0; i< layer38X.length; i++) layer38Y[i] -= delta;
			for (int i=0; i< layer39X.length; i++) layer39Y[i] -= delta;
			for (int i=0; i< layer40X.length; i++) layer40Y[i] -= delta;
			for (int i=0; i< layer41X.length; i++) layer41Y[i] -= delta;
			for (int i=0; i< layer42X.length; i++) layer42Y[i] -= delta;
			for (int i=0; i< layer43X.length; i++) layer43Y[i] -= delta;
			for (int i=0; i< layer44X.length; i++) layer44Y[i] -= delta;
			for (int i=0; i< layer45X.length; i++) layer45Y[i] -= delta;
			for (int i=0; i< layer46X.length; i++) layer46Y[i] -= delta;
			for (int i=0; i< layer47X.length; i++) layer47Y[i] -= delta;
			for (int i=0; i< layer48X.length; i++) layer48Y[i] -= delta;
			for (int i=0; i< layer49X.length; i++) layer49Y[i] -= delta;
			for (int i=0; i< layer50X.length; i++) layer50Y[i] -= delta;
			for (int i=0; i< layer51X.length; i++) layer51Y[i] -= delta;
			for (int i=0; i< layer52X.length; i++) layer52Y[i] -= delta;
			for (int i=0; i< layer53X.length; i++) layer53Y[i] -= delta;
			for (int i=0; i< layer54X.length; i++) layer54Y[i] -= delta;
			for (int i=0; i< layer55X.length; i++) layer55Y[i] -= delta;
			for (int i=0; i< layer56X.length; i++) layer56Y[i] -= delta;
			for (int i=0; i< layer57X.length; i++) layer57Y[i] -= delta;
			for (int i=0; i< layer58X.length; i++) layer58Y[i] -= delta;
			for (int i=0; i< layer60X.length; i++) layer60Y[i] -=  delta;
			for (int i=0; i< layer59X.length; i++) layer59Y[i] -= delta;
			for (int i=0; i< layer61X.length; i++) layer61Y[i] -= delta;
			for (int i=0; i< layer62X.length; i++) layer62Y[i] -= delta;
			for (int i=0; i< imagePositions.length; i++) imagePositions[i][1] -= delta;
			// Clearing the flag is the last step of each case, so it runs even when delta is 0 and
			// no coordinate changes.
			scrolledY=false;
			break;
		case 1:
			// Mode 1 does not change sceneryY, enemyY, decorY, layer9ClipY or layer28Y, which
			// placeScenery reads in this mode.
			for(int i=0; i< layer63Y.length; i++) layer63Y[i] -= delta;
			for(int i=0; i< layer64Y.length; i++) layer64Y[i] -= delta;
			// layerY is indexed by the length of layer65X, so layerY must be at least that long.
			for(int i=0; i< layer65X.length; i++) layerY[i] -= delta;
			for(int i=0; i< miscY.length; i++) miscY[i] -= delta;
			for(int i=0; i< layer66Y.length; i++) layer66Y[i] -= delta;
			for(int i=0; i< layer67Y.length; i++) layer67Y[i] -= delta;
			for(int i=0; i< layer68Y.length; i++) layer68Y[i] -= delta;
			for(int i=0; i< layer69Y.length; i++) layer69Y[i] -= delta;
			for(int i=0; i< layer70Y.length; i++) layer70Y[i] -= delta;
			for(int i=0; i< layer71Y.length; i++) layer71Y[i] -= delta;
			for(int i=0; i< layer72Y.length; i++) layer72Y[i] -= delta;
			for(int i=0; i< layer73Y.length; i++) layer73Y[i] -= delta;
			for(int i=0; i< layer74Y.length; i++) layer74Y[i] -= delta;
			for(int i=0; i< layer75Y.length; i++) layer75Y[i] -= delta;
			for(int i=0; i< layer76Y.length; i++) layer76Y[i] -= delta;
			for(int i=0; i< layer77Y.length; i++) layer77Y[i] -= delta;
			for(int i=0; i< layer78Y.length; i++) layer78Y[i] -= delta;
			for(int i=0; i< layer79Y.length; i++) layer79Y[i] -= delta;
			for(int i=0; i< layer80Y.length; i++) layer80Y[i] -= delta;
			for(int i=0; i< layer81Y.length; i++) layer81Y[i] -= delta;
			for(int i=0; i< layer82Y.length; i++) layer82Y[i] -= delta;
			for(int i=0; i< layer83Y.length; i++) layer83Y[i] -= delta;
			for(int i=0; i< layer84Y.length; i++) layer84Y[i] -= delta;
			for(int i=0; i< layer85Y.length; i++) layer85Y[i] -= delta;
			for(int i=0; i< layer86Y.length; i++) layer86Y[i] -= delta;
			for(int i=0; i< layer87Y.length; i++) layer87Y[i] -= delta;
			for(int i=0; i< layer88Y.length; i++) layer88Y[i] -= delta;
			for(int i=0; i< layer89Y.length; i++) layer89Y[i] -= delta;
			for(int i=0; i< layer90Y.length; i++) layer90Y[i] -= delta;
			for(int i=0; i< layer91Y.length; i++) layer91Y[i] -= delta;
			for(int i=0; i< layer92Y.length; i++) layer92Y[i] -= delta;
			for(int i=0; i< layer93Y.length; i++) layer93Y[i] -= delta;
			for(int i=0; i< layer94Y.length; i++) layer94Y[i] -= delta;
			for(int i=0; i< layer95Y.length; i++) layer95Y[i] -= delta;
			for(int i=0; i< layer96Y.length; i++) layer96Y[i] -= delta;
			for(int i=0; i< layer97Y.length; i++) layer97Y[i] -= delta;
			for(int i=0; i< layer98Y.length; i++) layer98Y[i] -= delta;
			for(int i=0; i< layer99Y.length; i++) layer99Y[i] -= delta;
			for(int i=0; i< layer100Y.length; i++) layer100Y[i] -= delta;
			for(int i=0; i< layer101Y.length; i++) layer101Y[i] -= delta;
			for(int i=0; i< layer102Y.length; i++) layer102Y[i] -= delta;
			for(int i=0; i< layer103Y.length; i++) layer103Y[i] -= delta;
			for(int i=0; i< layer104Y.length; i++) layer104Y[i] -= delta;
			for(int i=0; i< layer105Y.length; i++) layer105Y[i] -= delta;
			for(int i=0; i< layer106Y.length; i++) layer106Y[i] -= delta;
			for(int i=0; i< layer107Y.length; i++) layer107Y[i] -= delta;
			for(int i=0; i< layer108Y.length; i++) layer108Y[i] -= delta;
			for(int i=0; i< layer109Y.length; i++) layer109Y[i] -= delta;
			for(int i=0; i< layer110Y.length; i++) layer110Y[i] -= delta;
			for(int i=0; i< layer111Y.length; i++) layer111Y[i] -= delta;
			for(int i=0; i< layer112Y.length; i++) layer112Y[i] -= delta;
			for(int i=0; i< layer113Y.length; i++) layer113Y[i] -= delta;
			for(int i=0; i< layer114Y.length; i++) layer114Y[i] -= delta;
			for(int i=0; i< layer115Y.length; i++) layer115Y[i] -= delta;
			for(int i=0; i< layer116Y.length; i++) layer116Y[i] -= delta;
			for(int i=0; i< layer117Y.length; i++) layer117Y[i] -= delta;
			for(int i=0; i< layer118Y.length; i++) layer118Y[i] -= delta;
			for(int i=0; i< layer119Y.length; i++) layer119Y[i] -= delta;
			for(int i=0; i< layer120Y.length; i++) layer120Y[i] -= delta;
			for(int i=0; i< layer121Y.length; i++) layer121Y[i] -= delta;
			for(int i=0; i< layer122Y.length; i++) layer122Y[i] -= delta;
			for(int i=0; i< layer123Y.length; i++) layer123Y[i] -= delta;
			for(int i=0; i< layer124Y.length; i++) layer124Y[i] -= delta;
			for(int i=0; i< layer125Y.length; i++) layer125Y[i] -= delta;
			// layer61, layer62, anchorPoints, imagePositions, miscY and hotspotY are shifted in
			// both modes, so these arrays must be allocated whichever mode is current.
			for(int i=0; i< layer61X.length; i++) layer61Y[i] -= delta;
			for(int i=0; i< layer62X.length; i++) layer62Y[i] -= delta;
			// Only column 4 of each row is shifted, so every row needs at least five entries.
			for(int i=0; i< deviceTable.length; i++) deviceTable[i][4] -= delta;
			for(int i=0; i< anchorPoints.length; i++) anchorPoints[i][1] -= delta;
			for(int i=0; i< imagePositions.length; i++) imagePositions[i][1] -= delta;
			hotspotY -= delta;
			scrolledY=false;
			break;
		
		
	}
		}

		static int[][] anchorPoints;

		/**
		 * Allocated here with 25 rows of two ints, starting at zero. shiftY changes only column 1
		 * of each row.
		 */
		static int[][] imagePositions=new int[25][2];

		static int[] layer74X;

		/**
		 * placeScenery reads only element 0 of each Frame array.
		 */
		Frame[] layer74Clip;

		static int[] layer3X;

		static int[] propX;

		static int[] layer4X;

		Frame[] extraTiles;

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

	static int[] layer8ClipX;

	Frame[] layer8Clip;

	
	
	static int[] layer7ClipX;

	Frame[] layer7Clip;

	static int[] layer52X;

	static int[] layer56X;

	static int[] layer53X;

	static int[] layer54X;

	static int[] layer55X;

	static int[] layer57X;

	static int[] layer58X;

	static int[] layer60X;

	static int[] layer59X;

	
	static int[] layer61X;

	static int[] layer62X;

	static int[] layer74Y;
 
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

	
	static int[] layer61Y;

	static int[] layer62Y;

	static int[] layer1Y;

	static int[] layer2Y;

	/**
	 * This is an instance field, unlike the static coordinate arrays, and it is shifted in both
	 * modes.
	 */
	int[] miscY;

	static int[] sceneryX;

	Frame[] sceneryTiles;

	static int[] enemyX;

	static int[] decorX;

	static int[] layer65X;

	static int[] layer9ClipX;

	Frame [] layer9Clip;

	static int[] sceneryY;

	static int[] enemyY;

	static int[] decorY;

	static int[] layer63Y;

	static int[] layer64Y;

	static int[] layerY;

	static int[] layer9ClipY;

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

	Frame[] enemyTiles;

	Frame[] decorTiles;

	/**
	 * shiftY changes only index 4 of each row.
	 */
	static int[][] deviceTable;

	
	/**
	 * shiftY sets this to false after every shift, in both modes.
	 */
	boolean scrolledY;

	// Y twin of drawX: the exit image's top edge.
	int hotspotY;

	Camera camera;




/**
 * Screen whose scene positions are kept in many parallel static x-coordinate arrays, one set per
 * mode. scrollBy moves them all together so the whole scene pans as one.
 */

    /**
     * Cleared by scrollBy after a shift in mode 0 or 1. It is never set to true here.
     */
    boolean scrolledX;

    static int[] layer1X;

    static int[] layer2X;


    /**
     * scrollBy loops over miscY.length but writes miscX. miscX must therefore be at least as long
     * as miscY. Any miscX entries past that length are not shifted.
     */
    int[] miscX;


    static int[] layer63X;

    static int[] layer64X;

    static int[] layer66X;

    static int[] layer67X;

    static int[] layer68X;

    static int[] layer69X;

    static int[] layer70X;

    static int[] layer71X;

    static int[] layer72X;

    static int[] layer73X;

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

    static int[] layer107X;

    static int[] layer108X;

    static int[] layer109X;

    static int[] layer110X;

    static int[] layer111X;

    static int[] layer112X;

    static int[] layer113X;

    static int[] layer114X;

    static int[] layer115X;

    static int[] layer116X;

    static int[] layer117X;

    static int[] layer118X;

    static int[] layer119X;

    static int[] layer120X;

    static int[] layer121X;

    static int[] layer122X;

    static int[] layer123X;

    static int[] layer124X;

    static int[] layer125X;


    int drawX;


    // Shifts every stored horizontal position of the current mode left by shift.
    public void scrollBy(int shift) {
        // A positive shift lowers every x value, so the scene moves left; a negative shift moves
        // it right. For example, shift = 8 turns x = 100 into 92, and shift = -8 turns it into
        // 108. Zero changes nothing but still clears scrolledX. Values are plain ints, so a shift
        // near Integer.MIN_VALUE or MAX_VALUE wraps silently. Every array read in the chosen case
        // must be non-null, or the call throws part way through. Arrays already shifted stay
        // shifted. Each loop touches only its own array, so their order does not change the
        // result. If two fields point to the same array, though, that array is shifted once per
        // loop that names it.
        switch(mode) {
            case 0:
                // In mode 0 drawX moves first and in mode 1 last. Nothing in between reads drawX,
                // so either position gives the same result.
                drawX -= shift;
                // The bound comes from layer1Y while the writes go to layer1X. layer1X must be
                // at least as long as layer1Y, or the call throws ArrayIndexOutOfBoundsException.
                // Entries of layer1X past that length stay where they are.
                for(int i = 0; i < layer1Y.length; i++) {
                    layer1X[i] -= shift;
                }

                // Bounded by layer2Y but writes layer2X, with the same length rule as the loop
                // above.
                for(int i = 0; i < layer2Y.length; i++) {
                    layer2X[i] -= shift;
                }

                for(int i = 0; i < miscY.length; i++) {
                    miscX[i] -= shift;
                }

                for(int i = 0; i < layer3X.length; i++) {
                    layer3X[i] -= shift;
                }

                for(int i = 0; i < layer4X.length; i++) {
                    layer4X[i] -= shift;
                }

                for(int i = 0; i < layer5X.length; i++) {
                    layer5X[i] -= shift;
                }

                for(int i = 0; i < layer6X.length; i++) {
                    layer6X[i] -= shift;
                }

                for(int i = 0; i < layer7X.length; i++) {
                    layer7X[i] -= shift;
                }

                for(int i = 0; i < layer8X.length; i++) {
                    layer8X[i] -= shift;
                }

                for(int i = 0; i < anchorPoints.length; i++) {
                    anchorPoints[i][0] -= shift;
                }

                for(int i = 0; i < layer9X.length; i++) {
                    layer9X[i] -= shift;
                }

                for(int i = 0; i < layer10X.length; i++) {
                    layer10X[i] -= shift;
                }

                for(int i = 0; i < layer11X.length; i++) {
                    layer11X[i] -= shift;
                }

                for(int i = 0; i < layer12X.length; i++) {
                    layer12X[i] -= shift;
                }

                for(int i = 0; i < layer13X.length; i++) {
                    layer13X[i] -= shift;
                }

                for(int i = 0; i < layer14X.length; i++) {
                    layer14X[i] -= shift;
                }

                for(int i = 0; i < layer15X.length; i++) {
                    layer15X[i] -= shift;
                }

                for(int i = 0; i < layer16X.length; i++) {
                    layer16X[i] -= shift;
                }

                for(int i = 0; i < layer17X.length; i++) {
                    layer17X[i] -= shift;
                }

                for(int i = 0; i < layer18X.length; i++) {
                    layer18X[i] -= shift;
                }

                for(int i = 0; i < layer19X.length; i++) {
                    layer19X[i] -= shift;
                }

                for(int i = 0; i < layer20X.length; i++) {
                    layer20X[i] -= shift;
                }

                // The arrays in this case are not visited in numeric order. The result would be
                // the same in any order.
                for(int i = 0; i < layer21X.length; i++) {
                    layer21X[i] -= shift;
                }

                for(int i = 0; i < layer22X.length; i++) {
                    layer22X[i] -= shift;
                }

                for(int i = 0; i < layer23X.length; i++) {
                    layer23X[i] -= shift;
                }

                for(int i = 0; i < layer24X.length; i++) {
                    layer24X[i] -= shift;
                }

                for(int i = 0; i < layer25X.length; i++) {
                    layer25X[i] -= shift;
                }

                for(int i = 0; i < layer26X.length; i++) {
                    layer26X[i] -= shift;
                }

                for(int i = 0; i < layer27X.length; i++) {
                    layer27X[i] -= shift;
                }

                for(int i = 0; i < layer28X.length; i++) {
                    layer28X[i] -= shift;
                }

                for(int i = 0; i < layer29X.length; i++) {
                    layer29X[i] -= shift;
                }

                for(int i = 0; i < layer30X.length; i++) {
                    layer30X[i] -= shift;
                }

                for(int i = 0; i < layer31X.length; i++) {
                    layer31X[i] -= shift;
                }

                for(int i = 0; i < layer32X.length; i++) {
                    layer32X[i] -= shift;
                }

                for(int i = 0; i < layer33X.length; i++) {
                    layer33X[i] -= shift;
                }

                for(int i = 0; i < layer34X.length; i++) {
                    layer34X[i] -= shift;
                }

                for(int i = 0; i < layer35X.length; i++) {
                    layer35X[i] -= shift;
                }

                for(int i = 0; i < layer36X.length; i++) {
                    layer36X[i] -= shift;
                }

                for(int i = 0; i < layer37X.length; i++) {
                    layer37X[i] -= shift;
                }

                for(int i = 0; i < layer38X.length; i++) {
                    layer38X[i] -= shift;
                }

                for(int i = 0; i < layer39X.length; i++) {
                    layer39X[i] -= shift;
                }

                for(int i = 0; i < layer40X.length; i++) {
                    layer40X[i] -= shift;
                }

                for(int i = 0; i < layer41X.length; i++) {
                    layer41X[i] -= shift;
                }

                for(int i = 0; i < layer42X.length; i++) {
                    layer42X[i] -= shift;
                }

                for(int i = 0; i < layer43X.length; i++) {
                    layer43X[i] -= shift;
                }

                for(int i = 0; i < layer44X.length; i++) {
                    layer44X[i] -= shift;
                }

                for(int i = 0; i < layer45X.length; i++) {
                    layer45X[i] -= shift;
                }

                for(int i = 0; i < layer46X.length; i++) {
                    layer46X[i] -= shift;
                }

                for(int i = 0; i < layer47X.length; i++) {
                    layer47X[i] -= shift;
                }

                for(int i = 0; i < layer48X.length; i++) {
                    layer48X[i] -= shift;
                }

                for(int i = 0; i < layer49X.length; i++) {
                    layer49X[i] -= shift;
                }

                for(int i = 0; i < layer50X.length; i++) {
                    layer50X[i] -= shift;
                }

                for(int i = 0; i < layer51X.length; i++) {
                    layer51X[i] -= shift;
                }

                for(int i = 0; i < layer52X.length; i++) {
                    layer52X[i] -= shift;
                }

                for(int i = 0; i < layer53X.length; i++) {
                    layer53X[i] -= shift;
                }

                for(int i = 0; i < layer54X.length; i++) {
                    layer54X[i] -= shift;
                }

                for(int i = 0; i < layer55X.length; i++) {
                    layer55X[i] -= shift;
                }

                for(int i = 0; i < layer56X.length; i++) {
                    layer56X[i] -= shift;
                }

                for(int i = 0; i < layer57X.length; i++) {
                    layer57X[i] -= shift;
                }

                for(int i = 0; i < layer58X.length; i++) {
                    layer58X[i] -= shift;
                }

                for(int i = 0; i < layer60X.length; i++) {
                    layer60X[i] -= shift;
                }

                for(int i = 0; i < layer59X.length; i++) {
                    layer59X[i] -= shift;
                }

                for(int i = 0; i < layer61X.length; i++) {
                    layer61X[i] -= shift;
                }

                for(int i = 0; i < layer62X.length; i++) {
                    layer62X[i] -= shift;
                }

                // Only column 0 moves; column 1 keeps its value.
                for(int i = 0; i < imagePositions.length; i++) {
                    imagePositions[i][0] -= shift;
                }

                // Cleared only after every array in this mode has been shifted. An exception part
                // way through leaves it as it was.
                scrolledX = false;
                break;
            case 1:
                // Bounded by layer63Y but writes layer63X. layer63X must be at least as long as
                // layer63Y, or the call throws. Later entries of layer63X are not shifted.
                for(int i = 0; i < layer63Y.length; i++) {
                    layer63X[i] -= shift;
                }

                // Bounded by layer64Y but writes layer64X, with the same length rule as the loop
                // above.
                for(int i = 0; i < layer64Y.length; i++) {
                    layer64X[i] -= shift;
                }

                for(int i = 0; i < layer65X.length; i++) {
                    layer65X[i] -= shift;
                }

                // Same miscY-bounded loop as in mode 0, so miscX moves in both modes.
                for(int i = 0; i < miscY.length; i++) {
                    miscX[i] -= shift;
                }

                for(int i = 0; i < layer66X.length; i++) {
                    layer66X[i] -= shift;
                }

                for(int i = 0; i < layer67X.length; i++) {
                    layer67X[i] -= shift;
                }

                for(int i = 0; i < layer68X.length; i++) {
                    layer68X[i] -= shift;
                }

                for(int i = 0; i < layer69X.length; i++) {
                    layer69X[i] -= shift;
                }

                for(int i = 0; i < layer70X.length; i++) {
                    layer70X[i] -= shift;
                }

                for(int i = 0; i < layer71X.length; i++) {
                    layer71X[i] -= shift;
                }

                for(int i = 0; i < layer72X.length; i++) {
                    layer72X[i] -= shift;
                }

                for(int i = 0; i < layer73X.length; i++) {
                    layer73X[i] -= shift;
                }

                for(int i = 0; i < layer74X.length; i++) {
                    layer74X[i] -= shift;
                }

                for(int i = 0; i < layer75X.length; i++) {
                    layer75X[i] -= shift;
                }

                for(int i = 0; i < layer76X.length; i++) {
                    layer76X[i] -= shift;
                }

                for(int i = 0; i < layer77X.length; i++) {
                    layer77X[i] -= shift;
                }

                for(int i = 0; i < layer78X.length; i++) {
                    layer78X[i] -= shift;
                }

                for(int i = 0; i < layer79X.length; i++) {
                    layer79X[i] -= shift;
                }

                for(int i = 0; i < layer80X.length; i++) {
                    layer80X[i] -= shift;
                }

                for(int i = 0; i < layer81X.length; i++) {
                    layer81X[i] -= shift;
                }

                for(int i = 0; i < layer82X.length; i++) {
                    layer82X[i] -= shift;
                }

                for(int i = 0; i < layer83X.length; i++) {
                    layer83X[i] -= shift;
                }

                for(int i = 0; i < layer84X.length; i++) {
                    layer84X[i] -= shift;
                }

                for(int i = 0; i < layer85X.length; i++) {
                    layer85X[i] -= shift;
                }

                for(int i = 0; i < layer86X.length; i++) {
                    layer86X[i] -= shift;
                }

                for(int i = 0; i < layer87X.length; i++) {
                    layer87X[i] -= shift;
                }

                for(int i = 0; i < layer88X.length; i++) {
                    layer88X[i] -= shift;
                }

                for(int i = 0; i < layer89X.length; i++) {
                    layer89X[i] -= shift;
                }

                for(int i = 0; i < layer90X.length; i++) {
                    layer90X[i] -= shift;
                }

                for(int i = 0; i < layer91X.length; i++) {
                    layer91X[i] -= shift;
                }

                for(int i = 0; i < layer92X.length; i++) {
                    layer92X[i] -= shift;
                }

                for(int i = 0; i < layer93X.length; i++) {
                    layer93X[i] -= shift;
                }

                for(int i = 0; i < layer94X.length; i++) {
                    layer94X[i] -= shift;
                }

                for(int i = 0; i < layer95X.length; i++) {
                    layer95X[i] -= shift;
                }

                for(int i = 0; i < layer96X.length; i++) {
                    layer96X[i] -= shift;
                }

                for(int i = 0; i < layer97X.length; i++) {
                    layer97X[i] -= shift;
                }

                for(int i = 0; i < layer98X.length; i++) {
                    layer98X[i] -= shift;
                }

                for(int i = 0; i < layer99X.length; i++) {
                    layer99X[i] -= shift;
                }

                for(int i = 0; i < layer100X.length; i++) {
                    layer100X[i] -= shift;
                }

                for(int i = 0; i < layer101X.length; i++) {
                    layer101X[i] -= shift;
                }

                for(int i = 0; i < layer102X.length; i++) {
                    layer102X[i] -= shift;
                }

                for(int i = 0; i < layer103X.length; i++) {
                    layer103X[i] -= shift;
                }

                for(int i = 0; i < layer104X.length; i++) {
                    layer104X[i] -= shift;
                }

                for(int i = 0; i < layer105X.length; i++) {
                    layer105X[i] -= shift;
                }

                for(int i = 0; i < layer106X.length; i++) {
                    layer106X[i] -= shift;
                }

                for(int i = 0; i < layer107X.length; i++) {
                    layer107X[i] -= shift;
                }

                for(int i = 0; i < layer108X.length; i++) {
                    layer108X[i] -= shift;
                }

                for(int i = 0; i < layer109X.length; i++) {
                    layer109X[i] -= shift;
                }

                for(int i = 0; i < layer110X.length; i++) {
                    layer110X[i] -= shift;
                }

                for(int i = 0; i < layer111X.length; i++) {
                    layer111X[i] -= shift;
                }

                for(int i = 0; i < layer112X.length; i++) {
                    layer112X[i] -= shift;
                }

                for(int i = 0; i < layer113X.length; i++) {
                    layer113X[i] -= shift;
                }

                for(int i = 0; i < layer114X.length; i++) {
                    layer114X[i] -= shift;
                }

                for(int i = 0; i < layer115X.length; i++) {
                    layer115X[i] -= shift;
                }

                for(int i = 0; i < layer116X.length; i++) {
                    layer116X[i] -= shift;
                }

                for(int i = 0; i < layer117X.length; i++) {
                    layer117X[i] -= shift;
                }

                for(int i = 0; i < layer118X.length; i++) {
                    layer118X[i] -= shift;
                }

                for(int i = 0; i < layer119X.length; i++) {
                    layer119X[i] -= shift;
                }

                for(int i = 0; i < layer120X.length; i++) {
                    layer120X[i] -= shift;
                }

                for(int i = 0; i < layer121X.length; i++) {
                    layer121X[i] -= shift;
                }

                for(int i = 0; i < layer122X.length; i++) {
                    layer122X[i] -= shift;
                }

                for(int i = 0; i < layer123X.length; i++) {
                    layer123X[i] -= shift;
                }

                for(int i = 0; i < layer124X.length; i++) {
                    layer124X[i] -= shift;
                }

                for(int i = 0; i < layer125X.length; i++) {
                    layer125X[i] -= shift;
                }

                // layer61X and layer62X are also shifted in mode 0. These two arrays move in
                // either mode.
                for(int i = 0; i < layer61X.length; i++) {
                    layer61X[i] -= shift;
                }

                for(int i = 0; i < layer62X.length; i++) {
                    layer62X[i] -= shift;
                }

                // Column 3 of each row is the only value scrollBy adjusts here. Mode 0 never moves
                // deviceTable.
                for(int i = 0; i < deviceTable.length; i++) {
                    deviceTable[i][3] -= shift;
                }

                // anchorPoints and imagePositions move in both modes, always only in column 0.
                for(int i = 0; i < anchorPoints.length; i++) {
                    anchorPoints[i][0] -= shift;
                }

                for(int i = 0; i < imagePositions.length; i++) {
                    imagePositions[i][0] -= shift;
                }

                drawX -= shift;
                scrolledX = false;
                break;
            // Any other mode value returns without shifting anything or touching scrolledX.
            default:
                break;
        }
    }




/**
 * Paints one of two fixed scenes, chosen by the static mode, from per-layer position tables and
 * the entities in sprites. Door animation state is advanced as a side effect of painting.
 */

    Frame[] floorTiles;

    Frame[] groundTiles;

    Frame[] wallTiles;

    Frame[] hazardTiles;

    Frame[] coverTiles;

    Frame[] shadowTiles;

    Frame[] itemTiles;

    Frame[] signTiles;

    Image imageSheet;

    public Sprite[] enemySprites;

    public int doorIndex;

    /**
     * Used as the opening sequence number for one group of doors. Their closing sequence is this
     * value plus 2, so 3 with the start value of 1.
     */
    public static int openSideA = 1;

    /**
     * Used as the opening sequence number for the other door group. With the start value 0, their
     * closing sequence is 2.
     */
    public static int openSideB = 0;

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
    public int[] shadowActorIds = new int[82];

    /**
     * Maps an actor id to its index in sprites for kind 3 entries. In mode 0, ids 81 and 51 are
     * stored at 15 and 16 instead.
     */
    public int[] actorIds = new int[82];

    boolean blocksKey12;

    boolean alarmSystemHacked;

    boolean blocksKey3And8;

    boolean blocksKey9;

    boolean blocksKey11;

    static boolean blinkState;

    int activeIndex;

    boolean jumpRequested;

    boolean alert;

    public Vector sprites;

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

    // The mode-1 painters' arrays: no level table is known to fill them (the loader fills the
    // layer63..125 tables), so they start empty and draw nothing.
    static int[] mode1EnemyX = {};

    static int[] mode1ItemX = {};

    static int[] mode1MidX = {};

    static int[] mode1EnemyX2 = {};

    static int[] mode1ItemX2 = {};

    static int[] mode1EnemyX3 = {};

    static int[] mode1EnemyX4 = {};

    static int[] mode1ItemX3 = {};

    static int[] mode1ItemX4 = {};

    static int[] mode1ItemX5 = {};

    static int[] mode1CoverX = {};

    static int[] mode1ItemX6 = {};

    static int[] mode1EnemyX5 = {};

    static int[] mode1EnemyX6 = {};

    static int[] mode1ItemX7 = {};

    static int[] mode1ItemX8 = {};

    static int[] mode1EnemyX7 = {};

    static int[] mode1ItemX9 = {};

    static int[] mode1EnemyX8 = {};

    static int[] mode1ShadowX = {};

    static int[] mode1DecorX = {};

    static int[] mode1SignX = {};

    static int[] mode1EnemyY = {};

    static int[] mode1ItemY = {};

    static int[] mode1MidY = {};

    static int[] mode1EnemyY2 = {};

    static int[] mode1ItemY2 = {};

    static int[] mode1EnemyY3 = {};

    static int[] mode1EnemyY4 = {};

    static int[] mode1ItemY3 = {};

    static int[] mode1ItemY4 = {};

    static int[] mode1ShadowY = {};

    static int[] mode1DecorY = {};

    static int[] mode1SignY = {};


    public void paintScene(Graphics g) {
        LevelEntity actor;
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
                    LevelEntity entry = (LevelEntity) sprites.elementAt(i);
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
                for (int i = 0; i < layer1X.length; i++)
                    floorTiles[0].draw(g, layer1X[i], layer1Y[i], 0);

                // The marker blinks by alternating between its stored position and 6 pixels
                // higher, chosen by blinkState; y 40 alternates with 34. With the
                // TOP|HCENTER anchor, the stored point is the top centre of the
                // image.
                if (!alarmSystemHacked)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[14][0], imagePositions[14][1], Graphics.TOP | Graphics.HCENTER);
                    else
                        g.drawImage(imageSheet, imagePositions[14][0], imagePositions[14][1] - 6, Graphics.TOP | Graphics.HCENTER);
                for (int i = 0; i < layer3X.length; i++)
                    wallTiles[0].draw(g, layer3X[i], layer3Y[i], 0);

                for (int i = 0; i < layer4X.length; i++)
                    groundTiles[0].draw(g, layer4X[i], layer4Y[i], 0);

                actor = (LevelEntity) sprites.elementAt(actorIds[3]);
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
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[3]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer5X.length; i++)
                    frontTiles[0].draw(g, layer5X[i], layer5Y[i], 0);

                drawDoorAt(anchorPoints[7][0], anchorPoints[7][1], 1, g);
                // Door slot arrays run parallel to the position arrays. Each slot both selects the
                // sprite from enemySprites and is compared with doorIndex inside drawDoor. Doors
                // given openSideB open on sequence 0 and close on 2; doors given openSideA, with
                // its start value 1, open on 1 and close on 3.
                for (int i = 0; i < layer6X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots[i]], layer6X[i], layer6Y[i], mode0DoorSlots[i], openSideB, 0, g);

                for (int i = 0; i < layer7X.length; i++)
                    propTiles[0].draw(g, layer7X[i], layer7Y[i], 0);

                for (int i = 0; i < layer8X.length; i++)
                    coverTiles[0].draw(g, layer8X[i], layer8Y[i], 0);

                drawCurves(g, 13);
                actor = (LevelEntity) sprites.elementAt(actorIds[2]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 3 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[2]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 3)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer9X.length; i++)
                    propTiles[0].draw(g, layer9X[i], layer9Y[i], 0);

                if (exitOpen)
                    if (blinkState)
                        g.drawImage(imageSheet, drawX, hotspotY, Graphics.TOP | Graphics.HCENTER);
                    else
                        g.drawImage(imageSheet, drawX, hotspotY - 6, Graphics.TOP | Graphics.HCENTER);
                actor = (LevelEntity) sprites.elementAt(actorIds[1]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[1]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer10X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots2[i]], layer10X[i], layer10Y[i], mode0DoorSlots2[i], openSideA, 3, g);

                for (int i = 0; i < layer11X.length; i++)
                    hazardTiles[0].draw(g, layer11X[i], layer11Y[i], 0);

                for (int i = 0; i < layer12X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots3[i]], layer12X[i], layer12Y[i], mode0DoorSlots3[i], openSideA, 3, g);

                for (int i = 0; i < layer13X.length; i++)
                    hazardTiles[0].draw(g, layer13X[i], layer13Y[i], 0);

                for (int i = 0; i < layer14X.length; i++)
                    propTiles[0].draw(g, layer14X[i], layer14Y[i], 0);

                actor = (LevelEntity) sprites.elementAt(actorIds[13]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 14 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[13]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 14)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer15X.length; i++)
                    frontTiles[0].draw(g, layer15X[i], layer15Y[i], 0);

                drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                for (int i = 0; i < layer16X.length; i++)
                    coverTiles[0].draw(g, layer16X[i], layer16Y[i], 0);

                actor = (LevelEntity) sprites.elementAt(actorIds[8]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 3 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[8]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 3)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer17X.length; i++)
                    propTiles[0].draw(g, layer17X[i], layer17Y[i], 0);

                for (int i = 0; i < layer18X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots4[i]], layer18X[i], layer18Y[i], mode0DoorSlots4[i], openSideA, 3, g);

                for (int i = 0; i < layer19X.length; i++)
                    groundTiles[0].draw(g, layer19X[i], layer19Y[i], 0);

                for (int i = 0; i < layer20X.length; i++)
                    hazardTiles[0].draw(g, layer20X[i], layer20Y[i], 0);

                actor = (LevelEntity) sprites.elementAt(actorIds[7]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 2 && activeIndex != 3 && activeIndex != 8 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[7]);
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

                actor = (LevelEntity) sprites.elementAt(actorIds[5]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 1 && activeIndex != 2 && activeIndex != 3 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[5]);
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
                        g.drawImage(imageSheet, imagePositions[12][0], imagePositions[12][1], Graphics.TOP | Graphics.HCENTER);
                    else
                        g.drawImage(imageSheet, imagePositions[12][0], imagePositions[12][1] - 6, Graphics.TOP | Graphics.HCENTER);
                actor = (LevelEntity) sprites.elementAt(actorIds[6]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[6]);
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

                actor = (LevelEntity) sprites.elementAt(actorIds[10]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 8 && activeIndex != 81 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[10]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 8 && activeIndex != 81)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer34X.length; i++)
                    propTiles[0].draw(g, layer34X[i], layer34Y[i], 0);

                for (int i = 0; i < layer35X.length; i++)
                    drawDoor(enemySprites[mode0DoorSlots6[i]], layer35X[i], layer35Y[i], mode0DoorSlots6[i], openSideA, 3, g);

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
                    drawDoor(enemySprites[mode0DoorSlots7[i]], layer43X[i], layer43Y[i], mode0DoorSlots7[i], openSideA, 3, g);

                // actorIds[15] holds the entity whose actorId is 81, so actor.room is compared
                // with activeIndex as 81. Its kind 1 partner is looked up directly as
                // shadowActorIds[81].
                actor = (LevelEntity) sprites.elementAt(actorIds[15]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 8 && activeIndex != 11 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[81]);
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
                    drawDoor(enemySprites[mode0DoorSlots9[i]], layer47X[i], layer47Y[i], mode0DoorSlots9[i], openSideA, 3, g);

                for (int i = 0; i < layer49X.length; i++)
                    groundTiles[0].draw(g, layer49X[i], layer49Y[i], 0);

                for (int i = 0; i < layer50X.length; i++)
                    hazardTiles[0].draw(g, layer50X[i], layer50Y[i], 0);

                for (int i = 0; i < layer51X.length; i++)
                    propTiles[0].draw(g, layer51X[i], layer51Y[i], 0);

                if (!blocksKey3And8)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[3][0], imagePositions[3][1], Graphics.TOP | Graphics.HCENTER);
                    else
                        g.drawImage(imageSheet, imagePositions[3][0], imagePositions[3][1] - 6, Graphics.TOP | Graphics.HCENTER);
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
                actor = (LevelEntity) sprites.elementAt(actorIds[4]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 1 && activeIndex != 5 && activeIndex != 51 && activeIndex != 2 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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

                actor = (LevelEntity) sprites.elementAt(actorIds[9]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 10 && activeIndex != 81 && activeIndex != 4 && activeIndex != 51 && activeIndex != 6 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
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
                    LevelEntity entry = (LevelEntity) sprites.elementAt(i);
                    if (entry.type == 1)
                        shadowActorIds[entry.room] = i;
                    else
                    if (entry.type == 3)
                        actorIds[entry.room] = i;
                }

                actor = (LevelEntity) sprites.elementAt(actorIds[1]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                // && binds tighter than ||, so this reads !initialDraw || (activeIndex != 1 &&
                // activeIndex != 2). While initialDraw is true, active ids 1 and 2 hide this
                // actor; clearing it lifts that exclusion.
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(actorIds[2]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[1]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[2]);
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
                for (int i = 0; i < layer63X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots[i]], layer63X[i], layer63Y[i], mode1DoorSlots[i], openSideB, 0, g);

                for (int i = 0; i < layer64X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots2[i]], layer64X[i], layer64Y[i], mode1DoorSlots2[i], openSideA, 0, g);

                for (int i = 0; i < mode1MidX.length; i++)
                    midTiles[0].draw(g, mode1MidX[i], mode1MidY[i], 0);

                if (!blocksKey12)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[12][0], imagePositions[12][1], Graphics.TOP | Graphics.HCENTER);
                    else
                        g.drawImage(imageSheet, imagePositions[12][0], imagePositions[12][1] - 6, Graphics.TOP | Graphics.HCENTER);
                actor = (LevelEntity) sprites.elementAt(actorIds[5]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[5]);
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
                actor = (LevelEntity) sprites.elementAt(actorIds[10]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                // Unlike most actors, this one and actor 6 below are drawn only while activeIndex
                // is exactly 5.
                if (actor.sprite != null && actor.room != activeIndex && activeIndex == 5 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[10]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2) && activeIndex == 5)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer71X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots3[i]], layer71X[i], layer71Y[i], mode1DoorSlots3[i], openSideA, 0, g);

                actor = (LevelEntity) sprites.elementAt(actorIds[6]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex == 5 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[6]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && (!initialDraw || activeIndex != 1 && activeIndex != 2) && activeIndex == 5)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX3.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX3[i], mode1EnemyY3[i], 0);

                if (!blocksKey3And8)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1], Graphics.TOP | Graphics.HCENTER);
                    else
                        g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1] - 6, Graphics.TOP | Graphics.HCENTER);
                // Actor 7 in this mode is drawn only while activeIndex is exactly 6.
                actor = (LevelEntity) sprites.elementAt(actorIds[7]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex == 6 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[7]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex == 6 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX4.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX4[i], mode1EnemyY4[i], 0);

                drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                for (int i = 0; i < layer80X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots4[i]], layer80X[i], layer80Y[i], mode1DoorSlots4[i], openSideA, 0, g);

                actor = (LevelEntity) sprites.elementAt(actorIds[8]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[8]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1ItemX3.length; i++)
                    itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);

                drawLaserBeams(g, 9);
                drawLaserBeams(g, 16);
                for (int i = 0; i < layer85X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots5[i]], layer85X[i], layer85Y[i], mode1DoorSlots5[i], openSideA, 0, g);

                drawLaserBeams(g, 9);
                actor = (LevelEntity) sprites.elementAt(actorIds[9]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && activeIndex != 8)
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer88X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots6[i]], layer88X[i], layer88Y[i], mode1DoorSlots6[i], openSideB, 0, g);

                for (int i = 0; i < mode1ItemX4.length; i++)
                    itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);

                drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                drawCurves(g, 11);
                actor = (LevelEntity) sprites.elementAt(actorIds[11]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && activeIndex != 8 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && activeIndex != 9 && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[11]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 6 && activeIndex != 7 && activeIndex != 8 && activeIndex != 9 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1ItemX5.length; i++)
                    itemTiles[0].draw(g, mode1ItemX5[i], mode1ItemY5[i], 0);

                for (int i = 0; i < layer92X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots7[i]], layer92X[i], layer92Y[i], mode1DoorSlots7[i], openSideB, 0, g);

                for (int i = 0; i < mode1CoverX.length; i++)
                    coverTiles[0].draw(g, mode1CoverX[i], mode1CoverY[i], 0);

                actor = (LevelEntity) sprites.elementAt(actorIds[12]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 10 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[12]);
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
                        g.drawImage(imageSheet, imagePositions[9][0], imagePositions[9][1], Graphics.TOP | Graphics.HCENTER);
                    else
                        g.drawImage(imageSheet, imagePositions[9][0], imagePositions[9][1] - 6, Graphics.TOP | Graphics.HCENTER);
                actor = (LevelEntity) sprites.elementAt(actorIds[13]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 10 && activeIndex != 12 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[13]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 10 && activeIndex != 12 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < layer102X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots8[i]], layer102X[i], layer102Y[i], mode1DoorSlots8[i], openSideB, 0, g);

                for (int i = 0; i < mode1EnemyX5.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX5[i], mode1EnemyY5[i], 0);

                // Only the kind 1 entry for id 15 is drawn in this mode; no kind 3 entry for id 15
                // is read here.
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[15]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 12 && activeIndex != 13 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                for (int i = 0; i < mode1EnemyX6.length; i++)
                    enemyTiles[0].draw(g, mode1EnemyX6[i], mode1EnemyY6[i], 0);

                drawDoorAt(anchorPoints[14][0], anchorPoints[14][1], 0, g);
                for (int i = 0; i < mode1ItemX7.length; i++)
                    itemTiles[0].draw(g, mode1ItemX7[i], mode1ItemY7[i], 0);

                for (int i = 0; i < layer107X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots9[i]], layer107X[i], layer107Y[i], mode1DoorSlots9[i], openSideB, 0, g);

                if (!blocksKey11)
                    if (blinkState)
                        g.drawImage(imageSheet, imagePositions[11][0], imagePositions[11][1], Graphics.TOP | Graphics.HCENTER);
                    else
                        g.drawImage(imageSheet, imagePositions[11][0], imagePositions[11][1] - 6, Graphics.TOP | Graphics.HCENTER);
                actor = (LevelEntity) sprites.elementAt(actorIds[14]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 11 && activeIndex != 13 && activeIndex != 15 && (!initialDraw || activeIndex != 1 && activeIndex != 2) && alert)
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[14]);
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
                for (int i = 0; i < layer117X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots10[i]], layer117X[i], layer117Y[i], mode1DoorSlots10[i], openSideB, 0, g);

                for (int i = 0; i < layer118X.length; i++)
                    drawDoor(enemySprites[mode1DoorSlots11[i]], layer118X[i], layer118Y[i], mode1DoorSlots11[i], openSideA, 0, g);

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
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[3]);
                screenX = actor.x - camera.getOffsetX();
                screenY = actor.y - camera.getOffsetY();
                if (actor.sprite != null && actor.room != activeIndex && activeIndex != 12 && activeIndex != 13 && activeIndex != 14 && activeIndex != 15 && (!initialDraw || activeIndex != 1 && activeIndex != 2))
                    actor.sprite.draw(g, screenX, screenY, 0);
                actor = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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



/**
 * GameScreen keeps the per-area tile position tables and draws the layers for the current area. In
 * every branch of render, call order is depth order: under MIDP Graphics each later draw paints
 * over the pixels of earlier ones. Moving a loop or a sprite draw up or down changes what covers
 * what, even though nothing else about the frame changes. Most of the state read here is static,
 * so it is shared by every instance of the class.
 */

    boolean locked;

    /**
     * showActors gates only the first actor and shadow pair at the top of an area's case. Every
     * later pair in the same case is drawn whether or not it is set.
     */
    boolean showActors;

    static int[] doorIds21 = {};

    static int[] doorX21 = {};

    static int[] doorY21 = {};

    static int[] mode1ItemY5 = {};

    static int[] mode1CoverY = {};

    static int[] mode1ItemY6 = {};

    static int[] mode1EnemyY5 = {};

    static int[] mode1EnemyY6 = {};

    static int[] mode1ItemY7 = {};

    static int[] mode1ItemY8 = {};

    static int[] mode1EnemyY7 = {};

    static int[] mode1ItemY9 = {};

    static int[] mode1EnemyY8 = {};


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
                        LevelEntity sprite;
                        int x;
                        int y;
                        // In this pattern the actor is drawn only when its animation is non-null
                        // and alert is set. Its shadow needs only a non-null animation and ignores
                        // alert. The screen position is the world position minus the camera
                        // offset: a sprite at x 200 with offsetX 120 draws at x 80, and one at x
                        // 100 with offsetX 120 draws at x -20, partly or fully off the left edge.
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[1]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[1]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[5]);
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
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[5]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[2]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[2]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < layer9X.length; i++) {
                            propTiles[0].draw(g, layer9X[i], layer9Y[i], 0);
                        }
                        // With the TOP|HCENTER anchor, drawX is the
                        // image's horizontal centre and the y value is its top edge. With hotspotY
                        // at 100, the top sits at 100 when blinkState is true and at 94 when it is
                        // false. No camera offset is applied, so drawX and hotspotY are used as
                        // given.
                        if (exitOpen) {
                            if (blinkState) {
                                g.drawImage(imageSheet, drawX, hotspotY, Graphics.TOP | Graphics.HCENTER);
                            } else {
                                g.drawImage(imageSheet, drawX, hotspotY - 6, Graphics.TOP | Graphics.HCENTER);
                            }
                        }
                        for (int i = 0; i < layer11X.length; i++) {
                            hazardTiles[0].draw(g, layer11X[i], layer11Y[i], 0);
                        }
                        for (int i = 0; i < layer10X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots2[i]], layer10X[i], layer10Y[i], mode0DoorSlots2[i], openSideA, 3, g);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[7]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[5]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[3]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[3]);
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
                            drawDoor(enemySprites[mode0DoorSlots3[i]], layer12X[i], layer12Y[i], mode0DoorSlots3[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < layer9X.length; i++) {
                            propTiles[0].draw(g, layer9X[i], layer9Y[i], 0);
                        }
                        // The exit image here is drawn after props and before the layer5X tiles
                        // and the doors. Those later layers can therefore cover it in area 3,
                        // unlike in mode 1, where it is drawn last.
                        if (exitOpen) {
                            if (blinkState) {
                                g.drawImage(imageSheet, drawX, hotspotY, Graphics.TOP | Graphics.HCENTER);
                            } else {
                                g.drawImage(imageSheet, drawX, hotspotY - 6, Graphics.TOP | Graphics.HCENTER);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer15X.length; i++) {
                            frontTiles[0].draw(g, layer15X[i], layer15Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[5][0], anchorPoints[5][1], 1, g);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[5]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer14X.length; i++) {
                            propTiles[0].draw(g, layer14X[i], layer14Y[i], 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[2]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[2]);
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
                            drawDoor(enemySprites[mode0DoorSlots4[i]], layer18X[i], layer18Y[i], mode0DoorSlots4[i], openSideA, 3, g);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[7]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[4]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[5]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[5]);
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
                            drawDoor(enemySprites[mode0DoorSlots6[i]], layer35X[i], layer35Y[i], mode0DoorSlots6[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < layer53X.length; i++) {
                            propTiles[0].draw(g, layer53X[i], layer53Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        drawCurves(g, 4);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        for (int i = 0; i < layer34X.length; i++) {
                            propTiles[0].draw(g, layer34X[i], layer34Y[i], 0);
                        }
                        for (int i = 0; i < layer36X.length; i++) {
                            hazardTiles[0].draw(g, layer36X[i], layer36Y[i], 0);
                        }
                        for (int i = 0; i < layer35X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots6[i]], layer35X[i], layer35Y[i], mode0DoorSlots6[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < layer25X.length; i++) {
                            frontTiles[0].draw(g, layer25X[i], layer25Y[i], 0);
                        }
                        // Here slot 15's actor is paired with shadowActorIds[81], not [15]. The
                        // same pairing is used in mode 0 areas 7, 8, 11 and 81, so both slots must
                        // be valid whenever any of those areas is drawn.
                        sprite = (LevelEntity) sprites.elementAt(actorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[81]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[7]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[7]);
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
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[81]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[8]);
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
                            drawDoor(enemySprites[mode0DoorSlots4[i]], layer18X[i], layer18Y[i], mode0DoorSlots4[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < layer19X.length; i++) {
                            groundTiles[0].draw(g, layer19X[i], layer19Y[i], 0);
                        }
                        for (int i = 0; i < layer23X.length; i++) {
                            effectTiles[0].draw(g, layer23X[i], layer23Y[i], 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[7]);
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
                            drawDoor(enemySprites[mode0DoorSlots7[i]], layer43X[i], layer43Y[i], mode0DoorSlots7[i], openSideA, 3, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[81]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[10]);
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
                            LevelEntity sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[10]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[10]);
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
                            drawDoor(enemySprites[mode0DoorSlots9[i]], layer47X[i], layer47Y[i], mode0DoorSlots9[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < layer30X.length; i++) {
                            bgTiles[0].draw(g, layer30X[i], layer30Y[i], 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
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
                        LevelEntity sprite;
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
                            drawDoor(enemySprites[mode0DoorSlots7[i]], layer43X[i], layer43Y[i], mode0DoorSlots7[i], openSideA, 3, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[81]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[10]);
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
                            LevelEntity sprite = (LevelEntity) sprites.elementAt(actorIds[12]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[12]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[13]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[13]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[12]);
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
                        LevelEntity sprite;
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
                            drawDoor(enemySprites[mode0DoorSlots6[i]], layer35X[i], layer35Y[i], mode0DoorSlots6[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < layer13X.length; i++) {
                            hazardTiles[0].draw(g, layer13X[i], layer13Y[i], 0);
                        }
                        for (int i = 0; i < layer12X.length; i++) {
                            drawDoor(enemySprites[mode0DoorSlots3[i]], layer12X[i], layer12Y[i], mode0DoorSlots3[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < layer49X.length; i++) {
                            groundTiles[0].draw(g, layer49X[i], layer49Y[i], 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[13]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[12]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        for (int i = 0; i < layer53X.length; i++) {
                            propTiles[0].draw(g, layer53X[i], layer53Y[i], 0);
                        }
                        drawDoorAt(anchorPoints[4][0], anchorPoints[4][1], 0, g);
                        drawCurves(g, 4);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[4]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[15]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[81]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[10]);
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
                            drawDoor(enemySprites[mode0DoorSlots9[i]], layer47X[i], layer47Y[i], mode0DoorSlots9[i], openSideA, 3, g);
                        }
                        for (int i = 0; i < layer30X.length; i++) {
                            bgTiles[0].draw(g, layer30X[i], layer30Y[i], 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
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
                        drawDoor(enemySprites[mode0DoorSlots2[i]], layer10X[i], layer10Y[i], mode0DoorSlots2[i], openSideA, 3, g);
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
                            LevelEntity sprite = (LevelEntity) sprites.elementAt(actorIds[1]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[1]);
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
                            LevelEntity sprite = (LevelEntity) sprites.elementAt(actorIds[2]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[2]);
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
                            LevelEntity sprite = (LevelEntity) sprites.elementAt(actorIds[3]);
                            int x = sprite.x - camera.getOffsetX();
                            int y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[3]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[5]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[5]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer71X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots3[i]], layer71X[i], layer71Y[i], mode1DoorSlots3[i], openSideA, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[10]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[6]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX5.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX5[i], mode1ItemY5[i], 0);
                        }
                        for (int i = 0; i < layer92X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots7[i]], layer92X[i], layer92Y[i], mode1DoorSlots7[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1CoverX.length; i++) {
                            coverTiles[0].draw(g, mode1CoverX[i], mode1CoverY[i], 0);
                        }
                        for (int i = 0; i < mode1EnemyX3.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX3[i], mode1EnemyY3[i], 0);
                        }
                        // The marker is drawn at imagePositions[8] exactly as stored, with no camera
                        // offset, and uses the same 6-pixel blink and TOP|HCENTER anchor as the exit image.
                        // Only blocksKey3And8 being false lets it draw.
                        if (!blocksKey3And8) {
                            if (blinkState) {
                                g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1], Graphics.TOP | Graphics.HCENTER);
                            } else {
                                g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1] - 6, Graphics.TOP | Graphics.HCENTER);
                            }
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX4.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX4[i], mode1EnemyY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                        for (int i = 0; i < layer80X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots4[i]], layer80X[i], layer80Y[i], mode1DoorSlots4[i], openSideA, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX3.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);
                        }
                        for (int i = 0; i < layer85X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots5[i]], layer85X[i], layer85Y[i], mode1DoorSlots5[i], openSideA, 0, g);
                        }
                        drawLaserHitPrompt(g, 9);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer88X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots6[i]], layer88X[i], layer88Y[i], mode1DoorSlots6[i], openSideB, 0, g);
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
                    // the mode1EnemyX7 tiles, drawLaserHitPrompt with 4, and the layer117X and layer118X groups.
                    case 6: {
                        LevelEntity sprite;
                        int x;
                        int y;
                        drawLaserBeams(g, 6);
                        for (int i = 0; i < mode1EnemyX3.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX3[i], mode1EnemyY3[i], 0);
                        }
                        if (!blocksKey3And8) {
                            if (blinkState) {
                                g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1], Graphics.TOP | Graphics.HCENTER);
                            } else {
                                g.drawImage(imageSheet, imagePositions[8][0], imagePositions[8][1] - 6, Graphics.TOP | Graphics.HCENTER);
                            }
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[7]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX4.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX4[i], mode1EnemyY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                        for (int i = 0; i < layer80X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots4[i]], layer80X[i], layer80Y[i], mode1DoorSlots4[i], openSideA, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX3.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);
                        }
                        for (int i = 0; i < layer85X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots5[i]], layer85X[i], layer85Y[i], mode1DoorSlots5[i], openSideA, 0, g);
                        }
                        drawLaserHitPrompt(g, 9);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer88X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots6[i]], layer88X[i], layer88Y[i], mode1DoorSlots6[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        drawCurves(g, 11);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[11]);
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
                        for (int i = 0; i < layer117X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], layer117X[i], layer117Y[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer118X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], layer118X[i], layer118Y[i], mode1DoorSlots11[i], openSideA, 0, g);
                        }
                        break;
                    }
                    // Area 7 in mode 1 has no opening pair. It begins at the mode1EnemyX4 tiles and
                    // runs the same sequence as area 6 from that point, ending with the slot 4
                    // shadow.
                    case 7: {
                        LevelEntity sprite;
                        int x;
                        int y;
                        for (int i = 0; i < mode1EnemyX4.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX4[i], mode1EnemyY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[8][0], anchorPoints[8][1], 0, g);
                        for (int i = 0; i < layer80X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots4[i]], layer80X[i], layer80Y[i], mode1DoorSlots4[i], openSideA, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[8]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1ItemX3.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);
                        }
                        for (int i = 0; i < layer85X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots5[i]], layer85X[i], layer85Y[i], mode1DoorSlots5[i], openSideA, 0, g);
                        }
                        drawLaserHitPrompt(g, 9);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer88X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots6[i]], layer88X[i], layer88Y[i], mode1DoorSlots6[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        drawCurves(g, 11);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX7.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);
                        }
                        drawLaserHitPrompt(g, 4);
                        for (int i = 0; i < layer117X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], layer117X[i], layer117Y[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer118X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], layer118X[i], layer118Y[i], mode1DoorSlots11[i], openSideA, 0, g);
                        }
                        // Only the slot 4 shadow is drawn here, and only while its areaIndex
                        // differs from activeIndex. No actor image from slot 4 appears in mode 1.
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[8]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < mode1ItemX3.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX3[i], mode1ItemY3[i], 0);
                        }
                        for (int i = 0; i < layer85X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots5[i]], layer85X[i], layer85Y[i], mode1DoorSlots5[i], openSideA, 0, g);
                        }
                        drawLaserHitPrompt(g, 9);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[9]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer88X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots6[i]], layer88X[i], layer88Y[i], mode1DoorSlots6[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        drawCurves(g, 11);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX7.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);
                        }
                        drawLaserHitPrompt(g, 4);
                        for (int i = 0; i < layer117X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], layer117X[i], layer117Y[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer118X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], layer118X[i], layer118Y[i], mode1DoorSlots11[i], openSideA, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        drawLaserBeams(g, 9);
                        for (int i = 0; i < mode1ItemX4.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX4[i], mode1ItemY4[i], 0);
                        }
                        drawDoorAt(anchorPoints[11][0], anchorPoints[11][1], 1, g);
                        drawCurves(g, 11);
                        sprite = (LevelEntity) sprites.elementAt(actorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[11]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX7.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX7[i], mode1EnemyY7[i], 0);
                        }
                        drawLaserHitPrompt(g, 4);
                        for (int i = 0; i < layer117X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], layer117X[i], layer117Y[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer118X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], layer118X[i], layer118Y[i], mode1DoorSlots11[i], openSideA, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        drawLaserBeams(g, 10);
                        for (int i = 0; i < mode1ItemX5.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX5[i], mode1ItemY5[i], 0);
                        }
                        for (int i = 0; i < layer92X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots7[i]], layer92X[i], layer92Y[i], mode1DoorSlots7[i], openSideB, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[12]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[12]);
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
                        sprite = (LevelEntity) sprites.elementAt(actorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < layer102X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots8[i]], layer102X[i], layer102Y[i], mode1DoorSlots8[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < mode1EnemyX5.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX5[i], mode1EnemyY5[i], 0);
                        }
                        // Slot 15's shadow is drawn without its actor and without an areaIndex
                        // check, so it appears whenever its animation is set.
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[15]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        for (int i = 0; i < mode1EnemyX6.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX6[i], mode1EnemyY6[i], 0);
                        }
                        drawDoorAt(anchorPoints[14][0], anchorPoints[14][1], 0, g);
                        for (int i = 0; i < mode1ItemX7.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX7[i], mode1ItemY7[i], 0);
                        }
                        for (int i = 0; i < layer107X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots9[i]], layer107X[i], layer107Y[i], mode1DoorSlots9[i], openSideB, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[14]);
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
                        for (int i = 0; i < layer117X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], layer117X[i], layer117Y[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer118X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], layer118X[i], layer118Y[i], mode1DoorSlots11[i], openSideA, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        for (int i = 0; i < mode1ItemX6.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX6[i], mode1ItemY6[i], 0);
                        }
                        drawDoorAt(anchorPoints[13][0], anchorPoints[13][1], 1, g);
                        drawCurves(g, 13);
                        for (int i = 0; i < layer102X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots8[i]], layer102X[i], layer102Y[i], mode1DoorSlots8[i], openSideB, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[13]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        for (int i = 0; i < mode1EnemyX5.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX5[i], mode1EnemyY5[i], 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[15]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[3]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[13]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[13]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                        }
                        for (int i = 0; i < mode1EnemyX5.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX5[i], mode1EnemyY5[i], 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[15]);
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
                        for (int i = 0; i < layer107X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots9[i]], layer107X[i], layer107Y[i], mode1DoorSlots9[i], openSideB, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[14]);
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
                        for (int i = 0; i < layer117X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], layer117X[i], layer117Y[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer118X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], layer118X[i], layer118Y[i], mode1DoorSlots11[i], openSideA, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[3]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        if (showActors) {
                            sprite = (LevelEntity) sprites.elementAt(actorIds[14]);
                            x = sprite.x - camera.getOffsetX();
                            y = sprite.y - camera.getOffsetY();
                            if (sprite.sprite != null && alert) {
                                sprite.sprite.draw(g, x, y, 0);
                            }
                            sprite = (LevelEntity) sprites.elementAt(shadowActorIds[14]);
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
                        for (int i = 0; i < layer117X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], layer117X[i], layer117Y[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer118X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], layer118X[i], layer118Y[i], mode1DoorSlots11[i], openSideA, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[3]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && sprite.room != activeIndex) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[4]);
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
                        LevelEntity sprite;
                        int x;
                        int y;
                        for (int i = 0; i < mode1EnemyX6.length; i++) {
                            enemyTiles[0].draw(g, mode1EnemyX6[i], mode1EnemyY6[i], 0);
                        }
                        drawDoorAt(anchorPoints[14][0], anchorPoints[14][1], 0, g);
                        for (int i = 0; i < mode1ItemX7.length; i++) {
                            itemTiles[0].draw(g, mode1ItemX7[i], mode1ItemY7[i], 0);
                        }
                        for (int i = 0; i < layer107X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots9[i]], layer107X[i], layer107Y[i], mode1DoorSlots9[i], openSideB, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(actorIds[14]);
                        x = sprite.x - camera.getOffsetX();
                        y = sprite.y - camera.getOffsetY();
                        if (sprite.sprite != null && alert) {
                            sprite.sprite.draw(g, x, y, 0);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[14]);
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
                        for (int i = 0; i < layer117X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots10[i]], layer117X[i], layer117Y[i], mode1DoorSlots10[i], openSideB, 0, g);
                        }
                        for (int i = 0; i < layer118X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots11[i]], layer118X[i], layer118Y[i], mode1DoorSlots11[i], openSideA, 0, g);
                        }
                        sprite = (LevelEntity) sprites.elementAt(shadowActorIds[3]);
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
                        for (int i = 0; i < layer80X.length; i++) {
                            drawDoor(enemySprites[mode1DoorSlots4[i]], layer80X[i], layer80Y[i], mode1DoorSlots4[i], openSideA, 0, g);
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
                    drawDoor(enemySprites[doorIds21[i]], doorX21[i], doorY21[i], doorIds21[i], openSideA, 0, g);
                }
                // In mode 1 the exit image is the last thing drawn, so it sits above every tile,
                // door and actor in the frame. In mode 0 it appears only inside areas 2 and 3,
                // where later layers of those cases can cover it.
                if (exitOpen) {
                    if (blinkState) {
                        g.drawImage(imageSheet, drawX, hotspotY, Graphics.TOP | Graphics.HCENTER);
                        // Returning here has the same effect as reaching the break below. The
                        // other blink position falls through to that break instead.
                        return;
                    }
                    g.drawImage(imageSheet, drawX, hotspotY - 6, Graphics.TOP | Graphics.HCENTER);
                }
                break;
            default:
                break;
        }
    }


    // Stands in for the missing backdrop painter of mode 1 areas 1 and 2; no code says what it draws.
    void drawBackdrop(Graphics g) {
    }



  public static int cameraTick;

  static byte messageState;

  boolean bossDefeated;

  public static int curveCount;

  /**
   * Each camera row uses columns 1 and 2 for position, 3 for state, 4 for the half-width of the
   * cone, 5 for the current angle, 6 and 7 for sweep limits, 8 for range, 9 for an amount taken
   * off the range, 10 for a counter, 11 for a hit flag, 12 for sweep direction and 13 for layer.
   */
  public static short[][] curves;

  int[][] doors2;

  boolean rotationFrozen;

  int playerX;

  int playerY;

  int currentDX;

  int currentDY;

  static boolean endReached = false;

  static boolean endReachedCopy = GameScreen.endReached;


  /**
   * Besides drawing, several messages open doors, set flags and award bonuses. This runs on every
   * repaint while messageState holds, so those writes repeat each frame and have to stay
   * idempotent.
   */
  public void drawOverlayOnGround(Graphics g) {
    int state = 1;

    // Messages 28 and 30 use panel frame 4, messages 29 and 31 use frame 5, and all others use
    // frame 0.
    switch (messageState) {
      case 28:
      case 30:
        state = 2;
        break;
      case 29:
      case 31:
        state = 3;
        break;
    }
    switch (state) {
      case 1:
        levelMap.paint(g, 0, screenWidth / 2, screenHeight / 3, 0);
        break;
      case 2:
        levelMap.paint(g, 4, screenWidth / 2, screenHeight / 3, 0);
        break;
      case 3:
        levelMap.paint(g, 5, screenWidth / 2, screenHeight / 3, 0);
        break;
    }

    // draw text
    switch (messageState) {
      case 1:
        drawText(g,
            "Press 5 to hack the Surveillance Camera/Alarm System",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, Graphics.TOP | Graphics.HCENTER, 3);
        break;
      case 2:
        drawText(g,
            "Press 5 to hack the Server",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, Graphics.TOP | Graphics.HCENTER, 3);
        break;

      case 3:
        drawText(g,
            "You can use this Access Card to unlock the Server Room Door ",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, Graphics.TOP | Graphics.HCENTER, 3);
        // This opens every door whose column 2 is 11 by setting its column 3 to 0. Later cases do
        // the same for other keys.
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 11) {
            doors2[i][3] = 0;
            blocksKey3And8 = true;//checking of access card
          }
        }
        break;

      case 4:
        g.setColor(0x0);
        g.fillRect(0, 0, screenWidth, screenHeight);

        g.setColor(0xa9a9a9);
        g.fillRect(screenWidth / 4, screenHeight / 5, screenWidth / 2, screenHeight / 3);
        g.setColor(0xffff);
        g.drawRect(screenWidth / 4, screenHeight / 5, screenWidth / 2, screenHeight / 3);

        drawText(g,
            "You Died... Game Over!",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 35, Graphics.TOP | Graphics.HCENTER, 3);
        break;

      case 5:
        drawScrollBar(g, 60, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 6:
        drawScrollBar(g, 76, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 7:
        drawScrollBar(g, 77, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 8:
        drawScrollBar(g, 78, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 12) {
            doors2[i][3] = 0;
          }
          // Both flags are set inside the loop, so with an empty doors2 neither changes.
          blocksKey3And8 = true;
          blocksKey9 = false;
        }
        break;
      case 9:
        drawScrollBar(g, 79, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 2) {
            doors2[i][3] = 0;
          }
          blocksKey9 = true;
        }
        break;
      case 10:
        drawScrollBar(g, 80, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 11:
        drawScrollBar(g, 81, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        blocksKey11 = true;
        // bonusArmed is cleared whether or not the award happened. Each 500 bonus therefore needs
        // the bonus armed again and is paid at most once per flag.
        if (bonusArmed) {
          if (bonusAwardedO == false) {
            bonusB = bonusB + 500;

            bonusAwardedO = true;
          }
          bonusArmed = false;
        }
        endReached = true;
        // endReachedCopy is only initialised from endReached at class load, so it has to be
        // updated here to follow it.
        endReachedCopy = endReached;
        // The mirror hack (mode 1's last, message 11) opens the exit, as message 14 does in mode 0.
        exitOpen = true;
        break;
      case 12:
        drawScrollBar(g, 82, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        blocksKey12 = true;//checking of access code
        if (bonusArmed) {
          if (bonusAwardedM == false) {
            bonusB = bonusB + 500;

            bonusAwardedM = true;
          }
          bonusArmed = false;
        }
        alarmTriggered = false;
        resetLayout();
        // State 0 is none of 1, 2 or 3, so the first curveCount cameras stay drawn but stop
        // detecting and sweeping. curveCount must not exceed curves.length.
        for (int i = 0; i < curveCount; i++) {
          curves[i][3] = 0;
        }
        break;
      case 13:
        drawScrollBar(g, 83, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 14:
        drawScrollBar(g, 84, screenHeight / 4 + 20,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 9) {
            doors2[i][3] = 0;
          }
          // This is set inside the loop, so an empty doors2 leaves it false.
          alarmSystemHacked = true;
        }
        if (bonusArmed) {
          if (bonusAwardedN == false) {
            bonusB = bonusB + 500;

            bonusAwardedN = true;
          }
          bonusArmed = false;
        }
        // In mode 0, hacking the alarm also opens the exit.
        if (mode == 0) {
          this.exitOpen = true;
          return;
        }
        break;
      case 15:
        drawText(g,
            "You can use this Access Card to unlock another Wooden Door",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, Graphics.TOP | Graphics.HCENTER, 3);
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 7) {
            doors2[i][3] = 0;
          }
        }
        woodenDoorUnlocked = true;
        break;
      case 16:
        drawText(g,
            "You can use this Access Card to Go to Third Level",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, Graphics.TOP | Graphics.HCENTER, 3);
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 17) {
            doors2[i][3] = 0;
          }
        }
        thirdLevelUnlocked = true;
        break;
      case 17:
        drawText(g,
            "You can use this Access Card to unlock Server Room",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 25, Graphics.TOP | Graphics.HCENTER, 3);
        for (int i = 0; i < doors2.length; i++) {
          if (doors2[i][2] == 16) {
            doors2[i][3] = 0;
          }
        }
        serverDoorUnlocked = true;//checking of access code
        break;
      case 18:
        drawScrollBar(g, 85, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 19:
        drawScrollBar(g, 86, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 20:
        drawScrollBar(g, 87, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
      case 21:
        g.setColor(0x0);
        g.fillRect(0, 0, screenWidth, screenHeight);

        g.setColor(0xa9a9a9);
        g.fillRect(screenWidth / 4, screenHeight / 5, screenWidth / 2, screenHeight / 3);
        g.setColor(0xffff);
        g.drawRect(screenWidth / 4, screenHeight / 5, screenWidth / 2, screenHeight / 3);

        drawText(g,
            "Good Job...",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 35, Graphics.TOP | Graphics.HCENTER, 3);
        break;

      case 22:
        drawText(
            g,
            "You have Unlocked the Door",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 3, Graphics.TOP | Graphics.HCENTER, 3);
        for (int i = 0; i < doors2.length; i++) {
          // The door opened depends on activeIndex: 3 opens key 3, 14 opens key 15, and any other
          // value opens nothing.
          if (activeIndex == 3) {
            if (doors2[i][2] == 3) {
              doors2[i][3] = 0;
            }
            blocksKey3And8 = true;//checking of access code
          } else if (activeIndex == 14) {
            if (doors2[i][2] == 15) {
              doors2[i][3] = 0;
            }
            blocksKey9 = true;//checking of access code
          }
        }
        break;

      case 23:
      case 24:
        drawText(
            g,
            "Press 5 to Unlock the Door",
            levelMap.getFrame(state).getWidth(0) - 10, 88, screenHeight / 4 + 35, Graphics.TOP | Graphics.HCENTER, 3);
        break;

      case 25:
        bossDefeated = true;
        drawScrollBar(g, 61, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;

      case 26:
        drawScrollBar(g, 69, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));

        blocksKey12 = true;
        break;
      case 27:
        drawScrollBar(g, 67, screenHeight / 4 + 10,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        alertTimer = 30;
        hintShown = 0;
        // This follows the same full-meter rule as detection: alarmMeter drops to 0 only from
        // exactly 2000.
        if (alarmMeter == 2000) alarmMeter -= 2000;
        blocksKey12 = false;
        break;
      case 28:
        // Panels 28 to 31 size their text from frames 4 and 5, the frames chosen above, and place
        // it relative to frame 1.
        drawScrollBar(g, 72, (screenHeight / 3 + levelMap.getFrame(1).offsetY + levelMap.getFrame(1).height / 3 - 12),
            levelMap.getFrame(4).getWidth(0) - 50, levelMap.getFrame(4).getHeight(0) - 25);
        break;
      case 29:
        drawScrollBar(g, 73, (screenHeight / 3 + levelMap.getFrame(1).offsetY + levelMap.getFrame(1).height / 3 - 12),
            levelMap.getFrame(5).getWidth(0) - 50, levelMap.getFrame(5).getHeight(0) - 25);
        break;
      case 30:
        drawScrollBar(g, 74, (screenHeight / 3 + levelMap.getFrame(1).offsetY + levelMap.getFrame(1).height / 3 - 12),
            levelMap.getFrame(4).getWidth(0) - 50, levelMap.getFrame(4).getHeight(0) - 25);
        break;
      case 31:
        drawScrollBar(g, 75, (screenHeight / 3 + levelMap.getFrame(1).offsetY + levelMap.getFrame(1).height / 2 - 10),
            levelMap.getFrame(5).getWidth(0) - 50, levelMap.getFrame(5).getHeight(0) - 25);
        break;

      case 32:
        drawScrollBar(g, 71, screenHeight / 4 + 30,
            (levelMap.getFrame(state).getWidth(0) - 10),
            (levelMap.getFrame(state).getHeight(0)));
        break;
    }
  }


  /**
   * Draws the rotating cameras of the given layer and checks whether
   * one of them sees the player.
   */
  public void drawCurves(Graphics g, int layer) {
    int worldPlayerX = playerX + camera.getOffsetX();
    int worldPlayerY = playerY + camera.getOffsetY();
    for (int i = 0; i < curves.length; i++) {
      if (curves[i][13] == layer) {
        short curveState = curves[i][3];
        // Cameras farther than screenHeight + 104 from the point (88, 104) past the view window
        // origin skip everything: drawing, detection, sweeping, the counter and the state changes.
        if (distance(curves[i][1], curves[i][2], camera.getOffsetX() + 88, camera.getOffsetY() + 104) <= screenHeight + 104) {
          // A camera in state 3 is drawn only while its counter is even. The counter steps every
          // fifth frame, so the camera shows and hides in spans of five frames.
          if (curves[i][3] != 3 || curves[i][3] == 3 && (curves[i][10] & 1) == 0) {
            short angle = curves[i][5];
            // Cone edges wrap into 0..360: angle 10 with a half-width of 30 gives minAngle 340 and
            // maxAngle 40.
            int minAngle = angle - curves[i][4] < 0 ? 360 + (angle - curves[i][4]) : angle - curves[i][4];
            int maxAngle = angle + curves[i][4] > 360 ? angle + curves[i][4] - 360 : angle + curves[i][4];
            short curveX = curves[i][1];
            short curveY = curves[i][2];
            short range = curves[i][8];
            short drawX = curveX;
            short drawY = curveY;
            projectX(range << 8, minAngle);
            projectY(range << 8, minAngle);
            projectX(range << 8, maxAngle);
            projectY(range << 8, maxAngle);
            projectX(currentDX * 6 << 8, minAngle);
            projectY(currentDY * 6 << 8, minAngle);
            projectX(currentDX * 6 << 8, maxAngle);
            projectY(currentDY * 6 << 8, maxAngle);
            curves[i][9] = 0;
            int camX = camera.getOffsetX();
            int camY = camera.getOffsetY();
            // pick the sprite frame for the current viewing angle
            if (curves[i][5] <= 360 && curves[i][5] > 350) {
              cameraSprites.paint(g, 13, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 350 && curves[i][5] > 340) {
              cameraSprites.paint(g, 12, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 340 && curves[i][5] > 330) {
              cameraSprites.paint(g, 11, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 330 && curves[i][5] > 320) {
              cameraSprites.paint(g, 10, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 320 && curves[i][5] > 310) {
              cameraSprites.paint(g, 9, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 310 && curves[i][5] > 300) {
              cameraSprites.paint(g, 43, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 300 && curves[i][5] > 290) {
              cameraSprites.paint(g, 42, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 290 && curves[i][5] > 280) {
              cameraSprites.paint(g, 41, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 280 && curves[i][5] > 270) {
              cameraSprites.paint(g, 40, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 270 && curves[i][5] > 260) {
              cameraSprites.paint(g, 39, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 260 && curves[i][5] > 250) {
              cameraSprites.paint(g, 38, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 250 && curves[i][5] > 240) {
              cameraSprites.paint(g, 37, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 240 && curves[i][5] > 230) {
              cameraSprites.paint(g, 36, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 230 && curves[i][5] > 220) {
              cameraSprites.paint(g, 35, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 220 && curves[i][5] > 210) {
              cameraSprites.paint(g, 34, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 210 && curves[i][5] > 200) {
              cameraSprites.paint(g, 33, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 200 && curves[i][5] > 190) {
              cameraSprites.paint(g, 32, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] <= 190 && curves[i][5] > 180) {
              cameraSprites.paint(g, 31, drawX - camX, drawY - camY, 0);
            } else if (curves[i][5] == 180) {
              cameraSprites.paint(g, 30, drawX - camX, drawY - camY, 0);
            }
            if (curves[i][3] == 1 || curves[i][3] == 2) {
              int nearest = 1000;
              // corners of the player's box
              int[] cornerX = {worldPlayerX - 4, worldPlayerX + 4, worldPlayerX - 4, worldPlayerX + 4};
              int[] cornerY = {worldPlayerY - 4, worldPlayerY - 4, worldPlayerY + 4, worldPlayerY + 4};
              int hits = 0;
              // The hit flag holds only for this frame's test, so a player out of the cone is not seen again.
              curves[i][11] = 0;
              for (int corner = 0; corner < 4; corner++) {
                if (activeIndex == layer) {
                  int cornerDistance = distance(cornerX[corner], cornerY[corner], curves[i][1], curves[i][2]);
                  int reach;
                  // Column 9 is zeroed for every camera above, so this cap is the full range. A
                  // corner beyond it is tested 16 units short of the range: range 100 gives reach
                  // 84.
                  if (cornerDistance > curves[i][8] - curves[i][9]) {
                    reach = curves[i][8] - curves[i][9] - 16;
                  } else {
                    reach = cornerDistance;
                  }
                  // The returned angle points from the camera toward this corner in
                  // projectX/projectY terms, so projecting reach along it lands near the corner.
                  int cornerAngle = angleBetween(cornerX[corner], cornerY[corner], curves[i][1], curves[i][2], 1);
                  int testX = curves[i][1] + (projectX(reach << 8, cornerAngle) >> 8);
                  int testY = curves[i][2] + (projectY(reach << 8, cornerAngle) >> 8);
                  log("slop " + (projectX(reach << 8, cornerAngle) >> 8) + " testX " + testX + " testY " + testY);
                  log("tilesLayer.viewWindowGetX() " + camera.getOffsetX()
                      + " tilesLayer.viewWindowGetY() " + camera.getOffsetY());
                  log("testX " + (testX - camera.getOffsetX()) + " testY " + (testY - camera.getOffsetY())
                      + " playerX " + playerX + " playerY " + playerY);
                  // The test point is moved into screen coordinates to compare with the player box
                  // at (playerX, playerY), 20 wide and 50 tall. The first corner that hits sets
                  // column 11 and ends the corner loop. A cone across 0 (minAngle above maxAngle)
                  // holds the angles from minAngle up and those up to maxAngle.
                  if ((minAngle <= maxAngle ? cornerAngle >= minAngle && cornerAngle <= maxAngle
                      : cornerAngle >= minAngle || cornerAngle <= maxAngle)
                      && inRect(testX - camera.getOffsetX(), testY - camera.getOffsetY(), playerX, playerY, 20, 50)) {
                    log("tester###########");
                    curves[i][11] = 1;
                    break;
                  }
                } else {
                  int reach = 1000;
                  // Cameras off the active layer clear their hit flag instead of testing corners.
                  curves[i][11] = 0;
                }
              }
            }
            // sweep the camera back and forth between its two limits
            if (curves[i][3] == 1) {
              // Limits are matched by equality while the angle moves one degree per frame, so each
              // must lie in 0..360 to be reached. Reaching column 6 turns the sweep upward;
              // reaching column 7 turns it downward.
              if (curves[i][5] == curves[i][6]) {
                curves[i][12] = 1;
              }
              if (curves[i][5] == curves[i][7]) {
                curves[i][12] = 0;
              }
              // rotationFrozen halts the sweep but not detection.
              if (curves[i][12] == 1 && !rotationFrozen) {
                // At 360 the next step up is 0, and at 0 the next step down is 360, so 0 and 360
                // are distinct stops for the equality tests.
                if (curves[i][5] >= 360) {
                  curves[i][5] = 0;
                } else {
                  curves[i][5]++;
                }
              } else if (!rotationFrozen) {
                if (curves[i][5] <= 0) {
                  curves[i][5] = 360;
                } else {
                  curves[i][5]--;
                }
              }
            }
          }
          // The counter runs only in states 2 and 3, once every five frames.
          if ((curves[i][3] == 3 || curves[i][3] == 2) && cameraTick % 5 == 0) {
            curves[i][10]++;
          }
          switch (curves[i][3]) {
            case 1:
              if (curves[i][11] == 1) {
                curves[i][3] = 2;
              }
              break;
            // Detection raises the alarm and drops the camera back to sweeping. alarmMeter goes to
            // 0 only when it is exactly 2000, so repeated detections leave it unchanged.
            case 2:
              curves[i][3] = 1;
              log("player detected");
              alarmTriggered = true;
              if (alarmMeter == 2000) {
                alarmMeter -= 2000;
                log("noAlarm:" + alarmMeter);
              }
              break;
            case 3:
              if (curves[i][10] > 5) {
                // Only this camera is done; the remaining cameras are still drawn and checked.
                continue;
              }
              break;
            default:
              break;
          }
        }
      }
    }
  }


  /**
   * The squared sum is an int, so a delta above 46340 on one axis overflows before the integer
   * sqrt.
   */
  public static int distance(int x1, int y1, int x2, int y2) {
    int dx = x1 - x2;
    int dy = y1 - y2;
    return GameCanvasBase.sqrt(dx * dx + dy * dy);
  }


  /**
   * length * cos(angle), using the sine table scaled by 10000.
   */
  public final int projectX(int length, int angle) {
    if (angle >= 360) {
      angle %= 360;
    }
    // Negative angles fold into 1..360: -30 gives 330, and -360 gives 360, which the last branch
    // treats like 0.
    if (angle < 0) {
      angle = 360 + angle % 360;
    }
    if (angle <= 90) {
      // Callers pass length << 8, so length * 10000 overflows int once the shifted length passes
      // 214748. That means a camera range above 838 already overflows.
      return length * Tables.sineTable[90 - angle] / 10000;
    }
    if (angle > 90 && angle <= 180) {
      return -length * Tables.sineTable[angle - 90] / 10000;
    }
    if (angle > 180 && angle <= 270) {
      return -length * Tables.sineTable[270 - angle] / 10000;
    }
    if (angle > 270 && angle <= 360) {
      return length * Tables.sineTable[angle - 270] / 10000;
    }
    return 0;
  }


  /**
   * -length * sin(angle), using the sine table scaled by 10000.
   */
  public final int projectY(int length, int angle) {
    if (angle >= 360) {
      angle %= 360;
    }
    if (angle < 0) {
      angle = 360 + angle % 360;
    }
    // Screen y grows downward, so angles 0..180 give negative, upward offsets, and 90 points
    // straight up.
    if (angle <= 90) {
      return -length * Tables.sineTable[angle] / 10000;
    }
    if (angle > 90 && angle <= 180) {
      return -length * Tables.sineTable[180 - angle] / 10000;
    }
    if (angle > 180 && angle <= 270) {
      return length * Tables.sineTable[angle - 180] / 10000;
    }
    if (angle > 270 && angle <= 360) {
      return length * Tables.sineTable[360 - angle] / 10000;
    }
    return 0;
  }


  /**
   * Angle in degrees from (x1, y1) towards (x2, y2), looked up in the
   * sine table within the given tolerance.
   */
  public int angleBetween(int x1, int y1, int x2, int y2, int tolerance) {
    int initial = 0;
    int dx = x2 - x1;
    int dy = y2 - y1;
    // long keeps length * sinTable from overflowing in the search, though dx * dx + dy * dy is
    // still computed as int.
    long length = GameCanvasBase.sqrt(dx * dx + dy * dy);
    int baseAngle = 0;
    int absDy = dy;
    if (dy < 0) {
      absDy = dy * -1;
    }
    // The first step whose scaled sine lies within tolerance of |dy| wins; if none matches,
    // baseAngle stays 0. Coincident points give length 0, match step 0 and return 0.
    for (int step = 0; step < 91; step++) {
      if (Math.abs(absDy) >= length * Tables.sineTable[step] / 10000L - tolerance
          && Math.abs(absDy) <= length * Tables.sineTable[step] / 10000L + tolerance) {
        baseAngle = step;
        break;
      }
    }
    int angle = baseAngle;
    // With (x2, y2) to the right of (x1, y1) the result lies in 90..270; otherwise it lies in
    // 0..90 or 270..360.
    if (x2 <= x1) {
      if (y2 < y1) {
        angle = 360 - baseAngle;
      }
    } else {
      angle = 180 - baseAngle;
      if (y2 < y1) {
        angle = baseAngle + 180;
      }
    }
    // smooth out angles that are almost vertical
    if (Math.abs(dx) < 21) {
      if (angle > 83 && angle < 97) {
        angle = 90 + dx / 3;
      } else if (angle > 264 && angle < 277) {
        angle = 270 + dx / 4;
      }
    }
    return angle;
  }


  /**
   * Edges are excluded: a point exactly at x or at x + w counts as outside.
   */
  public static boolean inRect(int px, int py, int x, int y, int w, int h) {
    if (px > x && px < x + w && py > y && py < y + h) {
      return true;
    }
    return false;
  }




    public int teleportCooldown = 0;


    boolean actionArmed;


    boolean introShown;


    boolean movingUp;

    boolean movingDown;

    boolean movingLeft;

    boolean movingRight;

    boolean idle;


    int weaponMode;

    int ammo;

    int stepX;

    int stepY;

    int facing;


    boolean holding;


    static byte blinkCounter;

    boolean obstaclesActive;

    static boolean blinkOn;

    boolean moved;

    boolean blockedX;

    boolean blockedY;

    boolean atDoor;

    boolean followingPath;

    boolean canAct;

    byte readyCounter;

    boolean doorLocked;

    boolean contact;


    byte aimAxis;

    boolean aimRightDown;

    boolean aimRightUp;


    public boolean forceBlock;


    boolean playerControllable;

    boolean exposed;

    boolean sliding;

    boolean aiming;

    boolean actionTriggered;

    boolean actionQueued;

    byte actionCooldown;

    boolean companionActive;

    boolean blockNextMove;

    boolean blockNextMoveAlt;


    int[] obstacleStates;

    int companionX;

    int companionY;

    boolean hasWeapon1;

    boolean hasWeapon2;

    boolean keyAlert;

    boolean actionPending;

    boolean canHit;


    public static int pendingInput;

    int gridW;

    int gridH;

    int columnCount;

    int rowCount;

    /**
     * Indexed [column][row]; true blocks movement.
     */
    boolean[][] solidTiles;


    static int[] triggerX;

    static int[] triggerY;

    static int[] zoneIds;

    static int[] triggerMessages;



    int[] doorIds;

    int[] doorTargets;



    static int[][] obstacles;

    public int levelBonus;

    /**
     * Static fields initialise in declaration order, so this copies doorOpen while it is still
     * false. Level 1 door code restores doorOpen from it.
     */
    static boolean doorOpenDefault = GameScreen.doorOpen;


    static byte weaponIcon;


    /**
     * This is the per-frame player update. It reads one input in priority order: weapon switch,
     * aiming, the four directions, then fire. It sets the step and animation, then drops back to
     * standing frames when no key is held. The step itself is applied in updateScroll.
     */
    public void updateState() {
        pendingInput = 0;

        // blinkCounter runs 1 to 11 and then 0, a 12-frame cycle. blinkOn toggles at 3, 6, 9 and
        // 0, four times per cycle.
        if (blinkCounter > 10) {
            blinkCounter = 0;
        } else {
            blinkCounter++;
        }
        if (blinkCounter % 3 == 0) {
            blinkOn = !blinkOn;
        }

        movingRight = false;
        movingLeft = false;
        movingDown = false;
        movingUp = false;

        int DOC_SPEED = 8;
        int DOC_AD_DELAY = 4;

        advanceFrame();

        // energy recharge
        if (charge < 15) {
            // Energy only rises while below 15, so it tops out at 15. The rate is one point per 20
            // frameCount values when not controllable and one per 50 when controllable.
            if (!playerControllable) {
                if (frameCount % 20 == 0) charge++;
            } else {
                if (frameCount % 50 == 0) charge++;
            }
        }

        // An action fires once per arming because actionQueued is consumed here. Message 25 shows
        // on level 0 while introShown is false.
        if (isButton27() && actionQueued && actionCooldown == 0) {
            actionTriggered = true;
            actionQueued = false;
            actionArmed = false;
            if (!introShown && mode == 0) {
                messageState = 25;
                actionPending = true;
            }
        }

        if (isButton29() && mode != 0) {
            // cycle through the available weapons
            if (weaponMode == 0 && hasWeapon1) {
                weaponMode = 1;
                weaponIcon = 1;
            } else if (weaponMode == 1 && hasWeapon2) {
                weaponMode = 2;
                weaponIcon = 2;
            } else if (weaponMode == 1 && !hasWeapon2) {
                weaponMode = 0;
                weaponIcon = 0;
            } else if (weaponMode == 0 && hasWeapon2) {
                weaponMode = 2;
                weaponIcon = 2;
            } else if (weaponMode == 2) {
                weaponMode = 0;
                weaponIcon = 0;
            }

            finishUpdate();

        } else if (aiming) {
            // Aim poses are animations 12 to 15. setSequence is skipped while the key is held and the
            // pose already shows, so a held key does not restart it.
            switch (aimAxis) {
                case 0:
                    if (aimRightDown) {
                        if (!pressed || controller.getSequence() != 12) {
                            controller.setSequence(12);
                        }
                    } else if (!pressed || controller.getSequence() != 15) {
                        controller.setSequence(15);
                    }
                    break;

                case 1:
                    if (aimRightUp) {
                        if (!pressed || controller.getSequence() != 14) {
                            controller.setSequence(14);
                        }
                    } else if (!pressed || controller.getSequence() != 13) {
                        controller.setSequence(13);
                    }
                    break;

                default:
                    break;
            }
        } else if (isButton18Or1()) {
            // Directions are isometric, with each step 8 pixels across and 4 down or up. facing 3
            // is up-left, 1 up-right, 2 down-left and 4 down-right.
            movingLeft = true;
            movingUp = true;
            facing = 3;

            stepX = -8;
            stepY = -4;

            // From any other animation, the first frame only turns to the standing pose and zeroes
            // the step, so the player turns before moving. After that the walk animation is set
            // unless the key is held and it already runs.
            if (controller.getSequence() != 4 && controller.getSequence() != 3) {
                controller.setSequence(3);
                stepX = 0;
                stepY = 0;
            } else if (!pressed && controller.getSequence() == 4 || controller.getSequence() != 4) {
                controller.setSequence(4);
            }

        } else if (isButton22Or5()) {
            movingUp = true;
            movingRight = true;
            facing = 1;

            stepX = 8;
            stepY = -4;

            if (controller.getSequence() != 5 && controller.getSequence() != 2) {
                controller.setSequence(2);
                stepX = 0;
                stepY = 0;
            } else if (!pressed && controller.getSequence() == 5 || controller.getSequence() != 5) {
                controller.setSequence(5);
            }

        } else if (isButton20Or2()) {
            movingDown = true;
            movingLeft = true;
            facing = 2;

            stepX = -8;
            stepY = 4;

            if (controller.getSequence() != 6 && controller.getSequence() != 1) {
                controller.setSequence(1);
                stepX = 0;
                stepY = 0;
            } else if (!pressed && controller.getSequence() == 6 || controller.getSequence() != 6) {
                controller.setSequence(6);
            }

        } else if (isButton24Or6()) {
            movingDown = true;
            movingRight = true;
            facing = 4;

            stepX = 8;
            stepY = 4;

            if (controller.getSequence() != 7 && controller.getSequence() != 0) {
                controller.setSequence(0);
                stepX = 0;
                stepY = 0;
            } else if (!pressed && controller.getSequence() == 7 || controller.getSequence() != 7) {
                controller.setSequence(7);
            }

        } else if (isButton21Or8()) {
            idle = false;

            // Weapon mode 1 spends one ammo per shot, using shot animations 17 to 20. A shot is
            // skipped while the key is held and the shot or the matching aim pose already shows,
            // so holding fire costs one ammo rather than one per frame.
            if (weaponMode == 1) {
                if (ammo > 0) {
                    // When not controllable the shot follows facing. Otherwise the aim axis picks
                    // the direction and rewrites facing, even when no shot starts.
                    if (!playerControllable) {
                        switch (facing) {
                            case 1:
                                if (pressed && controller.getSequence() == 19 || controller.getSequence() == 14 && pressed) {
                                    break;
                                }
                                controller.setSequence(19);
                                ammo--;
                                break;
                            case 2:
                                if (pressed && controller.getSequence() == 18 || controller.getSequence() == 13 && pressed) {
                                    break;
                                }
                                controller.setSequence(18);
                                ammo--;
                                break;
                            case 3:
                                if (pressed && controller.getSequence() == 20 || controller.getSequence() == 15 && pressed) {
                                    break;
                                }
                                controller.setSequence(20);
                                ammo--;
                                break;
                            case 4:
                                if (pressed && controller.getSequence() == 17 || controller.getSequence() == 12 && pressed) {
                                    break;
                                }
                                controller.setSequence(17);
                                ammo--;
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (aimAxis) {
                            case 0:
                                if (aimRightDown) {
                                    if ((!pressed || controller.getSequence() != 17) && (controller.getSequence() != 12 || !pressed)) {
                                        controller.setSequence(17);
                                        ammo--;
                                    }
                                    facing = 4;
                                    break;
                                }
                                if (!aimRightDown) {
                                    if ((!pressed || controller.getSequence() != 20) && (controller.getSequence() != 15 || !pressed)) {
                                        controller.setSequence(20);
                                        ammo--;
                                    }
                                    facing = 3;
                                }
                                break;
                            case 1:
                                if (aimRightUp) {
                                    if ((!pressed || controller.getSequence() != 19) && (controller.getSequence() != 14 || !pressed)) {
                                        controller.setSequence(19);
                                        ammo--;
                                    }
                                    facing = 1;
                                    break;
                                }
                                if (!aimRightUp) {
                                    if ((!pressed || controller.getSequence() != 18) && (controller.getSequence() != 13 || !pressed)) {
                                        controller.setSequence(18);
                                        ammo--;
                                    }
                                    facing = 2;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // Out of ammo, the press only drops back to mode 0, and nothing fires this
                    // frame.
                    weaponMode = 0;
                    weaponIcon = 0;
                }
            } else if (weaponMode == 0) {
                // Mode 0 uses animations 8 to 11 with the same held-key rule and no ammo.
                if (!playerControllable) {
                    switch (facing) {
                        case 1:
                            if (pressed && controller.getSequence() == 10 || controller.getSequence() == 14 && pressed) {
                                break;
                            }
                            controller.setSequence(10);
                            break;
                        case 2:
                            if (pressed && controller.getSequence() == 9 || controller.getSequence() == 13 && pressed) {
                                break;
                            }
                            controller.setSequence(9);
                            break;
                        case 3:
                            if (pressed && controller.getSequence() == 11 || controller.getSequence() == 15 && pressed) {
                                break;
                            }
                            controller.setSequence(11);
                            break;
                        case 4:
                            if (pressed && controller.getSequence() == 8 || controller.getSequence() == 12 && pressed) {
                                break;
                            }
                            controller.setSequence(8);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (aimAxis) {
                        case 0:
                            if (aimRightDown) {
                                if ((!pressed || controller.getSequence() != 8) && (controller.getSequence() != 12 || !pressed)) {
                                    controller.setSequence(8);
                                }
                                facing = 4;
                                break;
                            }
                            if (!aimRightDown) {
                                if ((!pressed || controller.getSequence() != 11) && (controller.getSequence() != 15 || !pressed)) {
                                    controller.setSequence(11);
                                }
                                facing = 3;
                            }
                            break;
                        case 1:
                            if (aimRightUp) {
                                if ((!pressed || controller.getSequence() != 10) && (controller.getSequence() != 14 || !pressed)) {
                                    controller.setSequence(10);
                                }
                                facing = 1;
                                break;
                            }
                            if (!aimRightUp) {
                                if ((!pressed || controller.getSequence() != 9) && (controller.getSequence() != 13 || !pressed)) {
                                    controller.setSequence(9);
                                }
                                facing = 2;
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (weaponMode == 2) {
                // Mode 2 falls back to mode 0 when charges reach 0. The press that finds 0 charges
                // does not fire.
                if (idleLimit == 0) {
                    weaponMode = 0;
                    weaponIcon = 0;
                } else {
                    addMine();
                }
                finishUpdate();
            }
        }

        // fall back to the standing frame of the current direction once the key is released
        if (!pressed && controller.getSequence() == 6) {
            controller.setSequence(1);
        } else if (!pressed && controller.getSequence() == 7) {
            controller.setSequence(0);
        } else if (!pressed && controller.getSequence() == 5) {
            controller.setSequence(2);
        } else if (!pressed && controller.getSequence() == 4) {
            controller.setSequence(3);
        }

        // Releasing the key while an aim pose shows ends aiming.
        if ((controller.getSequence() == 13
                || controller.getSequence() == 12
                || controller.getSequence() == 15
                || controller.getSequence() == 14) && !pressed) {
            aiming = false;
        }

        if (!pressed) {
            holding = false;
        }
    }


    // Reaching the exit completes the level
    public void checkDamage() {
        // The player box is 20 by 20, centred on the position. The exit box is 30 by 30 starting
        // at drawX, hotspotY.
        if (overlaps(playerX - 10, playerY - 10, 20, 20, drawX, hotspotY, 30, 30)) {
            switch (mode) {
                case 0:
                    // Level 0 leads to screen 12 and unlocks at most level 2. The score is alarmMeter
                    // + bonusA + bonusB, which is 2000 + 0 + 0 = 2000 with the starting values.
                    // inventory[3] keeps the running total, so inventory needs at least 4 entries.
                    screenState = 12;
                    if (levelNumber < 2) {
                        levelNumber++;
                    }
                    levelBonus = 0;
                    // Scores are stored before reset() and initScreen() run, so they hold the
                    // values at the moment the exit is reached.
                    ammoTotals[0] = 0 + alarmMeter + bonusA + bonusB;
                    log("unlocked ============================ >>>>>>>>" + levelNumber + "::" + ammoTotals[0]);
                    inventory[0] = 0 + alarmMeter + bonusA + bonusB;
                    inventory[3] += inventory[0];
                    persistState(1);
                    reset();
                    initScreen();
                    return;

                case 1:
                    // Level 1 leads to screen 14 and stores its score in slot 2.
                    screenState = 14;
                    levelBonus += 0;
                    ammoTotals[2] = 0 + alarmMeter + bonusA + bonusB;
                    log("unlocked ============================>>>>> " + levelNumber + "::" + ammoTotals[0]);
                    inventory[2] = 0 + alarmMeter + bonusA + bonusB;
                    inventory[3] += inventory[2];
                    persistState(1);
                    reset();
                    initScreen();
                    break;

                default:
                    break;
            }
        }
    }


    // Updates the current zone from the player's position
    public void getItems() {
        switch (mode) {
            case 0:
                // The loop does not stop at a hit, so with overlapping zones the last one in the
                // table wins. On level 0 any zone removes player control, and nothing here gives
                // it back.
                for (int i = 0; i < layer59X.length; i++) {
                    if (overlaps(playerX, playerY, 10, 10, layer59X[i], layer59Y[i], 20, 20)) {
                        activeIndex = zoneIds[i];
                        playerControllable = false;
                    }
                }
                return;

            case 1:
                for (int i = 0; i < layer59X.length; i++) {
                    if (overlaps(playerX, playerY, 10, 10, layer59X[i], layer59Y[i], 20, 20)) {
                        activeIndex = zoneIds[i];

                        // On level 1 only the listed zones remove control.
                        if (activeIndex == 6
                                || activeIndex == 9 || activeIndex == 10 || activeIndex == 11
                                || activeIndex == 15 || activeIndex == 15 || activeIndex == 16) {
                            playerControllable = false;
                        }

                        // Message 28 shows once, because keyAlert is cleared along with it.
                        if (activeIndex == 17 && keyAlert) {
                            messageState = 28;
                            actionPending = true;
                            keyAlert = false;
                        }
                    }
                }
                break;

            default:
                break;
        }
    }


    // Game over check and message triggers
    public void checkTriggers() {
        switch (mode) {
            case 0:
                // Energy at or below 0 leads to game-over screen 13 (15 on level 1), and the trigger
                // scan below no longer runs.
                if (charge <= 0) {
                    reset();
                    screenState = 13;
                    initScreen();
                    return;
                }

                // The 50 by 50 box is centred on (triggerX + 9, triggerY + 32) with a half size of
                // 25. The shown flag for message 3 also suppresses message 8. When several
                // triggers match, the last one sets messageState.
                for (int i = 0; i < triggerX.length; i++) {
                    // centered hit box, the trigger's level position taken onto the screen
                    if (overlaps(playerX, playerY, 10, 10, triggerX[i] - camera.getOffsetX() + 9 - 25, triggerY[i] - camera.getOffsetY() + 32 - 25, 50, 50)
                            && canHit
                            && (!blocksKey12 || triggerMessages[i] != 12)
                            && (!alarmSystemHacked || triggerMessages[i] != 14)
                            && (!blocksKey3And8 || triggerMessages[i] != 3 && triggerMessages[i] != 8)
                            && (!blocksKey9 || triggerMessages[i] != 9)
                            && (!blocksKey11 || triggerMessages[i] != 11)) {
                        actionPending = true;
                        messageState = (byte) triggerMessages[i];
                    }
                }
                return;

            case 1:
                if (charge <= 0) {
                    reset();
                    screenState = 15;
                    initScreen();
                }

                for (int i = 0; i < triggerX.length; i++) {
                    // On level 1 the 50 by 50 box starts at the trigger point instead of being
                    // centred.
                    if (overlaps(playerX, playerY, 10, 10, triggerX[i], triggerY[i], 50, 50)
                            && canHit
                            && (!blocksKey12 || triggerMessages[i] != 12)
                            && (!alarmSystemHacked || triggerMessages[i] != 14)
                            && (!blocksKey3And8 || triggerMessages[i] != 3 && triggerMessages[i] != 8)
                            && (!blocksKey9 || triggerMessages[i] != 9)
                            && (!blocksKey11 || triggerMessages[i] != 11)) {
                        actionPending = true;
                        messageState = (byte) triggerMessages[i];
                    }
                }
                break;

            default:
                break;
        }
    }


    /**
     * This is an axis-aligned box test with inclusive edges, so boxes that only touch count as
     * overlapping. For example, a box at x 0 with width 10 overlaps one at x 10.
     */
    public boolean overlaps(int ax, int ay, int aw, int ah, int bx, int by, int bw, int bh) {
        if (ax + aw >= bx
                && bx + bw >= ax
                && ay + ah >= by
                && by + bh >= ay
                ) return true;
        else return false;
    }


    /**
     * Draws scene sprites in list order, converting map to screen coordinates by subtracting the
     * camera. It also tags each sprite with its zone and updates exposed.
     */
    void paintSprites(Graphics g) {
        int replay = 0;

        for (int spriteIndex = 0; spriteIndex < sprites.size(); spriteIndex++) {
            LevelEntity entity = (LevelEntity) sprites.elementAt(spriteIndex);

            int x = entity.x - camera.getOffsetX();
            int y = entity.y - camera.getOffsetY();

            // Type 4 sprites keep their area. Other sprites take the last zone they overlap,
            // tested in screen coordinates like the player.
            if (entity.type != 4) {
                for (int i = 0; i < layer59X.length; i++) {
                    if (overlaps(x, y, 10, 10, layer59X[i], layer59Y[i], 20, 20)) {
                        entity.room = (byte) zoneIds[i];
                    }
                }
            }

            // While the player is controllable, exposed keeps its previous value.
            if (!playerControllable) {
                switch (mode) {
                    case 0: {
                        int row;
                        // Zones 81 and 51 map to rows 15 and 16. Any other zone indexes the flag
                        // table directly and must lie within it. A flag of 1 in column 0 means not
                        // exposed.
                        if (activeIndex == 81) row = 15;
                        else if (activeIndex == 51) row = 16;
                        else row = activeIndex;

                        if (Tables.mode0ZoneHidden[row][0] == 1) {
                            exposed = false;
                            break;
                        }
                        exposed = true;
                        break;
                    }
                    case 1: {
                        if (Tables.mode1ZoneHidden[activeIndex][0] == 1) {
                            exposed = false;
                            break;
                        }
                        exposed = true;
                        break;
                    }
                    default:
                        break;
                }
            }

            if (entity.sprite != null) {
                entity.sprite.advance(inputCode);
                // Type 1 draws only in the current zone while not exposed, and type 3 also needs
                // companionActive. Type 4 always draws. Other types draw whenever companionActive
                // is set.
                switch (entity.type) {
                    case 1:
                        if (mode == 0) {
                            if (entity.room == activeIndex && !exposed) {
                                entity.sprite.draw(g, x, y, 0);
                            }
                            break;
                        }
                        if (mode == 1 && entity.room == activeIndex && !exposed) {
                            entity.sprite.draw(g, x, y, 0);
                        }
                        break;

                    case 3:
                        if (companionActive && entity.room == activeIndex && !exposed) {
                            entity.sprite.draw(g, x, y, 0);
                        }
                        break;

                    case 4:
                        entity.sprite.draw(g, x, y, 0);
                        break;

                    default:
                        if (companionActive) {
                            entity.sprite.draw(g, x, y, 0);
                        }
                        break;
                }
            }
        }
    }


    void updateScroll() {
        int tx = (playerX + camera.getOffsetX()) / gridW;
        int ty = (playerY + camera.getOffsetY()) / gridH;

        // tiles the player is about to enter in X and Y direction
        int tx0 = (playerX + 2 * stepX + camera.getOffsetX()) / gridW;
        int ty0 = (playerY + 2 * stepY + camera.getOffsetY()) / gridH;
        blockedX = solidTiles[tx0][ty];
        blockedY = solidTiles[tx][ty0];

        sliding = false;

        // The one-shot block requests are read before they are cleared, so each stops movement for
        // this frame only. Clearing them first would lose the request.
        if (blockNextMove || blockNextMoveAlt) {
            blockedX = true;
            blockedY = true;
        }

        blockNextMove = false;
        blockNextMoveAlt = false;

        if (forceBlock) {
            blockedX = true;
            blockedY = true;
        }

        forceBlock = false;

        if (obstaclesActive) {
            int nextX = playerX + stepX;
            int nextY = playerY + stepY;
            for (int i = 0; i < obstacleStates.length; i++) {
                // obstacles[i][2] selects the entry of obstacleStates, and state 0 means the
                // obstacle still blocks. The loop bound comes from obstacleStates, so obstacles
                // needs at least that many rows. Obstacle coordinates are shifted by the camera to
                // compare with the screen position.
                if (obstacleStates[obstacles[i][2]] == 0) {
                    int obstacleX = obstacles[i][3];
                    int obstacleY = obstacles[i][4];
                    if (overlaps(nextX, playerY, 5, 5, obstacleX - camera.getOffsetX(), obstacleY - camera.getOffsetY(), 5, 5)) {
                        blockedX = true;
                    }
                    if (overlaps(playerX, nextY, 5, 5, obstacleX - camera.getOffsetX(), obstacleY - camera.getOffsetY(), 5, 5)) {
                        blockedY = true;
                    }
                }
            }
        }

        if (companionActive) {
            int nextX = playerX + stepX * 2;
            int nextY = playerY + stepY * 2;
            if (overlaps(nextX, playerY, 5, 5, companionX - camera.getOffsetX(), companionY - camera.getOffsetY(), 5, 5)) {
                blockedX = true;
            }
            if (overlaps(playerX, nextY, 5, 5, companionX - camera.getOffsetX(), companionY - camera.getOffsetY(), 5, 5)) {
                blockedY = true;
            }
            // The companion position is zeroed after each check. It must be set again before the
            // next call, or the next check tests against map point (0, 0).
            companionX = 0;
            companionY = 0;
        }

        boolean wasBlockedX = blockedX;
        contact = false;

        // The map extent never drops below 1000 by 700. With gridW 16 and columnCount 40 (640
        // pixels), mapWidth is still 1000.
        int mapWidth = Math.max(1000, gridW * columnCount);
        int orientation = 0;
        int mapHeight = Math.max(700, gridH * rowCount);

        if (miscX != null) {
            for (int i = 0; i < miscX.length; i++) {
                // This is an inclusive box of plus or minus 20 around each door. Nothing happens
                // until canHit and canAct are both set, which the movement branches do
                // after 15 counts.
                if (playerX <= miscX[i] + 20
                        && playerX >= miscX[i] - 20
                        && playerY <= miscY[i] + 20
                        && playerY >= miscY[i] - 20
                        && canHit && canAct) {

                    switch (mode) {
                        case 0:
                            for (int w = 0; w < doors2.length; w++) {
                                // On level 0 a door row with column 2 equal to 11 and column 3
                                // equal to 0 raises the prompt. Only zone 11 opens it (message 6);
                                // elsewhere message 7 marks it locked. Every matching row writes
                                // the same fields, so the result does not depend on how many rows
                                // match.
                                if (doors2[w][2] == 11 && doors2[w][3] == 0) {
                                    atDoor = true;
                                    actionPending = true;
                                    if (activeIndex == 11) {
                                        messageState = 6;
                                        doorLocked = false;
                                    } else {
                                        messageState = 7;
                                        doorLocked = true;
                                    }
                                    doorIndex = (byte) i;
                                }
                            }
                            break;

                        case 1:
                            for (int w = 0; w < doors2.length; w++) {
                                // Level 1 uses door value 2 and zone 2. Opening also releases the
                                // key and turns the player to the up-right standing frame.
                                if (doors2[w][2] == 2 && doors2[w][3] == 0) {
                                    atDoor = true;
                                    actionPending = true;
                                    if (activeIndex == 2) {
                                        messageState = 6;
                                        doorLocked = false;
                                        doorOpen = false;
                                        pressed = false;
                                        facing = 1;
                                        controller.setSequence(2);
                                    } else {
                                        messageState = 7;
                                        doorLocked = true;
                                        doorOpen = doorOpenDefault;
                                    }
                                    doorIndex = (byte) i;
                                }
                            }
                            break;

                        default:
                            break;
                    }
                }
            }

            // move the player and the camera to the linked door
            if (followingPath) {
                // The target id must match an entry of doorIds. Otherwise targetDoor stays -1 and
                // indexing miscX throws.
                int target = doorTargets[doorIndex];
                int targetDoor = -1;
                // The first matching id wins.
                for (int i = 0; i < miscX.length; i++) {
                    if (target == doorIds[i]) {
                        targetDoor = i;
                        break;
                    }
                }
                int dx = miscX[targetDoor] - miscX[doorIndex];
                int dy = miscY[targetDoor] - miscY[doorIndex];
                // The jump offset is clamped so the camera stays between 0 and mapWidth or
                // mapHeight. The background scrolls by the same clamped amount, so it stays
                // aligned with the camera.
                if (camera.getOffsetX() + dx < 0) {
                    dx = 0 - camera.getOffsetX();
                }
                if (camera.getOffsetY() + dy < 0) {
                    dy = 0 - camera.getOffsetY();
                }
                if (camera.getOffsetX() + dx > mapWidth) {
                    dx = mapWidth - camera.getOffsetX();
                }
                if (camera.getOffsetY() + dy > mapHeight) {
                    dy = mapHeight - camera.getOffsetY();
                }
                scrollBy(dx);
                shiftY(dy);
                camera.setPos(camera.getOffsetX() + dx, camera.getOffsetY() + dy);
                // The player lands 10 pixels right of and below the target door, inside its box of
                // plus or minus 20.
                playerX = miscX[targetDoor] + 10;
                playerY = miscY[targetDoor] + 10;
                teleportCooldown = 20;
                moved = false;
                followingPath = false;
                atDoor = false;
            }
        }

        if (movingRight && !blockedX) {
            if (!canAct || !canHit || actionQueued) {
                // Both axis branches can run in one frame, so a diagonal step adds 2 to
                // readyCounter. With stepX and stepY both nonzero the ready flags come back after
                // 8 frames instead of 15.
                readyCounter++;
                if (readyCounter >= 15) {
                    canAct = true;
                    readyCounter = 0;
                    canHit = true;
                    actionQueued = false;
                }
            }
            moved = true;
            // Past the first third of the screen, the camera scrolls instead of the player and is
            // clamped at mapWidth - screenWidth. For example, screenWidth 240 gives a threshold of 80. At
            // the map edge the player moves instead, up to one frame width from the right border.
            if (playerX > screenWidth / 3 && camera.getOffsetX() < mapWidth - screenWidth) {
                camera.setPos(Math.min(camera.getOffsetX() + stepX, mapWidth - screenWidth), camera.getOffsetY());
                scrolledX = true;
            } else if (playerX < screenWidth - controller.getFrameWidth(0)) {
                playerX += stepX;
            }
        } else if (movingLeft && !blockedX) {
            if (!canAct || !canHit || actionQueued) {
                readyCounter++;
                if (readyCounter >= 15) {
                    canAct = true;
                    readyCounter = 0;
                    canHit = true;
                    actionQueued = false;
                }
            }
            moved = true;
            // This mirrors the right branch. Left of two thirds of the screen (160 for a width of
            // 240), the camera scrolls, down to 0.
            if (playerX < 2 * screenWidth / 3 && camera.getOffsetX() > 0) {
                camera.setPos(Math.max(camera.getOffsetX() + stepX, 0), camera.getOffsetY());
                scrolledX = true;
            } else if (playerX > controller.getFrameWidth(0)) {
                playerX += stepX;
            }
        }

        if (movingDown && !blockedY) {
            if (!canAct || !canHit || actionQueued) {
                readyCounter++;
                if (readyCounter >= 15) {
                    canAct = true;
                    readyCounter = 0;
                    canHit = true;
                    actionQueued = false;
                }
            }
            moved = true;
            if (playerY > screenHeight / 3 && camera.getOffsetY() < mapHeight - screenHeight) {
                // The camera only scrolls when a full stepY still fits. During the last partial
                // step neither the camera nor the player moves.
                if (camera.getOffsetY() <= mapHeight - screenHeight - stepY) {
                    scrolledY = true;
                    camera.setPos(camera.getOffsetX(), Math.min(camera.getOffsetY() + stepY, mapHeight - screenHeight));
                }
            } else if (playerY < screenHeight - 10) {
                playerY += stepY;
            }
        } else if (movingUp && !blockedY) {
            if (!canAct || !canHit || actionQueued) {
                readyCounter++;
                if (readyCounter >= 15) {
                    canAct = true;
                    readyCounter = 0;
                    canHit = true;
                    actionQueued = false;
                }
            }
            moved = true;
            if (playerY < 2 * screenHeight / 3 && camera.getOffsetY() > 0) {
                camera.setPos(camera.getOffsetX(), Math.max(camera.getOffsetY() + stepY, 0));
                scrolledY = true;
            } else if (playerY > controller.getFrameWidth(0)) {
                playerY += stepY;
            }
        }

        // The scroll flags are not cleared in this method, so once set the background follows the
        // step in every later call.
        if (scrolledX) {
            scrollBy(stepX);
        }
        if (scrolledY) {
            shiftY(stepY);
        }
    }



  int mineCount, explodedIndex;

  SpriteSet animSet;

  Frame[] frames;

  Sprite[] mineAnims;

  // per mine: 0 = x, 1 = y, 2 = owner index, 3 = 1 while the mine is active
  int[][] mineData;

  boolean hasPending, mineAnimOver, playerAnimOver;

  boolean mineArmed, dying;



  public void initSlots(int limit)
  {
    this.idleLimit = limit;
    mineData = new int[idleLimit][4];
    frames = ResourceLoader.loadFrames(17413);
    animSet = ResourceLoader.loadSpriteSet(17410);
    animSet.setParts(frames);
    mineAnims = new Sprite[idleLimit];
    mineCount = 0;
  }


  public void addMine()
  {
    // Mines are stored in world coordinates (screen position plus camera offset), so drawing
    // subtracts the camera offset again.
    mineData[mineCount][0] = playerX + camera.getOffsetX();
    mineData[mineCount][1] = playerY + camera.getOffsetY();
    mineData[mineCount][2] = activeIndex;
    mineData[mineCount][3] = 1;
    mineAnims[mineCount] = new Sprite(animSet);
    mineAnims[mineCount].setSequence(0);
    mineCount++;
    if (mineCount == idleLimit)
      idleLimit = 0;
  }


  public void drawMines(Graphics graphics)
  {
    int i;
    if (!hasPending)
    {
      for (i = 0; i < mineCount; i++)
      {
        if (mineData[i][3] == 1)
        {
          mineAnims[i].advance(inputCode);
          mineAnims[i].draw(graphics, mineData[i][0] - camera.getOffsetX(),
              mineData[i][1] - camera.getOffsetY(), 0);
          // Reaching the last frame retires the mine; until then, frames from 18 on count as the
          // blast.
          if (mineAnims[i].getFrame() == mineAnims[i].getFrameCount() - 1)
          {
            mineData[i][3] = 0;
          }
          else if (mineAnims[i].getFrame() >= 18)
          {
            // The blast box is centred on the mine and sized from frame 0. Only sprites with the
            // mine's owner index are tested.
            if (checkSpriteHit(mineData[i][2],
                mineData[i][0] - mineAnims[i].getFrameWidth(0) / 2,
                mineData[i][1] - mineAnims[i].getFrameHeight(0) / 2, mineAnims[i]
                    .getFrameWidth(0), mineAnims[i].getFrameHeight(0)))
              log("collision found");
            // The player is tested as a 1x1 point in world coordinates.
            if (overlaps(playerX + camera.getOffsetX(), playerY + camera.getOffsetY(), 1, 1,
                mineData[i][0] - mineAnims[i].getFrameWidth(0) / 2,
                mineData[i][1] - mineAnims[i].getFrameHeight(0) / 2,
                mineAnims[i].getFrameWidth(0), mineAnims[i].getFrameHeight(0)))
            {
              // While this flag is set, only the exploded mine and the controller are updated and
              // drawn.
              hasPending = true;
              explodedIndex = i;
              controller.setSequence(24);
              charge = 1;
            }
          }
        }
      }
    }
    else
    {
      mineAnimOver = mineAnims[explodedIndex].advance(inputCode);
      mineAnims[explodedIndex].draw(
          graphics,
          mineData[explodedIndex][0] - camera.getOffsetX(),
          mineData[explodedIndex][1] - camera.getOffsetY(),
          0);
      playerAnimOver = controller.advance(inputCode);
      controller.paint(graphics);
      log("mineAnimOver:" + mineAnimOver);
      log("playerAnimOver:" + playerAnimOver);
      // The explosion ends only when both update calls return false. screenState then depends on
      // mode.
      if (!mineAnimOver && !playerAnimOver)
      {
        resetLayout();
        if (mode == 0)
          screenState = 13;
        else if (mode == 1)
          screenState = 15;
        initScreen();
      }
    }
  }


  public boolean checkSpriteHit(int owner, int x, int y, int width, int height)
  {
    for (int i = 0; i < sprites.size(); i++)
    {
      LevelEntity sprite = (LevelEntity) sprites.elementAt(i);
      // Sprites use a fixed 10x10 box. Only the first match is marked.
      if (sprite.room == owner && (sprite.state == 3 || sprite.state == 1)
          && overlaps(x, y, width, height, sprite.x, sprite.y, 10, 10))
      {
        sprite.state = 5;
        dying = true;
        log("dead");
        return true;
      }
    }
    return false;
  }



    Frame[] clips;

    public static int typeC = 1;

    public static int typeD = 1;

    public int[][] doorTable;

    public int enemyRows;

    boolean doorBounce;

    int groupPart;

    boolean roomBound;

    boolean confused;

    int offenceW;

    int offenceH;

    int facingDir;

    boolean exitReached;

    boolean sceneFlag;

    int[][] playerPath = new int[60][2];

    int pathLength;

    int[][] enemyPath = new int[60][2];

    int[][] roomGroups = new int[16][2];

    static int shotCounter;

    byte pathSide;

    byte faceSide;

    boolean alertFace;

    boolean faceRight;

    int[][] doorsTemp2;

    int TPC;

    boolean anim;

    public boolean doorHitUp;

    public int targetScreenX;

    public int maxx;

    public int min1x;

    public int min2x;

    public int targetScreenY;

    public int maxy;

    public int min1y;

    public int min2y;

    boolean spotted;

    boolean hitRunning;

    boolean enemyHurt;

    boolean playerHurt;

    boolean walking;

    boolean actionPressed;

    boolean doorPrompt;

    byte keyIndex;

    byte promptedDoor;

    int[][] lastPos;

    int returnSide;

    boolean headingBack;

    boolean touched;

    int dx;

    int dy;

    byte[] cleared;

    boolean searchActive;

    byte searchTime;

    boolean canStep;

    boolean inReachX;

    boolean inReachY;

    int playerPathRow;

    int enemyPathRow;

    int[] bossStage;

    int[] stageCleared;

    boolean stuck;

    int guardX;

    int guardY;

    public short[][] pathPoints;

    public boolean[] loops;

    public boolean[] pathDone;

    public byte[] pathState;

    byte searchLimit;

    int[][] events;

    static boolean alarmExpired = false;

    static int[] lookupTable;

    static byte shield;


    /**
     * Runs one tick for every sprite in sprites, in list order. dx, dy, pathSide, alertFace,
     * faceRight, moved, walking, stuck, canStep, hitRunning, enemyHurt, playerHurt, touched,
     * headingBack and returnSide are single instance fields shared by every sprite. Whatever one
     * sprite leaves in them is what the next sprite's tests read within the same tick. A blocked
     * chase step can return from this method early, and then the sprites later in the list are not
     * updated this tick.
     */
    void updateEntities() {
        if (alarmTriggered) {
            tickCountdown();
            if (alertTimer == 2) {
                searchActive = true;
            }
            // Both bounds are exclusive, so this holds only when alertTimer is -2.
            if (alertTimer < -1 && alertTimer > -3) {
                alert = true;
            }
            // These are set on every tick the timer reads -1; nothing in this method clears
            // alarmExpired.
            if (alertTimer == -1) {
                actionPending = true;
                messageState = 26;
                alarmExpired = true;
            }
        }

        // Index i also indexes lastPos, so lastPos needs a row per sprite. Sprites must keep their
        // places in the vector while a chase runs, because removing an element shifts every later
        // sprite onto another sprite's saved position.
        for (int i = 0; i < sprites.size(); i++) {
            LevelEntity entity = (LevelEntity) sprites.elementAt(i);

            // boss in view: pick its phase
            if (mode == 1 && entity.type == 4 && (entity.room == activeIndex || entity.room == activeIndex - 1) && entity.state != 5
                    && entity.type != 0
                    && overlaps(entity.x - camera.getOffsetX(), entity.y - camera.getOffsetY(), 1, 1, 0, 0, screenWidth, screenHeight)) {
                // bossStage holds one flag per boss slot, and the slot flagged 1 fights in state 1.
                // That also sets the shared hitRunning, so the detection block below skips every
                // sprite while the fight lasts.
                if (bossStage[entity.slot] == 1) {
                    entity.state = 1;
                    hitRunning = true;
                    exitReached = true;
                }
                // A boss whose preceding slot is active is held in state 3. Slot 0 has no
                // predecessor, hence the guard.
                if (entity.slot != 0 && bossStage[entity.slot - 1] == 1) {
                    entity.state = 3;
                }
                // Otherwise a boss at least 10 pixels inside the screen edges is also put in state
                // 3; one at the very edge keeps its state.
                if (entity.state != 3 && entity.state != 1
                        && overlaps(10, 10, screenWidth - 20, screenHeight - 20, entity.x - camera.getOffsetX(), entity.y - camera.getOffsetY(), 1, 1)) {
                    entity.state = 3;
                }
            }

            // Only type 1 sprites, and type 3 sprites once alert is set, can start a chase.
            // hitRunning is shared, so while any sprite is chasing, no sprite is checked here.
            if ((entity.type == 1 || alert && entity.type == 3) && entity.type != 0 && !hitRunning) {
                // A sprite counts as out of reach when it is in another room. The exception is
                // mode 0 with roomGroups listing its room and the current groupPart for the
                // current room; activeIndex values above 15 all use row 15. Dead sprites (state 5)
                // take this branch too, so they are never spotted again.
                if (activeIndex != entity.room && (roomGroups[activeIndex > 15 ? 15 : activeIndex][0] != entity.room
                        || roomGroups[activeIndex > 15 ? 15 : activeIndex][1] != groupPart || mode != 0)
                        || entity.state == 5) {
                    // A chasing sprite that is out of reach is sent back (state 4), and the shared
                    // chase flags are reset so another sprite can be spotted.
                    if (entity.state == 1 && entity.state != 5) {
                        entity.state = 4;
                        pathSide = 1;
                        hitRunning = false;
                        enemyHurt = false;
                        playerHurt = false;
                    }
                } else {
                    // Spotting needs the sprite strictly inside the screen. Any heading from 0 to
                    // 3 spots, and other headings never do. Headings 2 and 3 select side 1;
                    // headings 0 and 1 select side 0.
                    if (entity.x - camera.getOffsetX() > 0 && entity.x - camera.getOffsetX() < screenWidth && entity.y - camera.getOffsetY() > 0
                            && entity.y - camera.getOffsetY() < screenHeight) {
                        if (2 == entity.heading) {
                            spotted = true;
                            pathSide = 1;
                            faceSide = 1;
                        } else if (3 == entity.heading) {
                            spotted = true;
                            pathSide = 1;
                            faceSide = 1;
                        } else if (entity.heading == 0) {
                            spotted = true;
                            pathSide = 0;
                            faceSide = 0;
                        } else if (1 == entity.heading) {
                            spotted = true;
                            pathSide = 0;
                            faceSide = 0;
                        }
                    }
                    if (spotted) {
                        // lastPos is recorded only when the chase starts from patrol (state 0).
                        // The return walk therefore ends where the patrol was interrupted, not
                        // where a later spotting happened.
                        if (entity.state == 0) {
                            lastPos[i][0] = entity.x;
                            lastPos[i][1] = entity.y;
                        }
                        entity.state = 1;
                        confused = false;
                        hitRunning = true;
                        spotted = false;
                    }
                }
            }

            // Every path through case 1 ends in continue. A new path there that only breaks out of
            // its inner switch would fall through into the door logic of case 2. Case 4 relies on
            // continue in the same way before default.
            switch (entity.type) {
                case 0:
                    entity.sprite.setSequence(17);
                    break;
                case 1:
                    switch (entity.state) {
                        case 0:
                            // Patrol moves one step every fourth tick. A step sets delay to 3, and
                            // the next three ticks count it down to 0 before the next step.
                            if (entity.delay == 0) {
                                entity.delay = 3;
                                int stepX = 4;
                                int stepY = 2;
                                anim = entity.sprite.advance(inputCode);
                                // stepEntity returns a direction from 1 to 4, or 0 when no step is
                                // taken; 0 clears the delay so the step is retried next tick. Each
                                // step moves 4 pixels on x and 2 on y: 1 is (-4,-2), 2 is (-4,+2),
                                // 3 is (+4,+2) and 4 is (+4,-2). reverseDirection therefore pairs
                                // opposite vectors.
                                switch (stepEntity(entity.x, entity.y, entity.route, entity.type, entity)) {
                                    case 0:
                                        entity.delay = 0;
                                        continue;
                                    case 1:
                                        // This condition reduces to "the sequence differs or anim
                                        // is false". It switches to the walk sequence, or restarts
                                        // it when advance returned false. The same pattern recurs
                                        // throughout.
                                        if (entity.sprite.getSequence() != 6 || !anim && entity.sprite.getSequence() == 6) {
                                            entity.sprite.setSequence(6);
                                        }
                                        entity.x -= 4;
                                        entity.y -= 2;
                                        continue;
                                    case 2:
                                        if (entity.sprite.getSequence() != 4 || !anim && entity.sprite.getSequence() == 4) {
                                            entity.sprite.setSequence(4);
                                        }
                                        entity.x -= 4;
                                        entity.y += 2;
                                        continue;
                                    case 3:
                                        if (entity.sprite.getSequence() != 5 || !anim && entity.sprite.getSequence() == 5) {
                                            entity.sprite.setSequence(5);
                                        }
                                        entity.x += 4;
                                        entity.y += 2;
                                        continue;
                                    case 4:
                                        if (entity.sprite.getSequence() != 7 || !anim && entity.sprite.getSequence() == 7) {
                                            entity.sprite.setSequence(7);
                                        }
                                        entity.x += 4;
                                        entity.y -= 2;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                            entity.delay--;
                            continue;
                        case 1:
                            // Both facing flags start each chase tick false. When the crossing
                            // index below is exactly 30, neither test updates them and they keep
                            // these values.
                            faceRight = false;
                            alertFace = false;
                            anim = entity.sprite.advance(inputCode);
                            if (entity.room == activeIndex || !roomBound) {
                                // The sprite damages the player on each tick its sequence is 8 to
                                // 11 at frame 2 and the point two steps behind it lies on screen;
                                // that point uses the shared dx and dy. shield is static and
                                // absorbs hits first; charge drops only once shield is 0.
                                if ((entity.sprite.getSequence() == 8 || entity.sprite.getSequence() == 9
                                        || entity.sprite.getSequence() == 10 || entity.sprite.getSequence() == 11)
                                        && entity.sprite.getFrame() == 2
                                        && overlaps(entity.x - dx * 2, entity.y - dy * 2, 0, 0, camera.getOffsetX(), camera.getOffsetY(),
                                                screenWidth, screenHeight)) {
                                    playerHurt = true;
                                    if (shield > 0) {
                                        shield--;
                                    } else {
                                        charge--;
                                    }
                                }
                                // The player's hit counts only while controller is in sequence 8
                                // to 11 or 17 to 20 at frame 2 or later and walking is false.
                                // walking is the shared flag left by the last chase step of any
                                // sprite. Health drops by 1 on every such tick.
                                if ((controller.getSequence() == 9 || controller.getSequence() == 8
                                        || controller.getSequence() == 11 || controller.getSequence() == 10
                                        || controller.getSequence() == 18 || controller.getSequence() == 17
                                        || controller.getSequence() == 20 || controller.getSequence() == 19)
                                        && controller.getFrame() >= 2 && !walking && entity.room == activeIndex
                                        && overlaps(entity.x, entity.y, 1, 1, camera.getOffsetX(), camera.getOffsetY(), screenWidth, screenHeight)) {
                                    entity.health--;
                                    log("-health: " + entity.health);
                                    enemyHurt = true;
                                }
                                // Health is tested for exactly 0 right after the single decrement,
                                // so the sprite enters state 5 on the tick it reaches 0. Room 81
                                // is recorded in cleared slot 15. Every other room indexes cleared
                                // directly, so those room numbers must be below cleared.length.
                                if (entity.health == 0) {
                                    bonusA += 400;
                                    entity.state = 5;
                                    touched = true;
                                    hitRunning = false;
                                    enemyHurt = false;
                                    playerHurt = false;
                                    if (entity.room == 81) {
                                        cleared[15] = 1;
                                        continue;
                                    }
                                    cleared[entity.room] = 1;
                                    continue;
                                }
                                // pathSide comes from the heading and from whether the point two
                                // steps behind the sprite lies in the screen box widened to span
                                // camera - 10 through camera + screenWidth + 20, and likewise on y.
                                // For headings 0 and 1, inside gives side 0; for headings 2 and 3,
                                // inside gives side 1. Other headings leave pathSide unchanged.
                                if (2 != entity.heading && 3 != entity.heading) {
                                    if (entity.heading == 0 || 1 == entity.heading) {
                                        if (overlaps(entity.x - dx * 2, entity.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                                camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                            pathSide = 0;
                                        } else {
                                            pathSide = 1;
                                        }
                                    }
                                } else if (overlaps(entity.x - dx * 2, entity.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                        camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                    pathSide = 1;
                                } else {
                                    pathSide = 0;
                                }
                                moved = true;
                                int x = entity.x;
                                int y = entity.y;
                                // two diagonal paths: one from the player, one from the enemy
                                playerPath[0][0] = playerX + camera.getOffsetX();
                                playerPath[0][1] = playerY + camera.getOffsetY();
                                playerPath[30][0] = playerX + camera.getOffsetX();
                                playerPath[30][1] = playerY + camera.getOffsetY();
                                enemyPath[0][0] = entity.x;
                                enemyPath[0][1] = entity.y;
                                enemyPath[30][0] = entity.x;
                                enemyPath[30][1] = entity.y;
                                // Each row lies 8 pixels on x and 4 on y from the one before, the
                                // same 2:1 slope as a (4,2) step, and the two paths always slope
                                // opposite ways. Example with pathSide 0, the player at (100,50)
                                // and the sprite at (200,50): playerPath[1] is (108,54) and playerPath[31] is
                                // (92,46); enemyPath[1] is (208,46) and enemyPath[31] is (192,54). The step !=
                                // 30 test never fails inside this loop.
                                for (int step = 1; step < 30; step++) {
                                    if (step != 30) {
                                        switch (pathSide) {
                                            case 0:
                                                playerPath[step][0] = playerPath[step - 1][0] + 8;
                                                playerPath[step][1] = playerPath[step - 1][1] + 4;
                                                enemyPath[step][0] = enemyPath[step - 1][0] + 8;
                                                enemyPath[step][1] = enemyPath[step - 1][1] - 4;
                                                playerPath[step + 30][0] = playerPath[step + 30 - 1][0] - 8;
                                                playerPath[step + 30][1] = playerPath[step + 30 - 1][1] - 4;
                                                enemyPath[step + 30][0] = enemyPath[step + 30 - 1][0] - 8;
                                                enemyPath[step + 30][1] = enemyPath[step + 30 - 1][1] + 4;
                                                break;
                                            case 1:
                                                playerPath[step][0] = playerPath[step - 1][0] + 8;
                                                playerPath[step][1] = playerPath[step - 1][1] - 4;
                                                enemyPath[step][0] = enemyPath[step - 1][0] + 8;
                                                enemyPath[step][1] = enemyPath[step - 1][1] + 4;
                                                playerPath[step + 30][0] = playerPath[step + 30 - 1][0] - 8;
                                                playerPath[step + 30][1] = playerPath[step + 30 - 1][1] + 4;
                                                enemyPath[step + 30][0] = enemyPath[step + 30 - 1][0] - 8;
                                                enemyPath[step + 30][1] = enemyPath[step + 30 - 1][1] - 4;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                // find where the two paths cross
                                playerPathRow = 0;
                                enemyPathRow = 0;
                                // This scans every pair without stopping, so the last overlapping
                                // pair in scan order wins: the highest e, and for that e the
                                // highest p. playerPathRow is the row on the player path (0 to 59)
                                // and enemyPathRow the row on the sprite path. If no pair overlaps,
                                // both stay 0, and the range tests below treat that like a
                                // crossing at the start of both paths.
                                for (int e = 0; e < 60; e++) {
                                    for (int p = 0; p < 30; p++) {
                                        if (overlaps(enemyPath[e][0], enemyPath[e][1], 5, 5, playerPath[p][0], playerPath[p][1], 5, 5)) {
                                            playerPathRow = p;
                                            enemyPathRow = e;
                                        } else if (overlaps(enemyPath[e][0], enemyPath[e][1], 5, 5, playerPath[p + 30][0],
                                                playerPath[p + 30][1], 5, 5)) {
                                            playerPathRow = p + 30;
                                            enemyPathRow = e;
                                        }
                                    }
                                }
                                inReachX = false;
                                inReachY = false;
                                // A crossing within the first 6 rows of either player half counts
                                // as close. The player must then face the matching way. On side 0
                                // that is facingDir 4 for a forward-half crossing and 3 for a
                                // backward one; on side 1 it is 1 and 2.
                                if (playerPathRow >= 0 && playerPathRow <= 5 || playerPathRow >= 30 && playerPathRow <= 35) {
                                    switch (pathSide) {
                                        case 0:
                                            if (playerPathRow < 30) {
                                                alertFace = true;
                                            } else if (playerPathRow > 30) {
                                                alertFace = false;
                                            }
                                            if (alertFace && facingDir == 4) {
                                                inReachX = true;
                                                inReachY = true;
                                                break;
                                            }
                                            if (!alertFace && facingDir == 3) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            break;
                                        case 1:
                                            if (playerPathRow < 30) {
                                                faceRight = true;
                                            } else if (playerPathRow > 30) {
                                                faceRight = false;
                                            }
                                            if (faceRight && facingDir == 1) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            if (!faceRight && facingDir == 2) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // The two paths swap roles when three things hold: the crossing
                                // lies within 5 rows of the player's start on either half, within
                                // 4 rows of the sprite's start on either half, and the previous
                                // step was clear. The arrays, the indices and the side all flip,
                                // and x, y become the player's map position, so the direction test
                                // below runs from the player's side.
                                if ((playerPathRow >= 0 && playerPathRow <= 4 || playerPathRow >= 30 && playerPathRow <= 34)
                                        && (enemyPathRow == 3 || enemyPathRow == 2 || enemyPathRow == 1 || enemyPathRow == 0
                                                || enemyPathRow == 30 || enemyPathRow == 31 || enemyPathRow == 32
                                                || enemyPathRow == 33)
                                        && canStep) {
                                    // The swap changes the fields themselves and persists into
                                    // later ticks, so playerPath and enemyPath must be the same size.
                                    int[][] swap = enemyPath;
                                    enemyPath = playerPath;
                                    playerPath = swap;
                                    int swapIndex = enemyPathRow;
                                    enemyPathRow = playerPathRow;
                                    playerPathRow = swapIndex;
                                    if (pathSide == 0) {
                                        pathSide = 1;
                                    } else {
                                        pathSide = 0;
                                    }
                                    // Row 30 is the start of a backward half and satisfies neither
                                    // the < 30 nor the > 30 test below. Moving it to 31 makes sure
                                    // a direction is chosen.
                                    if (playerPathRow == 30) {
                                        playerPathRow = 31;
                                    }
                                    if (enemyPathRow == 30) {
                                        enemyPathRow = 31;
                                    }
                                    x = playerX + camera.getOffsetX();
                                    y = playerY + camera.getOffsetY();
                                }
                                // The half of the sprite path where the crossing lies picks the
                                // step. On side 0 a backward-half crossing (> 30) steps (-4,+2)
                                // and a forward-half crossing (< 30) steps (+4,-2). On side 1 they
                                // step (-4,-2) and (+4,+2). A enemyPathRow of exactly 30 leaves dx
                                // and dy as the previous tick set them.
                                switch (pathSide) {
                                    case 0:
                                        if (playerPathRow < 30) {
                                            alertFace = true;
                                        } else if (playerPathRow > 30) {
                                            alertFace = false;
                                        }
                                        if (enemyPathRow > 30) {
                                            dx = -4;
                                            dy = 2;
                                            // Each pass resets moved, so it ends true only if some
                                            // row from 30 up to pathLength already lies at or past
                                            // (x, y) along the step direction. moved being true
                                            // means no step is taken this tick. pathLength must
                                            // not exceed the row count of playerPath. If it is 30 or
                                            // less, this loop never runs and moved keeps the true
                                            // set above.
                                            for (int p = 30; p < pathLength; p++) {
                                                moved = false;
                                                if (x <= playerPath[p][0] && y >= playerPath[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (entity.sprite.getSequence() != 4
                                                    || !anim && entity.sprite.getSequence() == 4)) {
                                                entity.sprite.setSequence(4);
                                            }
                                            break;
                                        }
                                        if (enemyPathRow < 30) {
                                            dx = 4;
                                            dy = -2;
                                            log("before");
                                            // This is the same scan over the forward rows from 0;
                                            // with pathLength above 30 it also reaches backward
                                            // rows.
                                            for (int p = 0; p < pathLength; p++) {
                                                moved = false;
                                                if (x >= playerPath[p][0] && y <= playerPath[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (entity.sprite.getSequence() != 7
                                                    || !anim && entity.sprite.getSequence() == 7)) {
                                                entity.sprite.setSequence(7);
                                            }
                                        }
                                        break;
                                    case 1:
                                        if (playerPathRow < 30) {
                                            faceRight = true;
                                        } else if (playerPathRow > 30) {
                                            faceRight = false;
                                        }
                                        if (enemyPathRow > 30) {
                                            dx = -4;
                                            dy = -2;
                                            for (int p = 30; p < pathLength; p++) {
                                                moved = false;
                                                if (x <= playerPath[p][0] && y <= playerPath[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (entity.sprite.getSequence() != 6
                                                    || !anim && entity.sprite.getSequence() == 6)) {
                                                entity.sprite.setSequence(6);
                                            }
                                            break;
                                        }
                                        if (enemyPathRow < 30) {
                                            dx = 4;
                                            dy = 2;
                                            for (int p = 0; p < pathLength; p++) {
                                                moved = false;
                                                if (x >= playerPath[p][0] && y >= playerPath[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (entity.sprite.getSequence() != 5
                                                    || !anim && entity.sprite.getSequence() == 5)) {
                                                entity.sprite.setSequence(5);
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // Collision looks three steps ahead on each axis separately. Cells
                                // come from integer division: with gridW 16, entity.x 100 and dx 4,
                                // cellX is 6 and nextCellX is 112/16 = 7. Java division truncates
                                // toward zero, so a probe less than one cell beyond the left or
                                // top edge still maps to cell 0. A probe a full cell out, or past
                                // the far edge of solidTiles, throws.
                                if (!moved) {
                                    walking = true;
                                    blockedX = false;
                                    blockedY = false;
                                    int cellX = entity.x / gridW;
                                    int cellY = entity.y / gridH;
                                    int nextCellX = (entity.x + dx * 3) / gridW;
                                    int nextCellY = (entity.y + dy * 3) / gridH;
                                    blockedX = solidTiles[nextCellX][cellY];
                                    blockedY = solidTiles[cellX][nextCellY];
                                    if (!blockedX && !blockedY) {
                                        canStep = true;
                                    } else {
                                        // canStep remembers whether the previous step was clear.
                                        // The first blocked tick after a clear one returns from
                                        // updateEntities at once. That skips the door checks, the
                                        // move, and every sprite later in the list. A second
                                        // blocked tick in a row falls through and slides along the
                                        // free axis.
                                        if (canStep) {
                                            canStep = false;
                                            return;
                                        }
                                        canStep = false;
                                    }
                                    // Doors in the first TPC rows of doorsTemp2 block as 30x60
                                    // boxes at their map position. Each axis is probed two steps
                                    // ahead with a 5x5 box. A door block clears canStep but does
                                    // not return the way a tile block does. This loop checks every
                                    // door.
                                    for (int d = 0; d < TPC; d++) {
                                        if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, entity.x + dx * 2, entity.y, 5, 5)) {
                                            blockedX = true;
                                            canStep = false;
                                        }
                                        if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, entity.x, entity.y + dy * 2, 5, 5)) {
                                            blockedY = true;
                                            canStep = false;
                                        }
                                        if (blockedX && blockedY) {
                                            if (canStep) {
                                                canStep = false;
                                                return;
                                            }
                                            canStep = false;
                                        }
                                    }
                                    // Each free axis moves on its own, so a sprite blocked on one
                                    // axis slides along the other.
                                    if (!blockedX) {
                                        entity.x += dx;
                                    }
                                    if (!blockedY) {
                                        entity.y += dy;
                                    }
                                }
                                // A block on either axis marks the sprite stuck and sets moved.
                                // That keeps the walk sequence from being reset next tick and lets
                                // the attack check below run.
                                if (!blockedX && !blockedY) {
                                    stuck = false;
                                } else {
                                    moved = true;
                                    stuck = true;
                                }
                                // The sprite is in attack range when the point two steps behind it
                                // lies on screen; walking is cleared here so the player's hit can
                                // register. The attack sequence is picked by side and facing, with
                                // a separate sequence while enemyHurt is set.
                                if (moved && overlaps(entity.x - dx * 2, entity.y - dy * 2, 0, 0, camera.getOffsetX(), camera.getOffsetY(),
                                        screenWidth, screenHeight)) {
                                    walking = false;
                                    if (pathSide == 0) {
                                        if (alertFace) {
                                            if (enemyHurt) {
                                                if (!anim || entity.sprite.getSequence() != 15) {
                                                    entity.sprite.setSequence(15);
                                                }
                                            } else if (!anim || entity.sprite.getSequence() != 10) {
                                                entity.sprite.setSequence(10);
                                            }
                                            faceSide = 0;
                                            alertFace = true;
                                        } else {
                                            if (enemyHurt) {
                                                if (!anim || entity.sprite.getSequence() != 14) {
                                                    entity.sprite.setSequence(14);
                                                }
                                            } else if (!anim || entity.sprite.getSequence() != 9) {
                                                entity.sprite.setSequence(9);
                                            }
                                            faceSide = 0;
                                            alertFace = false;
                                        }
                                    } else if (faceRight) {
                                        if (enemyHurt) {
                                            if (!anim || entity.sprite.getSequence() != 13) {
                                                entity.sprite.setSequence(13);
                                            }
                                        } else if (!anim || entity.sprite.getSequence() != 8) {
                                            entity.sprite.setSequence(8);
                                        }
                                        faceSide = 1;
                                        faceRight = true;
                                    } else {
                                        if (enemyHurt) {
                                            if (entity.sprite.getSequence() != 16) {
                                                entity.sprite.setSequence(16);
                                            }
                                        } else if (entity.sprite.getSequence() != 11) {
                                            entity.sprite.setSequence(11);
                                        }
                                        faceSide = 1;
                                        faceRight = false;
                                    }
                                }
                                // enemyHurt is kept until advance returns false.
                                if (!anim) {
                                    enemyHurt = false;
                                }
                                moved = true;
                                // A chaser whose room no longer matches the current room is sent
                                // back after this tick's step.
                                if (activeIndex != entity.room) {
                                    entity.state = 4;
                                    if (!hitRunning) {
                                        playerHurt = false;
                                    }
                                    touched = true;
                                    hitRunning = false;
                                    enemyHurt = false;
                                    pathSide = 1;
                                    hitRunning = false;
                                }
                            } else {
                                // Out of the room while roomBound is set, the sprite gives up the
                                // chase and returns.
                                entity.state = 4;
                                touched = true;
                                hitRunning = false;
                                enemyHurt = false;
                                playerHurt = false;
                            }
                            // On side 0, showActors follows alertFace; on side 1 it is set when
                            // faceRight is not.
                            switch (pathSide) {
                                case 0:
                                    if (alertFace) {
                                        showActors = true;
                                        continue;
                                    }
                                    showActors = false;
                                    continue;
                                case 1:
                                    if (faceRight) {
                                        showActors = false;
                                        continue;
                                    }
                                    showActors = true;
                                    continue;
                                default:
                                    continue;
                            }
                        // The sprite returns first to the post that doorTable lists for its room:
                        // rows below enemyRows, with columns x, y and room. With headingBack set,
                        // it then walks to lastPos[i]. The path build and crossing search match
                        // the chase but use returnSide.
                        case 4:
                            // walk back to the post, or to where the chase began
                            hitRunning = false;
                            search: for (int post = 0; post < enemyRows; post++) {
                                if (doorTable[post][2] == entity.room) {
                                    switch (mode) {
                                        default:
                                            // headingBack is one shared flag, so every returning
                                            // sprite heads for the same leg at once.
                                            if (!headingBack) {
                                                playerPath[0][0] = doorTable[post][0];
                                                playerPath[0][1] = doorTable[post][1];
                                                playerPath[30][0] = doorTable[post][0];
                                                playerPath[30][1] = doorTable[post][1];
                                            } else {
                                                playerPath[0][0] = lastPos[i][0];
                                                playerPath[0][1] = lastPos[i][1];
                                                playerPath[30][0] = lastPos[i][0];
                                                playerPath[30][1] = lastPos[i][1];
                                            }
                                            enemyPath[0][0] = entity.x;
                                            enemyPath[0][1] = entity.y;
                                            enemyPath[30][0] = entity.x;
                                            enemyPath[30][1] = entity.y;
                                            for (int step = 1; step < 30; step++) {
                                                if (step != 30) {
                                                    switch (returnSide) {
                                                        case 0:
                                                            playerPath[step][0] = playerPath[step - 1][0] + 8;
                                                            playerPath[step][1] = playerPath[step - 1][1] + 4;
                                                            enemyPath[step][0] = enemyPath[step - 1][0] + 8;
                                                            enemyPath[step][1] = enemyPath[step - 1][1] - 4;
                                                            playerPath[step + 30][0] = playerPath[step + 30 - 1][0] - 8;
                                                            playerPath[step + 30][1] = playerPath[step + 30 - 1][1] - 4;
                                                            enemyPath[step + 30][0] = enemyPath[step + 30 - 1][0] - 8;
                                                            enemyPath[step + 30][1] = enemyPath[step + 30 - 1][1] + 4;
                                                            break;
                                                        case 1:
                                                            playerPath[step][0] = playerPath[step - 1][0] + 8;
                                                            playerPath[step][1] = playerPath[step - 1][1] - 4;
                                                            enemyPath[step][0] = enemyPath[step - 1][0] + 8;
                                                            enemyPath[step][1] = enemyPath[step - 1][1] + 4;
                                                            playerPath[step + 30][0] = playerPath[step + 30 - 1][0] - 8;
                                                            playerPath[step + 30][1] = playerPath[step + 30 - 1][1] + 4;
                                                            enemyPath[step + 30][0] = enemyPath[step + 30 - 1][0] - 8;
                                                            enemyPath[step + 30][1] = enemyPath[step + 30 - 1][1] - 4;
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                            playerPathRow = 0;
                                            enemyPathRow = 0;
                                            for (int e = 0; e < 60; e++) {
                                                for (int p = 0; p < 30; p++) {
                                                    if (overlaps(enemyPath[e][0], enemyPath[e][1], 5, 5, playerPath[p][0], playerPath[p][1], 5,
                                                            5)) {
                                                        playerPathRow = p;
                                                        enemyPathRow = e;
                                                    } else if (overlaps(enemyPath[e][0], enemyPath[e][1], 5, 5, playerPath[p + 30][0],
                                                            playerPath[p + 30][1], 5, 5)) {
                                                        playerPathRow = p + 30;
                                                        enemyPathRow = e;
                                                    }
                                                }
                                            }
                                            switch (returnSide) {
                                                case 0:
                                                    if (playerPathRow < 30) {
                                                        alertFace = true;
                                                    } else if (playerPathRow > 30) {
                                                        alertFace = false;
                                                    }
                                                    if (enemyPathRow > 30) {
                                                        offenceW = -4;
                                                        offenceH = 2;
                                                        for (int p = 30; p < pathLength; p++) {
                                                            moved = false;
                                                            if (entity.x <= playerPath[p][0] && entity.y >= playerPath[p][1]) {
                                                                moved = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!moved && (entity.sprite.getSequence() != 4
                                                                || !anim && entity.sprite.getSequence() == 4)) {
                                                            entity.sprite.setSequence(4);
                                                        }
                                                        break;
                                                    }
                                                    if (enemyPathRow < 30) {
                                                        offenceW = 4;
                                                        offenceH = -2;
                                                        for (int p = 0; p < pathLength; p++) {
                                                            moved = false;
                                                            if (entity.x >= playerPath[p][0] && entity.y <= playerPath[p][1]) {
                                                                moved = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!moved && (entity.sprite.getSequence() != 7
                                                                || !anim && entity.sprite.getSequence() == 7)) {
                                                            entity.sprite.setSequence(7);
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    if (playerPathRow < 30) {
                                                        faceRight = true;
                                                    } else if (playerPathRow > 30) {
                                                        faceRight = false;
                                                    }
                                                    if (enemyPathRow > 30) {
                                                        offenceW = -4;
                                                        offenceH = -2;
                                                        for (int p = 30; p < pathLength; p++) {
                                                            moved = false;
                                                            if (entity.x <= playerPath[p][0] && entity.y <= playerPath[p][1]) {
                                                                moved = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!moved && (entity.sprite.getSequence() != 6
                                                                || !anim && entity.sprite.getSequence() == 6)) {
                                                            entity.sprite.setSequence(6);
                                                        }
                                                        break;
                                                    }
                                                    if (enemyPathRow < 30) {
                                                        offenceW = 4;
                                                        offenceH = 2;
                                                        for (int p = 0; p < pathLength; p++) {
                                                            moved = false;
                                                            if (entity.x >= playerPath[p][0] && entity.y >= playerPath[p][1]) {
                                                                moved = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!moved && (entity.sprite.getSequence() != 5
                                                                || !anim && entity.sprite.getSequence() == 5)) {
                                                            entity.sprite.setSequence(5);
                                                        }
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                            // This steps at half chase speed: an offenceW,
                                            // offenceH of (4,-2) becomes (2,-1). A crossing at row
                                            // 30 moves nothing. The break leaves only the mode
                                            // switch, so the loop goes on to any further post
                                            // listed for the same room.
                                            if (!moved) {
                                                if (enemyPathRow > 30) {
                                                    entity.x += offenceW / 2;
                                                    entity.y += offenceH / 2;
                                                    break;
                                                }
                                                if (enemyPathRow < 30) {
                                                    entity.x += offenceW / 2;
                                                    entity.y += offenceH / 2;
                                                }
                                                break;
                                            }
                                            // This point is reached only when the scan found the
                                            // target already passed; the other diagonal pair is
                                            // tried next tick.
                                            if (returnSide == 0) {
                                                returnSide = 1;
                                            } else {
                                                returnSide = 0;
                                            }
                                            // Arriving within 20x20 of the post raises the alarm,
                                            // which starts the countdown at the top of this
                                            // method. Message 27 is queued only on the first
                                            // raise, and the walk then turns toward lastPos.
                                            if (overlaps(entity.x, entity.y, 20, 20, doorTable[post][0], doorTable[post][1], 20, 20)
                                                    && !headingBack) {
                                                if (!alarmTriggered) {
                                                    actionPending = true;
                                                    messageState = 27;
                                                }
                                                alarmTriggered = true;
                                                if (!headingBack) {
                                                    headingBack = true;
                                                }
                                                break search;
                                            }
                                            // Back at the saved spot, the sprite snaps onto it and
                                            // resumes patrol in state 0.
                                            if (overlaps(entity.x, entity.y, 20, 20, lastPos[i][0], lastPos[i][1], 20, 20)
                                                    && headingBack) {
                                                entity.state = 0;
                                                hitRunning = false;
                                                enemyHurt = false;
                                                playerHurt = false;
                                                entity.x = lastPos[i][0];
                                                entity.y = lastPos[i][1];
                                                headingBack = false;
                                                break search;
                                            }
                                            break;
                                    }
                                }
                            }
                            moved = true;
                            continue;
                        // The room is marked cleared on every tick of this state. With touched
                        // set, sequence 12 plays until getLoopsLeft reports 0. The sprite then
                        // becomes type 0 and takes no further part.
                        case 5:
                            anim = entity.sprite.advance(inputCode);
                            if (entity.room == 81) {
                                cleared[15] = 1;
                            } else {
                                cleared[entity.room] = 1;
                            }
                            if (touched) {
                                if (entity.sprite.getSequence() != 12) {
                                    entity.sprite.setSequence(12);
                                }
                            } else {
                                entity.sprite.setSequence(17);
                            }
                            if (entity.sprite.getLoopsLeft() == 0) {
                                showActors = false;
                                touched = false;
                                entity.sprite.setSequence(17);
                                entity.type = 0;
                            }
                            continue;
                        default:
                            continue;
                    }
                case 2:
                    {
                        // Type 2 runs the door logic once per type 2 sprite. doorTemp holds the
                        // enemySprites index of the door being opened, or -1 for none. That door
                        // is always examined, whatever its sequence.
                        int startDoor = this.doorTemp;
                        int pushResult = 0;
                        for (int d = 0; d < TPC; d++) {
                            // Door sprites live in enemySprites, indexed by column 2 of
                            // doorsTemp2. Columns 0 and 1 hold the door's map position, and column
                            // 3 must be 0 for the action key to open it.
                            int doorTouched = enemySprites[doorsTemp2[d][2]].getSequence();
                            // Facing 3 or 4 examines doors whose sequence is openSideB, 0 or 2, or
                            // one of those plus 2. Facing 1 or 2 examines doors whose sequence is
                            // openSideA, typeC or typeD, or one of those plus 2.
                            if ((facingDir == 3 || facingDir == 4)
                                    && (doorTouched == openSideB || doorTouched == openSideB + 2 || doorTouched == 0
                                            || doorTouched == 2 || doorTouched == 0 || doorTouched == 2)
                                    || (facingDir == 2 || facingDir == 1)
                                    && (doorTouched == openSideA || doorTouched == openSideA + 2
                                            || doorTouched == typeC || doorTouched == typeC + 2
                                            || doorTouched == typeD || doorTouched == typeD + 2)
                                    || startDoor == doorsTemp2[d][2]) {
                                targetScreenX = doorsTemp2[d][0] - camera.getOffsetX();
                                targetScreenY = doorsTemp2[d][1] - camera.getOffsetY();
                                maxx = targetScreenX;
                                min1x = targetScreenX;
                                maxy = targetScreenY;
                                min1y = targetScreenY;
                                // The outline extends 5 steps of (6,3) or (6,-3), or 11 steps when
                                // its group adds 6. maxx, maxy end at (+30,+15) or (+66,+33) from
                                // the door's screen origin, and min1 at (+30,-15) or (+66,-33).
                                // min2 starts at max and adds the min1 offset again.
                                int extendA = 0;
                                int extendB = 0;
                                // extendA covers the openSideB group; extendB covers the
                                // openSideA, typeC and typeD group. A door in neither group keeps
                                // 5 steps both ways.
                                if (doorTouched != openSideB && doorTouched != openSideB + 2 && doorTouched != 0
                                        && doorTouched != 2 && doorTouched != 0 && doorTouched != 2) {
                                    if (doorTouched == openSideA || doorTouched == openSideA + 2
                                            || doorTouched == typeC || doorTouched == typeC + 2
                                            || doorTouched == typeD || doorTouched == typeD + 2) {
                                        extendB = 6;
                                    }
                                } else {
                                    extendA = 6;
                                }
                                for (int n = 0; n < 5 + extendA; n++) {
                                    maxx += 6;
                                    maxy += 3;
                                }
                                for (int n = 0; n < 5 + extendB; n++) {
                                    min1x += 6;
                                    min1y -= 3;
                                }
                                min2x = maxx;
                                min2y = maxy;
                                for (int n = 0; n < 5 + extendB; n++) {
                                    min2x += 6;
                                    min2y -= 3;
                                }
                                int spanX = 0;
                                int spanY = 0;
                                int usable = 0;
                                // A door is usable when an events row lists the current room, this
                                // door's sprite index and the current facingDir. It is also usable
                                // when its sequence is a base value (not +2) and it has left frame
                                // 0.
                                for (int q = 0; q < events.length; q++) {
                                    if (events[q][0] == activeIndex && events[q][1] == doorsTemp2[d][2]
                                            && events[q][2] == facingDir) {
                                        usable = 1;
                                    }
                                }
                                if ((doorTouched == openSideA || doorTouched == openSideB || doorTouched == typeC
                                        || doorTouched == 0 || doorTouched == typeD || doorTouched == 0)
                                        && enemySprites[doorsTemp2[d][2]].getFrame() > 0) {
                                    usable = 1;
                                }
                                // doorsTemp2 holds map coordinates and playerX, playerY hold
                                // screen coordinates, so the camera offset is taken off the door
                                // before comparing. The prompt appears only while doorBounce is
                                // set.
                                if (overlaps(playerX, playerY, 5, 5, doorsTemp2[d][0] - camera.getOffsetX(),
                                        doorsTemp2[d][1] - camera.getOffsetY(), 60, 30) && usable != 0) {
                                    if (doorBounce) {
                                        doorPrompt = true;
                                        keyIndex = (byte) doorsTemp2[d][3];
                                    }
                                    promptedDoor = (byte) d;
                                    // The loop stops at a door opened by the action key, so that
                                    // door stays in doorTemp.
                                    if (actionPressed && doorsTemp2[d][3] == 0) {
                                        this.doorTemp = doorsTemp2[d][2];
                                        break;
                                    }
                                    // If the player's position shifted by offenceW, offenceH still
                                    // touches the door, doorHitUp is raised below.
                                    if (overlaps(playerX + offenceW, playerY + offenceH, 5, 5,
                                            doorsTemp2[d][0] - camera.getOffsetX(), doorsTemp2[d][1] - camera.getOffsetY(), 60, 30)) {
                                        pushResult = -1;
                                    }
                                } else {
                                    // Any examined door the player is not at resets doorTemp to
                                    // -1, even after an earlier door matched. Only a door that
                                    // ends the loop keeps its index. The prompt is cleared only by
                                    // the door that raised it.
                                    this.doorTemp = -1;
                                    if (promptedDoor == d) {
                                        doorPrompt = false;
                                    }
                                }
                            }
                        }
                        // doorHitUp stays set while the opening door is short of its last frame in
                        // sequence openSideA or openSideB.
                        if (this.doorTemp != -1) {
                            if (enemySprites[this.doorTemp].getFrame() < enemySprites[this.doorTemp].getFrameCount() - 1
                                    && (enemySprites[this.doorTemp].getSequence() == openSideA
                                            || enemySprites[this.doorTemp].getSequence() == openSideB)) {
                                doorHitUp = true;
                                break;
                            }
                            doorHitUp = false;
                            break;
                        }
                        if (pushResult == -1) {
                            doorHitUp = true;
                            int doorCursor = 0;
                            break;
                        }
                        doorHitUp = false;
                        break;
                    }
                case 3:
                    {
                        int visible = 0;
                        // Type 3 uses a fixed 240x320 window here, not screenWidth and screenHeight.
                        if (entity.x - camera.getOffsetX() > 0 && entity.x - camera.getOffsetX() < 240 && entity.y - camera.getOffsetY() > 0
                                && entity.y - camera.getOffsetY() < 320) {
                            visible = 1;
                        }
                        // While searchActive is set, a type 3 sprite on screen is removed at once
                        // by becoming type 0. Each off-screen type 3 sprite adds 1 to the shared
                        // searchTime per tick, so several of them end the search sooner. The
                        // search ends only on the tick searchTime equals searchLimit.
                        if (searchActive) {
                            if (entity.x - camera.getOffsetX() > 0 && entity.x - camera.getOffsetX() < 240 && entity.y - camera.getOffsetY() > 0
                                    && entity.y - camera.getOffsetY() < 320) {
                                entity.type = 0;
                                break;
                            }
                            searchTime++;
                            if (searchTime == searchLimit) {
                                searchActive = false;
                            }
                        }
                        int waveCount = 0;
                        if (alert) {
                            byte roomSlot;
                            if (entity.room == 81) {
                                roomSlot = 15;
                            } else {
                                roomSlot = entity.room;
                            }
                            switch (entity.state) {
                                case 0:
                                    // Alert guards in the current room publish their position in
                                    // guardX and guardY.
                                    if (alert && entity.room == activeIndex) {
                                        guardX = entity.x;
                                        guardY = entity.y;
                                    }
                                    switch (entity.heading) {
                                        case 0:
                                            if (entity.sprite.getSequence() != 0) {
                                                entity.sprite.setSequence(0);
                                            }
                                            continue;
                                        case 1:
                                            if (entity.sprite.getSequence() != 3) {
                                                entity.sprite.setSequence(3);
                                            }
                                            continue;
                                        case 2:
                                            if (entity.sprite.getSequence() != 2) {
                                                entity.sprite.setSequence(2);
                                            }
                                            continue;
                                        case 3:
                                            if (entity.sprite.getSequence() != 1) {
                                                entity.sprite.setSequence(1);
                                            }
                                            continue;
                                        default:
                                            continue;
                                    }
                                case 1:
                                    anim = entity.sprite.advance(inputCode);
                                    // An off-screen guard holds its idle pose and neither fires
                                    // nor chases.
                                    if (visible == 0) {
                                        switch (entity.heading) {
                                            case 0:
                                                if (entity.sprite.getSequence() != 0) {
                                                    entity.sprite.setSequence(0);
                                                }
                                                continue;
                                            case 1:
                                                if (entity.sprite.getSequence() != 3) {
                                                    entity.sprite.setSequence(3);
                                                }
                                                continue;
                                            case 2:
                                                if (entity.sprite.getSequence() != 2) {
                                                    entity.sprite.setSequence(2);
                                                }
                                                continue;
                                            case 3:
                                                if (entity.sprite.getSequence() != 1) {
                                                    entity.sprite.setSequence(1);
                                                }
                                                continue;
                                            default:
                                                continue;
                                        }
                                    }
                                    if (cleared[roomSlot] == 0) {
                                        // room still active: keep firing in place
                                        switch (entity.heading) {
                                            case 0:
                                                if (entity.sprite.getSequence() != 8) {
                                                    entity.sprite.setSequence(8);
                                                }
                                                break;
                                            case 1:
                                                if (entity.sprite.getSequence() != 11) {
                                                    entity.sprite.setSequence(11);
                                                }
                                                break;
                                            case 2:
                                                if (entity.sprite.getSequence() != 10) {
                                                    entity.sprite.setSequence(10);
                                                }
                                                break;
                                            case 3:
                                                if (entity.sprite.getSequence() != 9) {
                                                    entity.sprite.setSequence(9);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        // shotCounter is static and shared by every shooter, so
                                        // only every third frame-2 tick (counts 3, 6, 9, ...)
                                        // costs the player a shield or charge point.
                                        if ((entity.sprite.getSequence() == 8 || entity.sprite.getSequence() == 9
                                                || entity.sprite.getSequence() == 10 || entity.sprite.getSequence() == 11)
                                                && entity.sprite.getFrame() == 2
                                                && overlaps(entity.x, entity.y, 1, 1, camera.getOffsetX(), camera.getOffsetY(), screenWidth, screenHeight)) {
                                            shotCounter++;
                                            if (shotCounter % 3 == 0 && shotCounter != 0) {
                                                if (shield > 0) {
                                                    shield--;
                                                } else {
                                                    charge--;
                                                }
                                            }
                                        }
                                    } else if (cleared[roomSlot] == 1) {
                                        // Once the room is cleared, the guard chases like a type 1
                                        // sprite. Its hit by the player needs no screen test. A
                                        // guard that leaves the room goes to state 0, not 4.
                                        if ((entity.sprite.getSequence() == 8 || entity.sprite.getSequence() == 9
                                                || entity.sprite.getSequence() == 10 || entity.sprite.getSequence() == 11)
                                                && entity.sprite.getFrame() == 2
                                                && overlaps(entity.x - dx * 2, entity.y - dy * 2, 0, 0, camera.getOffsetX(),
                                                        camera.getOffsetY(), screenWidth, screenHeight)) {
                                            playerHurt = true;
                                            if (shield > 0) {
                                                shield--;
                                            } else {
                                                charge--;
                                            }
                                        }
                                        if ((controller.getSequence() == 9 || controller.getSequence() == 8
                                                || controller.getSequence() == 11 || controller.getSequence() == 10
                                                || controller.getSequence() == 18 || controller.getSequence() == 17
                                                || controller.getSequence() == 20 || controller.getSequence() == 19)
                                                && controller.getFrame() >= 2 && !walking && entity.room == activeIndex) {
                                            entity.health--;
                                            log("-health: " + entity.health);
                                            enemyHurt = true;
                                        }
                                        // Reaching 0 health here still lets this tick's chase step
                                        // run and does not touch cleared.
                                        if (entity.health == 0) {
                                            bonusA += 400;
                                            entity.state = 5;
                                            touched = true;
                                            hitRunning = false;
                                            enemyHurt = false;
                                            playerHurt = false;
                                        }
                                        if (2 != entity.heading && 3 != entity.heading) {
                                            if (entity.heading == 0 || 1 == entity.heading) {
                                                if (overlaps(entity.x - dx * 2, entity.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                                        camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                                    pathSide = 0;
                                                } else {
                                                    pathSide = 1;
                                                }
                                            }
                                        } else if (overlaps(entity.x - dx * 2, entity.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                                camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                            pathSide = 1;
                                        } else {
                                            pathSide = 0;
                                        }
                                        moved = true;
                                        int x = entity.x;
                                        int y = entity.y;
                                        // This is the same two-path build, crossing search, swap
                                        // and step as the type 1 chase.
                                        playerPath[0][0] = playerX + camera.getOffsetX();
                                        playerPath[0][1] = playerY + camera.getOffsetY();
                                        playerPath[30][0] = playerX + camera.getOffsetX();
                                        playerPath[30][1] = playerY + camera.getOffsetY();
                                        enemyPath[0][0] = entity.x;
                                        enemyPath[0][1] = entity.y;
                                        enemyPath[30][0] = entity.x;
                                        enemyPath[30][1] = entity.y;
                                        for (int step = 1; step < 30; step++) {
                                            if (step != 30) {
                                                switch (pathSide) {
                                                    case 0:
                                                        playerPath[step][0] = playerPath[step - 1][0] + 8;
                                                        playerPath[step][1] = playerPath[step - 1][1] + 4;
                                                        enemyPath[step][0] = enemyPath[step - 1][0] + 8;
                                                        enemyPath[step][1] = enemyPath[step - 1][1] - 4;
                                                        playerPath[step + 30][0] = playerPath[step + 30 - 1][0] - 8;
                                                        playerPath[step + 30][1] = playerPath[step + 30 - 1][1] - 4;
                                                        enemyPath[step + 30][0] = enemyPath[step + 30 - 1][0] - 8;
                                                        enemyPath[step + 30][1] = enemyPath[step + 30 - 1][1] + 4;
                                                        break;
                                                    case 1:
                                                        playerPath[step][0] = playerPath[step - 1][0] + 8;
                                                        playerPath[step][1] = playerPath[step - 1][1] - 4;
                                                        enemyPath[step][0] = enemyPath[step - 1][0] + 8;
                                                        enemyPath[step][1] = enemyPath[step - 1][1] + 4;
                                                        playerPath[step + 30][0] = playerPath[step + 30 - 1][0] - 8;
                                                        playerPath[step + 30][1] = playerPath[step + 30 - 1][1] + 4;
                                                        enemyPath[step + 30][0] = enemyPath[step + 30 - 1][0] - 8;
                                                        enemyPath[step + 30][1] = enemyPath[step + 30 - 1][1] - 4;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                        playerPathRow = 0;
                                        enemyPathRow = 0;
                                        for (int e = 0; e < 60; e++) {
                                            for (int p = 0; p < 30; p++) {
                                                if (overlaps(enemyPath[e][0], enemyPath[e][1], 5, 5, playerPath[p][0], playerPath[p][1], 5, 5)) {
                                                    playerPathRow = p;
                                                    enemyPathRow = e;
                                                } else if (overlaps(enemyPath[e][0], enemyPath[e][1], 5, 5, playerPath[p + 30][0],
                                                        playerPath[p + 30][1], 5, 5)) {
                                                    playerPathRow = p + 30;
                                                    enemyPathRow = e;
                                                }
                                            }
                                        }
                                        inReachX = false;
                                        inReachY = false;
                                        if (playerPathRow >= 0 && playerPathRow <= 5 || playerPathRow >= 30 && playerPathRow <= 35) {
                                            switch (pathSide) {
                                                case 0:
                                                    if (playerPathRow < 30) {
                                                        alertFace = true;
                                                    } else if (playerPathRow > 30) {
                                                        alertFace = false;
                                                    }
                                                    if (alertFace && facingDir == 4) {
                                                        inReachX = true;
                                                        inReachY = true;
                                                        break;
                                                    }
                                                    if (!alertFace && facingDir == 3) {
                                                        inReachX = true;
                                                        inReachY = true;
                                                    }
                                                    break;
                                                case 1:
                                                    if (playerPathRow < 30) {
                                                        faceRight = true;
                                                    } else if (playerPathRow > 30) {
                                                        faceRight = false;
                                                    }
                                                    if (faceRight && facingDir == 1) {
                                                        inReachX = true;
                                                        inReachY = true;
                                                    }
                                                    if (!faceRight && facingDir == 2) {
                                                        inReachX = true;
                                                        inReachY = true;
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        if ((playerPathRow >= 0 && playerPathRow <= 4 || playerPathRow >= 30 && playerPathRow <= 34)
                                                && (enemyPathRow == 3 || enemyPathRow == 2 || enemyPathRow == 1
                                                        || enemyPathRow == 0 || enemyPathRow == 30 || enemyPathRow == 31
                                                        || enemyPathRow == 32 || enemyPathRow == 33)
                                                && canStep) {
                                            int[][] swap = enemyPath;
                                            enemyPath = playerPath;
                                            playerPath = swap;
                                            int swapIndex = enemyPathRow;
                                            enemyPathRow = playerPathRow;
                                            playerPathRow = swapIndex;
                                            if (pathSide == 0) {
                                                pathSide = 1;
                                            } else {
                                                pathSide = 0;
                                            }
                                            if (playerPathRow == 30) {
                                                playerPathRow = 31;
                                            }
                                            if (enemyPathRow == 30) {
                                                enemyPathRow = 31;
                                            }
                                            x = playerX + camera.getOffsetX();
                                            y = playerY + camera.getOffsetY();
                                        }
                                        switch (pathSide) {
                                            case 0:
                                                if (playerPathRow < 30) {
                                                    alertFace = true;
                                                } else if (playerPathRow > 30) {
                                                    alertFace = false;
                                                }
                                                if (enemyPathRow > 30) {
                                                    dx = -4;
                                                    dy = 2;
                                                    for (int p = 30; p < pathLength; p++) {
                                                        moved = false;
                                                        if (x <= playerPath[p][0] && y >= playerPath[p][1]) {
                                                            moved = true;
                                                            break;
                                                        }
                                                    }
                                                    log("left");
                                                    if (!moved && !stuck && (entity.sprite.getSequence() != 4
                                                            || !anim && entity.sprite.getSequence() == 4)) {
                                                        entity.sprite.setSequence(4);
                                                    }
                                                    break;
                                                }
                                                if (enemyPathRow < 30) {
                                                    dx = 4;
                                                    dy = -2;
                                                    log("before");
                                                    for (int p = 0; p < pathLength; p++) {
                                                        moved = false;
                                                        if (x >= playerPath[p][0] && y <= playerPath[p][1]) {
                                                            moved = true;
                                                            break;
                                                        }
                                                    }
                                                    if (!moved && !stuck && (entity.sprite.getSequence() != 7
                                                            || !anim && entity.sprite.getSequence() == 7)) {
                                                        entity.sprite.setSequence(7);
                                                    }
                                                }
                                                break;
                                            case 1:
                                                if (playerPathRow < 30) {
                                                    faceRight = true;
                                                } else if (playerPathRow > 30) {
                                                    faceRight = false;
                                                }
                                                if (enemyPathRow > 30) {
                                                    dx = -4;
                                                    dy = -2;
                                                    for (int p = 30; p < pathLength; p++) {
                                                        moved = false;
                                                        if (x <= playerPath[p][0] && y <= playerPath[p][1]) {
                                                            moved = true;
                                                            break;
                                                        }
                                                    }
                                                    if (!moved && !stuck && (entity.sprite.getSequence() != 6
                                                            || !anim && entity.sprite.getSequence() == 6)) {
                                                        entity.sprite.setSequence(6);
                                                    }
                                                    break;
                                                }
                                                if (enemyPathRow < 30) {
                                                    dx = 4;
                                                    dy = 2;
                                                    for (int p = 0; p < pathLength; p++) {
                                                        moved = false;
                                                        if (x >= playerPath[p][0] && y >= playerPath[p][1]) {
                                                            moved = true;
                                                            break;
                                                        }
                                                    }
                                                    log("down");
                                                    if (!moved && !stuck && (entity.sprite.getSequence() != 5
                                                            || !anim && entity.sprite.getSequence() == 5)) {
                                                        entity.sprite.setSequence(5);
                                                    }
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        if (!moved) {
                                            walking = true;
                                            blockedX = false;
                                            blockedY = false;
                                            int cellX = entity.x / gridW;
                                            int cellY = entity.y / gridH;
                                            int nextCellX = (entity.x + dx * 3) / gridW;
                                            int nextCellY = (entity.y + dy * 3) / gridH;
                                            blockedX = solidTiles[nextCellX][cellY];
                                            blockedY = solidTiles[cellX][nextCellY];
                                            if (!blockedX && !blockedY) {
                                                canStep = true;
                                            } else {
                                                if (canStep) {
                                                    canStep = false;
                                                    return;
                                                }
                                                canStep = false;
                                            }
                                            // Unlike the type 1 loop, this stops at the first door
                                            // that blocks.
                                            for (int d = 0; d < TPC; d++) {
                                                if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, entity.x + dx * 2,
                                                        entity.y, 5, 5)) {
                                                    blockedX = true;
                                                    canStep = false;
                                                }
                                                if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, entity.x,
                                                        entity.y + dy * 2, 5, 5)) {
                                                    blockedY = true;
                                                    canStep = false;
                                                }
                                                if (!canStep) {
                                                    break;
                                                }
                                            }
                                            if (!blockedX) {
                                                entity.x += dx;
                                            }
                                            if (!blockedY) {
                                                entity.y += dy;
                                            }
                                        }
                                        if (!blockedX && !blockedY) {
                                            stuck = false;
                                        } else {
                                            moved = true;
                                            stuck = true;
                                        }
                                        if (moved && overlaps(entity.x - dx * 2, entity.y - dy * 2, 0, 0, camera.getOffsetX(),
                                                camera.getOffsetY(), screenWidth, screenHeight)) {
                                            walking = false;
                                            if (pathSide == 0) {
                                                if (alertFace) {
                                                    if (enemyHurt) {
                                                        if (!anim || entity.sprite.getSequence() != 15) {
                                                            entity.sprite.setSequence(15);
                                                        }
                                                    } else if (!anim || entity.sprite.getSequence() != 10) {
                                                        entity.sprite.setSequence(10);
                                                    }
                                                    faceSide = 0;
                                                    alertFace = true;
                                                } else {
                                                    if (enemyHurt) {
                                                        if (!anim || entity.sprite.getSequence() != 14) {
                                                            entity.sprite.setSequence(14);
                                                        }
                                                    } else if (!anim || entity.sprite.getSequence() != 9) {
                                                        entity.sprite.setSequence(9);
                                                    }
                                                    faceSide = 0;
                                                    alertFace = false;
                                                }
                                            } else if (faceRight) {
                                                if (enemyHurt) {
                                                    if (!anim || entity.sprite.getSequence() != 13) {
                                                        entity.sprite.setSequence(13);
                                                    }
                                                } else if (!anim || entity.sprite.getSequence() != 8) {
                                                    entity.sprite.setSequence(8);
                                                }
                                                faceSide = 1;
                                                faceRight = true;
                                            } else {
                                                if (enemyHurt) {
                                                    if (entity.sprite.getSequence() != 16) {
                                                        entity.sprite.setSequence(16);
                                                    }
                                                } else if (entity.sprite.getSequence() != 11) {
                                                    entity.sprite.setSequence(11);
                                                }
                                                faceSide = 1;
                                                faceRight = false;
                                            }
                                        }
                                        if (!anim) {
                                            enemyHurt = false;
                                        }
                                        moved = true;
                                        if (activeIndex != entity.room) {
                                            entity.state = 0;
                                            touched = true;
                                            hitRunning = false;
                                            enemyHurt = false;
                                            playerHurt = false;
                                            pathSide = 1;
                                            hitRunning = false;
                                        }
                                    }
                                    switch (pathSide) {
                                        case 0:
                                            if (alertFace) {
                                                showActors = true;
                                                continue;
                                            }
                                            showActors = false;
                                            continue;
                                        case 1:
                                            if (faceRight) {
                                                showActors = false;
                                                continue;
                                            }
                                            showActors = true;
                                            continue;
                                        default:
                                            continue;
                                    }
                                // For types 3 and 4, death ends when advance returns false rather
                                // than when getLoopsLeft reaches 0.
                                case 5:
                                    anim = entity.sprite.advance(inputCode);
                                    if (entity.sprite.getSequence() != 12) {
                                        entity.sprite.setSequence(12);
                                    }
                                    if (!anim) {
                                        entity.sprite.setSequence(17);
                                        entity.type = 0;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                case 4:
                    switch (entity.state) {
                        case 0:
                            if (entity.sprite.getSequence() != 3) {
                                entity.sprite.setSequence(3);
                            }
                            continue;
                        case 1:
                            anim = entity.sprite.advance(inputCode);
                            // The boss keeps fighting from the room just before the current one as
                            // well. Leaving both puts it in state 6, not a return walk.
                            if (entity.room == activeIndex || entity.room == activeIndex - 1 || !roomBound) {
                                // Its shots test its own position, not a point behind it, against
                                // the screen box extended 5 pixels left and up.
                                if ((entity.sprite.getSequence() == 8 || entity.sprite.getSequence() == 9
                                        || entity.sprite.getSequence() == 10 || entity.sprite.getSequence() == 11)
                                        && entity.sprite.getFrame() == 2
                                        && overlaps(entity.x, entity.y, 0, 0, camera.getOffsetX() - 5, camera.getOffsetY() - 5, screenWidth + 5,
                                                screenHeight + 5)) {
                                    playerHurt = true;
                                    if (shield > 0) {
                                        shield--;
                                    } else {
                                        charge--;
                                    }
                                }
                                // The boss takes the player's hit with no test other than the room
                                // check above.
                                if ((controller.getSequence() == 9 || controller.getSequence() == 8
                                        || controller.getSequence() == 11 || controller.getSequence() == 10
                                        || controller.getSequence() == 18 || controller.getSequence() == 17
                                        || controller.getSequence() == 20 || controller.getSequence() == 19)
                                        && controller.getFrame() >= 2 && !walking) {
                                    entity.health--;
                                    log("-health: " + entity.health);
                                    enemyHurt = true;
                                }
                                if (entity.health == 0) {
                                    bonusA += 400;
                                    log("here" + bonusA);
                                    entity.state = 5;
                                    // advance the boss to its next phase
                                    if (entity.slot != 3) {
                                        bossStage[entity.slot] = 0;
                                        bossStage[entity.slot + 1] = 1;
                                        stageCleared[entity.slot] = 1;
                                    } else if (entity.slot == 3) {
                                        bossDefeated = true;
                                    }
                                    touched = true;
                                    hitRunning = false;
                                    enemyHurt = false;
                                    playerHurt = false;
                                    exitReached = false;
                                }
                                if (2 != entity.heading && 3 != entity.heading) {
                                    if (entity.heading == 0 || 1 == entity.heading) {
                                        if (overlaps(entity.x - dx * 2, entity.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                                camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                            pathSide = 0;
                                        } else {
                                            pathSide = 1;
                                        }
                                    }
                                } else if (overlaps(entity.x - dx * 2, entity.y - dy * 2, 1, 1, camera.getOffsetX() - 10,
                                        camera.getOffsetY() - 10, screenWidth + 30, screenHeight + 30)) {
                                    pathSide = 1;
                                } else {
                                    pathSide = 0;
                                }
                                // This is the same two-path build, crossing search, swap and step
                                // as the type 1 chase.
                                moved = true;
                                int x = entity.x;
                                int y = entity.y;
                                playerPath[0][0] = playerX + camera.getOffsetX();
                                playerPath[0][1] = playerY + camera.getOffsetY();
                                playerPath[30][0] = playerX + camera.getOffsetX();
                                playerPath[30][1] = playerY + camera.getOffsetY();
                                enemyPath[0][0] = entity.x;
                                enemyPath[0][1] = entity.y;
                                enemyPath[30][0] = entity.x;
                                enemyPath[30][1] = entity.y;
                                for (int step = 1; step < 30; step++) {
                                    if (step != 30) {
                                        switch (pathSide) {
                                            case 0:
                                                playerPath[step][0] = playerPath[step - 1][0] + 8;
                                                playerPath[step][1] = playerPath[step - 1][1] + 4;
                                                enemyPath[step][0] = enemyPath[step - 1][0] + 8;
                                                enemyPath[step][1] = enemyPath[step - 1][1] - 4;
                                                playerPath[step + 30][0] = playerPath[step + 30 - 1][0] - 8;
                                                playerPath[step + 30][1] = playerPath[step + 30 - 1][1] - 4;
                                                enemyPath[step + 30][0] = enemyPath[step + 30 - 1][0] - 8;
                                                enemyPath[step + 30][1] = enemyPath[step + 30 - 1][1] + 4;
                                                break;
                                            case 1:
                                                playerPath[step][0] = playerPath[step - 1][0] + 8;
                                                playerPath[step][1] = playerPath[step - 1][1] - 4;
                                                enemyPath[step][0] = enemyPath[step - 1][0] + 8;
                                                enemyPath[step][1] = enemyPath[step - 1][1] + 4;
                                                playerPath[step + 30][0] = playerPath[step + 30 - 1][0] - 8;
                                                playerPath[step + 30][1] = playerPath[step + 30 - 1][1] + 4;
                                                enemyPath[step + 30][0] = enemyPath[step + 30 - 1][0] - 8;
                                                enemyPath[step + 30][1] = enemyPath[step + 30 - 1][1] - 4;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                playerPathRow = 0;
                                enemyPathRow = 0;
                                for (int e = 0; e < 60; e++) {
                                    for (int p = 0; p < 30; p++) {
                                        if (overlaps(enemyPath[e][0], enemyPath[e][1], 5, 5, playerPath[p][0], playerPath[p][1], 5, 5)) {
                                            playerPathRow = p;
                                            enemyPathRow = e;
                                        } else if (overlaps(enemyPath[e][0], enemyPath[e][1], 5, 5, playerPath[p + 30][0],
                                                playerPath[p + 30][1], 5, 5)) {
                                            playerPathRow = p + 30;
                                            enemyPathRow = e;
                                        }
                                    }
                                }
                                inReachX = false;
                                inReachY = false;
                                if (playerPathRow >= 0 && playerPathRow <= 5 || playerPathRow >= 30 && playerPathRow <= 35) {
                                    switch (pathSide) {
                                        case 0:
                                            if (playerPathRow < 30) {
                                                alertFace = true;
                                            } else if (playerPathRow > 30) {
                                                alertFace = false;
                                            }
                                            if (alertFace && facingDir == 4) {
                                                inReachX = true;
                                                inReachY = true;
                                                break;
                                            }
                                            if (!alertFace && facingDir == 3) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            break;
                                        case 1:
                                            if (playerPathRow < 30) {
                                                faceRight = true;
                                            } else if (playerPathRow > 30) {
                                                faceRight = false;
                                            }
                                            if (faceRight && facingDir == 1) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            if (!faceRight && facingDir == 2) {
                                                inReachX = true;
                                                inReachY = true;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if ((playerPathRow >= 0 && playerPathRow <= 4 || playerPathRow >= 30 && playerPathRow <= 34)
                                        && (enemyPathRow == 3 || enemyPathRow == 2 || enemyPathRow == 1 || enemyPathRow == 0
                                                || enemyPathRow == 30 || enemyPathRow == 31 || enemyPathRow == 32
                                                || enemyPathRow == 33)
                                        && canStep) {
                                    int[][] swap = enemyPath;
                                    enemyPath = playerPath;
                                    playerPath = swap;
                                    int swapIndex = enemyPathRow;
                                    enemyPathRow = playerPathRow;
                                    playerPathRow = swapIndex;
                                    if (pathSide == 0) {
                                        pathSide = 1;
                                    } else {
                                        pathSide = 0;
                                    }
                                    if (playerPathRow == 30) {
                                        playerPathRow = 31;
                                    }
                                    if (enemyPathRow == 30) {
                                        enemyPathRow = 31;
                                    }
                                    x = playerX + camera.getOffsetX();
                                    y = playerY + camera.getOffsetY();
                                }
                                switch (pathSide) {
                                    case 0:
                                        if (playerPathRow < 30) {
                                            alertFace = true;
                                        } else if (playerPathRow > 30) {
                                            alertFace = false;
                                        }
                                        if (enemyPathRow > 30) {
                                            dx = -4;
                                            dy = 2;
                                            for (int p = 30; p < pathLength; p++) {
                                                moved = false;
                                                if (x <= playerPath[p][0] && y >= playerPath[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            log("left");
                                            if (!moved && !stuck && (entity.sprite.getSequence() != 4
                                                    || !anim && entity.sprite.getSequence() == 4)) {
                                                entity.sprite.setSequence(4);
                                            }
                                            break;
                                        }
                                        if (enemyPathRow < 30) {
                                            dx = 4;
                                            dy = -2;
                                            log("before");
                                            for (int p = 0; p < pathLength; p++) {
                                                moved = false;
                                                if (x >= playerPath[p][0] && y <= playerPath[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (entity.sprite.getSequence() != 7
                                                    || !anim && entity.sprite.getSequence() == 7)) {
                                                entity.sprite.setSequence(7);
                                            }
                                        }
                                        break;
                                    case 1:
                                        if (playerPathRow < 30) {
                                            faceRight = true;
                                        } else if (playerPathRow > 30) {
                                            faceRight = false;
                                        }
                                        if (enemyPathRow > 30) {
                                            dx = -4;
                                            dy = -2;
                                            for (int p = 30; p < pathLength; p++) {
                                                moved = false;
                                                if (x <= playerPath[p][0] && y <= playerPath[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            if (!moved && !stuck && (entity.sprite.getSequence() != 6
                                                    || !anim && entity.sprite.getSequence() == 6)) {
                                                entity.sprite.setSequence(6);
                                            }
                                            break;
                                        }
                                        if (enemyPathRow < 30) {
                                            dx = 4;
                                            dy = 2;
                                            for (int p = 0; p < pathLength; p++) {
                                                moved = false;
                                                if (x >= playerPath[p][0] && y >= playerPath[p][1]) {
                                                    moved = true;
                                                    break;
                                                }
                                            }
                                            log("down");
                                            if (!moved && !stuck && (entity.sprite.getSequence() != 5
                                                    || !anim && entity.sprite.getSequence() == 5)) {
                                                entity.sprite.setSequence(5);
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                if (!moved) {
                                    walking = true;
                                    blockedX = false;
                                    blockedY = false;
                                    int cellX = entity.x / gridW;
                                    int cellY = entity.y / gridH;
                                    int nextCellX = (entity.x + dx * 3) / gridW;
                                    int nextCellY = (entity.y + dy * 3) / gridH;
                                    blockedX = solidTiles[nextCellX][cellY];
                                    blockedY = solidTiles[cellX][nextCellY];
                                    if (!blockedX && !blockedY) {
                                        canStep = true;
                                    } else {
                                        if (canStep) {
                                            canStep = false;
                                            return;
                                        }
                                        canStep = false;
                                    }
                                    for (int d = 0; d < TPC; d++) {
                                        if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, entity.x + dx * 2, entity.y, 5, 5)) {
                                            blockedX = true;
                                            canStep = false;
                                        }
                                        if (overlaps(doorsTemp2[d][0], doorsTemp2[d][1], 30, 60, entity.x, entity.y + dy * 2, 5, 5)) {
                                            blockedY = true;
                                            canStep = false;
                                        }
                                        // This stops at the first door that blocks.
                                        if (!canStep) {
                                            break;
                                        }
                                    }
                                    if (!blockedX) {
                                        entity.x += dx;
                                    }
                                    if (!blockedY) {
                                        entity.y += dy;
                                    }
                                }
                                if (!blockedX && !blockedY) {
                                    stuck = false;
                                } else {
                                    moved = true;
                                    stuck = true;
                                }
                                if (moved && overlaps(entity.x - dx * 2, entity.y - dy * 2, 0, 0, camera.getOffsetX(), camera.getOffsetY(),
                                        screenWidth, screenHeight)) {
                                    walking = false;
                                    if (pathSide == 0) {
                                        if (alertFace) {
                                            if (enemyHurt) {
                                                if (!anim || entity.sprite.getSequence() != 15) {
                                                    entity.sprite.setSequence(15);
                                                }
                                            } else if (!anim || entity.sprite.getSequence() != 10) {
                                                entity.sprite.setSequence(10);
                                            }
                                            faceSide = 0;
                                            alertFace = true;
                                        } else {
                                            if (enemyHurt) {
                                                if (!anim || entity.sprite.getSequence() != 14) {
                                                    entity.sprite.setSequence(14);
                                                }
                                            } else if (!anim || entity.sprite.getSequence() != 9) {
                                                entity.sprite.setSequence(9);
                                            }
                                            faceSide = 0;
                                            alertFace = false;
                                        }
                                    } else if (faceRight) {
                                        if (enemyHurt) {
                                            if (!anim || entity.sprite.getSequence() != 13) {
                                                entity.sprite.setSequence(13);
                                            }
                                        } else if (!anim || entity.sprite.getSequence() != 8) {
                                            entity.sprite.setSequence(8);
                                        }
                                        faceSide = 1;
                                        faceRight = true;
                                    } else {
                                        if (enemyHurt) {
                                            if (entity.sprite.getSequence() != 16) {
                                                entity.sprite.setSequence(16);
                                            }
                                        } else if (entity.sprite.getSequence() != 11) {
                                            entity.sprite.setSequence(11);
                                        }
                                        faceSide = 1;
                                        faceRight = false;
                                    }
                                }
                                if (!anim) {
                                    enemyHurt = false;
                                }
                                moved = true;
                            } else {
                                entity.state = 6;
                                touched = true;
                                hitRunning = false;
                                enemyHurt = false;
                                playerHurt = false;
                                exitReached = false;
                            }
                            switch (pathSide) {
                                case 0:
                                    if (alertFace) {
                                        showActors = true;
                                        continue;
                                    }
                                    showActors = false;
                                    continue;
                                case 1:
                                    if (faceRight) {
                                        showActors = false;
                                        continue;
                                    }
                                    showActors = true;
                                    continue;
                                default:
                                    continue;
                            }
                        case 3:
                            if (entity.sprite.getSequence() != 8) {
                                entity.sprite.setSequence(8);
                            }
                            // State 3 counts frame-2 ticks in the shared shotCounter without
                            // damage, which shifts where the type 3 every-third rule lands.
                            if (entity.sprite.getSequence() == 8 && entity.sprite.getFrame() == 2) {
                                shotCounter++;
                            }
                            continue;
                        case 5:
                            anim = entity.sprite.advance(inputCode);
                            if (entity.sprite.getSequence() != 12) {
                                entity.sprite.setSequence(12);
                            }
                            if (!anim) {
                                entity.sprite.setSequence(17);
                                entity.type = 0;
                            }
                            continue;
                        case 6:
                            if (entity.sprite.getSequence() != 0) {
                                entity.sprite.setSequence(0);
                            }
                            continue;
                        default:
                            continue;
                    }
                default:
                    break;
            }
        }
    }


    /**
     * Returns the patrol direction (1 to 4) for the route, or 0. pathPoints[route] is a flat
     * list of (x, y, direction) triples, and pathState[route] is the index of the triple
     * whose direction is walked. route is a byte, so it must be 0 to 127 to index the arrays.
     */
    private int stepEntity(int mapX, int mapY, byte route, byte entityType, LevelEntity entity) {
        int[][] segs = new int[4][2];
        boolean[] ok = {true, true, true, true};
        boolean looping = loops[route];
        if (!pathDone[route]) {
            // pathState does not change between the two nextRouteIndex calls, so both
            // return the same index. At the end of a looping route each call sets the flip flag
            // itself.
            byte next = (byte) nextRouteIndex(route);
            // snap onto the next waypoint once close enough
            if (pathPoints[route][next * 3 + 0] + 10 >= mapX && pathPoints[route][next * 3 + 0] - 10 <= mapX
                    && pathPoints[route][next * 3 + 1] + 10 >= mapY
                    && pathPoints[route][next * 3 + 1] - 10 <= mapY) {
                // The sprite is placed exactly on the waypoint, so the slack of up to 10 pixels
                // does not carry into the next leg.
                pathState[route] = (byte) nextRouteIndex(route);
                entity.x = pathPoints[route][next * 3];
                entity.y = pathPoints[route][next * 3 + 1];
            }
        } else if (pathPoints[route][pathState[route] * 3 + 0] + 6 >= mapX
                && pathPoints[route][pathState[route] * 3 + 0] - 6 <= mapX
                && pathPoints[route][pathState[route] * 3 + 1] + 3 >= mapY) {
            short waypointY = pathPoints[route][pathState[route] * 3 + 1];
        }
        // While flipped, the current waypoint's direction is walked reversed.
        short dir = !pathDone[route] ? pathPoints[route][pathState[route] * 3 + 2]
                : reverseDirection(pathPoints[route][pathState[route] * 3 + 2]);
        // ok is all true, so any direction from 1 to 4 is returned at once. Stored directions must
        // lie in 1 to 4, because 0 or a larger value indexes ok outside 0 to 3 and throws.
        if (ok[dir - 1]) {
            return dir;
        }
        if (ok[reverseDirection(dir) - 1]) {
            pathDone[route] = !pathDone[route];
        }
        return 0;
    }


    /**
     * Pairs opposite step vectors: 1 (-4,-2) with 3 (+4,+2), and 2 (-4,+2) with 4 (+4,-2). Any
     * other value maps to 0.
     */
    private short reverseDirection(short input) {
        switch (input) {
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }


    /**
     * Returns the index of the waypoint after the current one. Past the last waypoint, a looping
     * route sets the flip flag and returns value - 2, the waypoint before the current one. For
     * example, a route of 5 waypoints ending at index 4 returns 3. A non-looping route wraps to 0.
     * A looping route with one waypoint would return -1, so looping routes need at least two.
     * pathState is a byte, so routes must stay under 128 waypoints.
     */
    private int nextRouteIndex(byte route) {
        int value = pathState[route];
        value = value + 1;

        if (value == pathPoints[route].length / 3) {
            if (loops[route]) {
                pathDone[route] = true;
                return (value - 2);
            }
            else {
                return 0;
            }
        }
        else {
            return value;
        }
    }



/**
 * Play screen state. Many fields are static, so their values survive between instances and between
 * calls to initLevel.
 */

    int cursorX;

    int quadCount;

    int alertX;

    int alertY;

    public short[] pathWidths;

    public short[] pathHeights;

    Frame[] vertexBuffer;

    SpriteSet guardSprites;

    byte pathCount;

    byte flashLength;

    boolean isBoss;

    boolean active3;

    static int[][] spawnPoints;

    private short[][] nextIndexPath;

    private int pathTotal;

    static int[][] spawnTable;


    /**
     * Resets the per-level counters and flags, then, for the current mode, builds the sprite list
     * and shifts the level coordinates by the camera offset.
     */
    public void initLevel() {
        cursorX = 0;
        isBoss = false;
        pathCount = flashLength = 0;
        hasWeapon2 = false;
        // A chase left running by the last level would keep this level's guards from giving chase.
        hitRunning = false;
        alertX = 0;
        alertY = 0;
        hintShown = 0;
        active3 = true;
        paused = false;
        // The actor maps index this level's sprites: an entry left by the last level can point past them.
        shadowActorIds = new int[82];
        actorIds = new int[82];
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
        // Each level starts with a new camera, and storeRecord appends at these counts, so a level
        // loaded again (a retry) starts them at 0.
        camera = new Camera();
        // No record fills the collision map: an open floor of 16-pixel cells, 1024 pixels each way.
        gridW = gridH = 16;
        solidTiles = new boolean[64][64];
        curveCount = decorCount = doorCount = enemyCount = extraCount = layer0Count = layer100Count =
                layer101Count = layer102Count = layer103Count = layer104Count = layer105Count =
                layer106Count = layer107Count = layer108Count = layer109Count = layer10Count =
                layer110Count = layer111Count = layer112Count = layer113Count = layer114Count =
                layer115Count = layer116Count = layer117Count = layer118Count = layer119Count =
                layer11Count = layer120Count = layer121Count = layer122Count = layer123Count =
                layer124Count = layer125Count = layer12Count = layer13Count = layer14Count = layer15Count =
                layer16Count = layer17Count = layer18Count = layer19Count = layer1Count = layer20Count =
                layer21Count = layer22Count = layer23Count = layer24Count = layer25Count = layer26Count =
                layer27Count = layer28Count = layer29Count = layer2Count = layer30Count = layer31Count =
                layer32Count = layer33Count = layer34Count = layer35Count = layer36Count = layer37Count =
                layer38Count = layer39Count = layer3Count = layer40Count = layer41Count = layer42Count =
                layer43Count = layer44Count = layer45Count = layer46Count = layer47Count = layer48Count =
                layer49Count = layer4Count = layer50Count = layer51Count = layer52Count = layer53Count =
                layer54Count = layer55Count = layer56Count = layer57Count = layer58Count = layer59Count =
                layer5Count = layer60Count = layer61Count = layer62Count = layer63Count = layer64Count =
                layer65Count = layer66Count = layer67Count = layer68Count = layer69Count = layer6Count =
                layer70Count = layer71Count = layer72Count = layer73Count = layer74Count = layer75Count =
                layer76Count = layer77Count = layer78Count = layer79Count = layer7ClipCount = layer7Count =
                layer80Count = layer81Count = layer82Count = layer83Count = layer84Count = layer85Count =
                layer86Count = layer87Count = layer88Count = layer89Count = layer8ClipCount = layer8Count =
                layer90Count = layer91Count = layer92Count = layer93Count = layer94Count = layer95Count =
                layer96Count = layer97Count = layer98Count = layer99Count = layer9ClipCount = layer9Count =
                propCount = quadCount = sceneryCount = spawnPointCount = spawnTableCount = triggerCount =
                type100Count = type101Count = type102Count = type103Count = type104Count = type105Count =
                type106Count = type107Count = type108Count = type109Count = type110Count = type111Count =
                type113Count = type114Count = type115Count = type116Count = type117Count = type118Count =
                type119Count = type120Count = type121Count = type122Count = type123Count = type124Count =
                type125Count = type126Count = type127Count = type128Count = type129Count = type130Count =
                type131Count = type175Count = type176Count = type177Count = type209Count = type210Count =
                type211Count = type212Count = type213Count = type215Count = type217Count = type219Count =
                type66Count = type67Count = type68Count = type69Count = type70Count = type71Count =
                type72Count = type73Count = type74Count = type75Count = type76Count = type77Count =
                type78Count = type79Count = type80Count = type81Count = type82Count = type83Count =
                type84Count = type85Count = type86Count = type87Count = type88Count = type89Count =
                type90Count = type91Count = type92Count = type93Count = type94Count = type95Count =
                type96Count = type97Count = type98Count = type99Count = 0;
        // Modes 0 and 1 each build a level. Any other mode value leaves only the resets above in
        // effect.
        switch (mode) {
            case 0:
                activeIndex = 1;
                events = Tables.mode0Doors;
                actionPending = true;
                messageState = 5;
                // The extra 30 is added only when cellState[0][1] is exactly 1. hasWeapon1 takes
                // firstItemLocked on the next line either way.
                if (cellState[0][1] == 1) {
                    hasWeapon1 = firstItemLocked;
                    ammo += 30;
                }
                hasWeapon1 = firstItemLocked;
                // ammo is not cleared in initLevel, so this adds to whatever it already
                // holds. Example: cellState[2][1] of 1 with a thirdItemCount of 2 adds 60.
                ammo += cellState[2][1] * 30 * thirdItemCount;
                // The product is narrowed to byte. cellState[1][1] up to 12 fits (120); 13 gives
                // 130, which wraps to -126.
                shield = (byte) (cellState[1][1] * 10);
                // Example: cellState[3][1] of 1 with a fourthItemCount of 2 gives 6.
                initSlots(cellState[3][1] * 3 * fourthItemCount);
                if (cellState[3][1] > 0) {
                    hasWeapon2 = true;
                }
                charge = 15;
                sprites = null;
                // A fresh Vector must exist before the door, path and spawn loops add to it. With
                // a capacity increment of 0, the Vector doubles its capacity each time it has to
                // grow.
                sprites = new Vector(0, 0);
                loadLevelAssets();
                openSideA = 1;
                // openSideA and openSideB are static, so the values set here are visible to every
                // user of the class. Mode 0 uses 1 and 0.
                openSideB = 0;
                loadLevel(4154);
                camera.setScrollSpeed(1000);
                initDoors();
                // One door sprite is added per row of doors2 up to quadCount, so doors2 must hold
                // at least quadCount rows. The index is cast to byte and wraps past 127.
                for (int index = 0; index < quadCount; index++) {
                    sprites.addElement(new LevelEntity(doors2[index][0], doors2[index][1], (byte) 2, (byte) 0, (byte) index));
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
                        log("NEXT_INDEX_PATH_X = " + nextIndexPath[pathIndex][2]);
                        pathPoints[nextIndexPath[pathIndex][1]][3 * step + 1] = nextIndexPath[pathIndex][3];
                        log("NEXT_INDEX_PATH_Y = " + nextIndexPath[pathIndex][3]);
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
                        log("i: " + pathHeights[pathIndex]);
                    }
                    for (int pathIndex = 0; pathIndex < pathPoints.length; pathIndex++) {
                        // Each path sprite starts at its step-0 waypoint. Width and height are
                        // narrowed to byte, so values above 127 wrap to negatives.
                        sprites.addElement(new LevelEntity(pathPoints[pathIndex][0], pathPoints[pathIndex][1], (byte) 1, (byte) 0, (byte) pathIndex, (byte) pathWidths[pathIndex],
                                (byte) pathWidths[pathIndex], (byte) 5, (byte) pathHeights[pathIndex], new Sprite(spriteSetB), (byte) 0));
                        pathState[pathIndex] = 0;
                        pathCount++;
                    }
                    // Spawn points are added only inside the pathTotal check, so a level whose
                    // pathTotal is 0 gets neither path sprites nor spawn sprites.
                    for (int pathIndex = 0; pathIndex < spawnPoints.length; pathIndex++) {
                        sprites.addElement(new LevelEntity(spawnPoints[pathIndex][1], spawnPoints[pathIndex][2], (byte) 3, (byte) 0, (byte) pathIndex, (byte) spawnPoints[pathIndex][0],
                                (byte) spawnPoints[pathIndex][0], (byte) 8, (byte) spawnPoints[pathIndex][4], new Sprite(spriteSetA), (byte) spawnPoints[pathIndex][3]));
                        flashLength++;
                    }
                }
                // The viewport is set before anything is shifted, so the player position and every
                // array below use the offsets as they stand after this call.
                camera.setViewport(176, 208);
                // No record gives the start: the player starts in the middle of the first view.
                playerX = camera.getOffsetX() + screenWidth / 2;
                playerY = camera.getOffsetY() + screenHeight / 2;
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
                lastPos = new int[sprites.size()][2];
                vertexBuffer = ResourceLoader.loadFrames(5126);
                guardSprites = ResourceLoader.loadSpriteSet(5121);
                // Clips are attached only after the animation set is loaded, since setParts is
                // called on the set that loadSpriteSet returns.
                guardSprites.setParts(vertexBuffer);
                // Mode 0 returns here, so none of the mode 1 setup below runs for it.
                return;
            case 1:
                blocksKey9 = true;
                // Zone 17 shows the dialogs 28 to 31 once (getItems clears keyAlert).
                keyAlert = true;
                events = Tables.mode1Doors;
                charge = 15;
                actionPending = false;
                // Same rule as mode 0: the extra 30 only when cellState[0][1] is exactly 1.
                if (cellState[0][1] == 1) {
                    hasWeapon1 = firstItemLocked;
                    ammo += 30;
                }
                hasWeapon1 = firstItemLocked;
                ammo += cellState[2][1] * 30 * thirdItemCount;
                shield = (byte) (cellState[1][1] * 10);
                initSlots(cellState[3][1] * 3 * fourthItemCount);
                if (cellState[3][1] > 0) {
                    hasWeapon2 = true;
                }
                // In this mode the pending action and message 32 are set only when a weapon (the Uzi
                // or mines) was granted. Otherwise actionPending stays false from the assignment
                // above.
                if (hasWeapon2 || hasWeapon1) {
                    actionPending = true;
                    messageState = 32;
                }
                sprites = null;
                // A fresh Vector must exist before the loops below add sprites to it.
                sprites = new Vector(0, 0);
                loadLevelAssets();
                // Mode 1 sets the static openSideA to 5 and openSideB to 4, where mode 0 uses 1
                // and 0.
                openSideA = 5;
                openSideB = 4;
                loadLevel(11342);
                camera.setScrollSpeed(1000);
                initDoors();
                for (int index = 0; index < quadCount; index++) {
                    sprites.addElement(new LevelEntity(doors2[index][0], doors2[index][1], (byte) 2, (byte) 0, (byte) index));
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
                        log("NEXT_INDEX_PATH_X = " + nextIndexPath[pathIndex][2]);
                        pathPoints[nextIndexPath[pathIndex][1]][3 * step + 1] = nextIndexPath[pathIndex][3];
                        log("NEXT_INDEX_PATH_Y = " + nextIndexPath[pathIndex][3]);
                        pathPoints[nextIndexPath[pathIndex][1]][3 * step + 2] = (short) (nextIndexPath[pathIndex][4] + 1);
                        loops[nextIndexPath[pathIndex][1]] = nextIndexPath[pathIndex][5] == 1;
                        pathWidths[nextIndexPath[pathIndex][1]] = nextIndexPath[pathIndex][6];
                        pathHeights[nextIndexPath[pathIndex][1]] = nextIndexPath[pathIndex][7];
                    }
                    for (int pathIndex = 0; pathIndex < pathPoints.length; pathIndex++) {
                        sprites.addElement(new LevelEntity(pathPoints[pathIndex][0], pathPoints[pathIndex][1], (byte) 1, (byte) 0, (byte) pathIndex, (byte) pathWidths[pathIndex],
                                (byte) pathWidths[pathIndex], (byte) 5, (byte) pathHeights[pathIndex], new Sprite(spriteSetB), (byte) 0));
                        pathState[pathIndex] = 0;
                        pathCount++;
                    }
                    for (int pathIndex = 0; pathIndex < spawnPoints.length; pathIndex++) {
                        sprites.addElement(new LevelEntity(spawnPoints[pathIndex][1], spawnPoints[pathIndex][2], (byte) 3, (byte) 0, (byte) pathIndex, (byte) spawnPoints[pathIndex][0],
                                (byte) spawnPoints[pathIndex][0], (byte) 8, (byte) spawnPoints[pathIndex][4], new Sprite(spriteSetA), (byte) spawnPoints[pathIndex][3]));
                        flashLength++;
                    }
                    // Rows whose column 2 is 3 get a sprite from spriteSetC and all others one
                    // from spriteSetB. Like the spawn points, these rows are added only when
                    // pathTotal is above 0.
                    for (int pathIndex = 0; pathIndex < spawnTable.length; pathIndex++) {
                        if (spawnTable[pathIndex][2] == 3) {
                            sprites.addElement(new LevelEntity(spawnTable[pathIndex][3], spawnTable[pathIndex][4], (byte) 4, (byte) 0, (byte) pathIndex, (byte) spawnTable[pathIndex][0],
                                    (byte) spawnTable[pathIndex][2], (byte) 8, (byte) spawnTable[pathIndex][1], new Sprite(spriteSetC), (byte) spawnTable[pathIndex][5]));
                        } else {
                            sprites.addElement(new LevelEntity(spawnTable[pathIndex][3], spawnTable[pathIndex][4], (byte) 4, (byte) 0, (byte) pathIndex, (byte) spawnTable[pathIndex][0],
                                    (byte) spawnTable[pathIndex][2], (byte) 8, (byte) spawnTable[pathIndex][1], new Sprite(spriteSetB), (byte) spawnTable[pathIndex][5]));
                        }
                    }
                }
                camera.setViewport(448, 768);
                // As in mode 0, the player starts in the middle of the first view.
                playerX = camera.getOffsetX() + screenWidth / 2;
                playerY = camera.getOffsetY() + screenHeight / 2;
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
                alternatepattern = 0;
                laserWarnCount = 0;
                laserHit = false;
                lastPos = new int[sprites.size()][2];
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


    // initDoors: a level starts with no door being opened.
    void initDoors() {
        doorTemp = -1;
    }




	public static int stage;

	public static int selectionMode;


	public static int hintX;

	public static int hintY;

	public static int trackX;

	public static int trackY;

	boolean isTimerActive;

	byte animPhase ;

	boolean busy2 ;

	boolean attacked;

	boolean isLocked ;


	public static int barTotal ;


	public int barHeight = 0;

	static int[] layerOrder;

	public boolean levelFlag;

	public void reset() {
		int i ;
		debugMode = false;
		allowAll= false;
		doorClosedFlag = true;
		
	
		 // Modes 0 and 1 drop the camera, so it must be set again before paintGame runs in those
		 // modes; mode 2 keeps it.
		 switch (mode) {
			case 0:
				resetState();
				camera = null;
				break;
			case 1:
				resetState();
				camera = null;
				break;
			case 2:
				resetState();
				break;
		}
		endReached= false;
		// The copy is taken at class load, so it must be synced here to match endReached after a
		// reset.
		endReachedCopy = endReached;

		// Only the first curveCount rows are touched; each needs at least four entries.
		for (i = 0; i < curveCount; i++) {

			curves[i][3] = 1;
		}
		sprites = null;
	
		busy2 = false;
		dying = false;
		animPhase = 0;
		cursorX = 0;
		alert =  false;
		messageState = 0;
		actionPending = false;
		exitOpen = false;
		attacked = false;
		activeIndex = 0;
		alarmTriggered = false;
		alertTimer = 0;
		doorClosedFlag = true;
		doorState = 0;
		allowAll = false;
		isLocked = false;
		isTimerActive = false;
	}



	public void onIdle() {
		switch (mode) {
			case 0: break;
		}
	}


	/** Top-level Paint dispatch: fills the background, then delegates to mode-specific render. */
	public void paintGame(Graphics graphics) {
	
		clearBackground(graphics);

		// Draw order sets layering: camera, scene, sprites, mines, player, then render. Mode 0
		// puts the overlay under the HUD, mode 1 puts it on top.
		switch (mode) {
			case 0:
				graphics.fillRect(0, 0, getWidth(), getHeight());
				camera.render(graphics);
				
				paintScene(graphics);
				paintSprites(graphics);
				drawMines(graphics);

				controller.setX(playerX);
				controller.setY(playerY);
				controller.paint(graphics);

				render(graphics);
				if (actionPending) {

					drawOverlayOnGround(graphics);
				}
				paintHud(graphics);
				break;
			case 1:
				graphics.fillRect(0, 0, getWidth(), getHeight());
				camera.render(graphics);

				drawLaserBeams(graphics, 1);
				drawDoorAt(anchorPoints[1][0], anchorPoints[1][1], 1, graphics);
				drawDoorAt(anchorPoints[2][0], anchorPoints[2][1], 0, graphics);

				// layer65X, layerOrder and layerY are read as parallel arrays; the length of
				// layer65X sets the count, and each layerOrder entry must index enemySprites.
				for (int i = 0; i < layer65X.length; i++) {
					drawDoor(enemySprites[layerOrder[i]], layer65X[i], layerY[i], layerOrder[i], openSideA, 0, graphics);

				}
				paintScene(graphics);
				paintSprites(graphics);
				drawMines(graphics);

				controller.setX(playerX);
				controller.setY(playerY);
				controller.paint(graphics);

				render(graphics);
				paintHud(graphics);
				if (actionPending) {

					drawOverlayOnGround(graphics);
				}
				break;
	        }
		
			graphics.setColor(0x00ff00);

			// Five rows narrowing downward form a small triangle: row 0 spans screenWidth - 10 to
			// screenWidth at screenHeight - 7, row 4 spans screenWidth - 6 to screenWidth - 4 at
			// screenHeight - 3.
			for (int i = 0; i < 5; i++) {

				graphics.drawLine((screenWidth - 5) - (5 - i), (screenHeight - 7) + i,
						(screenWidth - 5) + (5 - i),(screenHeight - 7) + i);
			}
		
	}



	/**
	 * The keys of the screen in screenState, once per step. UP/DOWN move the screen's cursor, the
	 * left soft key (or FIRE) takes the choice of the left label (leftLabel), the right soft key
	 * that of the right label (rightLabel); a screen without the label takes no such key. Play and
	 * the mini-games run their own step, and there the right soft key pauses (BACK).
	 */
	public void updateScreenKeys() {
		boolean left = leftLabel != -1 && (isPressed((byte) 3) || isButton21Or8());
		boolean right = rightLabel != -1 && isPressed((byte) 4);
		switch (screenState) {
		case 1:
			// The first question: yes turns the sound on.
			if (left || right) {
				active = left;
				showScreen(2);
			}
			break;
		case 2:
			if (left)
				showScreen(3);
			break;
		case 3:
			moveCursor(lastItem - firstItem);
			if (right) {
				showScreen(33);
			} else if (left) {
				// Without saved progress the rows start one further on (no continue row).
				switch (cursorPos - selectionIndex) {
				case -1:
					showScreen(4);
					break;
				case 0:
					if (hasCard) {
						showScreen(25);
					} else {
						resetProgress();
						showScreen(5);
					}
					break;
				case 1:
					showScreen(26);
					break;
				case 2:
					showScreen(7);
					break;
				case 3:
					active = !active;
					resetLayout();
					break;
				case 4:
					showScreen(8);
					break;
				case 5:
					showScreen(9);
					break;
				}
			}
			break;
		case 4:
			// Missions open one after the other: levelNumber counts those unlocked.
			if (isButton20Or2() || isButton18Or1()) {
				selectedMission = (selectedMission + available - 1) % available;
			} else if (isButton22Or5() || isButton24Or6()) {
				selectedMission = (selectedMission + 1) % available;
			} else if (left && selectedMission < levelNumber) {
				mode = selectedMission;
				showScreen(29);
			} else if (right) {
				showScreen(3);
			}
			break;
		case 5:
			if (left)
				showScreen(4);
			break;
		case 10:
			moveCursor(lastItem - firstItem);
			if (right) {
				// Not showScreen: returnState keeps the state that row 0 resumes.
				screenState = 21;
				initScreen();
			} else if (left && cursorPos == 0) {
				screenState = returnState;
				onCommand(5);
			} else if (left) {
				active = !active;
			}
			break;
		case 11:
			if (isPressed((byte) 4)) {
				onCommand(1);
			} else if (mode == 0 || mode == 1) {
				updatePlay();
			}
			break;
		case 12:
		case 14:
		case 16:
			if (left)
				showScreen(24);
			break;
		case 13:
		case 15:
		case 17:
			// Retry plays the same mission again.
			if (left) {
				showScreen(11);
			} else if (right) {
				showScreen(3);
			}
			break;
		case 19:
			if (left) {
				hasCard = true;
				selectionIndex = 1;
				showScreen(11);
			}
			break;
		case 20:
			if (left) {
				showScreen(19);
			} else if (right) {
				showScreen(4);
			}
			break;
		case 21:
			// Leaving play for the main menu keeps the mission's progress saved.
			if (left) {
				persistState(1);
				showScreen(3);
			} else if (right) {
				screenState = 10;
				initScreen();
			}
			break;
		case 24:
			enterName();
			// 5 types a letter here: only the left soft key goes on.
			if (isPressed((byte) 3)) {
				showScreen(34);
			} else if (right) {
				showScreen(3);
			}
			break;
		case 25:
			if (left) {
				resetProgress();
				showScreen(5);
			} else if (right) {
				showScreen(3);
			}
			break;
		case 26:
			moveCursor(lastItem - firstItem);
			if (left) {
				showScreen(cursorPos == 0 ? 34 : 27);
			} else if (right) {
				showScreen(3);
			}
			break;
		case 27:
			if (right)
				showScreen(26);
			break;
		case 29:
			// The shop of the chosen mission: paintPrestigeMenu shows label 5 (buy) on the left
			// when the item can be bought, and 19 (go on) on the left or right.
			if (isButton18Or1() && choiceIndex > 0) {
				choiceIndex--;
			} else if (isButton24Or6() && choiceIndex < entryCount) {
				choiceIndex++;
			} else if (left && leftLabel == 5) {
				buyItem(choiceIndex);
			} else if (left || right) {
				showScreen(35);
			}
			break;
		case 30:
		case 31:
		case 32:
			if (isPressed((byte) 4)) {
				onCommand(1);
			} else {
				animator.handleInput();
			}
			break;
		case 33:
			if (left) {
				onCommand(3);
				quit();
			} else if (right) {
				showScreen(3);
			}
			break;
		case 35:
			if (left) {
				showScreen(20);
			} else if (right) {
				showScreen(29);
			}
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 28:
		case 34:
			// The score table's right key shows with points enough for the cheapest item (300):
			// it goes on to mission select and its shop.
			if (right && screenState == 34) {
				showScreen(4);
			} else if (left || right) {
				showScreen(3);
			}
			break;
		}
	}

	/** Moves cursorPos over the rows 0 to last with UP and DOWN, round the ends. */
	void moveCursor(int last) {
		if (isButton18Or1()) {
			cursorPos = cursorPos > 0 ? cursorPos - 1 : last;
		} else if (isButton24Or6()) {
			cursorPos = cursorPos < last ? cursorPos + 1 : 0;
		}
	}

	/** Leaves the current screen for state, as onCommand does. */
	void showScreen(int state) {
		barProgress = 0;
		barY = 0;
		barFill = 0;
		cursorPos = 0;
		returnState = screenState;
		screenState = state;
		initScreen();
	}

	/**
	 * Buys shop item i for its cost in prestige points (inventory[3]); cellState[i][1] marks it
	 * bought for the next mission. Items 0 and activeDevice are bought once, slotB and slotC count.
	 */
	void buyItem(int i) {
		inventory[3] -= cellTable[i][0];
		cellState[i][1] = 1;
		if (i == 0) {
			firstItemLocked = true;
		} else if (i == activeDevice) {
			secondItemLocked = true;
		} else if (i == slotB) {
			thirdItemCount++;
		} else if (i == slotC) {
			fourthItemCount++;
		}
		updatePrestigeState();
	}

	/**
	 * Multi-tap name entry: keys 2 to 9 and 0 step through their row of multiTapKeys while the
	 * same key is pressed again within tapDelay steps; another key starts the next character.
	 * '*' clears the last character.
	 */
	void enterName() {
		if (tapDelay > 0)
			tapDelay--;
		if (isPressed((byte) 29) && textLength > 0) {
			nameChars[--textLength] = 0;
			tapRow = -1;
			return;
		}
		for (int d = 0; d <= 9; d++) {
			if (d != 1 && isPressed((byte) (16 + d))) {
				int row = d == 0 ? keyNinth : keyFirst + d - 2;
				if (row == tapRow && tapDelay > 0) {
					scrollOffset = (scrollOffset + 1) % multiTapKeys[row].length;
				} else if (textLength < 8) {
					tapRow = row;
					scrollOffset = 0;
					textLength++;
				} else {
					return;
				}
				nameChars[textLength - 1] = multiTapKeys[row][scrollOffset];
				tapDelay = 10;
			}
		}
	}

	int tapRow = -1;
	int tapDelay;


	public void updatePlay() {
		
		if (!isButton1()) {
			isButton18Or1();
		}
		if (!isButton6()) {
			isButton24Or6();
		}
		if (!isButton2()) {
			isButton20Or2();
		}
		if (!isButton5()) {
			isButton22Or5();
		}
		// dirDown is true for either button 8 or button 21.
		boolean dirDown = isButton8() || isButton21Or8();
		boolean actionBtn = isButton27();

		isButton29();
		isButton20Or2();
		isButton22Or5();

		switch (mode) {
			case 0:
				// While a message is pending, play is frozen and finishUpdate runs; the normal
				// play path ends at the break without it.
				if (actionPending) {
					pendingMove = false;

					// Message 4 is the only one that leaves play in mode 0: reset() clears the
					// game and screen 13 follows.
					if ((dirDown || actionBtn) && messageState == 4) {
						reset();
						screenState = 13;
						initScreen();

					}
					if (((dirDown || actionBtn) && (messageState != 4 ))) {
						
							canHit = false;
							actionPending = false;
							if (messageState == 6 || messageState == 7) {

								followingPath = true;
								canAct = false;

							}
							if (messageState == 1) {
								// The AlarmGame must exist before initScreen, because screens 30
								// to 32 call into animator straight away.
								animator = new AlarmGame(this);
								screenState = 30;
								initScreen();
								
							} else if (messageState == 2) {
								// Message 2 in mode 0 starts a boss round limited to 60 seconds.
								isBoss = true;
								animator = new AlarmGame(this);
								animator.secondsLeft = 60;
								screenState = 30;
								initScreen();
							}

					}
					finishUpdate();
					return;

				}
				if (!hasPending) {
					
					updateState();
					getItems();

					updateScroll();
					
					pendingMove = controller.advance(inputCode);
					checkTriggers();
					if (exitOpen ) {
						checkDamage();
						return;
					}
				}
				break;
			case 1:
				
				if (actionPending) {
					pendingMove = false;

					// In mode 1 a key never closes message 4, so that dialog stays until something
					// else clears actionPending.
					if ((dirDown || actionBtn) && messageState != 4) {
							canHit = false;
							actionPending = false;
							
							// Messages 28..30 chain on to the next one; 31 closes the dialog.
							if (messageState == 6) {

								barProgress = 0;
								followingPath = true;
								canAct = false;

							}else if (messageState == 28) {

								messageState = 29;
								// Each chained message resets barProgress so its text starts
								// unscrolled, and sets actionPending again to keep the dialog
								// open.
								barProgress = 0;
								actionPending = true;
								
							} else if (messageState == 29) {

								messageState = 30;
								barProgress = 0;
								actionPending = true;
							} else if (messageState == 30) {
								messageState = 31;
								barProgress = 0;
								actionPending = true;
							} else if (messageState == 31) {
								canHit = false;
								actionPending = false;
								
							} 
							 else if (messageState == 7) {

								barProgress = 0;
								followingPath = true;
								canAct = false;
	                         }
							// This test sees messageState after the chain above; in mode 1
							// messages 1 and 2 both open screen 30 without the 60-second limit
							// used in mode 0.
							if (messageState == 1 || messageState == 2) {
								animator = new AlarmGame(this);
								screenState = 30;
								initScreen();
								
							}
							else if (messageState == 10) {
								animator = new AlarmGame(this);
								screenState = 32;
								initScreen();
							}

					}
					finishUpdate();
					return;

				}
				if (!hasPending) {

					
					getItems();

					// A laser hold stops player input, state updates and scrolling, while pickups,
					// animation, collision and triggers keep running.
					if (!laserHit) {
						pendingMove = controller.advance(inputCode);
						updateState() ;
					    updateScroll();
					}
					advanceAnimation();
					// Collision is checked only before the end is reached and while the active
					// checkpoint's second value is positive.
					if (!endReached && deviceTable[activeIndex][1] > 0) {
						if (checkLaserGunHit(activeIndex)) {
							
							log("laserBlink "+alternatepattern);
							// The hold ends only after alternatepattern passes 3; charge and both blink
							// counters return to 0 with it.
							if (alternatepattern>3) {
							charge = 0;
							laserWarnCount = 0;
							alternatepattern=0;
							laserHit = false;
							}
							
						}
					}
					checkTriggers();
					if (exitOpen) {
						checkDamage();
			
					}
				}
				break;
		}
	}



	public void finishUpdate() {
		commitFrame();
	}



	public boolean isButton10() {
		return isPressed((byte) 10);
	}



	public boolean isButton17() {
		return isPressed((byte) 17);
	}



	public boolean isButton18Or1() {
		return (isPressed((byte) 18) || isPressed((byte) 1));
	}



	public boolean isButton19() {
		return isPressed((byte) 19);
	}



	public boolean isButton20Or2() {
		return (isPressed((byte) 20) || (isPressed((byte) 2)));
	}



	public boolean isButton21Or8() {
		return (isPressed((byte) 21) || (isPressed((byte) 8)));
	}



	public boolean isButton22Or5() {
		return (isPressed((byte) 22) || (isPressed((byte) 5)));
	}



	public boolean isButton23() {
		return isPressed((byte) 23);
	}



	public boolean isButton24Or6() {
		return (isPressed((byte) 24) || isPressed((byte) 6));
	}



	public boolean isButton25() {
		return isPressed((byte) 25);
	}



	public boolean isButton16() {
		return isPressed((byte) 16);
	}



	public boolean isButton1() {
		return isPressed((byte) 1);
	}



	public boolean isButton6() {
		return isPressed((byte) 6);
	}



	public boolean isButton2() {
		return isPressed((byte) 2);
	}



	public boolean isButton5() {
		return isPressed((byte) 5);
	}



	public boolean isButton27() {
		return isPressed((byte) 27);
	}



	public boolean isButton29() {
		return isPressed((byte) 29);
	}



	public boolean isButton8() {
		return isPressed((byte) 8);
	}



	public boolean isButton4() {
		return isPressed((byte) 4);
	}



	public void drawScrollBar(Graphics graphics, int titleStringId, int startY, int wrapWidth, int visibleH) {
		

		if (screenState == 5 || screenState == 8 || screenState == 9 || screenState == 4) {
			textRenderer.draw(fontLarge, stringTable.getText(titleStringId), wrapWidth);
		} else {
			textRenderer.draw(fontLarge, stringTable.getText(titleStringId), wrapWidth);
		}
		// barY is reset only at the top of the text, so a scrolled position keeps its own barY.
		if (barProgress == 0) {
			barY = startY + 5;
		}

		
		// Rounds the clip height down to whole lines, e.g. 100 pixels at 12 per line gives 96, so
		// no line is drawn half cut.
		int actualSH = visibleH / textRenderer.getLineHeight() * textRenderer.getLineHeight();
		barHeight = visibleH;

		// Guards the division; when total and visible line counts are equal, barFill keeps its
		// previous value.
		if (barMax - barMin != 0) {
			// With 2 lines scrolled, a 100-pixel bar and 12 total against 8 visible lines, the
			// fill is 2 * 100 / (12 - 8) = 50.
			barFill = barProgress * barHeight / (barMax - barMin);
			
		}
		graphics.setClip(0, startY, screenWidth, actualSH);

		if (messageState == 28 || messageState == 30) {
			textRenderer.draw(graphics, 88 - textRenderer.getWidth() / 2 - 20, barY - 3, Graphics.TOP | Graphics.HCENTER);
		} else if (messageState == 29 || messageState == 31) {
			textRenderer.draw(graphics, 88 - textRenderer.getWidth() / 2 + 20, barY - 3, Graphics.TOP | Graphics.HCENTER);
		
		} else {
				textRenderer.draw(graphics, 88 - (textRenderer.getWidth() / 2), barY - 3, Graphics.TOP | Graphics.HCENTER);
			}
	
		// Restores the full-screen clip so later drawing is not cut to the text window.
		graphics.setClip(0, 0, screenWidth, screenHeight);
		// barTotal, barMax and barMin are set after drawing, so the fill and the arrow tests above
		// use the counts from the previous call; on the first call they still hold their old
		// values.
		barTotal = (textRenderer.getLineHeight() * textRenderer.getLineCount());
		barMax = textRenderer.getLineCount();
		barMin = visibleH / textRenderer.getLineHeight();

		// The down arrow shows only while lines remain below the window: 12 lines, 8 visible, 3
		// scrolled gives 12 > 11.
		if (barMax > barMin + barProgress) {
			if (messageState == 28 || messageState == 30) {
				
				graphics.drawImage(imageRight, 86 - 18, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
			} else if (messageState == 29 || messageState == 31) {

				
				graphics.drawImage(imageRight, 111, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
			} else {
				if (screenState == 5 || screenState == 20) {
		
					graphics.drawImage(imageRight, 86, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
				} else {
	
					graphics.drawImage(imageRight, 86, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
				}
			}
		}
	
		// The up arrow shows once the text has scrolled at least one line.
		if (barProgress > 0) {
			if (messageState == 28 || messageState == 30) {
				
               graphics.drawImage(imageLeft, 78, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
			} else if (messageState == 29 || messageState == 31) {
		
				graphics.drawImage(imageLeft, 121, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT); 
			} else {
				if (screenState == 5 || screenState == 20) {
				
					graphics.drawImage(imageLeft, 96, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT); 
				} else {
				
					graphics.drawImage(imageLeft, 96, startY + visibleH + 6, Graphics.TOP|Graphics.RIGHT);
				}
			}
		}

	}


	/**
	 * Font 1 is small, 2 medium and 3 large; screen 11 forces the large font for 1 and 2. Other
	 * values set no text before drawing.
	 */
	public void drawText(Graphics graphics, String str, int wrapWidth, int x, int y, int anchor, int fontIndex) {
		switch (fontIndex) {
		case 1:
			if(screenState ==11) {
				textRenderer.draw(fontLarge, str, wrapWidth);
			} else {
				textRenderer.draw(fontSmall, str, wrapWidth);
			}
			break;
		case 2:
			if(screenState ==11) {
				textRenderer.draw(fontLarge, str, wrapWidth);
			} else {
				textRenderer.draw(fontMedium, str, wrapWidth);
			}
			
			break;
		case 3:
			textRenderer.draw(fontLarge, str, wrapWidth);
			break;
		}

		// Only for TOP | HCENTER is x moved left by half the rendered width; any other anchor uses
		// x as given.
		int adjustedX = (anchor == (Graphics.TOP | Graphics.HCENTER)) ? x - textRenderer.getWidth() / 2 : x;
		textRenderer.draw(graphics, adjustedX, y,  anchor);
		
	}


	/**
	 * fontIndex picks the font, 1 to 3; any other value draws nothing.
	 */
	public void drawTextStyled(Graphics g, String s, int x, int y, int anchor, int fontIndex) {
		switch (fontIndex) {
		case 1:
			fontSmall.drawTextAt(g, s, x, y, anchor);
			break;
		case 2:
			fontMedium.drawTextAt(g, s, x, y, anchor);
			break;
		case 3:
			fontLarge.drawTextAt(g, s, x, y, anchor);

			break;

		}
	}


	public void log(String message) {
		System.out.println(message);
	}



	/** Initializes the screen; sets anchors and triggers the appropriate loaders for the current screenState. */
	public void initScreen() {
	// Every layout value is set back to -1 or 0 first, so a screen sets only the values it uses.
	barProgress = 0;
		setRepeatDelay(10);
		setFrameDelay(100);
		if(screenState == 11 ) {
			barProgress = 0;
		}
		leftLabel = -1;
		rightLabel = -1;

		titleTextId = -1;

		titleY = -1;
		cursorOffset = -1;
		textBoxY = -1;
		selectionMode = 0;
		firstItem = -1;
		lastItem = -1;
		listStartY = -1;
		itemSpacing = -1;
		textBoxWidth = -1;
		textBoxHeight = -1;
		hintX = -1;
		hintY = -1;
		
		resetLayout();

		switch (screenState) {
			case 1:
				leftLabel = 14;
				rightLabel = 15;
			
				titleTextId = 0;
				titleY = 94;
				break;
			case 2:
				titleY = 15;
				leftLabel = 8;
				rightLabel = -1;
				loadHintImage();
				beginSequence(0);
			
				break;
			case 3:
				leftLabel = 5;
				rightLabel = 18;

            	if (hasCard) {
        	         firstItem = 21;
			         listStartY = 20;      
                } else {

					firstItem = 22;
				    listStartY = 30;
				}
			
				lastItem = 27;
				itemSpacing = 25;

				loadMenuInterfaceImages();
				clearStatus();
				loadMenuImages();
				// reset() already calls resetState for modes 0 to 2; the second call covers any
				// other mode.
				reset();
				resetState();
				barProgress = 0;
				barY = 0;
				barFill = 0;
				break;

			case 4:
			
				releaseBaseImages();
				leftLabel = 19;
				rightLabel = 6;

				firstItem = 0;
				// The list length follows the current available count.
				lastItem = available;
				listStartY = 8;
				itemSpacing = 35;

				titleY = 70;
				trackX = 30;
				trackY = 145;
				textBoxY = 125;
				textBoxWidth = 120;
				textBoxHeight = 50;
		
				
				barProgress = 0;
				barY = 0;
				barFill = 0;
			
				loadSprites();
				break;
		

			case 5:
				leftLabel = 13;
				titleTextId = 30;
				 cursorOffset = 58;
				titleY = 20;
				textBoxY = 45;
				hintX = 50;
				hintY = 40;
				textBoxWidth = 120;
				textBoxHeight = 100;

				cursorPos = 0;
				hasCard = false;
				selectionIndex = 0;
				beginSequence(11);
				loadMenuInterfaceImages();
				clearStatus();
				loadCutSceneImage();
				break;
			case 6:
				
				leftLabel = -1;
				rightLabel = 12;
				
				titleY = 55;
				textBoxY = 150;
				cursorPos = 0;
				
				barProgress = 0;
				barY = 0;
				barFill = 0;
				
				clearStatus();
				loadMenuInterfaceImages();
				
				break;
			case 7:
				leftLabel = -1;
				rightLabel = 12;
				titleTextId = 24;
				cursorOffset = 41;
				titleY = 15;
				textBoxY = 45;

				textBoxWidth = 120;
				textBoxHeight = 100;
				cursorPos = 0;
				clearStatus();
				loadMenuInterfaceImages();
				break;
			
			case 8:
				leftLabel = -1;
				rightLabel = 12;
				titleTextId = 26;
				cursorOffset = 48;
				titleY = 15;
				textBoxY = 45;

				textBoxWidth = 120;
				textBoxHeight = 100;
				cursorPos = 0;
				clearStatus();
				loadMenuInterfaceImages();
				break;

			case 9:
				leftLabel = -1;
				rightLabel = 12;
				titleTextId = 27;
				cursorOffset = 49;
				titleY = 15;
				textBoxY = 45;

				textBoxWidth = 120;
				textBoxHeight = 100;
				cursorPos = 0;
				clearStatus();
				loadMenuInterfaceImages();
				
				break;

			case 10:

				
				leftLabel = 5;
				rightLabel = 6;
				
				firstItem = 37;
				lastItem = 38;
				itemSpacing = 35;
		
				// Integer halves: with a 176-pixel width and spacing 35 this is 88 - 17 = 71.
				listStartY = ((screenWidth / 2) - (itemSpacing / 2));

				
				loadMenuInterfaceImages();
				
				barProgress = 0;
				barY = 0;
				barFill = 0;
				
				break;

			case 11:
				releaseAllImages();
				releaseFooterImage() ;
				releaseBackgroundImage();
				releaseSprites();
				initLevel();
				onIdle();
				// Each mode gets the same title and its own sequence.
				stage = 2;
				switch (mode) {
				case 0:
					titleTextId = 60;
					beginSequence(9);
					break;
				case 1:
					titleTextId = 60;
					beginSequence(4);
					break;
				case 2:
					titleTextId = 60;
					beginSequence(5);
					break;

				}
				break;
				
	
			
			case 12:
				leftLabel = 8;
				rightLabel = -1;
				titleY = 54;
				loadMenuInterfaceImages();
				clearStatus();
				loadResultImages();
				reset();
				beginSequence(6);
				hasCard = false;
				selectionIndex = 0;
				break;
			case 13:
				leftLabel = 14;
				rightLabel = 15;
				titleY = 104;
				loadMenuInterfaceImages();
				clearStatus();
				loadResultImages();
				loadStatusImages();
				beginSequence(7);
				hasCard = false;
				selectionIndex = 0;
				break;
			case 14:
				leftLabel = 8;
				rightLabel = -1;
				titleY = 54;
				
				reset();
				clearStatus();
				loadMenuInterfaceImages();
				loadResultImages();
				beginSequence(6);
				hasCard = false;
				selectionIndex = 0;
				levelFlag = false;
				// Needs cellState to have at least two rows of two entries.
				cellState[1][1] = 0;
				break;

			case 15:
				leftLabel = 14;
				rightLabel = 15;
				titleY = 104;
				loadMenuInterfaceImages();
				clearStatus();
				loadStatusImages();
				loadResultImages();
				beginSequence(7);
				hasCard = false;
				selectionIndex = 0;
				break;
			case 16:
				leftLabel = 8;
				rightLabel = -1;
				titleY = 54;
				reset();
				loadResultImages();
				beginSequence(6);
				levelFlag = false;
				cellState[1][1] = 0;
				break;
			case 17:
				leftLabel = 14;
				rightLabel = 15;
				titleY = 104;
				loadMenuInterfaceImages();
				clearStatus();
				loadResultImages();
				beginSequence(7);
				break;
			


			case 19:
				leftLabel = 8;
				rightLabel = -1;
				titleY = 94;
				releaseBaseImages();
				clearStatus();
				loadHudImages();
				reset();
				resetState();
				beginSequence(8);
				barProgress = 0;
				barY = 0;
				barFill = 0;
				hasCard = false;
				selectionIndex = 0;
				break;

			case 20:
				leftLabel = 19;
				rightLabel = 12;
				titleY = 20;
				textBoxY = 150;
				hintX = 50;
				hintY = 40;
				textBoxWidth = 150;
				textBoxHeight = 70; 
				beginSequence(11);
				barProgress = 0;
				barY = 0;
				barFill = 0;
				releaseBaseImages();
				releaseSprites();
				clearStatus();
				switch(mode) {
				case 0:
					titleTextId = 43;
				    cursorOffset = 50;
				    break;
				case 1:
					titleTextId = 44;
					cursorOffset = 51;
					break;
				}
				break;
			case 21:
				leftLabel = 14;
				rightLabel = 15	;
				titleTextId = 4;
				titleY = 94;
				barProgress = 0;
				barY = 0;
				barFill = 0;
				break;
	
			case 23:

				break;
			case 24:
				// Name entry starts empty: no stored name, length 0, first character slot cleared.
				enteredName = null;
				blinkTick = 0;
				textLength = 0;
				nameChars[0] = 0;
				leftLabel = 8;
				rightLabel = 12;
				titleY = 24;
				textBoxY = 104;
				scrollOffset = 0;
				clearStatus();
				loadMenuInterfaceImages();

				break;
	
	
			case 25:
				leftLabel = 14;
				rightLabel = 15;
				titleTextId = 3;
				titleY = 94;
				loadMenuInterfaceImages();
				break;
			case 26:
				leftLabel = 5;
				rightLabel = 12;
				titleTextId = 23;
				titleY = 55;

				firstItem = 31;
				lastItem = 32;
				listStartY = 94;
				itemSpacing = 25;

				cursorPos = 0;
				break;
			case 27:
				leftLabel = -1;
				rightLabel = 12;
				titleTextId = 32;
				titleY = 55;
				textBoxY = 150;
				break;
			case 28:
				titleY = 94;
				leftLabel = 20;
				rightLabel = 19;
				break;
			case 29:
				listStartY = 18;
				choiceIndex = 0;
				textBoxY = 125;
				textBoxWidth = 120;
				textBoxHeight = 50;
			
				barProgress = 0;
				barY = 0;
				barFill = 0;
				loadSprites();
				updatePrestigeState();
				// The bound is inclusive, so cellTable needs entryCount + 1 rows; the loop only
				// logs.
				for (int i = 0; i <= entryCount; i++) {
					log("*****JORDAN******" + cellTable[i][1] + "+" +selectedMission);
				}
				break;
			// Screens 30 to 32 need animator set beforehand.
			case 30:
				animator.transferState(30);
				animator.enterState();
				loadMenuInterfaceImages();
				break;
			case 31:
				animator.transferState(31);
				animator.enterState();
				loadMenuInterfaceImages();
				break;	
			case 32:
				animator.transferState(32);
				animator.enterState();
				loadMenuInterfaceImages();
				break;
			case 33:
				leftLabel = 14;
				rightLabel = 15;
				titleTextId = 1;
				titleY = 94;
				clearStatus();
				loadMenuInterfaceImages();
				break;
			case 34:
				leftLabel = 13;
				// rightLabel is enabled only when the fourth inventory entry is at least 300.
				if(inventory[3] >= 300) {
				rightLabel = 12;
				} else {
					rightLabel =-1;
				}
				boxX = 88;
				boxY = 45;
				boxWidth = 30;
				boxHeight = 215;

				loadMenuInterfaceImages();
				clearStatus();

				break;
			case 35:
				leftLabel = 14;
				rightLabel = 15;
				titleTextId =42;
				int screenHeightFor = screenHeight;
				// With a 208-pixel screen height the title sits at 104 - 40 = 64.
				titleY = (screenHeightFor /2)-40;
				clearStatus();
				break;
		}
	}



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
     * The static tables are shared by every GameScreen, so reallocating one through any instance
     * replaces it for all of them. tableNPrimary and tableNSecondary are created together at the
     * same length, and index i in each refers to the same entry.
     */
    static int[] layer0X;

    static int[] table208Primary;

    static int[] layer0Y;

    static int[] table208Secondary;

    static int[] type128Sprite;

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
                // The door groups' sprite slots are these doors' indices (drawDoor opens slot == doorIndex).
                enemySprites = new Sprite[size];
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



/**
 * GameScreen holds the per-level object tables that storeRecord fills. Most tables and counts are
 * static, so every GameScreen instance shares them. Only doors, doorCount, doors2, quadCount,
 * enemySprites and type79X belong to a single instance.
 */

    public SpriteSet context;

    public int doorCount;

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

    static int layer62Count;

    static int layer61Count;

    static int spawnPointCount;

    /**
     * The remaining columns and counts that storeRecord fills and nothing else declares.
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
            log("here");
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
            log("int: " + l);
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
            // Same pattern as type 6, but the mode comes from openSideA.
            l = readBits(16);
            layer10X[layer10Count] = j;
            layer10Y[layer10Count] = k;
            mode0DoorSlots2[layer10Count] = l;
            layer10Count++;
            enemySprites[l] = new Sprite(context);
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            enemySprites[l].setSequence(openSideA);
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
            log("total_paths" + pathTotal + " " + nextIndexPath[pathEntryCount][1]);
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


   
    private SequencePlayer levels;

    public static int killCount;

    public int batteryCharge = 30;

   
    public SpriteSet dialogSprites;

    
	Image cornerIcon;

	Image frameIcon;

	Image energyIcon;

	Image lockIcon;

	Image keyIcon;

	Image batteryIcon;

	Image pistolIcon;

	Image rifleIcon;

	Image shotgunIcon;

	Image ammoIcon;

	Image pistolAmmoIcon;

	
	public boolean falseOrTrue;

	boolean interactPrompt;

	byte interactMode;

	boolean currentDialogLine;

	
  
    public int journalInventory;

	public int currentEncounts;

    static int[] offset = new int[19];

    static int alternatepattern = 0;

    static boolean laserHit = false;

    Image laserOnImage;

    Image laserOffImage;

    Image laserOnImageForLeftEmitter;

    Image laserOnImageForRightEmitter;

    static int animCnt = 0;

    static int laserWarnCount = 0;

    static byte animState;

    static int levelCompleted = 0;

	static int monsterLaserGap = 15;

	
    public void resetLayout() {
        levels.reset(0);
		GameScreen.selectedLevel = -1;
    }

    
    public void beginSequence(int sequenceIdx) {
		
		// Requests are ignored while screenState is 10 or sound is off (active false).
		if( screenState == 10 )
			return;
        if (!active) {
            return;
        }
        resetLayout();
		levels.setVisible( true );
        levels.start(0, sequenceIdx );
        // The level timer starts only after the sequence has been started.
        GameScreen.startTime = System.currentTimeMillis();
    }

    
	 public long lastTickMillis = 0L;

	   
	     
    // 0 loads the saved progress, 1 writes it back
    public void persistState(int i) {
        // The read order below has to match the write order in the branch for 1 exactly: boolean,
        // int, four ints, four ints, int, boolean, int. Any field added to one side must be added
        // to the other at the same position.
        if (i == 0)
        {
            readBuffer = openRecord(0);
			readIndex = 0;
            // When no record is open, every field keeps its current value.
            if (readBuffer != null )
            {
				log("unlocked = "+levelNumber);
                hasCard = readBoolean();
                journalInventory = readInt();
                inventory[0] = readInt();
				inventory[1] =readInt();
				inventory[2] = readInt();
				inventory[3] = readInt();
				
				ammoTotals[0] = readInt();
				ammoTotals[1] = readInt();
				ammoTotals[2] = readInt();
				ammoTotals[3] = readInt();
          
				levelNumber = readInt();
                firstItemLocked = readBoolean();
				          
				currentEncounts= readInt();
			
                // Loaded flags are applied after all reads, so the reads stay in step with the
                // stored layout.
                if (hasCard) {
                    selectionIndex =1;
                }
              
                if(firstItemLocked)
				{
					cellState[0][1] = 1;
				}
				if(secondItemLocked)
				{
					cellState[activeDevice][1] = 1;
				}
            }
            readBuffer = null;
        }
        else if (i == 1)
        {
            writeBuffer = new byte[256];
			writeIndex = 0;
            writeBoolean(hasCard);
            writeInt(journalInventory);         
            writeInt(inventory[0]);
            writeInt(inventory[1]);
			writeInt(inventory[2]);
			writeInt(inventory[3]);
            writeInt(ammoTotals[0]);
            writeInt(ammoTotals[1]);
            writeInt(ammoTotals[2]);
            // Slot 3 is stored as the sum of slots 0 to 2, not as its own value; for example 3, 4
            // and 5 give 12.
            ammoTotals[3] = ammoTotals[0] + ammoTotals[1] + ammoTotals[2];
            writeInt(ammoTotals[3]);
            writeInt(levelNumber);
            writeBoolean(firstItemLocked);
            writeInt(currentEncounts);
            saveRecord( 0, writeBuffer );
            writeBuffer = null;
        }
		
		
    }


    
        
	/**
	 * Clears the saved counters and flags. hasCard is not touched here.
	 */
	public void resetProgress() {
        journalInventory = 0;
        inventory[0] = 0;
        inventory[1] = 0;
        inventory[2] = 0;
        inventory[3] = 0;
        ammoTotals[0] = 0;
        ammoTotals[1] = 0;
        ammoTotals[2] = 0;
        ammoTotals[3] = 0;
        cellState[0][1] = 0;
        cellState[1][1] = 0;
        cellState[2][1] = 0;
        cellState[3][1] = 0;
        firstItemLocked = false;
        secondItemLocked = false;
        thirdItemCount = 0;
        fourthItemCount = 0;
        levelNumber = 1;
        killCount = 0;
	}


    
    // Tests the player's box against the four segments of the beam; a hit is remembered in laserHit
    boolean checkLaserGunHit(int i) {
		
		// monsterLaserGap is shared by all three laser methods, so each one sets it before use.
		// Device 10 uses 25, every other device uses 15.
		if( i == 10 )
		{
			monsterLaserGap = 25;
		}
		else
		{
			monsterLaserGap = 15;
		}
        if (deviceTable[i][0] == 0) {
            // The beam start moves 4 gaps left and 2 gaps down per offset step. With gap 15 and
            // offset 2 that is 120 left and 60 down.
            int beamX = deviceTable[i][3] - GameScreen.monsterLaserGap * offset[i] * 4;
            int segmentY = deviceTable[i][4] + GameScreen.monsterLaserGap * offset[i] * 2;
            int segmentWidth = deviceTable[i][1] / 4;
            int segmentsLeft = 4;
            // Four segments, each deviceTable[i][1] / 4 wide. Each one steps right by that width
            // and down by half of it.
            while (segmentsLeft > 0) {
                if (overlaps(beamX + (4 - segmentsLeft) * segmentWidth, segmentY, segmentWidth, 20, playerX - 8, playerY - 20, 10, 10)) {
                    // Once set, laserHit is returned by later calls even when nothing overlaps.
                    return GameScreen.laserHit = true;
                }
                segmentY += segmentWidth / 2;
                --segmentsLeft;
            }
            return GameScreen.laserHit;
        }
        if (deviceTable[i][0] == 1) {
            // Type 1 beams rise instead of fall. Their segments step left, and the player box is
            // larger.
            int beamX = deviceTable[i][3] - GameScreen.monsterLaserGap * offset[i] * 4;
            int segmentY = deviceTable[i][4] - GameScreen.monsterLaserGap * offset[i] * 2;
            int segmentWidth = deviceTable[i][1] / 4;
            for (int segmentsLeft = 4; segmentsLeft > 0; --segmentsLeft) {
                if (overlaps(beamX - (4 - segmentsLeft) * segmentWidth, segmentY - 15, segmentWidth, 20, playerX - 8, playerY - 22, 15, 18)) {
                    return GameScreen.laserHit = true;
                }
                segmentY += segmentWidth / 2;
            }
        }
        return GameScreen.laserHit;
    }

    
    /**
     * Emitters are drawn for every offset position; the beam only at the current one. While
     * laserHit is set, the beam shows only on even alternatepattern values, so it blinks.
     */
    void drawLaserBeams(Graphics graphics, int trigger) {
	
		if( trigger == 10 )
		{
			monsterLaserGap = 25;
		}
		else
		{
			monsterLaserGap = 15;
		}
        if (deviceTable[trigger][0] == 0) {
            final int beamX = deviceTable[trigger][3] - monsterLaserGap * offset[trigger] * 4;
            final int beamY = deviceTable[trigger][4] + monsterLaserGap * offset[trigger] * 2;
            for (int i = 0; i < deviceTable[trigger][2]; ++i) {
                // The three images, 10 px apart, form one stacked emitter.
                graphics.drawImage(laserOnImageForLeftEmitter, deviceTable[trigger][3] -  4 * i * monsterLaserGap , deviceTable[trigger][4] + 2 * i * monsterLaserGap - 24 , Graphics.TOP | Graphics.HCENTER);
				graphics.drawImage(laserOnImageForLeftEmitter, deviceTable[trigger][3] -  4 * i * monsterLaserGap , deviceTable[trigger][4] + 2 * i * monsterLaserGap -14 , Graphics.TOP | Graphics.HCENTER);
				graphics.drawImage(laserOnImageForLeftEmitter, deviceTable[trigger][3] -  4 * i * monsterLaserGap , deviceTable[trigger][4] + 2 * i * monsterLaserGap -  4 , Graphics.TOP | Graphics.HCENTER);

            }
            // Once endReached is set, no beam is drawn at all.
            if (!endReached) {
                if (GameScreen.laserHit) {
                    if (GameScreen.alternatepattern % 2 == 0) {
                        graphics.drawImage(laserOnImage, beamX , beamY -18, Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(laserOnImage, beamX , beamY -8, Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(laserOnImage, beamX , beamY, Graphics.TOP | Graphics.LEFT);
                      
					}
                }
                else {
                    graphics.drawImage(laserOnImage, beamX , beamY -18, Graphics.TOP | Graphics.LEFT);
					graphics.drawImage(laserOnImage, beamX , beamY -8, Graphics.TOP | Graphics.LEFT);
					graphics.drawImage(laserOnImage, beamX , beamY, Graphics.TOP | Graphics.LEFT);
                
				}
            }
        }
        if (deviceTable[trigger][0] == 1) {
            final int beamX = deviceTable[trigger][3] - monsterLaserGap * offset[trigger] * 4;
            final int beamY = deviceTable[trigger][4] - monsterLaserGap * offset[trigger] * 2;
            
			for (int i = 0; i < deviceTable[trigger][2]; ++i) {
                graphics.drawImage(laserOnImageForRightEmitter, deviceTable[trigger][3] -  4 *i * monsterLaserGap + 2, deviceTable[trigger][4] - 2 * i * monsterLaserGap - 26, Graphics.TOP | Graphics.HCENTER);
				graphics.drawImage(laserOnImageForRightEmitter, deviceTable[trigger][3] -  4 *i * monsterLaserGap + 2, deviceTable[trigger][4] - 2 * i * monsterLaserGap - 16, Graphics.TOP | Graphics.HCENTER);
				graphics.drawImage(laserOnImageForRightEmitter, deviceTable[trigger][3] -  4 *i * monsterLaserGap + 2, deviceTable[trigger][4] - 2 * i * monsterLaserGap - 6, Graphics.TOP | Graphics.HCENTER);

            }
            
			if (!endReached) {
                if (GameScreen.laserHit) {
                    if (GameScreen.alternatepattern % 2 == 0) {
                        // The off image is shifted left by its own width so its right edge sits on
                        // the beam start.
                        graphics.drawImage(laserOffImage, beamX - laserOffImage.getWidth(), beamY -20, Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(laserOffImage, beamX - laserOffImage.getWidth(), beamY -10, Graphics.TOP | Graphics.LEFT);
                        graphics.drawImage(laserOffImage, beamX - laserOffImage.getWidth(), beamY, Graphics.TOP | Graphics.LEFT);
						
					}
                }
                else {
                    graphics.drawImage(laserOffImage, beamX - laserOffImage.getWidth(), beamY - 20, Graphics.TOP | Graphics.LEFT);
					graphics.drawImage(laserOffImage, beamX - laserOffImage.getWidth(), beamY - 10, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(laserOffImage, beamX - laserOffImage.getWidth(), beamY, Graphics.TOP | Graphics.LEFT);
				}
            }
            
			
		}
    }

    
    void drawLaserHitPrompt(Graphics g, int i) {
        if( i == 10 )
		{
			monsterLaserGap = 25;
		}
		else
		{
			monsterLaserGap = 15;
		}
		if (deviceTable[i][0] == 0) {
            
			int beamX = deviceTable[i][3] - monsterLaserGap * GameScreen.offset[i] * 4;
            int beamY = deviceTable[i][4] + monsterLaserGap * GameScreen.offset[i] * 2;
            
			if (!endReached) {
                if (laserHit) {
                    if  (GameScreen.alternatepattern % 2 == 0) 
					{
					   g.drawImage(laserOnImage, beamX, beamY - 18, Graphics.TOP | Graphics.LEFT);
					   // Counts only the frames in which the blinking beam is actually shown.
					   laserWarnCount++;
					}
                }
                else {
					g.drawImage(laserOnImage, beamX, beamY - 18, Graphics.TOP | Graphics.LEFT);
				}
            }
		}
        if (deviceTable[i][0] == 1) {
            final int beamX = deviceTable[i][3] - monsterLaserGap * offset[i] * 4;
            final int beamY = deviceTable[i][4] - monsterLaserGap * offset[i] * 2;
            if (!endReached) {
                if (GameScreen.laserHit) {
                    if (GameScreen.alternatepattern % 2 == 0) {
                        g.drawImage(laserOffImage, beamX  - laserOffImage.getWidth(), beamY  - 20, Graphics.TOP | Graphics.LEFT);
                       laserWarnCount++;
					   
					}
                }
                else {
                    g.drawImage(laserOffImage, beamX - laserOffImage.getWidth(),  beamY  - 20, Graphics.TOP | Graphics.LEFT);
					
					
                }
            }
            
        }
    }

    
    // Moves the beams every 15 ticks; after a hit only the blink counter advances
    void advanceAnimation() {
		
		
        if(GameScreen.laserHit == false)
		{
			 GameScreen.animCnt += 1;
			 // offset[i] wraps at deviceTable[i][2]. With 3 positions, a beam cycles 0, 1, 2, 0,
			 // advancing once every 15 ticks.
			 for (int i = 0; i < GameScreen.deviceTable.length; ++i) {
             if (GameScreen.animCnt % 15 == 0) {
                    GameScreen.offset[i] = GameScreen.offset[i] + 1;
                    if (GameScreen.offset[i] >= GameScreen.deviceTable[i][2]) {
                        GameScreen.offset[i] = 0;
                    }
                } 
				
			}
		}
        else
        {
            // alternatepattern counts every tick while a hit is set, so the beam toggles each
            // frame and its positions stay frozen.
            GameScreen.alternatepattern++;
        }
    }

    
	
    public void paintHud(final Graphics g) {
        
		g.drawImage(frameIcon, 2, 2, Graphics.TOP | Graphics.LEFT);
		g.drawImage(cornerIcon, 148, 4, Graphics.TOP | Graphics.LEFT);
		
		
        if ( falseOrTrue) 
		{
            // blinkOn alternates between two placements of the lock and key icons.
            if (blinkOn) {
                g.drawImage(lockIcon, 144, 6, Graphics.TOP | Graphics.LEFT);
                g.drawImage(keyIcon, 157, 6, Graphics.TOP | Graphics.LEFT);
            }
            else {
                g.drawImage(lockIcon, 143, 6, Graphics.TOP | Graphics.LEFT);
                g.drawImage(lockIcon, 138, 6, Graphics.TOP | Graphics.LEFT);
                g.drawImage(keyIcon, 158, 6, Graphics.TOP | Graphics.LEFT);
                g.drawImage(keyIcon, 165, 6, Graphics.TOP | Graphics.LEFT);
            }
        }
        switch (weaponMode) {
            case 0: {
                g.drawImage(pistolIcon, 4, this.screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                g.drawImage(pistolAmmoIcon, 40, this.screenHeight - 15, Graphics.TOP | Graphics.LEFT);
                break;
            }
            case 1: {
                g.drawImage(shotgunIcon, 4, this.screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                g.drawImage(ammoIcon, 45, this.screenHeight - 22, Graphics.TOP | Graphics.LEFT);
                g.setColor(16777215);
                g.drawString("  X " + this.ammo, 49, this.screenHeight - 22, Graphics.TOP | Graphics.LEFT);
                break;
            }
            case 2: {
				g.drawImage(rifleIcon, 13, this.screenHeight - 20, Graphics.TOP | Graphics.LEFT);
                g.setColor(16777215);
                // Shows the remaining count, clamped at 0 when mineCount exceeds idleLimit.
                if (this.idleLimit - this.mineCount > 0) {
                    g.drawString("  X " + (this.idleLimit - this.mineCount), 40, this.screenHeight - 22, Graphics.TOP | Graphics.LEFT);
                }
                else {
                    g.drawString("  X 0", 40, this.screenHeight - 22, Graphics.TOP | Graphics.LEFT);
                }
                break;
            }
        }
        // Green bar of width 7 * charge - 6; a charge of 4 gives 22 px.
        g.setColor(65280);
        g.fillRect(19, 6, 7 * this.charge - 6, 2);
        if (GameScreen.animState > 0) {
            g.drawImage(energyIcon, 20, 10, Graphics.TOP | Graphics.LEFT);
            g.setColor(255);
            g.fillRect(34, 14, 8 * GameScreen.animState - 6, 2);
        }
        if (this.batteryCharge >= -1 && falseOrTrue) {
            g.drawImage(batteryIcon, 41, 169, Graphics.TOP | Graphics.LEFT);
            g.setColor(16711680);
            // Red bar of width 3 * batteryCharge + 6: 3 px at -1 and 96 px at 30.
            g.fillRect(65, 179, 3 * this.batteryCharge + 6, 2);
            // levelCompleted makes sequence 1 start only once. After that, a drained battery
            // resets the layout instead.
            if (!GameScreen.debugMode && GameScreen.levelCompleted == 0) {
                this.beginSequence(1);
                ++GameScreen.levelCompleted;
            }
            else if (this.batteryCharge <= 0) {
                this.resetLayout();
            }
        }
		
        if (this.interactPrompt && !currentDialogLine) {
            if (this.interactMode == 0) {
                dialogSprites.paint(g, 1, this.screenWidth / 2, this.screenHeight / 3, 0);
                this.drawText(g, "Press 0 to interact with any electronic device.", dialogSprites.getFrame(1).width - 5, 88, this.screenHeight / 3 + dialogSprites.getFrame(1).offsetY + dialogSprites.getFrame(1).height / 4, Graphics.TOP | Graphics.HCENTER, 1);
            }
            else {
                dialogSprites.paint(g, 1, this.screenWidth / 2, this.screenHeight / 3, 0);
                this.drawText(g, "Access Card needed! ", dialogSprites.getFrame(1).width - 5, 88, this.screenHeight / 3 + dialogSprites.getFrame(1).offsetY + dialogSprites.getFrame(1).height / 3, Graphics.TOP | Graphics.HCENTER, 1);
            }
        }
        
        
          // This runs on every paint: the layout is reset each frame unless screenState is 11.
          if ( screenState != 11 ) {
                this.resetLayout();
        }
    }


    

}
