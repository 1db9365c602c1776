/*
 * Gson fills one entry of a user's own recipe list with just the id, title and image; the id is an
 * int, so a missing key reads as 0.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one of the user's own recipes in ResepRead.php.
 */
public class ResultResep {

    @SerializedName("id_recipe")
    @Expose
    private int idRecipe;

    @SerializedName("recipe_title")
    @Expose
    private String recipeTitle;

    @SerializedName("image")
    @Expose
    private String image;

    public int getIdRecipe() {
        return idRecipe;
    }

    public String getRecipeTitle() {
        return recipeTitle;
    }

    public String getImage() {
        return image;
    }
}
