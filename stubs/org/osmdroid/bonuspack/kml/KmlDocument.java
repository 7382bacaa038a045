/*
 * Stand-in for osmdroid bonuspack's KmlDocument, which no registry here serves; written from the
 * app's calls alone. It reads the Point and LineString placemarks of a KML stream into mKmlRoot.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.GeoPoint;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

public class KmlDocument {
    public KmlFolder mKmlRoot = new KmlFolder();

    /** Returns false, with an empty root, when the stream is missing or is not KML. */
    public boolean parseKMLStream(InputStream stream, ZipFile kmzContainer) {
        mKmlRoot = new KmlFolder();
        if (stream == null)
            return false;
        try {
            NodeList placemarks = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream)
                    .getElementsByTagName("Placemark");
            for (int i = 0; i < placemarks.getLength(); i++) {
                Element placemark = (Element) placemarks.item(i);
                NodeList names = placemark.getElementsByTagName("name");
                String name = names.getLength() > 0 ? names.item(0).getTextContent().trim() : null;
                NodeList lines = placemark.getElementsByTagName("LineString");
                Element geometry = (Element) (lines.getLength() > 0 ? lines.item(0)
                        : placemark.getElementsByTagName("Point").item(0));
                if (geometry == null)
                    continue;
                String coordinates = geometry.getElementsByTagName("coordinates").item(0).getTextContent();
                mKmlRoot.add(name, lines.getLength() > 0, parseCoordinates(coordinates));
            }
            return true;
        } catch (Exception e) {
            mKmlRoot = new KmlFolder();
            return false;
        }
    }

    /** KML writes each position as longitude,latitude[,altitude], positions apart by white space. */
    static List<GeoPoint> parseCoordinates(String coordinates) {
        List<GeoPoint> points = new ArrayList<>();
        for (String position : coordinates.trim().split("\\s+")) {
            String[] parts = position.split(",");
            points.add(new GeoPoint(Double.parseDouble(parts[1]), Double.parseDouble(parts[0])));
        }
        return points;
    }
}
