/*
 * Converts GCJ-02 coordinates to BD-09 and measures the great-circle distance between two points
 * with the haversine formula on a sphere, rounded to whole metres.
 */
package com.misaza.jrdz.tools;

public class DistanceTools {
    /**
     * Kilometres; the distance methods multiply by 1000 to get metres.
     */
    private static double EARTH_RADIUS = 6371.393;

    //gcj-02 -> bd-09
    public static double[] gaoDeToBaidu(double lon,double lat){
        double x = lon;
        double y = lat;

        // Holds longitude at index 0 and latitude at 1, the same order as the parameters.
        double lonLat[] = new double[2];
        double x_pi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        lonLat[0] = (z * Math.cos(theta) + 0.0065);
        lonLat[1] = (z * Math.sin(theta) + 0.006);
        return lonLat;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Parameters run lat, lng for each point. Points one degree of latitude apart on one meridian
     * give s = π/180 ≈ 0.0174533, times 6371393 m ≈ 111201.8, rounded to 111202.
     */
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = Math.round(s * EARTH_RADIUS * 1000);
        return s;
    }

    /**
     * Same formula fed with text; a non-numeric value throws NumberFormatException and a null
     * throws NullPointerException from Double.parseDouble.
     */
    public static double getDistance(String currentLatitude,String currentLongitude,String lastLatitude,String lastLongitude){
        double radLat1 = rad(Double.parseDouble(currentLatitude));
        double radLat2 = rad(Double.parseDouble(lastLatitude));
        double a = radLat1 - radLat2;
        double b = rad(Double.parseDouble(currentLongitude)) - rad(Double.parseDouble(lastLongitude));
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = Math.round(s * EARTH_RADIUS * 1000);
        return s;
    }
}
