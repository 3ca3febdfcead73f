/**
 * Screen whose scene positions are kept in many parallel static x-coordinate arrays, one set per
 * mode. scrollBy moves them all together so the whole scene pans as one.
 */
public class GameScreen extends GameCanvasBase implements Tables {
    /**
     * Selects which set of arrays scrollBy moves. Only 0 and 1 do anything; any other value makes
     * scrollBy a no-op and leaves scrolledX unchanged. Being static, it is shared by every
     * instance.
     */
    public static int mode;
    /**
     * Cleared by scrollBy after a shift in mode 0 or 1. It is never set to true here.
     */
    boolean scrolledX;

    static int[] layer3X;
    static int[] layer4X;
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
    static int[] layer61X;
    static int[] layer62X;
    static int[] layer1X;
    static int[] layer2X;
    static int[] layer1Y;
    static int[] layer2Y;
    /**
     * Only column 0 of each row is shifted, so every row needs at least one element. Other columns
     * are left as they are.
     */
    static int[][] anchorPoints;
    /**
     * Holds 25 rows of two values. Only [i][0] moves with scrolling; [i][1] is untouched, so
     * column 0 holds the horizontal value.
     */
    static int[][] imagePositions = new int[25][2];

    /**
     * scrollBy loops over miscY.length but writes miscX. miscX must therefore be at least as long
     * as miscY. Any miscX entries past that length are not shifted.
     */
    int[] miscX;
    int[] miscY;

    static int[] layer63X;
    static int[] layer64X;
    static int[] layer65X;
    static int[] layer66X;
    static int[] layer67X;
    static int[] layer68X;
    static int[] layer69X;
    static int[] layer70X;
    static int[] layer71X;
    static int[] layer72X;
    static int[] layer73X;
    static int[] layer74X;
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
    static int[] layer63Y;
    static int[] layer64Y;
    /**
     * scrollBy in mode 1 writes column 3 of every row, so each row needs at least four elements.
     */
    static int[][] deviceTable;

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

}
