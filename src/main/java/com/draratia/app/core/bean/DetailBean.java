package com.draratia.app.core.bean;

import java.util.List;

/**
 * A course: its actions in the order they are played. Filled from assets/course.json by
 * JsonUtil.parse.
 */
public class DetailBean {
    public List<ActionList> actions;

    public List<ActionList> getActions() {
        return actions;
    }
}
