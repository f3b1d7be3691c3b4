/*
 * Holds one page template, a numeric id and a list of button labels, read from a JSON object in
 * the constructor.
 */
package com.meta.android.bobtail.manager.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class AdTemplateBean {
    private final String TEMPLATE_ID = "templateId";
    private final String BUTTON_CONTENTS = "buttonContents";

    /**
     * Stays -1 only for a null JSON object; an object that lacks templateId sets it to 0.
     */
    private int templateId = -1;
    private List<String> buttonContents;


    public AdTemplateBean(JSONObject json) {
        if (json != null) {
            templateId = json.optInt(TEMPLATE_ID);
            JSONArray buttonContentsArr = json.optJSONArray(BUTTON_CONTENTS);
            if (buttonContentsArr != null) {
                int size = buttonContentsArr.length();
                buttonContents = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // One add runs per index and non-string elements are turned into text by
                    // optString, so the list size matches the array length.
                    buttonContents.add(buttonContentsArr.optString(i));
                }
            }
        }
    }

    public List<String> getButtonContents() {
        // The empty fallback is a new list on each call and is not stored, so edits to it are
        // lost.
        return buttonContents == null ? new ArrayList<>() : buttonContents;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setButtonContents(List<String> buttonContents) {
        this.buttonContents = buttonContents;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
