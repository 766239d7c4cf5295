/*
 * Maps the numeric sex codes 1 and 2 to localized display names, which are read from the
 * application's string resources.
 */
package com.dorrovik.android.account;

import android.content.Context;

import com.dorrovik.android.R;
import com.lanriza.kit.base.BaseApplication;

public enum  Sex {
    /**
     * Both names are fetched once, when the enum class first loads, so BaseApplication must
     * already have an instance at that point.
     */
    Man(1, getContext().getString(R.string.man)), Women(2,getContext().getString(R.string.women));
    private String sexName;
    private int sex;
    Sex (int sex, String name) {
        this.sex = sex;
        this.sexName = name;
    }

    public int getSex() {
        return sex;
    }

    public String getSexName() {
        return sexName;
    }
    private static Context getContext() {
        return BaseApplication.getInstance().getApplicationContext();
    }
    public static String getSexName(int sex) {
        for (Sex s : values()) {
            if (sex == s.getSex()){
                return s.getSexName();
            }
        }
        // Any code other than 1 or 2, such as 0, falls back to the generic sex label.
        return  getContext().getString(R.string.personal_sex_sub);
    }
}
