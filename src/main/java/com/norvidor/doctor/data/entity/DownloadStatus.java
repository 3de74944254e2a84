/*
 * Runtime-retained annotation whose four int constants, 0 to 3, name download states; interface
 * constants are implicitly static final.
 */
package com.norvidor.doctor.data.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
        public @interface DownloadStatus {
        int DOWN_LOADING = 0;
        int DOWN_COMPLETED = 1;
        int DOWN_FAILED = 2;
        int DOWN_NOT=3;
}
