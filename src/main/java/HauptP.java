/*
 * Starts the application: main switches Swing to the system look and feel, printing and ignoring
 * any failure, and the constructor then creates a HauptF and makes it visible.
 */
import javax.swing.UIManager;

public class HauptP {
public static int ww1;


    public HauptP() {
        HauptF fe = new HauptF();
        fe.setVisible(true);
    }

    public static void main(String args[]) {
        try {
           String LookAndFeel = UIManager.getSystemLookAndFeelClassName();
            UIManager.setLookAndFeel(LookAndFeel);
        } catch (Exception e) {
            System.out.println("Fehler " + e);
        }
        new HauptP();
    }//end main
}//end class
