/*
 * Checks that einpruef accepts a number with a decimal comma and rejects letters and empty text.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFormattedTextField;

import org.junit.Test;

public class einpruefTest {

    @Test
    public void nurZahlen() {
        JFormattedTextField feld = new JFormattedTextField();
        einpruef pruef = new einpruef();
        feld.setText("3391234,5");
        // verify reads the field text directly, so no focus or window is needed.
        assertTrue(pruef.verify(feld));
        feld.setText("abc");
        assertFalse(pruef.verify(feld));
        feld.setText("");
        assertFalse(pruef.verify(feld));
    }
}
