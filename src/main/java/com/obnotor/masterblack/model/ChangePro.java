package com.obnotor.masterblack.model;

/**
 * Event posted when the user's profession (course type) has been switched.
 */
public class ChangePro {

    private boolean change;

    public ChangePro(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
