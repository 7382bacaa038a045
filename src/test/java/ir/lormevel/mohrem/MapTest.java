/*
 * Robolectric tests that open MapActivity as a user does, through btnChecklist on the home screen,
 * then check its overlays: the place markers, the route folder, the circle each switch adds and
 * removes, the circle geometry, the line from the Kaaba to a location fix and the permission
 * request. openMap grants storage and fine location only when asked to, so the last test can
 * compare both paths. count tallies the overlays of one class.
 */
package ir.lormevel.mohrem;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

import java.util.Arrays;
import java.util.List;

import static ir.lormevel.mohrem.Screens.home;
import static ir.lormevel.mohrem.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map of the Kaaba, the miqats, the route and the user's line, opened from home. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    static MapActivity openMap(boolean granted) {
        // The permissions are granted on the application before the screen opens; with them in
        // place, the last test expects no permission request.
        if (granted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = home(5);
        return tap(main, R.id.btnChecklist, MapActivity.class);
    }

    /**
     * Counts overlays whose class is kind or a subclass of it, using isInstance; an empty list
     * gives 0.
     */
    static int count(List<Overlay> overlays, Class<?> kind) {
        int n = 0;
        for (Overlay overlay : overlays)
            if (kind.isInstance(overlay))
                n++;
        return n;
    }

    @Test
    public void mapShowsPlacesRouteMenuAndCircles() {
        MapActivity map = openMap(true);
        List<Overlay> overlays = map.mapView.getOverlays();
        assertEquals(6, count(overlays, Marker.class));
        // The route is taken as the last overlay right after opening, so an overlay added above it
        // first would make this cast fail.
        FolderOverlay route = (FolderOverlay) overlays.get(overlays.size() - 1);
        assertEquals(3, count(route.getItems(), Marker.class));
        assertEquals(1, count(route.getItems(), Polyline.class));
        // The fourth item, after the three markers, is cast as the route's single polyline, which
        // joins three points.
        assertEquals(3, ((Polyline) route.getItems().get(3)).getPoints().size());

        // A tap on rlMenu shows llMenu, and a tap on llMenu hides it again.
        map.rlMenu.performClick();
        assertEquals(View.VISIBLE, map.llMenu.getVisibility());
        map.llMenu.performClick();
        assertEquals(View.GONE, map.llMenu.getVisibility());

        // Checking switch1 adds circle1 as the only Polygon, and unchecking it leaves none.
        map.switch1.setChecked(true);
        assertTrue(overlays.contains(map.circle1));
        assertEquals(1, count(overlays, Polygon.class));
        map.switch1.setChecked(false);
        assertEquals(0, count(overlays, Polygon.class));
    }

    @Test
    public void eachSwitchDrawsAndRemovesItsOwnCircle() {
        MapActivity map = openMap(true);
        Switch[] switches = {map.switch2, map.switch3, map.switch4, map.switch5};
        for (Switch toggle : switches) {
            toggle.setChecked(true);
        }
        // The circles follow the order of switches: switch2 draws circle4, switch3 circle3,
        // switch4 circle5 and switch5 circle2, because unchecking switches[i] must remove
        // circles.get(i).
        List<Polygon> circles = Arrays.asList(map.circle4, map.circle3, map.circle5, map.circle2);
        assertTrue(map.mapView.getOverlays().containsAll(circles));
        for (int i = 0; i < switches.length; i++) {
            switches[i].setChecked(false);
            assertFalse(map.mapView.getOverlays().contains(circles.get(i)));
        }
        // The markers stay above the circles.
        Overlay top = map.mapView.getOverlays().get(map.mapView.getOverlays().size() - 1);
        assertEquals(map.aghighMarker, top);
    }

    @Test
    public void circleRunsThroughTheKaabaAndTheMiqat() {
        MapActivity map = openMap(true);
        // middlePoint should give the midpoint between the Kaaba and the given miqat, so a circle
        // around it passes through both; its coordinates are checked to 1e-7 degrees.
        GeoPoint middle = map.middlePoint(map.shajarehPoint);
        assertEquals(22.9181294, middle.getLatitude(), 1e-7);
        assertEquals(39.6846074, middle.getLongitude(), 1e-7);
        double radius = map.calculateDistance(middle);
        // The radius must equal half the Kaaba-to-miqat distance within 1000 m and come to about
        // 167 km within 3 km.
        assertEquals(map.kaabaPoint.distanceToAsDouble(map.shajarehPoint) / 2, radius, 1000);
        assertEquals(167000, radius, 3000);
    }

    @Test
    public void locationButtonDrawsTheLineFromTheKaabaToTheFix() {
        MapActivity map = openMap(true);
        LocationManager locations = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(locations);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With no fix yet, the map still draws, both on opening and after the button.
        map.mapView.layout(0, 0, 480, 800);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        map.mapView.draw(canvas);
        map.imgLocation.performClick();
        map.mapView.draw(canvas);
        // Any throwable logged during the draws fails the test, with the log message as the
        // reason.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            assertNull(item.msg, item.throwable);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.47);
        fix.setLongitude(39.61);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // The fix goes to the shadow manager and the main looper is idled so the listeners receive
        // it before the button is pressed again.
        shadow.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        map.imgLocation.performClick();

        // The line starts at the Kaaba and ends at the fix, so it holds exactly two points.
        List<GeoPoint> line = map.polyline.getPoints();
        assertEquals(2, line.size());
        assertEquals(map.kaabaPoint.getLatitude(), line.get(0).getLatitude(), 1e-6);
        assertEquals(24.47, line.get(1).getLatitude(), 1e-6);
        assertEquals(39.61, line.get(1).getLongitude(), 1e-6);
    }

    @Test
    public void missingPermissionsAreAskedFor() {
        // Without grants the map requests both permissions with request code 12, in this order;
        // with grants, nothing is requested.
        ShadowActivity.PermissionsRequest asked = shadowOf(openMap(false)).getLastRequestedPermission();
        assertEquals(12, asked.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(asked.requestedPermissions));
        assertNull(shadowOf(openMap(true)).getLastRequestedPermission());
    }
}
