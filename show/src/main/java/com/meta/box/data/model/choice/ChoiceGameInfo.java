/*
 * Extends GameInfo with text for one game entry: title, description, image URL, label and label
 * colour, all non-null and fixed at construction, plus a tag list that can be replaced later. The
 * mask constructor fills omitted arguments with defaults, then delegates to the five-argument
 * constructor, which performs the null checks.
 */
package com.meta.box.data.model.choice;

import com.meta.box.data.model.game.GameInfo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceGameInfo extends GameInfo {
    private final String description;

    private final String imageUrl;

    private final String label;

    private final String labelColor;

    /**
     * No constructor sets tagList, so it stays null until setTagList is called.
     */
    private List<String> tagList;

    private final String title;

    public ChoiceGameInfo() {
        // Mask 31 sets all five low bits, so every argument takes its default: four empty strings
        // and the colour string "#00000000".
        this(null, null, null, null, null, 31, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ChoiceGameInfo(String title, String description, String imageUrl, String label, String labelColor, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x10 keeps the first four arguments and replaces only labelColor;
        // passing null for an argument whose bit is clear still fails the null check in the
        // delegated constructor.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : description, (mask & 4) != 0 ? "" : imageUrl, (mask & 8) != 0 ? "" : label, (mask & 0x10) != 0 ? "#00000000" : labelColor);
    }

    public ChoiceGameInfo(String title, String description, String imageUrl, String label, String labelColor) {
        // The superclass is built with id 0, null values and mask 63 before this class's own
        // fields are checked and set.
        super(0L, null, null, null, null, null, 63, null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(labelColor, "labelColor");
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.label = label;
        this.labelColor = labelColor;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLabelColor() {
        return this.labelColor;
    }

    public final List<String> getTagList() {
        return this.tagList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
