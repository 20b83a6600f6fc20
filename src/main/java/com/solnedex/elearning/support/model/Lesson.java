/*
 * Gson target holding lists of tests and materials; the "lesson" key fills materials, and a list
 * stays null when its key is absent.
 */
package com.solnedex.elearning.support.model;

import com.google.gson.annotations.SerializedName;
import com.solnedex.elearning.support.model.material.Material;
import com.solnedex.elearning.support.model.test.Test;

import java.util.List;

public class Lesson {

    @SerializedName("test")
    public List<Test> tests = null;
    @SerializedName("lesson")
    public List<Material> materials = null;
}
