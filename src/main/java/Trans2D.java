/**
 * Fits two-dimensional transformations from control points and turns their residuals into a
 * correction for one point. Points sit in rows 1..anzp of arrays indexed [point][1 = x, 2 = y],
 * and row 0 holds the centroid. affin or helmert store their parameters in the shared static
 * fields, which callers read afterwards, and they fill rkla with computed minus observed target
 * values. rklagew then uses those residuals to correct a converted point.
 */
public class Trans2D {

    public static double Xo = 0.0d, Yo = 0.0d, ax = 0.0d, oy = 0.0d, ay = 0.0d,
            ox = 0.0d, a = 0.0d, o = 0.0d;

    /**
     * Least-squares affine fit on centroid-reduced coordinates through the 2x2 normal equations,
     * where d is their determinant; collinear points make d zero, and the parameters become
     * infinite or NaN. Example: the four corners of a 1000 m square give x2 = y2 = 1000000 and xy
     * = 0, so ax = xX/x2 and oy = -yX/y2.
     */
    void affin(double ks[][], double kz[][], double rkla[][], int anzp) {
        double x2 = 0.0d, y2 = 0.0d, xy = 0.0d, xX = 0.0d, yY = 0.0d, xY = 0.0d, yX = 0.0d;
//Schwerpunkt berechnen
        ks[0][1] = 0.0d;
        ks[0][2] = 0.0d;
        kz[0][1] = 0.0d;
        kz[0][2] = 0.0d;
        for (int i = 1; i <= anzp; i++) {
            ks[0][1] = ks[0][1] + ks[i][1];
            ks[0][2] = ks[0][2] + ks[i][2];
            kz[0][1] = kz[0][1] + kz[i][1];
            kz[0][2] = kz[0][2] + kz[i][2];
        }
        ks[0][1] = ks[0][1] / anzp;
        ks[0][2] = ks[0][2] / anzp;
        kz[0][1] = kz[0][1] / anzp;
        kz[0][2] = kz[0][2] / anzp;
//Normalgleichung berechnen
        for (int i = 1; i <= anzp; i++) {
            x2 = x2 + (Math.pow((ks[i][1] - ks[0][1]), 2));
            y2 = y2 + (Math.pow((ks[i][2] - ks[0][2]), 2));
            xy = xy + ((ks[i][1] - ks[0][1]) * (ks[i][2] - ks[0][2]));
            xX = xX + ((ks[i][1] - ks[0][1]) * (kz[i][1] - kz[0][1]));
            yY = yY + ((ks[i][2] - ks[0][2]) * (kz[i][2] - kz[0][2]));
            xY = xY + ((ks[i][1] - ks[0][1]) * (kz[i][2] - kz[0][2]));
            yX = yX + ((ks[i][2] - ks[0][2]) * (kz[i][1] - kz[0][1]));
        }
        double d = ((x2 * y2) - (Math.pow(xy, 2)));
//Affine Transformation, Parameter ax,oy,ay,ox,Xo,Yo
        ax = ((y2 * xX) - (xy * yX)) / d;
        oy = ((xy * xX) - (x2 * yX)) / d;

        ay = ((x2 * yY) - (xy * xY)) / d;
        ox = ((-xy * yY) + (y2 * xY)) / d;

        // Xo and Yo move the centroid back out, so the parameters apply to uncentred coordinates.
        Xo = kz[0][1] - (ks[0][1] * ax) + (ks[0][2] * oy);
        Yo = kz[0][2] - (ks[0][2] * ay) - (ks[0][1] * ox);

//Restklaffen an den Passpunkten berechnen
        for (int i = 1; i <= anzp; i++) {
            rkla[i][1] =
                    Xo + (ax * ks[i][1]) - (oy * ks[i][2]) - kz[i][1];
            rkla[i][2] =
                    Yo + (ox * ks[i][1]) + (ay * ks[i][2]) - kz[i][2];
        }
    }

//ende affin
//Helmert-Transformation mit Passpunkten vergleichen, klassische Variante
    void helmert(double ks[][], double kz[][], double rkla[][], int anzp) {
        double x2 = 0.0d, y2 = 0.0d, xX = 0.0d, yY = 0.0d, xY = 0.0d, yX = 0.0d;
//Schwerpunkt berechnen
        for (int i = 1; i <= anzp; i++) {
            ks[0][1] = ks[0][1] + ks[i][1];
            ks[0][2] = ks[0][2] + ks[i][2];
            kz[0][1] = kz[0][1] + kz[i][1];
            kz[0][2] = kz[0][2] + kz[i][2];
        }
        ks[0][1] = ks[0][1] / anzp;
        ks[0][2] = ks[0][2] / anzp;
        kz[0][1] = kz[0][1] / anzp;
        kz[0][2] = kz[0][2] / anzp;
//Normalgleichung berechnen
        for (int i = 1; i <= anzp; i++) {
            x2 = x2 + (Math.pow((ks[i][1] - ks[0][1]), 2));
            y2 = y2 + (Math.pow((ks[i][2] - ks[0][2]), 2));
            xX = xX + ((ks[i][1] - ks[0][1]) * (kz[i][1] - kz[0][1]));
            yY = yY + ((ks[i][2] - ks[0][2]) * (kz[i][2] - kz[0][2]));
            xY = xY + ((ks[i][1] - ks[0][1]) * (kz[i][2] - kz[0][2]));
            yX = yX + ((ks[i][2] - ks[0][2]) * (kz[i][1] - kz[0][1]));
        }
        a = (xX + yY) / (x2 + y2);
        o = (xY - yX) / (x2 + y2);
// Berechnung der Parameter: a,o -> x,y ; ox,oy -> Xo,Yo
        Xo = kz[0][1] - (ks[0][1] * a) + (ks[0][2] * o);
        Yo = kz[0][2] - (ks[0][1] * o) - (ks[0][2] * a);
//Restklaffen an den Passpunkten berechnen
        for (int i = 1; i <= anzp; i++) {
            rkla[i][1] = Xo + (a * ks[i][1]) - (o * ks[i][2]) - kz[i][1];
            rkla[i][2] = Yo + (o * ks[i][1]) + (a * ks[i][2]) - kz[i][2];
            System.out.println(rkla[i][1] + "   " + rkla[i][2]);
        }
    }

    /**
     * Inverse-distance weighting with exponent gew. A zero distance is replaced by 1e-10, so a
     * point lying on a control point gets a dominant weight and a correction of almost minus that
     * point's residual, which places it on the control value.
     */
    void rklagew(double rz, double hz, double kz[][], double rkla[][], int anzp,
            double gew, double vrest[]) {
        double sp = 0.0d, vr = 0.0d, vh = 0.0d;
        for (int i = 1; i <= anzp; i++) {
            double s = Math.sqrt((Math.pow((rz - kz[i][1]), 2)) + (Math.pow((hz - kz[i][2]), 2)));
            if (s == 0.0d) {
                s = 0.0000000001;
            }
            double p = 1.0d / (Math.pow(s, gew));
            sp = sp + p;
            vr = vr + (p * rkla[i][1]);
            vh = vh + (p * rkla[i][2]);
        }
        vrest[0] = ((vr / sp) * -1);
        vrest[1] = ((vh / sp) * -1);
    }
}
