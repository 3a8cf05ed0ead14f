/*
 * Builds the transformation window with two input fields for a coordinate pair, two read-only
 * result fields and a button. Clicking the button calls rechnen, which checks both inputs with
 * einpruef, parses them with comma or point decimals, passes them to Berech.berechnen and shows
 * the returned pair with three decimals. The constructor stores itself in the static tf, so other
 * code can reach the window.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//Hauptfenster: Eingabe der Ausgangskoordinaten, Anzeige der Zielkoordinaten
public class HauptF extends JFrame {

    /**
     * Each new HauptF overwrites this reference, so it points to the most recently built window.
     */
    public static HauptF tf;    //Fenster, wird von Berech nach Fehlermeldungen neu gezeichnet
    JFormattedTextField reein = new JFormattedTextField();
    JFormattedTextField hoein = new JFormattedTextField();
    JTextField reaus = new JTextField();
    JTextField hoaus = new JTextField();
    JButton berechnen = new JButton("Berechnen");

    public HauptF() {
        super("Koordinatentransformation GK - UTM");
        tf = this;
        setDefaultCloseOperation(EXIT_ON_CLOSE);
//Eingabefelder nur mit Zahlen, Ausgabefelder nur lesen
        reein.setColumns(12);
        // rechnen repeats this check, because an InputVerifier only runs on focus changes and a
        // click through doClick need not move focus.
        reein.setInputVerifier(new einpruef());
        hoein.setInputVerifier(new einpruef());
        reaus.setEditable(false);
        hoaus.setEditable(false);
        // The grid fills row by row in add order: a header row, an input row, then a result row.
        JPanel p = new JPanel(new GridLayout(3, 3, 5, 5));
        p.add(new JLabel(""));
        p.add(new JLabel("Rechtswert"));
        p.add(new JLabel("Hochwert"));
        p.add(new JLabel("Ausgangskoordinaten"));
        p.add(reein);
        p.add(hoein);
        p.add(new JLabel("Zielkoordinaten"));
        p.add(reaus);
        p.add(hoaus);
        berechnen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rechnen();
            }
        });
        getContentPane().add(p, BorderLayout.CENTER);
        getContentPane().add(berechnen, BorderLayout.SOUTH);
        pack();
    }

//Eingabe lesen (Komma als Dezimalzeichen erlaubt), transformieren und anzeigen
    void rechnen() {
        // On invalid input the method returns without a message, and the old results stay in
        // place.
        if (!new einpruef().verify(reein) || !new einpruef().verify(hoein)) {
            return;
        }
        // parseDouble accepts only a point, so "3391234,5" becomes "3391234.5" first.
        double rechts = Double.parseDouble(reein.getText().replace(',', '.'));
        double hoch = Double.parseDouble(hoein.getText().replace(',', '.'));
        Point2D.Double koor = new Berech().berechnen(rechts, hoch);
        // The result always has three decimals and at least one integer digit, for example 0.5
        // gives "0.500". The separator follows the default locale.
        DecimalFormat aus = new DecimalFormat("#0.000");
        reaus.setText(aus.format(koor.getX()));
        hoaus.setText(aus.format(koor.getY()));
    }
}//end class
