package com.ralrelix.sdk.geofence;

import com.ralrelix.sdk.logging.Logger2;
import com.qsl.faar.protocol.Location;

import java.util.ArrayList;
import java.util.Deque;

public class Trilateration
{
    public static final Logger2 log = new Logger2(Trilateration.class.getName());

    /**
     * Returns a projection to 2D space for the specified location, relative to the origin.
     * The horizontal (x) and vertical (y) distances are approximate, but suitable for
     * many use cases. Distances in meters.
     *
     * @param origin the Location the offset is measured from
     * @param location the Location to evaluate
     * @return a 2-D point in a projection of earth coordinate space
     */
    public final Point2 toOffset(Location origin, Location location)
    {
        double deltaLon = Math.toRadians(location.getLongitude() - origin.getLongitude());
        double deltaLat = Math.toRadians(location.getLatitude() - origin.getLatitude());

        // mean latitude of the two locations
        double lat1 = Math.toRadians((location.getLatitude() + origin.getLatitude()) / 2.0);

        // 6378137 m is the equatorial earth radius
        double x = Math.cos(lat1) * deltaLon * 6.378137E06;
        double y = deltaLat * 6.378137E06;

        return new Point2(x, y);
    }

    /**
     * Finds the smallest enclosing disc on the provided points, using the algorithm of Emo Welzl,
     * for use in geofence radius calculation.
     *
     * @param p   the set of 2-dimensional Points
     * @param r   the recursion array for supporting points
     * @return the minimal enclosing circle, or null if none could be formed
     */
    public final Circle2 findSmallestCircle(Deque<Point2> p, Deque<Point2> r)
    {
        Circle2 circle = null;

        // Base case: either no points remain, or three boundary points fix the circle. With fewer
        // than two boundary points no circle is formed and null is returned.
        if (p.isEmpty() || r.size() == 3)
        {
            ArrayList<Point2> list = new ArrayList<>(r);
            if (list.size() == 2)
            {
                Point2 p0 = list.get(0);
                Point2 p1 = list.get(1);

                // With two boundary points the circle's diameter is their segment, e.g. (0,0) and
                // (4,0) give centre (2,0) and radius 2.
                double x = (p0.x + p1.x) / 2.0;
                double y = (p0.y + p1.y) / 2.0;
                double radius = p0.distanceTo(p1) / 2.0;

                circle = new Circle2(x, y, radius);
            }
            else if (list.size() == 3)
            {
                Point2 p0 = list.get(0);
                Point2 p1 = list.get(1);
                Point2 p2 = list.get(2);

                // Twice the signed area of the triangle; it is zero for collinear points, which
                // have no circumcircle, so null is returned.
                double denominator = 2.0 * (p0.x * (p1.y - p2.y) + p1.x * (p2.y - p0.y) + p2.x * (p0.y - p1.y));
                if (denominator != 0.0)
                {
                    double p0sq = (p0.x * p0.x) + (p0.y * p0.y);
                    double p1sq = (p1.x * p1.x) + (p1.y * p1.y);
                    double p2sq = (p2.x * p2.x) + (p2.y * p2.y);

                    // Circumcentre formula; (0,0), (2,0), (0,2) give denominator 8 and centre
                    // (1,1) with radius √2.
                    double x = (p0sq * (p1.y - p2.y) + p1sq * (p2.y - p0.y) + p2sq * (p0.y - p1.y)) / denominator;
                    double y = (p0sq * (p2.x - p1.x) + p1sq * (p0.x - p2.x) + p2sq * (p1.x - p0.x)) / denominator;
                    double radius = Math.sqrt(Math.pow(p0.x - x, 2.0) + Math.pow(p0.y - y, 2.0));

                    circle = new Circle2(x, y, radius);
                }
            }
        }
        else
        {
            // The deque is modified in place and restored before return, so callers keep the same
            // contents and order.
            Point2 remove = p.removeFirst();

            circle = findSmallestCircle(p, r);
            // A point outside the circle found without it must lie on the boundary, so it is
            // pushed onto r and the search repeats.
            if (circle == null || !(circle.distanceTo(remove) <= circle.radius))
            {
                r.addFirst(remove);
                circle = findSmallestCircle(p, r);
                // Pops the boundary point pushed above so r returns to its previous state for the
                // caller.
                r.removeFirst();
            }

            p.addFirst(remove);
        }

        return circle;
    }


    // simple immutable Point structure
    public static class Point2
    {
        public final double x, y;
        public Point2(double x, double y)
        {
            this.x = x;
            this.y = y;
        }

        /**
         * Double precision euclidian distance calculator
         * @param p02 the second Point2, to be used as the terminus of a line segment extending
         *            from this Point2
         * @return the distance from this Point2 to p02
         */
        public double distanceTo(Point2 p02)
        {
            return Math.sqrt(Math.pow(p02.x - this.x, 2.0) + Math.pow(p02.y - this.y, 2.0));
        }
    }

    // simple immutable Circle structure
    public static class Circle2 extends Point2
    {
        public final double radius;

        public Circle2(double x, double y, double radius)
        {
            super(x, y);
            this.radius = radius;
        }
    }
}
