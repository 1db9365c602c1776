/*
 * Write-side model that the client fills through setters and Gson turns into JSON keys for a
 * recipe upload. It has no getters, because the object only travels outward. portion and duration
 * are strings even when they hold numbers, as in the test helper's "2" and "30".
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the recipe part of Resep; name carries the owner's email.
 */
public class Recipe {

    @SerializedName("recipe_title")
    @Expose
    private String recipeTitle;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("portion")
    @Expose
    private String portion;

    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("name")
    @Expose
    private String name;

    public void setRecipeTitle(String recipeTitle) {
        this.recipeTitle = recipeTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPortion(String portion) {
        this.portion = portion;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Takes the image URL, or an empty string when the recipe has no image, as the test helper
     * passes.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
