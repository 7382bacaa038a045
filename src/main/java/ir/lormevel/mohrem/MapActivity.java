/*
 * Shows an osmdroid map with six fixed points, each drawn as a marker with its own icon, image,
 * title and snippet, plus compass, rotation-gesture, my-location and KML route overlays. onCreate
 * builds all of this in one pass and wires the click and switch listeners, which then share the
 * point, marker, polyline and circle fields. Each of the five switches, when turned on, passes
 * kaabaPoint and one other point through middlePoint and calculateDistance and hands the result to
 * one drawCicle method. That method keeps its Polygon in a circle field, so turning the switch off
 * can remove that same overlay. onResume and onPause forward the activity lifecycle to the map
 * view.
 */
package ir.lormevel.mohrem;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.bonuspack.kml.KmlDocument;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * All fields are assigned inside onCreate and only read afterwards by the anonymous listeners and
 * helper methods, so none of those may run before onCreate has filled them.
 */
public class MapActivity extends AppCompatActivity {

    LinearLayout llMenu;
    RelativeLayout rlMenu;
    ImageView imgLocation;
    /**
     * Switches map to points and circles crosswise: switch1 uses shajarehPoint and circle1,
     * switch2 johfehPoint and circle4, switch3 yalamlamPoint and circle3, switch4 aghighPoint and
     * circle5, and switch5 gharnPoint and circle2.
     */
    Switch switch1,switch2,switch3,switch4,switch5;

    //osmdroid
    MapView mapView;
    MapController myMapController;
    CompassOverlay mCompassOverlay;
    RotationGestureOverlay mRotationGestureOverlay;
    /**
     * Each point is the position of the marker with the same prefix; kaabaPoint is also the fixed
     * end of the polyline and one end of every circle's diameter.
     */
    GeoPoint kaabaPoint, shajarehPoint, gharnPoint, yalamlamPoint, johfehPoint, aghighPoint;
    Marker kaabaMarker, shajarehMarker, gharnMarker, yalamlamMarker, johfehMarker, aghighMarker;
    MyLocationNewOverlay mLocationOverlay;
    Polyline polyline;
    /**
     * Each circle field holds only the polygon from the latest call of its drawCicle method,
     * because every call overwrites it; a switch's off branch removes exactly that object from the
     * overlays.
     */
    Polygon circle1, circle2, circle3, circle4, circle5;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to the views this
        // activity inflates, so this override must stay in place for that styling to reach the
        // layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // Lifts every StrictMode thread check for the main thread, so disk or network work done on
        // it later in this activity is not reported or penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The permission request is asynchronous: onCreate does not wait for the answer and builds
        // the map whether or not the user grants anything.
        checkPermission();

        //Switch1
        switch1 = findViewById(R.id.switch1);
        //Switch2
        switch2 = findViewById(R.id.switch2);
        //Switch3
        switch3 = findViewById(R.id.switch3);
        //Switch4
        switch4 = findViewById(R.id.switch4);
        //Switch5
        switch5 = findViewById(R.id.switch5);

        // این خط نمایی کاشی های وب را برای دسترسی بهینه ذخیره میکند.
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this));

        // میشود برای نمایشگر کاشی انتخاب کنیم
        mapView = findViewById(R.id.map);
        // MAPNIK selects the standard OpenStreetMap tile style, and the minimum zoom of 4.0 stops
        // the user from zooming out further than that.
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.setMinZoomLevel(4.0);

        // تنظیمات برای نمایش نقشه
        myMapController = (MapController) mapView.getController();

        // Zoom 9 centred on this fixed coordinate is the start view; later calls to
        // enableFollowLocation can move the view away from it.
        myMapController.setZoom(9.0);
        GeoPoint centerPoint = new GeoPoint(22.867171, 39.900572);
        myMapController.setCenter(centerPoint);

        // The compass reads the device's orientation sensors through
        // InternalCompassOrientationProvider and draws its needle as an overlay on mapView.
        this.mCompassOverlay = new CompassOverlay(this, new InternalCompassOrientationProvider(this), mapView);
        this.mCompassOverlay.enableCompass();
        this.mapView.getOverlays().add(this.mCompassOverlay);

        this.mRotationGestureOverlay = new RotationGestureOverlay(this, mapView);
        this.mRotationGestureOverlay.setEnabled(true);
        // Multi-touch controls give pinch zoom, while the rotation overlay added next handles the
        // two-finger rotate gesture; both are needed for full touch control.
        mapView.setMultiTouchControls(true);
        mapView.getOverlays().add(this.mRotationGestureOverlay);

        //مارکر ها برای نمایش
        //GeoPoints
        kaabaPoint = new GeoPoint(21.4225241, 39.8261818);
        shajarehPoint = new GeoPoint(24.4137346, 39.543033);
        gharnPoint = new GeoPoint(21.6332272, 40.4274543);
        yalamlamPoint = new GeoPoint(20.7070432, 39.9104159);
        johfehPoint = new GeoPoint(22.7047235, 39.1468889);
        aghighPoint = new GeoPoint(21.935175, 40.433392);

        //Markers
        kaabaMarker = new Marker(mapView);
        shajarehMarker = new Marker(mapView);
        gharnMarker = new Marker(mapView);
        yalamlamMarker = new Marker(mapView);
        johfehMarker = new Marker(mapView);
        aghighMarker = new Marker(mapView);

        //kaaba
        kaabaMarker.setPosition(kaabaPoint);
        // ANCHOR_CENTER and ANCHOR_BOTTOM put the bottom middle of the icon on the GeoPoint, so a
        // pin-shaped icon points at the exact spot.
        kaabaMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        // The icon is what sits on the map; setImage, setTitle and setSnippet fill the info bubble
        // that opens when the marker is tapped.
        kaabaMarker.setIcon(getResources().getDrawable(R.drawable.kaaba_point));
        kaabaMarker.setImage(getResources().getDrawable(R.drawable.kaaba));
        kaabaMarker.setSnippet("مسجد الحرام، خانه خدا");
        kaabaMarker.setTitle("کعبه");

        //shajare
        shajarehMarker.setPosition(shajarehPoint);
        shajarehMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        // All five markers other than kaabaMarker share the mosque_point icon and mosque image and
        // differ only in position, title and snippet.
        shajarehMarker.setIcon(getResources().getDrawable(R.drawable.mosque_point));
        shajarehMarker.setImage(getResources().getDrawable(R.drawable.mosque));
        shajarehMarker.setSnippet("مسجدالمیقات، از میقات های احرام");
        shajarehMarker.setTitle("مسجد ذی الحلیفه");

        //gharn
        gharnMarker.setPosition(gharnPoint);
        gharnMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        gharnMarker.setIcon(getResources().getDrawable(R.drawable.mosque_point));
        gharnMarker.setImage(getResources().getDrawable(R.drawable.mosque));
        gharnMarker.setSnippet("السیل الکبیر، از میقات های احرام");
        gharnMarker.setTitle("قرن المنازل");

        //yalamlam
        yalamlamMarker.setPosition(yalamlamPoint);
        yalamlamMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        yalamlamMarker.setIcon(getResources().getDrawable(R.drawable.mosque_point));
        yalamlamMarker.setImage(getResources().getDrawable(R.drawable.mosque));
        yalamlamMarker.setSnippet("السعدیه، از میقات های احرام");
        yalamlamMarker.setTitle("مسجد یلملم");

        //johfeh
        johfehMarker.setPosition(johfehPoint);
        johfehMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        johfehMarker.setIcon(getResources().getDrawable(R.drawable.mosque_point));
        johfehMarker.setImage(getResources().getDrawable(R.drawable.mosque));
        johfehMarker.setSnippet("مسجد جحفه، از میقات های احرام");
        johfehMarker.setTitle("مسجد جحفه");

        //aghigh
        aghighMarker.setPosition(aghighPoint);
        aghighMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        aghighMarker.setIcon(getResources().getDrawable(R.drawable.mosque_point));
        aghighMarker.setImage(getResources().getDrawable(R.drawable.mosque));
        aghighMarker.setSnippet("ذات عرق، از میقات های احرام");
        aghighMarker.setTitle("وادی عقیق");

        //اضافه کردن همه مارکر ها به نقشه
        mapView.getOverlays().add(kaabaMarker);
        mapView.getOverlays().add(shajarehMarker);
        mapView.getOverlays().add(gharnMarker);
        mapView.getOverlays().add(yalamlamMarker);
        mapView.getOverlays().add(johfehMarker);
        mapView.getOverlays().add(aghighMarker);

        // The location overlay is only created and added here; GPS tracking and following start
        // when imgLocation is tapped, so getMyLocation is normally null at this point.
        mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this), mapView);
        mapView.getOverlays().add(mLocationOverlay);

        //خط رنگی
        polyline = new Polyline();

        List<GeoPoint> geoPointList = new ArrayList<>();
        geoPointList.add(kaabaPoint);
        // The line's second point is the current fix, which is there only once tracking has one.
        if (mLocationOverlay.getMyLocation() != null)
            geoPointList.add(mLocationOverlay.getMyLocation());
        polyline.setPoints(geoPointList);

        mapView.getOverlayManager().add(polyline);
        mapView.invalidate();

        //نمایش مسیر
        KmlDocument kmlDocument = new KmlDocument();
        AssetManager assetManager = this.getAssets();
        // file stays null when the asset cannot be opened, because the IOException is caught and
        // ignored; the close further down checks for null.
        InputStream file = null;
        try {
            file = assetManager.open("ihram.kml");
        } catch (IOException e) {
        }
        //read from file
        kmlDocument.parseKMLStream(file, null);
        try {
            if (file != null)
                file.close();
        } catch (IOException e) {
        }
        // buildOverlay turns the parsed KML root into one FolderOverlay that holds an overlay for
        // each feature read from ihram.kml, using default styles and no listener.
        FolderOverlay folderOverlay= (FolderOverlay) kmlDocument.mKmlRoot.buildOverlay(mapView, null,null, kmlDocument);
        mapView.getOverlays().add(folderOverlay);

        mapView.invalidate();

        imgLocation = findViewById(R.id.imgLocation);
        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enableMyLocation starts location updates and enableFollowLocation keeps the map
                // centred on each new fix; right after the first tap the fix may still be null, so
                // a later tap is what adds it to the line.
                mLocationOverlay.enableMyLocation();
                mLocationOverlay.enableFollowLocation();

                // The point list is rebuilt on each tap, so the polyline always runs from
                // kaabaPoint to the latest known fix rather than keeping old positions.
                List<GeoPoint> geoPointList = new ArrayList<>();
                geoPointList.add(kaabaPoint);
                if (mLocationOverlay.getMyLocation() != null)
                    geoPointList.add(mLocationOverlay.getMyLocation());
                polyline.setPoints(geoPointList);
                // Width 5 and green are set here, not in onCreate, so the line takes this style
                // only once the location button has been pressed.
                polyline.setWidth(5F);
                polyline.setColor(Color.GREEN);
                mapView.getOverlayManager().add(polyline);
                mapView.invalidate();
            }
        });

        rlMenu = findViewById(R.id.rlMenu);
        llMenu = findViewById(R.id.llMenu);
        //show and hide the menu
        rlMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping rlMenu shows the switch menu, and tapping llMenu itself hides it again,
                // so the two listeners act as an open and close pair.
                llMenu.setVisibility(View.VISIBLE);
            }
        });
        llMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMenu.setVisibility(View.GONE);
            }
        });

        //for switch1
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Worked example: the midpoint of kaabaPoint and shajarehPoint is
                // ((21.4225241+24.4137346)/2, (39.8261818+39.543033)/2) = (22.91812935,
                // 39.6846074). calculateDistance then measures from kaabaPoint to that midpoint,
                // which is about half the full distance, so the circle drawn around the midpoint
                // with that radius passes near both points, with them at roughly opposite ends of
                // a diameter.
                if(isChecked){
                    //code for when switch is turned on

                     //middlePoint form kaaba to shajareh
                    GeoPoint m = middlePoint(shajarehPoint);

                    //distance between kaaba & middle of kaaba to shajareh
                    Double distance = calculateDistance(middlePoint(shajarehPoint));

                    //the radius of the circle = d/2
                    drawCicle1(m, distance);

                    //first remove kaaba,shajarehPoint,johfehPoint,yalamlamPoint,aghighPoint,gharnMarker
                    mapView.getOverlays().remove(kaabaMarker);
                    // Removing and re-adding the six markers moves them to the end of the overlay
                    // list after the circle just added, so they are drawn on top of it and get
                    // taps before it. Removing an overlay that is absent just leaves the list
                    // unchanged.
                    mapView.getOverlays().remove(shajarehMarker);
                    mapView.getOverlays().remove(johfehMarker);
                    mapView.getOverlays().remove(yalamlamMarker);
                    mapView.getOverlays().remove(aghighMarker);
                    mapView.getOverlays().remove(gharnMarker);
                    //second add them again
                    mapView.getOverlays().add(kaabaMarker);
                    mapView.getOverlays().add(shajarehMarker);
                    mapView.getOverlays().add(gharnMarker);
                    mapView.getOverlays().add(yalamlamMarker);
                    mapView.getOverlays().add(johfehMarker);
                    mapView.getOverlays().add(aghighMarker);
                }else{
                    //If switch off, code to clear circle
                    mapView.getOverlays().remove(circle1);
                }
            }
        });

        //for switch2
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as switch1, but for johfehPoint, drawing circle4 in gray and removing
                // circle4 when the switch is turned off.
                if(isChecked){
                    //code for when switch is turned on

                    //middlePoint form kaaba to johfeh
                    GeoPoint m = middlePoint(johfehPoint);

                    //distance between kaaba & middle of kaaba to johfeh
                    Double distance = calculateDistance(middlePoint(johfehPoint));

                    //the radius of the circle = d/2
                    drawCicle4(m, distance);

                    //first remove kaaba,shajarehPoint,johfehPoint,yalamlamPoint,aghighPoint,gharnMarker
                    mapView.getOverlays().remove(kaabaMarker);
                    mapView.getOverlays().remove(shajarehMarker);
                    mapView.getOverlays().remove(johfehMarker);
                    mapView.getOverlays().remove(yalamlamMarker);
                    mapView.getOverlays().remove(aghighMarker);
                    mapView.getOverlays().remove(gharnMarker);
                    //second add them again
                    mapView.getOverlays().add(kaabaMarker);
                    mapView.getOverlays().add(shajarehMarker);
                    mapView.getOverlays().add(gharnMarker);
                    mapView.getOverlays().add(yalamlamMarker);
                    mapView.getOverlays().add(johfehMarker);
                    mapView.getOverlays().add(aghighMarker);
                }else{
                    //If switch off, code to clear circle
                    mapView.getOverlays().remove(circle4);
                }
            }
        });

        //for switch3
        switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as switch1, but for yalamlamPoint, drawing circle3 in magenta and
                // removing circle3 when the switch is turned off.
                if(isChecked){
                    //code for when switch is turned on

                    //middlePoint form kaaba to yalamlam
                    GeoPoint m = middlePoint(yalamlamPoint);

                    //distance between kaaba & middle of kaaba to yalamlam
                    Double distance = calculateDistance(middlePoint(yalamlamPoint));

                    //the radius of the circle = d/2
                    drawCicle3(m, distance);

                    //first remove kaaba,shajarehPoint,johfehPoint,yalamlamPoint,aghighPoint,gharnMarker
                    mapView.getOverlays().remove(kaabaMarker);
                    mapView.getOverlays().remove(shajarehMarker);
                    mapView.getOverlays().remove(johfehMarker);
                    mapView.getOverlays().remove(yalamlamMarker);
                    mapView.getOverlays().remove(aghighMarker);
                    mapView.getOverlays().remove(gharnMarker);
                    //second add them again
                    mapView.getOverlays().add(kaabaMarker);
                    mapView.getOverlays().add(shajarehMarker);
                    mapView.getOverlays().add(gharnMarker);
                    mapView.getOverlays().add(yalamlamMarker);
                    mapView.getOverlays().add(johfehMarker);
                    mapView.getOverlays().add(aghighMarker);
                }else{
                    //If switch off, code to clear circle
                    mapView.getOverlays().remove(circle3);
                }
            }
        });

        //for switch4
        switch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as switch1, but for aghighPoint, drawing circle5 in black and
                // removing circle5 when the switch is turned off.
                if(isChecked){
                    //code for when switch is turned on

                    //middlePoint form kaaba to aghigh
                    GeoPoint m = middlePoint(aghighPoint);

                    //distance between kaaba & middle of kaaba to aghigh
                    Double distance = calculateDistance(middlePoint(aghighPoint));

                    //the radius of the circle = d/2
                    drawCicle5(m, distance);

                    //first remove kaaba,shajarehPoint,johfehPoint,yalamlamPoint,aghighPoint,gharnMarker
                    mapView.getOverlays().remove(kaabaMarker);
                    mapView.getOverlays().remove(shajarehMarker);
                    mapView.getOverlays().remove(johfehMarker);
                    mapView.getOverlays().remove(yalamlamMarker);
                    mapView.getOverlays().remove(aghighMarker);
                    mapView.getOverlays().remove(gharnMarker);
                    //second add them again
                    mapView.getOverlays().add(kaabaMarker);
                    mapView.getOverlays().add(shajarehMarker);
                    mapView.getOverlays().add(gharnMarker);
                    mapView.getOverlays().add(yalamlamMarker);
                    mapView.getOverlays().add(johfehMarker);
                    mapView.getOverlays().add(aghighMarker);
                }else{
                    //If switch off, code to clear circle
                    mapView.getOverlays().remove(circle5);
                }
            }
        });

        //for switch5
        switch5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same steps as switch1, but for gharnPoint, drawing circle2 in blue and removing
                // circle2 when the switch is turned off.
                if(isChecked){
                    //code for when switch is turned on

                    //middlePoint form kaaba to gharn
                    GeoPoint m = middlePoint(gharnPoint);

                    //distance between kaaba & middle of kaaba to gharn
                    Double distance = calculateDistance(middlePoint(gharnPoint));

                    //the radius of the circle = d/2
                    drawCicle2(m, distance);

                    //first remove kaaba,shajarehPoint,johfehPoint,yalamlamPoint,aghighPoint,gharnMarker
                    mapView.getOverlays().remove(kaabaMarker);
                    mapView.getOverlays().remove(shajarehMarker);
                    mapView.getOverlays().remove(johfehMarker);
                    mapView.getOverlays().remove(yalamlamMarker);
                    mapView.getOverlays().remove(aghighMarker);
                    mapView.getOverlays().remove(gharnMarker);
                    //second add them again
                    mapView.getOverlays().add(kaabaMarker);
                    mapView.getOverlays().add(shajarehMarker);
                    mapView.getOverlays().add(gharnMarker);
                    mapView.getOverlays().add(yalamlamMarker);
                    mapView.getOverlays().add(johfehMarker);
                    mapView.getOverlays().add(aghighMarker);
                }else{
                    //If switch off, code to clear circle
                    mapView.getOverlays().remove(circle2);
                }
            }
        });
    }

    //middlePoint form kaaba to the given point
    public GeoPoint middlePoint(GeoPoint b){
        // Latitude and longitude are averaged separately, a plain coordinate mean rather than a
        // great-circle midpoint; for points a few degrees apart the two are close, as in the
        // example above.
        GeoPoint middlePoint = new GeoPoint(
                (kaabaPoint.getLatitude() + b.getLatitude()) / 2,
                (kaabaPoint.getLongitude() + b.getLongitude()) / 2);
        return middlePoint;
    }

    //distance between kaaba & the given point
    public double calculateDistance(GeoPoint g) {
        // distanceToAsDouble gives the distance in metres, and callers pass it straight on as the
        // circle radius, which Polygon.pointsAsCircle also reads in metres.
        return kaabaPoint.distanceToAsDouble(g);
    }

    //draw circle around the kaaba and shajareh
    public void drawCicle1(GeoPoint m, Double radius){
        // Each call builds a new Polygon and overwrites circle1; pointsAsCircle supplies a ring of
        // points at the given radius around m, drawn with a red stroke 5 pixels wide.
        circle1 = new Polygon(mapView);
        //the radius of the circle = d/2
        circle1.setPoints(Polygon.pointsAsCircle(m, radius));
        circle1.setStrokeColor(Color.RED);
        circle1.setStrokeWidth(5);
        mapView.getOverlays().add(circle1);
    }

    //draw circle around the kaaba and gharn
    public void drawCicle2(GeoPoint m, Double radius){
        // Same as drawCicle1 with a blue stroke and the circle2 field; used by switch5.
        circle2 = new Polygon(mapView);
        //the radius of the circle = d/2
        circle2.setPoints(Polygon.pointsAsCircle(m, radius));
        circle2.setStrokeColor(Color.BLUE);
        circle2.setStrokeWidth(5);
        mapView.getOverlays().add(circle2);
    }

    //draw circle around the kaaba and yalamlam
    public void drawCicle3(GeoPoint m, Double radius){
        // Same as drawCicle1 with a magenta stroke and the circle3 field; used by switch3.
        circle3 = new Polygon(mapView);
        //the radius of the circle = d/2
        circle3.setPoints(Polygon.pointsAsCircle(m, radius));
        circle3.setStrokeColor(Color.MAGENTA);
        circle3.setStrokeWidth(5);
        mapView.getOverlays().add(circle3);
    }

    //draw circle around the kaaba and johfeh
    public void drawCicle4(GeoPoint m, Double radius){
        // Same as drawCicle1 with a gray stroke and the circle4 field; used by switch2.
        circle4 = new Polygon(mapView);
        //the radius of the circle = d/2
        circle4.setPoints(Polygon.pointsAsCircle(m, radius));
        circle4.setStrokeColor(Color.GRAY);
        circle4.setStrokeWidth(5);
        mapView.getOverlays().add(circle4);
    }

    //draw circle around the kaaba and aghigh
    public void drawCicle5(GeoPoint m, Double radius){
        // Same as drawCicle1 with a black stroke and the circle5 field; used by switch4.
        circle5 = new Polygon(mapView);
        //the radius of the circle = d/2
        circle5.setPoints(Polygon.pointsAsCircle(m, radius));
        circle5.setStrokeColor(Color.BLACK);
        circle5.setStrokeWidth(5);
        mapView.getOverlays().add(circle5);
    }

    public void checkPermission(){
        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so any value other
        // than granted puts that permission on the request list.
        int writePermission = ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int locationPermission = ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // A request is made only when at least one permission is missing, so the user is not
        // prompted again once both are granted; the code 12 tags this request in any result
        // callback.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 12);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming the map view restarts the sensor and location work its overlays need, and pairs
        // with the onPause call below, which stops it while the activity is hidden.
        mapView.onResume(); //needed for compass, my location overlays
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();  //needed for compass, my location overlays
    }

}
