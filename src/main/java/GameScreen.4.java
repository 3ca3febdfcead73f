import javax.microedition.lcdui.Image;

/**
 * Screen that loads and drops its images and clips in groups (base, HUD, status, level). Each load
 * has a matching release that nulls the same fields, and all resources are fetched from
 * ResourceLoader by numeric id.
 */
public class GameScreen extends GameCanvasBase implements Tables {

    /**
     * Static, so one value is shared by every GameScreen. loadLevelAssets and resetState both
     * branch on it, and 0 and 1 are the only values either one acts on.
     */
    public static int mode;
    
    /**
     * Both hold System.currentTimeMillis values in milliseconds; only tickCountdown updates them.
     */
    public long currentTime = 0;
    public long countdownStart = 0;
    /**
     * Starts at 30 and drops by one on each tickCountdown call that sees a gap of 2000 ms or more.
     */
    public int alertTimer = 30;
    
    /**
     * Millisecond timestamps for advanceFrame; frameCount only ever increases here.
     */
    public long frameNow = 0;
    public long lastFrameTime = 0;
    public int frameCount = 0;

    public Image SearchImage;
    public Image PlayImage;
    public Image footerImage;
    public Image TituloLImage;
    public Image sparkImage;
    public Image topImage;
    public Image bottomImage;
    public Image lowerImage;
    public Image AImage;
    public Image bandImage;
    public Image leftSideImage;
    public Image rightSideImage;
    public Image BLImage;
    public Image CommandImage;

    Frame[] clips4097;
    Frame[] clips4098;
    Frame[] stageClips1;
    Frame[] stageClips2;
    Frame[] clips4101;
    Frame[] stageClips3;
    Frame[] clips4104;
    Frame[] stageClips4;
    Frame[] stageClips5;
    Frame[] stageClips6;
    Frame[] clips4106;
    Frame[] stageClips7;
    Frame[] stageClips8;
    Frame[] clips4119;
    Frame[] stageClips9;
    Frame[] stageClips10;
    Frame[] stageClips11;
    Frame[] stageClips12;
    Frame[] stageClips13;
    Frame[] stageClips14;
    Frame[] stageClips15;
    Frame[] stageClips16;
    Frame[] stageClips17;
    Frame[] clips4120;
    Frame[] clips4121;
    Frame[] stageClips18;
    Frame[] stageClips19;
    Frame[] stageClips20;
    Frame[] stageClips21;
    Frame[] stageClips22;
    Frame[] clips5138;
    Frame[] clips5136;
    Frame[] clips5137;
    Frame[] clips5134;
    Frame[] clips5135;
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
    Frame[] clips10260;
    Frame[] clips11299;
    Frame[] clips11297;
    Frame[] clips11296;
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
    Frame[] clips11290;
    Frame[] secondStageClips36;
    Frame[] clips11301;
    Frame[] clips4122;
    public Frame[] BlockClips;
    public SpriteSet levelMap;
    Image LeafImage;
    Image KPlaceImage;
    Image image2049;
    Image image2051;
    Image image2052;
    Image image2053;
    Image image2054;
    Image MImage;
    Image image2063;
    Image image2066;
    Image BVidaImage;
    Image image1033;
    Frame[] KClips;
    SpriteSet koopaSet;
    Sprite controller;
    Frame[] spareClips;
    SpriteSet spriteSetB;
    Frame[] layerClips;
    SpriteSet spriteSetA;
    SpriteSet spriteSetC;
    public Frame[] heroClips;
    public SpriteSet cameraSprites;
    public int doorTemp;
    public Frame[] ActionClips;
    public SpriteSet fireBallSet;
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
        // Integer division makes this fire only after 2000 ms or more, not 1000: 1999 / 1000 is 1,
        // which is not greater than 1, while 2000 / 1000 is 2. While countdownStart is still 0 the
        // difference is the whole clock value, so the first call always decrements.
        if ((currentTime - countdownStart) / 1000 > 1) {
            alertTimer--;
            // The clock is read again rather than reusing currentTime, and any time past the
            // threshold is dropped: a 3500 ms gap lowers alertTimer by one, not by one per two
            // seconds. Nothing here stops alertTimer from going below zero.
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
        LeafImage = ResourceLoader.getImage(1050);
        KPlaceImage = ResourceLoader.getImage(2048);
        image2049 = ResourceLoader.getImage(2049);
        image2051 = ResourceLoader.getImage(2051);
        image2052 = ResourceLoader.getImage(2052);
        image2053 = ResourceLoader.getImage(2053);
        image2054 = ResourceLoader.getImage(2054);
        MImage = ResourceLoader.getImage(2061);
        image2063 = ResourceLoader.getImage(2063);
        image2066 = ResourceLoader.getImage(2066);
        BVidaImage = ResourceLoader.getImage(2050);
        image1033 = ResourceLoader.getImage(1033);

        KClips = ResourceLoader.loadFrames(4111);
        koopaSet = ResourceLoader.loadSpriteSet(4096);
        koopaSet.setParts(KClips);
        controller = new Sprite(koopaSet);

        heroClips = ResourceLoader.loadFrames(5132);
        cameraSprites = ResourceLoader.loadSpriteSet(5123);
        cameraSprites.setParts(heroClips);

        ActionClips = ResourceLoader.loadFrames(5125);
        fireBallSet = ResourceLoader.loadSpriteSet(5120);
        fireBallSet.setParts(ActionClips);
        // Both fireballs are built on the same fireBallSet and differ only in their animation
        // index, 0 and 1.
        doorLeft = new Sprite(fireBallSet);
        doorRight = new Sprite(fireBallSet);
        doorLeft.setSequence(0);
        doorRight.setSequence(1);

        BlockClips = ResourceLoader.loadFrames(1029);
        levelMap = ResourceLoader.loadSpriteSet(1025);
        levelMap.setParts(BlockClips);

        switch (mode) {
            case 0:
                clips4097 = ResourceLoader.loadFrames(4097);
                clips4098 = ResourceLoader.loadFrames(4098);
                clips4101 = ResourceLoader.loadFrames(4101);
                clips4104 = ResourceLoader.loadFrames(4104);
                clips4106 = ResourceLoader.loadFrames(4106);
                clips4119 = ResourceLoader.loadFrames(4119);
                clips4120 = ResourceLoader.loadFrames(4120);
                clips4121 = ResourceLoader.loadFrames(4121);
                clips5138 = ResourceLoader.loadFrames(5138);
                clips5136 = ResourceLoader.loadFrames(5136);
                clips5137 = ResourceLoader.loadFrames(5137);
                clips5134 = ResourceLoader.loadFrames(5134);
                clips5135 = ResourceLoader.loadFrames(5135);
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
                clips10260 = ResourceLoader.loadFrames(10260);
                clips11299 = ResourceLoader.loadFrames(11299);
                clips11297 = ResourceLoader.loadFrames(11297);
                clips11296 = ResourceLoader.loadFrames(11296);
                // clips4104 and clips5135 are loaded in both modes; resetState clears them for
                // either one.
                clips4104 = ResourceLoader.loadFrames(4104);
                clips5135 = ResourceLoader.loadFrames(5135);
                layerClips = ResourceLoader.loadFrames(10258);
                // Three sets loaded from the same id, all sharing the one layerClips array.
                spriteSetA = ResourceLoader.loadSpriteSet(10241);
                spriteSetA.setParts(layerClips);
                spriteSetB = ResourceLoader.loadSpriteSet(10241);
                spriteSetB.setParts(layerClips);
                spriteSetC = ResourceLoader.loadSpriteSet(10241);
                spriteSetC.setParts(layerClips);
                clips11290 = ResourceLoader.loadFrames(11290);
                clips11301 = ResourceLoader.loadFrames(11301);
                clips4122 = ResourceLoader.loadFrames(4122);
                break;
            default:
                break;
        }
    }

    /**
     * Clears per-level state before the next load. Fields that loadLevelAssets sets but this
     * method does not null (the level images, BlockClips, levelMap, ActionClips, fireBallSet and
     * both fireball sprites) stay referenced until loadLevelAssets overwrites them.
     */
    public void resetState() {
        KClips = null;
        koopaSet = null;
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
                clips4097 = null;
                clips4098 = null;
                stageClips1 = null;
                stageClips2 = null;
                clips4101 = null;
                stageClips3 = null;
                clips4104 = null;
                stageClips4 = null;
                stageClips5 = null;
                stageClips6 = null;
                clips4106 = null;
                stageClips7 = null;
                stageClips8 = null;
                clips4119 = null;
                stageClips9 = null;
                stageClips10 = null;
                stageClips11 = null;
                stageClips12 = null;
                stageClips14 = null;
                stageClips15 = null;
                stageClips16 = null;
                stageClips17 = null;
                clips4120 = null;
                clips4121 = null;
                stageClips18 = null;
                stageClips19 = null;
                stageClips20 = null;
                stageClips21 = null;
                stageClips22 = null;
                clips5138 = null;
                clips5136 = null;
                clips5137 = null;
                clips5134 = null;
                clips5135 = null;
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
                clips4120 = null;
                clips4121 = null;
                stageClips21 = null;
                stageClips5 = null;
                stageClips7 = null;
                stageClips20 = null;
                stageClips19 = null;
                clips5138 = null;
                clips4106 = null;
                stageClips15 = null;
                stageClips16 = null;
                stageClips14 = null;
                stageClips17 = null;
                clips4119 = null;
                stageClips9 = null;
                stageClips10 = null;
                clips5134 = null;
                clips4097 = null;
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
                clips10260 = null;
                clips11299 = null;
                clips11297 = null;
                clips11296 = null;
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
                clips4104 = null;
                stageClips21 = null;
                clips5138 = null;
                clips5135 = null;
                stageClips7 = null;
                stageClips17 = null;
                clips4097 = null;
                secondStageClips33 = null;
                secondStageClips34 = null;
                secondStageClips35 = null;
                clips11290 = null;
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

}
