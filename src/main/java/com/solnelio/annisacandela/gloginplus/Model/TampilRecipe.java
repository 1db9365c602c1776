/*
 * Envelope shared by the recipe list and search answers. SearchActivity shows result only when
 * value is 1, and a missing result key leaves the list null.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of RecipeRead.php and Search.php: value 1 on success, and a page of recipes.
 */
public class TampilRecipe {

    @Expose
    @SerializedName("value")
    private int value;
    @Expose
    @SerializedName("result")
    private List<Result> result;

    public int getValue() {
        return value;
    }

    public List<Result> getResult() {
        return result;
    }
}
