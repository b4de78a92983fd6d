/*
 * Turns progress over total into a fraction clamped to 0..1.
 */
package unnamed;

public class ProgressCalculator {

    public float getRatio(int progress, int total) {
        // Non-positive total also avoids division by zero; e.g. 3 of 4 gives 0.75, 5 of 4 clamps
        // to 1.
        if (total <= 0 || progress <= 0) {
            return 0.0F;
        }
        float ratio = (float) progress / total;
        return ratio > 1.0F ? 1.0F : ratio;
    }
}
