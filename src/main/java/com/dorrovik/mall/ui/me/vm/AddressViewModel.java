/*
 * Loads, deletes, creates and edits the user's delivery addresses through HttpMethods, and turns
 * map text and detail searches into MapPoint lists. Reads and searches publish through the four
 * LiveData fields. Create and edit report their outcome on the LiveDataBus channels
 * "create_address", "edit_address", "refresh_address" and "error_address". When an address has
 * pictures whose string lacks "http", those pictures are compressed off the main thread with Luban
 * and uploaded, and the returned URLs are written into the AddressInfo before the address request
 * is sent. The search methods route results by their type argument to either the nearby or the
 * search LiveData.
 */
package com.dorrovik.mall.ui.me.vm;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.utils.ImageUtil;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.poi.BaiduNearPoiData;
import com.dratevo.lanriza.mapskit.poi.GoogleNearPoiData;
import com.dratevo.lanriza.mapskit.poi.NearPoiData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class AddressViewModel extends BaseViewModel {

    /**
     * Passed as type to the two search methods. Only this exact value sends results to
     * mNearAddressLiveData; every other value, ADDRESS_SEARCH_TYPE_SEARC included, goes to
     * mSearchAddressLiveData.
     */
    public static final int ADDRESS_SEARCH_TYPE_NEAR = 1;
    public static final int ADDRESS_SEARCH_TYPE_SEARC = 2;

   /**
    * Holds the latest list from getAddress. delAddress refreshes it only by calling getAddress
    * again after a successful delete.
    */
   MutableLiveData<List<AddressInfo>> mLiveData = new MutableLiveData<>();
   MutableLiveData<List<WarehouseEntity>> warehouseLiveData = new MutableLiveData<>();
   /**
    * Nearby and search results are kept in separate holders so each list can be observed on its
    * own. A failed request posts null into the matching one instead of a list.
    */
   MutableLiveData<List<MapPoint>> mNearAddressLiveData = new MutableLiveData<>();
    MutableLiveData<List<MapPoint>>mSearchAddressLiveData = new MutableLiveData<>();

    public MutableLiveData<List<AddressInfo>> getLiveData() {
        return mLiveData;
    }

    public MutableLiveData<List<WarehouseEntity>> getWarehouseLiveData() {
        return warehouseLiveData;
    }

    public MutableLiveData<List<MapPoint>> getNearAddressLiveData() {
        return mNearAddressLiveData;
    }

    public MutableLiveData<List<MapPoint>> getSearchAddressLiveData() {
        return mSearchAddressLiveData;
    }

    /**
     * Fetches the saved addresses, publishes them, and stores the same list on the current user in
     * DataStore, so the cached user object holds the list that observers receive.
     */
    public void getAddress() {
        HttpMethods.getInstance().searchAddress(new ZSubscriber<List<AddressInfo>>() {
            @Override
            public void accept(List<AddressInfo> result) {
                mLiveData.postValue(result);
                DataStore.getInstance().getMe().setAddressInfoList(result);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(e.getMessage());
            }
        });
    }

    /**
     * Deletes by id and, on success, reloads the whole list through getAddress instead of removing
     * the entry locally. mLiveData changes only once that second request answers.
     */
    public void delAddress(long addressId){
        HttpMethods.getInstance().delAddress(addressId, new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer result) {
                getAddress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * On failure the error message is shown as a toast and warehouseLiveData keeps its previous
     * value.
     */
    public void getWarehouseList(){
        HttpMethods.getInstance().getWarehouseList(new ZSubscriber<List<WarehouseEntity>>() {

            @Override
            public void accept(List<WarehouseEntity> warehouseEntities) {
                warehouseLiveData.postValue(warehouseEntities);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * Creates an address, uploading local pictures first. Example: with pics holding one entry
     * that contains http and one device path, only the device path is compressed and uploaded, and
     * the address is created with the returned URLs as its pictures. With no local paths, the
     * address is sent straight away. Success posts "create_address" and then "refresh_address";
     * each failure path posts "error_address".
     */
    public void createAddress(AddressInfo addressInfo){
        // Only exceptions raised synchronously in this block reach the catch below, such as a null
        // picture list hitting the loops or a failure from ImageUtil. Errors inside the Rx chain
        // or the HTTP callbacks go to their own handlers.
        try {
            List<File> loacalBitmap = new ArrayList<>();
            for (String lacalPic :addressInfo.getPics()) {
                if(!lacalPic.contains("http")){
                    loacalBitmap.add(ImageUtil.fileCoverToBitmap(lacalPic,400));
                }
            }



            // A picture string counts as local when it does not contain http, and only those paths
            // are compressed and uploaded.
            List<String> filePaths = new ArrayList<>();
            for (String lacalPic :addressInfo.getPics()) {
                if(!lacalPic.contains("http")){
                    filePaths.add(lacalPic);

                }
            }


            // Local pictures need the compress-then-upload chain; otherwise the else branch
            // creates the address directly.
            if(filePaths.size()>0){
                // The list is emitted once. The first observeOn moves the map step, and so Luban's
                // blocking get(), onto the io scheduler. The second observeOn brings the result
                // back to the main thread before the upload starts.
                Flowable.just(filePaths)
                        .observeOn(Schedulers.io())
                        .map(new Function<List<String>, List<File>>() {
                            @Override
                            public List<File> apply(List<String> list) throws Exception {
                                // ignoreBy sets the size threshold below which Luban leaves an
                                // image uncompressed; get() runs the compression synchronously and
                                // returns the resulting files.
                                return Luban.with(CustomApplication.getInstance())
                                        .load(list)                                   //传人要压缩的图片列表
                                        .ignoreBy(3072)
                                        .get();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ZSubscriber<List<File>>() {
                            @Override
                            public void accept(List<File> files) throws Throwable {


                                // Compressed files are uploaded with the "6" argument, and the
                                // returned URL list then replaces the address's pictures.
                                HttpMethods.getInstance().uploadCommentImgs("6", files, new ZSubscriber<List<String>>() {
                                    @Override
                                    public void accept(List<String> strings) throws Throwable {
                                        // Only the returned URLs become the pictures here. Unlike
                                        // editAddress, entries that already contained http are not
                                        // added back.
                                        addressInfo.setPics(strings);
                                        HttpMethods.getInstance().createAddress(addressInfo, new ZSubscriber<Integer>() {
                                            @Override
                                            public void accept(Integer result) {
                                                // Both posts carry an empty string, so observers
                                                // react to the event itself and not to its value.
                                                LiveDataBus.get().with("create_address", String.class).postValue("");
                                                LiveDataBus.get().with("refresh_address", String.class).postValue("");
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtils.showToast(e.getMessage());
                                                LiveDataBus.get().with("error_address", String.class).postValue("");
                                            }
                                        });
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showToast(e.getMessage());
                                        LiveDataBus.get().with("error_address", String.class).postValue("");
                                    }
                                });

                            }
                        }, e -> {
                            // A failed compression ends here, not in the subscriber's onError.
                            ToastUtils.showToast(e.getMessage());
                            LiveDataBus.get().with("error_address", String.class).postValue("");
                        });




            }else {
                // With no local pictures, the AddressInfo is sent unchanged, with the same success
                // and error events as the upload path.
                HttpMethods.getInstance().createAddress(addressInfo, new ZSubscriber<Integer>() {
                    @Override
                    public void accept(Integer result) {
                        LiveDataBus.get().with("create_address", String.class).postValue("");
                        LiveDataBus.get().with("refresh_address", String.class).postValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                        LiveDataBus.get().with("error_address", String.class).postValue("");
                    }
                });
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            // Posts the same event as the asynchronous failures, so observers get one failure
            // signal whichever step failed.
            LiveDataBus.get().with("error_address", String.class).postValue("");
        }



    }

    /**
     * Same flow as createAddress, but it calls editAddress and keeps existing remote pictures. On
     * success it posts the address id as text on "edit_address" before "refresh_address".
     */
    public void editAddress(AddressInfo addressInfo){
        try {
            List<File> loacalBitmap = new ArrayList<>();
            for (String lacalPic :addressInfo.getPics()) {
                if(!lacalPic.contains("http")){
                    loacalBitmap.add(ImageUtil.fileCoverToBitmap(lacalPic,400));
                }
            }



            List<String> filePaths = new ArrayList<>();
            for (String lacalPic :addressInfo.getPics()) {
                if(!lacalPic.contains("http")){
                    filePaths.add(lacalPic);
                }
            }


            if(filePaths.size()>0){
                Flowable.just(filePaths)
                        .observeOn(Schedulers.io())
                        .map(new Function<List<String>, List<File>>() {
                            @Override
                            public List<File> apply(List<String> list) throws Exception {
                                return Luban.with(CustomApplication.getInstance())
                                        .load(list)                                   //传人要压缩的图片列表
                                        .ignoreBy(3072)
                                        .get();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ZSubscriber<List<File>>() {
                            @Override
                            public void accept(List<File> files) throws Throwable {


                                HttpMethods.getInstance().uploadCommentImgs("6", files, new ZSubscriber<List<String>>() {
                                    @Override
                                    public void accept(List<String> strings) throws Throwable {

                                        // keep the pictures that were already uploaded
                                        for (String url :addressInfo.getPics()) {
                                            // New URLs come first and remote ones are appended
                                            // after them, so picture order can change. For
                                            // example, [remote A, local b] is saved as [uploaded
                                            // b, A].
                                            if (url.contains("http")){
                                                strings.add(url);
                                            }
                                        }
                                        addressInfo.setPics(strings);
                                        HttpMethods.getInstance().editAddress(addressInfo, new ZSubscriber<Integer>() {
                                            @Override
                                            public void accept(Integer result) {
                                                // The id is turned into a string by concatenation,
                                                // so observers of this channel receive the id text
                                                // rather than an empty marker.
                                                LiveDataBus.get().with("edit_address", String.class).postValue(addressInfo.getAddressId()+"");
                                                LiveDataBus.get().with("refresh_address", String.class).postValue("");
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);

                                                ToastUtils.showToast(e.getMessage());
                                                LiveDataBus.get().with("error_address", String.class).postValue("");
                                                Log.i("TAG", "onError: --------------------ddd=================="+e);
                                            }
                                        });
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showToast(e.getMessage());
                                        LiveDataBus.get().with("error_address", String.class).postValue("");
                                    }
                                });

                            }
                        }, e -> {
                            ToastUtils.showToast(e.getMessage());
                            LiveDataBus.get().with("error_address", String.class).postValue("");
                        });




            }else {
                // With no local pictures, the existing URLs are sent as they are.
                HttpMethods.getInstance().editAddress(addressInfo, new ZSubscriber<Integer>() {
                    @Override
                    public void accept(Integer result) {
                        LiveDataBus.get().with("edit_address", String.class).postValue(addressInfo.getAddressId()+"");
                        LiveDataBus.get().with("refresh_address", String.class).postValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                        LiveDataBus.get().with("error_address", String.class).postValue("");
                    }
                });
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            LiveDataBus.get().with("error_address", String.class).postValue("");
        }



    }


    /**
     * Text search around lat/lng. The response's mapApi picks the parser: "google" results are
     * read as GoogleNearPoiData and anything else as BaiduNearPoiData, and each result becomes one
     * MapPoint. The list, which may be empty, goes to the LiveData chosen by type.
     */
    public void getAddressSearch(int type,double lat,double lng,String query){
        HttpMethods.getInstance().getMapTextSearch(lat, lng,query, new ZSubscriber<NearPoiData>() {




            @Override
            public void accept(NearPoiData nearPoiData) throws Throwable {
                List<MapPoint> mapPoints = new ArrayList<>();
                if (nearPoiData.getMapApi().equals("google")){
                    for (int index = 0; index < nearPoiData.getResults().size();index++){
                        Gson googleGson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // Each element is expected to be a LinkedTreeMap. The cast throws
                        // otherwise, and the throw ends accept, so no list is posted.
                        LinkedTreeMap googleinfo = (LinkedTreeMap) nearPoiData.getResults().get(index);
                        GoogleNearPoiData googleNearPoiData = null;
                       googleNearPoiData = new GoogleNearPoiData();
                       googleNearPoiData = googleGson.fromJson(googleGson.toJson(googleinfo), GoogleNearPoiData.class);
                        // Google supplies vicinity but no separate detail, so vicinity fills both
                        // the fourth and sixth MapPoint arguments. The fifth is null in every
                        // branch.
                        MapPoint mapPoint = new MapPoint(googleNearPoiData.getGeometry().getLocation().getLat(),googleNearPoiData.getGeometry().getLocation().getLng(),googleNearPoiData.getName(),googleNearPoiData.getVicinity(),null,googleNearPoiData.getVicinity());


                        mapPoints.add(mapPoint);

                    }
                }else {
                    for (int index = 0; index < nearPoiData.getResults().size();index++){
                        Gson baiduGson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        LinkedTreeMap baiduinfo = (LinkedTreeMap) nearPoiData.getResults().get(index);
                        new BaiduNearPoiData();
                        BaiduNearPoiData baiduNearPoiData = baiduGson.fromJson(baiduGson.toJson(baiduinfo), BaiduNearPoiData.class);
                        // Baidu supplies address and detail separately, for the fourth and sixth
                        // arguments.
                        MapPoint mapPoint = new MapPoint(baiduNearPoiData.getLocation().getLat(),baiduNearPoiData.getLocation().getLng(),baiduNearPoiData.getName(),baiduNearPoiData.getAddress(),null,baiduNearPoiData.getDetail());
                        mapPoints.add(mapPoint);

                    }
                }




                if (type == ADDRESS_SEARCH_TYPE_NEAR){
                    mNearAddressLiveData.postValue(mapPoints);
                }else {
                    mSearchAddressLiveData.postValue(mapPoints);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure posts null, while a successful search with no hits posts an empty
                // list, so the two cases stay distinguishable.
                if (type == ADDRESS_SEARCH_TYPE_NEAR){
                    mNearAddressLiveData.postValue(null);
                }else {
                    mSearchAddressLiveData.postValue(null);
                }

            }
        });

    }


    /**
     * Detail lookup for a place id. Unlike getAddressSearch, it does not check mapApi and parses
     * every result as GoogleNearPoiData. It uses formatted_address for the fourth MapPoint
     * argument and null for the sixth, and routes results and failures the same way.
     */
    public void getNearbyDetailSearch(int type,double lat,double lng,String placeId){
        HttpMethods.getInstance().getNearbyDetailSearch(lat,lng,placeId, new ZSubscriber<NearPoiData>() {
            @Override
            public void accept(NearPoiData nearPoiData) throws Throwable {
                List<MapPoint> mapPoints = new ArrayList<>();
                for (int index = 0; index < nearPoiData.getResults().size(); index++) {

                    // Results come back as Gson LinkedTreeMaps, re-read as the typed class as in
                    // getAddressSearch.
                    Gson googleGson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    GoogleNearPoiData googleNearPoiData = googleGson.fromJson(googleGson.toJson(nearPoiData.getResults().get(index)), GoogleNearPoiData.class);

                    MapPoint mapPoint = new MapPoint(googleNearPoiData.getGeometry().getLocation().getLat(),googleNearPoiData.getGeometry().getLocation().getLng(),googleNearPoiData.getName(),googleNearPoiData.getFormatted_address(),null,null);
                    // City and country code come from the response as a whole, so every point in
                    // the list gets the same values.
                    mapPoint.setCity(nearPoiData.getCityCode());
                    mapPoint.setCountryCode(nearPoiData.getCountryCode());


                        mapPoints.add(mapPoint);


                }
                if (type == ADDRESS_SEARCH_TYPE_NEAR){
                    mNearAddressLiveData.postValue(mapPoints);
                }else {
                    mSearchAddressLiveData.postValue(mapPoints);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (type == ADDRESS_SEARCH_TYPE_NEAR){
                    mNearAddressLiveData.postValue(null);
                }else {
                    mSearchAddressLiveData.postValue(null);
                }

            }
        });
    }
}
