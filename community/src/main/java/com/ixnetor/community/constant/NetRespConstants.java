/*
 * Holds the IM response code, -25, that marks a failed authentication.
 */
package com.ixnetor.community.constant;

public interface NetRespConstants {
     class IM {
                public static int CODE_AUTH_FAIL = -25;
    }

}
