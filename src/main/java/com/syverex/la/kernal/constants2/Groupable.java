package com.syverex.la.kernal.constants2;

/**
 * Something that owns a group of background requests. Tasks scheduled under its group name are
 * cancelled and restored together (see TaskScheduler).
 */
public interface Groupable {
    /**
     * The group of work that belongs to no screen.
     */
    Groupable DEFAULT_GROUP = new Groupable() {
        @Override
        public String getGroupName() {
            return "default_group";
        }
    };

    String getGroupName();
}
