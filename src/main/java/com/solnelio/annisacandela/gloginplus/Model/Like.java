/*
 * Gson model of one like record, mapping the JSON keys id_like, user_id and recipe_id onto int
 * fields. The SerializedName values, not the field names, set the JSON shape. Keys missing from a
 * reply leave their ints at 0.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Like {

    @SerializedName("id_like")
    @Expose
    private int id_like;

    /**
     * The JSON key user_id is stored in user_id_like, so the getter and setter names follow the
     * field, not the key.
     */
    @SerializedName("user_id")
    @Expose
    private int user_id_like;

    @SerializedName("recipe_id")
    @Expose
    private int recipe_id_like;

    public int getId_like() {
        return id_like;
    }

    public void setId_like(int id_like) {
        this.id_like = id_like;
    }

    public int getUser_id_like() {
        return user_id_like;
    }

    public void setUser_id_like(int user_id_like) {
        this.user_id_like = user_id_like;
    }

    public int getRecipe_id_like() {
        return recipe_id_like;
    }

    public void setRecipe_id_like(int recipe_id_like) {
        this.recipe_id_like = recipe_id_like;
    }
}
