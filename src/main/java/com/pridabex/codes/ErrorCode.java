/*
 * Source-only annotation grouping integer codes for empty, invalid and non-matching input.
 */
package com.pridabex.codes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ErrorCode {

    @Retention(RetentionPolicy.SOURCE)
    @interface Code {
        int EMPTY = 0;
        int INVALID = 1;
        int NOT_MATCH = 2;
    }

}
