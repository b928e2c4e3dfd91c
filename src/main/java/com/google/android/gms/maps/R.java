package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968630;
        public static final int cameraBearing = 2130968721;
        public static final int cameraMaxZoomPreference = 2130968722;
        public static final int cameraMinZoomPreference = 2130968723;
        public static final int cameraTargetLat = 2130968724;
        public static final int cameraTargetLng = 2130968725;
        public static final int cameraTilt = 2130968726;
        public static final int cameraZoom = 2130968727;
        public static final int latLngBoundsNorthEastLatitude = 2130969129;
        public static final int latLngBoundsNorthEastLongitude = 2130969130;
        public static final int latLngBoundsSouthWestLatitude = 2130969131;
        public static final int latLngBoundsSouthWestLongitude = 2130969132;
        public static final int liteMode = 2130969246;
        public static final int mapType = 2130969249;
        public static final int uiCompass = 2130969693;
        public static final int uiMapToolbar = 2130969694;
        public static final int uiRotateGestures = 2130969695;
        public static final int uiScrollGestures = 2130969696;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969697;
        public static final int uiTiltGestures = 2130969698;
        public static final int uiZoomControls = 2130969699;
        public static final int uiZoomGestures = 2130969700;
        public static final int useViewLifecycle = 2130969709;
        public static final int zOrderOnTop = 2130969737;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131427630;
        public static final int none = 2131427789;
        public static final int normal = 2131427790;
        public static final int satellite = 2131427907;
        public static final int terrain = 2131428038;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = {2130968630, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130969129, 2130969130, 2130969131, 2130969132, 2130969246, 2130969249, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969709, 2130969737};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;

        private styleable() {
        }
    }
}
