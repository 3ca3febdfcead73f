import javax.microedition.lcdui.Image;

/**
 * Screen that loads and drops its images and clips in groups (base, HUD, status, level). Each load
 * has a matching release that nulls the same fields, and all resources are fetched from
 * ResourceLoader by numeric id.
 */
public class GameScreen extends BaseCanvas implements Drawable {

    /**
     * Static, so one value is shared by every GameScreen. loadLevelAssets and resetState both
     * branch on it, and 0 and 1 are the only values either one acts on.
     */
    public static int mode;
    
    /**
     * Both hold System.currentTimeMillis values in milliseconds; only tickCountdown updates them.
     */
    public long currentTime = 0;
    public long startTime = 0;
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
    public Image BackImage;
    public Image TituloLImage;
    public Image SPlaceImage;
    public Image LPlaceImage;
    public Image BPlaceImage;
    public Image LImage;
    public Image AImage;
    public Image BImage;
    public Image SLImage;
    public Image SRImage;
    public Image BLImage;
    public Image CommandImage;

    Clip[] clips4097;
    Clip[] clips4098;
    Clip[] stageClips1;
    Clip[] stageClips2;
    Clip[] clips4101;
    Clip[] stageClips3;
    Clip[] clips4104;
    Clip[] stageClips4;
    Clip[] stageClips5;
    Clip[] stageClips6;
    Clip[] clips4106;
    Clip[] stageClips7;
    Clip[] stageClips8;
    Clip[] clips4119;
    Clip[] stageClips9;
    Clip[] stageClips10;
    Clip[] stageClips11;
    Clip[] stageClips12;
    Clip[] stageClips13;
    Clip[] stageClips14;
    Clip[] stageClips15;
    Clip[] stageClips16;
    Clip[] stageClips17;
    Clip[] clips4120;
    Clip[] clips4121;
    Clip[] stageClips18;
    Clip[] stageClips19;
    Clip[] stageClips20;
    Clip[] stageClips21;
    Clip[] stageClips22;
    Clip[] clips5138;
    Clip[] clips5136;
    Clip[] clips5137;
    Clip[] clips5134;
    Clip[] clips5135;
    Clip[] extraClips1;
    Clip[] extraClips2;
    Clip[] extraClips3;
    Clip[] extraClips4;
    Clip[] extraClips5;
    Clip[] extraClips6;
    Clip[] extraClips7;
    Clip[] extraClips8;
    Clip[] extraClips9;
    Clip[] extraClips10;
    Clip[] extraClips11;
    Clip[] extraClips12;
    Clip[] extraClips13;
    Clip[] extraClips14;
    Clip[] extraClips15;
    Clip[] extraClips16;
    Clip[] extraClips17;
    Clip[] extraClips18;
    Clip[] extraClips19;
    Clip[] extraClips20;
    Clip[] extraClips21;
    Clip[] extraClips22;
    Clip[] extraClips23;
    Clip[] extraClips24;
    Clip[] extraClips25;
    Clip[] extraClips26;
    Clip[] extraClips27;
    Clip[] extraClips28;
    Clip[] extraClips29;
    Clip[] extraClips30;
    Clip[] extraClips31;
    Clip[] clips10260;
    Clip[] clips11299;
    Clip[] clips11297;
    Clip[] clips11296;
    Clip[] secondStageClips1;
    Clip[] secondStageClips2;
    Clip[] secondStageClips3;
    Clip[] secondStageClips4;
    Clip[] secondStageClips5;
    Clip[] secondStageClips6;
    Clip[] secondStageClips7;
    Clip[] secondStageClips8;
    Clip[] secondStageClips9;
    Clip[] secondStageClips10;
    Clip[] secondStageClips11;
    Clip[] secondStageClips12;
    Clip[] secondStageClips13;
    Clip[] secondStageClips14;
    Clip[] secondStageClips15;
    Clip[] secondStageClips16;
    Clip[] secondStageClips17;
    Clip[] secondStageClips18;
    Clip[] secondStageClips19;
    Clip[] secondStageClips20;
    Clip[] secondStageClips21;
    Clip[] secondStageClips22;
    Clip[] secondStageClips23;
    Clip[] secondStageClips24;
    Clip[] secondStageClips25;
    Clip[] secondStageClips26;
    Clip[] secondStageClips27;
    Clip[] secondStageClips28;
    Clip[] secondStageClips29;
    Clip[] secondStageClips30;
    Clip[] secondStageClips31;
    Clip[] secondStageClips32;
    Clip[] secondStageClips33;
    Clip[] secondStageClips34;
    Clip[] secondStageClips35;
    Clip[] clips11290;
    Clip[] secondStageClips36;
    Clip[] clips11301;
    Clip[] clips4122;
    public Clip[] BlockClips;
    public ClipSet blocksSet;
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
    Clip[] KClips;
    ClipSet koopaSet;
    Sprite KopitaD;
    Clip[] spareClips;
    ClipSet secondaryLayerSet;
    Clip[] layerClips;
    ClipSet primaryLayerSet;
    ClipSet tertiaryLayerSet;
    public Clip[] heroClips;
    public ClipSet heroSet;
    public int DoorHit;
    public Clip[] ActionClips;
    public ClipSet fireBallSet;
    public Sprite firstFireBall;
    public Sprite secondFireBall;
    public int stageCounter;
    public int[] counterTable;
    public int[] valueTable;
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
    byte[] levelFlags;
    boolean heroHasWon;
    int[] BlockCount;
    int[] BTankWidth;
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
    
    /**
     * BackImage and SPlaceImage are also assigned by loadHudImages, so calling this after
     * loadHudImages drops those two as well.
     */
    public void releaseBaseImages() {
        SearchImage = null;
        PlayImage = null;
        BackImage = null;
        SPlaceImage = null;
        TituloLImage = null;
    }

    // --- MÉTODOS PARA LOADING ---
    public void loadHudImages() {
        // A superset of loadStatusImages: the same seven status images plus LPlaceImage,
        // BPlaceImage, SPlaceImage and CommandImage. Pair it with releaseHudImages, because
        // releaseStatusImages leaves those four loaded.
        LPlaceImage = ResourceLoader.getImage(3081);
        BPlaceImage = ResourceLoader.getImage(2069);
        SPlaceImage = ResourceLoader.getImage(3075);
        BackImage = ResourceLoader.getImage(3080);
        LImage = ResourceLoader.getImage(2057);
        AImage = ResourceLoader.getImage(2056);
        BImage = ResourceLoader.getImage(2055);
        SLImage = ResourceLoader.getImage(2065);
        SRImage = ResourceLoader.getImage(2059);
        BLImage = ResourceLoader.getImage(2060);
        CommandImage = ResourceLoader.getImage(2064);
    }

    public void releaseHudImages() {
        LPlaceImage = null;
        SPlaceImage = null;
        BackImage = null;
        BPlaceImage = null;
        LImage = null;
        AImage = null;
        BImage = null;
        SLImage = null;
        SRImage = null;
        BLImage = null;
        CommandImage = null;
    }

    public void loadStatusImages() {
        // Loads the same ids into the same fields as the matching lines of loadHudImages, so
        // calling both just loads them twice.
        BackImage = ResourceLoader.getImage(3080);
        LImage = ResourceLoader.getImage(2057);
        AImage = ResourceLoader.getImage(2056);
        BImage = ResourceLoader.getImage(2055);
        SLImage = ResourceLoader.getImage(2065);
        SRImage = ResourceLoader.getImage(2059);
        BLImage = ResourceLoader.getImage(2060);
    }

    public void releaseStatusImages() {
        // BackImage is shared with the base and HUD image groups; clearing it here clears it for
        // them too.
        BackImage = null;
        LImage = null;
        SLImage = null;
        AImage = null;
        BImage = null;
        SRImage = null;
        BLImage = null;
    }

    // --- LÓGICA DE TIEMPO ---
    // Resta uno al contador cuando ha pasado más de un segundo desde la última vez
    public void tickCountdown() {
        currentTime = System.currentTimeMillis();
        // Integer division makes this fire only after 2000 ms or more, not 1000: 1999 / 1000 is 1,
        // which is not greater than 1, while 2000 / 1000 is 2. While startTime is still 0 the
        // difference is the whole clock value, so the first call always decrements.
        if ((currentTime - startTime) / 1000 > 1) {
            alertTimer--;
            // The clock is read again rather than reusing currentTime, and any time past the
            // threshold is dropped: a 3500 ms gap lowers alertTimer by one, not by one per two
            // seconds. Nothing here stops alertTimer from going below zero.
            startTime = System.currentTimeMillis();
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

        KClips = ResourceLoader.loadClips(4111);
        koopaSet = ResourceLoader.loadClipSet(4096);
        koopaSet.setClips(KClips);
        KopitaD = new Sprite(koopaSet);

        heroClips = ResourceLoader.loadClips(5132);
        heroSet = ResourceLoader.loadClipSet(5123);
        heroSet.setClips(heroClips);

        ActionClips = ResourceLoader.loadClips(5125);
        fireBallSet = ResourceLoader.loadClipSet(5120);
        fireBallSet.setClips(ActionClips);
        // Both fireballs are built on the same fireBallSet and differ only in their animation
        // index, 0 and 1.
        firstFireBall = new Sprite(fireBallSet);
        secondFireBall = new Sprite(fireBallSet);
        firstFireBall.setAnimation(0);
        secondFireBall.setAnimation(1);

        BlockClips = ResourceLoader.loadClips(1029);
        blocksSet = ResourceLoader.loadClipSet(1025);
        blocksSet.setClips(BlockClips);

        switch (mode) {
            case 0:
                clips4097 = ResourceLoader.loadClips(4097);
                clips4098 = ResourceLoader.loadClips(4098);
                clips4101 = ResourceLoader.loadClips(4101);
                clips4104 = ResourceLoader.loadClips(4104);
                clips4106 = ResourceLoader.loadClips(4106);
                clips4119 = ResourceLoader.loadClips(4119);
                clips4120 = ResourceLoader.loadClips(4120);
                clips4121 = ResourceLoader.loadClips(4121);
                clips5138 = ResourceLoader.loadClips(5138);
                clips5136 = ResourceLoader.loadClips(5136);
                clips5137 = ResourceLoader.loadClips(5137);
                clips5134 = ResourceLoader.loadClips(5134);
                clips5135 = ResourceLoader.loadClips(5135);
                layerClips = ResourceLoader.loadClips(5133);
                // primaryLayerSet and secondaryLayerSet are two sets loaded from the same id that
                // share one layerClips array. Mode 0 never assigns tertiaryLayerSet, so after
                // resetState it stays null in this mode.
                primaryLayerSet = ResourceLoader.loadClipSet(5124);
                primaryLayerSet.setClips(layerClips);
                secondaryLayerSet = ResourceLoader.loadClipSet(5124);
                secondaryLayerSet.setClips(layerClips);
                // Returns instead of breaking, so anything added after the switch would run for
                // mode 1 but be skipped for mode 0.
                return;
            case 1:
                clips10260 = ResourceLoader.loadClips(10260);
                clips11299 = ResourceLoader.loadClips(11299);
                clips11297 = ResourceLoader.loadClips(11297);
                clips11296 = ResourceLoader.loadClips(11296);
                // clips4104 and clips5135 are loaded in both modes; resetState clears them for
                // either one.
                clips4104 = ResourceLoader.loadClips(4104);
                clips5135 = ResourceLoader.loadClips(5135);
                layerClips = ResourceLoader.loadClips(10258);
                // Three sets loaded from the same id, all sharing the one layerClips array.
                primaryLayerSet = ResourceLoader.loadClipSet(10241);
                primaryLayerSet.setClips(layerClips);
                secondaryLayerSet = ResourceLoader.loadClipSet(10241);
                secondaryLayerSet.setClips(layerClips);
                tertiaryLayerSet = ResourceLoader.loadClipSet(10241);
                tertiaryLayerSet.setClips(layerClips);
                clips11290 = ResourceLoader.loadClips(11290);
                clips11301 = ResourceLoader.loadClips(11301);
                clips4122 = ResourceLoader.loadClips(4122);
                break;
            default:
                break;
        }
    }

    /**
     * Clears per-level state before the next load. Fields that loadLevelAssets sets but this
     * method does not null (the level images, BlockClips, blocksSet, ActionClips, fireBallSet and
     * both fireball sprites) stay referenced until loadLevelAssets overwrites them.
     */
    public void resetState() {
        KClips = null;
        koopaSet = null;
        KopitaD = null;
        spareClips = null;
        secondaryLayerSet = null;
        layerClips = null;
        primaryLayerSet = null;
        tertiaryLayerSet = null;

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
        // levelFlags, BlockCount, BTankWidth, valueTable and counterTable are never allocated in
        // this class, so they must be non-null before the first call or this method throws
        // NullPointerException. They are cleared in place, so any other holder of the same array
        // sees the zeros.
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
        DoorHit = -1;
        heroClips = null;
        heroSet = null;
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
                levelObject1 = null;
                levelObject2 = null;
                levelObject3 = null;
                levelObject4 = null;
                levelObject5 = null;
                levelObject6 = null;
                levelObject7 = null;
                levelObject8 = null;
                levelObject9 = null;
                levelObject10 = null;
                levelObject11 = null;
                levelObject12 = null;
                levelObject13 = null;
                levelObject14 = null;
                levelObject15 = null;
                levelObject16 = null;
                levelObject17 = null;
                levelObject18 = null;
                levelObject19 = null;
                levelObject20 = null;
                levelObject21 = null;
                levelObject22 = null;
                levelObject23 = null;
                levelObject24 = null;
                levelObject25 = null;
                levelObject26 = null;
                levelObject27 = null;
                levelObject28 = null;
                levelObject29 = null;
                levelObject30 = null;
                levelObject31 = null;
                levelObject32 = null;
                levelObject33 = null;
                levelObject34 = null;
                levelObject35 = null;
                levelObject36 = null;
                levelObject37 = null;
                levelObject38 = null;
                levelObject39 = null;
                levelObject40 = null;
                levelObject41 = null;
                levelObject42 = null;
                levelObject43 = null;
                levelObject44 = null;
                levelObject45 = null;
                levelObject46 = null;
                levelObject47 = null;
                levelObject48 = null;
                levelObject49 = null;
                levelObject50 = null;
                levelObject51 = null;
                levelObject52 = null;
                levelObject53 = null;
                levelObject54 = null;
                levelObject55 = null;
                levelObject56 = null;
                levelObject57 = null;
                levelObject58 = null;
                levelObject59 = null;
                levelObject60 = null;
                levelObject61 = null;
                levelObject62 = null;
                levelObject63 = null;
                levelObject64 = null;
                levelObject65 = null;
                levelObject66 = null;
                levelObject67 = null;
                levelObject68 = null;
                levelObject69 = null;
                levelObject70 = null;
                levelObject71 = null;
                levelObject72 = null;
                levelObject73 = null;
                levelObject74 = null;
                levelObject75 = null;
                levelObject76 = null;
                levelObject77 = null;
                levelObject78 = null;
                levelObject79 = null;
                levelObject80 = null;
                levelObject81 = null;
                levelObject82 = null;
                levelObject83 = null;
                levelObject84 = null;
                levelObject85 = null;
                levelObject86 = null;
                levelObject87 = null;
                levelObject88 = null;
                levelObject89 = null;
                levelObject90 = null;
                levelObject91 = null;
                levelObject92 = null;
                levelObject93 = null;
                levelObject94 = null;
                levelObject95 = null;
                levelObject96 = null;
                levelObject97 = null;
                levelObject98 = null;
                levelObject99 = null;
                levelObject100 = null;
                levelObject101 = null;
                levelObject102 = null;
                levelObject103 = null;
                levelObject104 = null;
                levelObject105 = null;
                levelObject106 = null;
                levelObject107 = null;
                levelObject108 = null;
                levelObject109 = null;
                levelObject110 = null;
                levelObject111 = null;
                levelObject112 = null;
                levelObject113 = null;
                levelObject114 = null;
                levelObject115 = null;
                levelObject116 = null;
                levelObject117 = null;
                levelObject118 = null;
                levelObject119 = null;
                levelObject120 = null;
                levelObject121 = null;
                levelObject122 = null;
                levelObject123 = null;
                levelObject124 = null;
                levelObject125 = null;
                levelObject126 = null;
                levelObject127 = null;
                levelObject128 = null;
                levelObject129 = null;
                levelObject130 = null;
                levelObject131 = null;
                levelObject132 = null;
                levelObject133 = null;
                levelObject134 = null;
                levelObject135 = null;
                levelObject136 = null;
                levelObject137 = null;
                levelObject138 = null;
                levelObject139 = null;
                levelObject140 = null;
                levelObject141 = null;
                levelObject142 = null;
                levelObject143 = null;
                levelObject144 = null;
                levelObject145 = null;
                levelObject146 = null;
                levelObject147 = null;
                levelObject148 = null;
                levelObject149 = null;
                levelObject150 = null;
                levelObject151 = null;
                levelObject152 = null;
                levelObject153 = null;
                levelObject154 = null;
                levelObject155 = null;
                levelObject156 = null;
                levelObject157 = null;
                levelObject158 = null;
                levelObject159 = null;
                levelObject160 = null;
                levelValue1 = 0;
                levelValue2 = 0;
                levelValue3 = 0;
                levelValue4 = 0;
                levelValue5 = 0;
                levelValue6 = 0;
                levelValue7 = 0;
                levelValue8 = 0;
                levelValue9 = 0;
                levelValue10 = 0;
                levelValue11 = 0;
                levelValue12 = 0;
                levelValue13 = 0;
                levelValue14 = 0;
                levelValue15 = 0;
                levelValue16 = 0;
                levelValue17 = 0;
                levelValue18 = 0;
                levelValue19 = 0;
                levelValue20 = 0;
                levelValue21 = 0;
                levelValue22 = 0;
                levelValue23 = 0;
                levelValue24 = 0;
                levelValue25 = 0;
                levelValue26 = 0;
                levelValue27 = 0;
                levelValue28 = 0;
                levelValue29 = 0;
                levelValue30 = 0;
                levelValue31 = 0;
                levelValue32 = 0;
                levelValue33 = 0;
                levelValue34 = 0;
                levelValue35 = 0;
                levelValue36 = 0;
                levelValue37 = 0;
                levelValue38 = 0;
                levelValue39 = 0;
                levelValue40 = 0;
                levelValue41 = 0;
                levelValue42 = 0;
                levelValue43 = 0;
                levelValue44 = 0;
                levelValue45 = 0;
                levelValue46 = 0;
                levelValue47 = 0;
                levelValue48 = 0;
                levelValue49 = 0;
                levelValue50 = 0;
                levelValue51 = 0;
                levelValue52 = 0;
                levelValue53 = 0;
                levelValue54 = 0;
                levelValue55 = 0;
                levelValue56 = 0;
                levelValue57 = 0;
                levelValue58 = 0;
                levelValue59 = 0;
                levelValue60 = 0;
                levelValue61 = 0;
                levelValue62 = 0;
                levelValue63 = 0;
                levelValue64 = 0;
                levelValue65 = 0;
                levelValue66 = 0;
                levelValue67 = 0;
                levelValue68 = 0;
                levelValue69 = 0;
                levelValue70 = 0;
                levelValue71 = 0;
                levelValue72 = 0;
                levelValue73 = 0;
                levelValue74 = 0;
                levelValue75 = 0;
                levelValue76 = 0;
                levelValue77 = 0;
                levelValue78 = 0;
                levelValue79 = 0;
                levelValue80 = 0;
                levelResource1 = null;
                levelResource2 = null;
                levelResource3 = null;
                levelResource4 = null;
                levelResource5 = null;
                levelResource6 = null;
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
