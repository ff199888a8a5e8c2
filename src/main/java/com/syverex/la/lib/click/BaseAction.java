/*
 * Holds the display name and style type shared by click actions and returns them unchanged,
 * leaving createListener to subclasses.
 */
package com.syverex.la.lib.click;

abstract class BaseAction implements ClickAction {

    protected String name;

    protected int type;

    public BaseAction(String name, int type){
        this.name = name;
        this.type = type;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getType() {
        return type;
    }
}
