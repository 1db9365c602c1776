/*
 * Gson fills the single url field, and AddImage reads it through getUrl and forwards it as the
 * next screen's path.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of upload.php's answer: the URL at which the uploaded file is served.
 */
public class RespUpload {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
