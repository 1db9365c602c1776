/*
 * Read-only list item that Gson fills from recipe list and search answers; each field maps to its
 * JSON key, and screens read it only through getters.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one recipe in RecipeRead.php and Search.php, with its owner's name and image.
 */
public class Result {

    /**
     * A JSON number; when the key is missing, the primitive stays 0.
     */
    @SerializedName("id_recipe")
    @Expose
    private int idRecipe;

    @SerializedName("recipe_title")
    @Expose
    private String recipeTitle;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * name and user_image describe the recipe's owner, not the recipe.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    public int getIdRecipe() {
        return idRecipe;
    }

    public String getRecipeTitle() {
        return recipeTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }
}
