/*
 * Pins scaleValue to one example: inputs 5, 1, 2 and 5 must give exactly 13.
 */
package app.loader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathUtilsTest {
    @Test
    public void scaleValue() {
        assertEquals(13f, MathUtils.scaleValue(5f, 1f, 2f, 5f), 0f);
    }
}
