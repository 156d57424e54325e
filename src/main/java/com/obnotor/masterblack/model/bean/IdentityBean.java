package com.obnotor.masterblack.model.bean;

import java.util.ArrayList;

/**
 * Access flags ("1" = student / bought) and the names of the course types the user has.
 */
public class IdentityBean {
    public String studentOrNot;
    public String buyOrNot;
    public ArrayList<String> typesList;
}
