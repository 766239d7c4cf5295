/*
 * Searches places by keyword around the device's current location. It first asks MapsMgr's
 * location provider for a point, then sends a Google text-search request on the io scheduler with
 * a 50 km radius and the point_of_interest type. The "results" array is parsed with Gson into
 * GoogleNearPoiData, turned into MapPoints on the main thread in response order, and passed to the
 * callback. An empty or null keyword skips both the location lookup and the request.
 */
package com.dratevo.lanriza.mapskit.suggestion;

import android.text.TextUtils;

import com.dratevo.lanriza.mapskit.IPareLbs;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.MapsLogger;
import com.dratevo.lanriza.mapskit.MapsMgr;
import com.dratevo.lanriza.mapskit.R;
import com.dratevo.lanriza.mapskit.poi.GoogleNearPoiData;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class GoogleSuggestionSearcher implements ISuggestionSearcher {

    protected PlacesClient mPlacesClient;

    /**
     * Either delivers the request's points on the main thread, or, for an empty keyword, an empty
     * list on the caller's thread.
     */
    @Override
    public  void requestSuggestion(final String area,final String keyWord, ISuggestionResultListener callback){
        List<MapPoint> mapPoints = new ArrayList<>();

        String apiKey = MapsMgr.getApplicationByReflection().getString(R.string.google_maps_key);

        if (!TextUtils.isEmpty(keyWord)) {



            // The request is built inside the location callback because its URL needs the current
            // point's coordinates.
            MapsMgr.get().getLbs().getLbsPoint(new IPareLbs() {
                @Override
                public void result(LbsPoint point) {
                    Observable.just(true).map(result_->{
                        List<GoogleNearPoiData> googleNearPoiDataList = new ArrayList<>();
                        HttpURLConnection addressConnect = null;
                        try {

                            // The keyword is URL-encoded as UTF-8 so spaces and non-ASCII text fit
                            // in the query, e.g. "coffee shop" becomes "coffee+shop".
                            String addressUrl = "https://maps.googleapis.com/maps/api/place/textsearch/json?query="+URLEncoder.encode(keyWord,"UTF-8")+"&location="+point.getLatitude()+","+point.getLongitude()+
                                    "&radius=50000"+
                                    "&type=point_of_interest"+
                                    "&key="+apiKey+
                                    "&language="+Locale.getDefault().getLanguage();

                            // The key is masked before the URL is logged.
                            MapsLogger.e("addressUrl=="+addressUrl.replace("&key="+apiKey,"&key=***") );
                            URL address_url = new URL(addressUrl);
                            addressConnect = (HttpURLConnection) address_url.openConnection();
                            addressConnect.setUseCaches(false);
                            addressConnect.setRequestMethod("GET");

                            // Only a 200 response is read; any other status yields an empty list.
                            if(addressConnect.getResponseCode()==200){
                                //创建一个StringBuilder 对象用于存储服务器的响应结果
                                StringBuilder response = new StringBuilder();
                                // The reader is closed by try-with-resources even if a read
                                // throws.
                                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(addressConnect.getInputStream()))) {
                                String line;
                                //使用循环来一行一行的读取数据
                                while ((line = bufferedReader.readLine()) != null) {
                                    //将读取的数据存入到StringBuilder中
                                    response.append(line + "\n");
                                }
                                }

                                JSONObject jsonObject = new JSONObject(response.toString());
                                String result = jsonObject.getString("results");

                                MapsLogger.e("result=="+result );

                                GoogleNearPoiData[] datas = new Gson().fromJson(result,GoogleNearPoiData[].class);

                                MapsLogger.e("datas=="+datas.length );
                                if(datas!=null){
                                    googleNearPoiDataList.addAll(Arrays.asList(datas));
                                }
                            }

                        } catch (Exception e) {
                            // Any network or parse error is logged and leaves the list empty, so
                            // the callback still runs with no points.
                            MapsLogger.e("getSearchPoi error>>" + e.getMessage());

                        } finally {
                            if (addressConnect != null) {
                                addressConnect.disconnect();
                            }
                        }
                        return googleNearPoiDataList;

                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(placefetchInfos->{
                        //遍历地点在这里
                        for (int i = 0; i < placefetchInfos.size(); i++) {


                            GoogleNearPoiData data = placefetchInfos.get(i);

                            MapsLogger.e("name="+data.getName()+
                                            "  ,lat="+data.getGeometry().getLocation().getLat()+","+data.getGeometry().getLocation().getLng()

                                    );
                            // The address comes from formatted_address, and no distance is set on
                            // these points.
                            MapPoint mapPoint = new MapPoint(data.getGeometry().getLocation().getLat(), data.getGeometry().getLocation().getLng(), data.getName(),data.getFormatted_address(),null,null);
                            mapPoints.add(mapPoint);

                        }

                        // Called after every parsed result has been added.
                        callback.onGetSuggestionResult(mapPoints);
                    });
                }
            });

        } else {
            // An empty or null keyword returns an empty list without a request.
            callback.onGetSuggestionResult(mapPoints);
        }
    }

    /**
     * Holds nothing to free.
     */
    @Override
    public void release() {

    }



}
