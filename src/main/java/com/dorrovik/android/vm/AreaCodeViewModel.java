/*
 * Fetches area-code lists and address tags through the shared HttpMethods instance. Most results
 * are published into LiveData fields that observers reach through getters. getAreaCode and
 * getPhonePrefix send the same request with the stored user type, but each fills its own LiveData.
 * getAreaCodeZh also sends a language flag and passes the result straight to the caller's
 * subscriber instead of storing it.
 */
package com.dorrovik.android.vm;

import androidx.lifecycle.MutableLiveData;

import com.hyphenate.easeui.http.HttpMethods;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.bean.AddressTag;
import com.lanriza.kit.bean.AreaCodeData;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.MmkvUtil;

import java.util.List;

public class AreaCodeViewModel extends BaseViewModel {
    MutableLiveData<List<AreaCodeData>> codeMutableLiveData = new MutableLiveData<>();
    MutableLiveData<List<AreaCodeData>> phonePrefixMutableLiveData = new MutableLiveData<>();
    MutableLiveData<List<AddressTag>> addressTagList = new MutableLiveData<>();

    public MutableLiveData<List<AreaCodeData>> getCodeMutableLiveData() {
        return codeMutableLiveData;
    }

    public MutableLiveData<List<AreaCodeData>> getPhonePrefixMutableLiveData() {
        return phonePrefixMutableLiveData;
    }

    public void getAreaCode() {
        // The user type is read from MMKV under "USER_TYPE" and falls back to 0 when nothing is
        // stored.
        int mUserType = MmkvUtil.getInt("USER_TYPE",0);
        HttpMethods.getInstance().getAreaCode(mUserType, new ZSubscriber<List<AreaCodeData>>() {
            @Override
            public void accept(List<AreaCodeData> areaCodeData) {
                // Each response replaces the whole list held in the LiveData.
                codeMutableLiveData.setValue(areaCodeData);
            }
        });
    }

    public void getAreaCodeZh(ZSubscriber<List<AreaCodeData>> zSubscriber) {
        int mUserType = MmkvUtil.getInt("USER_TYPE",0);
        // Only an app language exactly equal to "zh" gives 0. Any other value, for example "en",
        // gives 1.
        boolean isZh = BaseApplication.getInstance().getAppLanguage(BaseApplication.getInstance()).equals("zh");
        //是否英文
        int language = isZh ? 0 : 1;
        // The result is not kept here; only the subscriber passed in receives it.
        HttpMethods.getInstance().getAreaCode(mUserType, language, zSubscriber);
    }

    public void getPhonePrefix() {
        int mUserType = MmkvUtil.getInt("USER_TYPE",0);
        // This is the same request as getAreaCode. Because the result goes into a separate
        // LiveData, observers of either list are not triggered by the other.
        HttpMethods.getInstance().getAreaCode(mUserType, new ZSubscriber<List<AreaCodeData>>() {
            @Override
            public void accept(List<AreaCodeData> phonePrefixData) {
                phonePrefixMutableLiveData.setValue(phonePrefixData);
            }
        });
    }


    public MutableLiveData<List<AddressTag>> getAddressTags() {
        return addressTagList;
    }

    /**
     * Unlike the area-code requests, this one sends no user type or language.
     */
    public void getAddressTagList() {
        HttpMethods.getInstance().getAddressTagList(new ZSubscriber<List<AddressTag>>() {
            @Override
            public void accept(List<AddressTag> data) {
                addressTagList.setValue(data);
            }
        });
    }

}
