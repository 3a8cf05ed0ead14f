/*
 * Tests Berech.berechnen directly. One case passes an eight-digit easting across the strip
 * boundary and gets a seven-digit value back. The other case uses a point outside the control
 * points: it checks the message dialog, closes it and checks the returned zero pair.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.awt.geom.Point2D;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class BerechTest {

    @BeforeClass
    public static void fensterOeffnen() {
        // Runs once before all tests, so HauptF.tf is set before Berech uses it.
        new HauptP();    //Berech zeichnet nach Fehlermeldungen HauptF.tf neu
    }

//UTM-Quadrat ueber 7.5 Grd: Ecken in Streifen 2 und 3, Ergebnis in Streifen 3
    @Test
    public void utmUeberStreifengrenze() {
        Point2D.Double koor = new Berech().berechnen(32391250.0, 5478500.0);
        assertEquals(3391282.063, koor.getX(), 0.01);
        assertEquals(5480252.218, koor.getY(), 0.01);
    }

    @Test
    public void ausserhalbDerPasspunkte() throws Exception {
        // The call runs on the event thread through invokeLater, so the test thread stays free to
        // find the dialog that the call shows and to close it.
        FutureTask<Point2D.Double> aufruf =
                new FutureTask<>(() -> new Berech().berechnen(3420000.0, 5478000.0));
        SwingUtilities.invokeLater(aufruf);
        JOptionPane meldung = null;
        // Polls up to 100 times every 100 ms, about 10 s. If no dialog appears, meldung stays null
        // and the message check throws.
        for (int i = 0; i < 100 && meldung == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    meldung = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
        }
        assertEquals("Koordinaten außerhalb der Passpunkte", meldung.getMessage());
        // Setting the value on the option pane closes its dialog, which lets the waiting berechnen
        // call return.
        meldung.setValue(JOptionPane.OK_OPTION);    //Meldung schliessen
        Point2D.Double koor = aufruf.get(10, TimeUnit.SECONDS);
        assertEquals(0.0, koor.getX(), 0.0);
        assertEquals(0.0, koor.getY(), 0.0);
    }
}
