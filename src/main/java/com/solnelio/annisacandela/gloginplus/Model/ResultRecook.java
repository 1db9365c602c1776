/*
 * Gson fills one recook entry: the recook's own image and description, who made it, the recipe it
 * was made from, and the recook and like counts. Counts and recipe_id are primitives, so a missing
 * key reads as 0. is_liked is a boxed Integer, so a JSON null stays null and can be told apart
 * from any number. Setters exist only for username, image, description and the like state, so a
 * screen can change those on an entry it already holds.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one recook in RecookRead.php. is_liked is null where the user does not like the recipe.
 */
public class ResultRecook {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * name and user_image go with the person who posted this recook; the recipe_ fields describe
     * the recipe it was made from.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    @SerializedName("recipe_id")
    @Expose
    private int recipeId;

    @SerializedName("recipe_title")
    @Expose
    private String recipeTitle;

    @SerializedName("recipe_image")
    @Expose
    private String recipeImage;

    @SerializedName("recipe_name")
    @Expose
    private String recipeName;

    @SerializedName("recook_count")
    @Expose
    private int recookCount;

    @SerializedName("like_count")
    @Expose
    private int likeCount;

    /**
     * Unboxing a null Integer throws, so callers must check for null before comparing it with an
     * int.
     */
    @SerializedName("is_liked")
    @Expose
    private Integer isLiked;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public String getRecipeTitle() {
        return recipeTitle;
    }

    public String getRecipeImage() {
        return recipeImage;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public int getRecookCount() {
        return recookCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public Integer getIs_liked() {
        return isLiked;
    }

    public void setIs_liked(Integer isLiked) {
        this.isLiked = isLiked;
    }
}
