/*
 * Write-only holder that Gson sends under the step key inside a recipe upload; nothing on the
 * client reads it back.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the step part of Resep: the whole step text.
 */
public class Step {

    @SerializedName("step")
    @Expose
    private String step;

    public void setStep(String step) {
        this.step = step;
    }
}
