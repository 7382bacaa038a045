/*
 * Stand-in for osmdroid bonuspack's KmlFolder, which no registry here serves; written from the
 * app's calls alone. It holds the placemarks that KmlDocument read and turns them into overlays.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

import java.util.ArrayList;
import java.util.List;

public class KmlFolder {
    private final List<String> names = new ArrayList<>();
    private final List<Boolean> lines = new ArrayList<>();
    private final List<List<GeoPoint>> coordinates = new ArrayList<>();

    void add(String name, boolean line, List<GeoPoint> points) {
        names.add(name);
        lines.add(line);
        coordinates.add(points);
    }

    /**
     * A FolderOverlay with a Marker for each Point placemark and a Polyline for each LineString.
     * Styles are not read, so defaultStyle and styler are not used.
     */
    public Overlay buildOverlay(MapView map, Object defaultStyle, Object styler, KmlDocument kmlDocument) {
        FolderOverlay folder = new FolderOverlay();
        for (int i = 0; i < names.size(); i++) {
            if (lines.get(i)) {
                Polyline polyline = new Polyline();
                polyline.setTitle(names.get(i));
                polyline.setPoints(coordinates.get(i));
                folder.add(polyline);
            } else {
                Marker marker = new Marker(map);
                marker.setTitle(names.get(i));
                marker.setPosition(coordinates.get(i).get(0));
                folder.add(marker);
            }
        }
        return folder;
    }
}
