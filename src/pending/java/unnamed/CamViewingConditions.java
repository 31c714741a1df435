/*
 * Computes one fixed set of colour-appearance viewing parameters in a static initializer and
 * stores them in DEFAULT_VIEWING. It reads the white point, luminance and RGB matrix from
 * CamConstants. From these it converts the white to RGB, derives a clamped adaptation degree,
 * per-channel factors, a luminance factor fl and the white's achromatic response. The constructor
 * only assigns fields.
 */
package unnamed;

public final class CamViewingConditions {
    public static final CamViewingConditions DEFAULT_VIEWING;
    public final float luminanceRatio;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float surround;
    public final float discountFactor;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    // Default viewing conditions derived from the reference white point.
    static {
        float[] whitePoint = CamConstants.whitePoint;
        // This scaled luminance drives degree, k and fl below, while luminanceRatio further down
        // uses the unscaled getLuminance().
        float luminance = (float) (CamConstants.getLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = CamConstants.rgbMatrix;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        // rW, gW and bW are the white point multiplied by each matrix row; bW lists its products
        // in another order but is the same row-times-vector sum.
        float rW = matrix[0][0] * whiteX + matrix[0][1] * whiteY + matrix[0][2] * whiteZ;
        float gW = matrix[1][0] * whiteX + matrix[1][1] * whiteY + matrix[1][2] * whiteZ;
        float bW = whiteX * matrix[2][0] + whiteY * matrix[2][1] + whiteZ * matrix[2][2];
        // With luminance 0 this gives 1 - exp(-42/92) * 0.2778 ≈ 1 - 0.633 * 0.278 ≈ 0.824; the
        // next line clamps any result into [0, 1].
        float degree = (1.0f - (float) Math.exp((-luminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        degree = degree > 1.0f ? 1.0f : degree < 0.0f ? 0.0f : degree;
        // Each channel blends 100 / channelWhite with 1 by degree: degree 1 yields 100 / rW,
        // degree 0 yields exactly 1.
        float[] rgbD = {
                100.0f / rW * degree + 1.0f - degree,
                100.0f / gW * degree + 1.0f - degree,
                100.0f / bW * degree + 1.0f - degree};
        // At luminance 0, k is 1, so k4 is 1, its complement is 0 and fl becomes 0, which also
        // makes flRoot and every rgbF entry 0.
        float k = 1.0f / (5.0f * luminance + 1.0f);
        float k4 = k * k * k * k;
        float k4Complement = 1.0f - k4;
        float fl = 0.1f * k4Complement * k4Complement * (float) Math.cbrt(luminance * 5.0) + k4 * luminance;
        float luminanceRatio = CamConstants.getLuminance() / whitePoint[1];
        double ratio = luminanceRatio;
        // For a ratio of 1, z is 2.48 and nbb is 0.725.
        float zValue = (float) Math.sqrt(ratio) + 1.48f;
        float nbbValue = 0.725f / (float) Math.pow(ratio, 0.2);
        float[] rgbF = {
                (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
        // Each compressed value is 400 * f / (f + 27.13); for example f = 27.13 gives 200, and
        // non-negative f stays below 400.
        float[] rgbA = {
                rgbF[0] * 400.0f / (rgbF[0] + 27.13f),
                rgbF[1] * 400.0f / (rgbF[1] + 27.13f),
                400.0f * rgbF[2] / (rgbF[2] + 27.13f)};
        float redGreenSum = rgbA[0] * 2.0f + rgbA[1];
        // The blue response goes first, then 0.05, then 2R + G, then nbb.
        float computeAchromatic = AchromaticMath.computeAchromatic(rgbA[2], 0.05f, redGreenSum, nbbValue);
        // nbbValue fills both nbb and ncb, and fl goes in with its fourth root as flRoot.
        DEFAULT_VIEWING = new CamViewingConditions(luminanceRatio, computeAchromatic, nbbValue, nbbValue, 0.69f, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25), zValue);
    }

    /**
     * rgbD is kept by reference, so later writes to the caller's array show through this
     * instance.
     */
    public CamViewingConditions(float luminanceRatio, float achromaticResponse, float nbb, float ncb, float surround, float discountFactor, float[] rgbD, float fl, float flRoot, float z) {
        this.luminanceRatio = luminanceRatio;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surround = surround;
        this.discountFactor = discountFactor;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
