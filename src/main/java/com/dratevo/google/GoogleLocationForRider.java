/*
 * Follows the same singleton flow as GoogleLocation. start stores the context and either calls
 * init or requests permissions, and onPermissionsGranted then calls init. init removes any earlier
 * callback and subscribes at high accuracy. Each latest fix is passed to the listener exactly as
 * the provider reports it, with no coordinate conversion and no exception guard. Geocoder
 * reverse-geocodes one point on a background thread and reports either a filled LbsPoint or
 * locationError through the same listener.
 */
package com.dratevo.google;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.dratevo.lanriza.mapskit.LbsPoint;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class GoogleLocationForRider implements EasyPermissions.PermissionCallbacks {


    /**
     * Request code given to requestPermissions; the permission callbacks ignore it.
     */
    private int LOCATION = 1001;
    private static GoogleLocationForRider instance;
    /**
     * Written only by start, and read by init for the fused client, so start must be called before
     * init or any grant callback.
     */
    private Context context;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;


    public LocationResultsListener getLocationResultsListener() {
        return locationResultsListener;
    }

    public void setLocationResultsListener(LocationResultsListener locationResultsListener) {
        this.locationResultsListener = locationResultsListener;
    }

    private LocationResultsListener locationResultsListener;

    public static GoogleLocationForRider getInstance() {
        if (instance == null) {
            instance = new GoogleLocationForRider();
        }
        return instance;
    }


    /**
     * When a permission is missing the context is cast to Activity, so a non-Activity context
     * throws here.
     */
    public void start(Context context) {
        this.context = context;
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(context, perms)) {
            init();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions((Activity) context, "获取定位权限", LOCATION, perms);
        }
    }

    public void init() {
        // Dropping the earlier callback before subscribing again keeps a second start or grant
        // from doubling the listener calls.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        LocationRequest locationRequest = LocationRequest.create();
        //设置高精度模式
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Unlike GoogleLocation, the coordinates skip GPSUtil conversion, and nothing
                // catches an exception raised while building the point.
                LbsPoint p = new LbsPoint();

                p.setLatitude(locationResult.getLastLocation().getLatitude());
                p.setLongitude(locationResult.getLastLocation().getLongitude());
                if (locationResultsListener!=null){
                    locationResultsListener.locationSucces(p);
                }


            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);

            }
        };
        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null /* Looper */);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts updates with the stored context once any location permission is granted, so an
        // approximate-only grant does not prompt again. requestCode and perms are ignored.
        init();
    }

    /**
     * Neither listener method is called on denial, so receivers are not told that the request
     * failed.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }


    /**
     * Live fixes and Geocoder results both arrive through locationSucces; only Geocoder ever calls
     * locationError.
     */
    public interface LocationResultsListener {
        void locationSucces(LbsPoint location);

        void locationError();
    }


    /**
     * Runs the lookup on a new thread with a limit of one result, so the listener is called off
     * the main thread. An empty list, or any exception such as a null list failing on size(), goes
     * to locationError.
     */
    public void Geocoder(Context context, LbsPoint lbsPoint) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                android.location.Geocoder gc = new Geocoder(context, Locale.getDefault());
                try {
                    List<Address> addressList = gc.getFromLocation(lbsPoint.getLatitude(), lbsPoint.getLongitude(), 1);
                    if (addressList.size() > 0) {


                        LbsPoint p = new LbsPoint();

                        // Coordinates are taken from the matched Address rather than from
                        // lbsPoint.
                        p.setLatitude(addressList.get(0).getLatitude());
                        p.setLongitude(addressList.get(0).getLongitude());
                        p.setCountry(addressList.get(0).getCountryName());//国家
                        p.setProvince(addressList.get(0).getAdminArea());//省
                        p.setCity(addressList.get(0).getLocality());//市
                        p.setDistrict(addressList.get(0).getSubLocality());//区
                        p.setStreet(addressList.get(0).getFeatureName());//街道

                        p.setAddress(addressList.get(0).getAddressLine(0));

                        Log.i("TAG", "run:========================"+addressList.get(0).getLatitude());
                        Log.i("TAG", "run:========================"+addressList.get(0).getLongitude());
                        Log.i("TAG", "run:========================"+addressList.get(0).getCountryName());//国家
                        Log.i("TAG", "run:========================"+addressList.get(0).getAdminArea());//省
                        Log.i("TAG", "run:========================"+addressList.get(0).getLocality());//市
                        Log.i("TAG", "run:========================"+addressList.get(0).getSubLocality());//区

                        Log.i("TAG", "run:========================"+addressList.get(0).getFeatureName());//街道

                        Log.i("TAG", "run:========================"+addressList.get(0).getAddressLine(0));

                        if (locationResultsListener!=null){
                            locationResultsListener.locationSucces(p);
                        }
                    } else {
                        if (locationResultsListener!=null){
                            locationResultsListener.locationError();
                        }
                    }
                } catch (Exception e) {
                    if (locationResultsListener!=null){
                        locationResultsListener.locationError();
                    }
                }
            }
        }).start();

    }
}
