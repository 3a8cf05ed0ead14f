/*
 * Generates exact target points from a known similarity transform, then checks that helmert
 * recovers all four parameters with zero residuals.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Trans2DTest {

//Passpunkte mit bekanntem Massstab, Drehung und Verschiebung
    @Test
    public void helmert() {
        double a = 0.9995, o = 0.002, xo = 500.0, yo = -300.0;
        // Arrays are used from index 1 and row 0 and column 0 stay unused. Four points are filled,
        // matching the count 4 passed to helmert.
        double ks[][] = {{0, 0, 0}, {0, 1000, 2000}, {0, 1000, 3000}, {0, 2000, 3000}, {0, 2000, 2000}};
        double kz[][] = new double[5][3];
        double rkla[][] = new double[5][3];
        for (int i = 1; i <= 4; i++) {
            // For point 1 (1000, 2000): x = 500 + 999.5 − 4 = 1495.5 and y = −300 + 2 + 1999 =
            // 1701.
            kz[i][1] = xo + a * ks[i][1] - o * ks[i][2];
            kz[i][2] = yo + o * ks[i][1] + a * ks[i][2];
        }
        new Trans2D().helmert(ks, kz, rkla, 4);
        // helmert reports its results through static fields of Trans2D and the residuals through
        // rkla.
        assertEquals(a, Trans2D.a, 1e-12);
        assertEquals(o, Trans2D.o, 1e-12);
        assertEquals(xo, Trans2D.Xo, 1e-6);
        assertEquals(yo, Trans2D.Yo, 1e-6);
        for (int i = 1; i <= 4; i++) {
            assertEquals(0.0, rkla[i][1], 1e-6);
            assertEquals(0.0, rkla[i][2], 1e-6);
        }
    }
}
