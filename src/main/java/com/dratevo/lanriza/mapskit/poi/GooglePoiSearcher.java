/*
 * Finds points near a coordinate by running two Google web requests at once on the io scheduler: a
 * reverse geocode of the coordinate and a nearby-place search filtered by the requested types.
 * Each request parses the response's "results" array with Gson. On the main thread it adds its
 * points to one shared list and counts down a shared latch of two. A third task waits on that
 * latch and then hands the list to the callback on the main thread. The geocoded address point, if
 * one is found, is inserted at index 0, and the place points follow sorted by distance. With an
 * empty type array no request is made.
 */
package com.dratevo.lanriza.mapskit.poi;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.MapsLogger;
import com.dratevo.lanriza.mapskit.MapsMgr;
import com.dratevo.lanriza.mapskit.R;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.dratevo.lanriza.mapskit.view.GoogleMaper;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class GooglePoiSearcher implements IPoiSearcher<GoogleMaper> {

    protected GoogleMaper mGoogleMaper;
    protected Handler mHandler = new Handler();
    protected PlacesClient mPlacesClient;
    protected Executor mExecutor;

    @Override
    public void setMap(GoogleMaper map) {
        this.mGoogleMaper = map;
    }

    /**
     * Both branches deliver a list to the callback. `lat` and `lon` go to both requests, while
     * `radius` and `types` go only to the place search.
     */
    @Override
    public void searchPois(double lat,double lon, int radius, String[] types, boolean isGeoPoi, IPoiResultListener callback) {
        MapsLogger.e("Search lat=="+lat+",lon=="+lon);
        List<MapPoint> mapPoints = new ArrayList<>();


        // The key is read from the application's string resources and appended to both request
        // URLs.
        String apiKey = MapsMgr.getApplicationByReflection().getString(R.string.google_maps_key);
        if(types.length>0){
            // The count of two matches the two requests started below, and each request's
            // subscriber counts down after adding its points. Network and parse errors are caught
            // inside each request and turn into an empty list, so a failed request still reaches
            // its countDown.
            CountDownLatch countDownLatch = new CountDownLatch(2);

            // Used for the place request's language parameter and, in resolveGeocodeDatas, to
            // decide whether a Chinese number suffix is added.
            String language = Locale.getDefault().getLanguage();
            getGeocodeData(mapPoints,countDownLatch,lat,lon,apiKey,language);

            getPlaces(mapPoints,countDownLatch,lat,lon,radius,types,apiKey,language);


            // wait on a background thread until both requests have finished
            Observable.just(true)
                    .map(result_->{

                        // The wait runs on an io thread because both countDown calls run on the
                        // main thread. Blocking the main thread here would stop them from ever
                        // running.
                        countDownLatch.await();
                        return true;
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(result_->{

                // The list is read only after both subscribers have finished adding to it, so it
                // holds the address point and the place points together.
                callback.onMapPoisResult(mapPoints);

            });
        }else{
            // With no types, nothing is requested and the callback gets an empty list straight
            // away on the caller's thread.
            callback.onMapPoisResult(mapPoints);
        }

    }

    /**
     * Reverse-geocodes the coordinate. It emits a list that is empty on a non-200 response or any
     * exception, and turns the first usable entry into a MapPoint.
     */
    private void getGeocodeData(List<MapPoint> mapPoints, CountDownLatch countDownLatch, double lat, double lon, String apiKey, String language) {
        Observable.just(true).map(result_->{
            List<GoogleGeocodeData>googleGeocodeDataList = new ArrayList<>();
            HttpURLConnection addressConnect = null;
            try {
                String addressUrl =  "https://maps.googleapis.com/maps/api/geocode/json?latlng="+lat+","+lon+"&key="+apiKey+"&language="+ Locale.getDefault().getLanguage();

                URL address_url = new URL(addressUrl);
                addressConnect = (HttpURLConnection) address_url.openConnection();
                addressConnect.setUseCaches(false);
                addressConnect.setRequestMethod("GET");

                // Only a 200 response is read. Any other status leaves the list empty.
                if(addressConnect.getResponseCode()==200){
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(addressConnect.getInputStream()));
                    //创建一个StringBuilder 对象用于存储服务器的响应结果
                    StringBuilder response = new StringBuilder();
                    String line;
                    //使用循环来一行一行的读取数据
                    while ((line = bufferedReader.readLine()) != null) {
                        //将读取的数据存入到StringBuilder中
                        response.append(line + "\n");
                    }
                    bufferedReader.close();

                    JSONObject jsonObject = new JSONObject(response.toString());
                    // The "results" array is taken out as text and parsed again by Gson into typed
                    // objects. A body without "results" throws, which the catch below turns into
                    // an empty list.
                    String result = jsonObject.getString("results");

                    GoogleGeocodeData[] datas = new Gson().fromJson(result,GoogleGeocodeData[].class);
                    if(datas!=null) {
                        googleGeocodeDataList.addAll(Arrays.asList(datas));
                    }
                }

            } catch (Exception e) {
                MapsLogger.e("getSearchPoi error>>" + e.getMessage());

            } finally {
                if (addressConnect != null) {
                    addressConnect.disconnect();
                }
            }

            return googleGeocodeDataList;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(googleGeocodeDataList -> {
            if(!googleGeocodeDataList.isEmpty()){
                MapPoint mapPoint = resolveGeocodeDatas(googleGeocodeDataList,language);
                if (mapPoint!=null){
                    // Inserting at index 0 puts the address point first even when the place
                    // results were appended earlier. This works because both subscribers run on
                    // the main thread.
                    mapPoints.add(0,mapPoint);
                }
            }

            // Counted down whether or not a point was resolved, so the waiting task in searchPois
            // is released.
            countDownLatch.countDown();
        });
    }

    /**
     * Tries three passes of falling precision over all entries and returns null if none match. A
     * premise component is tried first, then a street number plus route, then a route alone. In
     * every pass the break leaves only the component loop, so a later matching entry overwrites an
     * earlier one.
     */
    private MapPoint resolveGeocodeDatas(List<GoogleGeocodeData>dataList,String language){
        MapPoint result = null;
        for(GoogleGeocodeData data:dataList){
            if(!data.getAddress_components().isEmpty()){
                for(int j = 0; j < data.getAddress_components().size(); j++){
                    GoogleGeocodeData.Address_componentsEntity address_componentsEntity = data.getAddress_components().get(j);
                    if(address_componentsEntity.getTypes().contains("premise")){
                        result = new MapPoint(data.getGeometry().getLocation().getLat(),data.getGeometry().getLocation().getLng(),address_componentsEntity.getShort_name(),data.getFormatted_address(),null,null);
                        break;
                    }
                }
            }
        }

        // The second pass builds a street name from one street_number and one route component in
        // either order. For example, "12" and "Main St" give "Main St12", because the route is
        // always prepended. A route whose short name equals the text built so far is not added
        // again.
        if(result==null){
            for(GoogleGeocodeData data:dataList){
                boolean hasStreet = false;
                boolean routeFound = false;
                String streetName = "";
                if(!data.getAddress_components().isEmpty()){
                    for(int j = 0; j < data.getAddress_components().size(); j++){

                        GoogleGeocodeData.Address_componentsEntity address_componentsEntity = data.getAddress_components().get(j);
                        if(address_componentsEntity.getTypes().contains("street_number") && !hasStreet ){
                            streetName  = streetName + address_componentsEntity.getShort_name();
                            hasStreet = true;
                        }else if(address_componentsEntity.getTypes().contains("route") && !routeFound ){
                            boolean addPosition = !address_componentsEntity.getShort_name().equals(streetName);
                            if(addPosition){
                                streetName = address_componentsEntity.getShort_name()+ streetName;
                            }
                            routeFound = true;
                        }
                    }
                }

                if(hasStreet && routeFound && !TextUtils.isEmpty(streetName)){

                    // For a "zh" language the name gets a "号" suffix, e.g. "Main St12号".
                    if (language.toUpperCase().equals("ZH")){
                        streetName = streetName+"号";
                    }
                    // The fifth and sixth MapPoint arguments take the long names of the entry's
                    // third and second address components.
                    result = new MapPoint(data.getGeometry().getLocation().getLat(),
                            data.getGeometry().getLocation().getLng(),
                            streetName,
                            data.getFormatted_address(),
                            data.getAddress_components().size() > 2 ? data.getAddress_components().get(2).getLong_name() : null,
                            data.getAddress_components().get(1).getLong_name());
                }
            }
        }

        // The last pass uses the first route component of each entry as the name.
        if(result==null){
            for(GoogleGeocodeData data:dataList){
                if(!data.getAddress_components().isEmpty()){
                    for(int j = 0; j < data.getAddress_components().size(); j++){
                        GoogleGeocodeData.Address_componentsEntity address_componentsEntity = data.getAddress_components().get(j);
                        if(address_componentsEntity.getTypes().contains("route")){
                            result = new MapPoint(data.getGeometry().getLocation().getLat(),data.getGeometry().getLocation().getLng(),address_componentsEntity.getShort_name(),data.getFormatted_address(),data.getAddress_components().size() > 2 ? data.getAddress_components().get(2).getLong_name() : null,data.getAddress_components().size() > 1 ? data.getAddress_components().get(1).getLong_name() : null);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Runs a nearby-place search, keeps only results tagged with a requested type, and appends
     * them sorted by distance.
     */
    private void getPlaces(List<MapPoint> mapPoints, CountDownLatch countDownLatch, double lat, double lon, int radius, String[] types, String apiKey, String language) {
        Observable.just(true).map(result_->{
            List<GoogleNearPoiData>googleNearPoiDataList = new ArrayList<>();
            HttpURLConnection placesConnect = null;
            try {

                // Joins the types with commas, e.g. {"cafe","bar"} becomes "cafe,bar".
                String typesString = "";
                for (int i = 0;i<types.length;i++){
                    if(!TextUtils.isEmpty(typesString)){
                        typesString+=",";
                    }
                    typesString+=types[i];

                }

                Log.i("TAG", "getPlaces: ============================");
                // A single type is sent as "type=cafe", while several are sent as
                // "types=cafe,bar".
                String placeRequest = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location="+lat+","+lon+"&radius="+radius+
                        ((types.length>1)?"&types=":"&type=")+typesString+"&key="+apiKey+"&language="+language;

                // The key is replaced by *** so the logged URL does not contain it.
                MapsLogger.e("placeRequest>>"+placeRequest.replace("&key="+apiKey,"&key=***"));

                URL places_url = new URL(placeRequest);
                placesConnect = (HttpURLConnection) places_url.openConnection();
                placesConnect.setUseCaches(false);
                placesConnect.setRequestMethod("GET");

                // As in the geocode request, only a 200 response is read, and a missing "results"
                // key throws into the catch below.
                if(placesConnect.getResponseCode()==200){
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(placesConnect.getInputStream()));
                    //创建一个StringBuilder 对象用于存储服务器的响应结果
                    StringBuilder response = new StringBuilder();
                    String line;
                    //使用循环来一行一行的读取数据
                    while ((line = bufferedReader.readLine()) != null) {
                        //将读取的数据存入到StringBuilder中
                        response.append(line + "\n");
                    }
                    bufferedReader.close();

                    JSONObject jsonObject = new JSONObject(response.toString());
                    String result = jsonObject.getString("results");

                    GoogleNearPoiData[] datas = new Gson().fromJson(result,GoogleNearPoiData[].class);
                    if(datas!=null) {
                        googleNearPoiDataList.addAll(Arrays.asList(datas));
                    }
                }


            } catch (Exception e) {
                MapsLogger.e("getSearchPoi error>>" + e.getMessage());

            } finally {
                if (placesConnect != null) {
                    placesConnect.disconnect();
                }
            }
            return googleNearPoiDataList;
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(googleNearPoiDataList -> {


              List<MapPoint>temp = new ArrayList<>();
              LbsPoint currentLbsPoit = MapsMgr.get().getLbs().getCurrent();
              for(int i = 0;i<googleNearPoiDataList.size();i++){
                  GoogleNearPoiData nearPoiData = googleNearPoiDataList.get(i);
                  for (int j = 0;j<types.length;j++){
                      // A result is kept if it carries any requested type. The break adds a place
                      // that matches several types only once.
                      if(nearPoiData.getTypes().contains(types[j])){
                          MapPoint mapPoint = new MapPoint(nearPoiData.getGeometry().getLocation().getLat(),nearPoiData.getGeometry().getLocation().getLng(),nearPoiData.getName(),nearPoiData.getVicinity(),null,null);
                          // Distance is set only when a current location is known; otherwise each
                          // point keeps MapPoint's default distance.
                          if(currentLbsPoit!=null){
                              double distance = MapUtil.getMeterBetweenPoints(currentLbsPoit,new LbsPoint(nearPoiData.getGeometry().getLocation().getLat(),nearPoiData.getGeometry().getLocation().getLng()));
                              mapPoint.setDistance(distance);
                          }
                          temp.add(mapPoint);
                          break;
                      }
                  }
              }

              if(!temp.isEmpty()){

                  // Sorts in ascending distance before appending, so the address point inserted at
                  // index 0 stays first.
                  Collections.sort(temp, (p1, p2) -> Double.compare(p1.getDistance(), p2.getDistance()));

                  mapPoints.addAll(temp);
              }
        // Counted down even when no place matched, so the waiting task still runs.
        countDownLatch.countDown();
        });
    }


    /**
     * Holds nothing to free.
     */
    @Override
    public void release() {

    }



}
