/*
 * Keeps ellipsoid and projection parameters in static fields shared by every instance. It converts
 * between transverse Mercator grid coordinates, geographic degrees, Earth-centred Cartesian
 * coordinates and degree-minute-second notation. ellpar chooses an ellipsoid and derives series
 * coefficients, and abspar chooses Gauss-Krueger or UTM strip parameters. geogko needs both of
 * these calls first, and GeoGez needs ellpar. Because the state is static, each call changes it
 * for all other callers.
 */
import java.awt.geom.Point2D;
import java.util.Vector;

public class UmfTrans  {

//Ellipsoid Parameter und Umformungsparameter
    public static double ELLA = 0.0d, ELLB = 0.0d, ELLC = 0.0d, E2 = 0.0d, ES2 = 0.0d,
            GMA0 = 0.0d, GME2 = 0.0d, GME4 = 0.0d, GME6 = 0.0d, GME8 = 0.0d,
            GMED = 0.0d,
            GMF2 = 0.0d, GMF4 = 0.0d, GMF6 = 0.0d,
            GMF8 = 0.0d,
            GMFD = 0.0d, ABBS = 0.0d, ABBN = 0.0d, ABBK = 0.0d, ABBM = 0.0d;

    /**
     * An unknown code matches no case and keeps the previous ELLA and ELLB (0 before any call,
     * which gives NaN below), while the derived values are still recomputed. ELLC = a²/b is the
     * polar radius of curvature, and E2 = 1 - b²/a² and ES2 = a²/b² - 1 are the first and second
     * eccentricity squared.
     */
    void ellpar(int KELL) {
        switch (KELL) {
            case 1://Bessel
                ELLA = 6377397.155d;
                ELLB = ELLA * 0.9966572268183839d;
                break;
            case 2://GRS80
                ELLA = 6378137.0d;
                ELLB = ELLA * 0.9966471893352525d;
                break;
            case 3://WGS84
                ELLA = 6378137.0d;
                ELLB = ELLA * 0.9966471893188177d;
                break;
            case 4://WGS72
                ELLA = 6378135.0d;
                ELLB = ELLA * 0.9966472205458325d;
                break;
            case 5://Hayford
                ELLA = 6378388.0d;
                ELLB = ELLA * 0.9966329966329966d;
                break;
            case 91://Krassowski
                ELLA = 6378245.0d;
                ELLB = ELLA * 0.9966476701307408d;
                break;
        }//ende case
        ELLC = ELLA * ELLA / ELLB;
        E2 = 1.0d - ELLB / ELLC;
        ES2 = ELLC / ELLB - 1;
        double ES4 = ES2 * ES2;
        double ES6 = ES4 * ES2;
        double ES8 = ES6 * ES2;
        double ESD = ES8 * ES2;
        // GMA0 and GME2..GMED are series coefficients in ES2 up to its fifth power; geogko
        // multiplies them by ELLC and by sines of even multiples of the latitude to get the
        // meridian arc length.
        GMA0 = 1.0d
                - 3.0D * ES2 / 4
                + 45.0D * ES4 / 64
                - 175.0D * ES6 / 256.0d
                + 11025.0d * ES8 / 16384.0d
                - 43659.0D * ESD / 65536.0d;
        GME2 =
                -3.0D * ES2 / 8.0d
                + 15.0D * ES4 / 32.0d
                - 525.0D * ES6 / 1024.0d
                + 2205.0D * ES8 / 4096.0d
                - 72765.0D * ESD / 131072.0d;
        GME4 =
                15.0d * ES4 / 256.0d
                - 105.0d * ES6 / 1024.0d
                + 2205.0D * ES8 / 16384.0d
                - 10395.0D * ESD / 65536.0D;
        GME6 =
                -35.0D * ES6 / 3072.0d
                + 315.0D * ES8 / 12288.0d
                - 31185.0D * ESD / 786432.0D;
        GME8 =
                315.0D * ES8 / 131072.0D
                - 3465.0D * ESD / 524288.0D;
        GMED =
                -693.0D * ESD / 1310720.0D;
        // GMF2..GMFD invert that series, turning an arc length divided by ELLC*GMA0 into the
        // footpoint latitude; because GMF8 and GMFD are zero, only three sine terms count.
        GMF2 =
                3.0D * ES2 / 8.0D
                - 3.0D * ES4 / 16.0D
                + 213.0D * ES6 / 2048.0d
                - 255.0D * ES8 / 4096.0D;
        GMF4 =
                21.0D * ES4 / 256.0D
                - 21.0D * ES6 / 256.0D
                + 533.0D * ES8 / 8192.0D;
        GMF6 =
                151.0D * ES6 / 6144.0D
                - 453.0D * ES8 / 12288.0D;
        GMF8 =
                0.0D;
        GMFD =
                0.0D;
    }

// Abbildungsparameter Gauss-Krueger = 1, UTM = sonstige
    void abspar(int KABS) {
        if (KABS == 1) {
            ABBS = 3.0d;
            ABBN = 0.0d;
            ABBK = 500000.0d;
            ABBM = 1.0d;
        } else {
            ABBS = 6.0d;
            ABBN = 183.0d;
            ABBK = 500000.0d;
            ABBM = 0.9996d;
        }
    }

    /**
     * A negative KOBC converts RECH/HOCH to (latitude, longitude) in degrees and ignores
     * GEOB/GEOL. Otherwise GEOB/GEOL go to (easting, northing) in strip KOBC, and RECH/HOCH are
     * ignored.
     */
    public Point2D.Double geogko(double RECH, double HOCH,
            double GEOB, double GEOL, int KOBC) {
        Point2D.Double koor = new Point2D.Double();
        double Rho = 57.2957795130823d;
        int KMER;

        double YM, GEOBBO, COSB, ETA2, RN, TANB, TAN2, TAN4, FAKT, FAK2, FAK4, FAK6, DBBO, DLBO;
        double DX, XM;

        if (KOBC < 0) {// ebene Koordinaten -> geographische Koordinaten
            // Gauss-Krueger example: RECH 3512345 gives KMER 3 and YM = (3512345 - 3000000 -
            // 500000)/1 = 12345 east of the central meridian.
            KMER = (int) (RECH / 1000000.0d);
            YM = (RECH - KMER * 1000000.0d - ABBK) / ABBM;
            GEOBBO = HOCH / (ELLC * GMA0 * ABBM);
            GEOBBO = GEOBBO + GMF2 * Math.sin(2.0D * GEOBBO) +
                    GMF4 * Math.sin(4.0D * GEOBBO) +
                    GMF6 * Math.sin(6.0D * GEOBBO) +
                    GMF8 * Math.sin(8.0D * GEOBBO) + GMFD * Math.sin(10.0D * GEOBBO);
            COSB = Math.cos(GEOBBO);
            ETA2 = ES2 * COSB * COSB;
            RN = ELLC / Math.sqrt(1.0D + ETA2);
            TANB = Math.tan(GEOBBO);
            TAN2 = TANB * TANB;
            TAN4 = TAN2 * TAN2;
            FAKT = YM / RN;
            FAK2 = FAKT * FAKT;
            FAK4 = FAK2 * FAK2;
            FAK6 = FAK4 * FAK2;
            DBBO = -FAK2 * (1.0D + ETA2) / 2.0D +
                    FAK4 * (5.0D + 3.0 * TAN2 + 6.0 * ETA2 * (1.0 - TAN2)) / 24 -
                    FAK6 * (61.0 + 90.0 * TAN2 + 45.0 * TAN4) / 720;
            // DBBO*TANB corrects the footpoint latitude, and DLBO/COSB is the longitude difference
            // in radians from the strip's central meridian.
            GEOB = (GEOBBO + DBBO * TANB) * Rho;
            DLBO = FAKT - FAK2 * FAKT * (1.0 + 2.0 * TAN2 + ETA2) / 6.0 +
                    FAK4 * FAKT * (5.0 + 28.0 * TAN2 + 24.0 * TAN4 + 6.0 * ETA2 + 8.0 * TAN2 * ETA2) / 120.0 -
                    FAK6 * FAKT * (61.0 + 662.0 * TAN2 + 1320.0 * TAN4 + 720.0 * TAN4 * TAN2) / 5040.0d;
            DLBO = DLBO / COSB;
            GEOL = DLBO * Rho + KMER * ABBS - ABBN;
            koor.setLocation(GEOB, GEOL);
        }// ende case
        else {// geographische Koordinaten -> ebene Koordinaten
            if (KOBC == 99) {
                // Code 99 picks the nearest strip by rounding: a Gauss-Krueger longitude of 7.4
                // gives 7.4/3 + 0.5 = 2.97, truncated to 2, and 7.6 gives 3.
                KOBC = (int) ((GEOL + ABBN) / ABBS + 0.5);
            }
            DLBO = (GEOL - KOBC * ABBS + ABBN) / Rho;
            GEOBBO = GEOB / Rho;
            XM = GMA0 * GEOBBO + GME2 * Math.sin(2.0D * GEOBBO)
                    + GME4 * Math.sin(4.0D * GEOBBO)
                    + GME6 * Math.sin(6.0D * GEOBBO)
                    + GME8 * Math.sin(8.0D * GEOBBO)
                    + GMED * Math.sin(10.0D * GEOBBO);
            XM = (ELLC) * XM;
            COSB = Math.cos(GEOBBO);
            ETA2 = ES2 * COSB * COSB;
            RN = ELLC / Math.sqrt(1.0D + ETA2);
            TANB = Math.tan(GEOBBO);
            TAN2 = TANB * TANB;
            TAN4 = TAN2 * TAN2;
            FAKT = COSB * DLBO;
            FAK2 = FAKT * FAKT;
            FAK4 = FAK2 * FAK2;
            FAK6 = FAK4 * FAK2;
            DX = FAK2 / 2.0d + FAK4 * (5.0D - TAN2 + 9.0 * ETA2 + 4.0D * ETA2 * ETA2) / 24.0 +
                    FAK6 * (61.0D - 58.0 * TAN2 + TAN4 + 270.0D * ETA2 - 330.0D * TAN2 * ETA2) / 720.0 +
                    FAK4 * FAK4 * (1385.0D - 3111.0D * TAN2 + 543.0D * TAN4 - TAN4 * TAN2) / 40320.0D;
            DX = DX * TANB * RN;
            HOCH = (XM + DX) * ABBM;
            YM = FAKT + FAK2 * FAKT * (1.0D - TAN2 + ETA2) / 6.0d +
                    FAK4 * FAKT * (5.0D - 18.0D * TAN2 + TAN4 + ETA2 * (14.0D - 58.0D * TAN2)) / 120.0 +
                    FAK6 * FAKT * (61.0D - 479.0D * TAN2 + 179.0D * TAN4 - TAN4 * TAN2) / 5040.0d;
            YM = YM * RN;
            RECH = YM * ABBM + KOBC * 1000000.0D + ABBK;
            koor.setLocation(RECH, HOCH);
        }// ende else ebene Koordinaten berechnen
        return (koor);
    }// ende geogko

//Berechnung von Geographischen Koordinaten mit Hoehe->Cartesischen Koordinaten und umgekehrt
    public Vector GeoGez(double GEOB, double GEOL, double HOEH, double XGEO,
            double YGEO, double ZGEO, int KOBCU) {
        Vector koor = new Vector();
        double Rho = 57.2957795130823d;
        double TANB, SINB, COSB;
        double WGRO, RN, H0;

//Transformation vom Geographischen Koordinaten zum Cartesischen Koordinaten
        if (KOBCU <= 0) {
            SINB = Math.sin(GEOB / Rho);
            WGRO = Math.sqrt(1.0d - E2 * SINB * SINB);
            RN = ELLA / WGRO;
            COSB = Math.cos(GEOB / Rho);
            XGEO = (RN + HOEH) * COSB * Math.cos(GEOL / Rho);
            YGEO = (RN + HOEH) * COSB * Math.sin(GEOL / Rho);
            ZGEO = (RN * (1.0d - E2) + HOEH) * SINB;
            koor.addElement(new Double(XGEO));
            koor.addElement(new Double(YGEO));
            koor.addElement(new Double(ZGEO));
        }
//Transformation von Cartesischen zu geographischen Koordinaten
        if (KOBCU > 0) {
            // The atan of the ratio yields a longitude between -90 and 90 degrees.
            GEOL = Math.atan(YGEO / XGEO) * Rho;
            double RA2 = XGEO * XGEO + YGEO * YGEO;
            double RR2 = RA2 + ZGEO * ZGEO;
            double RA = Math.sqrt(RA2);
            double RR = Math.sqrt(RR2);
            // Closed form without iteration: H0 is a first height estimate and TANB the latitude
            // derived from it. The last two steps refine the height and then the latitude from the
            // misclosure of the ellipse equation.
            H0 = RR - ELLA + (ELLA - ELLB) * ZGEO * ZGEO / RR2;
            double AS = ELLA + H0;
            double BS = ELLB + H0;
            TANB = (AS * AS * ZGEO / BS / BS / RA) *
                    (1.0d + 0.25D * E2 * E2 * H0 * ELLA * (ZGEO * ZGEO - RA2) / Math.pow(AS, 4));
            COSB = Math.sqrt(1.0d / (1.0d + TANB * TANB));
            SINB = COSB * TANB;
            double TVIN = Math.pow(((RA - H0 * COSB) / ELLA), 2);
            double UVIN = Math.pow(((ZGEO - H0 * SINB) / ELLB), 2);
            HOEH = H0 + 0.5d * (TVIN + UVIN - 1.0d) / (TVIN / ELLA + UVIN / ELLB);
            GEOB = Math.atan(ELLA * ELLA / ELLB / ELLB * (ZGEO - E2 * HOEH * SINB) / RA) * Rho;
            koor.addElement(new Double(GEOB));
            koor.addElement(new Double(GEOL));
            koor.addElement(new Double(HOEH));
        }
        return (koor);
    }

//Transformation von Grad zu Dezimal und umgekehrt
    public Vector GeoDim(double GEOB, double GEOL, int IKBG, int IKBM, double GKBS,
            int IKLG, int IKLM, double GKLS, int KOPC) {
        Vector winkel = new Vector();
// Falls KOPC <= 1 ist wird von Grad nach Dezimal transformiert
//Falls KOPC >1 wird von Dezimal nach Grad transformiert.
        if (KOPC <= 1) {
            double GKBG = IKBG;
            // The sign comes only from the degrees: 50, 30, 36 gives 50 + (30 + 36/60)/60 = 50.51,
            // and -50 with the same minutes and seconds gives -50.51.
            GEOB = Math.copySign(Math.abs(GKBG) + (IKBM + GKBS / 60) / 60, GKBG);
            double GKLG = IKLG;
            GEOL = Math.copySign(Math.abs(GKLG) + (IKLM + GKLS / 60) / 60, GKLG);
            winkel.addElement(new Double(GEOB));
            winkel.addElement(new Double(GEOL));
        }
        if (KOPC > 1) {
            IKBG = (int) GEOB;
            // Minutes and seconds come from absolute values, so only the degrees carry the sign;
            // 50.51 splits into 50, 30 and about 36, after floating-point rounding.
            double GKBM = (Math.abs(GEOB) - Math.abs(IKBG)) * 60;
            IKBM = (int) GKBM;
            GKBS = ((GKBM - IKBM) * 60);
            IKLG = (int) GEOL;
            double GKLM = (Math.abs(GEOL) - Math.abs(IKLG)) * 60;
            IKLM = (int) GKLM;
            GKLS = ((GKLM - IKLM) * 60);
            winkel.addElement(new Integer(IKBG));
            winkel.addElement(new Integer(IKBM));
            winkel.addElement(new Double(GKBS));
            winkel.addElement(new Integer(IKLG));
            winkel.addElement(new Integer(IKLM));
            winkel.addElement(new Double(GKLS));
        }
        return (winkel);
    }
}//ende UmfTrans
