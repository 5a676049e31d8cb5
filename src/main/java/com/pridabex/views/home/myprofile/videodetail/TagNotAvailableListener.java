/*
 * Callback taking the id of a tag that was reported as not available.
 */
package com.pridabex.views.home.myprofile.videodetail;

import java.io.Serializable;

@FunctionalInterface
public interface TagNotAvailableListener extends Serializable {
    void tagNotAvailable(int tagId);
}
