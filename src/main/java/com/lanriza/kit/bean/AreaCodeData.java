package com.lanriza.kit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A country of the area-code picker (GET /common/codeArea/getCodes): its code, name and short
 * name, and the phone prefixes (sub areas) used in it. check marks the selected entry.
 */
public class AreaCodeData implements Serializable {

    private String code;
    private String name;
    private String easyName;
    private boolean check;
    private List<String> codeSubAreaList;

    public AreaCodeData() {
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

    public String getEasyName() {
        return easyName;
    }

    public void setEasyName(String easyName) {
        this.easyName = easyName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<String> getCodeSubAreaList() {
        return codeSubAreaList;
    }

    public void setCodeSubAreaList(List<String> codeSubAreaList) {
        this.codeSubAreaList = codeSubAreaList;
    }
}
