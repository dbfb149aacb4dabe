// Stand-in for AMap's MapView (the map renderer): a plain frame that shows the last marker's picture and the camera's point as text; no tiles, no gestures.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;
import java.util.Locale;

public class MapView extends FrameLayout {
    private final ImageView markerView;
    private final TextView infoView;
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4));
        markerView = new ImageView(context);
        addView(markerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoView = new TextView(context);
        infoView.setTextColor(Color.DKGRAY);
        infoView.setTextSize(12);
        infoView.setPadding(12, 6, 12, 6);
        addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        render();
    }

    /** The map of this view, the same object on every call. */
    public AMap getMap() {
        if (map == null) {
            map = new AMap(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    private void render() {
        if (map == null || map.target() == null) {
            markerView.setImageDrawable(null);
            infoView.setText("地图");
            return;
        }
        List<Marker> markers = map.markers();
        Marker last = markers.isEmpty() ? null : markers.get(markers.size() - 1);
        markerView.setImageDrawable(null);
        if (last != null && last.getIconResourceId() != 0) {
            try {
                markerView.setImageResource(last.getIconResourceId());
            } catch (RuntimeException e) {
                // Not a drawable of this app: the marker is left without a picture.
            }
        }
        LatLng t = map.target();
        infoView.setText(String.format(Locale.ROOT, "地图 %.6f, %.6f  缩放 %.0f  标记 %d",
                t.longitude, t.latitude, map.zoom(), markers.size()));
    }
}
