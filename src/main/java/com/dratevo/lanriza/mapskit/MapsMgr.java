/*
 * Chooses between the Baidu and Google map stacks and hands out matching implementations. One
 * shared instance takes its context and provider flag when it is first built. initApplication then
 * starts the SDK for that flag. Each factory method builds a new object of the chosen provider on
 * every call. setIsUseSpareMaps changes which SDK initApplication starts only if it is called
 * before it.
 */
package com.dratevo.lanriza.mapskit;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.dratevo.lanriza.mapskit.district.BaiduDistrictSearcher;
import com.dratevo.lanriza.mapskit.district.GoogleDistrictSearcher;
import com.dratevo.lanriza.mapskit.district.IDistrictSearcher;
import com.dratevo.lanriza.mapskit.lbs.LbsMgr;
import com.dratevo.lanriza.mapskit.poi.BaiduPoiSearcher;
import com.dratevo.lanriza.mapskit.poi.GooglePoiSearcher;
import com.dratevo.lanriza.mapskit.poi.IPoiSearcher;
import com.dratevo.lanriza.mapskit.suggestion.BaiduSuggestionSearcher;
import com.dratevo.lanriza.mapskit.suggestion.GoogleSuggestionSearcher;
import com.dratevo.lanriza.mapskit.suggestion.ISuggestionSearcher;
import com.dratevo.lanriza.mapskit.view.BaiduMaper;
import com.dratevo.lanriza.mapskit.view.GoogleMaper;
import com.dratevo.lanriza.mapskit.view.IMaper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.libraries.places.api.Places;

import java.util.Locale;

public class MapsMgr {
    public static MapsMgr get() {
        return SingletonHolder.DEFAULT_MANAGER;
    }

    /**
     * The holder class is loaded on the first get call, so the instance is built then and only
     * once, without explicit locking.
     */
    private static class SingletonHolder {
        private static final MapsMgr DEFAULT_MANAGER = new MapsMgr();
    }

    Context mContext;
    boolean mIsUseSpareMaps;

    {
        // The context is read first because the provider check below passes it to Google Play
        // services.
        mContext = getApplicationByReflection();
        mIsUseSpareMaps = getUseSpareMaps();
    }

    public Context getContext(){
        return mContext;
    }

    public MapsMgr setIsUseSpareMaps(boolean isUseSpareMaps){
        mIsUseSpareMaps = isUseSpareMaps;
        return this;
    }

    public void initApplication(Context context){
        // A context already found by reflection is kept, so the argument is stored only when that
        // lookup returned null; the SDK is still initialized with the argument.
        if(mContext==null){
            mContext = context;
        }
        if(mIsUseSpareMaps){
            SDKInitializer.initialize(context);
            SDKInitializer.setCoordType(CoordType.BD09LL);
        }else{
            Places.initialize(context, context.getString(R.string.google_maps_key));
        }
    }

    /**
     * Asks the framework's ActivityThread for the current Application. Any failure is printed and
     * yields null instead of propagating.
     */
    public static Application getApplicationByReflection() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentApplication").invoke(null, (Object[]) null);
            return (Application) thread;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Baidu is chosen when the default locale's country is CN, or when Play services reports
     * anything other than SUCCESS.
     */
    private boolean getUseSpareMaps(){
        return  "CN".equals(Locale.getDefault().getCountry())
                ||  GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) != ConnectionResult.SUCCESS;
    }

    public boolean isUseSpareMaps(){
        return mIsUseSpareMaps;
    }

    /**
     * Every call returns a fresh instance, so callers that need one shared map object must keep
     * their own reference.
     */
    public IMaper getIMap(){
        return mIsUseSpareMaps? new BaiduMaper() : new GoogleMaper();
    }

    public IPoiSearcher getIPoiSearcher(){
        return mIsUseSpareMaps? new BaiduPoiSearcher() : new GooglePoiSearcher();
    }

    public IDistrictSearcher getIDistrictSearcher(){
        return mIsUseSpareMaps? new BaiduDistrictSearcher() : new GoogleDistrictSearcher();
    }

    public ISuggestionSearcher getSuggestionSearcher(){
        return mIsUseSpareMaps? new BaiduSuggestionSearcher() : new GoogleSuggestionSearcher();
    }

    public LbsMgr getLbs(){
         return LbsMgr.get();
    }
}
