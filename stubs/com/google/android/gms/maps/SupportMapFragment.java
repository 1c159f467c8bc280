// Stand-in for the maps SDK's SupportMapFragment (com.google.android.gms.maps): a fragment holding a GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Its view is a plain surface with no map tiles: it draws the markers around the camera target,
 * and a tap on it is a map click at the point under the finger.
 */
public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        MapSurface surface = new MapSurface(requireContext());
        if (map == null) {
            map = new GoogleMap(requireContext());
        }
        map.setOnChange(surface::invalidate);
        for (OnMapReadyCallback callback : pendingCallbacks) {
            mainHandler.post(() -> callback.onMapReady(map));
        }
        pendingCallbacks.clear();
        return surface;
    }

    /**
     * Calls back on the main thread once the map exists.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            pendingCallbacks.add(callback);
        } else {
            mainHandler.post(() -> callback.onMapReady(map));
        }
    }

    private class MapSurface extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapSurface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xE6));
        }

        /**
         * Screen pixels per degree at the camera's zoom: 256 dp cover the whole world at zoom 0.
         */
        private float pixelsPerDegree() {
            return 256 * getResources().getDisplayMetrics().density
                    * (float) Math.pow(2, map.getCameraPosition().zoom) / 360f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            CameraPosition camera = map.getCameraPosition();
            float scale = pixelsPerDegree();
            for (Marker marker : map.getMarkers()) {
                // Both axes use one linear scale around the camera target, and tilt and bearing
                // are ignored, unlike the maps SDK, which draws in Web Mercator and turns and
                // tilts the view.
                float x = getWidth() / 2f + (float) (marker.getPosition().longitude - camera.target.longitude) * scale;
                float y = getHeight() / 2f - (float) (marker.getPosition().latitude - camera.target.latitude) * scale;
                if (marker.getIcon() != null) {
                    canvas.drawBitmap(marker.getIcon().getBitmap(), x - marker.getIcon().getBitmap().getWidth() / 2f,
                            y - marker.getIcon().getBitmap().getHeight(), paint);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Any touch that ends becomes a map click, drags included, and no gesture moves the
            // camera, unlike the maps SDK, where dragging pans the map and is not a click.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                CameraPosition camera = map.getCameraPosition();
                float scale = pixelsPerDegree();
                performClick();
                map.performClick(new LatLng(camera.target.latitude - (event.getY() - getHeight() / 2f) / scale,
                        camera.target.longitude + (event.getX() - getWidth() / 2f) / scale));
            }
            return true;
        }
    }
}
