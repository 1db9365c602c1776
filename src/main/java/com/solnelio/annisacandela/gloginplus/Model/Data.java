/*
 * Read-only holder that Gson fills from a recipe detail answer; each field is matched to its JSON
 * key by @SerializedName, and callers read it only through getters. Every value arrives as a
 * string, portion and duration included, so any number handling is left to the screen that shows
 * them.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of RespDetail's recipe: detail.php and detailAktifitas.php.
 */
public class Data {

    @SerializedName("recipe_title")
    @Expose
    private String recipe_title;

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

    @SerializedName("publish_date")
    @Expose
    private String publishDate;

    /**
     * All ingredients arrive as one string, not as a list.
     */
    @SerializedName("name_ingredient")
    @Expose
    private String nameIngredient;

    /**
     * The steps also come as one string.
     */
    @SerializedName("step")
    @Expose
    private String step;

    /**
     * name and user_image describe the recipe's author, not the recipe.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    public String getRecipe_title() {
        return recipe_title;
    }

    public String getDescription() {
        return description;
    }

    public String getPortion() {
        return portion;
    }

    public String getDuration() {
        return duration;
    }

    public String getImage() {
        return image;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getNameIngredient() {
        return nameIngredient;
    }

    public String getStep() {
        return step;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }
}
