/*
 * Gson model that groups one recipe with its step, ingredient and like objects under the JSON keys
 * recipe, step, ingredient and like. insertRecipe posts it as the request body. Expose marks each
 * field for Gson setups that serialize only exposed fields, and plain getters and setters read and
 * replace each part.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resep {

    @SerializedName("recipe")
    @Expose
    private Recipe recipe;

    @SerializedName("step")
    @Expose
    private Step step;

    @SerializedName("ingredient")
    @Expose
    private Ingredient ingredient;

    @SerializedName("like")
    @Expose
    private Like like;

    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public Step getStep() {
        return step;
    }

    public void setStep(Step step) {
        this.step = step;
    }

    public Like getLike() {
        return like;
    }

    public void setLike(Like like) {
        this.like = like;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public void setIngredient(Ingredient ingredient) {
        this.ingredient = ingredient;
    }
}
