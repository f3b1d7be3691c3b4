/*
 * Holds the Sex enum together with static helpers that turn a value into its ordinal, its constant
 * name or a localized string, and turn each of these back again. Each from method undoes the
 * matching to method. Each from method throws IllegalArgumentException for anything that is not
 * one of the two constants. The localized strings are read through YzApplication.context each
 * time.
 */
package com.ixnetor.community.constant;

import android.content.res.Resources;

import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

public class CommonConstants {
    /**
     * Declaration order fixes the integers: girl is 0 and boy is 1. Reordering the constants
     * changes what toInt returns and what fromInt accepts.
     */
    public enum Sex {
        girl, boy;

        public static int toInt(Sex sex) {
            return sex.ordinal();
        }

        public static String toString(Sex sex) {
            // Returns the constant name, e.g. "girl", which fromString maps back.
            return "" + sex.toString();
        }

        public static String toResourceString(Sex sex) {
            String sexStr;
            // Strings are resolved at call time, so the result follows the current locale's
            // sex_boy and sex_girl values.
            Resources resources = YzApplication.context.getResources();
            switch (sex) {
                case boy:
                    sexStr = resources.getString(R.string.sex_boy);
                    break;
                case girl:
                    sexStr = resources.getString(R.string.sex_girl);
                    break;
                default:
                    sexStr = resources.getString(R.string.sex_boy);
                    break;
            }
            return sexStr;
        }

        /**
         * Example: fromInt(1) returns boy, fromInt(0) returns girl, and fromInt(2) throws.
         */
        public static Sex fromInt(int sex) {
            if (sex == Sex.boy.ordinal()) {
                return Sex.boy;
            } else if (sex == Sex.girl.ordinal()) {
                return Sex.girl;
            } else {
                throw new IllegalArgumentException("sex must be the same with Sex.boy.ordinal() or Sex.girl.ordinal()");
            }
        }

        public static Sex fromString(String sex) {
            // equals is called on the argument, so a null string throws NullPointerException.
            // Matching is case-sensitive, so "Boy" is rejected.
            if (sex.equals(Sex.boy.toString())) {
                return Sex.boy;
            } else if (sex.equals(Sex.girl.toString())) {
                return Sex.girl;
            } else {
                throw new IllegalArgumentException("sex must be the same with boy.toString() or girl.toString()");
            }
        }

        public static Sex fromResourceString(String sex) {
            // A string stored under a different locale no longer matches either resource and
            // throws.
            if (sex.equals("" + YzApplication.context.getResources().getString(R.string.sex_boy))) {
                return Sex.boy;
            } else if (sex.equals("" + YzApplication.context.getResources().getString(R.string.sex_girl))) {
                return Sex.girl;
            } else {
                throw new IllegalArgumentException("sex must be the same with {R.string.sex_boy} or {R.string.sex_girl}");
            }
        }

    }
}
