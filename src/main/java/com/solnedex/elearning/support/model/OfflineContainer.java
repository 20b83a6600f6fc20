/*
 * Gson target for an offline bundle that keeps separate lists of chapters, lessons (as Material),
 * results, standards, subjects and tests, each bound to its JSON key.
 */
package com.solnedex.elearning.support.model;

import com.google.gson.annotations.SerializedName;
import com.solnedex.elearning.support.model.chpater.Chapter;
import com.solnedex.elearning.support.model.material.Material;
import com.solnedex.elearning.support.model.result.Result;
import com.solnedex.elearning.support.model.standard.Standard;
import com.solnedex.elearning.support.model.subject.Subject;
import com.solnedex.elearning.support.model.test.Test;

import java.util.List;

public class OfflineContainer {
    @SerializedName("chapters")
    public List<Chapter> chapters;

    @SerializedName("lessons")
    public List<Material> lessons;

    @SerializedName("results")
    public List<Result> results;

    @SerializedName("standards")
    public List<Standard> standards;

    @SerializedName("subjects")
    public List<Subject> subjects;

    /**
     * The JSON key is the singular "test"; like the other lists, this one stays null when its key
     * is missing.
     */
    @SerializedName("test")
    public List<Test> tests;
}
