/*
 * Supplies the device location from Google's fused location client, optionally with nearby places,
 * and can repeat the request on a timer. init must run first: it stores the config and result sink
 * and creates the clients. start makes one request at once and, when the configured interval is
 * non-zero, a scheduler that repeats it on mHandler's thread. Each location goes through GPSUtil
 * and is then either reported straight to mIPareLbs or passed to getCurrentPoi. getCurrentPoi may
 * report the same point more than once as its searches finish.
 */
package com.dratevo.lanriza.mapskit.lbs;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.dratevo.lanriza.mapskit.IPareLbs;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.MapsLogger;
import com.dratevo.lanriza.mapskit.MapsMgr;
import com.dratevo.lanriza.mapskit.util.GPSUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GoogleLbs implements ILbsProvider {

    protected PlacesClient mPlacesClient;

    protected Executor mExecutor;
    protected FusedLocationProviderClient mFusedLocationClient;
    protected CancellationToken mCancellationToken;
    protected IPareLbs mIPareLbs;
    protected ScheduledExecutorService mScheduledExecutorService;
    protected ScheduledFuture mScheduledFuture;
    protected LbsConfig mLbsConfig;
    /**
     * Bound to the looper of the thread that constructs this object. The repeat loop and the
     * reporting from getCurrentPoi are posted here.
     */
    protected Handler mHandler = new Handler();
    protected LocationRequest mLocationRequest = new LocationRequest();
    /**
     * Kept so the next getDeviceLocation can unregister it first, leaving at most one update
     * callback from this object registered.
     */
    private LocationCallback mLocationCallback;

    @Override
    public void init(Context context, LbsConfig lbsConfig, IPareLbs iPareLbs) {
        mIPareLbs = iPareLbs;
        MapsLogger.e("initGoogle...."+lbsConfig.getIntervalMills());
        this.mLbsConfig = lbsConfig;
        // Construct a PlacesClient
        mPlacesClient = Places.createClient(context);
        // Five fixed threads with an unbounded queue. They run the Places completion listener so
        // its loop stays off the main thread.
        mExecutor = new ThreadPoolExecutor(5, 5, 0,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        // Construct a FusedLocationProviderClient.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(MapsMgr.getApplicationByReflection());
        // Set once here and reused by every later update request.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mCancellationToken = new CancellationToken() {
            @Override
            public boolean isCancellationRequested() {
                return false;
            }

            @Override
            public CancellationToken onCanceledRequested(OnTokenCanceledListener onTokenCanceledListener) {
                return null;
            }
        };

    }

    /**
     * Each call replaces the previously registered update callback. Results arrive on the looper
     * of the calling thread.
     */
    public void getDeviceLocation() {
        if (mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        mLocationCallback = new LocationCallback(){
            @Override
            public void onLocationResult(LocationResult locationResult) {
                List<Location> locationList = locationResult.getLocations();
                MapsLogger.e("locationListSize>>"+locationList.size());
                // An empty batch reports nothing and leaves the callback registered for the next
                // delivery.
                if (locationList.size() > 0) {
                    //The last location in the list is the newest
                    Location location = locationList.get(locationList.size() - 1);
                    // The returned array is read as latitude at index 0 and longitude at index 1
                    // for the new point.
                    double[] gcls = GPSUtil.gps84_To_Gcj02(location.getLatitude(),location.getLongitude());
                    LbsPoint lbsPoint = new LbsPoint(gcls[0], gcls[1]);
                    MapsLogger.e("getDeviceLocation>>"+lbsPoint.getLatitude()+","+lbsPoint.getLongitude());
                    if(mLbsConfig.isNeedPoi()){
                        getCurrentPoi(lbsPoint);
                    }else{
                        mIPareLbs.result(lbsPoint);
                    }
                    //单次请求
                    if(mLbsConfig.getIntervalMills()==0){
                        release();
                    }
                }
            }
        };
        // Results come on the calling thread's looper, so this must run on a thread that has one.
        // The repeat loop satisfies this by reaching it through mHandler.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Runs two searches for the same point: the configured POI searcher and Places
     * findCurrentPlace. Both write into one shared list, and each reports lbsPoint when it
     * finishes. The listener can therefore receive the point twice, the second time with more
     * POIs. Places results go to the front of the list and searcher results to the end.
     */
    private void getCurrentPoi(LbsPoint lbsPoint){
        List<? extends MapPoint> list = new ArrayList<>();
        try {
            // The try covers only posting the task. Anything thrown later, inside the posted
            // search, is not caught here.
            mHandler.post(() -> MapsMgr.get().getIPoiSearcher().searchPois(lbsPoint.getLatitude(), lbsPoint.getLongitude(), 150,
                    new String[]{"point_of_interest", "establishment"}, false, maps -> {
                        MapsLogger.e("mapsSize>>"+maps.size());
                        // Locks the shared list against the Places branch, which also writes to
                        // it.
                        synchronized (list) {
                            ((List<MapPoint>) list).addAll(maps);
                        }
                        lbsPoint.setPois(list);
                        // Posting keeps the report on mHandler's thread, whatever thread the
                        // searcher called back on.
                        mHandler.post(()-> mIPareLbs.result(lbsPoint));
                    }));
        }catch (Throwable e){
            MapsLogger.e("Google throwable:"+e.getMessage());
        }
        List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS,Place.Field.LAT_LNG);
        FindCurrentPlaceRequest request =FindCurrentPlaceRequest.newInstance(placeFields);
        Task<FindCurrentPlaceResponse> placeResponse = mPlacesClient.findCurrentPlace(request);
        // Completion runs on mExecutor's threads, not the main thread.
        placeResponse.addOnCompleteListener(mExecutor, task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                FindCurrentPlaceResponse response = task.getResult();
                int count;
                // Caps the count at five: 8 likelihoods give count 5, while 3 give count 3.
                if (response.getPlaceLikelihoods().size() <= 5) {
                    count = response.getPlaceLikelihoods().size();
                } else {
                    count = 5;
                }
                List<MapPoint> mapPoints = new ArrayList<>();
                // Collect at most the first five likely places.
                for (int i = 0; i < count; i++) {
                    PlaceLikelihood placeLikelihood = response.getPlaceLikelihoods().get(i);
                    LatLng latLng = placeLikelihood.getPlace().getLatLng();
                    MapPoint mapPoint = new MapPoint(latLng.latitude,latLng.longitude,
                            placeLikelihood.getPlace().getName(),
                            placeLikelihood.getPlace().getAddress(),null,null);
                    mapPoints.add(mapPoint);
                    MapsLogger.e(mapPoint.toString());
                }
                // Nothing is reported when Places finds no place; the searcher may still report.
                // The list is changed on the handler thread, where the listener reads it.
                if(!mapPoints.isEmpty()){
                    mHandler.post(()-> {
                        synchronized (list) {
                            ((List<MapPoint>) list).addAll(0,mapPoints);
                        }
                        lbsPoint.setPois(list);
                        mIPareLbs.result(lbsPoint);
                    });
                }
            } else {
                MapsLogger.e("Google Exception:"+task.getException());
            }
        });
    }

    @Override
    public void start() {
        getDeviceLocation();
        // An interval of 0 means a single request, and no scheduler is created.
        if(mLbsConfig.getIntervalMills()!=0){
            // The loop starts one interval after this first request. With 10000 ms, requests fire
            // at 0, 10 s, 20 s and so on, because the scheduled task runs at once when the delay
            // ends. This Handler uses the looper of the thread that calls start.
            new Handler().postDelayed(()->{
                // Shutting down the earlier scheduler means repeated start calls leave a single
                // loop running.
                if (mScheduledExecutorService != null) {
                    mScheduledExecutorService.shutdownNow();
                }
                mScheduledExecutorService = Executors.newScheduledThreadPool(1);
                mScheduledFuture = mScheduledExecutorService.scheduleAtFixedRate(mLoopTaskRunnable, 0,
                        mLbsConfig.getIntervalMills(), TimeUnit.MILLISECONDS);
            },mLbsConfig.getIntervalMills());
        }
    }

    /**
     * Runs on the scheduler thread and only posts, so getDeviceLocation runs on mHandler's thread,
     * which has a looper.
     */
    private Runnable mLoopTaskRunnable = () -> {
        mHandler.post(this::getDeviceLocation);
    };

    @Override
    public void cancleLoop() {
        // Returns when no loop was ever scheduled, for example when the interval is 0 or the
        // delayed start has not fired yet.
        if(mScheduledFuture==null){
            return;
        }
        // Cancelling the future stops further ticks, and shutting down ends the scheduler thread.
        // A start still waiting out its delay is not affected and will schedule a loop when it
        // fires.
        mScheduledFuture.cancel(true);
        mScheduledExecutorService.shutdownNow();

    }

    @Override
    public void release() {

    }

    /**
     * Handles a single Task<Location> the way the update callback handles a batch: it converts the
     * location, then reports it or looks up POIs. A null location or a failed task is only logged.
     */
    private OnCompleteListener mListener = new OnCompleteListener<Location>() {
        @Override
        public void onComplete(Task<Location> task) {
            if (task.isSuccessful()) {
                Location lastKnownLocation = task.getResult();
                if (lastKnownLocation != null) {
                    double[] gcls = GPSUtil.gps84_To_Gcj02(lastKnownLocation.getLatitude(),lastKnownLocation.getLongitude());
                    LbsPoint lbsPoint = new LbsPoint(gcls[0],gcls[1]);
                    MapsLogger.e("getDeviceLocation>>"+lbsPoint.getLatitude()+","+lbsPoint.getLongitude());
                    if(mLbsConfig.isNeedPoi()){
                        getCurrentPoi(lbsPoint);
                    }else{
                        mIPareLbs.result(lbsPoint);
                    }
                    //单次请求
                    if(mLbsConfig.getIntervalMills()==0){
                        release();
                    }
                }else{
                    MapsLogger.e("getDeviceLocation error");
                }
            } else {
                MapsLogger.e("getDeviceLocation task failed..");
            }
        }
    };

}
