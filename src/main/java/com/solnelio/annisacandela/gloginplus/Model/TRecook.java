/*
 * Envelope that Gson fills from a recook page. Callers check getValue for 1 before reading the
 * list, which stays null when the result key is absent.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of RecookRead.php: value 1 on success, and a page of recooks.
 */
public class TRecook {

    @Expose
    @SerializedName("value")
    private int value;
    @Expose
    @SerializedName("result")
    private List<ResultRecook> result;

    public int getValue() {
        return value;
    }

    public List<ResultRecook> getResult() {
        return result;
    }
}
