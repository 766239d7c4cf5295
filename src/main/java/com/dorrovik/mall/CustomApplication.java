package com.dorrovik.mall;

import com.dorrovik.mall.data.DataStore;
import com.dratevo.lanriza.mapskit.MapsMgr;
import com.hyphenate.easeim.DemoApplication;

/**
 * The mall's application: the chat, push and refresh set-up of DemoApplication with the mall
 * flavor, then the data layer and the maps module, which nothing else starts.
 */
public class CustomApplication extends DemoApplication<MallFlavors> {

    public static CustomApplication getInstance() {
        return (CustomApplication) DemoApplication.getInstance();
    }

    @Override
    protected MallFlavors createFlavors() {
        return new MallFlavors();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MapsMgr.get().initApplication(this);
        DataStore.getInstance().init();
    }
}
