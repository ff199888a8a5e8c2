/*
 * Plain data holder for a version-check reply: whether an update exists, whether it is forced, and
 * the version, download path and notes to show.
 */
package com.syverex.la.teacher.major.model.entity;

import android.support.annotation.Keep;

@Keep
public class CheckUpDateEntity {

    public static final int STATUS_NO_UPDATE = 0;
    public static final int STATUS_NEED_UPDATE = 1;

    public static final int SCENE_NORMA = 1;
    public static final int SCENE_FORCE = 2;

    public int status;

    public int scene;

    public String version;

    public String downUrl;

    public String remark;

    /**
     * True only when status is 1; any other value, including the default 0, counts as no update.
     */
    public boolean isNeedUpdate(){
        return status == STATUS_NEED_UPDATE;
    }

    /**
     * Only scene 2 is forced; 1 or any unknown value leaves the update optional.
     */
    public boolean isForceUpdate(){
        return scene == SCENE_FORCE;
    }
}
