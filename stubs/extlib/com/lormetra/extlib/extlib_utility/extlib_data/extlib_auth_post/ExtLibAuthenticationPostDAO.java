// Stands in for the boards module's ExtLibAuthenticationPostDAO (the module is not in the tree):
// the source a user signed in to, handed from the source screen to the boards screen.
package com.lormetra.extlib.extlib_utility.extlib_data.extlib_auth_post;

import java.io.Serializable;

public class ExtLibAuthenticationPostDAO implements Serializable {

    public static final String BUNDLE_KEY = "ExtLibAuthenticationPostDAO";

    private String token;
    private String idenedi;
    private boolean directFragmentLoaded;

    public ExtLibAuthenticationPostDAO(String token, String idenedi) {
        this.token = token;
        this.idenedi = idenedi;
    }

    public String getToken() {
        return token;
    }

    public String getIdenedi() {
        return idenedi;
    }

    public boolean isDirectFragmentLoaded() {
        return directFragmentLoaded;
    }

    public void setDirectFragmentLoaded(boolean directFragmentLoaded) {
        this.directFragmentLoaded = directFragmentLoaded;
    }
}
