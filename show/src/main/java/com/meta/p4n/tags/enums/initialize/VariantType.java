/*
 * Build variants decided by a debug flag: DEBUG is active only when debugging, RELEASE only when
 * not, and ALL always, via each constant's isActive override.
 */
package com.meta.p4n.tags.enums.initialize;

public enum VariantType {
    DEBUG {
        @Override
        public boolean isActive(boolean isDebug) {
            return isDebug;
        }
    },
    RELEASE {
        @Override
        public boolean isActive(boolean isDebug) {
            return !isDebug;
        }
    },
    ALL {
        @Override
        public boolean isActive(boolean isDebug) {
            return true;
        }
    },
    ;

    public abstract boolean isActive(boolean isDebug);
}
