package com.lanriza.kit.bean;

import java.io.Serializable;

/**
 * One row of the country-code or phone-prefix dialog: a code and whether it is the selected one.
 */
public class AreaCodeDataNew implements Serializable {

    private String code;
    private String name;
    private boolean check;

    public AreaCodeDataNew() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
