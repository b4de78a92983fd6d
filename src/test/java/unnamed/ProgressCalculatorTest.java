/*
 * Checks that getRatio divides the first argument by the second and clamps the result to 0 through
 * 1: 3 of 4 gives 0.75, 5 of 4 gives 1 and -1 of 4 gives 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressCalculatorTest {

    @Test
    public void ratioIsClampedToZeroAndOne() {
        ProgressCalculator calculator = new ProgressCalculator();
        assertEquals(0.75F, calculator.getRatio(3, 4), 0.0001F);
        assertEquals(1.0F, calculator.getRatio(5, 4), 0.0001F);
        assertEquals(0.0F, calculator.getRatio(-1, 4), 0.0001F);
        // A zero total yields 0.
        assertEquals(0.0F, calculator.getRatio(3, 0), 0.0001F);
    }
}
