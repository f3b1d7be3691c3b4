/*
 * Holds a tag and a type string and treats two records as equal when both values match, with a
 * hash code built from the same two values so equal records hash alike.
 */
package com.allen.fragmentstack;

import java.io.Serializable;

public class FragmentRecord implements Serializable {

    String tag;
    String type;

    public FragmentRecord(String tag, String type) {
        this.tag = tag;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (this != obj) {
            if (!(obj instanceof FragmentRecord)) {
                result = false;
            } else {
                FragmentRecord that = (FragmentRecord) obj;
                // A field matches when both are null or the strings are equal; one null and one
                // non-null never match.
                result = ((this.tag == that.tag) || ((this.tag != null) && (that.tag != null) && this.tag.equals(that.tag))) && ((this.type == that.type) || ((this.type != null) && (that.type != null) && this.type.equals(that.type)));
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Example: tag null and type "A" give 31*(31*17+0)+65 = 16402, since "A".hashCode() is 65.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 31 * result + (tag == null ? 0 : this.tag.hashCode());

        result = 31 * result + (type == null ? 0 : this.type.hashCode());

        return result;
    }
}
