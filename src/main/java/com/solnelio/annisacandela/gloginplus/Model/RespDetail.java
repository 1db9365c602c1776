/*
 * Holds a Gson-parsed API reply, an integer "value" status and a "data" object, and hands both
 * back through plain getters.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespDetail {

    //deklarasi status dan dataresep yang diambil di api
    @Expose
    @SerializedName("value")
    public int value;
    @Expose
    @SerializedName("data")
    public Data data;

    //menampilkan status dan data
    public int getValue() {
        return value;
    }

    public Data getData() {
        return data;
    }
}
