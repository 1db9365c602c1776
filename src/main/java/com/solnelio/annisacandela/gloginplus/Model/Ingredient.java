/*
 * Write-only holder that Gson sends under name_ingredient when a recipe is posted; the setter is
 * its only accessor, so nothing on the client reads it back.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ingredient part of Resep: the whole ingredient text.
 */
public class Ingredient {

    @SerializedName("name_ingredient")
    @Expose
    private String nameIngredient;

    public void setNameIngredient(String nameIngredient) {
        this.nameIngredient = nameIngredient;
    }
}
