/*
 * Checks the degree conversion in GeoDim both ways (mode 1 to decimal, mode 2 back). Also checks
 * that geographic and Cartesian coordinates round-trip through GeoGez (mode 0 forward, mode 1
 * back) after selecting ellipsoid 2.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class UmfTransTest {

    @Test
    public void gradUndDezimal() {
        UmfTrans u = new UmfTrans();
        // 50°30'0" gives 50.5 and 8°15'0" gives 8.25.
        assertEquals(Arrays.asList(50.5, 8.25), u.GeoDim(0, 0, 50, 30, 0.0, 8, 15, 0.0, 1));
        // With negative degrees the minutes add to the magnitude, so the result is −50.5, not
        // −49.5.
        assertEquals(-50.5, (Double) u.GeoDim(0, 0, -50, 30, 0.0, 8, 15, 0.0, 1).get(0), 1e-12);
        // List equality compares element types, so degrees and minutes must come back as Integer
        // and seconds as Double.
        assertEquals(Arrays.asList(50, 30, 0.0, 8, 15, 0.0), u.GeoDim(50.5, 8.25, 0, 0, 0.0, 0, 0, 0.0, 2));
    }

//GRS80, Sollwerte mit cs2cs berechnet
    @Test
    public void geographischUndKartesisch() {
        UmfTrans u = new UmfTrans();
        u.ellpar(2);
        Vector xyz = u.GeoGez(49.45, 7.5, 300.0, 0.0, 0.0, 0.0, 0);
        assertEquals(4119186.670, (Double) xyz.get(0), 0.001);
        assertEquals(542301.213, (Double) xyz.get(1), 0.001);
        assertEquals(4823471.391, (Double) xyz.get(2), 0.001);
        Vector blh = u.GeoGez(0.0, 0.0, 0.0, (Double) xyz.get(0), (Double) xyz.get(1), (Double) xyz.get(2), 1);
        // A tolerance of 1e-8 degrees is roughly one millimetre on the ground.
        assertEquals(49.45, (Double) blh.get(0), 1e-8);
        assertEquals(7.5, (Double) blh.get(1), 1e-8);
        assertEquals(300.0, (Double) blh.get(2), 0.001);
    }
}
