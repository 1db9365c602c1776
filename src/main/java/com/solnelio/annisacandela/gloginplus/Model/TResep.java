/*
 * Envelope for pages of one user's recipes. value stays 0 when its key is missing and result stays
 * null, so the list should be read only once value equals 1.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of ResepRead.php: value 1 on success, and a page of one user's recipes.
 */
public class TResep {

    @Expose
    @SerializedName("value")
    private int value;
    @Expose
    @SerializedName("result")
    private List<ResultResep> result;

    public int getValue() {
        return value;
    }

    public List<ResultResep> getResult() {
        return result;
    }
}
