/*
 * Treats a formatted field's input as valid whenever a formatter is set; without one, the text
 * must parse as a double after commas become dots, so "3,5" passes.
 */
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

//Pruefroutine fuer Zahleneingabe
public class einpruef extends InputVerifier
{
    public boolean verify(JComponent input) {
        // Installing this on any other component type makes the cast throw ClassCastException.
        JFormattedTextField ftf = (JFormattedTextField)input;
        JFormattedTextField.AbstractFormatter formatter = ftf.getFormatter();
        if (formatter == null) {
//Ist kein Muster gesetzt, nur auf Zahlen ueberpruefen
            String text = ftf.getText();
            text=text.replace(',','.');
            try
            {
              Double.parseDouble(text);
              return true;
            } catch (NumberFormatException pe)
            {
                return false;
            }
        }
        return true;
    }
}
