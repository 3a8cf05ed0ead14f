/*
 * Drives the window through the Swing event thread, entering a seven-digit pair with a decimal
 * comma and reading back the eight-digit result.
 */
import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

//Hauptfenster wie von HauptP geoeffnet: Eingabe, Berechnen, Ergebnis lesen
public class HauptFTest {

    @Test
    public void gk3NachUtm() throws Exception {
        new HauptP();
        // The HauptF constructor sets tf, so this reads the window built during new HauptP().
        HauptF fe = HauptF.tf;
        SwingUtilities.invokeAndWait(() -> {
            fe.reein.setText("3391234,5");
            fe.hoein.setText("5478765,4");
            fe.berechnen.doClick();
        });
        // The comma is replaced again because the DecimalFormat output uses the locale's
        // separator.
        assertEquals(32391202.448, Double.parseDouble(fe.reaus.getText().replace(',', '.')), 0.01);
        assertEquals(5477013.770, Double.parseDouble(fe.hoaus.getText().replace(',', '.')), 0.01);
        fe.dispose();
    }
}
