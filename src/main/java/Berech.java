/*
 * Converts one input easting and northing into a target grid using a 1000 m control-point grid
 * stored in a binary file, which is picked by the size of the easting. berechnen reads the file's
 * bounds and the target values of the four corners of the grid square that contains the point. It
 * fits an affine transformation through Trans2D, applies it and adds inverse-distance weighted
 * residual corrections. For the UTM file, corners that fall in a different target strip are first
 * reprojected through UmfTrans, and the result may be moved into its nearest strip.
 */
import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;

public class Berech {

    static File f;

    /**
     * Returns (0, 0) after an error dialog if the square lies outside the grid or a corner has no
     * target value; a failing file read ends the program. UmfTrans keeps its parameters in static
     * fields, so the ellpar/abspar calls here set state that later geogko calls read.
     */
    public Point2D.Double berechnen(double einr, double einh) {
        Point2D.Double koor = new Point2D.Double();
        new UmfTrans().ellpar(3);
        new UmfTrans().abspar(1);
        Point2D.Double kps = new Point2D.Double();
        DecimalFormat aus = new DecimalFormat("#0.000");
        int anzp = 4;    //Anzahl der Passpunkte
        double ks[][] = new double[anzp + 1][3];
        double kz[][] = new double[anzp + 1][3];
        double rkla[][] = new double[anzp + 1][3];
        double vrest[] = new double[2];

        double grein = 0.0D;
        double ghein = 0.0D;
        double trs = 0.0D;
        double ths = 0.0D;
        double trz = 0.0D;
        double thz = 0.0D;

        String dateiname = "";
        double lur = 0.0D;
        double luh = 0.0D;
        int gkmer = 0;    //Meridianstreifennummer der Zielkoordinaten
        boolean meridi = false;//Blatt liegt in falschem Meridian
        double minr, maxr, minh, maxh;

        grein = einr;  //Eingabekoordinaten
        ghein = einh;
        // Casting to int and then dividing by 1000 in integer arithmetic floors positive values to
        // the square's lower-left corner, e.g. 3502345.6 becomes 3502000.
        lur = (int) grein / 1000 * 1000;
        luh = (int) ghein / 1000 * 1000;
        trs = grein;
        ths = ghein;

        //Dateinamen festlegen
        if (grein < 3000000.0) {
            dateiname = "kiqua_gk2.bin";
        }
        // An easting of exactly 3000000.0 or 32000000.0 matches none of these tests and leaves
        // dateiname empty.
        if (grein > 3000000.0 && grein < 32000000.0) {
            dateiname = "kiqua_gk3.bin";
        }
        if (grein > 32000000.0) {
            dateiname = "kiqua_utm.bin";
        }
        try {
            RandomAccessFile da = new RandomAccessFile(dateiname, "r");
            da.seek(0);    //Kopfzeile lesen
            // The header is four doubles (32 bytes), giving the easting range and then the
            // northing range; 16-byte records of two doubles follow.
            minr = da.readDouble();
            maxr = da.readDouble();
            minh = da.readDouble();
            maxh = da.readDouble();
//Ueberpruefung ob Koordinaten innerhalb der Passpunkte liegen
            if (lur < minr || luh < minh || lur >= maxr || luh >= maxh) {
                // The maxima are exclusive because the loop also reads lur+1000 and luh+1000.
                da.close();
                JOptionPane.showMessageDialog(null,
                        "Koordinaten außerhalb der Passpunkte",
                        "Falsche Eingabe", JOptionPane.ERROR_MESSAGE);
                koor.setLocation(0.0, 0.0);
                HauptF.tf.update(HauptF.tf.getGraphics());
                return (koor);
            }
//Koordinaten Werte im Ursprungssystem festlegen
            for (int i = 1; i <= anzp; i++) {
                // Corners are visited as (lur,luh), (lur,luh+1000), (lur+1000,luh+1000),
                // (lur+1000,luh), because lur and luh are shifted at the end of each pass.
                ks[i][1] = lur;
                ks[i][2] = luh;
//Koordinaten Werte im Zielsystem
                int satz = (int) (32.0 + 16.0 * (((maxh - minh) / 1000.0) + 1)
                        * ((lur - minr) / 1000.0) + (16.0 * (luh - minh) / 1000.0));
                // The offset is 32 + 16 * (rows * column + row) with rows = (maxh-minh)/1000 + 1,
                // so records run column by column. Example: minr 3500000, minh 5600000, maxh
                // 5610000 (11 rows) and corner 3502000/5603000 give 32 + 16*(11*2 + 3) = 432.
                da.seek(satz);
                kz[i][1] = da.readDouble();
                kz[i][2] = da.readDouble();
                if (kz[i][1] == 999.0) {
                    String s = "Für Blattecke " + aus.format(lur) + "  " + aus.format(luh)
                            + " keine Koordianten im Zielsystem vorhanden";
                    JOptionPane.showMessageDialog(null, s, "Fehlende Koordinate",
                            JOptionPane.ERROR_MESSAGE);
                    koor.setLocation(0.0, 0.0);
                    HauptF.tf.update(HauptF.tf.getGraphics());
                    return (koor);
                }
//Bei UTM die Meridianstreifennummer der Zielkoordinaten merken
                if (i == 1 && grein > 32000000) {
                    // The integer millions of the target easting give the strip number, e.g.
                    // 3512345.0 gives 3.
                    gkmer = (int) (kz[i][1] / 1000000);
                }
                if (i > 1 && grein > 32000000) {
                    int mer = (int) (kz[i][1] / 1000000);
                    if (mer != gkmer) {
                        meridi = true;
//Zielkoordinaten in geographische Koordinaten und zurueck
// in den Meridianstreifen gkmer rechnen
                        new UmfTrans().ellpar(1);
                        new UmfTrans().abspar(1);
                        kps = new UmfTrans().geogko(kz[i][1], kz[i][2], 0.0, 0.0, -1);
                        kps = new UmfTrans().geogko(0.0, 0.0, kps.getX(), kps.getY(), gkmer);
                        kz[i][1] = kps.getX();
                        kz[i][2] = kps.getY();
                    }
                }
                if (i == 1) {
                    luh = luh + 1000;
                }
                if (i == 2) {
                    lur = lur + 1000;
                }
                if (i == 3) {
                    luh = luh - 1000;
                }//naechste Ecke des 1000m-Quadrats
            }// ende for
            da.close();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null,
                    "Datei " + dateiname + " nicht vohanden",
                    "Datei nicht vorhanden",
                    JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }// end catch
//Affine Transformation
        new Trans2D().affin(ks, kz, rkla, anzp);
//Punkt in Zielkoordinaten umrechnen
        trz = Trans2D.Xo + (Trans2D.ax * trs) - (Trans2D.oy * ths);
        thz = Trans2D.Yo + (Trans2D.ox * trs) + (Trans2D.ay * ths);
// Restklaffen gewichtet verteilen
        new Trans2D().rklagew(trz, thz, kz, rkla, anzp, 2.0, vrest);
        // vrest holds minus the inverse-square-distance weighted mean of the corner residuals
        // (exponent 2.0), which pulls the point towards the control values near it.
        trz = trz + vrest[0];
        thz = thz + vrest[1];
        if (meridi == true) { //Falls Blatt ueber den Meridianstreifen lag, dann Punkt in
                             // geographische Koordinaten und zu Gauss-Krueger rechnen
            new UmfTrans().ellpar(1);
            new UmfTrans().abspar(1);
            kps = new UmfTrans().geogko(trz, thz, 0.0, 0.0, -1);
//Falls Wert im falschen Streifen liegt, noch einmal umrechnen
            if ((kps.getY() < 7.5 && gkmer == 3) || (kps.getY() > 7.5 && gkmer == 2)) {
                // geogko returns longitude in y; code 99 rounds (longitude/3 + 0.5), so 7.5
                // degrees is exactly where it switches from strip 2 to strip 3.
                kps = new UmfTrans().geogko(0.0, 0.0, kps.getX(), kps.getY(), 99);
                trz = kps.getX();
                thz = kps.getY();
            }
        }
        koor.setLocation(trz, thz);

        return koor;
    }
}
