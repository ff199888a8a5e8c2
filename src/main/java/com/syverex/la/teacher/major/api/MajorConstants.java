package com.syverex.la.teacher.major.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface MajorConstants {

    /**
     * The message types the teacher's badge and message list cover.
     */
    List<String> subjectCodes = Collections.unmodifiableList(Arrays.asList("homework", "system"));
}
