/*
 * Sends profile edits for the signed-in user and, on success, mirrors them into the DataStore's
 * cached Me before publishing a keyed result through BaseViewModel's postValue. Changing the
 * avatar takes two calls in a row: upload the image file, then set the icon to the first URL the
 * upload returns.
 */
package com.dorrovik.mall.vm;

import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditPersonalViewModel extends BaseViewModel {

    public void editSex(final int sex) {
        HttpMethods.getInstance().editSex(sex + "", new ZSubscriber<Me>() {
            @Override
            public void accept(Me me) {
                Me dataMe = DataStore.getInstance().getMe();
                // The local copy takes the sex that was sent, not a field of the returned Me,
                // which is only passed on under "result".
                dataMe.setSex(sex);
                dataMe.syncFromNet();
                postValue("result", me);
            }
        });
    }

    public void editHead(final File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        HttpMethods.getInstance().uploadCommentImgs("1", files, new ZSubscriber<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Throwable {
                // The file is deleted whenever the upload succeeds, even if no URL comes back; if
                // the upload fails it stays on disk and nothing is posted.
                file.delete();
                if (!strings.isEmpty()) {
                    HttpMethods.getInstance().editIconUrl(strings.get(0), new ZSubscriber<Me>() {
                        @Override
                        public void accept(Me me) {
                            Me dataMe = DataStore.getInstance().getMe();
                            // The same first URL is written to the cached Me, stored under
                            // "hxAvatarUrl" and posted under "head".
                            dataMe.setIconUrl(strings.get(0));
                            dataMe.syncFromNet();
                            SharedPreferencesUtils.setParam("hxAvatarUrl", "" + strings.get(0));
                            postValue("head", strings.get(0));
                        }
                    });
                }
            }
        });
    }
}
