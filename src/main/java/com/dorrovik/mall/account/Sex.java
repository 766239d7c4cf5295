/*
 * Enum of sex codes: Unknown is 0, Man is 1 and Women is 2. getSex turns a stored code into a
 * display string.
 */
package com.dorrovik.mall.account;

import android.content.Context;

import com.dorrovik.mall.R;

public enum Sex {
    Unknown(0), Man(1), Women(2);

    private int sex;

    Sex(int sex) {
        this.sex = sex;
    }

    /**
     * Codes 1 and 2 map to their own strings; any other value, 0 included, falls through to
     * personal_sex_sub.
     */
    public static String getSex(Context context, int position) {
        switch (position) {
            case 1:
                return context.getString(R.string.man);
            case 2:
                return context.getString(R.string.women);
            default:
                return context.getString(R.string.personal_sex_sub);
        }
    }

    public int getSexIndex() {
        return sex;
    }
}
